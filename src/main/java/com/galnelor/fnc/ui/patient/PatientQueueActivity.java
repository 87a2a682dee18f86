/*
 * Shows a patient's place in a consultation queue and takes them to a video chat once the doctor
 * starts. start() packs the launch extras. initData() reads them, asks PatientQueuePresenter for
 * queue info or a resume depending on the jump flag, and subscribes to the
 * register.<registerFlow>.pat topic. Notices from that topic reach showQueueType() on the main
 * thread through MQHandler, which either starts the entry countdown or offers to rejoin or leave.
 * Tapping the enter image sends pat-agree-begin to the doctor's topic, and success opens the chat
 * screen. onDestroy() stops the timer, the subscription and both presenters.
 */
package com.galnelor.fnc.ui.patient;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.entity.request.NotifySendParam;
import com.galnelor.fnc.entity.request.QueueParam;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.entity.response.NotifyEntity;
import com.galnelor.fnc.entity.response.QueueInfo;
import com.galnelor.fnc.interfaces.contract.NotifySendContract;
import com.galnelor.fnc.interfaces.contract.PatientQueueContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.manager.MQMessage;
import com.galnelor.fnc.manager.RabbitMQManager;
import com.galnelor.fnc.presenter.NotifySendPresenter;
import com.galnelor.fnc.presenter.PatientQueuePresenter;
import com.galnelor.fnc.ui.chat.TreatChatActivity;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.SpanStringUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.util.TimeUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.lang.ref.WeakReference;

/**
 * @description : 患者排队界面
 */
public class PatientQueueActivity extends BaseActivity implements NotifySendContract.View, PatientQueueContract.View {

    private static final String TAG = "TAGPatientQueueActivity";

    /**
     * Extra keys shared by start() and initData(); each put and its matching get must use the same
     * key.
     */
    private static final String KEY_JUMP_FLAG = "jumpFlag";
    private static final String KEY_SCH_FLOW = "schFlow";
    private static final String KEY_REGISTER_FLOW = "registerFlow";
    private static final String KEY_BIZ_TYPE = "bizType";
    private static final String KEY_DOCTOR = "doctor";
    private static final String KEY_AGORAKEY = "AgoraKey";
    private static final String KEY_REGISTER_NO = "register_no";
    private static final String KEY_VIDEO_TYPE = "video_type";

    /**
     * An empty annotation with no retention or targets; the two int constants below are the values
     * actually passed as jumpFlag.
     */
    public @interface JumpFlag {
    }

