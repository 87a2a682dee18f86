package com.galnelor.fnc.older;

import android.Manifest;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.galnelor.fnc.AppTest;
import com.galnelor.fnc.R;
import com.galnelor.fnc.StartTest;
import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.entity.request.AddShopCartParams;
import com.galnelor.fnc.entity.request.CreateQuestionParam;
import com.galnelor.fnc.entity.request.LoginReqParam;
import com.galnelor.fnc.entity.request.NotifySendParam;
import com.galnelor.fnc.entity.request.PreRegistrationParam;
import com.galnelor.fnc.entity.request.VerifyCodeReqParam;
import com.galnelor.fnc.entity.response.ChatMsgEntity;
import com.galnelor.fnc.fusion.FusionField;
import com.galnelor.fnc.interfaces.contract.DoctorDetailContract;
import com.galnelor.fnc.interfaces.contract.MessageCenterContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.DoctorDetailPresenter;
import com.galnelor.fnc.presenter.MessageCenterPresenter;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.ui.chat.ChatMessageActivity;
import com.galnelor.fnc.ui.chat.TreatChatActivity;
import com.galnelor.fnc.ui.home.HomeActivity;
import com.galnelor.fnc.ui.medicine.MedicineDetailsActivity;
import com.galnelor.fnc.ui.message.ConsultMessageListActivity;
import com.galnelor.fnc.ui.message.SystemMessageListActivity;
import com.galnelor.fnc.ui.patient.PatientQueueActivity;
import com.galnelor.fnc.ui.pay.PayActivity;
import com.galnelor.fnc.ui.webview.ComActivityWebViewActivity;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.widget.AdsDialog;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.plugins.RxJavaPlugins;

import cn.jpush.android.api.JPushInterface;
import q.rorbin.badgeview.QBadgeView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Older jobs: opening the app from a push, the older shell, messages and the campaign page. */
public class OlderShellJobsTest extends AppTest {

    /**
     * The push service hands JPush's broadcast (action) with the push's extras to the app, which runs in front or in
     * the background (AppTest.pushOpened covers a tap in the background and while the app is not running).
     */
    private static void push(String action, String extras, boolean front) {
        RunningTaskInfo other = new RunningTaskInfo(), ours = new RunningTaskInfo();
        other.topActivity = new ComponentName("com.android.launcher", "Launcher");
        ours.topActivity = new ComponentName(app(), HomeActivity.class);
        shadowOf((android.app.ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(front ? List.of(ours, other) : List.of(other, ours));
        app().sendBroadcast(new Intent(action).putExtra(JPushInterface.EXTRA_EXTRA, extras));
        settle();
    }

    /** A chat or notice push's extras. */
    private static String chatPush(String type, String bizType, String doctorFlow, String patientFlow) {
        return "{\"msgType\":\"" + type + "\",\"bizType\":\"" + bizType + "\",\"doctorFlow\":\"" + doctorFlow + "\",\"patientFlow\":\"" + patientFlow + "\"}";
    }

    /** The shown dialog with this text. */
    private static Dialog dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            List<String> texts = new ArrayList<>();
            StartTest.collectTexts(d.getWindow().getDecorView(), texts);
            if (d.isShowing() && texts.contains(text)) return d;
        }
        throw new AssertionError("no dialog shows " + text);
    }

    /** Answers the prompt with its button. */
    private static void answer(String prompt, String button) {
        clickText(dialogWith(prompt).getWindow().getDecorView(), button);
    }

    /** The patient registers with a schedule (as the registration screens do); its registerFlow. */
    private static String register(String patientFlow, String schFlow) {
        PreRegistrationParam p = new PreRegistrationParam();
        p.setPatientFlow(patientFlow);
        p.setSchFlow(schFlow);
        return Api.getInstance().getRegister(p).blockingFirst().getData().getRegisterInfo().getRegisterFlow();
    }

    /** The called patient agrees to begin, as the queue screen tells the doctor: the visit is in treatment. */
    private static void agreeBegin(String registerFlow) {
        NotifySendParam p = new NotifySendParam();
        p.setNotifyTopic("register." + registerFlow + ".doc");
        p.setNotifyBizType("pat-agree-begin");
        Api.getInstance().sendNotifyInfo(p).blockingFirst();
    }

