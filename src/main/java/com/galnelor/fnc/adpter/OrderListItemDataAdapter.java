/*
 * Lists the goods of a single order, one row per OrderGoods, showing name, spec with factory name,
 * pack price and amount. OrderListDataAdapter creates one instance per order row, passes its goods
 * through setDataList, and sets the content listener so a tap on any goods row is passed up to the
 * order. Binding reads the item from each entry and installs a click handler that reports the
 * position with type 0.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.Goods;
import com.galnelor.fnc.entity.response.OrderGoods;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Rows come from mDataList in BaseRecyclerViewAdapter and are filled only through
 * onBindViewHolder.
 */
public class OrderListItemDataAdapter extends BaseRecyclerViewAdapter<OrderGoods> {

    private LayoutInflater mLayoutInflater;
    private com.galnelor.fnc.interfaces.OnItemClickListener onContentItemClickListener;


    public void setOnContentItemClickListener(OnItemClickListener onContentItemClickListener) {
        this.onContentItemClickListener = onContentItemClickListener;
    }


    /**
     * Keeps the context for inflation and for the base class.
     */
    public OrderListItemDataAdapter(Context mContext) {
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_orderlistitem without attaching it, leaving that to RecyclerView.
        View view = mLayoutInflater.inflate(R.layout.item_orderlistitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        OrderGoods orderGoods = mDataList.get(position);

        // The displayed data comes from the nested Goods, while the count comes from the
        // OrderGoods entry itself.
        Goods goods = orderGoods.getItem();

        viewHolder.tvMedName.setText(StringUtils.strSafe(goods.getName()));
        // Spec and factory name are joined by one space, so spec "10mg" and factory "F" show as
        // "10mg F".
        viewHolder.tvMedParams.setText(StringUtils.strSafe(goods.getSpec()) + " "
                + StringUtils.strSafe(goods.getFactoryName()));
        // Adds the ¥ sign in front of the pack price.
        viewHolder.tvMedPrice.setText("¥" + StringUtils.strSafe(goods.getPackPrice()));
        // getTotalAmount is used without strSafe, so an amount of 2 shows as "x2" and a null shows
        // as "xnull".
        viewHolder.tvMedNum.setText("x" + orderGoods.getTotalAmount());

        // The click reports the bound position and type 0; the outer adapter ignores that position
        // and uses its own row position.
        viewHolder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (onContentItemClickListener != null) {
                    onContentItemClickListener.onItemClick(v,position,0);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_med_name)
        TextView tvMedName;
        @BindView(R.id.tv_med_price)
        TextView tvMedPrice;
        @BindView(R.id.tv_med_params)
        TextView tvMedParams;
        @BindView(R.id.tv_med_num)
        TextView tvMedNum;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        ViewHolder(View view) {
            super(view);
        }
    }
}
