/*
 * Lists goods from an earlier order for buying again, each row with a checkbox, the goods details
 * and an amount control. Tapping the checkbox flips the OrderGoods checked flag, and changing the
 * amount stores the new amount in that same object. Both report the row's position to an optional
 * OnItemSelectListener. Goods flagged sold out with "Y" hide the checkbox and amount control and
 * are unchecked by selectAll. They are also left out of the count that isAllCheckedFromSettle
 * compares against.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.Goods;
import com.galnelor.fnc.entity.response.OrderGoods;
import com.galnelor.fnc.interfaces.OnItemSelectListener;
import com.galnelor.fnc.util.SpanStringUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.AmountView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class AgainBugGoodsDataAdapter extends BaseRecyclerViewAdapter<OrderGoods> {
    private LayoutInflater mLayoutInflater;

    /**
     * Holds the holder most recently bound; it is overwritten on every bind.
     */
    private ViewHolder viewHolder;

    //商品条目勾选或数量发生变化时，回传选择的 position
    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        // The listener may be null; both callbacks check it before calling.
        this.onItemSelectListener = onItemSelectListener;
    }

    private OnItemSelectListener onItemSelectListener;


    public AgainBugGoodsDataAdapter(Context mContext) {
        this.mContext = mContext;

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_again_buy_goods, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position) {

        viewHolder = (ViewHolder) vh;

        //再次购买 对象
        final OrderGoods data = mDataList.get(position);

        //再次购买对象中的商品对象
        Goods item = data.getItem();
        //商品是否下架

        String stringIsSoldOut = StringUtils.strSafe(item.getIsSoldOut());

        //勾选
        viewHolder.cb.setChecked(data.isChecked());

        viewHolder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Toggles the stored flag rather than reading the CheckBox, then reports the
                // position with an amount of 0.
                if (data.isChecked()) {
                    data.setChecked(false);
                } else {
                    data.setChecked(true);
                }
                if (onItemSelectListener != null) {
                    onItemSelectListener.onSelected(position, 0, position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //如果下架不显示勾选
        if (TextUtils.equals("Y", stringIsSoldOut)) {
            // Every visibility is set in both branches because holders are reused, and a row that
            // once showed a sold-out item must be reset.
            viewHolder.cb.setVisibility(View.INVISIBLE);
            viewHolder.viewAmount.setVisibility(View.GONE);
            viewHolder.ivInvalid.setVisibility(View.GONE);
            viewHolder.ivSaleOff.setVisibility(View.VISIBLE);

        } else {
            viewHolder.cb.setVisibility(View.VISIBLE);
            viewHolder.viewAmount.setVisibility(View.VISIBLE);
            viewHolder.ivInvalid.setVisibility(View.GONE);
            viewHolder.ivSaleOff.setVisibility(View.GONE);
        }

        //按药品分类选择名称前的图标
        Integer docortimeImg = 0;
        String licType = StringUtils.strSafe(item.getTypeId());
        // Types "1" and "3" have their own icons; "2" and any other value use the no-medicine
        // icon.
        switch (licType) {
            case "1":
                docortimeImg = R.mipmap.ic_rx;
                break;
            case "2":
                docortimeImg = R.mipmap.ic_no_medicine;
                break;
            case "3":
                docortimeImg = R.mipmap.ic_otc;
                break;
            default:
                docortimeImg = R.mipmap.ic_no_medicine;

        }

        // The name text is a space carrying the type icon as an image resource, then a space and
        // the name.
        SpannableStringBuilder medic = SpanStringUtils.getBuilder("")
                .append(mContext, " ").setResourceId(docortimeImg)
                .append(mContext, " " + StringUtils.strSafe(item.getName())).create(mContext);
        SpannableStringBuilder medis = SpanStringUtils.getBuilder("").append(mContext, "¥").setProportion(0.75f).append(mContext, StringUtils.strSafe(item.getPackPrice())).create(mContext);


        //商品名称，前面带分类图标
        viewHolder.tvMedName.setText(medic);
        //规格
        viewHolder.tvSpecification.setText(StringUtils.strSafe(item.getSpec()));
        //规格和厂家
        viewHolder.tvFrom.setText(StringUtils.strSafe(item.getSpec()) + StringUtils.strSafe(item.getFactoryName()));
        //价格

        viewHolder.tvPrice.setText(medis);
        //商品库存上限
        viewHolder.viewAmount.setmStorage(1000);
        //当前购买 数量
        viewHolder.viewAmount.setmAmount(data.getTotalAmount());

        // The control has just been given a fixed stock cap of 1000 and the current amount; each
        // change is written into the OrderGoods before the listener hears of it.
        viewHolder.viewAmount.setListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                data.setTotalAmount(amount);
                if (onItemSelectListener != null) {
                    onItemSelectListener.onSelected(position, amount, position);
                }
            }
        });


    }

    @Override
    public void remove(int index) {
        mDataList.remove(index);
        notifyItemRemoved(index);
        if (index != mDataList.size()) {
            notifyItemRangeChanged(index, mDataList.size() - index);
        }
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.tv_med_name)
        TextView tvMedName;
        @BindView(R.id.tv_specification)
        TextView tvSpecification;
        @BindView(R.id.tv_from)
        TextView tvFrom;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_invalid)
        ImageView ivInvalid;
        @BindView(R.id.view_amount)
        AmountView viewAmount;
        @BindView(R.id.iv_sale_off)
        ImageView ivSaleOff;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 全选
     */
    public void selectAll() {
        // Sold-out goods are unchecked here rather than skipped.
        for (int i = 0; i < mDataList.size(); i++) {
            String status = StringUtils.strSafe(mDataList.get(i).getItem().getIsSoldOut());
            if (TextUtils.equals("Y", status)) {
                mDataList.get(i).setChecked(false);
            } else {
                mDataList.get(i).setChecked(true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 全不选
     */
    public void unSelectAll() {
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).setChecked(false);
        }
        notifyDataSetChanged();
    }


    /**
     * 是否在结算页面时 全选了所有商品
     */
    public boolean isAllCheckedFromSettle() {
        // True only when the checked count equals the count of goods not sold out and is above
        // zero; e.g. three goods with one sold out and two checked give 2 and 2, so true, while a
        // list of only sold-out goods is never all checked.
        boolean isAllChecked = false;
        //1、 总的数量
        int size = mDataList.size();
        //2、 遍历时 统计未下架商品数
        int checkedSize = 0;
        int filterSize = 0;
        for (int i = 0; i < size; i++) {
            String status = StringUtils.strSafe(mDataList.get(i).getItem().getIsSoldOut());
            if (!TextUtils.equals("Y", status)) {
                filterSize++;
            }
        }

        //3、 再次遍历 全选框状态
        for (int j = 0; j < size; j++) {
            // This count includes every checked item, sold out or not.
            if (mDataList.get(j).isChecked()) {
                checkedSize++;
            }
        }
        if (checkedSize == filterSize && checkedSize != 0) {
            isAllChecked = true;
        } else {
            isAllChecked = false;
        }
        return isAllChecked;
    }
}
