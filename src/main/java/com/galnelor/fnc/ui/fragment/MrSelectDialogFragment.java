/*
 * Shows a dialog listing a patient's medical records so the user can open one, pick one to send
 * back by event, or start adding a new one. The four arguments from newInstance are read in
 * initView, then initData asks an MrPresenter for the list and the presenter calls
 * getMrListSuccess, which fills the adapter and preselects the record whose flow matches the one
 * passed in. Tapping a row opens a detail or upload screen depending on audit status; the confirm
 * button posts the adapter's selected record with event code 65314; every action button closes the
 * dialog.
 */
package com.galnelor.fnc.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.MrSelectDataAdapter;
import com.galnelor.fnc.base.BaseDialogFragment;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.entity.request.MrListParam;
import com.galnelor.fnc.entity.response.Hospital;
import com.galnelor.fnc.entity.response.Mr;
import com.galnelor.fnc.entity.response.PatientInfoEntity;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.interfaces.contract.MrContract;
import com.galnelor.fnc.presenter.MrPresenter;
import com.galnelor.fnc.ui.my.UpLoadMrActivity;
import com.galnelor.fnc.ui.my.UploadMrDetailActivity;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.StateLinearLayout;

import java.util.List;

public class MrSelectDialogFragment extends BaseDialogFragment implements MrContract.View {
    private static final String TAG = "TAGMrSelectFragment";
    /**
     * Argument keys written by newInstance and read back in initView; both sides must use the same
     * constants.
     */
    private static final String KEY_PATIENT_FLOW = "patient_flow";
    private static final String KEY_PATIENT_LINK_FLOW = "patient_link_flow";
    private static final String KEY_PATIENT_LINK_NAME = "patient_link_name";
    private static final String KEY_SELECTED_MR_FLOW = "mr_flow";
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.rv_mr_select)
    RecyclerView mRvMrSelect;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.btn_confirm_select)
    Button mBtnConfirmSelect;
    @BindView(R.id.sll)
    StateLinearLayout mSll;

    private String mPatientFlow;
    private String mPatientLinkFlow;
    /** 就诊人姓名*/
    private String mPatientLinkName;
    private MrSelectDataAdapter mMrSelectDataAdapter;
    private MrPresenter mMrPresenter;
    /**
     * The same list is handed to the adapter, so a row position from the adapter indexes it
     * directly; it stays null until the first list arrives.
     */
    private List<Mr> mMrList;

    /**
     * Record flow to preselect once the list loads; if no record matches, nothing is preselected.
     */
    private String mSelectedMrFlow;

    /**
     * Arguments travel in a Bundle so they survive the system recreating the fragment.
     */
    public static MrSelectDialogFragment newInstance(String patientFlow, String patientLinkFlow,
                                                     String patientLinkName, String mrFlow) {
        Bundle args = new Bundle();
        args.putString(KEY_PATIENT_FLOW, patientFlow);
        args.putString(KEY_PATIENT_LINK_FLOW, patientLinkFlow);
        args.putString(KEY_PATIENT_LINK_NAME, patientLinkName);
        args.putString(KEY_SELECTED_MR_FLOW, mrFlow);

        MrSelectDialogFragment fragment = new MrSelectDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mr_select_dialog;
    }

    @Override
    public void initView(Bundle bundle) {
        // Any key missing from the bundle reads back as null.
        mPatientFlow = bundle.getString(KEY_PATIENT_FLOW);
        mPatientLinkFlow = bundle.getString(KEY_PATIENT_LINK_FLOW);
        mPatientLinkName = bundle.getString(KEY_PATIENT_LINK_NAME);
        mSelectedMrFlow = bundle.getString(KEY_SELECTED_MR_FLOW);

        mMrSelectDataAdapter = new MrSelectDataAdapter(getContext());
        mRvMrSelect.setAdapter(mMrSelectDataAdapter);
        mRvMrSelect.setLayoutManager(new LinearLayoutManager(getContext()));

        // Row taps navigate straight away instead of changing the selection: a record whose audit
        // status is "Audited" opens the detail screen, any other status opens the upload screen
        // for that record, and the dialog then dismisses.
        mMrSelectDataAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int id) {
                // Indexing mMrList by the adapter position relies on the adapter showing the list
                // in the order it was given.
                Mr item = mMrList.get(position);
                LogUtils.d(TAG, "onItemClick: " + item.getAuditStatusId() + " " + item.getPatientName());
                if ("Audited".equals(item.getAuditStatusId())) {
                    UploadMrDetailActivity.start(MrSelectDialogFragment.this.getActivity(), false, item);
                } else {
                    UpLoadMrActivity.start(MrSelectDialogFragment.this.getActivity(), false, item);
                }
                MrSelectDialogFragment.this.dismiss();
            }
        });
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
    public void initData() {
        // Created here and detached in onDestroy.
        mMrPresenter = new MrPresenter(this);

        MrListParam param = new MrListParam();
        param.setPatientFlow(mPatientFlow);
        param.setPatientLinkFlow(mPatientLinkFlow);
        param.setOpCode("Offline");
        // Page 0 with size 100 fetches a single page, so at most the first 100 records reach the
        // list; no further pages are requested here.
        param.setPageIndex(0);
        param.setPageSize(100);

        mMrPresenter.getMrList(param);
    }

    @OnClick({R.id.tv_add, R.id.btn_confirm_select, R.id.iv_close})
    public void onViewClicked(View view) {
        // tv_add closes the dialog and opens the upload screen for the current linked patient;
        // confirm posts only when the adapter reports a selection, so confirming with nothing
        // selected just closes the dialog; close only dismisses.
        switch (view.getId()) {
            case R.id.tv_add:
                dismiss();
                UpLoadMrActivity.start(getActivity(), mPatientLinkFlow, mPatientLinkName, false);
                break;
            case R.id.btn_confirm_select:
                Mr selectItem = mMrSelectDataAdapter.getSelectItem();
                //EventBus传递选中的病历
                if (selectItem != null) {
                    // Event code 65314 carries the chosen Mr to whatever event bus subscriber
                    // listens for that code.
                    EventBusUtils.sendEvent(new BaseEvent<Mr>(65314, selectItem));
                }
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public void showProgress(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void dismissProgress() {
        hideLoadingDialog();
    }

    /**
     * The contract's upload, hospital list and page state callbacks are left empty, so this dialog
     * shows no loading, empty or error page of its own.
     */
    @Override
    public void uploadMrSuccess(String msg) {

    }

    @Override
    public void getMrListSuccess(PatientInfoEntity patientInfoEntity) {
        // Example: if mSelectedMrFlow matches the record at index 2, the loop selects position 2,
        // scrolls there and stops; with no match the loop ends and no row is selected.
        mMrList = patientInfoEntity.getMrList();
        mMrSelectDataAdapter.setDataList(mMrList);

        //默认选中指定病历
        for (int i = 0; i < mMrList.size(); i++) {
            if (StringUtils.equals(mSelectedMrFlow, mMrList.get(i).getMrFlow())) {
                mMrSelectDataAdapter.setSelectedPosition(i);
                mRvMrSelect.scrollToPosition(i);
                break;
            }
        }
    }

    @Override
    public void getHosAndDocListSuccess(List<Hospital> hospitalList) {

    }

    @Override
    public void showLoadingPage() {

    }

    @Override
    public void showSucessPage() {

    }

    @Override
    public void showNetWorkErrorPage() {

    }

    @Override
    public void showEmptyPage() {

    }

    @Override
    public void showErrorPage() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before initData has created the presenter.
        if (null != mMrPresenter) {
            mMrPresenter.detach();
        }
    }
}