    /** The same user signs in on another phone: the token this phone holds is no longer valid. */
    private static void signInElsewhere(String phone) {
        Api.getInstance().getVerifyInfo(new VerifyCodeReqParam(phone, VerifyCodeReqParam.OPCODE_LOGIN,
                VerifyCodeReqParam.VERIFY_CODE_TYPE_SMS)).blockingFirst();
        LoginReqParam param = new LoginReqParam();
        param.setPhoneNo(phone);
        param.setVerifyCode(server.lastSmsCode(phone));
        Api.getInstance().authCodeLogin(param).blockingFirst();
    }

    /** The patient asks the doctor a question (free with DOC1 and DOC3), as the question screens do; its questionFlow. */
    private static String question(String patientFlow, String doctorFlow, String text) {
        CreateQuestionParam q = new CreateQuestionParam();
        q.setPatientFlow(patientFlow);
        q.setPatientLinkFlow(Api.getInstance().patientLinkList(patientFlow).blockingFirst().getData().getPatientLinkList().get(0).getPatientLinkFlow());
        q.setDoctorFlow(doctorFlow);
        q.setQuestionContent(text);
        return Api.getInstance().createQuestion(q).blockingFirst().getData().getQuestionInfo().getQuestionFlow();
    }

    /** The person taps a link of the page that asks the app for an action. */
    private static void link(WebView web, String action) {
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "fnc://action?executeTypeId=" + action);
        settle();
    }

    private static JsonObject row(String table, String key, String value) {
        return server.table(table).stream().filter(o -> value.equals(o.get(key).getAsString())).findFirst().get();
    }

    @Test
    public void openFromPush() throws Exception {
        String pf = patient("13700001011", "李雷", "Man").getPatientFlow();
        // The doctor writes; the push arrives while the app runs, and the unread check marks chat messages unread.
        server.publishDoctorMessage(pf, "DOC2", "明天上午复查血压");
        String chat = chatPush("Chat", "", "DOC2", pf);
        FusionField.containChatMsg = "N";
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, chat, false);
        assertEquals("Y", FusionField.containChatMsg);
        // The user taps it: the chat with that doctor opens.
        pushOpened(chat);
        ChatMessageActivity opened = next(ChatMessageActivity.class);
        String shown = texts(opened);
        assertTrue(shown, shown.contains("李芳") && shown.contains("明天上午复查血压"));
        // Once the chat listens, the doctor's next message comes live; the earlier one shows once, from the history.
        subscribed();
        server.publishDoctorMessage(pf, "DOC2", "记得空腹");
        await(opened, "记得空腹");
        Thread.sleep(300);
        idle();
        shown = texts(opened);
        assertEquals(shown, 2, shown.split("明天上午复查血压|记得空腹", -1).length - 1);
        // A push whose extras are no JSON opens nothing.
        pushOpened("msgType=Chat");
        assertNull(next());
        // In a video visit with 王明: his notice opens the video chat with him.
        String rf = register(pf, "SCH1");
        agreeBegin(rf);
        pushOpened("{\"msgType\":\"Notify\",\"bizType\":\"doc-commit-tm-info\",\"doctorFlow\":\"DOC1\",\"patientFlow\":\"" + pf
                + "\",\"registerFlow\":\"" + rf + "\"}");
        TreatChatActivity video = next(TreatChatActivity.class);
        assertEquals("DOC1", video.getDoctorFlow());
        assertTrue(video.isDuringVideo());
        assertTrue(texts(video), texts(video).contains("医生已收到您提交的病情描述，请耐心等待医生回复。"));
        assertEquals("InSee", row("registers", "registerFlow", rf).get("statusId").getAsString());
    }

    @Test
    public void olderShell() throws Exception {
        String phone = "13700001021";
        String pf = patient(phone, "韩梅梅", "Woman").getPatientFlow();
        Api.getInstance().addShopCart(new AddShopCartParams(pf, "M1", 2)).blockingFirst();
        Api.getInstance().addShopCart(new AddShopCartParams(pf, "M3", 1)).blockingFirst();
        byte[] apk = "PK older build 3.0".getBytes();
        server.publishApk("fnc-3.0.apk", apk);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the download runs at once
        try {
            // The start: the shell refreshes the token; no registration, so the ad pops up; the update needs
            // storage, which the user refuses.
            String signedIn = AccountManager.getInstance().getToken(app());
            HomeActivity shell = shell();
            String token = AccountManager.getInstance().getToken(app());
            assertTrue(!token.equals(signedIn) && token.equals(server.userByPhone(phone).get("token").getAsString()));
            Dialog ad = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AdsDialog && d.isShowing()).findFirst().get();
            String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            assertArrayEquals(storage, shadowOf(shell).getLastRequestedPermission().requestedPermissions);
            shell.onRequestPermissionsResult(100, storage, new int[]{PackageManager.PERMISSION_DENIED});
            assertEquals("您拒绝了该权限，此功能无法使用", toast());
            answer("您已拒绝所需权限，请在设置中授予后再试。", "取消");
            tap(ad.findViewById(R.id.iv_cover));
            assertFalse(ad.isShowing());
            assertEquals(server.getBaseUrl() + "creditsRules.htm", next(ComActivityWebViewActivity.class).getIntent().getStringExtra("url"));
            // The tabs: find a doctor, the cart, my page, home.
            tap(shell.findViewById(R.id.seek_doctor_layout));
            String shown = texts(shell);
            assertTrue(shown, shown.contains("心血管内科") && shown.contains("内分泌科") && shown.contains("张伟"));
            tap(shell.findViewById(R.id.ll_shopcart));
            shown = texts(shell);
            assertTrue(shown, shown.contains("苯磺酸氨氯地平片") && shown.contains("布洛芬缓释胶囊"));
            tap(shell.findViewById(R.id.my_layout));
            assertTrue(texts(shell).contains("韩梅梅"));
            tap(shell.findViewById(R.id.home_layout));
            assertTrue(texts(shell).contains("推荐医生"));
            // The user registers with 李芳 without paying and grants storage in the settings; the next start offers both.
            String rf = register(pf, "SCH2");
            shadowOf(app()).grantPermissions(storage);
            shell = shell();
            answer("发现新的版本是否更新？", "确定");
            Intent install = next();
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertArrayEquals(apk, Files.readAllBytes(new File(app().getExternalCacheDir(), "fnc-3.0.apk").toPath()));
            answer("您已挂号尚未支付，是否去支付？", "确定");
            PayActivity pay = next(PayActivity.class);
            assertTrue(texts(pay), texts(pay).contains("15.0"));
            JsonObject reg = row("registers", "registerFlow", rf);
            assertEquals("WaitPay NoPay", reg.get("statusId").getAsString() + " " + reg.get("payStatusId").getAsString());
            // Signed in on another phone: the next older request (a push's unread check) is refused, and the shell
            // goes home and opens the code login.
            tap(shell.findViewById(R.id.ll_shopcart));
            signInElsewhere(phone);
            push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, chatPush("Chat", "", "DOC2", pf), false);
            assertEquals("登录已失效，请重新登录", toast());
            assertFalse(AccountManager.getInstance().isLogin(app()));
            assertEquals(VerifyCodeLoginActivity.class.getName(), next().getComponent().getClassName());
            assertTrue(texts(shell).contains("推荐医生"));
        } finally {
            server.publishUpdate(null);
        }
    }

    @Test
    public void messagesAndCampaignPage() {
        String pf = patient("13700001081", "王芳", "Woman").getPatientFlow();
        String q1 = question(pf, "DOC1", "头晕怎么办"), q3 = question(pf, "DOC3", "咳嗽一周了");
        server.publishDoctorAnswer(q1, "注意休息，监测血压");
        server.publishDoctorAnswer(q3, "多喝水，必要时拍片");
        // An answer's push is tapped while the app is not running: the shell opens with the consult messages over it.
        String changed = "{\"msgType\":\"Notify\",\"bizType\":\"question-changed\"}";
        pushOpened(changed, false);
        ConsultMessageListActivity consults = next(ConsultMessageListActivity.class);
        next(HomeActivity.class);
        String shown = texts(consults);
        assertTrue(shown, shown.contains("王明") && shown.contains("注意休息，监测血压") && shown.contains("张伟") && shown.contains("多喝水，必要时拍片"));
        // Another answer's push arrives while the list is open: the list shows it.
        server.publishDoctorAnswer(q1, "一周后复查");
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, changed, true);
        assertTrue(texts(consults).contains("一周后复查"));
        // A notice, then a newer one with the campaign page: its push opens the notices, which open that page.
        String campaign = server.getBaseUrl() + "helpCenter.htm";
        server.publishNotice(pf, "系统维护", "今晚22点系统维护");
        server.publishNotice(pf, "春季活动", "常用药品限时优惠", campaign);
        pushOpened("{\"msgType\":\"Ads\"}");
        SystemMessageListActivity notices = next(SystemMessageListActivity.class);
        ComActivityWebViewActivity page = next(ComActivityWebViewActivity.class);
        next(HomeActivity.class);
        WebView web = (WebView) find(page.findViewById(R.id.sll), v -> v instanceof WebView, null);
        assertEquals(campaign, shadowOf(web).getLastLoadedUrl());
        // The page's links: into the cart (the badge counts), a medicine's detail.
        link(web, "PutInCart&itemFlow=M1");
        link(web, "PutInCart&itemFlow=M3");
        ViewGroup badge = (ViewGroup) find(page.getWindow().getDecorView(), v -> v instanceof QBadgeView, null);
        assertEquals("2", ((TextView) badge.getChildAt(0)).getText().toString());
        assertEquals(List.of("M1 1", "M3 1"), mine("cart", "13700001081").stream()
                .map(c -> c.get("itemFlow").getAsString() + " " + c.get("totalAmount").getAsString()).collect(Collectors.toList()));
        link(web, "MedDetail&itemFlow=M3");
        assertTrue(texts(next(MedicineDetailsActivity.class)).contains("布洛芬缓释胶囊"));
        // The older notice has no page: tapping it opens nothing.
        shown = texts(notices);
        assertTrue(shown, shown.contains("常用药品限时优惠"));
        clickText(notices.getWindow().getDecorView(), "今晚22点系统维护");
        assertNull(next());
    }

    @Test
    public void rulePushRouting_byTypeAndAppState() {
        String pf = patient("13700001091", "赵雷", "Man").getPatientFlow();
        HomeActivity shell = shell();
        // A system notice (Ads): with the app in front, its screen just comes forward; else the shell and the notices open.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"msgType\":\"Ads\"}", true);
        Intent front = next();
        assertEquals(HomeActivity.class.getName(), front.getComponent().getClassName());
        assertTrue((front.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        assertNull(next());
        pushOpened("{\"msgType\":\"Ads\"}", false);
        assertEquals(1, next().getIntExtra("tag", 0));
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        // An answered question: the consult messages over the shell only when the app was not running.
        String changed = "{\"msgType\":\"Notify\",\"bizType\":\"question-changed\"}";
        pushOpened(changed);
        assertTrue((next().getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        assertNull(next());
        pushOpened(changed, false);
        assertEquals(ConsultMessageListActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        // A chat: the shell beneath the chat when the app was not running; without the doctor nothing opens.
        pushOpened(chatPush("Chat", "", "DOC2", pf), false);
        assertEquals(ChatMessageActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        pushOpened(chatPush("Chat", "", "", pf));
        assertNull(next());
        // Other types open nothing.
        pushOpened("{\"msgType\":\"Article\",\"bizType\":\"question-changed\"}");
        assertNull(next());
        assertFalse(shell.isFinishing());
        // The doctor ends a visit: its push opens the chat alone, also while another visit waits.
        String rf = register(pf, "SCH1");
        server.doctorFinish(rf);
        register(pf, "SCH2");
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            pushOpened(chatPush("Notify", "doc-finish-tm", "DOC1", pf));
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals(ChatMessageActivity.class.getName(), next().getComponent().getClassName());
        assertNull(next());
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void ruleStartUpPrompt_byRegistration() {
        String pf = patient("13700001092", "钱多", "Man").getPatientFlow();
        // Waiting in the queue (a free visit counts as paid): the prompt offers the queue; later closes it.
        String rf = register(pf, "SCH1");
        shell();
        answer("您已支付，是否进入排队？", "稍后");
        assertNull(next());
        shell();
        answer("您已支付，是否进入排队？", "确定");
        Intent queue = next();
        assertEquals(PatientQueueActivity.class.getName(), queue.getComponent().getClassName());
        assertEquals(PatientQueueActivity.JUMPFLAG_QUEUE, queue.getIntExtra("jumpFlag", 0));
        assertEquals(rf, queue.getStringExtra("registerFlow"));
        // In treatment (video): the video chat with the doctor.
        agreeBegin(rf);
        shell();
        answer("您正在就诊中，是否进入视频问诊？", "确定");
        TreatChatActivity video = next(TreatChatActivity.class);
        assertEquals("DOC1", video.getDoctorFlow());
        assertTrue(video.isDuringVideo());
        // Missed: queue again, and the shell closes.
        server.patientMissed(rf);
        HomeActivity shell = shell();
        answer("确定要重新排队吗？", "重新排队");
        queue = next();
        assertEquals(PatientQueueActivity.JUMPFLAG_RESUME, queue.getIntExtra("jumpFlag", 0));
        assertTrue(shell.isFinishing());
    }

    /** Records what a presenter tells its view. */
    private static class Screen implements MessageCenterContract.View, DoctorDetailContract.View {
        final List<Object> results = new ArrayList<>();
        boolean loading;

        @Override
        public void showLoading() {
            loading = true;
        }

        @Override
        public void hideLoading() {
            loading = false;
        }

        @Override
        public <T> void getDataSuccess(T t, int type) {
            results.add(t);
        }
    }

    /** Hears the app's events. */
    public static class Events {
        final List<BaseEvent> heard = new ArrayList<>();

        @Subscribe
        public void on(BaseEvent event) {
            heard.add(event);
        }
    }

    @Test
    public void ruleFlatEnvelope_tokenErrorRefusalAndHttpError() {
        Screen screen = new Screen();
        Events events = new Events();
        EventBus.getDefault().register(events);
        // Signed out, the unread check still answers (the shell asks whatever the login state): nothing unread.
        new MessageCenterPresenter(screen).isContainUnReadMsg(PreferenceUtil.getInstance().getPatientFlow(app()));
        settle();
        assertEquals("N", ((ChatMsgEntity) screen.results.remove(0)).getContainChatMsg());
        assertTrue(events.heard.isEmpty());
        String phone = "13700001093";
        String pf = login(phone).getPatientFlow();
        // A token error (resultId 401): the user is signed out and the signed-out event goes out; the screen hears nothing.
        signInElsewhere(phone);
        new MessageCenterPresenter(screen).isContainUnReadMsg(pf);
        settle();
        assertEquals("登录已失效，请重新登录", toast());
        assertFalse(AccountManager.getInstance().isLogin(app()));
        assertEquals(1, events.heard.size());
        assertEquals(65286, events.heard.get(0).getCode());
        assertEquals(2, ((LoginStatus) events.heard.get(0).getData()).getType());
        assertTrue(screen.results.isEmpty());
        // A refusal: the server's message, nothing for the screen, the user stays signed in.
        pf = login(phone).getPatientFlow();
        new DoctorDetailPresenter(screen).getDoctorData(pf, "DOC9");
        settle();
        assertEquals("医生不存在", toast());
        assertTrue(screen.results.isEmpty());
        assertTrue(AccountManager.getInstance().isLogin(app()));
        // An HTTP error (the server fails on a malformed date): the server-error message, and loading ends.
        screen.loading = true;
        new DoctorDetailPresenter(screen).getScheduleInfoData("DOC1", "soon", "later");
        settle();
        assertEquals("服务器出错，请稍后再试", toast());
        assertFalse(screen.loading);
        assertTrue(screen.results.isEmpty());
        assertEquals(1, events.heard.size());
    }
}
