/*
 * Shows one online follow-up visit: the question flow passed in by start() and the patient flow
 * from AccountManager are sent to the presenter, and getVisitDetailSuccess fills the screen with
 * the doctor, patient, price, status, advice and recipe list. The server's Y flags decide which
 * action buttons appear. Clicks open the doctor, chat, medicine list or payment screens, or
 * confirm the recipe through the presenter. A confirm success, the error-refresh callback and some
 * event-bus events all call requestData, so every change is shown by loading the whole detail
 * again. StateLinearLayout switches between loading, empty, error, no-network and content views.
 */
package com.galnelor.fnc.ui.onlinevisit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.InquiryRecipeAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.entity.event.PayResultEvent;
import com.galnelor.fnc.entity.request.ConfirmVisitRecipeReqParam;
import com.galnelor.fnc.entity.response.Question;
import com.galnelor.fnc.entity.response.QuestionInfo;
import com.galnelor.fnc.entity.response.VisitAdvice;
import com.galnelor.fnc.entity.response.VisitAdviceRecipe;
import com.galnelor.fnc.entity.response.VisitChatDetailRespEntity;
import com.galnelor.fnc.entity.response.VisitChatMsg;
import com.galnelor.fnc.entity.response.VisitDetailRespEntity;
import com.galnelor.fnc.entity.response.VisitRecipeListRespEntity;
import com.galnelor.fnc.interfaces.contract.OnlineVisitContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.OnlineVisitPresenter;
import com.galnelor.fnc.ui.doctor.DoctorDetailActivity;
import com.galnelor.fnc.ui.pay.PayActivity;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

public class OnlineVisitDetailActivity extends BaseMvpActivity<OnlineVisitPresenter> implements OnlineVisitContract.View, StateLinearLayout.onErrorRefreshListener {

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Question from the most recent detail response, null until the first load succeeds; the click
     * handler reads its user flow, register flow and price from it.
     */
    private Question mQuestion;

