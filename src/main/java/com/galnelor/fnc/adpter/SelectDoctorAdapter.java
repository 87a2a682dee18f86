/*
 * Shows doctors as RecyclerView rows with a round avatar, name, department and hospital, and
 * highlights one selected row. The selected position is a single int that starts at 0, so the
 * first row is highlighted until a tap changes it. A tap notifies the old and new rows with a
 * payload. The three-argument bind then only swaps the background for those rows, and falls back
 * to the full bind when there is no payload.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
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
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class SelectDoctorAdapter extends BaseRecyclerViewAdapter<Doctor> {
    private static final String TAG = "TAGSelectDoctorAdapter";

    /**
     * Position of the highlighted row; defaults to 0 and is changed only by taps.
     */
    private int index;

    public SelectDoctorAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_select_doctor, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        super.onBindViewHolder(viewHolder, position);
        final ViewHolder holder = (ViewHolder) viewHolder;
        final Doctor doctor = mDataList.get(position);

        // Debug log of the position and whatever tag the recycled avatar view carries.
        LogUtils.d(TAG, "onBindViewHolder: position " + position + " "
            + holder.ivAvatar.getTag());
        ImageLoadUtils.loadRoundImage(mContext, doctor.getImgUrl(), holder.ivAvatar,
            R.mipmap.img_doctor);
        holder.tvDoctorCareer.setText(StringUtils.strSafe(doctor.getDeptName()));
        holder.tvDoctorDesc.setText(StringUtils.strSafe(doctor.getHosName()));
        holder.tvDoctorName.setText(StringUtils.strSafe(doctor.getUserName()));

        final RelativeLayout rlContent = holder.rlContent;
        // Both branches set a background because recycled holders may still carry the highlight
        // from another row.
        if (index == position) {
            rlContent.setBackgroundResource(R.color.color_light_divider);
        } else {
            rlContent.setBackgroundResource(R.drawable.btn_selector_white);
        }

        rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Refresh only the old and the new selection via a payload
                notifyItemChanged(index, 0);
                // Uses the position captured at bind time.
                index = position;
                notifyItemChanged(index, 0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position,
        List payload) {
        super.onBindViewHolder(viewHolder, position, payload);
        LogUtils.d(TAG, "onBindViewHolder: size " + payload.size() + " position " + position);

        // An empty payload means a full refresh was asked for, so the complete bind runs,
        // including the avatar load.
        if (CollectionUtils.isEmpty(payload)) {
            onBindViewHolder(viewHolder, position);
        } else {
            // With a payload only the background is recomputed, which avoids reloading the avatar
            // image for a selection change.
            RelativeLayout rlContent = ((ViewHolder) viewHolder).rlContent;
            if (index == position) {
                rlContent.setBackgroundResource(R.color.color_light_divider);
            } else {
                rlContent.setBackgroundResource(R.drawable.btn_selector_white);
            }
        }

    }

    /**
     * Returns 0 before any tap, even when the list is empty.
     */
    public int getSelectedIndex() {
        return index;
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_doctor_name)
        TextView tvDoctorName;
        @BindView(R.id.tv_doctor_career)
        TextView tvDoctorCareer;
        @BindView(R.id.tv_doctor_desc)
        TextView tvDoctorDesc;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
