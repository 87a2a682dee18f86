/*
 * Hosts an online consultation with a doctor, either as a text chat or as a video call over the
 * Agora or Tencent TRTC SDK, chosen by the start type put into the launching Intent. initData
 * reads the Intent and embeds TreatChatMessageFragment for the chat. In video mode it also starts
 * a 5-second online heartbeat and asks for camera and microphone permission. onActionGranted then
 * starts the chosen engine, whose join callback starts a one-second call timer. mVideoStatus moves
 * from not-started to during to finished, survives recreation through the saved-instance Bundle,
 * and gates re-initialization and the back-key prompt; finishVideo stops both timers, leaves the
 * joined room and falls back to the chat fragment.
 */
package com.galnelor.fnc.ui.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.request.ChatMsgReqParam;
import com.galnelor.fnc.entity.request.NotifySendParam;
import com.galnelor.fnc.entity.response.ChatMsgEntity;
import com.galnelor.fnc.entity.response.MsgInfoRespEntity;
import com.galnelor.fnc.entity.response.RecentContactDoctorEntity;
import com.galnelor.fnc.entity.response.SystemMessageListEntity;
import com.galnelor.fnc.interfaces.OnPermissionListener;
import com.galnelor.fnc.interfaces.contract.MessageContract;
import com.galnelor.fnc.interfaces.contract.NotifySendContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.manager.MQMessage;
import com.galnelor.fnc.presenter.MessagePresenter;
import com.galnelor.fnc.presenter.NotifySendPresenter;
import com.galnelor.fnc.ui.fragment.TreatChatMessageFragment;
import com.galnelor.fnc.util.FragmentUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.PermissionUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StatusBarUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.util.TimeUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Description:在线问诊
 * 1 图文问诊
 * 2 agora 视频问诊
 * 3 txcloud 视频问诊
 */
public class TreatChatActivity extends BaseActivity implements OnPermissionListener, NotifySendContract.View, MessageContract.View {
    /**
     * Start types stored under KEY_START_TYPE and read back in initData; any value other than
     * START_TYPE_TEXT takes the video path, and any video value other than START_TYPE_AGORA_VIDEO
     * uses TRTC.
     */
    public static final int START_TYPE_TEXT = 1;
    public static final int START_TYPE_AGORA_VIDEO = 2;
    public static final int START_TYPE_TX_VIDEO = 3;
    /**
     * Values held in mVideoServiceType; onActionGranted compares against VIDEO_SERVICE_TYPE_AGORA
     * and uses TRTC for anything else.
     */
    public static final String VIDEO_SERVICE_TYPE_AGORA = "Agora";
    public static final String VIDEO_SERVICE_TYPE_TRTC = "TxCloud";

    private static final String TAG = "TAGTreatChatActivity";
    /**
     * Intent extra keys shared by the three start methods and initData; each value must be read
     * back with the same constant it was written under.
     */
    private static final String KEY_START_TYPE = "startType";
    private static final String KEY_DOCTOR_FLOW = "doctor";
    private static final String KEY_DOCTOR_NAME = "doctorName";
    private static final String KEY_DOCTOR_TITLE = "doctorTitle";
    private static final String KEY_DOCTOR_AVATAR = "doctorAvatar";
    private static final String KEY_REGISTERFLOW = "registerFlow";
    private static final String KEY_BIZTYPE = "bizType";
    private static final String KEY_TRTC_ROOM_NO = "trtc_room_no";
    private static final String KEY_SERVICE_PROVIDER = "service_provider";
    private static final String KEY_AGORAKEY = "AgoraKey";
    private static final String KEY_SHOW_QUESTION = "showQuestion";
    /**
     * startTxCloudVideo stores the TRTC room number under this key, and initData reads it back
     * into mTrtcRoomId.
     */
    private static final String KEY_REGISTER_NO = "register_no";

