/*
 * Shows the detail of one inquiry record, identified by the register flow passed in the intent. It
 * first resolves the device location, through the map location helper or the plain LocationUtils
 * helper depending on an account switch, and then asks InquiryPresenter for the register detail
 * with the patient flow, register flow and coordinates. getRegisterDetailSuccess fills the doctor
 * header, the diagnosis and advice section and the recommended shop list, and uses "Y" flags on
 * the Register to decide which evaluation and bottom buttons show. Button clicks go to three other
 * presenters, and their callbacks or event-bus events come back through refreshData, which repeats
 * the detail request with the stored coordinates. Three boolean fields move the automatic
 * evaluation dialog to onResume when instance state has already been saved, and let that automatic
 * dialog be triggered at most once per activity instance.
 */
package com.galnelor.fnc.ui.my;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.InquiryCheckAdapter;
import com.galnelor.fnc.adpter.InquiryRecipeAdapter;
import com.galnelor.fnc.adpter.RecommendMedicineShopListAdapter;
import com.galnelor.fnc.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.entity.event.OrderEvent;
import com.galnelor.fnc.entity.request.ChatMsgReqParam;
import com.galnelor.fnc.entity.request.QueueParam;
import com.galnelor.fnc.entity.response.Advice;
import com.galnelor.fnc.entity.response.ContinueRegisterRespEntity;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.entity.response.HistoryChatEntity;
import com.galnelor.fnc.entity.response.MedicineShop;
import com.galnelor.fnc.entity.response.QueueInfo;
import com.galnelor.fnc.entity.response.Register;
import com.galnelor.fnc.entity.response.RegisterDetailEntity;
import com.galnelor.fnc.entity.response.RegisterListEntity;
import com.galnelor.fnc.entity.response.RegistrationInfo;
import com.galnelor.fnc.entity.response.SchInfo;
import com.galnelor.fnc.interfaces.contract.ChatMsgContract;
import com.galnelor.fnc.interfaces.contract.ContinueRegisterContract;
import com.galnelor.fnc.interfaces.contract.InquiryContract;
import com.galnelor.fnc.interfaces.contract.PatientQueueContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.ChatMsgPresenter;
import com.galnelor.fnc.presenter.ContinueRegisterPresenter;
import com.galnelor.fnc.presenter.InquiryPresenter;
import com.galnelor.fnc.presenter.PatientQueuePresenter;
import com.galnelor.fnc.ui.chat.TreatChatActivity;
import com.galnelor.fnc.ui.doctor.DoctorDetailActivity;
import com.galnelor.fnc.ui.fragment.EvaluateDialogFragment;
import com.galnelor.fnc.ui.onlinevisit.MedListActivity;
import com.galnelor.fnc.ui.patient.PatientQueueActivity;
import com.galnelor.fnc.ui.pay.PayActivity;
import com.galnelor.fnc.util.AMapLocationUtils;
import com.galnelor.fnc.util.ActionUtils;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.galnelor.fnc.util.LocationUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.PermissionUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.DividerItemDecoration;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

/**
 * Acts as the view for four presenter contracts and as the map location listener, so presenter
 * results and location results all arrive as callbacks on this activity on top of the lifecycle
 * methods.
 */
