/*
 * Runs a five-page wizard that collects a patient's consultation details and submits them as a new
 * question. initData reads the patient, doctor and link ids and asks the presenter for pre-info
 * defaults. getQuestionPreInfoSuccess then builds the pages and hands them to the pager. Each Next
 * click checks the current page, copies its answers into the shared mCreateQuestionParam, and
 * either moves one page on or, on the last page, submits. createQuestionSuccess opens either the
 * payment screen or the question detail screen, posts an event and closes this screen.
 */
package com.galnelor.fnc.ui.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.PreInfoFragmentAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.entity.event.PayResultEvent;
import com.galnelor.fnc.entity.request.CreateQuestionParam;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.entity.response.QuestionDetailRespEntity;
import com.galnelor.fnc.entity.response.QuestionInfo;
import com.galnelor.fnc.entity.response.QuestionListRespEntity;
import com.galnelor.fnc.entity.response.QuestionPreInfoRespEntity;
import com.galnelor.fnc.interfaces.contract.QuestionContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.QuestionPresenter;
import com.galnelor.fnc.ui.pay.PayActivity;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.BannerViewPager;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

public class QuestionInfoActivity extends BaseMvpActivity<QuestionPresenter> implements QuestionContract.View,
        StateLinearLayout.onErrorRefreshListener {

    private static final String TAG = "TAG" + QuestionInfoActivity.class.getSimpleName();
    /**
     * Extra keys shared by start() and initData, so the ids written into the Intent are read back
     * under the same names.
     */
    private static final String KEY_DOCTOR_FLOW = "doctorFlow";
    private static final String KEY_PATIENT_LINK_FLOW = "patientLinkFlow";

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.vp_pre_info)
    BannerViewPager mVpPreInfo;
    @BindView(R.id.btn_previous)
    Button mBtnPrevious;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.tv_current_step)
    TextView mTvCurrentStep;
    @BindView(R.id.pb)
    ProgressBar mProgressBar;
    @BindView(R.id.sll)
    StateLinearLayout mSll;

    private String mPatientFlow;
    private String mDoctorFlow;
    private String mPatientLinkFlow;
    /**
     * Gathers answers page by page as Next is pressed and is sent whole by createQuestion;
     * initData creates it with the three ids already set.
     */
    private CreateQuestionParam mCreateQuestionParam;

    /**
     * Stays null until the pre-info reply arrives, and the page-change listener and the Next
     * handler both index into it. Its order fixes the page order: symptom, duration, past medical,
     * allergy, detail.
     */
    private List<Fragment> mFragmentList;

    /**
     * A doctorFlow or patientLinkFlow passed as null is stored as is; getStringExtra then returns
     * null for it in initData.
     */
    public static void start(Context context, String doctorFlow, String patientLinkFlow) {
        Intent intent = new Intent(context, QuestionInfoActivity.class);
        intent.putExtra(KEY_DOCTOR_FLOW, doctorFlow);
        intent.putExtra(KEY_PATIENT_LINK_FLOW, patientLinkFlow);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_info;
    }

    @Override
    public QuestionPresenter initPresenter() {
        return new QuestionPresenter(this);
    }

    @Override
    public void initView() {
        mTvTitle.setText("图文咨询");
        // Matches 10 progress units per page over five pages, so the last page, index 4, gives (4
        // + 1) * 10 = 50, a full bar.
        mProgressBar.setMax(50);
    }

    @Override
    public void initData() {
        super.initData();
        // The patient id comes from the stored account, not from the Intent.
        mPatientFlow = AccountManager.getInstance().getPatientFlow(this);

        Intent intent = getIntent();
        mDoctorFlow = intent.getStringExtra(KEY_DOCTOR_FLOW);
        mPatientLinkFlow = intent.getStringExtra(KEY_PATIENT_LINK_FLOW);

        // The reply goes to getQuestionPreInfoSuccess, which is where the pages are built.
        mPresenter.getQuestionPreInfo(mPatientFlow, mPatientLinkFlow);

        mCreateQuestionParam = new CreateQuestionParam();
        // An empty PreInfo is attached up front so that each page's values can be set through
        // getOutPreInfos() without a null check.
        mCreateQuestionParam.setOutPreInfos(new CreateQuestionParam.PreInfo());
        mCreateQuestionParam.setPatientFlow(mPatientFlow);
        mCreateQuestionParam.setDoctorFlow(mDoctorFlow);
        mCreateQuestionParam.setPatientLinkFlow(mPatientLinkFlow);
    }

    @Override
    public void initListener() {
        mVpPreInfo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Progress follows the page index: on the third page, position 2, the bar shows (2
                // + 1) * 10 = 30 of 50.
                mProgressBar.setProgress((position + 1) * 10 + (int) positionOffset * 10);
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                Log.d(TAG, "onPageSelected: " + position);
                mTvCurrentStep.setText(String.valueOf(position + 1));
                // On the last index the button shows the submit label, matching the Next handler,
                // which submits instead of paging on that index.
                mBtnNext.setText(position == mFragmentList.size() - 1 ? "提交" : "下一步");
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mSll.setonErrorRefreshListener(this);
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        // Only event code 65312 whose data has result 1 closes the screen; the data is cast to
        // PayResultEvent without a type check.
        if (event.getCode() == 65312
                && ((PayResultEvent) event.getData()).getResult() == 1) {
            finish();
        }
    }

    @OnClick({R.id.ibtn_left, R.id.btn_previous, R.id.btn_next})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;

            case R.id.btn_previous:
                // On the first page Previous leaves the screen rather than asking for index -1.
                if (mVpPreInfo.getCurrentItem() == 0) {
                    finish();
                } else {
                    mVpPreInfo.setCurrentItem(mVpPreInfo.getCurrentItem() - 1, true);
                }
                break;

            case R.id.btn_next:
                // Reads the page now shown, checks and stores its answers, then decides whether to
                // move on or submit.
                int currentItem = mVpPreInfo.getCurrentItem();
                Fragment fragment = mFragmentList.get(currentItem);
                LogUtils.d(TAG, "onClicked: Fragment " + fragment);
                if (fragment instanceof SymptomFragment) {
                    List<String> symptomList = ((SymptomFragment) fragment).getSymptomList();
                    for (String s : symptomList) {
                        LogUtils.d(TAG, "onClicked: symptomList " + s);
                    }
                    // An early return keeps the user on this page and leaves the param unchanged,
                    // so symptoms, duration and the description must be filled before moving on.
                    if (CollectionUtils.isEmpty(symptomList)){
                        toast("请填写症状");
                        return;
                    }
                    mCreateQuestionParam.getOutPreInfos().setSymptom(symptomList);
                } else if (fragment instanceof DurationInfoFragment) {
                    String duration = ((DurationInfoFragment) fragment).getSelectedDuration();
                    LogUtils.d(TAG, "onClicked: duration " + duration);
                    if (StringUtils.isEmpty(duration)){
                        toast("请选择患病时间");
                        return;
                    }
                    mCreateQuestionParam.getOutPreInfos().setDuration(duration);
                } else if (fragment instanceof PastMedicalFragment) {
                    // Past medical history and allergy pages have no check and are stored even
                    // when empty.
                    List<String> pastMedicalHistory = ((PastMedicalFragment) fragment).getPastMedicalList();
                    mCreateQuestionParam.getOutPreInfos().setPastMedicalHistory(pastMedicalHistory);
                } else if (fragment instanceof AllergicHistoryFragment) {
                    // The allergy entries are flattened into one string, for example ["a", "b"]
                    // becomes "a,b".
                    String allergicHistory = TextUtils.join(",", ((AllergicHistoryFragment) fragment).getAllergicHistory());
                    mCreateQuestionParam.getOutPreInfos().setAllergicHistory(allergicHistory);
                } else if (fragment instanceof DiseaseDetailFragment) {
                    DiseaseDetailFragment diseaseDetailFragment = (DiseaseDetailFragment) fragment;
                    String diseaseDescription = diseaseDetailFragment.getDiseaseDescription();
                    if (StringUtils.isEmpty(diseaseDescription)){
                        toast("请输入病情描述");
                        return;
                    }
                    // The description and image names go on the question itself, while drug use
                    // goes into the pre-info block with the other answers.
                    mCreateQuestionParam.setQuestionContent(diseaseDescription);
                    String drugUse = diseaseDetailFragment.getDrugUse();
                    mCreateQuestionParam.getOutPreInfos().setDrugUse(drugUse);
                    List<String> imgNameList = diseaseDetailFragment.getImgNameList();
                    mCreateQuestionParam.setImgNames(imgNameList);
                }
                // Submitting disables Next so repeated taps can't send the question twice;
                // createQuestionFinish turns it back on.
                if (currentItem == mFragmentList.size() - 1) {
                    mBtnNext.setEnabled(false);
                    mPresenter.createQuestion(mCreateQuestionParam);
                } else {
                    mVpPreInfo.setCurrentItem(mVpPreInfo.getCurrentItem() + 1, true);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void submitQuestionConSuccess() {

    }

    @Override
    public void createQuestionSuccess(QuestionInfo questionInfo) {
        // Only a needPay value of exactly "Y" leads to payment; any other value, including null,
        // opens the question detail screen.
        if (StringUtils.equals(questionInfo.getNeedPay(), "Y")){
            PayActivity.launchForQuestion(this, questionInfo.getPayPrice(),
                    questionInfo.getQuestionFlow(), 0,
                    questionInfo.getPayTip(), "questionCreate");
        }else {
            QuestionDetailActivity.start(this, questionInfo.getQuestionFlow());
        }
        // Event 1044534 is posted on both branches, just before this screen closes.
        EventBusUtils.sendEvent(new BaseEvent<>(1044534));
        finish();
    }

    @Override
    public void createQuestionFinish() {
        // Re-enables Next after a submit attempt ends, so the user can try again after a failure.
        mBtnNext.setEnabled(true);
    }

    @Override
    public void getQuestionListSuccess(QuestionListRespEntity result, int flag) {

    }

    @Override
    public void getQuestionPreInfoSuccess(QuestionPreInfoRespEntity result) {
        LogUtils.d(TAG, "getQuestionPreInfoSuccess: ");
        // A fresh list and adapter are built on each reply. The duration, past medical and allergy
        // pages get the server's pre-info values, and the symptom and detail pages start blank.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(SymptomFragment.newInstance());
        mFragmentList.add(DurationInfoFragment.newInstance(result.getPreInfos().getDuration()));
        mFragmentList.add(PastMedicalFragment.newInstance(result.getPreInfos().getPastMedicalHistory()));
        mFragmentList.add(AllergicHistoryFragment.newInstance(result.getPreInfos().getAllergicHistory()));
        mFragmentList.add(DiseaseDetailFragment.newInstance());

        PreInfoFragmentAdapter pagerAdapter = new PreInfoFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        mVpPreInfo.setScrollable(false);
        mVpPreInfo.setAdapter(pagerAdapter);
        // Always opens on the first page, so the step counter and progress start from step one.
        mVpPreInfo.setCurrentItem(0);
    }

    @Override
    public void getQuestionDetailSuccess(QuestionDetailRespEntity result) {

    }

    @Override
    public void getDoctorListSuccess(List<Doctor> list) {

    }

    @Override
    public void saveIsShowDailySuccess() {

    }

    /**
     * These four state-page overrides only call the base class.
     */
    @Override
    public void showLoadingPage() {
        super.showLoadingPage();
    }

    @Override
    public void showErrorPage() {
        super.showErrorPage();
    }

    @Override
    public void showEmptyPage() {
        super.showEmptyPage();
    }

    @Override
    public void showNetWorkErrorPage() {
        super.showNetWorkErrorPage();
    }

    @Override
    public void requestDataFinish() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true subscribes this screen to the event bus, which is how receiveEvent gets
        // the payment result.
        return true;
    }

    @Override
    public void onErrorRefresh() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that setup done in the base class is timed too;
        // the other lifecycle overrides below wrap their super calls the same way.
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
