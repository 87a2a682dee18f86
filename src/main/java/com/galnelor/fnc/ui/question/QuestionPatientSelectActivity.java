/*
 * Lets the user pick one linked patient from a two-column grid and then continue, for a given
 * doctor, into either the picture-and-text consultation flow or the online follow-up flow. start
 * puts the doctor flow and type into the intent, and initView reads them back, sets the title and
 * builds the grid. initData asks PatientLinkPresenter for the account's patient link list, and the
 * presenter answers through the contract callbacks: these fill the adapter and switch the
 * StateLinearLayout between loading, error and success. Event-bus events add newly linked patients
 * or close the screen, and the confirm button checks the link through PatientUtils before
 * navigating.
 */
package com.galnelor.fnc.ui.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.GridPatientSelectAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.entity.response.PatientLink;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.interfaces.contract.PatientLinkContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.PatientLinkPresenter;
import com.galnelor.fnc.ui.my.LinkPatientActivity;
import com.galnelor.fnc.ui.onlinevisit.OnlineVisitMrSelectActivity;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.PatientUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.GridDividerItemDecoration;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

/**
 * <pre>
 * desc   : 新增图文问诊
 */
public class QuestionPatientSelectActivity extends BaseMvpActivity<PatientLinkPresenter> implements PatientLinkContract.View, StateLinearLayout.onErrorRefreshListener {

	private static final String TAG = "TAGQuestionInfoActivity";
	public NBSTraceUnit _nbs_trace;
	private GridPatientSelectAdapter mGridPatientSelectAdapter;
	/**
	 * The account's patient flow. It is read in initData and again on error refresh, and it is
	 * used both to load the list and as the first argument to launchIntercept.
	 */
	private String mPatientFlow;
	private static final String KEY_DOCTOR_FLOW = "doctorFlow";
	private static final String KEY_TYPE = "type";
	/**
	 * Only TYPE_QUESTION is ever compared. Any other type, including a missing extra (null), takes
	 * the online-visit title and the online-visit navigation branch.
	 */
	public static final String TYPE_QUESTION = "questionType";
	public static final String TYPE_VISIT = "visitType";
	private String mDoctorFlow;
	private String mType;

	@BindView(R.id.sll)
	StateLinearLayout mSll;
	@BindView(R.id.tv_title)
	TextView mTvTitle;

	/**
	 * The type is not checked here, so callers should pass TYPE_QUESTION or TYPE_VISIT.
	 */
	public static void start(Context context, String doctorFlow, String type) {
		Intent intent = new Intent(context, QuestionPatientSelectActivity.class);
		intent.putExtra(KEY_DOCTOR_FLOW, doctorFlow);
		intent.putExtra(KEY_TYPE, type);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_question_patient_select;
	}

	@BindView(R.id.rv_patient_list)
	RecyclerView mRvPatientList;

	@Override
	public PatientLinkPresenter initPresenter() {
		return new PatientLinkPresenter(this);
	}

	@Override
	public void initView() {
		// The adapter is created in this method, so initListener, which registers on it, depends
		// on initView having run first.
		Intent data = getIntent();
		mDoctorFlow = data.getStringExtra(KEY_DOCTOR_FLOW);
		mType = data.getStringExtra(KEY_TYPE);
		mTvTitle.setText(StringUtils.equals(mType, TYPE_QUESTION) ? "图文咨询" : "在线复诊");
		mGridPatientSelectAdapter = new GridPatientSelectAdapter(this);
		mRvPatientList.setLayoutManager(new GridLayoutManager(this, 2));
		mRvPatientList.setAdapter(mGridPatientSelectAdapter);
		mRvPatientList.addItemDecoration(new GridDividerItemDecoration(this, getResources().getDimensionPixelOffset(R.dimen.px30), true));
	}

	@Override
	public void initData() {
		super.initData();
		// The patient flow comes from AccountManager at this point rather than from the intent, so
		// the list always belongs to the logged-in account.
		mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
		mPresenter.getPatientLinkList(mPatientFlow);
	}

