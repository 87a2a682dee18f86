/*
 * Drives the account screens end to end against the local backend through the base AppTest
 * helpers. Each test taps real views, checks the toast or text that results, and then checks the
 * result on both sides. On the backend side that means the stored user or SMS outbox; on the app
 * side it means the session held by AccountManager. Started screens are collected with next(), so
 * the order of taps decides which intent is picked up. Each test uses its own phone number, so
 * that users and SMS records created in one test don't mix with another's.
 */
package com.galnelor.fnc.account;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.galnelor.fnc.AppTest;
import com.galnelor.fnc.R;
import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.api.ApiService;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.request.LoginReqParam;
import com.galnelor.fnc.entity.request.ModPasswordParam;
import com.galnelor.fnc.entity.response.Patient;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.ui.account.ForgetPassWordActivity;
import com.galnelor.fnc.ui.account.LoginActivity;
import com.galnelor.fnc.ui.account.ModifyPwdActivity;
import com.galnelor.fnc.ui.account.RegisterActivity;
import com.galnelor.fnc.ui.account.SetPassWordActivity;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.ui.common.ActivityWebViewActivity;
import com.galnelor.fnc.ui.common.WebViewActivity;
import com.galnelor.fnc.ui.discovery.DiscoveryDetailActivity;
import com.galnelor.fnc.ui.home.MainActivity;
import com.galnelor.fnc.ui.medicine.MedicineDetailActivity;
import com.galnelor.fnc.ui.my.SettingActivity;
import com.galnelor.fnc.ui.welcome.WelcomeActivity;
import com.galnelor.fnc.util.EncryptionUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account screens, static pages, the start-up ad, pushes and deep links. */
public class AccountJobsTest extends AppTest {

    /**
     * The outbox is scanned from newest to oldest, so the most recent SMS to that phone wins. Null
     * comes back if none was sent.
     */
    private static JsonObject lastSms(String phone) {
        List<JsonObject> out = server.getSmsOutbox();
        for (int i = out.size() - 1; i >= 0; i--) if (phone.equals(out.get(i).get("phoneNo").getAsString())) return out.get(i);
        return null;
    }

    private static String wrong(String code) {
        // Gives a code that always differs from the given one: "0000" becomes "1111", and any
        // other code becomes "0000".
        return code.equals("0000") ? "1111" : "0000";
    }

    /** Asks the backend to sign in with a password, encrypted as the password login screen does. */
    private static boolean passwordWorks(String phone, String pwd) {
        // blockingFirst waits for the backend's single answer, so the result is a plain true or
        // false that the tests can assert right away.
        return Api.getInstance().login(new LoginReqParam(phone,
                EncryptionUtils.encryptToBase64(pwd, "ENCRYPTION_KEY_PLACEHOLDER"))).blockingFirst().isSuccess();
    }

    /** A signed-in user with a password, set through the app's API as SetPassWordActivity sends it. */
    private Patient userWithPassword(String phone, String pwd) {
        // The password is set through the API after a login, so it is tied to this user's
        // patientFlow; the test fails at once if the backend refuses it.
        Patient p = login(phone);
        ModPasswordParam param = new ModPasswordParam();
        param.setPatientFlow(p.getPatientFlow());
        param.setNewPassword(EncryptionUtils.encryptToBase64(pwd, "<encryption-key>"));
        assertTrue(Api.getInstance().setPassword(param).blockingFirst().isSuccess());
        return p;
    }

    private static String token() {
        return AccountManager.getInstance().getToken(app());
    }

    private static String patientFlow() {
        return AccountManager.getInstance().getPatientFlow(app());
    }

