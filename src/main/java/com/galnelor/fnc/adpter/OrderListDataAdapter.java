/*
 * Shows a list of orders, where each row has a header, price and status, a nested list of the
 * order's goods, and up to four action buttons. onCreateViewHolder inflates item_orderlist, and
 * onBindViewHolder fills the row from one OrdersBean. It also builds a child
 * OrderListItemDataAdapter for the goods and wires every click to a listener held by this adapter.
 * Each callback reports the outer row position with type 0, so listeners that are set late or left
 * null are simply skipped at click time.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.Order;
import com.galnelor.fnc.entity.response.OrderGoods;
import com.galnelor.fnc.entity.response.OrdersBean;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.SpanStringUtils;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

/**
 * mDataList and mContext come from BaseRecyclerViewAdapter; the constructor assigns mContext, and
 * setDataList on the child adapter fills the list.
 */
public class OrderListDataAdapter extends BaseRecyclerViewAdapter<OrdersBean> {
    private LayoutInflater mLayoutInflater;

    /**
     * Five optional callbacks, one per clickable area; each is read when the click happens, not
     * when the row is bound, so setting one after binding still takes effect.
     */
    private com.galnelor.fnc.interfaces.OnItemClickListener onContentItemClickListener;
    private com.galnelor.fnc.interfaces.OnItemClickListener onPayClickListener;
    private com.galnelor.fnc.interfaces.OnItemClickListener onReceivingClickListener;
    private com.galnelor.fnc.interfaces.OnItemClickListener onCancelClickListener;
    private com.galnelor.fnc.interfaces.OnItemClickListener onBuyAgainClickListener;

    public void setOnContentItemClickListener(OnItemClickListener onItemClickListener) {
        this.onContentItemClickListener = onItemClickListener;
    }

    public void setOnPayClickListener(OnItemClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
    }

    public void setOnReceivingClickListener(OnItemClickListener onReceivingClickListener) {
        this.onReceivingClickListener = onReceivingClickListener;
    }

    public void setOnCancelClickListener(OnItemClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public void setOnBuyAgainClickListener(OnItemClickListener onBuyAgainClickListener) {
        this.onBuyAgainClickListener = onBuyAgainClickListener;
    }

    /**
     * The inflater and mContext are taken from the same context, which is later passed on to every
     * child adapter and span builder.
     */
    public OrderListDataAdapter(Context mContext) {
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so layout params are resolved.
        View view = mLayoutInflater.inflate(R.layout.item_orderlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Throws if position is outside mDataList; a row whose OrdersBean has no order fails on
        // the next line.
        OrdersBean ordersBean = mDataList.get(position);

        Order order = ordersBean.getOrder();
        List<OrderGoods> goods = order.getGoods();

        // The four show* flags drive button visibility and showStatus is the status text; each
        // value passes through StringUtils.strSafe before use.
        String showCancelButton = StringUtils.strSafe(ordersBean.getShowCancelButton());
        String showPayButton = StringUtils.strSafe(ordersBean.getShowPayButton());
        String showConfirmButton = StringUtils.strSafe(ordersBean.getShowConfirmButton());
        String showStatus = StringUtils.strSafe(ordersBean.getShowStatus());
        String showBuyAgain = StringUtils.strSafe(ordersBean.getShowBuyAgain());

        String orderNo = StringUtils.strSafe(order.getOrderNo());
        String orderTypeId = StringUtils.strSafe(order.getOrderTypeId());
        String orderTypeName = StringUtils.strSafe(order.getOrderTypeName());
        // `total` holds getDelyTypeName(), not an amount; it feeds both the receiving-type line
        // and the colored span below.
        String total = StringUtils.strSafe(order.getDelyTypeName());
        String orderDatetime = StringUtils.strSafe(order.getOrderDatetime());
        String actualPrice = StringUtils.strSafe(order.getActualPrice());
        String payTypeName = StringUtils.strSafe(order.getPayTypeName());

        // Joins type name and number with a full-width colon, so a type name "A" and order number
        // "123" display as "A：123".
        viewHolder.mTvOrderNo.setText(orderTypeName+"："+orderNo);
        viewHolder.mTvOrderDate.setText(orderDatetime);
        //取药类型 + 支付类型
        viewHolder.mTvReceivingType.setText(total+"   "+payTypeName);
        viewHolder.mTvOrderStatus.setText(showStatus);
        // Fixed label text followed by the order type name; the date line at 178 follows the same
        // pattern.
        viewHolder.mTvOrderType.setText("就诊类型："+orderTypeName);

        // The label and the getDelyTypeName value are assembled through SpanStringUtils so that
        // part of the text can carry colorPrimary.
        SpannableStringBuilder delyType = SpanStringUtils.getBuilder("").
                append(mContext, "取药方式：").
                append(mContext, total).
                setForegroundColor(ResUtils.getColor(R.color.colorPrimary)).
                create(mContext);

        viewHolder.mTvDelyType.setText(delyType);
        viewHolder.mTvDate.setText("下单日期："+orderDatetime);

        // With actualPrice "12.50" the text reads 合计：12.50元, where the amount is styled with
        // color_red.
        SpannableStringBuilder priceBuilder = SpanStringUtils.getBuilder("")
                .append(mContext, "合计：")
                .append(mContext, actualPrice)
                .setForegroundColor(ResUtils.getColor(R.color.color_red))
                .append(mContext, "元")
                .create(mContext);

        viewHolder.mTvPrice.setText(priceBuilder);

        // Only the exact string "Y" shows a button and any other value hides it; both branches are
        // needed because a recycled row keeps the visibility its last order left.
        if (TextUtils.equals(showCancelButton, "Y")) {
            viewHolder.mTvCancel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvCancel.setVisibility(View.GONE);
        }

        if (TextUtils.equals(showConfirmButton, "Y")) {
            viewHolder.mTvReceiving.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvReceiving.setVisibility(View.GONE);
        }

        if (TextUtils.equals(showPayButton, "Y")) {
            viewHolder.mTvPay.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvPay.setVisibility(View.GONE);
        }

        if (TextUtils.equals(showBuyAgain, "Y")) {
            viewHolder.mTvBuyagain.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvBuyagain.setVisibility(View.GONE);
        }

        /**
         * item
         */
        OrderListItemDataAdapter adapter = new OrderListItemDataAdapter(mContext);
        //RecyclerView优化之HasFixedSize(item大小保持不变/避免requestLayout)
        viewHolder.mRvOrderitem.setLayoutManager(new LinearLayoutManager(mContext));
        viewHolder.mRvOrderitem.setHasFixedSize(true);
        // Turning off nested scrolling leaves the goods list to move with the outer list instead
        // of taking scroll gestures itself.
        viewHolder.mRvOrderitem.setNestedScrollingEnabled(false);
        // A new child adapter is created and attached on every bind, so goods rows never carry
        // state between orders.
        viewHolder.mRvOrderitem.setAdapter(adapter);
        // The data is set after setAdapter, so the child list shows this order's goods as soon as
        // it lays out.
        adapter.setDataList(goods);

        // A tap on any goods row is reported as a tap on the whole order: itemPosition is ignored
        // and the outer position goes to the content listener.
        adapter.setOnContentItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int itemPosition, int type) {
                if (onContentItemClickListener != null) {
                    onContentItemClickListener.onItemClick(view, position, 0);
                }
            }
        });

