/*
 * Shows purchase options as RecyclerView rows, each with a price, a count whose number is
 * coloured, and a border image marking the selected row. The selection is read from and written to
 * a static index on RequestionBuySetting, so every reader of that class shares one selection.
 * Tapping a row stores its current adapter position there and reports the click to the inherited
 * item-click listener with 0 as the last argument. The tap does not rebind any rows itself, so the
 * border moves only when rows are bound again.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.RequestionBuySetting;
import com.galnelor.fnc.interfaces.OnItemSelectListener;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class RequestionBuySettingListAdapter extends BaseRecyclerViewAdapter<RequestionBuySetting> {

    private OnItemSelectListener mOnItemSelectListener;

    public RequestionBuySettingListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.mOnItemSelectListener = onItemSelectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params
        // and leaves attaching to RecyclerView.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_requestion_buy_detail, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final RequestionBuySetting bean = mDataList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Read on every bind because the selection lives in static state that a tap on any row can
        // change.
        int selectdIndex = RequestionBuySetting.getSelectedIndex();
        // Raising the border above its siblings keeps it drawn over the row content on the
        // selected row.
        if (position == selectdIndex) {
            ((ViewHolder) holder).mIvRequestionBuyBorder.bringToFront();
        }
        ((ViewHolder) holder).mIvRequestionBuyBorder.setVisibility(selectdIndex == position ? View.VISIBLE : View.INVISIBLE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.question_buy_color));
        // The bought count is placed first so the colour span below can start at index 0.
        String target = bean.getBuyNum() + "条提问条数";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(target);
        // The span covers only the count's characters: a count of "10" gives span 0..2 and leaves
        // the suffix in the default colour.
        spannableStringBuilder.setSpan(colorSpan, 0, bean.getBuyNum().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.mTvCountTitle.setText(spannableStringBuilder);
        viewHolder.mTvPriceTitle.setText("¥ " + bean.getPrice());
        viewHolder.mRlRequestionBuyListContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Uses the holder's current adapter position, not the bind-time position, since
                // the row may have moved since it was bound.
                RequestionBuySetting.setSelectedIndex(holder.getAdapterPosition());
                // Without an item-click listener the tap still records the selection but tells no
                // one.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), 0);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Field names must match the generated binding class, which assigns these views by id.
     */
    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_count_title)
        TextView mTvCountTitle;
        @BindView(R.id.tv_price_title)
        TextView mTvPriceTitle;
        @BindView(R.id.tv_detail)
        TextView mTvDetaile;
        @BindView(R.id.rl_requestion_buy_list_container)
        RelativeLayout mRlRequestionBuyListContainer;
        @BindView(R.id.iv_requestion_buy_border)
        ImageView mIvRequestionBuyBorder;


        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
