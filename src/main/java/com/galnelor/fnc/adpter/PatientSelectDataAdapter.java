/*
 * Shows linked patients as a choice list: each row shows name, sex and age with a selected or
 * unselected icon, plus the link type name. Selection lives in each item's checked flag, not in
 * the adapter. selectItem sets the flags and redraws, row taps are only forwarded to the item
 * click listener, and getSelectPatient reads the flags back.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.entity.response.PatientLink;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class PatientSelectDataAdapter extends BaseRecyclerViewAdapter<PatientLink> {

    private LayoutInflater mLayoutInflater;

    public PatientSelectDataAdapter(Context mContext) {
        mLayoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = mLayoutInflater.inflate(R.layout.item_patient_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final PatientLink link = mDataList.get(position);
        TextView tvCb = viewHolder.tvCb;
        // For name A, sex name F and age 30, this reads "A/F/30岁". Age is concatenated directly,
        // without strSafe.
        tvCb.setText(StringUtils.strSafe(link.getName()) + "/" + StringUtils.strSafe(link.getSexName()) + "/" + link.getAge() + "岁");
        LogUtils.d(tvCb.getText().toString());
        TextView tvLink = viewHolder.tvLink;
        tvLink.setText(StringUtils.strSafe(link.getLinkTypeName()));
        // Both branches replace the icon on every bind, so a recycled holder never keeps the
        // previous row's state.
        if (link.isChecked()) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.btn_select);
            //这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCb.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.btn_agree);
            //这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCb.setCompoundDrawables(drawable, null, null, null);
        }
        // Each bind sets a new listener. It reports the position value given to this bind, with
        // action tag 0.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, 0);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Does nothing on an empty list. A null link checks only the first item and leaves the other
     * flags as they were. A non-null link checks each item whose patient link flow equals the
     * link's and unchecks the rest; TextUtils.equals counts two nulls as equal. In both cases all
     * rows are redrawn.
     */
    public void selectItem(PatientLink link) {
        if (!CollectionUtils.isEmpty(mDataList)) {
            if(link==null){
                mDataList.get(0).setChecked(true);
                notifyDataSetChanged();
            }else{
                for (int i=0;i<mDataList.size();i++) {
                    PatientLink originLink = mDataList.get(i);
                    if (TextUtils.equals(originLink.getPatientLinkFlow(), link.getPatientLinkFlow())) {
                        originLink.setChecked(true);
                    }else{
                        originLink.setChecked(false);
                    }
                }
                notifyDataSetChanged();
            }

        }

    }

    /**
     * Returns null for an empty list or when nothing is checked. The loop does not stop at the
     * first match, so if items 1 and 3 are both checked, item 3 is returned.
     */
    public PatientLink getSelectPatient() {
        if (CollectionUtils.isEmpty(mDataList)) {
            return null;
        }
        PatientLink link = null;
        for (PatientLink originLink : mDataList) {
            if (originLink.isChecked()) {
                link = originLink;
            }
        }
        return link;
    }

    /**
     * Binds its own fields in the constructor through ButterKnife.bind, so the views are set as
     * soon as the holder is built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_cb)
        TextView tvCb;
        @BindView(R.id.tv_link)
        TextView tvLink;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
