/*
 * Renders medicine search results (Goods) as rows. Each row has a name line with type and
 * temperature icons, a price with an optional sale tag, the specification, the manufacturer and
 * action buttons. onBindViewHolder derives the icons and button visibility from the item's string
 * codes. It then wires four click handlers that all report to the inherited mOnItemClickListener
 * with the row position and one of the TAG constants, so the caller can tell row, add-cart, buy
 * and consult clicks apart. Visibilities and compound drawables are set on every bind because
 * holders are recycled across items.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.Goods;
import com.galnelor.fnc.util.SpanStringUtils;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * the dataAdapter of medicine search result list
 */

public class MedSearchResultDataAdapter extends BaseRecyclerViewAdapter<Goods> {

     /**
      * These are the action codes passed as the third onItemClick argument: 1 for the row body, 2
      * for the add-cart button, 3 for pay-now and 4 for go-to-treat.
      */
     public static final int TAG_DETAIL=1;
    public static final int TAG_ADD=2;
    public static final int TAG_BUY=3;
    public static final int TAG_TREAT=4;

    private LayoutInflater mLayoutInflater;

    public MedSearchResultDataAdapter(Context mContext) {
        mLayoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_medicine_search_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Goods goods = mDataList.get(position);

        // 药品类型图标：1-处方药，3-OTC，其余无图标
        String typeId = StringUtils.strSafe(goods.getTypeId());
        // isRX stays 0 for any code other than "1", "2" or "3". Code "2" keeps its own value, but
        // like 0 it gets the default ic_no_medicine icon in the next switch.
        int isRX = 0;
        switch (typeId) {
            case "1":
                isRX = 1;
                break;
            case "2":
                isRX = 2;
                break;
            case "3":
                isRX = 3;
                break;
            default:
                break;
        }
        int ic_type = R.mipmap.ic_no_medicine;
        switch (isRX) {
            case 1:
                ic_type = R.mipmap.ic_rx;
                break;
            case 3:
                ic_type = R.mipmap.ic_otc;
                break;
            default:
                break;
        }

        // 温控标签：Cool、Cold 各有图标，其余占位
        String tmpTypeId = StringUtils.strSafe(goods.getTmpTypeId());
        // Any other code keeps the placeholder drawable, so the temperature slot of the name line
        // always receives a resource id.
        int ic_tmpType = R.drawable.shape_placeholder;
        switch (tmpTypeId) {
            case "Cool":
                ic_tmpType = R.mipmap.ic_tag_cold;
                break;
            case "Cold":
                ic_tmpType = R.mipmap.ic_tag_cold_chain;
                break;
            default:
                break;
        }

        // “Y”-已售罄
        boolean isSoldOut = StringUtils.equals(StringUtils.strSafe(goods.getIsSoldOut()), "Y");
        // Each branch sets the visibility of all three views (pay-now, go-to-treat and the
        // sold-out image), so a recycled row never keeps the previous item's state. A sold-out
        // item shows only the sold-out image; otherwise exactly one of go-to-treat or pay-now is
        // shown.
        if (isSoldOut) {
            viewHolder.tvPayNow.setVisibility(View.GONE);
            viewHolder.mTvGotoTreat.setVisibility(View.GONE);
            viewHolder.ivSaleOff.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivSaleOff.setVisibility(View.GONE);
            // 处方药走问诊，其余直接购买
            if (StringUtils.equals(goods.getTypeId(), "1")) {
                viewHolder.mTvGotoTreat.setVisibility(View.VISIBLE);
                viewHolder.tvPayNow.setVisibility(View.GONE);
            } else {
                viewHolder.mTvGotoTreat.setVisibility(View.GONE);
                viewHolder.tvPayNow.setVisibility(View.VISIBLE);
            }
        }
        viewHolder.tvAddCart.setVisibility(View.GONE); // 不显示加购

        // The name line is built from the "tu" segment with the type icon resource, then two
        // spaces with the temperature resource chained after the second space, then a space and
        // the name. For example, typeId "3" with temperature code "Cold" chains ic_otc, then
        // ic_tag_cold_chain, then the name.
        SpannableStringBuilder builder = SpanStringUtils.getBuilder("")
                .append(mContext, "tu").setResourceId(ic_type)
                .append(mContext, " ").append(mContext, " ").setResourceId(ic_tmpType)
                .append(mContext, " " + StringUtils.strSafe(goods.getName())).create(mContext);
        viewHolder.tvMedName.setText(builder);

        // The price is the currency sign, chained with setProportion(0.75f), followed by the pack
        // price text; for example, "12.50" shows as ¥12.50.
        SpannableStringBuilder builder1 = SpanStringUtils.getBuilder("")
                .append(mContext, "\u00A5").setProportion(0.75f)
                .append(mContext, StringUtils.strSafe(goods.getMedPackPrice()))
                .create(mContext);
        viewHolder.tvPrice.setText(builder1);
        // isPrivilege 为 Y 时在价格右侧显示优惠标签
        if (TextUtils.equals("Y", StringUtils.strSafe(goods.getIsPrivilege()))) {
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size first. Without setBounds the tag would have zero size and would not appear. The
            // padding of 10 is in pixels.
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_tag_sale);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.tvPrice.setCompoundDrawablePadding(10);
            viewHolder.tvPrice.setCompoundDrawables(null, null, drawable, null);
        } else {
            // Clearing the drawables stops a recycled holder that last showed a privileged item
            // from keeping its sale tag.
            viewHolder.tvPrice.setCompoundDrawables(null, null, null, null);
        }

        viewHolder.tvSpecification.setText(StringUtils.strSafe(goods.getSpec()));
        viewHolder.tvFrom.setText(StringUtils.strSafe(goods.getFactoryName()));
        // Each click handler captures the bind-time position and is replaced on the next bind.
        // mOnItemClickListener is read only when the click happens, so it may be set after
        // binding. With a null listener, a click does nothing beyond the instrumentation calls.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(v, position, MedSearchResultDataAdapter.TAG_DETAIL);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // tvAddCart is hidden on every bind, but its listener is still wired, so it would report
        // TAG_ADD if the button were made visible.
        viewHolder.tvAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(v, position, MedSearchResultDataAdapter.TAG_ADD);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        viewHolder.tvPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(v, position, MedSearchResultDataAdapter.TAG_BUY);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        viewHolder.mTvGotoTreat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (null!=mOnItemClickListener){
                    mOnItemClickListener.onItemClick(v,position,MedSearchResultDataAdapter.TAG_TREAT);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_med_name)
        TextView tvMedName;
        @BindView(R.id.tv_specification)
        TextView tvSpecification;
        @BindView(R.id.tv_from)
        TextView tvFrom;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.tv_add_cart)
        TextView tvAddCart;
        @BindView(R.id.tv_pay_now)
        TextView tvPayNow;
        @BindView(R.id.iv_sale_off)
        ImageView ivSaleOff;
        @BindView(R.id.tv_goto_treat)
        TextView mTvGotoTreat;

        ViewHolder(View view) {
            super(view);
        }
    }
}
