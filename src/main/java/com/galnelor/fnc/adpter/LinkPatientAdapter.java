/*
 * Lists the patients linked to the user. Each row shows name, sex, birthday, a masked ID number
 * and the link type. Edit, delete and health card buttons appear only when the entry's flag is
 * "Y". Four click targets report to one OnItemClickListener with an ActionTag value, so the
 * listener can tell a tap on the row from a tap on each button.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.PatientLink;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LinkPatientAdapter extends BaseRecyclerViewAdapter<PatientLink> {

    /**
     * Every click handler below reads this field, so only a listener given to this class's own
     * setter receives the events.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * The four values are distinct and make up the full set allowed by ActionTag.
     */
    public static final int ACTION_TAG_DETAIL = 1;
    public static final int ACTION_TAG_EDIT = 2;
    public static final int ACTION_TAG_DELETE = 3;
    public static final int ACTION_TAG_CARD = 4;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mContext is set in the constructor, so the adapter must be built with a context before
        // any row is inflated.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_link_patient_list, parent, false);
        return new ViewHolder(itemView);
    }

    public LinkPatientAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The entry is checked for null before the holder is used. A null entry leaves the
        // recycled row unchanged.
        PatientLink patientLinkEntity = mDataList.get(position);
        if (patientLinkEntity == null) {
            return;
        }
        final ViewHolder viewHolder = (ViewHolder) holder;
        TextView mTvEdit = viewHolder.mTvEdit;
        TextView mTvDelete = viewHolder.mTvDelete;
        viewHolder.mTvPatientName.setText(StringUtils.strSafe(patientLinkEntity.getName()));
        viewHolder.mTvPatientSex.setText(StringUtils.strSafe(patientLinkEntity.getSexName()));
        viewHolder.mTvPatientBirthday.setText(StringUtils.strSafe(patientLinkEntity.getBirthday()));
        // With no ID number, the line is removed. Otherwise it reads "身份证号：" followed by the value
        // returned by StringUtils.getMaskedIdNumber.
        if (StringUtils.isEmpty(patientLinkEntity.getIdNo())) {
            viewHolder.mTvPatientIdNo.setVisibility(View.GONE);
        } else {
            viewHolder.mTvPatientIdNo.setVisibility(View.VISIBLE);
            viewHolder.mTvPatientIdNo.setText(new StringBuilder().append("身份证号：").append(StringUtils.getMaskedIdNumber(patientLinkEntity.getIdNo())).toString());
        }
        viewHolder.mTvPatientType.setText(StringUtils.strSafe(patientLinkEntity.getLinkTypeName()));
        // Calling equals on the literal "Y" means a null flag simply hides the button. Only the
        // exact value "Y" shows it.
        mTvEdit.setVisibility("Y".equals(patientLinkEntity.getCanEdit()) ? View.VISIBLE : View.GONE);
        mTvDelete.setVisibility("Y".equals(patientLinkEntity.getCanDelete()) ? View.VISIBLE : View.GONE);
        // Each bind replaces the listeners set on this holder earlier. The position is read from
        // the holder at click time and can be RecyclerView.NO_POSITION (-1) while the row is being
        // removed.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), ACTION_TAG_DETAIL);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The listener is attached even when the button is GONE. A GONE view receives no taps, so
        // the listener fires only when the edit flag was "Y".
        mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), ACTION_TAG_EDIT);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), ACTION_TAG_DELETE);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The health card button follows the same "Y" rule, and it reports ACTION_TAG_CARD.
        viewHolder.mTvHealthCard.setVisibility("Y".equals(patientLinkEntity.getShowHealthCard()) ? View.VISIBLE : View.GONE);
        viewHolder.mTvHealthCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), ACTION_TAG_CARD);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * The class is package-private, but its fields are still visible to the binding class in this
     * package.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_patient_name)
        TextView mTvPatientName;
        @BindView(R.id.tv_patient_sex)
        TextView mTvPatientSex;
        @BindView(R.id.tv_patient_birthday)
        TextView mTvPatientBirthday;
        @BindView(R.id.tv_patient_idNo)
        TextView mTvPatientIdNo;
        @BindView(R.id.tv_patient_type)
        TextView mTvPatientType;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;
        @BindView(R.id.tv_edit)
        TextView mTvEdit;
        @BindView(R.id.tv_health_card)
        TextView mTvHealthCard;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * SOURCE retention lets tools flag a tag outside 1 to 4 at build time. At runtime the tag is a
     * plain int, and nothing checks it.
     */
    @IntDef({ACTION_TAG_DETAIL, ACTION_TAG_EDIT, ACTION_TAG_DELETE, ACTION_TAG_CARD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionTag {
    }

    /**
     * tag is one of the ACTION_TAG constants and tells which part of the row was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, @LinkPatientAdapter.ActionTag int tag);
    }
}