    /** Code login on the login screen; returns the screen after a successful login. */
    private VerifyCodeLoginActivity codeLogin(String phone) {
        // The code is read from the server's outbox rather than typed by hand. The screen that any
        // successful login opens next is left unread, so callers can pick it up with next().
        VerifyCodeLoginActivity a = start(VerifyCodeLoginActivity.class, null);
        type(a, R.id.et_phone, phone);
        click(a, R.id.btn_send_verify);
        type(a, R.id.et_verify, server.lastSmsCode(phone));
        click(a, R.id.btn_login);
        assertEquals("登录成功", toast());
        return a;
    }

    @Test
    public void agreementGuideSplashTokenRefresh() {
        Patient p = login("13100000101");
        String oldToken = token();
        // Declining closes the screen and stores nothing.
        WelcomeActivity declined = start(WelcomeActivity.class, null);
        // Declining is tested first, on a fresh screen, to show that refusal stores no agreement
        // flag before the accepting run below sets it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(declined.isFinishing());
        assertFalse(AccountManager.getInstance().isPrivateAgreement());

        WelcomeActivity w = start(WelcomeActivity.class, null);
        assertTrue(texts(w).contains("《隐私政策》"));
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.tv_ok).performClick();
        idle();
        assertFalse(agreement.isShowing());
        assertTrue(AccountManager.getInstance().isPrivateAgreement());
        // The guide: three pages, the last one's button goes on to the splash.
        assertEquals(View.VISIBLE, w.findViewById(R.id.rl_guide).getVisibility());
        ViewPager vp = w.findViewById(R.id.vp);
        assertEquals(3, vp.getAdapter().getCount());
        // Jumps straight to the third page without a smooth scroll. Idling then lets the ViewPager
        // attach that page's views.
        vp.setCurrentItem(2, false);
        idle();
        View last = null;
        // The ViewPager keeps neighbouring pages attached too, so the loop keeps the visible
        // button among them. This relies on only the last page showing its button.
        for (int i = 0; i < vp.getChildCount(); i++) {
            View b = vp.getChildAt(i).findViewById(R.id.buttonView);
            if (b.getVisibility() == View.VISIBLE) last = b;
        }
        last.performClick();
        idle();
        assertEquals(View.VISIBLE, w.findViewById(R.id.rl_splash).getVisibility());
        // The splash refreshed the session: a new token, stored on both sides.
        String stored = server.userByPhone("13100000101").get("token").getAsString();
        assertFalse(stored.equals(oldToken));
        assertEquals(stored, token());
        assertEquals(p.getPatientFlow(), patientFlow());
        // No screen is started yet: the splash waits first. Advancing the main looper by 1800 ms
        // lets it go on to MainActivity and finish itself.
        assertNull(next());
        ShadowLooper.idleMainLooper(1800, TimeUnit.MILLISECONDS);
        next(MainActivity.class);
        assertTrue(w.isFinishing());
    }

    /** A session the backend no longer knows (signed out elsewhere): the next request signs the app out and asks for a login. */
    @Test
    public void rule_expiredSessionGoesToLogin() {
        Patient p = login("13100000102");
        // The backend drops the session while the app still holds its token, so the next request
        // from MainActivity is refused.
        assertTrue(Api.getInstance().patLogout(p.getPatientFlow()).blockingFirst().isSuccess());
        start(MainActivity.class, null);
        assertFalse(AccountManager.getInstance().isLogin(app()));
        List<String> started = new ArrayList<>();
        // Several screens may start in turn, so every pending intent is drained, and only the
        // presence of the code login screen is required.
        for (Intent i = next(); i != null; i = next()) started.add(i.getComponent().getClassName());
        assertTrue(started.toString(), started.contains(VerifyCodeLoginActivity.class.getName()));
    }

    @Test
    public void smsAndVoiceCodeLogin() {
        String phone = "13100000201";
        VerifyCodeLoginActivity a = start(VerifyCodeLoginActivity.class, null);
        assertTrue(texts(a).contains("验证码登录"));
        // Ten digits is one short of a mobile number, so no code is sent and the format toast
        // shows.
        type(a, R.id.et_phone, "1310000020");
        click(a, R.id.btn_send_verify);
        assertEquals("手机号格式不正确", toast());
        type(a, R.id.et_phone, phone);
        click(a, R.id.btn_send_verify);
        assertEquals("验证码发送成功", toast());
        // The SMS record carries what it was sent for (opCode) and how it was sent (bizType); this
        // login code goes out as an SMS.
        assertEquals("Login", lastSms(phone).get("opCode").getAsString());
        assertEquals("Sms", lastSms(phone).get("bizType").getAsString());
        // A voice code, after the confirmation dialog.
        click(a, R.id.tv_call_vertify);
        // The voice code goes out only after the confirm dialog's positive button; the outbox then
        // holds a Voice record for the same phone.
        clickDialog(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("Voice", lastSms(phone).get("bizType").getAsString());
        String code = server.lastSmsCode(phone);
        // wrong() guarantees a code that doesn't match, so the expired-or-wrong toast shows and no
        // session is stored.
        type(a, R.id.et_verify, wrong(code));
        click(a, R.id.btn_login);
        assertEquals("验证码错误或已过期", toast());
        assertFalse(AccountManager.getInstance().isLogin(a));
        type(a, R.id.et_verify, code);
        click(a, R.id.btn_login);
        assertEquals("登录成功", toast());
        JsonObject user = server.userByPhone(phone);
        // A successful login must store the server's patientFlow and token and the typed phone
        // number.
        assertEquals(user.get("patientFlow").getAsString(), patientFlow());
        assertEquals(user.get("token").getAsString(), token());
        assertEquals(phone, AccountManager.getInstance().getPhone(a));
    }

    @Test
    public void wechatLoginAndPhoneBinding() {
        VerifyCodeLoginActivity a = start(VerifyCodeLoginActivity.class, null);
        // The WeChat client signs nobody in: the app says so and stays signed out.
        click(a, R.id.ibtn_login_wechat);
        // Only the start of the toast ("授权失败") is checked, and the app must stay signed out.
        assertTrue(toast(), toast().startsWith("授权失败"));
        assertFalse(AccountManager.getInstance().isLogin(a));
        // The bind page, opened as startBindPage opens it with the WeChat ids.
        String phone = "13100000301";
        // Opens the bind mode of the same screen with third-party ids and a nickname, then reads
        // the started screen back through next().
        VerifyCodeLoginActivity.start(a, "bind", "wx-user-301", "wx-union-301", "wx-open-301", "微信昵称", "");
        VerifyCodeLoginActivity bind = next(VerifyCodeLoginActivity.class);
        assertTrue(texts(bind).contains("绑定手机号"));
        assertEquals("绑定", text(bind, R.id.btn_login));
        // In bind mode the title and the button read as binding, and the register button is
        // hidden.
        assertEquals(View.GONE, bind.findViewById(R.id.btn_register).getVisibility());
        type(bind, R.id.et_phone, phone);
        click(bind, R.id.btn_send_verify);
        assertEquals("Bind", lastSms(phone).get("opCode").getAsString());
        type(bind, R.id.et_verify, server.lastSmsCode(phone));
        click(bind, R.id.btn_login);
        assertEquals("登录成功", toast());
        JsonObject user = server.userByPhone(phone);
        // Binding stores the union id and takes the nickname as the patient's name on the new
        // account.
        assertEquals("wx-union-301", user.get("_unionid").getAsString());
        assertEquals("微信昵称", user.get("patientName").getAsString());
        assertEquals(user.get("patientFlow").getAsString(), patientFlow());
        // The WeChat identity now finds the bound account.
        assertEquals("Y", Api.getInstance().getThirdPartyIsBind("wx-user-301", "wx-union-301", "wx-open-301")
                .blockingFirst().getData().getIsBind());
    }

    @Test
    public void setPasswordAfterCodeLogin() {
        String phone = "13100000401";
        codeLogin(phone);
        SetPassWordActivity s = next(SetPassWordActivity.class);
        assertTrue(texts(s).contains(phone));
        // Six letters meets the length yet is refused with the length message, so length alone is
        // not enough; "abc123" passes below.
        type(s, R.id.et_password, "abcdef");
        type(s, R.id.et_password_confirm, "abcdef");
        click(s, R.id.btn_confirm);
        assertEquals("请设置6-16位登录密码", toast());
        type(s, R.id.et_password, "abc123");
        type(s, R.id.et_password_confirm, "abc124");
        click(s, R.id.btn_confirm);
        assertEquals("两次输入的密码不一致", toast());
        type(s, R.id.et_password_confirm, "abc123");
        click(s, R.id.btn_confirm);
        assertEquals("密码设置成功", toast());
        assertTrue(s.isFinishing());
        // The new password must work on the backend and a near miss must not, so a wrong stored
        // value can't pass.
        assertTrue(passwordWorks(phone, "abc123"));
        assertFalse(passwordWorks(phone, "abc124"));
    }

    @Test
    public void passwordLogin() {
        String phone = "13100000501";
        Patient p = userWithPassword(phone, "pwd501x");
        // Only the app's local session is cleared; the backend keeps the password set above.
        AccountManager.getInstance().logout(app());
        VerifyCodeLoginActivity v = start(VerifyCodeLoginActivity.class, null);
        click(v, R.id.btn_password_login);
        LoginActivity a = next(LoginActivity.class);
        assertTrue(texts(a).contains("密码登录"));
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_pwd, "pwd501y");
        click(a, R.id.btn_login);
        assertEquals("账号或密码错误", toast());
        assertFalse(AccountManager.getInstance().isLogin(a));
        type(a, R.id.et_pwd, "pwd501x");
        click(a, R.id.btn_login);
        assertEquals("登录成功", toast());
        assertEquals(p.getPatientFlow(), patientFlow());
        assertEquals(server.userByPhone(phone).get("token").getAsString(), token());
        // A successful password login finishes both the password screen and the code login screen
        // that opened it.
        assertTrue(a.isFinishing());
        assertTrue(v.isFinishing());
    }

    @Test
    public void register() {
        String phone = "13100000601";
        VerifyCodeLoginActivity v = start(VerifyCodeLoginActivity.class, null);
        click(v, R.id.btn_register);
        RegisterActivity a = next(RegisterActivity.class);
        type(a, R.id.phone_et, phone);
        click(a, R.id.get_message_verify_code_btn);
        assertEquals("Register", lastSms(phone).get("opCode").getAsString());
        type(a, R.id.verify_code_et, server.lastSmsCode(phone));
        type(a, R.id.password_et, "reg601a");
        click(a, R.id.register_btn);
        // Register is refused until the agreement box is ticked, and the backend still has no user
        // for the phone.
        assertEquals("请先阅读并同意用户协议", toast());
        assertNull(server.userByPhone(phone));
        click(a, R.id.agree_tv);
        click(a, R.id.register_btn);
        // Success shows as text on the screen, not as a toast; the code login screen behind it is
        // finished.
        assertTrue(texts(a).contains("注册成功"));
        JsonObject user = server.userByPhone(phone);
        assertEquals(user.get("patientFlow").getAsString(), patientFlow());
        assertTrue(passwordWorks(phone, "reg601a"));
        assertTrue(v.isFinishing());
    }

    @Test
    public void resetForgottenPassword() {
        String phone = "13100000701";
        userWithPassword(phone, "old701a");
        AccountManager.getInstance().logout(app());
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_forget_pwd);
        ForgetPassWordActivity a = next(ForgetPassWordActivity.class);
        assertTrue(texts(a).contains("忘记密码"));
        type(a, R.id.phone_et, phone);
        click(a, R.id.get_message_verify_code_btn);
        assertEquals("Forget", lastSms(phone).get("opCode").getAsString());
        type(a, R.id.password_et, "new701a");
        // A two-digit code is turned down on the screen with its own message.
        type(a, R.id.verify_code_et, "12");
        click(a, R.id.ok_btn);
        assertEquals("请输入正确的验证码", toast());
        type(a, R.id.verify_code_et, server.lastSmsCode(phone));
        click(a, R.id.ok_btn);
        assertEquals("修改成功", toast());
        assertTrue(a.isFinishing());
        assertTrue(passwordWorks(phone, "new701a"));
        assertFalse(passwordWorks(phone, "old701a"));
    }

    @Test
    public void changePassword() {
        String phone = "13100000801";
        userWithPassword(phone, "old801a");
        SettingActivity s = start(SettingActivity.class, null);
        click(s, R.id.tv_modify_pwd);
        ModifyPwdActivity a = next(ModifyPwdActivity.class);
        // The phone is shown masked, keeping the first three and last four digits, for example
        // 131****0801.
        assertEquals("131****0801", text(a, R.id.tv_phone_number));
        click(a, R.id.btn_send_message_verify_code);
        assertEquals("ResetPasswd", lastSms(phone).get("opCode").getAsString());
        type(a, R.id.et_verify, server.lastSmsCode(phone));
        // Five characters is below the 6–16 range, so the length message shows before the two
        // entries are compared.
        type(a, R.id.et_password, "short");
        click(a, R.id.btn_confirm);
        assertEquals("请设置6-16位登录密码", toast());
        type(a, R.id.et_password, "new801a");
        type(a, R.id.et_password_confirm, "new801b");
        click(a, R.id.btn_confirm);
        assertEquals("两次输入的密码不一致", toast());
        type(a, R.id.et_password_confirm, "new801a");
        click(a, R.id.btn_confirm);
        assertEquals("修改成功", toast());
        assertTrue(a.isFinishing());
        assertTrue(passwordWorks(phone, "new801a"));
        assertFalse(passwordWorks(phone, "old801a"));
    }

    @Test
    public void logout() {
        SettingActivity out = start(SettingActivity.class, null);
        click(out, R.id.btn_exit);
        // Without a session, the exit button only shows "未登录" and asks nothing.
        assertEquals("未登录", toast());
        login("13100000901");
        SettingActivity s = start(SettingActivity.class, null);
        click(s, R.id.btn_exit);
        assertTrue(texts(s).contains("确定要退出登录吗？"));
        // The exit asks for confirmation first. After it, the backend user has no token field left
        // and the app's token is an empty string rather than null.
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals("已退出登录", toast());
        assertFalse(server.userByPhone("13100000901").has("token"));
        assertFalse(AccountManager.getInstance().isLogin(s));
        assertEquals("", token());
        next(VerifyCodeLoginActivity.class);
        assertTrue(s.isFinishing());
    }

    @Test
    public void staticPages() throws Exception {
        login("13100004701");
        SettingActivity s = start(SettingActivity.class, null);
        int[] items = {R.id.tv_about, R.id.tv_private_agreement, R.id.tv_user_agreement};
        String[] urls = {ApiService.ABOUT_US, ApiService.PRIVACY_POLICY, ApiService.USER_AGREEMENT};
        String[] titles = {"关于我们", "隐私政策", "用户协议"};
        for (int i = 0; i < items.length; i++) {
            click(s, items[i]);
            WebViewActivity page = next(WebViewActivity.class);
            // The WebView is found by type anywhere in the page's tree, since it is not looked up
            // by id.
            WebView web = (WebView) find(page.getWindow().getDecorView(), v -> v instanceof WebView, null);
            assertEquals(urls[i], shadowOf(web).getLastLoadedUrl());
            assertTrue(urls[i].startsWith(MyApplication.getBaseUrl()));
            // Robolectric's WebView loads nothing: fetch the page as the engine would and hand over its title.
            String html;
            try (InputStream in = new URL(urls[i]).openStream()) {
                html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            }
            String title = html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
            // Passing the title to the page's chrome client is what makes the activity show it in
            // its own title bar.
            shadowOf(web).getWebChromeClient().onReceivedTitle(web, title);
            assertEquals(titles[i], text(page, R.id.tv_title));
        }
    }

    @Test
    public void startUpAd() {
        login("13100004901");
        start(MainActivity.class, null);
        // Opening MainActivity while signed in brings up the start-up ad as the latest dialog.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull(ad);
        assertTrue(ad.isShowing());
        // Tapping the cover closes the ad and opens the credits rules page under the base URL,
        // passed in the "url" extra.
        tap(ad.findViewById(R.id.iv_cover));
        assertFalse(ad.isShowing());
        Intent page = next();
        assertEquals(ActivityWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(MyApplication.getBaseUrl() + "creditsRules.htm", page.getStringExtra("url"));
    }

    /** The push service's broadcast to the app's push receiver. */
    private static void push(String action, String extraMap) {
        // The broadcast is limited to the app's own package. extraMap carries the message as a
        // JSON string, and idling lets the receiver finish before the caller checks anything.
        app().sendBroadcast(new Intent(action).setPackage(app().getPackageName()).putExtra("title", "推送").putExtra("extraMap", extraMap));
        idle();
    }

    @Test
    public void pushAndDeepLink() {
        login("13100005001");
        // A chat message arriving while the app runs marks messages unread.
        push("com.alibaba.sdk.android.push.RECEIVE", "{\"msgType\":\"Chat\"}");
        assertTrue(MyApplication.getApplication().isUnRead());
        // Opening an ad notice with a link shows the page; an article push opens the article.
        String help = MyApplication.getBaseUrl() + "helpCenter.htm";
        push("com.alibaba.push2.action.NOTIFICATION_OPENED", "{\"msgType\":\"Ads\",\"msgActionType\":\"Url\",\"msgActionValue\":\"" + help + "\"}");
        // An ad with a Url action opens a page whose "url" extra is the link from msgActionValue.
        assertEquals(help, next().getStringExtra("url"));
        // An ad notice without an action opens nothing.
        push("com.alibaba.push2.action.NOTIFICATION_OPENED", "{\"msgType\":\"Ads\"}");
        assertNull(next());
        push("com.alibaba.push2.action.NOTIFICATION_OPENED", "{\"msgType\":\"Article\",\"pushFlow\":\"PU1\"}");
        // The article push carries only a pushFlow; the detail screen loads the article by it, so
        // its title must show.
        DiscoveryDetailActivity article = next(DiscoveryDetailActivity.class);
        assertTrue(texts(article), texts(article).contains("高血压患者的日常用药须知"));
        // A deep link goes to the main screen, which opens the medicine it names.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("hihealthy://open?executeTypeId=MedDetail&itemFlow=M1"));
        // The link is resolved through the manifest's intent filters, which must send it to
        // MainActivity. Setting the class makes the intent explicit for start().
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(link, 0);
        assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);
        link.setClassName(app(), found.get(0).activityInfo.name);
        MainActivity main = start(MainActivity.class, link);
        MedicineDetailActivity med = next(MedicineDetailActivity.class);
        assertTrue(texts(med).contains("苯磺酸氨氯地平片"));
        // A link opened while the app runs: the system hands it to a running single-task screen, else starts one.
        link.setData(Uri.parse("hihealthy://open?executeTypeId=MedDetail&itemFlow=M3"));
        // The branch follows the manifest. With singleTask launch mode, the running MainActivity
        // gets the new link through onNewIntent; otherwise a new instance starts. Either way the
        // medicine named by M3 must open.
        if (found.get(0).activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, link);
            settle();
        } else {
            start(MainActivity.class, link);
        }
        assertTrue(texts(next(MedicineDetailActivity.class)).contains("布洛芬缓释胶囊"));
    }
}
