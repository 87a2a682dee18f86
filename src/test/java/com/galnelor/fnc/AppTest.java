package com.galnelor.fnc;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.entity.request.LoginReqParam;
import com.galnelor.fnc.entity.request.VerifyCodeReqParam;
import com.galnelor.fnc.entity.response.Patient;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.manager.ActivityManager;
import com.galnelor.fnc.stub.server.Server;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertNotNull;

/**
 * Base of the app's tests: the backend stand-in runs on this machine at the address the pom gives the app
 * (fnc.baseUrl); requests and their answers run in order on the test's thread. All test classes share one
 * Robolectric sandbox (robolectric.properties), so the server starts once per run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static Server server;

    /** Robolectric's own TabHost shadow adds no tab views; the real TabHost runs instead. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /**
     * Screens of earlier tests are never destroyed and would still get the app's events (and send requests with an
     * old user): each test starts with a new event bus and an empty screen stack.
     */
    @Before
    public void startBackend() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        ActivityManager.getInstance().finishAllActivity();
        if (server == null) {
            server = new Server().start(URI.create(System.getProperty("fnc.baseUrl")).getPort());
        }
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    /** Signs the phone's user in through the app's own API and account store, as a code login does. */
    protected Patient login(String phone) {
        Api.getInstance().getVerifyInfo(new VerifyCodeReqParam(phone, VerifyCodeReqParam.OPCODE_LOGIN,
                VerifyCodeReqParam.VERIFY_CODE_TYPE_SMS)).blockingFirst();
        LoginReqParam param = new LoginReqParam();
        param.setPhoneNo(phone);
        param.setVerifyCode(server.lastSmsCode(phone));
        Patient patient = Api.getInstance().authCodeLogin(param).blockingFirst().getData().getPatientInfo();
        assertNotNull(patient);
        AccountManager.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), patient);
        return patient;
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The texts a person sees on the screen, the latest open dialog included. */
    protected static String texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        StartTest.collectTexts(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) StartTest.collectTexts(dialog.getWindow().getDecorView(), texts);
        return String.join("\n", texts);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
