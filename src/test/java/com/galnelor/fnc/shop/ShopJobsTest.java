/*
 * Robolectric tests that drive the app's shop screens against the `server` object inherited from
 * AppTest, whose tables they read, edit and restore. Each test signs in (or creates a patient),
 * starts a screen, taps through views, dialogs and web-view links, then checks the views, toasts,
 * started activities and stored server rows. Small helpers do the shared plumbing: finding a shown
 * dialog by its text, reading one patient's cart rows, hosting the cart fragment in a bare
 * activity, and feeding app-action URLs to a web view's client.
 */
package com.galnelor.fnc.shop;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnelor.fnc.AppTest;
import com.galnelor.fnc.R;
import com.galnelor.fnc.StartTest;
import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BaseActivity;
import com.galnelor.fnc.entity.request.AddShopCartParams;
import com.galnelor.fnc.entity.request.SubmitOrderParam;
import com.galnelor.fnc.entity.response.GoodsEntity;
import com.galnelor.fnc.entity.response.Patient;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.ui.common.ActivityWebViewActivity;
import com.galnelor.fnc.ui.doctor.DoctorDetailActivity;
import com.galnelor.fnc.ui.fragment.ShopCartFragment;
import com.galnelor.fnc.ui.home.MainActivity;
import com.galnelor.fnc.ui.medicine.MedicineDetailActivity;
import com.galnelor.fnc.ui.medicine.MedicineScanActivity;
import com.galnelor.fnc.ui.medicine.MedicineSearchActivity;
import com.galnelor.fnc.ui.medicine.MedicineSearchResultActivity;
import com.galnelor.fnc.ui.my.ReceiverAddressListActivity;
import com.galnelor.fnc.ui.my.SettingActivity;
import com.galnelor.fnc.ui.my.UpLoadMrActivity;
import com.galnelor.fnc.ui.order.OrderDetailActivity;
import com.galnelor.fnc.ui.patient.ReviewInfoActivity;
import com.galnelor.fnc.ui.pay.PayActivity;
import com.galnelor.fnc.util.DictUtils;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shop jobs: update, dictionaries, home feed, scan, medicine search and detail, cart, prescription check, campaign pages. */
public class ShopJobsTest extends AppTest {

    /**
     * Starts the main screen with no intent and returns it, so a test can find its views.
     */
    private MainActivity home() {
        return start(MainActivity.class, null);
    }