public class InquiryRecordDetailActivity extends BaseActivity implements InquiryContract.View, PatientQueueContract.View, ContinueRegisterContract.View, AMapLocationUtils.MyLocationListener ,ChatMsgContract.View {
    @BindView(R.id.sll)
    StateLinearLayout mSll;
    @BindView(R.id.iv_doctor_avatar)
    ImageView mIvDoctorAvatar;
    @BindView(R.id.tv_doctor_name)
    TextView mTvDoctorName;
    @BindView(R.id.tv_doctor_career)
    TextView mTvDoctorCareer;
    @BindView(R.id.tv_hos_name)
    TextView mTvHosName;
    @BindView(R.id.tv_inquiry_status)
    TextView mTvInquiryStatus;
    @BindView(R.id.tv_inquiry_id)
    TextView mTvInquiryId;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_patient_name)
    TextView mTvPatientName;
    @BindView(R.id.tv_diagnose)
    TextView mTvDiagnose;
    @BindView(R.id.tv_suggest)
    TextView mTvSuggest;
    @BindView(R.id.tv_zs)
    TextView mTvZs;
    @BindView(R.id.rv_prescription)
    RecyclerView mRvPrescription;
    @BindView(R.id.rv_check_list)
    RecyclerView mRvCheckList;
    @BindView(R.id.rv_examine_list)
    RecyclerView mRvExamineList;
    @BindView(R.id.tv_prescription_hint)
    TextView mTvPrescriptionHint;
    @BindView(R.id.tv_check)
    TextView mTvCheck;
    @BindView(R.id.tv_examine)
    TextView mTvExamine;
    @BindView(R.id.rv_recommend_medicine_shop)
    RecyclerView mRvRecommendMedicineShop;
    @BindView(R.id.tv_evaluate)
    TextView mTvEvaluate;
    @BindView(R.id.tv_continue_inquiry)
    TextView mTvContinueInquiry;
    @BindView(R.id.tv_exit)
    TextView mTvExit;
    @BindView(R.id.tv_continue_buy)
    TextView mTvContinueBuy;
    @BindView(R.id.tv_confirm_recipe)
    TextView mTvConfirmRecipe;
    @BindView(R.id.iv_no_diagnose)
    ImageView mIvNoDiagnose;
    @BindView(R.id.ll_diagnose_detail)
    LinearLayout mLlDiagnoseDetail;
    @BindView(R.id.ll_bottom)
    LinearLayoutCompat mLlBottom;
    @BindView(R.id.tv_go_to_eval)
    TextView mTvGoToEval;

    /**
     * Log tag used by the LogUtils.d calls that trace loading, location results and dialog timing.
     */
    private static final String TAG = "TAGInquiryRecordDetailActivity";
    /**
     * Intent extra keys written by start and read back in initData; both sides must use the same
     * constants.
     */
    private static final String KEY_REGISTER_FLOW = "registerFlow";
    private static final String KEY_FROM_HOME = "fromHome";

    public NBSTraceUnit _nbs_trace;

    /**
     * Patient identity read from AccountManager in initData and sent with every presenter request.
     */
    private String mPatientFlow;

    /**
     * Starts as the intent extra, but each successful detail response overwrites it with the
     * register's own flow, so later requests use the value from the server.
     */
    private String mRegisterFlow;
    /**
     * Null until the first detail response arrives; the doctor-info click checks for null before
     * using it.
     */
    private Register mRegister;
    private Advice mAdvice;
    private String mLongitude = "";
    private String mLatitude = "";
    /**
     * Evaluation status copied from each detail response; showEvaluateDialog switches on it and
     * getRegisterDetailSuccess uses it to pick the go-to-evaluate button style.
     */
    private String mEvalStatusId;
    /**
     * When true, an order event with operation 1 closes this screen instead of refreshing it.
     */
    private boolean mIsFromHome;
    private RecommendMedicineShopListAdapter mShopListAdapter;
    /**
     * Set when the automatic evaluation dialog was due while state was saved; onResume shows the
     * dialog and clears the flag.
     */
    private boolean mIsNeedShowDialog;
    /**
     * Cleared once the automatic evaluation dialog has been shown, so later refreshes do not pop
     * it up again; the evaluate buttons ignore it.
     */
    private boolean mIsFirstShowDialog = true;
    /**
     * True between onSaveInstanceState and the next onResume; while set, the dialog is deferred
     * rather than shown.
     */
    private boolean mIsAfterSavedInstance;

    private InquiryPresenter mInquiryPresenter;
    private PatientQueuePresenter mPatientQueuePresenter;
    private ContinueRegisterPresenter mContinueRegisterPresenter;
    private ChatMsgPresenter mChatMsgPresenter;

    /**
     * Coarse and fine location permissions requested together in initData before the detail is
     * loaded.
     */
    protected String[] mNeedPermissions = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"};

    /**
     * Entry point for other screens: packs the register flow and the from-home flag under the keys
     * initData reads.
     */
    public static void start(Context context, String registerFlow, boolean isFromHome) {
        Intent intent = new Intent(context, InquiryRecordDetailActivity.class);
        intent.putExtra(KEY_REGISTER_FLOW, registerFlow);
        intent.putExtra(KEY_FROM_HOME, isFromHome);
        context.startActivity(intent);
    }

    /**
     * Handles the return from the system location settings screen opened in result() with the same
     * request code 65284. With the map switch on, it restarts the map locator; otherwise it reads
     * coordinates from LocationUtils and requests the detail directly.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 65284) {
            if (AccountManager.getInstance().isAmapSwitch()) {
                AMapLocationUtils.startLocation();
            } else {
                LocationUtils.LngAndLat locInfo = LocationUtils.getInstance().getLngAndLat(this);
                mLongitude = String.valueOf(locInfo.getLongitude());
                mLatitude = String.valueOf(locInfo.getLatitude());
                mInquiryPresenter.getRegisterDetail(mPatientFlow, mRegisterFlow, mLongitude, mLatitude);
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Both event codes lead to a reload of the detail. Code 65313 carries an OrderEvent, and when
     * its operation is 1 and the screen was opened from home the activity finishes instead.
     */
    @Override
    protected void receiveEvent(BaseEvent event) {
        switch (event.getCode()) {
            case 65313://订单操作后，刷新数据
                OrderEvent orderEvent = (OrderEvent) event.getData();
                if (orderEvent.getOrderOperation() == 1 && mIsFromHome) {
                    finish();
                } else {
                    refreshData();
                }
                break;
            case 65320:
                refreshData();
                break;
        }
    }

    /**
     * Each presenter gets this activity as its view; all four are detached and nulled in
     * onDestroy.
     */
    @Override
    public void initBasePresenter() {
        mInquiryPresenter = new InquiryPresenter(this);
        mPatientQueuePresenter = new PatientQueuePresenter(this);
        mContinueRegisterPresenter = new ContinueRegisterPresenter(this);
        mChatMsgPresenter = new ChatMsgPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inquiry_record_detail;
    }

    /**
     * Starts in the loading state; the presenters later switch the state layout through
     * showSucessPage, showErrorPage and showNetWorkErrorPage. The shop adapter is created once
     * here because initListener attaches its click handler to it, while the three advice lists get
     * new adapters on every detail response.
     */
    @Override
    public void initView() {
        mSll.showLoading();
        mTvTitle.setText(R.string.inquiry_record_detail);
        mRvRecommendMedicineShop.setLayoutManager(new LinearLayoutManager(this));
        mShopListAdapter = new RecommendMedicineShopListAdapter(this);
        mRvRecommendMedicineShop.setAdapter(mShopListAdapter);
        mRvRecommendMedicineShop.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL, 2, R.color.color_divider));
        mRvRecommendMedicineShop.setHasFixedSize(true);
        // Nested scrolling is turned off so the list scrolls with the surrounding page instead of
        // on its own.
        mRvRecommendMedicineShop.setNestedScrollingEnabled(false);

        mRvPrescription.setLayoutManager(new LinearLayoutManager(this));
        mRvPrescription.setNestedScrollingEnabled(false);
        mRvPrescription.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL, 10, R.color.color_divider));
        mRvCheckList.setLayoutManager(new LinearLayoutManager(this));
        mRvCheckList.setNestedScrollingEnabled(false);
        mRvCheckList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL, 10, R.color.color_divider));
        mRvExamineList.setLayoutManager(new LinearLayoutManager(this));
        mRvExamineList.setNestedScrollingEnabled(false);
        mRvExamineList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL, 10, R.color.color_divider));
    }

    /**
     * Loads the ids, then requests location permission; every branch ends in a single
     * getRegisterDetail request, in the map branch through the result callback.
     */
    @Override
    public void initData() {
        super.initData();
        LogUtils.d(TAG, "initData: ");
        Intent intent = getIntent();
        mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
        mRegisterFlow = intent.getStringExtra(KEY_REGISTER_FLOW);
        mIsFromHome = intent.getBooleanExtra(KEY_FROM_HOME, false);
        // The map helper is initialised before the permission request because the granted branch
        // may call AMapLocationUtils.getLocation right away.
        AMapLocationUtils.init(this);
        PermissionUtils.getInstance().request(this, new PermissionUtils.RequestCallBack() {
            @Override
            public void granted() {
                if (AccountManager.getInstance().isAmapSwitch()) {
                    AMapLocationUtils.getLocation(InquiryRecordDetailActivity.this);
                } else {
                    LocationUtils.LngAndLat locInfo = LocationUtils.getInstance().getLngAndLat(InquiryRecordDetailActivity.this);
                    mLongitude = String.valueOf(locInfo.getLongitude());
                    mLatitude = String.valueOf(locInfo.getLatitude());
                    mInquiryPresenter.getRegisterDetail(mPatientFlow, mRegisterFlow, mLongitude, mLatitude);
                }
            }

            // Without permission, the request uses the longitude and latitude fields kept on the
            // LocationUtils instance instead of a fresh fix.
            @Override
            public void denied(List<String> deniedPermissions) {
                mLongitude = String.valueOf(LocationUtils.getInstance().longitude);
                mLatitude = String.valueOf(LocationUtils.getInstance().latitude);
                mInquiryPresenter.getRegisterDetail(mPatientFlow, mRegisterFlow, mLongitude, mLatitude);
            }
        }, 0, mNeedPermissions);
    }

    /**
     * Tapping a recommended shop dials its phone number; an empty number shows the toast "no
     * number" instead of starting a call.
     */
    @Override
    public void initListener() {
        super.initListener();
        mShopListAdapter.setmOnItemClickListener((view, pos, viewType) -> {
            // The position from the click is used as an index into the adapter's current data
            // list, which is replaced on each detail response.
            MedicineShop shop = (MedicineShop) mShopListAdapter.getDataList().get(pos);
            String phone = shop.getOrgPhone();
            if (StringUtils.isEmpty(phone)) {
                toast("无号码");
            } else {
                ActionUtils.callPhone(this, phone);
            }
        });
    }

    /**
     * The tracing engine is started before super.onCreate so the whole creation, including the
     * base class setup, falls inside the trace.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * mIsAfterSavedInstance is cleared before the deferred dialog check, so a dialog shown here,
     * or one from a response arriving after resume, is shown at once.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        LogUtils.d(TAG, "onResume: mIsAfterSavedInstance " + mIsAfterSavedInstance + " mIsNeedShowDialog " + mIsNeedShowDialog);
        mIsAfterSavedInstance = false;
        // Both flags are cleared after showing, so the deferred dialog appears only once and a
        // later response does not show it again.
        if (mIsNeedShowDialog) {
            showEvaluateDialog();
            mIsFirstShowDialog = false;
            mIsNeedShowDialog = false;
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Marks that state is saved; showing a DialogFragment after this point throws
     * IllegalStateException, so getRegisterDetailSuccess defers the dialog until onResume.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mIsAfterSavedInstance = true;
    }

    /**
     * Every click is wrapped in the instrumentation enter and exit calls; the switch only picks
     * the action.
     */
    @OnClick({R.id.ibtn_left, R.id.rl_doctor_info, R.id.tv_continue_inquiry, R.id.tv_evaluate, R.id.tv_exit, R.id.tv_continue_buy,R.id.tv_confirm_recipe,R.id.tv_go_to_eval})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            // Both evaluation buttons open the same dialog, whose mode depends on mEvalStatusId.
            case R.id.tv_evaluate:
            case R.id.tv_go_to_eval:
                showEvaluateDialog();
                break;
            // Asks the server whether a follow-up visit can continue; the reply is dispatched in
            // continueRegisterSuccess.
            case R.id.tv_continue_inquiry://继续复诊
                mContinueRegisterPresenter.continueRegister(mPatientFlow, mRegisterFlow);
                break;
            case R.id.tv_continue_buy://继续购药
                MedListActivity.start(this, mRegisterFlow);
                break;
            // Confirms the prescription; confirmAdviceSuccess then reloads the detail so the
            // button visibility follows the new state.
            case R.id.tv_confirm_recipe://确认处方
                ChatMsgReqParam reqParam = new ChatMsgReqParam();
                reqParam.setPatientFlow(mPatientFlow);
                reqParam.setRegisterFlow(mRegisterFlow);
                mChatMsgPresenter.confirmAdvice(reqParam);
                break;
            // Asks for confirmation before leaving the queue ("confirm cancelling the
            // registration?"). The "no" button has no listener, so it only closes the dialog.
            case R.id.tv_exit://退号
                new AlertDialog.Builder(this)
                        .setMessage("是否确认退号")
                        .setNegativeButton("否", null)
                        .setPositiveButton("是", (dialog, which) -> {
                            QueueParam queueParam = new QueueParam();
                            queueParam.setPatientFlow(mPatientFlow);
                            queueParam.setRegisterFlow(mRegisterFlow);
                            mPatientQueuePresenter.queueExit(queueParam);
                        })
                        .show();
                break;
            // The doctor page opens only after the detail has loaded and the register carries a
            // non-empty user flow; before that the click does nothing.
            case R.id.rl_doctor_info:
                String userFlow = mRegister == null ? "" : mRegister.getUserFlow();
                if (StringUtils.isNotEmpty(userFlow))
                    DoctorDetailActivity.launch(this, "Doctor", userFlow);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Location callback from the map helper. A successful fix stores the coordinates for later
     * refreshes and loads the detail.
     */
    @Override
    public void result(AMapLocation location, int errorCode) {
        LogUtils.d(TAG, "result: " + errorCode + " " + mInquiryPresenter + " " + Thread.currentThread() + " " + getMainLooper().getThread());
        //出错处理
        if (location == null) {
            // For error code 12 the user may open the system location settings, whose return is
            // handled in onActivityResult, or cancel, which loads the detail with empty
            // coordinates.
            if (errorCode == 12) {
                new AlertDialog.Builder(this)
                        .setMessage("未打开定位服务，去开启！")
                        .setNegativeButton(R.string.cancel, (dialog, which) -> mInquiryPresenter.getRegisterDetail(mPatientFlow, mRegisterFlow, "", ""))
                        .setPositiveButton("去开启", (dialog, which) -> {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 65284);
                        })
                        .show();
            } else {
                // Any other failure falls back to the coordinates kept on LocationUtils. These
                // values are not stored in mLongitude and mLatitude, so later refreshes still send
                // the old, possibly empty, strings.
                mInquiryPresenter.getRegisterDetail(mPatientFlow, mRegisterFlow, "" + LocationUtils.getInstance().longitude, "" + LocationUtils.getInstance().latitude);
            }
            return;
        }
        mLongitude = String.valueOf(location.getLongitude());
        mLatitude = String.valueOf(location.getLatitude());
        mInquiryPresenter.getRegisterDetail(mPatientFlow, mRegisterFlow, mLongitude, mLatitude);
    }

    /**
     * Routes the continue-visit reply by its dest string; strSafe keeps a null dest from throwing
     * in the switch, and a dest matching no case does nothing.
     */
    @Override
    public void continueRegisterSuccess(ContinueRegisterRespEntity respEntity) {
        String msg = StringUtils.strSafe(respEntity.getMsg());
        RegistrationInfo registrationInfo = respEntity.getRegisterInfo();
        SchInfo schInfo = respEntity.getSchInfo();
        Doctor doctorInfo = respEntity.getDoctorInfo();

        String dest = StringUtils.strSafe(respEntity.getDest());
        switch (dest) {
            case "NoSch":
                toast(msg);
                break;
            // Three choices: dismiss, leave the queue, or rejoin it. Rejoining opens the queue
            // screen with mode 2, while GotoQueue opens it with mode 1.
            case "OverSee"://询问是否重新排队
                new AlertDialog.Builder(this)
                        .setMessage(R.string.wether_confirm_need_again_queue)
                        .setNegativeButton("过一会儿", null)
                        .setNeutralButton("退号", (dialog, which) -> {
                            QueueParam queueParam = new QueueParam();
                            queueParam.setPatientFlow(mPatientFlow);
                            queueParam.setRegisterFlow(mRegisterFlow);
                            mPatientQueuePresenter.queueExit(queueParam);
                        })
                        .setPositiveButton(R.string.again_queue, (dialog, which) -> PatientQueueActivity.start(InquiryRecordDetailActivity.this, 2, mRegister.getSchFlow(), mRegisterFlow, null, doctorInfo, registrationInfo.getDynamicKey(), registrationInfo.getRegisterNo(), registrationInfo.getVideoType()))
                        .show();
                break;
            case "GotoQueue"://直接跳转候诊
                PatientQueueActivity.start(InquiryRecordDetailActivity.this, 1, mRegister.getSchFlow(), mRegisterFlow, null, doctorInfo, registrationInfo.getDynamicKey(), registrationInfo.getRegisterNo(), registrationInfo.getVideoType());
                break;
            // The pay price arrives as a string and is parsed with Double.valueOf, for example
            // "25.00" becomes 25.0. The schedule flow is sent as an empty string when no schedule
            // info is returned.
            case "GotoPay"://支付
                double payPrice = Double.valueOf(registrationInfo.getPayPrice());
                PayActivity.launch(this, "Register", registrationInfo.getRegisterFlow(), doctorInfo, payPrice, schInfo == null ? "" : schInfo.getSchFlow(), registrationInfo.getDynamicKey(), registrationInfo.getRegisterNo(), registrationInfo.getVideoType());
                break;
            // The video type selects the call screen: "Agora" starts the Agora call with the
            // dynamic key; any other value starts the other video call with the register number.
            case "Vedio"://视频候诊
                if("Agora".equals(registrationInfo.getVideoType())) {
                    TreatChatActivity.startAgoraVideo(this, doctorInfo.getUserFlow(), doctorInfo.getUserName(), doctorInfo.getUserTitle(), doctorInfo.getImgUrl(), registrationInfo.getRegisterFlow(), "", registrationInfo.getDynamicKey(), false);
                }else {
                    TreatChatActivity.startTxCloudVideo(this, doctorInfo.getUserFlow(), doctorInfo.getUserName(), doctorInfo.getUserTitle(), doctorInfo.getImgUrl(), registrationInfo.getRegisterFlow(), "", registrationInfo.getRegisterNo(), false);
                }
                break;
            // The visit has ended on the doctor's side, so the record is reloaded to show its
            // final state before the message is shown.
            case "DocFinished"://结束
                refreshData();
                toast(msg);
                break;
            case "Img":// 图文候诊
                TreatChatActivity.startText(this, doctorInfo.getUserFlow(), doctorInfo.getUserName(),doctorInfo.getUserTitle(), doctorInfo.getImgUrl(), registrationInfo.getRegisterFlow(), false);
                break;
        }
    }

    /**
     * Fills the whole page from one response, in order: shop list, header, advice section,
     * evaluation buttons, automatic dialog, then the bottom buttons.
     */
    @Override
    public void getRegisterDetailSuccess(RegisterDetailEntity respEntity) {
        LogUtils.d(TAG, "getRegisterDetailSuccess: " + this + " " + isDestroyed());
        mShopListAdapter.setDataList(respEntity.getRecommendOrgs());
        mRegister = respEntity.getRegister();
        mAdvice = respEntity.getAdvice();

        // Later refreshes and actions send the server's register flow instead of the one from the
        // intent.
        mRegisterFlow = mRegister.getRegisterFlow();
        mEvalStatusId = mRegister.getEvalStatusId();

        ImageLoadUtils.loadRoundImage(this, StringUtils.strSafe(mRegister.getUserHeadImg()), mIvDoctorAvatar, R.mipmap.img_doctor);
        mTvInquiryId.setText(getString(R.string.inquiry_num2, mRegister.getRegisterNo()));
        mTvDoctorName.setText(mRegister.getUserName());
        mTvDoctorCareer.setText(mRegister.getTitleName());
        mTvHosName.setText(mRegister.getHosName());
        mTvTime.setText(mRegister.getRegisterDateTime());
        mTvPatientName.setText(getString(R.string.inquiry_people) + mRegister.getPatientLinkName());
        mTvInquiryStatus.setText(mRegister.getStatusName());

        // With no medical record on the advice, the diagnosis, doctor's order and chief complaint
        // all stay empty strings.
        Advice.AdviceMr adviceMr = mAdvice.getMr();
        String diagnose = "";
        String suggest = "";
        String zs = "";
        if (adviceMr != null) {
            diagnose = adviceMr.getZd();
            suggest = adviceMr.getYz();
            zs = adviceMr.getZs();
        }
        // The empty-advice image shows only when all three texts and all three lists are empty.
        // Example: three empty texts and a check list with one item give noAdvice false, so the
        // detail block shows with blank texts and only the check list visible.
        boolean noAdvice = !(StringUtils.isNotEmpty(diagnose) || StringUtils.isNotEmpty(suggest) || StringUtils.isNotEmpty(zs) || CollectionUtils.isNotEmpty(mAdvice.getAdviceRecipeList()) || CollectionUtils.isNotEmpty(mAdvice.getCheckList()) || CollectionUtils.isNotEmpty(mAdvice.getExamineList()));
        if (noAdvice) {//暂无诊断意见
            mLlDiagnoseDetail.setVisibility(View.GONE);
            mIvNoDiagnose.setVisibility(View.VISIBLE);
        } else {
            mLlDiagnoseDetail.setVisibility(View.VISIBLE);
            mIvNoDiagnose.setVisibility(View.GONE);
            mTvDiagnose.setText(diagnose);
            mTvSuggest.setText(suggest);
            mTvZs.setText(zs);

            // Each list and its heading are shown or hidden as a pair, and a new adapter is set on
            // every response so no data from an earlier load remains.
            if (CollectionUtils.isNotEmpty(mAdvice.getAdviceRecipeList())) {
                mRvPrescription.setVisibility(View.VISIBLE);
                mTvPrescriptionHint.setVisibility(View.VISIBLE);
                InquiryRecipeAdapter adapter = new InquiryRecipeAdapter(this);
                mRvPrescription.setAdapter(adapter);
                adapter.setDataList(mAdvice.getAdviceRecipeList());
            } else {
                mRvPrescription.setVisibility(View.GONE);
                mTvPrescriptionHint.setVisibility(View.GONE);
            }
            if (CollectionUtils.isNotEmpty(mAdvice.getCheckList())) {
                mRvCheckList.setVisibility(View.VISIBLE);
                mTvCheck.setVisibility(View.VISIBLE);
                InquiryCheckAdapter adapter = new InquiryCheckAdapter(this);
                mRvCheckList.setAdapter(adapter);
                adapter.setDataList(mAdvice.getCheckList());
            } else {
                mRvCheckList.setVisibility(View.GONE);
                mTvCheck.setVisibility(View.GONE);
            }
            if (CollectionUtils.isNotEmpty(mAdvice.getExamineList())) {
                mRvExamineList.setVisibility(View.VISIBLE);
                mTvExamine.setVisibility(View.VISIBLE);
                InquiryCheckAdapter adapter = new InquiryCheckAdapter(this);
                mRvExamineList.setAdapter(adapter);
                adapter.setDataList(mAdvice.getExamineList());
            } else {
                mRvExamineList.setVisibility(View.GONE);
                mTvExamine.setVisibility(View.GONE);
            }
        }

        // Both evaluation buttons show the server's status label only when isShowEval is "Y";
        // otherwise both are hidden.
        if (StringUtils.equals("Y", mRegister.getIsShowEval())) {
            mTvGoToEval.setVisibility(View.VISIBLE);
            mTvGoToEval.setText(mRegister.getEvalStatusName());
            mTvEvaluate.setVisibility(View.VISIBLE);
            mTvEvaluate.setText(mRegister.getEvalStatusName());
            // An unevaluated record gets the filled primary button style; any other status gets
            // the bordered style.
            if (StringUtils.equals("UnEval", mEvalStatusId)) {
                mTvGoToEval.setTextColor(ResUtils.getColor(R.color.white));
                mTvGoToEval.setBackground(ResUtils.getDrawable(R.drawable.btn_selector_primary_radius));
            } else {
                mTvGoToEval.setTextColor(ResUtils.getColor(R.color.colorPrimary));
                mTvGoToEval.setBackground(ResUtils.getDrawable(R.drawable.btn_selector_border_orange));
            }
        } else {
            mTvGoToEval.setVisibility(View.GONE);
            mTvEvaluate.setVisibility(View.GONE);
        }

        LogUtils.d(TAG, "getRegisterDetailSuccess: mIsAfterSavedInstance " + mIsAfterSavedInstance + " mIsFirstShowDialog " + mIsFirstShowDialog);
        // 状态已保存时延迟到 onResume 再弹出评价框
        if (StringUtils.equals("Y", mRegister.getIsShowEvalDialog()) && mIsFirstShowDialog) {
            if (mIsAfterSavedInstance) {
                mIsNeedShowDialog = true;
            } else {
                showEvaluateDialog();
                mIsFirstShowDialog = false;
            }
        }
        // For "BackSee" the whole bottom bar is hidden and the method returns before the four
        // buttons' own visibility is set.
        if (StringUtils.equals("BackSee", mRegister.getStatusName())) {
            mLlBottom.setVisibility(View.GONE);
            return;
        }
        // Each bottom button shows only when its flag is exactly "Y"; a null or any other value
        // hides it.
        mTvContinueInquiry.setVisibility(StringUtils.equals("Y", mRegister.getIsShowContinueInquiry()) ? View.VISIBLE : View.GONE);
        mTvExit.setVisibility(StringUtils.equals("Y", mRegister.getIsShowExit()) ? View.VISIBLE : View.GONE);
        mTvContinueBuy.setVisibility(StringUtils.equals("Y", mRegister.getCanCreateOrder()) ? View.VISIBLE : View.GONE);
        mTvConfirmRecipe.setVisibility(StringUtils.equals("Y", mRegister.getIsShowConfirmRecipe()) ? View.VISIBLE : View.GONE);
    }
    @Override
    public void getQueueInfoSuccess(QueueInfo queueInfo) {

    }

    @Override
    public void queueResumeSuccess(QueueInfo queueInfo) {

    }

    /**
     * Leaving the queue needs no handling here; this screen is not reloaded from this callback.
     */
    @Override
    public void queueExitSuccess() {

    }

    @Override
    public void refreshComplete() {
    }

    @Override
    public void onRefreshComplete() {
    }

    /**
     * Maps the presenters' page states onto the state layout that initView set to loading.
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
    public void showErrorPage() {
        mSll.showError();
    }

    @Override
    public void showNetWorkErrorPage() {
        mSll.showNoNetwork();
    }

    /**
     * The empty state is ignored, so the page keeps whatever state it already shows.
     */
    @Override
    public void showEmptyPage() {

    }

    /**
     * Blocking progress dialog used while a presenter request runs, separate from the full-page
     * loading state.
     */
    @Override
    public void showProgress(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void dismissProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void sendChatTxtSuccess(String text) {

    }

    @Override
    public void sendChatImgSuccess() {

    }

    /**
     * Reloads so the confirmed prescription and the button flags reflect the new server state.
     */
    @Override
    public void confirmAdviceSuccess() {
        refreshData();
    }

    @Override
    public void getRegisterListSuccess(RegisterListEntity data, int typeNum) {

    }

    @Override
    public void getHistoryChatMsgSuccess(HistoryChatEntity data, int type) {

    }

    /**
     * Maps the evaluation status to a dialog mode: "Evaled" opens the fragment in mode 2 and
     * "UnEval" in mode 1. Any other status leaves type at -1, so no dialog is shown.
     */
    private void showEvaluateDialog() {
        int type = -1;
        switch (mEvalStatusId) {
            case "Evaled"://已评价
                type = 0;
                break;
            case "UnEval"://未评价
                type = 1;
                break;
        }
        switch (type) {
            case 0:
                EvaluateDialogFragment.newInstance(2, mPatientFlow, mRegisterFlow).show(getSupportFragmentManager(), "evaluate");
                break;
            case 1:
                EvaluateDialogFragment.newInstance(1, mPatientFlow, mRegisterFlow).show(getSupportFragmentManager(), "evaluate");
                break;
        }
    }

    /**
     * Repeats the detail request with the stored coordinates; these stay empty strings when no
     * location was stored.
     */
    private void refreshData() {
        mInquiryPresenter.getRegisterDetail(mPatientFlow, mRegisterFlow, mLongitude, mLatitude);
    }

    /**
     * Detaches and drops each presenter so no callback reaches the destroyed activity, then
     * releases the map location helper.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mInquiryPresenter != null) {
            mInquiryPresenter.detach();
            mInquiryPresenter = null;
        }
        if (mPatientQueuePresenter != null) {
            mPatientQueuePresenter.detach();
            mPatientQueuePresenter = null;
        }

        if (mContinueRegisterPresenter != null) {
            mContinueRegisterPresenter.detach();
            mContinueRegisterPresenter = null;
        }
        if (mChatMsgPresenter != null) {
            mChatMsgPresenter.detach();
            mChatMsgPresenter = null;
        }
        AMapLocationUtils.destroy();
    }
}
