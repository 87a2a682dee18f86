/*
 * Shows a confirmation screen for a video consultation: start packs the patient label, doctor and
 * schedule into the intent, initData reads them back and fills the views, and the confirm button
 * sends a pre-registration request through the presenter once the agreement box is ticked. The
 * presenter answers through getRegisterSuccess, which opens either the payment screen or the
 * patient queue, depending on the returned pay flag, and then closes this screen. mDoctor,
 * mSchInfo and mPatientFlow are set in initData and read later by the click handler and the
 * success callback, so both rely on initData having run first.
 */
package com.galnelor.fnc.ui.patient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.api.ApiService;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.entity.request.PreRegistrationParam;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.entity.response.RegisterStatusRespEntity;
import com.galnelor.fnc.entity.response.RegistrationInfo;
import com.galnelor.fnc.entity.response.SchInfo;
import com.galnelor.fnc.interfaces.contract.PreRegistrationContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.PreRegistrationPresenter;
import com.galnelor.fnc.ui.common.WebViewActivity;
import com.galnelor.fnc.ui.pay.PayActivity;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.SpanStringUtils;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 确认问诊界面
 */
public class ConfirmInterrogationActivity extends BaseMvpActivity<PreRegistrationContract.Presenter> implements PreRegistrationContract.View {

    /**
     * Log tag used when initData logs the schedule number.
     */
    private static final String TAG = "TAGConfirmInterrogationAct";
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * 医生头像
     */
    @BindView(R.id.iv_doctor_avatar)
    ImageView mIvDoctorAvatar;
    /**
     * 医生姓名
     */
    @BindView(R.id.tv_doctor_name)
    TextView mTvDoctorName;
    /**
     * 医生职称
     */
    @BindView(R.id.tv_doctor_career)
    TextView mTvDoctorCareer;
    /**
     * 医院名字
     */
    @BindView(R.id.tv_hospital_name)
    TextView mTvHospitalName;
    /**
     * 擅长的内容
     */
    @BindView(R.id.tv_good_at)
    TextView mTvGoodAt;
    /**
     * 问诊人
     */
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    /**
     * 患者排队人数
     */
    @BindView(R.id.tv_patients_waiting_num)
    TextView mTvPatientsWaitingNum;
    /**
     * 预计等待时间
     */
    @BindView(R.id.tv_expect_time)
    TextView mTvExpectTime;
    /**
     * Agreement checkbox; while it is unchecked, the confirm click only shows a toast and sends no
     * request.
     */
    @BindView(R.id.cb_agree)
    CheckBox mCbAgree;
    /**
     * 视频问诊费用
     */
    @BindView(R.id.tv_video_interrogation_price)
    TextView mTvVideoInterrogationPrice;
    //确定问诊的按钮
    @BindView(R.id.btn_interrogation)
    Button mBtnInterrogation;
    /**
     * Filled once in initView with a fixed label and content, both taken from string resources.
     */
    @BindView(R.id.tv_treatment_information)
    TextView mTvTreatmentInformation;
    /**
     * 医生信息
     */
    private Doctor mDoctor;
    /**
     * 看诊数据
     */
    private SchInfo mSchInfo;
    /**
     * Intent extra keys shared by start and initData; renaming one side alone leaves initData
     * reading null.
     */
    private static final String KEY_LINK_PATIENT_TITLE = "linkPatientTitle";
    private static final String KEY_DOCTOR_DATA = "data";
    private static final String KEY_SCHINFO = "schInfo";
    /**
     * Doctor and SchInfo travel as serializable extras and are cast back from getSerializableExtra
     * in initData.
     */
    public static void start(Context context, String linkPatientTitle, Doctor data, SchInfo schInfo) {
        Intent starter = new Intent(context, ConfirmInterrogationActivity.class);
        starter.putExtra(KEY_LINK_PATIENT_TITLE, linkPatientTitle);
        starter.putExtra(KEY_DOCTOR_DATA, data);
        starter.putExtra(KEY_SCHINFO, schInfo);
        context.startActivity(starter);
    }

    @Override
    public PreRegistrationContract.Presenter initPresenter() {
        // The presenter is handed this view, so its results arrive in getRegisterSuccess and
        // getRegisterStatusSuccess.
        return new PreRegistrationPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_interrogation;
    }

    @Override
    public void initView() {
        mTvTitle.setText(R.string.confirn_interrogation);
        // The label part is drawn in the dark font colour and the content part in the mid font
        // colour, through getInfoSpannable.
        mTvTreatmentInformation.setText(getInfoSpannable(getString(R.string.treatment_information_colon),getString(R.string.treatment_information_content)));
    }