    /** The open dialog that shows this text (a later one, e.g. the start-up ad, may cover it). */
    private static Dialog dialogWith(String text) {
        // Walks the shown dialogs in the order they were shown and returns the first one still
        // showing that has this text as an exact element of its text list, not a substring;
        // dismissed dialogs are skipped even when they match.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            List<String> texts = new ArrayList<>();
            // Fills the list with every text found under the dialog's decor view, so a match can
            // come from a title, message or button.
            StartTest.collectTexts(d.getWindow().getDecorView(), texts);
            if (d.isShowing() && texts.contains(text)) return d;
        }
        throw new AssertionError("no dialog shows " + text);
    }

    /**
     * Builds the rows as "itemFlow x totalAmount", so M3 added twice becomes "M3x2"; sorting makes
     * the comparison independent of row order, and `equals` is called on `patientFlow`, so it must
     * not be null.
     */
    private static List<String> cart(String patientFlow) {
        return server.table("cart").stream().filter(c -> patientFlow.equals(c.get("patientFlow").getAsString()))
                .map(c -> c.get("itemFlow").getAsString() + "x" + c.get("totalAmount").getAsInt()).sorted().collect(Collectors.toList());
    }

    @Test
    public void loadDictionariesAndDistricts() {
        // The account must be signed in before the main screen starts; the asserted versions are
        // checked right after that start.
        login("13200001101");
        home();
        assertEquals("1", AccountManager.getInstance().getDictVersion(app()));
        assertEquals("1", AccountManager.getInstance().getDistrictVersion(app()));
        // Counts the server's UserSex entries so the locally saved dictionary can be compared
        // entry for entry; the `>= 2` check keeps that comparison from passing on an empty table.
        long sexes = server.table("dicts").stream().filter(d -> "UserSex".equals(d.get("dictTypeId").getAsString())).count();
        assertEquals(sexes, DictUtils.getSavedDict(app(), "UserSex").size());
        assertTrue(sexes >= 2);
        assertTrue(DictUtils.getDistrictList(app()).size() > 1);
    }

    @Test
    public void checkAndDownloadUpdate() throws Exception {
        // The bytes only need to be recognizable, because the download step compares the saved
        // file byte for byte.
        byte[] apk = "PK newer build".getBytes();
        server.publishApk("fnc-2.0.apk", apk);
        try {
            MainActivity main = home();
            // On start the latest dialog is the one with `iv_close`, which is closed first; the
            // update offer is then found by its text beneath it.
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close));
            download(apk);
            // Settings checks on a tap, and shows the download in its own progress dialog.
            login("13200001001");
            // Opens the fourth tab (index 3) of the main tab host, where the settings button
            // lives.
            tap(((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(3));
            click(main, R.id.ibtn_setting);
            SettingActivity settings = next(SettingActivity.class);
            click(settings, R.id.rl_version);
            // Shows that the second download's progress dialog belongs to the settings screen: its
            // context wraps SettingActivity, not the main screen.
            assertSame(settings, ((ContextWrapper) download(apk).getContext()).getBaseContext());
        } finally {
            // Withdraws the update offer even if an assertion fails, so later tests do not start
            // with an update dialog.
            server.publishUpdate(null);
        }
    }

    /** Accepts the offered update; the installer opens the downloaded file. Returns the latest progress dialog, which went to 100 and closed. */
    private static ProgressDialog download(byte[] apk) throws Exception {
        // Accepts the update offer; the download that follows may finish off the main thread, so
        // the loop below waits for it.
        clickDialog(dialogWith("发现新版本"), DialogInterface.BUTTON_POSITIVE);
        // Polls at most 100 times, 50 ms apart (about 5 seconds), running pending work each round
        // until an activity start is queued; if none arrives, `install` is null and the next line
        // fails the test.
        for (int i = 0; i < 100 && shadowOf(app()).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("/update.apk"));
        // The installer intent must point at a file whose content is exactly the published APK,
        // stored as update.apk in the external cache directory.
        assertArrayEquals(apk, Files.readAllBytes(new File(app().getExternalCacheDir(), "update.apk").toPath()));
        // Keeps the last ProgressDialog among the shown dialogs (`reduce` keeps the later
        // element); `get` fails the test when there is none.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).reduce((a, b) -> b).get();
        assertEquals(100, progress.getProgress());
        assertTrue(!progress.isShowing());
        return progress;
    }

    @Test
    public void homeFeed() {
        MainActivity main = home();
        ViewGroup banner = main.findViewById(R.id.banner);
        assertEquals(3 + 2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // The check is a substring search over every shown text, so each name, keyword tab and
        // article title must appear somewhere on the screen.
        String shown = texts(main);
        for (String t : new String[]{"王明（主任医师）", "李芳（副主任医师）", "推荐", "高血压", "糖尿病", "感冒",
                "高血压患者的日常用药须知", "药师提醒：布洛芬的正确用法"}) assertTrue(t, shown.contains(t));
        // A keyword tab shows its own articles and doctors.
        tap(withText(main.findViewById(R.id.indicator_keyword), "糖尿病"));
        shown = texts(main);
        // Keeps only the text from the last occurrence of the tab label "感冒" onward, so earlier
        // parts of the screen cannot satisfy or spoil the checks; if the label were missing,
        // `substring(-1)` would throw.
        shown = shown.substring(shown.lastIndexOf("感冒"));
        assertTrue(shown, shown.contains("糖尿病饮食的五个误区") && shown.contains("李芳"));
        assertTrue(shown, !shown.contains("高血压患者的日常用药须知"));
        // With no banners, the keyword tabs and recommended doctors still show.
        List<JsonObject> banners = server.table("banners");
        // Removes every banner row; the `finally` below puts them back so later tests still see
        // banners when an assertion here fails.
        banners.forEach(b -> server.remove("banners", b));
        try {
            shown = texts(home());
            assertTrue(shown, shown.contains("王明（主任医师）") && shown.contains("推荐") && shown.contains("糖尿病"));
        } finally {
            banners.forEach(b -> server.add("banners", b));
        }
    }

    @Test
    public void scanCode() throws Exception {
        patient("13200001501", "测试", "Man");
        MainActivity main = home();
        // Camera permission is granted so the scan screen can open; the scan result itself is
        // injected below.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        // `handleResult` is private, so it is called by reflection with the decoded text, standing
        // in for a camera read.
        Method handle = MedicineScanActivity.class.getDeclaredMethod("handleResult", String.class);
        handle.setAccessible(true);
        // A medicine's bar code opens its detail.
        tap(main.findViewById(R.id.ibtn_right));
        handle.invoke(next(MedicineScanActivity.class), "6901234567003");
        idle();
        assertTrue(texts(next(MedicineDetailActivity.class)).contains("布洛芬缓释胶囊"));
        // A doctor's card opens the doctor.
        tap(main.findViewById(R.id.ibtn_right));
        // A card URL on the server's base address with a ticket is expected to resolve to a doctor
        // rather than a medicine.
        handle.invoke(next(MedicineScanActivity.class), server.getBaseUrl() + "card?ticket=TDOC2");
        idle();
        assertTrue(texts(next(DoctorDetailActivity.class)).contains("李芳"));
        // An unknown code opens nothing and says so.
        tap(main.findViewById(R.id.ibtn_right));
        // Each scan starts a fresh scan screen; `next` takes it from the started-activity queue,
        // so the `assertNull` below sees only what this unknown code started.
        handle.invoke(next(MedicineScanActivity.class), "123");
        idle();
        assertEquals("未找到该药品", toast());
        // `getNextStartedActivity` consumes the queue, so a null here means the unknown code
        // started nothing at all.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void searchMedicinesWithHistory() {
        MainActivity main = home();
        tap(main.findViewById(R.id.rl_medicine));
        MedicineSearchActivity search = next(MedicineSearchActivity.class);
        // Searching with an empty box must be refused with a toast and must open no result screen.
        tap(search.findViewById(R.id.btn_search));
        assertEquals("输入关键字搜索", toast());
        type(search, R.id.et_content, "片");
        tap(search.findViewById(R.id.btn_search));
        MedicineSearchResultActivity result = next(MedicineSearchResultActivity.class);
        String shown = texts(result);
        assertTrue(shown, shown.contains("苯磺酸氨氯地平片") && shown.contains("二甲双胍缓释片"));
        assertTrue(!shown.contains("医用外科口罩"));
        // Types into the first search screen again; it is still alive under the result screen, and
        // this second search adds a second history entry.
        type(search, R.id.et_content, "口罩");
        tap(search.findViewById(R.id.btn_search));
        assertTrue(texts(next(MedicineSearchResultActivity.class)).contains("医用外科口罩"));
        // The history shows both searches the next time the screen opens.
        MedicineSearchActivity again = start(MedicineSearchActivity.class, null);
        ViewGroup history = again.findViewById(R.id.view_flow);
        assertEquals(2, history.getChildCount());
        assertEquals("口罩", ((TextView) history.getChildAt(0)).getText().toString());
        tap(history.getChildAt(0));
        assertTrue(texts(next(MedicineSearchResultActivity.class)).contains("医用外科口罩"));
        // Clearing the history asks for confirmation; after the positive button the same flow view
        // holds no children.
        tap(again.findViewById(R.id.ibtn_delete));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, history.getChildCount());
    }

    @Test
    public void medicineDetail() {
        Intent intent = new Intent(app(), MedicineSearchResultActivity.class).putExtra("search", "布洛芬");
        MedicineSearchResultActivity result = start(MedicineSearchResultActivity.class, intent);
        // A search that finds nothing still shows the search box and the filter, to search again.
        type(result, R.id.et_search, "无此药品");
        tap(result.findViewById(R.id.iv_search));
        assertTrue(texts(result), texts(result).contains("暂无数据") && result.findViewById(R.id.tv_filter).isShown());
        type(result, R.id.et_search, "布洛芬");
        tap(result.findViewById(R.id.iv_search));
        // Opens the first result row of the "布洛芬" search.
        tap(row(result, R.id.lurv, 0));
        MedicineDetailActivity detail = next(MedicineDetailActivity.class);
        String shown = texts(detail);
        for (String t : new String[]{"布洛芬缓释胶囊", "规格：0.3g*20粒", "生产厂家：中美史克", "缓解轻至中度疼痛、发热",
                "感冒发热什么时候该吃退烧药", "药师提醒：布洛芬的正确用法"}) assertTrue(t, shown.contains(t));
        assertTrue(!shown.contains("糖尿病饮食的五个误区"));
        // An OTC drug is bought through WeChat; a prescription drug leads to a re-visit with it.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_wechat_buy).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_goto_treat).getVisibility());
        patient("13200001701", "测试", "Man");
        // M1 is opened directly by its itemFlow extra; its re-visit button leads to a review
        // screen listing that drug.
        MedicineDetailActivity rx = start(MedicineDetailActivity.class, new Intent(app(), MedicineDetailActivity.class).putExtra("itemFlow", "M1"));
        assertEquals(View.GONE, rx.findViewById(R.id.tv_wechat_buy).getVisibility());
        tap(rx.findViewById(R.id.tv_goto_treat));
        assertTrue(texts(next(ReviewInfoActivity.class)).contains("苯磺酸氨氯地平片"));
    }

    @Test
    public void addToCartAndCount() {
        // Signed out, a campaign page's "add to cart" asks to sign in first.
        link(campaign(), "PutInCart&itemFlow=M3");
        assertEquals(VerifyCodeLoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        Patient p = patient("13200001801", "测试", "Man");
        WebView web = campaign();
        // A phone link of the page is left to the web view.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:057188888888"));
        link(web, "PutInCart&itemFlow=M3");
        assertEquals("加入购物车成功", toast());
        link(web, "PutInCart&itemFlow=M3");
        link(web, "PutInCart&itemFlow=M1");
        // Two adds of M3 raise its amount to 2 rather than making a second row.
        assertEquals(List.of("M1x1", "M3x2"), cart(p.getPatientFlow()));
        View cart = cartScreen().getWindow().getDecorView();
        // The tab counts give distinct items per kind, so M3 counts once despite its amount of 2.
        assertEquals("处方药(1)", text(cart, R.id.tv_tab1));
        assertEquals("其他商品(1)", text(cart, R.id.tv_tab2));
    }

    @Test
    public void prescriptionCheck() {
        Patient p = patient("13200002001", "测试", "Man");
        // Fills the cart straight through the API; `blockingFirst` waits for each reply, so all
        // three items exist before the cart screen loads.
        for (String flow : new String[]{"M1", "M2", "M5"})
            Api.getInstance().addShopCart(new AddShopCartParams(p.getPatientFlow(), flow, 1)).blockingFirst();
        // The prescription tab opens first; settling its drugs offers a re-visit (or pickup with a paper prescription).
        View page = cartList(cartScreen(), "Y");
        RecyclerView rv = page.findViewById(R.id.rv);
        // Taps the check box matched inside the prescription list, then settles the selection
        // below.
        tap(find(page, v -> v.getId() == R.id.cb, rv));
        tap(page.findViewById(R.id.tv_settlement));
        // The positive button leads to a re-visit listing only the prescription drugs M1 and M2,
        // not the mask M5 from the other tab.
        clickDialog(dialogWith("所选商品含处方药，需医生开具处方后购买，可选择门店自提或在线问诊"), DialogInterface.BUTTON_POSITIVE);
        String shown = texts(next(ReviewInfoActivity.class));
        assertTrue(shown, shown.contains("苯磺酸氨氯地平片") && shown.contains("二甲双胍缓释片") && !shown.contains("医用外科口罩"));
        tap(page.findViewById(R.id.tv_settlement));
        // The negative button takes the store-pickup path, which opens the order detail.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        // Store pickup prices them for a paper prescription; the stand-in takes the order only with the user's own record.
        OrderDetailActivity order = next(OrderDetailActivity.class);
        shown = texts(order);
        assertTrue(shown, shown.contains("苯磺酸氨氯地平片") && shown.contains("二甲双胍缓释片") && shown.contains("门店自提") && shown.contains("总价：50.50元"));
        // Submits a bare order straight to the server, with no uploaded record attached, to check
        // the server-side rules.
        SubmitOrderParam bare = new SubmitOrderParam();
        bare.setPatientFlow(p.getPatientFlow());
        bare.setGoods(List.of(new GoodsEntity("M1", 1)));
        bare.setDelyTypeId("Self");
        bare.setDrugstoreFlow("S1");
        // For self pickup without a record the server asks for a prescription upload; for delivery
        // it refuses the prescription drug by name.
        assertEquals("请上传处方", Api.getInstance().submitOrder(bare).blockingFirst().getMsg());
        bare.setDelyTypeId("Dely");
        assertEquals("苯磺酸氨氯地平片为处方药，需医生开具处方后按处方数量购买", Api.getInstance().submitOrder(bare).blockingFirst().getMsg());
        click(order, R.id.rl_medical_person);
        View patients = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Picks the first patient in the selection dialog and confirms it.
        row(patients, R.id.rv_patient_select, 0).performClick();
        tap(patients.findViewById(R.id.btn_confirm_select));
        click(order, R.id.rl_mr_upload);
        UpLoadMrActivity mr = next(UpLoadMrActivity.class);
        type(mr, R.id.et_inquiry, "原发性高血压");
        type(mr, R.id.et_condition_sketch, "血压偏高半年");
        click(mr, R.id.btn_upload_mr);
        // Location permissions are granted before the address list opens.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        click(order, R.id.ll_wrap_address);
        // Taps the info area of the second row (index 1) of the receiver address list.
        tap(row(next(ReceiverAddressListActivity.class), R.id.rv_receiver_address, 1).findViewById(R.id.ll_receiver_address_info));
        click(order, R.id.tv_submit);
        assertTrue(texts(next(PayActivity.class)).contains("50.50"));
        JsonObject stored = mine("orders", "13200002001").get(0);
        // The stored order must be self pickup from drugstore S2 with 2 goods, and its
        // `offlineMrFlow` must be the record just uploaded.
        assertEquals("Self S2 2", stored.get("delyTypeId").getAsString() + " " + stored.get("delyDrugFlow").getAsString() + " " + stored.getAsJsonArray("goods").size());
        assertEquals(mine("mrs", "13200002001").get(0).get("mrFlow").getAsString(), stored.get("offlineMrFlow").getAsString());
    }

    @Test
    public void campaignPage() {
        patient("13200004801", "测试", "Man");
        MainActivity main = home();
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // Jumps straight to page 2 without scrolling, then measures and lays out the pager at
        // 1080x400 so its pages get real positions.
        pager.setCurrentItem(2, false);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 400);
        // The page to tap is the pager's direct child whose left edge equals the scroll offset,
        // that is, the page now on screen; without the layout above all children would sit at 0.
        tap(find(pager, v -> v.getParent() == pager && v.getLeft() == pager.getScrollX(), null));
        ActivityWebViewActivity page = next(ActivityWebViewActivity.class);
        WebView web = (WebView) find(page.findViewById(R.id.ll_wrap), v -> v instanceof WebView, null);
        // The banner opens the campaign page at the server's helpCenter.htm.
        assertEquals(server.getBaseUrl() + "helpCenter.htm", shadowOf(web).getLastLoadedUrl());
        // The page's links act in the app: open a medicine, start a re-visit for one; an unknown action does nothing.
        link(web, "MedDetail&itemFlow=M4");
        assertTrue(texts(next(MedicineDetailActivity.class)).contains("复方板蓝根颗粒"));
        link(web, "VisitMed&itemFlow=M2&itemName=二甲双胍缓释片");
        assertTrue(texts(next(ReviewInfoActivity.class)).contains("二甲双胍缓释片"));
        // An action the app does not handle ("Lottery") must start no activity.
        link(web, "Lottery&itemFlow=M2");
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void rules_amountLimitsAndSoldOut() {
        Patient p = patient("13200002101", "测试", "Man");
        // A sold-out medicine offers no buying.
        MedicineDetailActivity soldOut = start(MedicineDetailActivity.class, new Intent(app(), MedicineDetailActivity.class).putExtra("itemFlow", "M4"));
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.ll_wrap_saleoff).getVisibility());
        assertEquals(View.GONE, soldOut.findViewById(R.id.rl_buy_or_treat).getVisibility());
        // An amount stops at the per-order limit (10), in the cart and when adding more.
        Api.getInstance().addShopCart(new AddShopCartParams(p.getPatientFlow(), "M5", 9)).blockingFirst();
        View page = cartList(cartScreen(), "N");
        ViewGroup amount = row(page, R.id.rv, 0).findViewById(R.id.view_amount);
        // Two taps on the amount view's third child, starting from 9, leave the count at 10: the
        // second tap is held at the limit.
        tap(amount.getChildAt(2));
        tap(amount.getChildAt(2));
        assertEquals("10", ((TextView) amount.getChildAt(1)).getText().toString());
        // Adding once more from the campaign page is refused with the limit toast, and the stored
        // amount stays 10.
        link(campaign(), "PutInCart&itemFlow=M5");
        assertEquals("医用外科口罩每单限购10包", toast());
        assertEquals(List.of("M5x10"), cart(p.getPatientFlow()));
    }

    /** The cart screens in a screen of their own (no main-version tab hosts them; the older shell's cart tab runs them too). */
    private CartHost cartScreen() {
        // `commitNow` adds the cart fragment synchronously, so its view and child lists exist
        // before `settle` lets their data load.
        CartHost host = start(CartHost.class, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ShopCartFragment()).commitNow();
        settle();
        return host;
    }

    /** The cart's list of one kind ("Y" prescription drugs, "N" other goods). */
    private static View cartList(CartHost host, String tag) {
        // `get(0)` is the cart fragment added by `cartScreen`; its child fragments are matched on
        // the "tag" argument, and a child without arguments would throw here.
        for (Fragment f : host.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments())
            if (tag.equals(f.getArguments().getString("tag"))) return f.getView();
        throw new AssertionError("no cart list " + tag);
    }

    /** A campaign page (reached from a banner); its web view. */
    private WebView campaign() {
        // Starts the web-view screen with the same campaign URL that the banner opens.
        Intent intent = new Intent(app(), ActivityWebViewActivity.class).putExtra("url", server.getBaseUrl() + "helpCenter.htm");
        // Returns the first WebView found under `ll_wrap`.
        return (WebView) find(start(ActivityWebViewActivity.class, intent).findViewById(R.id.ll_wrap), v -> v instanceof WebView, null);
    }

    /** The person taps a link of the page that asks the app for an action. */
    private static void link(WebView web, String action) {
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "fnc://action?executeTypeId=" + action);
        idle();
    }

    /** A plain screen of the app's kind to host the cart, which no main-version tab hosts. */
    public static class CartHost extends BaseActivity {
        /**
         * Any layout id passed in, including the 0 from `getLayoutId`, is replaced by an empty
         * FrameLayout, so no layout resource is inflated and `android.R.id.content` stays free for
         * the fragment.
         */
        @Override
        public void setContentView(int layoutResID) {
            super.setContentView(new FrameLayout(this));
        }

        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        public void initView() {
        }
    }
}
