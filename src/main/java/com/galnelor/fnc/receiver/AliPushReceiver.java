/*
 * Turns push SDK callbacks into in-app event-bus signals when a notification arrives, and into
 * screen navigation when one is opened. On arrival, notification reads msgType and bizType from
 * the extras map and posts BaseEvents. On open, notificationOpened parses the JSON extras into a
 * PushReceivedEntity and either starts a screen directly or calls DoctorPresenter.docDetail. The
 * chain continues through docDetailSucess, then PreRegistrationPresenter.getRegisterStatus, then
 * getRegisterStatusSuccess, which picks the chat or queue screen. The fields carry state across
 * these asynchronous steps, so notificationOpened must have set them before the presenter
 * callbacks run.
 */
package com.galnelor.fnc.receiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.response.DocRespEntity;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.entity.response.PushReceivedEntity;
import com.galnelor.fnc.entity.response.Register;
import com.galnelor.fnc.entity.response.RegisterStatusRespEntity;
import com.galnelor.fnc.entity.response.RegistrationInfo;
import com.galnelor.fnc.interfaces.contract.DoctorContract;
import com.galnelor.fnc.interfaces.contract.PreRegistrationContract;
import com.galnelor.fnc.manager.ActivityManager;
import com.galnelor.fnc.presenter.DoctorPresenter;
import com.galnelor.fnc.presenter.PreRegistrationPresenter;
import com.galnelor.fnc.ui.chat.TreatChatActivity;
import com.galnelor.fnc.ui.common.WebViewActivity;
import com.galnelor.fnc.ui.discovery.DiscoveryDetailActivity;
import com.galnelor.fnc.ui.home.MainActivity;
import com.galnelor.fnc.ui.message.SystemMsgActivity;
import com.galnelor.fnc.ui.onlinevisit.OnlineVisitChatActivity;
import com.galnelor.fnc.ui.patient.PatientQueueActivity;
import com.galnelor.fnc.ui.question.QuestionDetailActivity;
import com.galnelor.fnc.ui.welcome.WelcomeActivity;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.GsonUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.StringUtils;

import java.util.Map;

/**
 * Implements both presenter view contracts so the presenters can report results back to this
 * receiver; the page, progress and toast methods have empty bodies, so only the success callbacks
 * act.
 */
