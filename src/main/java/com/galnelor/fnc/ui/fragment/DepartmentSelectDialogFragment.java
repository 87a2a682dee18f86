/*
 * Shows a dialog listing the departments available to a patient and lets the user pick one. The
 * arguments carry the patient flows and the department to preselect. initView builds the list,
 * then initData creates the presenter and asks it for the list. The presenter calls back through
 * the View methods, to show pages on the StateLinearLayout and to deliver the list, which
 * preselects and scrolls to the matching department. Confirming posts the picked department on the
 * event bus and closes the dialog; the error-page retry repeats the same request.
 */
package com.galnelor.fnc.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.DepartmentSelectDataAdapter;
import com.galnelor.fnc.base.BaseDialogFragment;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.entity.response.Department;
import com.galnelor.fnc.entity.response.DeptListEntity;
import com.galnelor.fnc.interfaces.contract.DepartmentDetailContract;
import com.galnelor.fnc.presenter.DepartmentDetailPresenter;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.StateLinearLayout;

import java.util.List;

/**
 * desc   : 选择科室Fragment
 */
public class DepartmentSelectDialogFragment extends BaseDialogFragment implements DepartmentDetailContract.View, StateLinearLayout.onErrorRefreshListener {

    /**
     * Argument keys shared by newInstance and initView; both sides must use the same key for each
     * value.
     */
    private static final String KEY_PATIENT_FLOW = "patient_flow";
    private static final String KEY_PATIENT_LINK_FLOW = "patient_link_flow";
    private static final String KEY_PATIENT_LINK_NAME = "patient_link_name";
    private static final String KEY_SELECTED_DEPT_FLOW = "selected_dept_flow";

    @BindView(R.id.rv_department_select)
    RecyclerView mRvDepartmentSelect;

    @BindView(R.id.sll)
    StateLinearLayout mSll;

    private DepartmentSelectDataAdapter mDepartmentSelectDataAdapter;
    private DepartmentDetailPresenter mDepartmentDetailPresenter;

    private String mPatientFlow;
    private String mPatientLinkFlow;
    private String mPatientLinkName;
    private String mSelectedDeptFlow;

    /**
     * @param selectedDeptFlow 列表中默认选中的科室flow
     * @return {@link DepartmentSelectDialogFragment}
     */
    public static DepartmentSelectDialogFragment newInstance(String patientFlow, String patientLinkFlow,
                                                    String selectedDeptFlow) {
        // Only the three given strings go in the arguments; selectedDeptFlow chooses which row
        // starts selected.
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PATIENT_FLOW, patientFlow);
        bundle.putString(KEY_PATIENT_LINK_FLOW, patientLinkFlow);
        bundle.putString(KEY_SELECTED_DEPT_FLOW, selectedDeptFlow);
        DepartmentSelectDialogFragment fragment = new DepartmentSelectDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_department_select_dialog;
    }

    @Override
    public void initView(Bundle bundle) {
        // Cached so the retry in onErrorRefresh can repeat the request with the same flows.
        mPatientFlow = bundle.getString(KEY_PATIENT_FLOW);
        mPatientLinkFlow = bundle.getString(KEY_PATIENT_LINK_FLOW);
        mPatientLinkName = bundle.getString(KEY_PATIENT_LINK_NAME);
        mSelectedDeptFlow = bundle.getString(KEY_SELECTED_DEPT_FLOW);

        // The adapter exists before initData runs, so availableDeptListSuccess can always fill it.
        mDepartmentSelectDataAdapter = new DepartmentSelectDataAdapter(getContext());

        mRvDepartmentSelect.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvDepartmentSelect.setAdapter(mDepartmentSelectDataAdapter);
    }

    @Override
    public void initData() {
        // Created here and not in initView, so onErrorRefresh relies on initData having run first.
        mDepartmentDetailPresenter = new DepartmentDetailPresenter(this);
        mDepartmentDetailPresenter.availableDeptList(mPatientFlow, mPatientLinkFlow);
    }

    @Override
    public void availableDeptListSuccess(DeptListEntity entity) {
        // The list must be non-null because size() is called on it below.
        List<Department> dataList = entity.getDeptList();
        mDepartmentSelectDataAdapter.setDataList(dataList);

        // setDataList runs first so the position refers to the loaded rows; for example, a match
        // at index 3 selects row 3 and scrolls there. Only the first match is taken, and without
        // one the adapter's default selection stays.
        for (int i = 0; i < dataList.size(); i++) {
            if (StringUtils.equals(mSelectedDeptFlow, dataList.get(i).getDeptFlow())) {
                mDepartmentSelectDataAdapter.setSelectedPosition(i);
                mRvDepartmentSelect.scrollToPosition(i);
                break;
            }
        }
    }

    @Override
    protected void initListener() {
        // Lets the error page's refresh action reach onErrorRefresh.
        mSll.setonErrorRefreshListener(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return super.isRegisterEventBus();
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
    }

    @Override
    public void onErrorRefresh() {
        /**
         * 重试
         */
        mDepartmentDetailPresenter.availableDeptList(mPatientFlow, mPatientLinkFlow);
    }

    /**
     * The remaining View callbacks forward the presenter's requests to the dialog's toast and
     * loading helpers and to the StateLinearLayout's pages.
     */
    @Override
    public void toast(String content) {
        showToast(content);
    }

    @Override
    public void showProgress(String content) {
        showLoadingDialog(content);
    }

    @Override
    public void dismissProgress() {
        hideLoadingDialog();
    }

    @Override
    public void showSucessPage() {
        mSll.showSuccess();
    }

    @Override
    public void showLoadingPage() {
        mSll.showLoading();
    }

    @Override
    public void showEmptyPage() {
        mSll.showEmpty();
    }

    @Override
    public void showErrorPage() {
        mSll.showError();
    }

    @Override
    public void showNetWorkErrorPage() {
        mSll.showNoNetwork();
    }

    /**
     * Close dismisses without an event. Confirm posts only when an item is selected, but dismisses
     * in both cases.
     */
    @OnClick({R.id.iv_close, R.id.btn_confirm_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                /**
                 * 关闭dialog
                 */
                dismiss();
                break;

            case R.id.btn_confirm_select:
                /**
                 * 确认选中,并发出事件
                 */
                if (mDepartmentSelectDataAdapter.getSelectItem() != null) {
                    // Receivers tell this event apart by the code 65303; the payload is the
                    // selected Department item.
                    EventBusUtils.sendEvent(new BaseEvent<>(65303, mDepartmentSelectDataAdapter.getSelectItem()));
                }
                dismiss();
                break;

            default:
                break;
        }
    }
}
