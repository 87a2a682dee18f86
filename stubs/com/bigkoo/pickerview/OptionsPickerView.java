// Stand-in for the old (2.x/3.x) API of Android-PickerView (not served by any registry): picks one item of a
// list. show() opens a dialog listing the items by toString(), the selected one checked; its confirm button
// hands the checked index to the listener set at that time, cancel and back close it.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

public class OptionsPickerView {
    private final Context mContext;
    private List<?> mItems;
    private int mSelected;
    private boolean mCancelable;
    private OnOptionsSelectListener mListener;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public OptionsPickerView(Context context) {
        mContext = context;
    }

    public void setPicker(List<?> items) {
        mItems = items;
    }

    public void setSelectOptions(int option1) {
        mSelected = option1;
    }

    /** Whether the wheels run round; a list has no ends to join, so nothing changes here. */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        String[] labels = new String[mItems.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(mItems.get(i));
        }
        final int[] checked = {mSelected >= 0 && mSelected < labels.length ? mSelected : 0};
        new AlertDialog.Builder(mContext)
                .setSingleChoiceItems(labels, checked[0], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checked[0] = which;
                    }
                })
                .setCancelable(mCancelable)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null && checked[0] < mItems.size()) {
                            mListener.onOptionsSelect(checked[0], 0, 0);
                        }
                    }
                })
                .show();
    }
}
