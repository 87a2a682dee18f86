/*
 * Binds Department entries into rows that show the department name, its reception count and an
 * image. Tapping a row opens DepartmentDetailActivity with the department's deptFlow in a Bundle.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.Department;
import com.galnelor.fnc.ui.department.DepartmentDetailActivity;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.view.MyRecylerViewHolder;

public class DepartmentListAdapter extends BaseRecylerAdapter<Department> {

    private Activity mActivity;

    public DepartmentListAdapter(Activity mActivity) {
        super(mActivity, R.layout.recommend_deparment_list_item);
        this.mActivity = mActivity;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        final Department department = mList.get(position);
        if (department != null) {
            // 设置科室名称
            holder.setText(R.id.department_name_tv, department.getDeptName() == null ? "" : department.getDeptName());

            // 接待患者数
            holder.setText(R.id.reception_num_tv, department.getRegisterNum() == null ? "" : department.getRegisterNum() + "");

            // Glide.with(mActivity) ties the image load to the activity's lifecycle. The
            // placeholder and the error image are both the default department icon, so the icon
            // stays in place when the URL fails to load.
            final ImageView imageView = holder.getImageView(R.id.department_iv);
            Glide.with(mActivity).load(department.getImgUrl())
                    .placeholder(R.mipmap.ic_dep_medical)
                    .error(R.mipmap.ic_dep_medical)
                    .into(imageView);

            LinearLayout departmentRootLayout = holder.getLinearLayout(R.id.department_root_layout);
            // A new listener is set on each bind and captures the final department, so the tap
            // always uses the department currently shown in the row.
            departmentRootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle b = new Bundle();
                    b.putString("deptFlow", department.getDeptFlow());
                    GlobalUtil.getInstance().startPage(mActivity, b, DepartmentDetailActivity.class);
                }
            });
        }
    }
}
