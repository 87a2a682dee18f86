// Stand-in for Android-PickerView 4.x (not served by any registry): picks one item on each of up to three
// linked levels (say province, then its cities, then their districts). Each level is a dialog
// listing its items by toString(), the preselected one checked; its confirm button goes on to the
// next level, and after the last one the listener gets the chosen indexes.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView {
    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private final int mSubmitColor;
    private final int mCancelColor;
    private List<?> mItems1;
    private List<?> mItems2;
    private List<?> mItems3;
    private final int[] mSelected = new int[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int submitColor, int cancelColor) {
        mContext = context;
        mListener = listener;
        mSubmitColor = submitColor;
        mCancelColor = cancelColor;
    }

    public void setPicker(List<?> items1) {
        setPicker(items1, null, null);
    }

    public void setPicker(List<?> items1, List<? extends List<?>> items2) {
        setPicker(items1, items2, null);
    }

    public void setPicker(List<?> items1, List<? extends List<?>> items2, List<? extends List<? extends List<?>>> items3) {
        mItems1 = items1;
        mItems2 = items2;
        mItems3 = items3;
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mSelected[0] = option1;
        mSelected[1] = option2;
        mSelected[2] = option3;
    }

    public void show() {
        showLevel(0, mSelected.clone(), null);
    }

    private static List<?> at(List<?> lists, int index) {
        return lists == null || index < 0 || index >= lists.size() ? null : (List<?>) lists.get(index);
    }

    private List<?> items(int level, int[] chosen) {
        return level == 0 ? mItems1 : level == 1 ? at(mItems2, chosen[0]) : level == 2 ? at(at(mItems3, chosen[0]), chosen[1]) : null;
    }

    /**
     * Each level opens as its own dialog once the previous level is confirmed, unlike
     * Android-PickerView, which shows all levels as wheels side by side in one view and confirms
     * them together.
     */
    private void showLevel(final int level, final int[] chosen, View submit) {
        List<?> items = items(level, chosen);
        if (items == null || items.isEmpty()) {
            if (level > 0) {
                for (int i = level; i < 3; i++) {
                    chosen[i] = 0;
                }
                mListener.onOptionsSelect(chosen[0], chosen[1], chosen[2], submit);
            }
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        if (chosen[level] < 0 || chosen[level] >= labels.length) {
            chosen[level] = 0;
        }
        final AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setSingleChoiceItems(labels, chosen[level], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (which != chosen[level]) {
                            chosen[level] = which;
                            for (int i = level + 1; i < 3; i++) {
                                chosen[i] = 0;
                            }
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        dialog.show();
        final View ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showLevel(level + 1, chosen, ok);
            }
        });
        if (mSubmitColor != 0) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mSubmitColor);
        }
        if (mCancelColor != 0) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(mCancelColor);
        }
    }
}
