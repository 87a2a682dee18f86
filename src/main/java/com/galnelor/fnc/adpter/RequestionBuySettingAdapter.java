/*
 * Lists purchase options as rows whose title combines a price and a count, with both numbers
 * coloured by spans. A tap on the row container reaches the inherited listener, if set, with the
 * holder's current adapter position and action code 1.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.RequestionBuySetting;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class RequestionBuySettingAdapter extends BaseRecyclerViewAdapter<RequestionBuySetting> {

    public RequestionBuySettingAdapter(Context context) {
        mContext = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_requestion_buy, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // getPrice() and getBuyNum() are measured with length() below, so both must be non-null
        // strings.
        RequestionBuySetting requestionBuySetting = mDataList.get(i);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Two span objects are needed because setting the same span instance a second time on a
        // Spannable moves it rather than adding a copy.
        ForegroundColorSpan foregroundColorSpanNum = new ForegroundColorSpan(mContext.getResources().getColor(R.color.question_buy_color));
        ForegroundColorSpan foregroundColorSpanTiao = new ForegroundColorSpan(mContext.getResources().getColor(R.color.question_buy_color));
        // Price "10" and count "5" give "10元/5条". The first span covers indexes 0 to 2 ("10") and
        // the second 4 to 5 ("5"), leaving the separator and the trailing unit uncoloured.
        String title = requestionBuySetting.getPrice() + "元/" + requestionBuySetting.getBuyNum() + "条";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title);
        // Colour the price and the count; the count starts after the two-character "元/" separator
        spannableStringBuilder.setSpan(foregroundColorSpanNum, 0, requestionBuySetting.getPrice().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpanTiao, requestionBuySetting.getPrice().length() + 2, requestionBuySetting.getPrice().length() + 2 + requestionBuySetting.getBuyNum().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.mTvRequestionBuySettingTitle.setText(spannableStringBuilder);

        // The position is read at tap time via getAdapterPosition() rather than captured from this
        // bind.
        viewHolder.mLlRequestionBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), 1);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_requestion_buy_setting_title)

        TextView mTvRequestionBuySettingTitle;
        @BindView(R.id.ll_requestion_buy)
        LinearLayout mLlRequestionBuy;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
