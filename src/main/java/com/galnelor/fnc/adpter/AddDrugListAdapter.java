/*
 * Shows an editable list of drug names that ends with an empty entry waiting for input.
 * setDataList appends that empty entry, and typing into the last row appends another. Clearing a
 * row's text or tapping its remove icon deletes the row. Each EditText keeps its current
 * TextWatcher in its tag, so the watcher from an earlier binding can be detached when the row is
 * reused. The search icon reports the row's position to the item click listener.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.MedicineEntity;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.Collection;

public class AddDrugListAdapter extends BaseRecyclerViewAdapter<MedicineEntity> {
    private static final String TAG = "TAGAddDrugListAdapter";

    public AddDrugListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_drug, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        // The position is read once at bind time and captured by the watcher, which keeps using it
        // until the row is bound again.
        final int index = vh.getAdapterPosition();
        final MedicineEntity medicineEntity = mDataList.get(index);
        LogUtils.d(TAG, "onBindViewHolder:  index  " + index + " name  " + medicineEntity.getName());
        final ViewHolder viewHolder = (ViewHolder) vh;

        // The old watcher is removed before setText, so filling a recycled row does not fire
        // onTextChanged from the earlier binding and change the list.
        Object textWatcher = viewHolder.mEtDrugName.getTag();
        if (textWatcher instanceof TextWatcher) {
            viewHolder.mEtDrugName.removeTextChangedListener((TextWatcher) textWatcher);
        }
        viewHolder.mEtDrugName.setText(medicineEntity.getName());
        // Only the first row gets the scan hint; every other row gets the add hint.
        viewHolder.mEtDrugName.setHint(index == 0 ? R.string.input_scan_medicine_hint : R.string.add_medicine_hint);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.d(TAG, "onTextChanged: " + s + " index  " + viewHolder.getAdapterPosition() + " size " + mDataList.size());
                mDataList.get(index).setName(s.toString());
                // An emptied row is removed and the whole list is refreshed, because the later
                // rows shift up by one.
                if (StringUtils.isEmpty(s.toString())) {
                    if (mDataList.size() > 0) {
                        mDataList.remove(index);
                        notifyDataSetChanged();
                    }
                } else {
                    viewHolder.mIvSearchDrug.setVisibility(View.GONE);
                    viewHolder.mIvRemoveDrug.setVisibility(View.VISIBLE);
                    //如果是最后一个
                    int lastPosition = index;
                    // Typing into the last row adds a new empty entry; e.g. with two rows, typing
                    // in row 1 makes the list three long and inserts at position 2.
                    if (lastPosition == mDataList.size() - 1) {
                        mDataList.add(new MedicineEntity());
                        notifyItemInserted(mDataList.size() - 1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        viewHolder.mEtDrugName.addTextChangedListener(watcher);
        viewHolder.mEtDrugName.setTag(watcher);

        if (StringUtils.isEmpty(medicineEntity.getName())) {
            viewHolder.mIvSearchDrug.setVisibility(View.VISIBLE);
            viewHolder.mIvRemoveDrug.setVisibility(View.GONE);
        } else {
            viewHolder.mIvSearchDrug.setVisibility(View.GONE);
            viewHolder.mIvRemoveDrug.setVisibility(View.VISIBLE);
        }
        viewHolder.mIvRemoveDrug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                LogUtils.d(TAG, "onClick: mIvRemoveDrug " + vh.getAdapterPosition() + " " + mDataList.size());
                // The one remaining row is reset to an empty entry instead of being removed, so
                // this button cannot leave the list empty.
                if (mDataList.size() == 1) {
                    replace(0, new MedicineEntity());
                } else {
                    mDataList.remove(vh.getAdapterPosition());
                    notifyDataSetChanged();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        viewHolder.mIvSearchDrug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                LogUtils.d(TAG, "onClick: mIvSearchDrug " + vh.getAdapterPosition());
                mOnItemClickListener.onItemClick(v, vh.getAdapterPosition(), 0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    public void setDataList(Collection<MedicineEntity> datas) {
        datas.add(new MedicineEntity());
        super.setDataList(datas);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.et_drug_name)
        EditText mEtDrugName;
        @BindView(R.id.iv_remove_drug)
        ImageView mIvRemoveDrug;
        @BindView(R.id.iv_search_drug)
        ImageView mIvSearchDrug;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