    private String mPatientFlow;
    @Override
    public void initData() {
        // Read here and kept so the click handler can put it in the registration request without
        // asking the account manager again.
        mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
        Intent intent = getIntent();
        String linkPatientTitle = intent.getStringExtra(KEY_LINK_PATIENT_TITLE);
        mTvUserName.setText(getInfoSpannable(getString(R.string.inquiry_people),StringUtils.strSafe(linkPatientTitle)));
        mDoctor = (Doctor) intent.getSerializableExtra(KEY_DOCTOR_DATA);
        mSchInfo = (SchInfo) intent.getSerializableExtra(KEY_SCHINFO);
        // With no doctor in the intent, the screen keeps only the title, the treatment text and
        // the patient label; the doctor, queue and price views keep their layout contents.
        if (mDoctor == null) {
            return;
        }
        ImageLoadUtils.loadRoundImage(this, StringUtils.strSafe(mDoctor.getImgUrl()), mIvDoctorAvatar, R.mipmap.img_doctor);
        mTvDoctorName.setText(mDoctor.getUserName());
        mTvDoctorCareer.setText(mDoctor.getUserTitle());
        // The department name is joined directly after the hospital name, with no separator.
        mTvHospitalName.setText(mDoctor.getHosName() + StringUtils.strSafe(mDoctor.getDeptName()));
        mTvGoodAt.setText(getInfoSpannable(getString(R.string.good_at_colon),StringUtils.strSafe(mDoctor.getUserGood())));
        String schNum = mSchInfo.getSchNum();
        LogUtils.d(TAG, "initData: "+schNum);
        // Builds label + count + suffix, with the count styled in colorPrimary; an empty schedule
        // number shows as "0", so "3" reads as label, "3", people suffix.
        SpannableStringBuilder builder = SpanStringUtils.getBuilder(getString(R.string.patients_waiting_num))
                .append(this, StringUtils.isEmpty(schNum)?"0":schNum)
                .setForegroundColor(ResUtils.getColor(R.color.colorPrimary))
                .append(this, getString(R.string.people)).create(this);
        mTvPatientsWaitingNum.setText(builder);
        // The schedule time is turned to text with String.valueOf and followed by the seconds
        // suffix resource.
        SpannableStringBuilder builder1 = SpanStringUtils.getBuilder(getString(R.string.estimate_time))
                .append(this, String.valueOf(mSchInfo.getSchTime()))
                .setForegroundColor(ResUtils.getColor(R.color.colorPrimary))
                .append(this, ResUtils.getText(R.string.second_with_blank))
                .create(this);
        mTvExpectTime.setText(builder1);
        // The doctor's video price is put into the rmb_sencod format string, and that part is
        // styled in colorPrimary.
        SpannableStringBuilder builder2 = SpanStringUtils.getBuilder(getString(R.string.video_interrogation_colon))
                .append(this, String.format(getString(R.string.rmb_sencod), mDoctor.getRegVideoPrice()))
                .setForegroundColor(ResUtils.getColor(R.color.colorPrimary)).create(this);
        mTvVideoInterrogationPrice.setText(builder2);
        // Replaces the button's layout text with the confirm string.
        mBtnInterrogation.setText(ResUtils.getText(R.string.confirm));
        mTvVideoInterrogationPrice.setText(builder2);
    }

    /**
     * Joins a label and a value into one spannable, the first styled with color_dark_font and the
     * second with color_mid_font; it is used for the treatment text, the patient label and the
     * doctor's speciality.
     */
    private SpannableStringBuilder getInfoSpannable(String str1, String str2) {
        return SpanStringUtils.getBuilder(str1)
                    .setForegroundColor(ResUtils.getColor(R.color.color_dark_font))
                    .append(this, str2)
                    .setForegroundColor(ResUtils.getColor(R.color.color_mid_font)).create(this);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * Opts this screen into event bus delivery; receiveEvent only passes each event on to the base
     * class.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
    }

    /**
     * Only a pay flag of exactly "Y" leads to PayActivity, which gets the doctor's price as a
     * Double; any other flag goes straight to PatientQueueActivity with 1 as its second argument.
     * In both cases finish removes this screen, so going back skips it.
     */
    @Override
    public void getRegisterSuccess(RegistrationInfo result) {
        String registerFlow = StringUtils.strSafe(result.getRegisterFlow());
        if (StringUtils.equals(StringUtils.strSafe(result.getNeedPay()),"Y")){
            PayActivity.launch(this, "Register", registerFlow,
                    mDoctor,Double.valueOf(mDoctor.getRegVideoPrice()), mSchInfo.getSchFlow(), result.getDynamicKey(), result.getRegisterNo(), result.getVideoType());
        }else {
            PatientQueueActivity.start(this, 1, mSchInfo.getSchFlow(), registerFlow, null, mDoctor, result.getDynamicKey(), result.getRegisterNo(), result.getVideoType());
        }
        finish();
    }


    /**
     * Required by the view contract; this screen takes no action on a status result.
     */
    @Override
    public void getRegisterStatusSuccess(RegisterStatusRespEntity result) {

    }

    /**
     * Each path through this handler must pair onClickEventEnter with onClickEventExit, which is
     * why the early return calls the exit hook itself.
     */
    @OnClick({R.id.btn_interrogation, R.id.ibtn_left, R.id.tv_service_agreement})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_interrogation:
                if (!mCbAgree.isChecked()) {
                    toast(getString(R.string.agree_server_agreement));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The request carries only the patient flow read in initData and the schedule flow
                // from the intent.
                PreRegistrationParam param = new PreRegistrationParam();
                param.setPatientFlow(mPatientFlow);
                param.setSchFlow(StringUtils.strSafe(mSchInfo.getSchFlow()));
                mPresenter.getRegister(param);
                break;
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.tv_service_agreement:
                // Opens the consultation service agreement address from ApiService in the in-app
                // web view.
                WebViewActivity.launch(this, ApiService.INTERROGATION_SERVICE_AGREEMENT);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Each lifecycle override below wraps the super call in tracing hooks: begin or report calls
     * go before super, end calls go after it.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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
        // Only a stop report is sent here, before super; there is no matching end hook.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