        // The position used here is the one captured at bind time, and every callback sends type
        // 0.
        viewHolder.mLlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click handler is wrapped in a matching enter and exit instrumentation call
                // around the listener dispatch.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (onContentItemClickListener != null) {
                    onContentItemClickListener.onItemClick(v,position,0);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Pay, receiving, cancel and buy-again each have their own callback, and only visible
        // buttons can be tapped.
        viewHolder.mTvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (onPayClickListener != null) {
                    onPayClickListener.onItemClick(v,position,0);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        viewHolder.mTvReceiving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (onReceivingClickListener != null) {
                    onReceivingClickListener.onItemClick(v,position,0);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        viewHolder.mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (onCancelClickListener != null) {
                    onCancelClickListener.onItemClick(v,position,0);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        viewHolder.mTvBuyagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (onBuyAgainClickListener != null) {
                    onBuyAgainClickListener.onItemClick(v,position,0);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Its fields are filled by the ViewBinding class in this package and cleared by its unbind;
     * mIvAvatar, mRlItem and mLlWrapBtn are bound but not set during binding.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_order_no)
        TextView mTvOrderNo;
        @BindView(R.id.tv_order_status)
        TextView mTvOrderStatus;
        @BindView(R.id.tv_order_date)
        TextView mTvOrderDate;
        @BindView(R.id.tv_receiving_type)
        TextView mTvReceivingType;
        @BindView(R.id.iv_avatar)
        ImageView mIvAvatar;
        @BindView(R.id.tv_order_type)
        TextView mTvOrderType;
        @BindView(R.id.tv_dely_type)
        TextView mTvDelyType;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.rl_item)
        RelativeLayout mRlItem;
        @BindView(R.id.tv_price)
        TextView mTvPrice;

        @BindView(R.id.ll_wrap_btn)
        LinearLayout mLlWrapBtn;
        @BindView(R.id.rv_orderitem)
        RecyclerView mRvOrderitem;
        @BindView(R.id.tv_cancel)
        TextView mTvCancel;
        @BindView(R.id.tv_receiving)
        TextView mTvReceiving;
        @BindView(R.id.tv_buyagain)
        TextView mTvBuyagain;
        @BindView(R.id.tv_pay)
        TextView mTvPay;
        @BindView(R.id.ll_content)
        LinearLayout mLlContent;

        /**
         * BaseViewHolder receives the row view.
         */
        ViewHolder(View view) {
            super(view);
        }
    }
}
