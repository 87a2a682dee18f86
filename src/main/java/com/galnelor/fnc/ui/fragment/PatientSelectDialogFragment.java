/*
 * Shows a dialog listing the patient links for one patient flow, lets the user pick one, and
 * reports the choice. initData asks PatientLinkPresenter for the list. The presenter answers
 * through the PatientLinkContract.View callbacks, which fill the adapter and switch the
 * StateLinearLayout between its loading, empty, error and success pages. On confirm, the selection
 * is either posted at once as an event with code 65289 or first checked through
 * judgePatientLinkInfo, whose answer decides between posting and opening LinkPatientActivity. An
 * incoming event with the same code closes the dialog.
 */
package com.galnelor.fnc.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.PatientSelectDataAdapter;
import com.galnelor.fnc.base.BaseDialogFragment;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.entity.response.PatientLink;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.interfaces.contract.PatientLinkContract;
import com.galnelor.fnc.presenter.PatientLinkPresenter;
import com.galnelor.fnc.ui.my.LinkPatientActivity;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class PatientSelectDialogFragment extends BaseDialogFragment implements PatientLinkContract.View, StateLinearLayout.onErrorRefreshListener {

    /**
     * Bundle keys written by newInstance and read back in initView; a key changed on one side must
     * be changed on the other.
     */
    private static final String KEY_PATIENT_FLOW = "data";
    private static final String KEY_PATIENT = "patient";
    private static final String KEY_JUDGE_INFO = "judge_info";

    @BindView(R.id.rv_patient_select)
    RecyclerView mRvPatient;
    @BindView(R.id.sll)
    StateLinearLayout mSll;

    private PatientSelectDataAdapter mPatientAdapter;
    private PatientLinkPresenter mPatientLinkPresenter;
    private String mPatientFlow;
    private boolean mIsNeedJudgeInfo;
    /**
     * mPatientLink is the initial or last tapped item; mSelectedPatientLink is what the adapter
     * reports at confirm time, and it is what the later callbacks send.
     */
    private PatientLink mPatientLink;
    private PatientLink mSelectedPatientLink;

    /**
     * Packs the patient flow, the initial selection and the judge flag into the fragment arguments
     * so they are kept when the system recreates the fragment.
     */
    public static PatientSelectDialogFragment newInstance(String patientFlow, PatientLink patientLink, boolean needJudgeInfo) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PATIENT_FLOW, patientFlow);
        bundle.putSerializable(KEY_PATIENT, patientLink);
        bundle.putBoolean(KEY_JUDGE_INFO, needJudgeInfo);

        PatientSelectDialogFragment selectDialogFragment = new PatientSelectDialogFragment();
        selectDialogFragment.setArguments(bundle);
        return selectDialogFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_patientselect;
    }

    /**
     * Reads the three values under the keys newInstance writes, then wires the list. The adapter
     * starts empty until the presenter delivers data.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mPatientFlow = savedInstanceState.getString(KEY_PATIENT_FLOW);
        mPatientLink = (PatientLink) savedInstanceState.getSerializable(KEY_PATIENT);
        mIsNeedJudgeInfo = savedInstanceState.getBoolean(KEY_JUDGE_INFO);
        mPatientAdapter = new PatientSelectDataAdapter(getActivity());
        mRvPatient.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvPatient.setHasFixedSize(true);
        mRvPatient.setAdapter(mPatientAdapter);
        mPatientAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, int viewType) {
                // A tap only moves the highlight and updates mPatientLink; nothing is sent until
                // the confirm button is pressed.
                mPatientLink = mPatientAdapter.getDataList().get(position);
                mPatientAdapter.selectItem(mPatientLink);
            }
        });
    }

    @Override
    public void initData() {
        mPatientLinkPresenter = new PatientLinkPresenter(this);
        // The presenter reports back through getPatientLinkListSuccess and the show*Page
        // callbacks.
        mPatientLinkPresenter.getPatientLinkList(mPatientFlow);
    }


    /**
     * One handler for the three clickable views, routed by view id.
     */
    @OnClick({R.id.iv_close, R.id.tv_add, R.id.btn_confirm_select})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_add:
                // Opens LinkPatientActivity with argument 1 and closes this dialog.
                LinkPatientActivity.start(getActivity(), 1);
                dismiss();
                break;
            case R.id.btn_confirm_select:
                mSelectedPatientLink = mPatientAdapter.getSelectPatient();
                if (mSelectedPatientLink == null) {
                    showToast("\u8bf7\u9009\u62e9\u5c31\u8bca\u4eba");
                    // The early return must still call onClickEventExit so the instrumentation
                    // enter and exit calls stay paired.
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // With the judge flag set, confirming does not close the dialog;
                // judgePatientLinkInfoSuccess decides what happens next.
                if (mIsNeedJudgeInfo) {
                    //判断就诊人信息是否建档
                    mPatientLinkPresenter.judgePatientLinkInfo(mPatientFlow, mSelectedPatientLink.getPatientLinkFlow());
                } else {
                    EventBusUtils.sendEvent(new BaseEvent<>(65289,
                            mSelectedPatientLink));
                    dismiss();
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void getPatientLinkListSuccess(List<PatientLink> patientLinkList) {
        mPatientAdapter.setDataList(patientLinkList);
        // Re-applies the initial or last tapped patient after the list is replaced, so a reload
        // after a retry keeps the highlight.
        mPatientAdapter.selectItem(mPatientLink);
    }

    @Override
    public void delPatientLinkSuccess() {

    }

    @Override
    public void judgePatientLinkInfoSuccess(boolean isExist) {
        if (isExist) {
            EventBusUtils.sendEvent(new BaseEvent<>(65289,
                    mSelectedPatientLink));
            dismiss();
        } else {
            // When isExist is false, LinkPatientActivity is opened with argument 2 and the
            // selected link, and this dialog stays open.
            LinkPatientActivity.start(mContext, 2,
                    mSelectedPatientLink);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Closes on any event with code 65289, the same code this dialog posts on confirmation; events
     * arrive here because isRegisterEventBus returns true.
     */
    @Override
    protected void receiveEvent(BaseEvent baseEvent) {
        if (baseEvent.getCode() == 65289) {
            dismiss();
        }
    }

    @Override
    protected void initListener() {
        mSll.setonErrorRefreshListener(this);
    }

    /**
     * Retry from the error page repeats the first list request with the same flow.
     */
    @Override
    public void onErrorRefresh() {
        mPatientLinkPresenter.getPatientLinkList(mPatientFlow);
    }

    /**
     * These contract callbacks do nothing in this dialog, so toasts, refresh completion and
     * progress reported by the presenter are not shown.
     */
    @Override
    public void toast(String text) {

    }

    @Override
    public void refreshComplete() {

    }

    @Override
    public void showProgress(String progressText) {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void savePatientLinkSuccess(PatientLink patientLink) {

    }

    /**
     * Each page callback maps directly onto one StateLinearLayout state, as chosen by the
     * presenter.
     */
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
}