    @BindView(R.id.tv_id)
    TextView mTvId;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_doctor_name)
    TextView mTvDoctorName;
    @BindView(R.id.tv_doctor_hospital)
    TextView mTvDoctorHospital;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_patient_info)
    TextView mTvPatientInfo;
    @BindView(R.id.tv_yz)
    TextView mTvYz;
    @BindView(R.id.tv_zs)
    TextView mTvZs;
    @BindView(R.id.rv_recipe_list)
    RecyclerView mRvRecipeList;
    @BindView(R.id.tv_chat_detail)
    TextView mTvChatDetail;
    @BindView(R.id.tv_buy_med)
    TextView mTvBuyMed;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.sll)
    StateLinearLayout mSll;
    @BindView(R.id.ll_recipe_detail)
    LinearLayout mLlRecipeDetail;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.tv_confirm_recipe)
    TextView mTvConfirmRecipe;

    /**
     * Intent extra key that start() writes and initData reads; the two must match or mQuestionFlow
     * ends up null.
     */
    private static final String KEY_QUESTION_FLOW = "questionFlow";
    /**
     * Identifies the visit; read once from the launching intent and reused for every reload, the
     * chat screen, payment and recipe confirmation.
     */
    private String mQuestionFlow;
    /**
     * Read from AccountManager in initData and sent with every detail request and recipe
     * confirmation.
     */
    private String mPatientFlow;

    /**
     * Set only when a loaded visit is not paid, and passed to PayActivity when the pay button is
     * clicked.
     */
    private String mPayTip;

    @Override
    public OnlineVisitPresenter initPresenter() {
        return new OnlineVisitPresenter(this);
    }

    @Override
    public void initView() {
        mTvTitle.setText("复诊详情");
        // Recipe rows are laid out in a single vertical list; the adapter is set later, once the
        // visit has recipes.
        mRvRecipeList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // Both flows must be set before requestData runs, because requestData passes them straight
        // to the presenter.
        mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
        mQuestionFlow = intent.getStringExtra(KEY_QUESTION_FLOW);
        requestData();
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_visit_detail;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        // Events arrive through the event bus turned on by isRegisterEventBus; codes not listed
        // here are ignored.
        switch (event.getCode()) {
            // 从支付界面返回事件
            case 65312:
                // For this code the event data is expected to be a PayResultEvent; a result of 1
                // closes this screen, and any other result leaves it open unchanged.
                PayResultEvent resultEvent = (PayResultEvent) event.getData();
                if (resultEvent.getResult() == 1) {
                    finish();
                }
                break;

            // This code and 1044535 both reload the detail, so the screen shows the latest server
            // state after those events.
            case 65313:
                requestData();
                break;

            case 1044535:
                requestData();
                break;
        }
    }

    /**
     * Shows the loading state first, then asks the presenter for the detail; the screen is filled
     * later in getVisitDetailSuccess.
     */
    public void requestData() {
        showLoadingPage();
        mPresenter.getVisitDetail(mPatientFlow, mQuestionFlow);
    }

    /**
     * This and the other empty contract callbacks below do nothing on this screen; only
     * confirmAdviceRecipeSuccess and getVisitDetailSuccess act.
     */
    @Override
    public void requestDataComplete() {

    }

    @Override
    public void getVisitChatDetailSuccess(VisitChatDetailRespEntity entity, int goEndFlag) {

    }

    @Override
    public void getAdviceMedListSuccess(VisitRecipeListRespEntity entity) {

    }

    @Override
    public void visitRecipeListSuccess(List<VisitAdviceRecipe> list) {

    }

    @Override
    public void saveIsShowDailySuccess() {

    }

    @Override
    public void submitVisitConSuccess(VisitChatMsg msg) {

    }

    @Override
    public void confirmAdviceRecipeSuccess(VisitChatMsg msg) {
        // Reloads the detail after confirming, so the recipe section and the button flags match
        // the server again.
        requestData();
    }

    @Override
    public void createVisitSuccess(QuestionInfo entity) {

    }

    @Override
    public void createVisitFinish() {

    }

    /**
     * Builds the whole screen from one response and replaces mQuestion. Where a server flag equals
     * "Y" the button is shown, otherwise it is hidden; the paid and unpaid branches decide the
     * status text and whether the recipe list or the hint is visible.
     */
    @Override
    public void getVisitDetailSuccess(VisitDetailRespEntity entity) {
        Question question = entity.getQuestion();
        mQuestion = question;
        VisitAdvice visitAdvice = entity.getAdvice();
        mTvId.setText("就诊号: " + question.getQuestionDateTime());
        // An empty price shows "免费"; a price of "30" shows "30元".
        mTvPrice.setText(StringUtils.isEmpty(question.getPrice()) ?
                "免费" : question.getPrice() + "元");
        ImageLoadUtils.loadRoundImage(this, question.getUserHeadImg(), mIvAvatar,
                R.mipmap.img_doctor);
        mTvDoctorName.setText(question.getUserName() + " (" +  question.getTitleName()+ ")");
        mTvDoctorHospital.setText(question.getHosName());
        mTvDate.setText(question.getQuestionDate() + " " + question.getQuestionTime());
        mTvPatientInfo.setText("就诊人: " + question.getPatientLinkName() + " (" +
                question.getLinkTypeName() + ")");
        mTvYz.setText("医嘱: " + StringUtils.strSafe(visitAdvice.getYz()));
        mTvZs.setText("主诉：" + StringUtils.strSafe(visitAdvice.getZs()));
        // Paid visits show the visit status, coloured primary only while the status id is "Doing".
        // Unpaid visits show the payment status in primary colour, hide the recipe section and
        // keep the pay tip.
        if (StringUtils.equals(question.getPayStatusId(), "Payed")) { // 已支付
            mTvStatus.setText(question.getQuestionShowStatusName());
            if (StringUtils.equals(question.getQuestionStatusId(), "Doing")) {
                mTvStatus.setTextColor(ResUtils.getColor(R.color.colorPrimary));
            } else {
                mTvStatus.setTextColor(ResUtils.getColor(R.color.color_mid_font));
            }
            List<VisitAdviceRecipe> list = visitAdvice.getAdviceRecipeList();
            // With no recipes only the hint is visible. Otherwise a new adapter is created on
            // every load, so reloads replace the list rather than add to it.
            if (CollectionUtils.isEmpty(list)) {
                mTvHint.setVisibility(View.VISIBLE);
                mLlRecipeDetail.setVisibility(View.GONE);
            } else {
                mTvHint.setVisibility(View.GONE);
                mLlRecipeDetail.setVisibility(View.VISIBLE);
                InquiryRecipeAdapter adapter = new InquiryRecipeAdapter(this, true);
                mRvRecipeList.setAdapter(adapter);
                adapter.setDataList(list);
            }
        } else {
            mTvStatus.setText(question.getPayStatusName());
            mTvStatus.setTextColor(ResUtils.getColor(R.color.colorPrimary));
            mLlRecipeDetail.setVisibility(View.GONE);
            mTvHint.setVisibility(View.VISIBLE);
            mPayTip = entity.getPayTip();
        }
        // A non-empty remind string replaces the hint text and is rendered as HTML; if it is
        // empty, the hint keeps its earlier text.
        if (StringUtils.isNotEmpty(entity.getRemind())) {
            mTvHint.setText(Html.fromHtml(entity.getRemind()));
        }
        mTvChatDetail.setVisibility(StringUtils.equals(entity.getIsShowGoChatDetail(), "Y") ?
                View.VISIBLE : View.GONE);
        mTvPay.setVisibility(StringUtils.equals(question.getIsShowPay(), "Y") ?
                View.VISIBLE : View.GONE);
        // The label is built from the raw price on every load, whether or not the button is shown.
        mTvPay.setText("¥" + question.getPrice() + " 去支付");
        mTvConfirmRecipe.setVisibility(StringUtils.equals(visitAdvice.getIsShowConfirmRecipe(), "Y") ?
                View.VISIBLE : View.GONE);
        mTvBuyMed.setVisibility(StringUtils.equals(visitAdvice.getIsShowBuyDrug(), "Y") ?
                View.VISIBLE : View.GONE);
    }

    /**
     * Launcher that puts the visit's question flow into the intent read by initData.
     */
    public static void start(Context context, String questionFlow) {
        Intent intent = new Intent(context, OnlineVisitDetailActivity.class);
        intent.putExtra(KEY_QUESTION_FLOW, questionFlow);
        context.startActivity(intent);
    }

    @OnClick({R.id.ibtn_left, R.id.rl_doctor_info, R.id.tv_chat_detail,
            R.id.tv_buy_med, R.id.tv_pay, R.id.tv_confirm_recipe})

    public void onViewClicked(View view) {
        // The six ids here match the six listeners set up by the view binding.
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.rl_doctor_info:
                // Reads mQuestion, so this action depends on a detail response having loaded.
                DoctorDetailActivity.launch(this, "Doctor", mQuestion.getUserFlow());
                break;
            case R.id.tv_chat_detail:
                OnlineVisitChatActivity.start(this, mQuestionFlow);
                break;
            case R.id.tv_buy_med:  // 快速配药
                MedListActivity.start(this, mQuestion.getRegisterFlow());
                break;
            case R.id.tv_pay:
                // Nothing happens if no detail has loaded yet, because the price comes from the
                // question.
                if (mQuestion == null) return;
                // The pay tip is the one stored by the last unpaid load; the result of payment
                // returns through the event handled in receiveEvent.
                PayActivity.launchForQuestion(this, mQuestion.getPrice(), mQuestionFlow,
                        1, mPayTip, "");
                break;
            case R.id.tv_confirm_recipe:  // 确认处方
                // The outcome returns through confirmAdviceRecipeSuccess, which reloads the
                // screen.
                ConfirmVisitRecipeReqParam param = new ConfirmVisitRecipeReqParam(mPatientFlow,
                        mQuestionFlow, mQuestion.getRegisterFlow());
                mPresenter.confirmAdviceRecipe(param);
                break;
        }
    }

    @Override
    public void onErrorRefresh() {
        requestData();
    }

    @Override
    public void showLoadingPage() {
        super.showLoadingPage();
        mSll.showLoading();
    }

    @Override
    public void showEmptyPage() {
        super.showEmptyPage();
        mSll.showEmpty();
    }

    @Override
    public void showErrorPage() {
        super.showErrorPage();
        mSll.showError();
    }

    @Override
    public void showNetWorkErrorPage() {
        super.showNetWorkErrorPage();
        mSll.showNoNetwork();
    }

    @Override
    public void showSucessPage() {
        super.showSucessPage();
        mSll.showSuccess();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class's creation work falls inside the
        // trace, and it ends after.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded before normal handling; the return value is the base class's.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The restart, resume and start overrides wrap the base call in begin and end
        // instrumentation so its time is measured.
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
        // The stop is recorded first, then the base stop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
