/*
 * Shows a list of department label strings, one text view per row, and uses the
 * department_label_item layout for every row. The two constructors let the adapter start either
 * empty or with an initial list.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;

import com.galnelor.fnc.R;
import com.galnelor.fnc.view.MyRecylerViewHolder;

import java.util.List;

/**
 * @explain 科室标签列表适配器
 */
public class DepartmentLabelListAdapter extends BaseRecylerAdapter<String> {
    private Activity mActivity;

    public DepartmentLabelListAdapter(Activity mActivity) {
        super(mActivity, R.layout.department_label_item);
        this.mActivity = mActivity;
    }

    public DepartmentLabelListAdapter(Activity mActivity, List<String> mList) {
        super(mActivity, mList, R.layout.department_label_item);
        this.mActivity = mActivity;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        String labelName = mList.get(position);
        // A null label leaves the text view untouched; any non-null string, including an empty
        // one, is shown as is.
        if (labelName != null) {
            // 设置科室标签名称
            holder.setText(R.id.department_label_tv, labelName);
        }
    }
}