public class AliPushReceiver extends MessageReceiver implements
        PreRegistrationContract.View,
        DoctorContract.View {

    public static final String TAG = "TAGAliPushReceiver";

    /**
     * Overwritten by every callback with the context it was given, and later used as the Context
     * for starting activities, including inside the delayed Runnable.
     */
    private Context mContext;

    /**
     * Filled by docDetailSucess and read by getRegisterStatusSuccess, which takes the doctor's
     * user flow, name, title and image from it for the chat and queue screens.
     */
    private Doctor mDoctor;

    private PreRegistrationPresenter mPreRegistrationPresenter;

    private DoctorPresenter mDoctorPresenter;

    /**
     * Written by both notification and notificationOpened; getRegisterStatusSuccess reads msgType
     * and bizType later, so whichever callback wrote last decides its branch.
     */
    private String msgType;
    private String bizType;
    private String schFlow;

    /**
     * Set, like registerFlow and patientFlow, only in the Chat/Notify branch of
     * notificationOpened; passed on to the video chat screens.
     */
    private String doctorFlow;

    /**
     * Passed to every chat and queue screen started from getRegisterStatusSuccess.
     */
    private String registerFlow;

    /**
     * Used as the patient argument of both presenter requests in the chain.
     */
    private String patientFlow;

    /**
     * The presenters are built with this instance as their view, so their results come back to the
     * callbacks below on the same object that holds the flow fields.
     */
    public AliPushReceiver() {
        LogUtils.d(TAG, "AliPushReceiver: init");
        mPreRegistrationPresenter = new PreRegistrationPresenter(this);
        mDoctorPresenter = new DoctorPresenter(this);
    }

    // 推送通知的回调方法
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        LogUtils.e(TAG, "Receive notification"
                + ", title: " + title
                + ", summary: " + summary
                + ", extraMap: " + extraMap);
        mContext = context;
        notification(extraMap);
    }

    // 推送消息的回调方法
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        LogUtils.e(TAG, "onMessage"
                + ", messageId: " + cPushMessage.getMessageId()
                + ", title: " + cPushMessage.getTitle()
                + ", content:" + cPushMessage.getContent());
        // The message payload is only logged; apart from storing the context, nothing else is done
        // with it.
        mContext = context;

    }

    /**
     * 从通知栏打开通知的扩展处理
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        LogUtils.e(TAG, "onNotificationOpened"
                + ", title: " + title
                + ", summary: " + summary
                + ", extraMap:" + extraMap);
        mContext = context;
        // mContext must be assigned first because notificationOpened starts activities with it.
        notificationOpened(extraMap);
    }

    /**
     * 无动作通知点击回调。当在后台或阿里云控制台指定的通知动作为无逻辑跳转时，
     * 通知点击回调为onNotificationClickedWithNoAction而不是onNotificationOpened
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title,
                                                     String summary, String extraMap) {
        LogUtils.e(TAG, "onNotificationClickedWithNoAction"
                + ", title: " + title
                + ", summary: " + summary
                + ", extraMap:" + extraMap);
        mContext = context;
        // Handled exactly like an opened notification, so a no-action click still navigates
        // according to the extras.
        notificationOpened(extraMap);
    }

    /**
     * 应用处于前台时通知到达回调。
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary,
                                               Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        LogUtils.e(TAG, "onNotificationReceivedInApp"
                + ", title: " + title
                + ", summary: " + summary
                + ", extraMap:" + extraMap
                + ", openType:" + openType
                + ", openActivity:" + openActivity
                + ", openUrl:" + openUrl);
        mContext = context;
        // Foreground arrival takes the same path as onNotification, so both post the same events.
        notification(extraMap);
    }

    /**
     * 通知删除回调
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        LogUtils.e(TAG, "onNotificationRemoved");
        // Removal only records the context; no state or event changes.
        mContext = context;
    }

    /**
     * A null map does nothing. strSafe turns missing keys into empty strings, so the comparisons
     * below never see null. For example, extras {msgType: "Notify", bizType: "Visit"} post only
     * event 1044533.
     */
    private void notification(Map<String, String> extraMap) {
        if (extraMap == null)
            return;
        msgType = StringUtils.strSafe(extraMap.get("msgType"));
        bizType = StringUtils.strSafe(extraMap.get("bizType"));
        schFlow = StringUtils.strSafe(extraMap.get("schFlow"));
        StringUtils.strSafe(extraMap.get("chatType"));

        if (StringUtils.equals(msgType, "Chat")) {
            // The unread flag is set before the event is posted, so listeners already see it when
            // they handle the event.
            MyApplication.getApplication().setUnRead(true);
            EventBusUtils.sendEvent(new BaseEvent(1044530));
        } else if (StringUtils.equals(msgType, "Ads")) {
            EventBusUtils.sendEvent(new BaseEvent(1044532));
        } else if (StringUtils.equals(msgType, "Notify")) {
            if (StringUtils.equals(bizType, "Question") ||
                    StringUtils.equals(bizType, "Visit")) {
                EventBusUtils.sendEvent(new BaseEvent(1044533));
            }
        }

        // This check runs apart from the msgType chain, so one push can post two events; a bizType
        // of "doc-begin-tm" posts 65320 whatever the msgType is.
        if(bizType.equals("doc-finish-tm") || bizType.equals("doc-begin-tm")){
            EventBusUtils.sendEvent(new BaseEvent<>(65320));
        }
    }

    private void notificationOpened(String extraMap) {
        // Empty extras, or JSON that GsonUtils returns as null, end the handling with no
        // navigation.
        if (StringUtils.isEmpty(extraMap))
            return;
        PushReceivedEntity entity = GsonUtils.fromJson(extraMap, PushReceivedEntity.class);
        if (entity == null)
            return;

        Intent it = new Intent(mContext, MainActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        // These values overwrite the fields written by notification, so the later presenter
        // callbacks branch on the opened push.
        msgType = entity.getMsgType();
        bizType = entity.getBizType();
        schFlow = entity.getSchFlow();
        String pushFlow = entity.getPushFlow();
        String msgActionType = entity.getMsgActionType();
        String msgActionValue = entity.getMsgActionValue();

        boolean background = MyApplication.getApplication().isBackground();

        ActivityManager am = ActivityManager.getInstance();
        LogUtils.d(TAG, "getRegisterStatusSuccess: msgType " + msgType + " " + am.getStackSize() + " " + am.currentActivity());

        // strSafe maps a null msgType to an empty string, which matches no case, so nothing is
        // opened.
        switch (StringUtils.strSafe(entity.getMsgType())) {
            case "Chat":
            case "Notify":
                doctorFlow = entity.getDoctorFlow();
                registerFlow = entity.getRegisterFlow();
                patientFlow = entity.getPatientFlow();
                // A question already on screen is left alone; otherwise the stack is cleared and
                // the detail screen started with the push's bizFlow.
                if (StringUtils.equals(bizType, "Question")) {
                    if (am.currentActivity() instanceof QuestionDetailActivity)
                        return;
                    am.finishAllActivity();
                    QuestionDetailActivity.start(mContext, entity.getBizFlow());
                } else if (StringUtils.equals(bizType, "Visit")) {
                    // Only a visit chat showing the same question flow is kept; a chat for a
                    // different question is closed and replaced.
                    if (am.currentActivity() instanceof OnlineVisitChatActivity
                            && StringUtils.equals(((OnlineVisitChatActivity) am.currentActivity())
                            .getQuestionFlow(), entity.getBizFlow()))
                        return;
                    am.finishAllActivity();
                    OnlineVisitChatActivity.start(mContext, entity.getBizFlow());
                } else {
                    // Any other bizType needs doctor and registration data first. For example,
                    // msgType "Chat" with an empty bizType leads to docDetail, then
                    // docDetailSucess, then getRegisterStatus, and finally the "Chat" branch of
                    // getRegisterStatusSuccess.
                    mDoctorPresenter.docDetail(patientFlow, "Doctor", doctorFlow);
                }
                break;
            case "Ads":
                // A missing msgActionType is treated as empty by strSafe.
                // Unknown action types do nothing.
                switch (StringUtils.strSafe(entity.getMsgActionType())) {
                    case "Text":
                        if (am.currentActivity() instanceof SystemMsgActivity)
                            return;
                        am.finishAllActivity();
                        Intent intent = new Intent(mContext, SystemMsgActivity.class);
                        // NEW_TASK is required because mContext is the receiver's context, not an
                        // Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        break;
                    case "Url":
                        // Url and ArticleDetail need a non-empty action value, and unlike Text
                        // they open on top of the current stack without clearing it.
                        if (StringUtils.isEmpty(msgActionValue))
                            return;
                        WebViewActivity.launch(mContext, msgActionValue);
                        break;
                    case "ArticleDetail":
                        if (StringUtils.isEmpty(msgActionValue))
                            return;
                        DiscoveryDetailActivity.launch(mContext, msgActionValue, "");
                        break;
                }
                break;
            case "Article":
                // Opens the discovery detail with an empty first argument and the push flow as the
                // third.
                DiscoveryDetailActivity.launch(mContext, "", pushFlow);
        }
    }

    @Override
    public void docDetailSucess(DocRespEntity docRespEntity) {
        // mDoctor must be stored before the status request, because getRegisterStatusSuccess
        // dereferences it in every path that starts a screen.
        mDoctor = docRespEntity.getUserInfo();
        mPreRegistrationPresenter.getRegisterStatus(patientFlow);
    }

    @Override
    public void getRegisterSuccess(RegistrationInfo info) {

    }

    @Override
    public void getRegisterStatusSuccess(RegisterStatusRespEntity registerStatusRespEntity) {
        ActivityManager am = ActivityManager.getInstance();
        Activity activity = am.currentActivity();
        LogUtils.d(TAG, "getRegisterStatusSuccess: msgType " + msgType + " " + am.getStackSize() + " " + activity);
        final Register register = registerStatusRespEntity.getRegisterInfo();
        // Stays 0 unless the welcome page is showing, in which case the chat starts 2000 ms later.
        int delayTime = 0;
        switch (StringUtils.strSafe(msgType)) {
            case "Chat":
                // On the welcome page the stack is not cleared; a chat already open with the same
                // doctor is kept; in every other case the stack is cleared before the chat starts.
                if (am.currentActivity() instanceof WelcomeActivity) {
                    delayTime = 2000;
                } else if (activity instanceof TreatChatActivity) {
                    if (StringUtils.equals(((TreatChatActivity) activity).getDoctorFlow(), mDoctor.getUserFlow()))
                        return;
                    am.finishAllActivity();
                } else {
                    am.finishAllActivity();
                }
                // 当前为欢迎页时延迟启动
                MyApplication.getMyAppHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A "Video" registration picks the Agora screen when videoType is "Agora"
                        // and the other video screen otherwise; a null register or any other type
                        // opens the text chat. The video screens take doctorFlow from the push,
                        // while the text chat takes the doctor's user flow from mDoctor.
                        if (register != null && StringUtils.equals(
                                register.getRegisterTypeId(), "Video"))
                            if ("Agora".equals(register.getVideoType())) {
                                TreatChatActivity.startAgoraVideo(mContext, doctorFlow,
                                    mDoctor.getUserName(), mDoctor.getUserTitle(),
                                    mDoctor.getImgUrl(), registerFlow,
                                    "", register.getDynamicKey(),false);
                            } else {
                                TreatChatActivity.startTxCloudVideo(mContext, doctorFlow,
                                    mDoctor.getUserName(), mDoctor.getUserTitle(),
                                    mDoctor.getImgUrl(), registerFlow,
                                    "", register.getRegisterNo(),false);
                            }
                        else
                            TreatChatActivity.startText(mContext, mDoctor.getUserFlow(),
                                    mDoctor.getUserName(), mDoctor.getUserTitle(),
                                    mDoctor.getImgUrl(), registerFlow, false);
                    }
                }, delayTime);
                break;
            case "Notify":
                // This branch returns after starting the chat, so the status switch below does
                // not run for the same push.
                if(StringUtils.equals(bizType,"doc-finish-tm")){
                    if (am.currentActivity() instanceof TreatChatActivity)
                        return;
                    am.finishAllActivity();
                    // registerFlow goes through strSafe here, so the screen gets an empty string
                    // rather than null.
                    TreatChatActivity.startText(mContext, mDoctor.getUserFlow(),
                            mDoctor.getUserName(), mDoctor.getUserTitle(),
                            mDoctor.getImgUrl(), StringUtils.strSafe(registerFlow), false);
                    return;
                }
                // Status-based navigation needs registration info; a null status id becomes empty
                // through strSafe and matches no case.
                if (register == null)
                    return;
                switch (StringUtils.strSafe(register.getStatusId())) {
                    // An ongoing visit opens the video chat with "doc-commit-tm-info", again
                    // choosing Agora or the other provider by videoType, unless a chat screen is
                    // already in front.
                    case "InSee":
                        if (am.currentActivity() instanceof TreatChatActivity)
                            return;
                        am.finishAllActivity();
                        if ("Agora".equals(register.getVideoType())) {
                            TreatChatActivity.startAgoraVideo(mContext, doctorFlow,
                                    mDoctor.getUserName(), mDoctor.getUserTitle(),
                                    mDoctor.getImgUrl(), registerFlow, "doc-commit-tm-info",
                                    register.getDynamicKey(), false);
                        } else {
                            TreatChatActivity.startTxCloudVideo(mContext, doctorFlow,
                                    mDoctor.getUserName(), mDoctor.getUserTitle(),
                                    mDoctor.getImgUrl(), registerFlow, "doc-commit-tm-info",
                                    register.getRegisterNo(), false);
                        }
                        break;
                    // UnSee and OverSee both open the patient queue and differ only in the tag
                    // they pass, "doc-begin-tm" or "pat-over-tm".
                    case "UnSee":
                        if (am.currentActivity() instanceof PatientQueueActivity)
                            return;
                        am.finishAllActivity();
                        PatientQueueActivity.start(mContext, 1, schFlow,
                                registerFlow, "doc-begin-tm", mDoctor,
                                register.getDynamicKey(), register.getRegisterNo(),
                                register.getVideoType());
                        break;
                    case "OverSee":
                        if (am.currentActivity() instanceof PatientQueueActivity)
                            return;
                        am.finishAllActivity();
                        PatientQueueActivity.start(mContext, 1, schFlow,
                                registerFlow, "pat-over-tm", mDoctor,
                                register.getDynamicKey(), register.getRegisterNo(),
                                register.getVideoType());
                        break;
                }
                break;
        }
    }

    /**
     * The loading, progress, error, empty, success and toast hooks from the view contracts have
     * empty bodies, so presenter requests show nothing while running or when they fail.
     */
    @Override
    public void showLoadingPage() {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showNetWorkErrorPage() {

    }

    @Override
    public void showErrorPage() {

    }

    @Override
    public void showEmptyPage() {

    }

    @Override
    public void showSucessPage() {

    }

    @Override
    public void toast(String msg) {

    }
}