    /**
     * Bundle key under which onSaveInstanceState keeps mVideoStatus, so a recreated activity can
     * tell that a call has already ended.
     */
    private static final String SAVE_INSTANCE_KEY_VIDEO_STATUS = "video_status";
    /**
     * 未问诊
     */
    private static final int VIDEO_STATUS_NO = 101;
    /**
     * 问诊中
     */
    private static final int VIDEO_STATUS_DURING = 102;
    /**
     * 问诊结束
     */
    private static final int VIDEO_STATUS_FINISH = 103;

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.fl_user_video)
    FrameLayout mFlUserVideo;
    @BindView(R.id.fl_remote_video)
    FrameLayout mFlRemoteVideo;
    @BindView(R.id.tv_video_status_time)
    TextView mTvVideoStatusTime;

    @BindView(R.id.tx_user_video)
    TXCloudVideoView mTxUserVideo;
    @BindView(R.id.tx_remote_video)
    TXCloudVideoView mTxRemoteVideo;

    @BindView(R.id.rl_video_chat)
    RelativeLayout mRlVideoChat;
    /**
     * Doctor identifier from the Intent, passed to the chat fragment and exposed through
     * getDoctorFlow.
     */
    private String mDoctorFlow;
    /**
     * Numeric account uid used as the Agora user id for joining and for the local canvas; stays 0
     * when the stored uid is not a parseable integer.
     */
    private int mUid;

    private TreatChatMessageFragment mTreatChatMessageFragment;

    private RtcEngine mRtcEngine;
    private TRTCCloud mTRTCCloud;

    private NotifySendPresenter mNotifySendPresenter;
    private MQMessage mMQTreatment;
    private Handler mTreatmentMQHandler;
    private MessagePresenter mMessageCenterPresenter;
    private String mRegisterFlow;
    private String mBizType;
    /**
     * Seconds counted since the call timer started; incremented once per tick on the UI thread.
     */
    private int mVideoLength;
    private String mAgoraKey;
    private String mVideoServiceType;
    /**
     * Call state, one of the VIDEO_STATUS_* values; becomes during in initData for video starts
     * and finished in finishVideo.
     */
    private int mVideoStatus = VIDEO_STATUS_NO;
    /**
     * Kept in a field so docFinishVideo can dismiss the prompt if it is still on screen when the
     * doctor ends the call.
     */
    private AlertDialog mPrescriptionDialog;
    /**
     * Room number string from the Intent; initTrtc drops its first two characters and parses the
     * rest.
     */
    private String mTrtcRoomId;
    /**
     * Holds the same value as mRegisterFlow, both read from KEY_REGISTERFLOW.
     */
    private String mChannelId;
    /**
     * Each Timer runs its tasks on its own background thread; both stay null until their start
     * method runs, and cancelTimer stops whichever exists.
     */
    private Timer mVideoLengthTimer;
    private Timer mHeartBeatTimer;

    /**
     * 启动Agora视频
     *
     * @param context
     * @param doctor
     * @param doctorName
     * @param doctorTitle
     * @param doctorAvatar
     * @param registerFlow
     * @param bizType
     * @param agoraKey
     */
    public static void startAgoraVideo(Context context, String doctor, String doctorName, String doctorTitle,
                                       String doctorAvatar, String registerFlow, String bizType, String agoraKey, boolean showQuestion) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application context.
        Intent intent = new Intent(context, TreatChatActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(KEY_START_TYPE, START_TYPE_AGORA_VIDEO);
        intent.putExtra(KEY_DOCTOR_FLOW, doctor);
        intent.putExtra(KEY_DOCTOR_NAME, doctorName);
        intent.putExtra(KEY_DOCTOR_TITLE, doctorTitle);
        intent.putExtra(KEY_DOCTOR_AVATAR, doctorAvatar);
        intent.putExtra(KEY_REGISTERFLOW, registerFlow);
        intent.putExtra(KEY_BIZTYPE, bizType);
        // Agora channel key, later passed to joinChannel as the token.
        intent.putExtra(KEY_AGORAKEY, agoraKey);
        intent.putExtra(KEY_SHOW_QUESTION, showQuestion);
        context.startActivity(intent);
    }

    /**
     * Launches TRTC video mode; initTrtc later parses the room number, so it needs two leading
     * characters followed by an unsigned decimal number.
     */
    public static void startTxCloudVideo(Context context, String doctor, String doctorName, String doctorTitle,
                                         String doctorAvatar, String registerFlow, String bizType, String roomNo, boolean showQuestion) {
        Intent intent = new Intent(context, TreatChatActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(KEY_START_TYPE, START_TYPE_TX_VIDEO);
        intent.putExtra(KEY_DOCTOR_FLOW, doctor);
        intent.putExtra(KEY_DOCTOR_NAME, doctorName);
        intent.putExtra(KEY_DOCTOR_TITLE, doctorTitle);
        intent.putExtra(KEY_DOCTOR_AVATAR, doctorAvatar);
        intent.putExtra(KEY_REGISTERFLOW, registerFlow);
        intent.putExtra(KEY_BIZTYPE, bizType);
        intent.putExtra(KEY_REGISTER_NO, roomNo);
        intent.putExtra(KEY_SHOW_QUESTION, showQuestion);

        context.startActivity(intent);
    }

    /**
     * Launches text-only mode; no biz type is put, so initData leaves mBizType null and the
     * prescription prompt is never shown for this start.
     */
    public static void startText(Context context, String doctor, String doctorName, String doctorTitle,
                                 String doctorAvatar, String registerFlow, boolean showQuestion) {
        Intent intent = new Intent(context, TreatChatActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(KEY_START_TYPE, START_TYPE_TEXT);
        intent.putExtra(KEY_DOCTOR_FLOW, doctor);
        intent.putExtra(KEY_DOCTOR_NAME, doctorName);
        intent.putExtra(KEY_DOCTOR_TITLE, doctorTitle);
        intent.putExtra(KEY_DOCTOR_AVATAR, doctorAvatar);
        intent.putExtra(KEY_REGISTERFLOW, registerFlow);
        intent.putExtra(KEY_SHOW_QUESTION, showQuestion);

        context.startActivity(intent);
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
    public void initBasePresenter() {
        // Both presenters use this activity as their view: NotifySendPresenter carries the
        // heartbeat, and MessagePresenter the finish request whose success calls
        // finishTreatmentSuccess.
        mNotifySendPresenter = new NotifySendPresenter(this);
        mMessageCenterPresenter = new MessagePresenter(this);
    }

    @Override
    public void initView() {
        // The connecting text stays until a join callback starts the call timer, which then
        // overwrites it every second.
        mTvVideoStatusTime.setText(R.string.video_connecting);
        StatusBarUtils.setColor(this, ResUtils.getColor(R.color.color_light_black), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super.onCreate so the whole creation falls inside the trace.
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

    @Override
    public void initCreate(Bundle savedInstanceState) {
        // Restores mVideoStatus after recreation; a fresh start has no Bundle and keeps
        // VIDEO_STATUS_NO.
        super.initCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mVideoStatus = savedInstanceState.getInt(SAVE_INSTANCE_KEY_VIDEO_STATUS);
            LogUtils.d(TAG, "initCreate: " + mVideoStatus);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(SAVE_INSTANCE_KEY_VIDEO_STATUS, mVideoStatus);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_treat_chat;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing extra yields -1, which takes the video branch and then TRTC, because it is
        // neither the text nor the Agora type.
        int type = intent.getIntExtra(KEY_START_TYPE, -1);
        mDoctorFlow = intent.getStringExtra(KEY_DOCTOR_FLOW);
        mChannelId = intent.getStringExtra(KEY_REGISTERFLOW);
        mRegisterFlow = mChannelId;
        mBizType = intent.getStringExtra(KEY_BIZTYPE);
        mAgoraKey = intent.getStringExtra(KEY_AGORAKEY);

        try {
            // Integer.valueOf also throws NumberFormatException for a null string, so a missing
            // uid is caught here as well and mUid stays 0.
            mUid = Integer.valueOf(AccountManager.getInstance().getUid(this));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // INVISIBLE hides the video panel but keeps it in the layout.
        if (type == START_TYPE_TEXT) {
            mRlVideoChat.setVisibility(View.INVISIBLE);
            mTreatChatMessageFragment = TreatChatMessageFragment.newInstance(mDoctorFlow,
                    intent.getStringExtra(KEY_DOCTOR_NAME), intent.getStringExtra(KEY_DOCTOR_TITLE), intent.getStringExtra(KEY_DOCTOR_AVATAR),
                    mRegisterFlow, START_TYPE_TEXT, intent.getBooleanExtra(KEY_SHOW_QUESTION, false));
            FragmentUtils.addFragment(getSupportFragmentManager(), mTreatChatMessageFragment, R.id.fl_container, false);
        } else {
            // When the saved status already says the call ended, the heartbeat is not restarted
            // and the video panel stays as laid out; the chat fragment is still added below.
            if(mVideoStatus != VIDEO_STATUS_FINISH) {
                mVideoStatus = VIDEO_STATUS_DURING;
                // The heartbeat's first run has no delay, so the online notice goes out before
                // permission is granted or any engine exists.
                startHeartBeatTask();
                mRlVideoChat.setVisibility(View.VISIBLE);
            }

            // Only one pair of video containers is shown: the FrameLayouts hold Agora's
            // SurfaceViews, and the TXCloudVideoViews serve TRTC.
            if(type == START_TYPE_AGORA_VIDEO) {
                mVideoServiceType = VIDEO_SERVICE_TYPE_AGORA;
                mFlRemoteVideo.setVisibility(View.VISIBLE);
                mFlUserVideo.setVisibility(View.VISIBLE);
                mTxRemoteVideo.setVisibility(View.GONE);
                mTxUserVideo.setVisibility(View.GONE);
            } else {
                mVideoServiceType = VIDEO_SERVICE_TYPE_TRTC;
                mTrtcRoomId = intent.getStringExtra(KEY_REGISTER_NO);
                mFlRemoteVideo.setVisibility(View.GONE);
                mFlUserVideo.setVisibility(View.GONE);
                mTxRemoteVideo.setVisibility(View.VISIBLE);
                mTxUserVideo.setVisibility(View.VISIBLE);
            }

            LogUtils.d(TAG, "initData: " + "mDoctorFlow" + mDoctorFlow + " mUid " + mUid + " mBizType " + mBizType + " mTrtcRoomId " + mTrtcRoomId + " mVideoServiceType " + mVideoServiceType);
            // Both video providers pass START_TYPE_AGORA_VIDEO to the fragment, so it receives one
            // video type whichever SDK is in use.
            mTreatChatMessageFragment = TreatChatMessageFragment.newInstance(mDoctorFlow,
                    intent.getStringExtra(KEY_DOCTOR_NAME), intent.getStringExtra(KEY_DOCTOR_TITLE), intent.getStringExtra(KEY_DOCTOR_AVATAR),
                    mRegisterFlow, START_TYPE_AGORA_VIDEO, intent.getBooleanExtra(KEY_SHOW_QUESTION, false));
            FragmentUtils.addFragment(getSupportFragmentManager(), mTreatChatMessageFragment, R.id.fl_container, true);

            // Request code 1; engines are created only from onActionGranted, so no room is joined
            // until this grant arrives.
            PermissionUtils.getInstance().request(this, this, 1, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        }

        // Opens the prescription prompt when the launch carried the biz type "doc-commit-tm-info";
        // this runs in text and video modes alike.
        if (StringUtils.isNotEmpty(mBizType) && StringUtils.equals("doc-commit-tm-info", mBizType)) {
            showPrescriptionDialog();
        }
    }


    public void showPrescriptionDialog() {
        // Showing a dialog for an activity that is already closing can fail on its window token,
        // so the prompt is skipped then.
        if(isFinishing()) {
            return;
        }
        mPrescriptionDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.doctor_commit_ill_desc_chat_query)
                .setNegativeButton(R.string.wait_a_moment, null)
                .setPositiveButton(R.string.go_look_at, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Brings the chat fragment forward, adding it first if it is not attached.
                        showChatFragment();
                    }
                }).create();
        mPrescriptionDialog.show();
    }

    /**
     * The MessageContract.View callbacks below are required by the interface but have nothing to
     * do on this screen, so their bodies are empty.
     */
    @Override
    public void getCenterSuccess(RecentContactDoctorEntity recentContactDoctorsEntity) {

    }

    @Override
    public void getSysMsgList(SystemMessageListEntity systemMessageListEntity, int page) {

    }

    @Override
    public void getMsgInfoSuccess(MsgInfoRespEntity msgInfoRespEntity) {

    }

    @Override
    public void getMsgNumSuccess(int num) {

    }

    @Override
    public void isContainUnReadMsg(ChatMsgEntity chatMsgEntity) {

    }

    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * Page-state and progress callbacks from the view contracts are empty here; the video panel
     * and the chat fragment carry this screen's own state.
     */
    @Override
    public void showLoadingPage() {

    }

    @Override
    public void showSucessPage() {

    }

    @Override
    public void showEmptyPage() {

    }

    @Override
    public void showNetWorkErrorPage() {

    }

    @Override
    public void showErrorPage() {

    }

    @Override
    public void refreshComplete() {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void dismissProgress() {

    }

    /**
     * Heartbeat replies need no handling; the timer keeps sending on its own schedule whatever
     * each reply is.
     */
    @Override
    public void notifySuccess(String msg) {
        //通知成功
    }

    /**
     * Runs once MessagePresenter reports that the request from patFinishVideo succeeded, so local
     * teardown happens here rather than on the button press; the fragment is then told the patient
     * ended the call.
     */
    @Override
    public void finishTreatmentSuccess() {
        finishVideo();
        mTreatChatMessageFragment.patFinishVideo();
    }


    @Override
    public void onActionGranted(List<String> dataList, int requestCode) {
        // An ended call must not rejoin, for example when permission is granted after recreation
        // with a restored finished status.
        if (mVideoStatus == VIDEO_STATUS_FINISH) {
            return;
        }
        // Any service type other than Agora, including null, falls through to TRTC.
        if (StringUtils.equals(mVideoServiceType, VIDEO_SERVICE_TYPE_AGORA)) {
            initAgora();
        } else {
            initTrtc();
        }
    }


    //Agora
    private IRtcEngineEventHandler mIRtcEngineEventHandler = new IRtcEngineEventHandler() {

        // Views may only be changed on the main thread, so every view change in these callbacks is
        // posted with runOnUiThread.
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            LogUtils.d(TAG, "onJoinChannelSuccess: " + channel + " " + uid);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Joining the channel, not the arrival of remote video, starts the call timer,
                    // so the elapsed time counts from the patient's own join.
                    mTreatChatMessageFragment.showBackToVideo(true);
                    startVideoLengthTask();
                }
            });
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            LogUtils.d(TAG, "onUserJoined: " + uid + " " + elapsed);
        }

        @Override
        public void onFirstRemoteVideoDecoded(final int uid, final int width, final int height, int elapsed) {
            LogUtils.d(TAG, "onFirstRemoteVideoDecoded: ");

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only one remote renderer is kept; any further decode event, for the same or
                    // another uid, is ignored while a view is present.
                    if (mFlRemoteVideo.getChildCount() >= 1) {
                        LogUtils.d(TAG, "已含有surfaceView " + " " + mFlRemoteVideo.getChildCount());
                        return;
                    } else {
                        final SurfaceView surfaceView = RtcEngine.CreateRendererView(getBaseContext());
                        // The uid tag lets updateRemoteUserView rebind this surface later without
                        // knowing the uid.
                        surfaceView.setTag(uid);
                        mFlRemoteVideo.addView(surfaceView);
                        int result = mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                        // A negative result means setup failed; one retry runs 500 ms later on the
                        // application handler with the same surface and uid, and nothing further
                        // happens if that also fails.
                        if (result < 0) {
                            MyApplication.getMyAppHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                                    surfaceView.invalidate();
                                }
                            }, TimeUnit.MILLISECONDS.toMillis(500));
                        }
                        // Expands the remote container to full height now that there is a picture
                        // to show.
                        setRemoteUserViewVisibility(true);
                    }
                }
            });
        }


        @Override
        public void onUserOffline(int uid, int reason) {
            LogUtils.d(TAG, "onUserOffline: " + uid + " " + reason);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Emptying the remote container lets a later onFirstRemoteVideoDecoded add a
                    // fresh renderer and lets initAgora join again.
                    mFlRemoteVideo.removeAllViews();
                    setRemoteUserViewVisibility(false);
                    toast("医生已关闭视频");
                }
            });
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            LogUtils.d(TAG, "onLeaveChannel: ");
        }

        @Override
        public void onError(final int err) {
            // Errors that arrive after finish() are dropped, so no dialog is built for a closing
            // activity.
            if (isFinishing()) return;
            LogUtils.d(TAG, "onError: " + err);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (err) {
                        // Error 101 shows a dialog whose button closes the screen and leaves the
                        // channel; 104 only changes the status text; other codes are only logged.
                        case 101:
                            new AlertDialog.Builder(TreatChatActivity.this)
                                    .setMessage(R.string.error_vendor)
                                    .setPositiveButton(R.string.done, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                            exitAorgaRoom();
                                        }
                                    }).show();
                            break;
                        case 104:
                            mTvVideoStatusTime.setText(R.string.network_not_connect);
                            break;
                        default:
                    }

                }
            });
        }
    };

    private void initAgora() {
        try {
            // The engine is created once per activity and reused on a later grant; if create
            // throws, the field stays null and the method returns without starting video.
            if (mRtcEngine == null) {
                mRtcEngine = RtcEngine.create(getBaseContext(), MyApplication.getAgoraAppId(), mIRtcEngineEventHandler);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mRtcEngine == null) {
            return;
        }

        mRtcEngine.enableVideo();
        mRtcEngine.setEnableSpeakerphone(true);
        mRtcEngine.adjustPlaybackSignalVolume(400);

        // The local preview is set up before joining, so the patient sees their own camera while
        // the connection is made.
        createUserLocalView();

        // A remote view already present means this engine joined earlier in this activity, so
        // joining is skipped and only the view is rebound below.
        if (mFlRemoteVideo.getChildCount() == 0) {
            mRtcEngine.joinChannel(mAgoraKey, mRegisterFlow, "0", mUid);
        }

        // After 500 ms the existing remote surface, if any, is bound to the engine again; with an
        // empty container this does nothing.
        MyApplication.getMyAppHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateRemoteUserView();
            }
        }, TimeUnit.MILLISECONDS.toMillis(500));
    }


    /**
     * Rebinds the first remote SurfaceView to the engine using the uid in its tag; the cast
     * unboxes the Integer set in onFirstRemoteVideoDecoded.
     */
    public void updateRemoteUserView() {
        if (mFlRemoteVideo.getChildCount() > 0) {
            SurfaceView surfaceView = (SurfaceView) mFlRemoteVideo.getChildAt(0);
            if (surfaceView != null) {
                int uid = (int) surfaceView.getTag();
                mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
            }

        }
    }

    /**
     * Shows or collapses the remote area by height alone: MATCH_PARENT while a remote stream is
     * present, 0 once the doctor has gone.
     */
    private void setRemoteUserViewVisibility(boolean visibility) {
        ViewGroup.LayoutParams layoutParams = mFlRemoteVideo.getLayoutParams();
        layoutParams.height = visibility ? ViewGroup.LayoutParams.MATCH_PARENT : 0;
    }

    /**
     * Sends a user-online notice on the topic "user." plus the patient identifier, first at once
     * and then every 5 seconds, from the timer's background thread until cancelTimer runs.
     */
    private void startHeartBeatTask() {
        mHeartBeatTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                NotifySendParam param = new NotifySendParam();
                param.setNotifyTopic("user." + AccountManager.getInstance().getPatientFlow(TreatChatActivity.this));
                param.setNotifyBizType("user-online");
                mNotifySendPresenter.sendNotify(param);
            }
        };
        mHeartBeatTimer.schedule(timerTask, 0, TimeUnit.SECONDS.toMillis(5));
    }

    /**
     * At delay 0 and then every second, the UI thread adds one to mVideoLength and shows it
     * formatted, so the first tick shows 1 second right away and after 60 ticks the count is 60.
     */
    private void startVideoLengthTask() {
        mVideoLengthTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mVideoLength++;
                        mTvVideoStatusTime.setText(TimeUtils.formatSecond(mVideoLength));
                    }
                });
            }
        };
        mVideoLengthTimer.schedule(timerTask, 0, TimeUnit.SECONDS.toMillis(1));
    }

    /**
     * Called when the doctor ends the call: tells the user, tears the call down and closes the
     * prescription prompt if it is still showing.
     */
    public void docFinishVideo() {
        toast(getString(R.string.doctor_finished_inquiry));
        finishVideo();
        if(mPrescriptionDialog != null && mPrescriptionDialog.isShowing()) {
            mPrescriptionDialog.dismiss();
        }
    }


    /**
     * Timer.cancel stops future runs and a cancelled Timer cannot be scheduled again, which is why
     * each start method builds a new Timer.
     */
    private void cancelTimer() {
        if (mHeartBeatTimer != null) {
            mHeartBeatTimer.cancel();
        }
        if(mVideoLengthTimer != null) {
            mVideoLengthTimer.cancel();
        }
    }
    /**
     * Local teardown shared by both end paths. Both room exits are called, and each checks its
     * engine for null, so only the room that was joined is left. Setting the finished status makes
     * isDuringVideo false and stops onActionGranted from starting video again.
     */
    private void finishVideo() {
        cancelTimer();
        exitAorgaRoom();
        exitTrtcRoom();
        mVideoStatus = VIDEO_STATUS_FINISH;
        showChatFragment();
        mFlUserVideo.removeAllViews();
        mRlVideoChat.setVisibility(View.GONE);
        mTreatChatMessageFragment.showBackToVideo(false);
    }



    /**
     * Relies on initData having created the fragment; shows it if attached, otherwise adds it to
     * fl_container.
     */
    private void showChatFragment() {
        LogUtils.d(TAG, "showChatFragment: " + mTreatChatMessageFragment.isAdded());
        if(mTreatChatMessageFragment.isAdded()) {
            FragmentUtils.showFragment(mTreatChatMessageFragment);
        } else {
            FragmentUtils.addFragment(getSupportFragmentManager(), mTreatChatMessageFragment, R.id.fl_container);
        }
    }

    @OnClick({R.id.btn_send_picture, R.id.btn_finish_video, R.id.btn_switch_video})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_send_picture:
                //显示texturl
                showChatFragment();
                break;
            // Asks the server to end the treatment; the call is torn down only when
            // finishTreatmentSuccess arrives.
            case R.id.btn_finish_video:
                patFinishVideo();
                break;
            // Only the engine that was created is non-null, so only that one switches camera.
            case R.id.btn_switch_video:
                if(mTRTCCloud != null) {
                    mTRTCCloud.switchCamera();
                }

                if(mRtcEngine != null) {
                    mRtcEngine.switchCamera();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        LogUtils.d(TAG, "onKeyDown: " + keyCode);
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // The chat fragment gets the back key first; if it consumes the key, the activity does
            // nothing more.
            if(FragmentUtils.dispatchBackPress(mTreatChatMessageFragment)) {
                return true;
            }

            // During a call, back asks for confirmation; OK sends the finish request and closes
            // the activity at once without waiting for the reply, so onDestroy stops the engines
            // and timers.
            if(isDuringVideo()) {
                new AlertDialog.Builder(this)
                        .setMessage(R.string.current_is_inquiring_wether_finish_video_inquiry)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                patFinishVideo();
                                finish();
                            }
                        }).show();
                // wait for the user's confirmation instead of leaving right away
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True only for VIDEO_STATUS_DURING; the not-started and finished states both return false.
     */
    public boolean isDuringVideo() {
        return mVideoStatus == VIDEO_STATUS_DURING;
    }

    /**
     * Builds the finish request from the stored patient identifier and this visit's register flow;
     * MessagePresenter answers through finishTreatmentSuccess.
     */
    private void patFinishVideo() {
        ChatMsgReqParam param = new ChatMsgReqParam();
        param.setPatientFlow(AccountManager.getInstance().getPatientFlow(this));
        param.setRegisterFlow(mRegisterFlow);
        mMessageCenterPresenter.finishTreatment(param);
    }

    public String getDoctorFlow() {
        return mDoctorFlow;
    }

    /**
     * 腾讯 trtc
     */
    private void initTrtc() {
        // App id, user id and signature come from the stored account; the patient identifier
        // serves as both the TRTC user id and the local view's id.
        int appId = AccountManager.getInstance().getTxAppId(this);
        String userId = AccountManager.getInstance().getPatientFlow(this);
        String userSign = AccountManager.getInstance().getUserSig(this);
        // Drops the first two characters and parses the rest as an unsigned decimal: "AB1001"
        // gives 1001, while "AB3000000000" exceeds int and wraps to -1294967296. A null room
        // number or one shorter than two characters throws here.
        int roomId = Integer.parseUnsignedInt(mTrtcRoomId.substring(2));
        LogUtils.d(TAG, "initTrtc: appId " + appId + " roomId " + roomId);
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams(appId, userId, userSign, roomId, "", "");

        TRTCCloudListenerImpl impl = new TRTCCloudListenerImpl(this);
        // The TRTC object is a shared instance; onDestroy destroys it and clears this field.
        mTRTCCloud = TRTCCloud.sharedInstance(this);
        mTRTCCloud.setListener(impl);

        mTxUserVideo.setUserId(params.userId);
        mTxUserVideo.setVisibility(View.VISIBLE);

        mTRTCCloud.setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
        // Local preview and audio start before entering the room, so the camera shows while the
        // join is pending; onEnterRoom then starts the call timer.
        mTRTCCloud.startLocalPreview(true, mTxUserVideo);
        mTRTCCloud.startLocalAudio();
        mTRTCCloud.setBeautyStyle(1, 0, 0, 0);

        mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
    }

    /**
     * Holds the activity only through a WeakReference, so the listener given to the TRTC instance
     * does not keep the activity reachable; each callback checks the reference before using it.
     */
    static class TRTCCloudListenerImpl extends TRTCCloudListener implements TRTCCloudListener.TRTCVideoRenderListener {
        private WeakReference<TreatChatActivity> mContext;

        public TRTCCloudListenerImpl(TreatChatActivity activity) {
            super();
            mContext = new WeakReference<TreatChatActivity>(activity);
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            LogUtils.d(TAG, "onError: " + errCode + " " + errMsg + " " + extraInfo);
            TreatChatActivity activity = mContext.get();
            // Only error -3301 leaves the room; every other error is only logged.
            if (activity != null && errCode == -3301) {
                activity.exitTrtcRoom();
            }
        }

        @Override
        public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
            LogUtils.d(TAG, "onWarning: " + warningCode + " " + warningMsg + " " + extraInfo);
        }

        @Override
        public void onEnterRoom(long result) {
            LogUtils.d(TAG, "onEnterRoom: " + result);
            TreatChatActivity activity = mContext.get();
            // A negative result is treated as a failed entry; zero or more shows the back-to-video
            // control and starts the call timer.
            if (activity != null && result >= 0) {
                activity.mTreatChatMessageFragment.showBackToVideo(true);
                activity.startVideoLengthTask();
            }
        }

        @Override
        public void onExitRoom(int reason) {
            LogUtils.d(TAG, "onExitRoom: " + reason);
        }

        @Override
        public void onUserEnter(String userId) {
            LogUtils.d(TAG, "onUserEnter: " + userId);

        }

        @Override
        public void onUserExit(String userId, int reason) {
            LogUtils.d(TAG, "onUserExit: " + userId + " " + reason);
            TreatChatActivity activity = mContext.get();
            if (activity != null) {
                // Stops both the main stream and the sub-stream view of the leaving user before
                // telling the patient.
                activity.mTRTCCloud.stopRemoteView(userId);
                activity.mTRTCCloud.stopRemoteSubStreamView(userId);
                activity.toast("医生已关闭视频");
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            LogUtils.d(TAG, "onUserVideoAvailable userId = [" + userId + "], available = [" + available + "]");
            TreatChatActivity activity = mContext.get();
            if (activity != null) {
                if (available) {
                    // The main stream and the sub-stream both render into the same mTxRemoteVideo
                    // view.
                    activity.mTRTCCloud.setRemoteViewFillMode(userId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
                    activity.mTRTCCloud.startRemoteView(userId, activity.mTxRemoteVideo);
                } else {
                    activity.mTRTCCloud.stopRemoteView(userId);
                }
            }
        }

        @Override
        public void onUserSubStreamAvailable(String userId, boolean available) {
            LogUtils.d(TAG, "onUserSubStreamAvailable: " + userId + " " + available);
            TreatChatActivity activity = mContext.get();
            if (activity != null) {
                if (available) {
                    activity.mTRTCCloud.setRemoteSubStreamViewFillMode(userId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
                    activity.mTRTCCloud.startRemoteSubStreamView(userId, activity.mTxRemoteVideo);
                } else {
                    activity.mTRTCCloud.stopRemoteSubStreamView(userId);
                }
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            LogUtils.d(TAG, "onUserAudioAvailable() called with: userId = [" + userId + "], available = [" + available + "]");
        }

        @Override
        public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
            LogUtils.d(TAG, "onFirstVideoFrame() called with: userId = [" + userId + "], streamType = [" + streamType + "], width = [" + width + "], height = [" + height + "]");
        }

        /**
         * Left empty; video is drawn through the views bound in the availability callbacks.
         */
        @Override
        public void onRenderVideoFrame(String userId, int streamType, TRTCCloudDef.TRTCVideoFrame frame) {

        }
    }

    /**
     * setZOrderMediaOverlay(true) draws this local surface above the remote SurfaceView that fills
     * the screen, so the local preview stays visible.
     */
    private void createUserLocalView() {
        SurfaceView surfaceView = RtcEngine.CreateRendererView(getBaseContext());
        surfaceView.setZOrderMediaOverlay(true);
        mFlUserVideo.addView(surfaceView);
        mRtcEngine.setupLocalVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, mUid));
    }

    private void exitTrtcRoom() {
        if (mTRTCCloud != null) {
            mTRTCCloud.exitRoom();
        }
    }
    private void exitAorgaRoom() {
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
    }

    /**
     * Releases both engines whichever one was used, unsubscribes both presenters and stops the
     * timers, so a call closed by the back key or the error dialog is still torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        RtcEngine.destroy();

        TRTCCloud.destroySharedInstance();
        mTRTCCloud = null;

        if (mNotifySendPresenter != null) {
            mNotifySendPresenter.unDisposable();
        }

        if (mMessageCenterPresenter != null) {
            mMessageCenterPresenter.unDisposable();
        }
        cancelTimer();
    }
}
