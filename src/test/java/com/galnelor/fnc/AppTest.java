package com.galnelor.fnc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.entity.request.LoginReqParam;
import com.galnelor.fnc.entity.request.PersonInfoParam;
import com.galnelor.fnc.entity.request.VerifyCodeReqParam;
import com.galnelor.fnc.entity.response.Patient;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.manager.ActivityManager;
import com.galnelor.fnc.manager.MessageManager;
import com.galnelor.fnc.manager.RabbitMQManager;
import com.galnelor.fnc.stub.server.Server;
import com.galnelor.fnc.ui.home.HomeActivity;
import com.galnelor.fnc.ui.message.SystemMessageListActivity;
import com.galnelor.fnc.ui.my.ReceiverAddressActivity;

import com.google.gson.JsonObject;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in runs on this machine at the address the pom gives the app
 * (fnc.baseUrl); requests run at once on the test's thread and their answers reach the screens through the main
 * looper, as on a phone. All test classes share one
 * Robolectric sandbox (robolectric.properties), so the server starts once per run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static Server server;

    private final List<ActivityController<?>> screens = new ArrayList<>();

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
        // FileProvider keeps the directories of the first test that handed out a file (a static); each test's are new.
        Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
        ActivityManager.getInstance().finishAllActivity();
        if (server == null) {
            server = new Server().start(URI.create(System.getProperty("fnc.baseUrl")).getPort());
        }
        // The older API's address (manifest meta-data APP_INTERFACE_URL) follows the stand-in's address too.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).applicationInfo.metaData
                .putString("APP_INTERFACE_URL", System.getProperty("fnc.baseUrl") + "older/");
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The older API's requests (RxJava 1) run at once on the test's thread too.
        rx.plugins.RxJavaHooks.setOnIOScheduler(scheduler -> rx.schedulers.Schedulers.immediate());
        RxAndroidPlugins.setMainThreadSchedulerHandler(null);
    }

    /**
     * The user taps a push notification: the push service hands JPush's "notification opened" broadcast, with the
     * push's extras (JSON), to the app. The app runs in the background (its task is not the front one).
     */
    protected static void pushOpened(String extras) {
        pushOpened(extras, true);
    }

    /** As pushOpened(extras); with running false the app is not running (it has no task), as after the system ended it. */
    protected static void pushOpened(String extras, boolean running) {
        RunningTaskInfo other = new RunningTaskInfo(), ours = new RunningTaskInfo();
        other.topActivity = new ComponentName("com.android.launcher", "Launcher");
        ours.topActivity = new ComponentName(app(), HomeActivity.class);
        shadowOf((android.app.ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(running ? List.of(other, ours) : List.of(other));
        app().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, extras));
        settle();
    }

    /**
     * The older shell, as a user reaches it: a tapped system notice (msgType Ads) opens the notices over the shell,
     * and the user goes back.
     */
    protected HomeActivity shell() {
        pushOpened("{\"msgType\":\"Ads\"}");
        Intent notices = next();
        // The push opens the shell with CLEAR_TOP: a shell already open goes, a new one comes.
        for (ActivityController<?> c : screens) if (c.get() instanceof HomeActivity && !c.get().isDestroyed()) c.pause().stop().destroy();
        HomeActivity shell = next(HomeActivity.class);
        start(SystemMessageListActivity.class, notices).finish();
        screens.get(screens.size() - 1).pause().stop().destroy(); // gone, as after going back on a phone
        settle();
        return shell;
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
        AccountManager.getInstance().saveUserInfo(app(), patient);
        return patient;
    }

    /** Closes the screens this test started, so they hear no later test's events. */
    @After
    public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                screens.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
    }

    /** A signed-in user whose profile is complete (consulting and buying need name, sex and birthday). */
    protected Patient patient(String phone, String name, String sexId) {
        PersonInfoParam info = new PersonInfoParam();
        info.setPatientFlow(login(phone).getPatientFlow());
        info.setPatientName(name);
        info.setPatientSexId(sexId);
        info.setBirthday("1980-05-01");
        Patient p = Api.getInstance().savePersonInfo(info).blockingFirst().getData().getPatientInfo();
        AccountManager.getInstance().saveUserInfo(app(), p);
        return p;
    }

    /** The store's rows of a table that belong to the phone's user. */
    protected static List<JsonObject> mine(String table, String phone) {
        String pf = server.userByPhone(phone).get("patientFlow").getAsString();
        return server.table(table).stream().filter(o -> o.has("patientFlow") && pf.equals(o.get("patientFlow").getAsString())).collect(Collectors.toList());
    }

    /** Starts a screen (closed after the test) and lets its first answers arrive. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        screens.add(c);
        c.setup();
        settle();
        return c.get();
    }

    /** The intent of the next screen the app started, or null. */
    protected static Intent next() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Starts the next screen the app opened (skipping component-less requests such as a gallery's), which must be a type. */
    protected <T extends Activity> T next(Class<T> type) {
        Intent intent = next();
        while (intent != null && intent.getComponent() == null) intent = next();
        assertNotNull("no screen opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper with the clock one second on (answers the app delays arrive). */
    protected static void settle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Clicks the view and lets the app's answers (delayed ones too) arrive. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** A person taps what the screen shows (hidden controls can't be tapped). */
    protected static void tap(View v) {
        assertTrue("not shown: " + v, v.isShown());
        v.performClick();
        settle();
    }

    /** Taps the shown text, or the nearest clickable view around it. */
    protected static void clickText(View root, String text) {
        View v = withText(root, text);
        assertNotNull("no " + text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        tap(v);
    }

    /** The first view under v, outside skip, that matches. */
    protected static View find(View v, Predicate<View> match, View skip) {
        if (match.test(v)) return v;
        if (v instanceof ViewGroup && v != skip)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), match, skip);
                if (found != null) return found;
            }
        return null;
    }

    /** The shown text view under v with this text. */
    protected static View withText(View v, String text) {
        return find(v, x -> x instanceof TextView && x.isShown() && text.contentEquals(((TextView) x).getText()), null);
    }

    /** Row index of the list listId, the list laid out as on a phone screen. */
    protected static View row(View root, int listId, int index) {
        ViewGroup list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.getChildAt(index);
    }

    protected static View row(Activity a, int listId, int index) {
        return row(a.getWindow().getDecorView(), listId, index);
    }

    /** A small picture file, as a camera or the gallery leaves it. */
    protected static File png(String name) throws Exception {
        File f = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** The user picks a new photo in the gallery the screen opened. */
    protected static void pickPhoto(Activity a, String name) throws Exception {
        idle();
        File f = png(name);
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        while (asked.getComponent() != null) asked = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        idle();
    }

    /** Runs what the broker delivers until the screen shows the text (the broker delivers on its own thread). */
    protected static String await(Activity a, String text) throws InterruptedException {
        for (int i = 0; i < 200 && !texts(a).contains(text); i++) {
            Thread.sleep(50);
            idle();
        }
        return texts(a);
    }

    /**
     * Waits until the open screens listen to the broker: the threads that subscribe them (the anonymous runnables of
     * the managers' subscribe methods) have bound their queues. The broker drops what no queue takes.
     */
    protected static void subscribed() throws InterruptedException {
        List<String> subscribing = List.of(RabbitMQManager.class.getName() + "$1", MessageManager.class.getName() + "$1");
        for (int i = 0; i < 200 && Thread.getAllStackTraces().keySet().stream().anyMatch(t -> Arrays.stream(t.getStackTrace())
                .anyMatch(f -> subscribing.contains(f.getClassName()))); i++) {
            Thread.sleep(20);
        }
    }

    /** Picks the item of the open list picker with this label and confirms it. */
    protected static void pick(String label) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = d.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) list.performItemClick(null, i, i);
        clickDialog(d, AlertDialog.BUTTON_POSITIVE);
    }

    protected static void fillAddress(ReceiverAddressActivity a, String name, String phone, String province, String city, String district, String detail) {
        type(a, R.id.et_receiving_name, name);
        type(a, R.id.et_receiving_phone, phone);
        click(a, R.id.ll_select_area);
        pick(province);
        pick(city);
        pick(district);
        type(a, R.id.et_receiver_detail_address, detail);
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

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Answers the latest dialog with its positive or negative button. */
    protected static void clickDialog(int which) {
        clickDialog(ShadowDialog.getLatestDialog(), which);
    }

    protected static void clickDialog(Dialog dialog, int which) {
        tap(dialog.findViewById(which == DialogInterface.BUTTON_POSITIVE ? android.R.id.button1 : android.R.id.button2));
    }
}
