package com.galnelor.fnc.jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.galnelor.fnc.entity.response.ChatMsgEntity;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.entity.response.Register;
import com.galnelor.fnc.entity.response.RegisterStatusRespEntity;
import com.galnelor.fnc.entity.response.RegistrationInfo;
import com.galnelor.fnc.fusion.FusionField;
import com.galnelor.fnc.interfaces.contract.DoctorDetailContract;
import com.galnelor.fnc.interfaces.contract.MessageCenterContract;
import com.galnelor.fnc.interfaces.contract.PreRegistrationContract;
import com.galnelor.fnc.manager.ActivityManager;
import com.galnelor.fnc.presenter.DoctorDetailPresenter;
import com.galnelor.fnc.presenter.MessageCenterPresenter;
import com.galnelor.fnc.presenter.PreRegistrationPresenter;
import com.galnelor.fnc.ui.chat.ChatMessageActivity;
import com.galnelor.fnc.ui.chat.TreatChatActivity;
import com.galnelor.fnc.ui.home.HomeActivity;
import com.galnelor.fnc.ui.message.ConsultMessageListActivity;
import com.galnelor.fnc.ui.message.SystemMessageListActivity;
import com.galnelor.fnc.ui.patient.PatientQueueActivity;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.SystemUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    /**
     * mContext and the push fields below are written on each broadcast and read later by the
     * presenter callbacks, so they always hold the values of the most recently handled push.
     */
    private Context mContext;
    private JSONObject json;
    private String msgType;
    private String bizType;
    private String registerFlow;
    private String patientFlow;
    private String doctorFlow;
    private String schFlow;
    private Doctor doctor;
    /**
     * Created on the first unread query and reused for later pushes handled by this receiver
     * instance.
     */
    private MessageCenterPresenter messageCenterPresenter;

    /**
     * 是否包含未读消息的返回消息
     */
    private MessageCenterContract.View unReadView = new MessageCenterContract.View() {
        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public <T> void getDataSuccess(T t, int resultType) {
            // resultType 3 is the unread-message answer; other codes are ignored.
            switch (resultType) {
                case 3:
                    ChatMsgEntity chatMsgEntity = (ChatMsgEntity) t;
                    // The flags are set before the two broadcasts so listeners that react to them
                    // read the new values.
                    FusionField.containSysMsg = chatMsgEntity.getContainSysMsg();
                    FusionField.containQuestionMsg = chatMsgEntity.getContainQuestionMsg();
                    FusionField.containChatMsg = chatMsgEntity.getContainChatMsg();
                    Intent redPointIntent = new Intent();
                    redPointIntent.setAction("com.galnelor.fnc.redpoint");
                    mContext.sendBroadcast(redPointIntent);
                    Intent messageCenterIntent = new Intent();
                    messageCenterIntent.setAction("com.galnelor.fnc.messageCenter");
                    mContext.sendBroadcast(messageCenterIntent);
                    break;
            }
        }
    };
    /**
     * 根据id查询医生数据
     */
    private DoctorDetailContract.View doctorDetailView = new DoctorDetailContract.View() {
        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public <T> void getDataSuccess(T t, int resultType) {
            switch (resultType) {
                case 0:
                    // doctor must be stored before the next request because preRegistrationView
                    // puts it into every screen it opens.
                    doctor = (Doctor) t;
                    //再根据患者id获取预约状态
                    PreRegistrationPresenter preRegistrationPresenter = new PreRegistrationPresenter(preRegistrationView);
                    preRegistrationPresenter.getRegisterStatus(patientFlow);
                    break;
            }
        }
    };
    private PreRegistrationContract.View preRegistrationView = new PreRegistrationContract.View() {
        @Override
        public void showProgress(String msg) {

        }

        @Override
        public void dismissProgress() {

        }

        @Override
        public void toast(String msg) {
        }

        @Override
        public void showNetWorkErrorPage() {
        }

        @Override
        public void showSucessPage() {
        }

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
        public void getRegisterSuccess(RegistrationInfo registerId) {
        }

        @Override
        public void getRegisterStatusSuccess(RegisterStatusRespEntity registerStatusRespEntity) {
            // The registration status decides the screen. Each target below opens one of two
            // ways: when getAppSatus reports 3, HomeActivity is started with it through
            // startActivities so it sits beneath the target; otherwise only the target starts.
            // NEW_TASK is needed because mContext is the receiver's context, not an Activity.
                    Register preRegister = registerStatusRespEntity.getRegisterInfo();
                    if ("Chat".equals(msgType)) {
                        if (3 == SystemUtils.getAppSatus(mContext, "com.galnelor.fnc")) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("doctor", doctor);
                            Intent mainIntent = new Intent(mContext, HomeActivity.class);
                            // CLEAR_TOP removes anything above an existing HomeActivity, so the
                            // resulting stack is home followed by the target screen.
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent chatMessageIntent = new Intent(mContext, ChatMessageActivity.class);
                            chatMessageIntent.putExtras(bundle);
                            Intent[] intents = {mainIntent, chatMessageIntent};
                            mContext.startActivities(intents);
                        } else {
                            //跳转聊天界面传递医生数据
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("doctor", doctor);
                            Intent intent = new Intent(mContext, ChatMessageActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    } else if ("Notify".equals(msgType)) {
                        // bizType and schFlow are read again from json, which holds the extras
                        // parsed most recently in onReceive or openActivity.
                        bizType = json.optString("bizType");
                        schFlow = json.optString("schFlow");
                        // A doc-finish-tm push opens only the chat; the status checks below do not
                        // run for it.
                        if ("doc-finish-tm".equals(bizType)) {
                            if (3 == SystemUtils.getAppSatus(mContext, "com.galnelor.fnc")) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("doctor", doctor);
                                Intent mainIntent = new Intent(mContext, HomeActivity.class);
                                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                Intent chatMessageIntent = new Intent(mContext, ChatMessageActivity.class);
                                chatMessageIntent.putExtras(bundle);
                                Intent[] intents = {mainIntent, chatMessageIntent};
                                mContext.startActivities(intents);
                            } else {
                                //跳转聊天界面传递医生数据
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("doctor", doctor);
                                Intent intent = new Intent(mContext, ChatMessageActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                            return;
                        }
                        // Status decides the screen: UnSee and OverSee open PatientQueueActivity
                        // tagged doc-begin-tm or pat-over-tm, and InSee opens TreatChatActivity;
                        // any other status, or no open registration (a finished visit), opens nothing here.
                        if (preRegister == null) {
                            return;
                        }
                        if ("UnSee".equals(preRegister.getStatusId())) {
                            if (3 == SystemUtils.getAppSatus(mContext, "com.galnelor.fnc")) {
                                Bundle bundle = new Bundle();
                                // jumpFlag JUMPFLAG_QUEUE is set for both queue cases but not for
                                // InSee.
                                bundle.putInt("jumpFlag", PatientQueueActivity.JUMPFLAG_QUEUE);
                                bundle.putSerializable("doctor", doctor);
                                bundle.putString("schFlow", schFlow);
                                bundle.putString("bizType", "doc-begin-tm");
                                bundle.putString("registerFlow", registerFlow);
                                Intent mainIntent = new Intent(mContext, HomeActivity.class);
                                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                Intent docBeginIntent = new Intent(mContext, PatientQueueActivity.class);
                                docBeginIntent.putExtras(bundle);
                                Intent[] intents = {mainIntent, docBeginIntent};
                                mContext.startActivities(intents);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("jumpFlag", PatientQueueActivity.JUMPFLAG_QUEUE);
                                bundle.putSerializable("doctor", doctor);
                                bundle.putString("schFlow", schFlow);
                                bundle.putString("bizType", "doc-begin-tm");
                                bundle.putString("registerFlow", registerFlow);
                                Intent docBeginIntent = new Intent(mContext, PatientQueueActivity.class);
                                docBeginIntent.putExtras(bundle);
                                docBeginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(docBeginIntent);
                            }
                        } else if ("OverSee".equals(preRegister.getStatusId())) {
                            if (3 == SystemUtils.getAppSatus(mContext, "com.galnelor.fnc")) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("jumpFlag", PatientQueueActivity.JUMPFLAG_QUEUE);
                                bundle.putSerializable("doctor", doctor);
                                bundle.putString("schFlow", schFlow);
                                bundle.putString("bizType", "pat-over-tm");
                                bundle.putString("registerFlow", registerFlow);
                                Intent mainIntent = new Intent(mContext, HomeActivity.class);
                                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                Intent docBeginIntent = new Intent(mContext, PatientQueueActivity.class);
                                docBeginIntent.putExtras(bundle);
                                Intent[] intents = {mainIntent, docBeginIntent};
                                mContext.startActivities(intents);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("jumpFlag", PatientQueueActivity.JUMPFLAG_QUEUE);
                                bundle.putSerializable("doctor", doctor);
                                bundle.putString("schFlow", schFlow);
                                bundle.putString("bizType", "pat-over-tm");
                                bundle.putString("registerFlow", registerFlow);
                                Intent docBeginIntent = new Intent(mContext, PatientQueueActivity.class);
                                docBeginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                docBeginIntent.putExtras(bundle);
                                mContext.startActivity(docBeginIntent);
                            }
                        } else if ("InSee".equals(preRegister.getStatusId())) {
                            // HomeActivity is started just before the treatment chat here, which
                            // opens through its own start methods.
                            if (3 == SystemUtils.getAppSatus(mContext, "com.galnelor.fnc")) {
                                Intent mainIntent = new Intent(mContext, HomeActivity.class);
                                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(mainIntent);
                            }
                            //跳转聊天界面传递医生数据
                            if ("Agora".equals(preRegister.getVideoType())) {
                                TreatChatActivity.startAgoraVideo(mContext, doctor.getUserFlow(), doctor.getUserName(), doctor.getUserTitle(),
                                        doctor.getImgUrl(), registerFlow, "doc-commit-tm-info", preRegister.getDynamicKey(), false);
                            } else {
                                TreatChatActivity.startTxCloudVideo(mContext, doctor.getUserFlow(), doctor.getUserName(), doctor.getUserTitle(),
                                        doctor.getImgUrl(), registerFlow, "doc-commit-tm-info", preRegister.getRegisterNo(), false);
                            }
                        }
                    }
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        // Kept for the presenter callbacks, which fire after this method has returned.
        mContext = context;
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "[MyReceiver8888] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            try {
                // optString gives an empty string for absent keys, so msgType and bizType are
                // non-null after parsing; extras that fail to parse end in the catch and skip the
                // unread query.
                json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                msgType = json.optString("msgType");
                bizType = json.optString("bizType");
                // Only chat pushes and question-changed notifications refresh the unread flags.
                if ("Chat".equals(msgType) || (msgType.equals("Notify") && bizType.equals("question-changed"))) {
                    //查询是否有未读消息，用于显示小红点
                    if (messageCenterPresenter == null) {
                        messageCenterPresenter = new MessageCenterPresenter(unReadView);
                    }
                    messageCenterPresenter.isContainUnReadMsg(PreferenceUtil.getInstance(
                    ).getPatientFlow(context));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Runs whether or not the extras parsed. Outside home, the tray notification is
            // removed and the system-message flag is forced to "Y" before the same two refresh
            // broadcasts.
            if (!FusionField.isHome) {
                manager.cancel(notifactionId);
                FusionField.containSysMsg = "Y";
                Intent redPointIntent = new Intent();
                redPointIntent.setAction("com.galnelor.fnc.redpoint");
                mContext.sendBroadcast(redPointIntent);
                Intent messageCenterIntent = new Intent();
                messageCenterIntent.setAction("com.galnelor.fnc.messageCenter");
                mContext.sendBroadcast(messageCenterIntent);
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知" + bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE));

            // A tap is routed only when FusionField.isHome is true; otherwise only the log line
            // above runs.
            if (FusionField.isHome) {
                openActivity(context, bundle);
            }
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打开自定义的Activity
    private void openActivity(Context context, Bundle bundle) {
        // Picks the screen for a tapped notification from msgType and bizType in the extras; a
        // msgType other than Ads, Chat or Notify opens nothing.
        try {
            json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
            msgType = json.optString("msgType");
            bizType = json.optString("bizType");

            if ("Ads".equals(msgType)) {//广告
                // getAppSatus 3 or 2 starts HomeActivity beneath the system message list (tag 1);
                // any other state brings the current activity's class to the front instead of
                // opening the list.
                if (3 == SystemUtils.getAppSatus(mContext, "com.galnelor.fnc") || 2 ==
                        SystemUtils.getAppSatus(mContext, "com.galnelor.fnc")) {
                    //跳转系统消息界面
                    Intent mainIntent = new Intent(mContext, HomeActivity.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent systemIntent = new Intent(mContext, SystemMessageListActivity.class);
                    systemIntent.putExtra("tag", 1);
                    Intent[] intents = {mainIntent, systemIntent};
                    mContext.startActivities(intents);
                } else {
                    Intent launch = new Intent(mContext, ActivityManager.getInstance().currentActivity().getClass());
                    // REORDER_TO_FRONT brings an existing instance of that activity forward rather
                    // than stacking a new one.
                    launch.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(launch);
                }
            } else if ("Chat".equals(msgType) || "Notify".equals(msgType)) {//聊天/通知
                // These fields are read later by the doctor and registration callbacks.
                doctorFlow = json.optString("doctorFlow");
                registerFlow = json.optString("registerFlow");
                patientFlow = json.optString("patientFlow");
                if (bizType.equals("question-changed")) {
                    // Here only state 3 builds the home-plus-consult-list stack.
                    if (3 == SystemUtils.getAppSatus(mContext, "com.galnelor.fnc")) {
                        Intent mainIntent = new Intent(mContext, HomeActivity.class);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent messageCenterIntent = new Intent(mContext, ConsultMessageListActivity.class);
                        Intent[] intents = {mainIntent, messageCenterIntent};
                        mContext.startActivities(intents);
                    } else {
                        Intent launch = new Intent(mContext, ActivityManager.getInstance().currentActivity().getClass());
                        launch.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(launch);
                    }
                } else {
                    // The doctor lookup needs both ids; if either is empty, no screen opens for
                    // this tap.
                    if (!TextUtils.isEmpty(patientFlow) && !TextUtils.isEmpty(doctorFlow)) {
                        //根据id查询医生数据
                        DoctorDetailPresenter doctorDetailPresenter = new DoctorDetailPresenter(doctorDetailView);
                        doctorDetailPresenter.getDoctorData(patientFlow, doctorFlow);
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds a log string only; each key becomes one line.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The notification id and the connection flag are read with their typed getters
            // because getString returns null for non-string values.
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // Empty extras add no line, and the loop moves on to the next key.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    // Each JSON field gets its own line under the EXTRA_EXTRA key; a parse error
                    // is logged and skips only this key.
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
