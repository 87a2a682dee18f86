/*
 * Shows a list of followed doctors, each row with an avatar, a name-and-title line, hospital and
 * department, a consultation price and count, and a cancel-follow control. Rows are inflated in
 * onCreateViewHolder and filled in onBindViewHolder from the doctor at that position in the
 * inherited data list. Both the whole row and the cancel-follow area report clicks through the
 * inherited listener with the bound position. The third argument tells them apart: 1 for the row,
 * 2 for cancel-follow.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.text.SpannableStringBuilder;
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
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.SpanStringUtils;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MyFollowDataAdapter extends BaseRecyclerViewAdapter<Doctor> {

    private LayoutInflater mLayoutInflater;
    /**
     * Reassigned on every bind to the holder being filled.
     */
    private ViewHolder viewHolder;

    public MyFollowDataAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = mLayoutInflater.inflate(R.layout.item_follow, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        viewHolder = (ViewHolder) holder;
        final Doctor child = mDataList.get(position);
        ImageLoadUtils.loadRoundImage(mContext, child.getImgUrl(), viewHolder.ivAvatar, R.mipmap.img_doctor);

        // The name is followed by the title in brackets, so a name and title give "Name (Title)".
        // The size ratio and colour calls come after the title segment in the chain.
        SpannableStringBuilder sb = SpanStringUtils.getBuilder("")
                .append(mContext, StringUtils.strSafe(child.getUserName()))
                .append(mContext, " (" + StringUtils.strSafe(child.getUserTitle()) + ")")
                .setProportion(0.8f)
                .setForegroundColor(ResUtils.getColor(R.color.color_mid_font))
                .create(mContext);

        viewHolder.tvDocInfo.setText(sb);
        // With no department only the hospital shows; otherwise both are joined with a hyphen, so
        // hospital A and department B give "A-B".
        if (StringUtils.isEmpty(child.getDeptName())) {
            viewHolder.tvDocDep.setText(StringUtils.strSafe(child.getHosName()));
        } else {
            viewHolder.tvDocDep.setText(StringUtils.strSafe(child.getHosName()) + "-" + StringUtils.strSafe(child.getDeptName()));
        }
        // The price sits between a fixed label and a per-visit unit suffix, and the colour call
        // follows the price segment in the chain.
        SpannableStringBuilder sb1 = SpanStringUtils.getBuilder("")
                .append(mContext, "问诊费用：")
                .append(mContext, StringUtils.strSafe(child.getRegVideoPrice()))
                .setForegroundColor(ResUtils.getColor(R.color.colorPrimary))
                .append(mContext, "元/次")
                .create(mContext);
        viewHolder.tvPrice.setText(sb1);
        // The count fills %s as text, so 12 gives 问诊（12）次; a null count would print the word null.
        viewHolder.tvInquiry.setText(String.format("问诊（%s）次", child.getRegVideoNum()));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, 1);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Cancel-follow clicks report type 2 so the listener can tell them from row clicks, which
        // report 1; both pass the position captured at bind time.
        viewHolder.llCancelFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, 2);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    static
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_inquiry)
        TextView tvInquiry;
        @BindView(R.id.tv_doc_info)
        TextView tvDocInfo;
        @BindView(R.id.tv_doc_dep)
        TextView tvDocDep;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_inquiry)
        LinearLayout llInquiry;
        @BindView(R.id.ll_cancel_follow)
        LinearLayout llCancelFollow;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
