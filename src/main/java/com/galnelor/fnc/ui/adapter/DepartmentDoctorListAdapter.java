/*
 * Binds department groups, where each row shows the department name and a nested horizontal list
 * of that department's doctors. On every bind, loadDoctorListData gives the nested recycler view a
 * one-row horizontal layout and a fresh DoctorListAdapter over the department's doctor list.
 * Tapping the arrow area opens DepartmentDetailActivity with the department's deptFlow in a
 * Bundle.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.DepartmentDoctor;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.ui.department.DepartmentDetailActivity;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.view.MyRecyclerView;
import com.galnelor.fnc.view.MyRecylerViewHolder;
import com.galnelor.fnc.widget.SpaceItemDecoration;

import java.util.List;

public class DepartmentDoctorListAdapter extends BaseRecylerAdapter<DepartmentDoctor> {

    private Activity mActivity;
    RecyclerView.LayoutManager mLayoutManager;

    public DepartmentDoctorListAdapter(Activity mActivity) {
        super(mActivity, R.layout.department_doctor_list_item);
        this.mActivity = mActivity;
        mLayoutManager = new LinearLayoutManager(mActivity);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // The department is final so that both the nested list setup and the click listener below
        // can use it.
        final DepartmentDoctor dd = mList.get(position);
        if (dd != null) {
            String deptName = dd.getDeptName() == null ? "" : dd.getDeptName();
            holder.setText(R.id.department_name_tv, deptName);

            MyRecyclerView doctorListRecyclerview = holder.getMyRecyclerView(R.id.doctor_list_recyclerview);
            // The nested list is rebuilt on every bind, so a recycled row shows the doctors of the
            // department now bound to it.
            loadDoctorListData(doctorListRecyclerview, dd.getDoctorList());

            LinearLayout arrowLayout = holder.getLinearLayout(R.id.department_doctor_arrow_layout);
            arrowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle b = new Bundle();
                    // The department is passed under the "deptFlow" key, the same key
                    // DepartmentListAdapter uses for the same detail page.
                    b.putString("deptFlow", dd.getDeptFlow());
                    GlobalUtil.getInstance().startPage(mActivity, b, DepartmentDetailActivity.class);
                }
            });
        }
    }

    /**
     * Called once per bind with the nested recycler view and the department's doctor list, which
     * goes straight to the nested adapter.
     */
    private void loadDoctorListData(MyRecyclerView doctorListRecyclerview, List<Doctor> doctorList) {
        // A span count of 1 with HORIZONTAL orientation lays out the doctors as one
        // sideways-scrolling row.
        doctorListRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));

        // Uses the two-argument constructor so the nested adapter starts with this department's
        // doctors already set.
        DoctorListAdapter mAdapter = new DoctorListAdapter(mActivity, doctorList);
        doctorListRecyclerview.setAdapter(mAdapter);

        doctorListRecyclerview.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
    }
}