    public static final int JUMPFLAG_QUEUE = 1;// 从排队过来
    public static final int JUMPFLAG_RESUME = 2;// 从恢复排队过来

    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.iv_tip)
    ImageView mIvTip;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Read from the intent with -1 as the default, so a launch without a known flag makes neither
     * queue request but still subscribes to notices.
     */
    private int mJumpFlag;
    private String mSchFlow;
    // 用于排队的流水号
    private String mRegisterFlow;
    // 患者流水号
    private String mPatientFlow;
    private String mBizType;
    private Doctor mDoctor;
    private String mAgoraKey;
    private String mRegisterNo;
    private String mVideoType;

    private NotifySendPresenter mNotifySendPresenter;
    private PatientQueuePresenter mPatientQueuePresenter;
    private MyCountTimer mMyCountTimer;
    private MQMessage mMQMessage;

    /**
     * Seconds the patient has to enter once the doctor starts. It is set by updateQueueInfo(),
     * multiplied by 1000 for the countdown, and stays 0 until a queue answer arrives.
     */
    private int mWaitTime;

    @Override
    protected boolean isRegisterEventBus() {
        return super.isRegisterEventBus();
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
    }

    /**
     * @param context
     * @param jumpFlag    进入界面标志
     * @param schFlow     排队标志
     * @param registerFlow     用于排队的流水号
     * @param bizType     业务类型
     * @param doctor      医生
     * @param agoraKey    声网视频通话房间号
     * @param registerNo  腾讯云视频通话房间号
     * @param videoType   什么类型的视频通话
     *                    just start [{@link PatientQueueActivity}]
     */
    public static void start(Context context, int jumpFlag, String schFlow, String registerFlow,
                             String bizType, Doctor doctor, String agoraKey, String registerNo, String videoType) {
        Intent intent = new Intent(context, PatientQueueActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
        // context and throws without it.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(KEY_JUMP_FLAG, jumpFlag);
        intent.putExtra(KEY_SCH_FLOW, schFlow);
        intent.putExtra(KEY_REGISTER_FLOW, registerFlow);
        intent.putExtra(KEY_BIZ_TYPE, bizType);
        // initData() reads this back with getSerializableExtra, so Doctor has to stay Serializable
        // for that cast to work.
        intent.putExtra(KEY_DOCTOR, doctor);
        intent.putExtra(KEY_AGORAKEY, agoraKey);
        intent.putExtra(KEY_REGISTER_NO, registerNo);
        intent.putExtra(KEY_VIDEO_TYPE, videoType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patient_queue;
    }

    @Override
    public void initBasePresenter() {
        mNotifySendPresenter = new NotifySendPresenter(this);
        mPatientQueuePresenter = new PatientQueuePresenter(this);
    }

    @Override
    public void initView() {
        EventBusUtils.sendEvent(new BaseEvent(1044521));
        mTvTitle.setText(R.string.queue);

        // A disabled view does not fire clicks, so the enter image stays inert until a
        // doctor-start notice enables it in showQueueType().
        mIvTip.setEnabled(false);
    }

    @Override
    public void initData() {
        // Taken from AccountManager rather than the intent; it goes into every queue request,
        // resume and exit.
        mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
        Intent intent = getIntent();
        mJumpFlag = intent.getIntExtra(KEY_JUMP_FLAG, -1);
        mSchFlow = intent.getStringExtra(KEY_SCH_FLOW);
        mRegisterFlow = intent.getStringExtra(KEY_REGISTER_FLOW);
        mBizType = intent.getStringExtra(KEY_BIZ_TYPE);
        mDoctor = (Doctor) intent.getSerializableExtra(KEY_DOCTOR);
        mAgoraKey = intent.getStringExtra(KEY_AGORAKEY);
        mRegisterNo = intent.getStringExtra(KEY_REGISTER_NO);
        mVideoType = intent.getStringExtra(KEY_VIDEO_TYPE);
        // A bizType passed in the intent replays that queue state at once; "doc-begin-tm" is
        // replayed again once the queue answer gives the wait time.
        if (StringUtils.isNotEmpty(mBizType)) {
            showQueueType(mBizType);
        }
        QueueParam mqueueParam = new QueueParam();
        mqueueParam.setPatientFlow(mPatientFlow);
        mqueueParam.setRegisterFlow(mRegisterFlow);
        // A fresh queue only fetches the current position, while a resume re-enters the queue
        // first; either answer ends in updateQueueInfo().
        switch (mJumpFlag) {
            case JUMPFLAG_QUEUE:
                mPatientQueuePresenter.getQueueInfo(mPatientFlow, mRegisterFlow);
                break;
            case JUMPFLAG_RESUME:
                mPatientQueuePresenter.queueResume(mqueueParam);
                break;
            default:
                break;
        }

        // The patient listens on the .pat topic of this register flow while the enter tap sends to
        // the matching .doc topic, so both must use the same mRegisterFlow.
        String topic = "register." + mRegisterFlow + ".pat";
        // Created on the main thread, so the handler's messages are handled there and may touch
        // views.
        MQHandler handler = new MQHandler(this);
        mMQMessage = RabbitMQManager.getInstance().subscribeMsg(topic, handler);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * The page-state callbacks are left empty, so presenter calls to them change nothing on this
     * screen.
     */
    @Override
    public void showEmptyPage() {

    }

    @Override
    public void showErrorPage() {

    }

    @Override
    public void showLoadingPage() {

    }

    @Override
    public void showNetWorkErrorPage() {

    }

    @Override
    public void showSucessPage() {

    }

    @Override
    public void notifySuccess(String bizType) {
        // Only the patient-agree notice sent from the enter image leads on; any other bizType is
        // ignored.
        if ("pat-agree-begin".equals(bizType)) {
            // Stopping the countdown first keeps its onFinish from running on a screen that is
            // about to close.
            cancelTimer();
            // The video type picks which chat entry to open: the matching value passes mAgoraKey
            // as the room, and any other value passes mRegisterNo.
            if (StringUtils.equals(mVideoType,"Agora")) {
                TreatChatActivity.startAgoraVideo(this, mDoctor.getUserFlow(), mDoctor.getUserName(), mDoctor.getUserTitle(), mDoctor.getImgUrl(), mRegisterFlow, mBizType, mAgoraKey, false);
            }else {
                TreatChatActivity.startTxCloudVideo(this, mDoctor.getUserFlow(), mDoctor.getUserName(), mDoctor.getUserTitle(), mDoctor.getImgUrl(), mRegisterFlow, mBizType, mRegisterNo, false);
            }

            // Finishing removes the queue screen, so going back from the chat does not return
            // here.
            finish();
        }
    }

    @Override
    public void getQueueInfoSuccess(QueueInfo queueInfo) {
        updateQueueInfo(queueInfo);
        // A doctor start passed in the intent counts down the wait time that this answer brings.
        if (StringUtils.equals(mBizType, "doc-begin-tm")) {
            showQueueType(mBizType);
        }
    }

    @Override
    public void queueResumeSuccess(QueueInfo queueInfo) {
        updateQueueInfo(queueInfo);
    }

    @Override
    public void queueExitSuccess() {
        // Reached from both the back-key dialog and the over-time dialog's exit button.
        finish();
    }

    private void showQueueType(String bizType) {
        // Notices can still arrive after finish() has been called, for example after the chat has
        // opened; this guard keeps a dialog or timer from starting on a closing screen.
        if (isFinishing()) {
            return;
        }
        LogUtils.d(TAG, "showQueueType: " + bizType);
        switch (bizType) {
            // Doctor has started: enable the enter image and count down mWaitTime seconds, e.g. 90
            // gives a 90,000 ms timer ticking each second. With 0 the timer finishes as soon as it
            // starts, and onFinish disables the image again.
            case "doc-begin-tm":
                mIvTip.setEnabled(true);
                mIvTip.setImageResource(R.mipmap.img_enter);
                updateEnterClinicTip(mWaitTime);
                // Cancel any running countdown so a repeated notice restarts from the full wait
                // instead of running two timers at once.
                cancelTimer();
                mMyCountTimer = new MyCountTimer(mWaitTime * 1000, 1000);
                mMyCountTimer.start();
                break;
            // Patient missed the window: a non-cancelable dialog forces a choice between rejoining
            // via queueResume and leaving via queueExit, whose success finishes the screen.
            case "pat-over-tm":
                final QueueParam queueParam = new QueueParam();
                queueParam.setPatientFlow(mPatientFlow);
                queueParam.setRegisterFlow(mRegisterFlow);
                new AlertDialog.Builder(this)
                        .setMessage(R.string.wether_confirm_need_again_queue)
                        .setPositiveButton(R.string.again_queue, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPatientQueuePresenter.queueResume(queueParam);
                            }
                        })
                        .setNegativeButton("退号",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPatientQueuePresenter.queueExit(queueParam);
                            }
                        })
                        .setCancelable(false)
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the number of people ahead and the expected start time, each tinted with colorPrimary,
     * then keeps the wait time for a later countdown.
     */
    private void updateQueueInfo(QueueInfo queueInfo) {
        LogUtils.d(TAG, "updateQueueInfo: " + queueInfo.getWaitTime() + " " + queueInfo.getSchNum() + " " + queueInfo.getSchTime());

        SpannableStringBuilder builder = SpanStringUtils.getBuilder("当前排队人数:")
                .append(this, String.valueOf(queueInfo.getSchNum())).setForegroundColor(ResUtils.getColor(R.color.colorPrimary))
                .append(this, "人\n").append(this, "预计医生接诊时间").append(this, TimeUtils.formatTime(queueInfo.getSchTime())).setForegroundColor(ResUtils.getColor(R.color.colorPrimary))
                .create(this);

        mTvTip.setText(builder);

        // A wait time that fails to parse falls back to 0, which makes a later countdown end at
        // once.
        try {
            mWaitTime = Integer.valueOf(queueInfo.getWaitTime());
        } catch (NumberFormatException e) {
            mWaitTime = 0;
        }
    }

    /**
     * Rewrites the tip with the time left; called once when the doctor starts and again on each
     * timer tick.
     */
    private void updateEnterClinicTip(int tiem) {
        SpannableStringBuilder builder = SpanStringUtils.getBuilder("医生已接诊! \n 请在")
                .append(this, TimeUtils.formatTime(tiem)).setForegroundColor(ResUtils.getColor(R.color.colorPrimary))
                .append(this, "内点击进入诊室").create(this);

        mTvTip.setText(builder);
    }

    /**
     * Only cancels and keeps the reference, so calling it again or on a finished timer has no
     * further effect.
     */
    private void cancelTimer() {
        if (mMyCountTimer != null) {
            mMyCountTimer.cancel();
        }
    }

    @Override
    public void showProgress(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void dismissProgress() {
        dismissLoadingDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        // Back is intercepted so leaving always goes through the exit confirmation, and returning
        // true consumes it. Other keys return false without calling super, so the activity's
        // default key handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showQuitQueueDialog();
            return true;
        }
        return false;
    }

    /**
     * Cancel just closes the dialog and OK sends queueExit; the screen closes only when
     * queueExitSuccess() is called.
     */
    private void showQuitQueueDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.wether_confirm_need_exit_queue)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        QueueParam param = new QueueParam();
                        param.setPatientFlow(mPatientFlow);
                        param.setRegisterFlow(mRegisterFlow);
                        mPatientQueuePresenter.queueExit(param);
                    }
                })
                .show();
    }

    @OnClick({R.id.iv_tip, R.id.ibtn_left})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_tip:
                // Tells the doctor the patient agrees to begin, on the register flow's .doc topic;
                // notifySuccess() then checks for this bizType before opening the chat.
                NotifySendParam param = new NotifySendParam();
                param.setNotifyTopic("register." + mRegisterFlow + ".doc");
                param.setNotifyBizType("pat-agree-begin");
                mNotifySendPresenter.sendNotify(param);
                break;
            case R.id.ibtn_left:
                showQuitQueueDialog();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTimer();
        RabbitMQManager.getInstance().close(mMQMessage);
        if (mPatientQueuePresenter != null) {
            mPatientQueuePresenter.unDisposable();
        }
        if (mNotifySendPresenter != null) {
            mNotifySendPresenter.unDisposable();
        }
    }

    public NBSTraceUnit _nbs_trace;

    /**
     * These lifecycle overrides only surround the super call with the monitoring agent's hooks;
     * onStop() has a hook before the call only.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    /**
     * An inner class so its callbacks can reach the activity's views; mMyCountTimer holds only one
     * at a time.
     */
    public class MyCountTimer extends CountDownTimer {

        public MyCountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The cast applies before the division, and integer division drops the remainder, so
            // 59,400 ms left shows 59 seconds.
            updateEnterClinicTip((int) millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            // Entry window closed: the image goes back to the queue look, stops taking clicks and
            // the tip is cleared until another doctor-start notice.
            mIvTip.setEnabled(false);
            mIvTip.setImageResource(R.mipmap.img_queue);
            mTvTip.setText("");
        }
    }

    /**
     * Static with a weak reference so queued messages do not keep a destroyed activity alive; once
     * the activity is collected, messages are dropped.
     */
    private static class MQHandler extends Handler {

        private WeakReference<PatientQueueActivity> mWeakReference;

        public MQHandler(PatientQueueActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is expected to hold the raw JSON text; null or empty text is ignored.
            String msgJson = (String) msg.obj;
            LogUtils.d(TAG, "handleMessage: " + msgJson);

            if (!TextUtils.isEmpty(msgJson)) {
                PatientQueueActivity activity = mWeakReference.get();

                if (activity == null) {
                    return;
                }
                Gson gson = new Gson();
                NotifyEntity notifyEntity = (NotifyEntity) NBSGsonInstrumentation.fromJson(gson, msgJson, NotifyEntity.class);
                String msgType = notifyEntity.getMsgType();
                LogUtils.d(TAG, "handleMessage: " + msgType);
                // Only Notify messages carry a queue state. Their bizType goes to showQueueType(),
                // which acts on the doctor-start and patient-over-time values and ignores the
                // rest.
                if ("Notify".equals(msgType)) {
                    String bizType = notifyEntity.getData().getBizType();
                    activity.showQueueType(bizType);
                }
            }
        }
    }
}
