/*
 * Shows recommended departments with a round image, a name and a register count, and opens
 * DepartmentDetailActivity for the tapped one. convert fills each row from mList, and the click
 * passes only the department's deptFlow in a Bundle.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.galnelor.fnc.R;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.response.Department;
import com.galnelor.fnc.ui.department.DepartmentDetailActivity;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.view.MyRecylerViewHolder;

public class RecommendDeparmentAdapter extends BaseRecylerAdapter<Department> {

    private Activity mActivity;

    public RecommendDeparmentAdapter(Activity mActivity) {
        super(mActivity, R.layout.recommend_deparment_list_item);
        this.mActivity = mActivity;
    }

    @Override
    public void convert(final MyRecylerViewHolder holder, int position) {
        final Department department = mList.get(position);

        if (department == null) {
            return;
        }
        // The image is set only for a non-empty URL; otherwise department_iv is left untouched, so
        // a reused row can still show the previous department's image.
        if (!TextUtils.isEmpty(department.getImgUrl())) {
            holder.setRoundImageByUrl(MyApplication.getApplication(), R.id.department_iv, department.getImgUrl());
        }
        holder.setText(R.id.department_name_tv, department.getDeptName() == null ? "" : department.getDeptName());
        // A null register count shows "0"; any other value is turned into text by concatenation.
        holder.setText(R.id.reception_num_tv, department.getRegisterNum() == null ? "0" : "" + department.getRegisterNum());

        //进入科室详情
        LinearLayout departmentRootLayout = holder.getLinearLayout(R.id.department_root_layout);
        departmentRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                // Only this key is sent to the detail screen, and a null deptFlow is still put and
                // sent.
                b.putString("deptFlow", department.getDeptFlow());

                GlobalUtil.getInstance().startPage(mActivity, b, DepartmentDetailActivity.class);
            }
        });

    }

}
