/*
 * Shows the visit page: a two-column list of departments and a list of department doctors, under a
 * title bar with a search entry and a right-hand button. initView sets up both lists with empty
 * adapters and then calls showData. showData builds a presenter with this fragment as its view and
 * asks it for both lists. The presenter answers through getDataSuccess, which fills the matching
 * adapter by result type. bindEvent routes taps on the search text and the right title area to
 * onClick, which opens the search screen or the message centre.
 */
package com.galnelor.fnc.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.galnelor.fnc.R;
import com.galnelor.fnc.interfaces.contract.SeekDoctorContract;
import com.galnelor.fnc.presenter.SeekDoctorPresenter;
import com.galnelor.fnc.ui.adapter.DepartmentDoctorListAdapter;
import com.galnelor.fnc.ui.adapter.DepartmentListAdapter;
import com.galnelor.fnc.ui.base.BaseFragment;
import com.galnelor.fnc.ui.message.MessageCenterActivity;
import com.galnelor.fnc.ui.search.SearchActivity;
import com.galnelor.fnc.view.MyRecyclerView;
import com.galnelor.fnc.widget.SpaceItemDecoration;
import com.galnelor.fnc.view.TitleTransShowDotsLayout;

import java.util.List;

/**
 * description:就诊页面
 */
public class SeekDoctorFragment extends BaseFragment<SeekDoctorContract.Presenter> implements SeekDoctorContract.View, OnRefreshListener, OnLoadMoreListener {

    private static SeekDoctorFragment instance;

    @Bind(R.id.department_list_recyclerview)
    MyRecyclerView departmentListRecyclerview;
    @Bind(R.id.department_doctor_list_recyclerview)
    MyRecyclerView departmentDoctorListRecyclerview;
    @Bind(R.id.title_layout)
    TitleTransShowDotsLayout titleLayout;

    private RecyclerView.LayoutManager layoutManager;
    private DepartmentListAdapter departmentListAdapter;
    private DepartmentDoctorListAdapter departmentDoctorListAdapter;

    /**
     * Returns a new fragment on every call, with no arguments set.
     */
    public static SeekDoctorFragment newInstance() {
        return new SeekDoctorFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_seek_doctor;
    }


    @Override
    public void initView() {
        //设置标题
        titleLayout.setViewVisible(titleLayout.getTitleLeftLayout(), false);
        titleLayout.setViewVisible(titleLayout.getSearchTv(), true);
        titleLayout.setViewVisible(titleLayout.getRightButton(), true);
        layoutManager = new LinearLayoutManager(getActivity());
        //科室列表
        departmentListAdapter = new DepartmentListAdapter(getActivity());
        departmentListRecyclerview.setLayoutManager(layoutManager);
        // Replaces the linear manager set just above with a vertical staggered grid of two
        // columns, so departments show two per row and the linear manager can be attached to the
        // doctor list instead.
        departmentListRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        departmentListRecyclerview.setAdapter(departmentListAdapter);
        departmentListRecyclerview.addItemDecoration(new SpaceItemDecoration(0, 0, 16, 16));
        departmentListRecyclerview.setHasFixedSize(true);

        //科室医生列表
        departmentDoctorListAdapter = new DepartmentDoctorListAdapter(getActivity());
        // The doctor list gets the linear manager built above, so it scrolls as a single vertical
        // column.
        departmentDoctorListRecyclerview.setLayoutManager(layoutManager);
        departmentDoctorListRecyclerview.setAdapter(departmentDoctorListAdapter);
        departmentDoctorListRecyclerview.addItemDecoration(new SpaceItemDecoration(30, 0, 0, 0));
        departmentDoctorListRecyclerview.setHasFixedSize(true);

        // Data is requested only after both adapters exist, because results are handed straight to
        // them in getDataSuccess.
        showData();
    }

    @Override
    public void bindEvent() {
        titleLayout.getSearchTv().setOnClickListener(this);
        titleLayout.getTitleRightLayout().setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    /**
     * Result type 0 carries the department list and 1 the doctor list; each is cast to a raw List
     * without a check and replaces that adapter's items, while any other type is ignored.
     */
    @Override
    public <T> void getDataSuccess(T t, int resultType) {
        switch (resultType) {
            case 0:
                departmentListAdapter.setListItem((List) t);
                break;
            case 1:
                departmentDoctorListAdapter.setListItem((List) t);
                break;
            default:
                break;
        }
    }

    /**
     * 展示数据
     */
    private void showData() {
        // Creates a new presenter on each call, with this fragment receiving its results.
        createPresenter(new SeekDoctorPresenter(SeekDoctorFragment.this));
        presenter.getSeekDoctorDeptList(1, 4);
        presenter.getSeekDoctorList(1, 4);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_tv:
                skipActivity(SearchActivity.class);
                break;
            case R.id.title_right_layout:
                skipActivity(MessageCenterActivity.class);
                break;
            default:
                break;
        }
    }
}