	@Override
	public void initListener() {
		mSll.setonErrorRefreshListener(this);
		// Only flag 1 leads anywhere. Clicks with any other flag are only logged, and any
		// selection they make is tracked inside the adapter.
		mGridPatientSelectAdapter.setmOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position, int flag) {
				Log.d(TAG, "onItemClick: " + position + " " + flag);
				// flag 1: the "add patient" item
				if (flag == 1) {
					LinkPatientActivity.start(QuestionPatientSelectActivity.this, 1);
				}
			}
		});
	}

	@Override
	protected boolean isRegisterEventBus() {
		// Returning true opts this screen into event-bus delivery, which is what makes
		// receiveEvent fire.
		return true;
	}

	@Override
	protected void receiveEvent(BaseEvent event) {
		// Any event code other than the two below is ignored.
		switch (event.getCode()) {
			case 65289:
				//添加就诊人成功 刷新就诊人列表
				PatientLink data = (PatientLink) event.getData();
				if (data != null) {
					// A null payload is skipped. Otherwise the new patient is appended to the grid
					// instead of reloading the whole list.
					mGridPatientSelectAdapter.addItem(data, true);
				}
				break;
			case 1044534:
				finish();
				break;
		}
	}


	@OnClick({R.id.ibtn_left, R.id.btn_confirm_select})
	public void onClicked(View view) {
		switch (view.getId()) {
			case R.id.ibtn_left:
				finish();
				break;
			case R.id.btn_confirm_select:
				// If nothing is selected, the user gets a toast and nothing is launched.
				PatientLink selectedItem = mGridPatientSelectAdapter.getSelectedItem();
				if (selectedItem == null) {
					toast("请选择就诊人！");
					return;
				}
				// The link check runs before any navigation. If the patient is linked, the
				// question flow gets the doctor flow and patient link flow, while the visit flow
				// also gets the patient name. If not, the link dialog is shown instead.
				PatientUtils.launchIntercept(mPatientFlow, selectedItem.getPatientLinkFlow(), (isLinked, link) -> {
					if (isLinked) {
						if (StringUtils.equals(mType, TYPE_QUESTION)) {
							QuestionInfoActivity.start(this, mDoctorFlow, selectedItem.getPatientLinkFlow());
						} else {
							OnlineVisitMrSelectActivity.start(this, mDoctorFlow, selectedItem.getPatientLinkFlow(), selectedItem.getName());
						}
					} else {
						PatientUtils.showLinkPatientDialog(this, link);
					}
				});
				break;
		}
	}

	@Override
	public void getPatientLinkListSuccess(List<PatientLink> patientLinkList) {
		LogUtils.d(TAG, "getPatientLinkListSuccess: " + patientLinkList.size());
		// Replaces the grid contents with the list returned by the presenter.
		mGridPatientSelectAdapter.setDataList(patientLinkList);
	}

	@Override
	public void delPatientLinkSuccess() {

	}

	@Override
	public void savePatientLinkSuccess(PatientLink patientLinkInfo) {

	}

	@Override
	public void judgePatientLinkInfoSuccess(boolean isExit) {

	}

	@Override
	public void refreshComplete() {

	}

	@Override
	public void showEmptyPage() {
	}

	@Override
	public void showNetWorkErrorPage() {
		// Each page-state callback calls the base class first and then mirrors the same state onto
		// the in-layout StateLinearLayout.
		super.showNetWorkErrorPage();
		mSll.showNoNetwork();
	}

	@Override
	public void showErrorPage() {
		super.showErrorPage();
		mSll.showError();
	}

	@Override
	public void showLoadingPage() {
		super.showLoadingPage();
		mSll.showLoading();
	}

	@Override
	public void showSucessPage() {
		super.showSucessPage();
		mSll.showSuccess();
	}

	@Override
	public void onErrorRefresh() {
		// Retries by repeating the initData load: it re-reads the patient flow in case the account
		// changed.
		mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
		mPresenter.getPatientLinkList(mPatientFlow);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate and ends after it, so the whole create step,
		// including initView, is measured.
		NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}
}
