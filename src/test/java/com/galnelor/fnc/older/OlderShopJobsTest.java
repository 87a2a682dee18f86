/*
 * Drives the app's older-user shop screens in Robolectric against the fake server that AppTest
 * exposes as `server`. Each test creates a patient and seeds rows through Api calls or the
 * server's publish methods. It then works the screens by clicks, taps and activities started by
 * hand from the intents their parents recorded. Results of child activities are fed back with
 * `receiveResult` followed by `settle`. Both screen text and the stored server rows are checked.
 * Private helpers build an unpaid registration, read one patient's cart rows, find a cart-tab
 * list, drag the bottom wheel to its last item, open the start-up campaign page and read the cart
 * badge.
 */
package com.galnelor.fnc.older;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelor.fnc.AppTest;
import com.galnelor.fnc.R;
import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.entity.request.AddShopCartParams;
import com.galnelor.fnc.entity.request.ChangeOrderInfoRequestParams;
import com.galnelor.fnc.entity.request.ChatMsgReqParam;
import com.galnelor.fnc.entity.request.DiagnoseParam;
import com.galnelor.fnc.entity.request.HarvestParam;
import com.galnelor.fnc.entity.request.PreRegistrationParam;
import com.galnelor.fnc.entity.response.Patient;
import com.galnelor.fnc.ui.chat.ChatMessageActivity;
import com.galnelor.fnc.ui.fragment.ShopCartFragment;
import com.galnelor.fnc.ui.home.HomeActivity;
import com.galnelor.fnc.ui.medicine.MedicineDetailsActivity;
import com.galnelor.fnc.ui.my.ReceiverAddressActivity;
import com.galnelor.fnc.ui.my.ReceiverAddressList2Activity;
import com.galnelor.fnc.ui.my.UpLoadMrActivity;
import com.galnelor.fnc.ui.order.BuyMedicineOrderDetailActivity;
import com.galnelor.fnc.ui.order.BuyMedicineOrderListActivity;
import com.galnelor.fnc.ui.order.OrderConfirmation2Activity;
import com.galnelor.fnc.ui.order.OrderConfirmationActivity;
import com.galnelor.fnc.ui.order.OrderDetailActivity;
import com.galnelor.fnc.ui.patient.ReviewInfoActivity;
import com.galnelor.fnc.ui.pay.OrderPayActivity;
import com.galnelor.fnc.ui.webview.ComActivityWebViewActivity;
import com.galnelor.fnc.widget.AdsDialog;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import q.rorbin.badgeview.QBadgeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Older shop jobs: the older chat to its prescription's order, medicines, the cart tab of the older shell. */
public class OlderShopJobsTest extends AppTest {

    /**
     * Turns the patient's cart rows into "itemFlowxamount" strings, sorted so that assertions do
     * not depend on row order; a row for M3 with totalAmount 3 becomes "M3x3".
     */
    private static List<String> cart(String patientFlow) {
        return server.table("cart").stream().filter(c -> patientFlow.equals(c.get("patientFlow").getAsString()))
                .map(c -> c.get("itemFlow").getAsString() + "x" + c.get("totalAmount").getAsInt()).sorted().collect(Collectors.toList());
    }

    /** The shell's cart tab, tapped. */
    private HomeActivity cartTab() {
        HomeActivity shell = shell();
        // The tab is tapped on the shell that `shell()` returns, so callers get the same activity
        // whose cart tab is now showing.
        tap(shell.findViewById(R.id.ll_shopcart));
        return shell;
    }

    /** The cart tab's list of one kind ("Y" prescription drugs, "N" other goods). */
    private static View cartList(HomeActivity shell, String tag) {
        // Walks the shell's fragments down to each ShopCartFragment's child fragments and returns
        // the view of the first child whose "tag" argument matches.
        for (Fragment host : shell.getSupportFragmentManager().getFragments())
            if (host instanceof ShopCartFragment)
                for (Fragment f : host.getChildFragmentManager().getFragments())
                    if (tag.equals(f.getArguments().getString("tag"))) return f.getView();
        // Reached when no attached cart fragment has a child with this tag, so the test fails with
        // the tag in the message.
        throw new AssertionError("no cart list " + tag);
    }

    /** An ImgTxt registration (department DP1), not yet paid; returns its flow. */
    private static String registered(Patient p) {
        // The diagnosis is saved first because its reply carries the schFlow that the
        // preregistration below needs.
        DiagnoseParam d = new DiagnoseParam();
        d.setPatientFlow(p.getPatientFlow());
        d.setDiagnose("咽痛三天");
        d.setDeptFlow("DP1");
        d.setRegisterType("ImgTxt");
        PreRegistrationParam r = new PreRegistrationParam();
        r.setPatientFlow(p.getPatientFlow());
        r.setSchFlow(Api.getInstance().saveDiagnoseInfo(d).blockingFirst().getData().getSchFlow());
        // `blockingFirst` waits for each reply, so the registration exists on the server before
        // the caller goes on.
        return Api.getInstance().getRegister(r).blockingFirst().getData().getRegisterInfo().getRegisterFlow();
    }

    private static JsonObject registration(String registerFlow) {
        // Finds the registration row by flow; `get()` throws if there is none. Tests read its
        // userFlow (the doctor the chat goes to) and its `_advice` and `_eval` objects.
        return server.table("registers").stream().filter(x -> registerFlow.equals(x.get("registerFlow").getAsString())).findFirst().get();
    }

    /** Drags the open bottom wheel up to its last item and confirms it. */
    private static void wheelLast(Activity a) {
        View w = a.findViewById(R.id.wheelview);
        // The wheel is measured at 720 px wide and at most 2000 px tall, then laid out, so that it
        // has a real height for the drag below.
        w.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        w.layout(0, 0, 720, w.getMeasuredHeight());
        int y = w.getMeasuredHeight();
        // The press goes down at the bottom edge (y equals the measured height) and moves and
        // lifts at y 0, all at x 360, the middle of the 720 px width. That is an upward drag
        // across the whole wheel, which brings its last item into place.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
            w.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 360, action == MotionEvent.ACTION_DOWN ? y : 0, 0));
        click(a, R.id.confirm_tv);
    }

    @Test
    public void chatToPrescriptionOrder() throws Exception {
        // The phone number is how `mine(...)` later finds this patient's orders.
        String phone = "13500000501";
        Patient p = patient(phone, "孙五", "Man");
        String reg = registered(p);
        // The registration's userFlow is the doctor that the push, the chat messages and the
        // publish calls below address.
        String doc = registration(reg).get("userFlow").getAsString();
        HarvestParam address = new HarvestParam();
        address.setPatientFlow(p.getPatientFlow());
        address.setHarvestName("孙五");
        address.setMobilePhone(phone);
        address.setProvinceName("浙江省");
        address.setCityName("杭州市");
        address.setDistrictName("上城区");
        address.setDetailedAddress("解放路8号");
        // The address is saved before any order exists, so the order screen later fills it in as
        // the delivery address.
        Api.getInstance().addOrModHarvest(address).blockingFirst();
        ChatMsgReqParam earlier = new ChatMsgReqParam();
        earlier.setPatientFlow(p.getPatientFlow());
        earlier.setDoctorFlow(doc);
        earlier.setRegisterFlow(reg);
        earlier.setText("医生您好，我嗓子疼");
        // This message is sent before the chat opens, so it comes back as history rather than as a
        // live message.
        Api.getInstance().sendChatTxt(earlier).blockingFirst();
        // The doctor's chat push, tapped (the app in the background): the chat with that doctor, its history first.
        pushOpened("{\"msgType\":\"Chat\",\"doctorFlow\":\"" + doc + "\",\"patientFlow\":\"" + p.getPatientFlow() + "\"}");
        ChatMessageActivity chat = next(ChatMessageActivity.class);
        String shown = texts(chat);
        // The history shows first: the screen text begins with the doctor's name and holds the
        // earlier message.
        assertTrue(shown, shown.startsWith("王明") && shown.contains("医生您好，我嗓子疼"));
        type(chat, R.id.chat_msg_et, "还有点发烧");
        click(chat, R.id.chat_msg_send_tv);
        // Without a photo, the user's two messages (history and new) show the picture of the profile's sex.
        List<Integer> heads = new ArrayList<>();
        // For each visible user head, the predicate records the background's resource id (0 when
        // there is none) and then returns false. Because it never matches, `find` visits every
        // view instead of stopping at the first one.
        find(chat.getWindow().getDecorView(), v -> v.getId() == R.id.chat_msg_user_head_iv && v.isShown()
                && heads.add(v.getBackground() == null ? 0 : shadowOf(v.getBackground()).getCreatedFromResId()) && false, null);
        // The profile sex is "Man", so the history message and the typed one each show
        // img_avatar_m. The count is 2.
        assertEquals(heads.toString(), 2, Collections.frequency(heads, R.mipmap.img_avatar_m));
        // The storage permissions are granted before the album picker opens, so the photo can be
        // picked without a prompt interrupting the flow.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(chat, R.id.chat_send_btn);
        click(chat, R.id.from_album_select_tv);
        pickPhoto(chat, "throat.png");
        // The doctor answers and prescribes through the broker, then ends the visit.
        subscribed();
        server.publishDoctorMessage(p.getPatientFlow(), doc, "多喝水，我给您开点药");
        // `await` returns the screen text once the doctor's reply shows; the patient's typed
        // message is still on screen with it.
        assertTrue(await(chat, "多喝水，我给您开点药").contains("还有点发烧"));
        // The prescription is M3 times 2. The 31.60 shown in the advice card is that amount, 15.80
        // a box, still marked unconfirmed.
        server.publishDoctorAdvice(reg, "急性咽炎", Collections.singletonMap("M3", 2));
        shown = await(chat, "急性咽炎");
        assertTrue(shown, shown.contains("(未确认)") && shown.contains("布洛芬缓释胶囊") && shown.contains("31.60"));
        server.doctorFinish(reg);
        // Only this visit's rows are counted, in stored order: the history text, the typed text,
        // the album photo, then the doctor's text and the prescription.
        assertEquals(List.of("Pat Text", "Pat Text", "Pat Image", "Doc Text", "Doc MrAdvice"), server.table("chats").stream()
                .filter(c -> c.has("registerFlow") && reg.equals(c.get("registerFlow").getAsString())).map(c -> c.get("sender").getAsString() + " " + c.get("chatType").getAsString())
                .collect(Collectors.toList()));
        // The confirm button inside the advice card turns the server's advice confirmStatusId to
        // Confirm.
        tap(find(chat.findViewById(R.id.chat_layout), v -> v.getId() == R.id.order_ok_tv, null));
        assertEquals("Confirm", registration(reg).getAsJsonObject("_advice").get("confirmStatusId").getAsString());
        tap(find(chat.findViewById(R.id.chat_layout), v -> v.getId() == R.id.now_pay_tv, null));
        // The order: delivered to the default address and paid online (41.60 with the fee); the payment stays unpaid.
        OrderConfirmationActivity confirm = start(OrderConfirmationActivity.class, shadowOf(chat).getNextStartedActivityForResult().intent);
        shown = texts(confirm);
        assertTrue(shown, shown.contains("浙江省杭州市上城区解放路8号") && shown.contains("X2盒") && shown.contains("41.60"));
        click(confirm, R.id.pay_layout);
        OrderPayActivity pay = start(OrderPayActivity.class, shadowOf(confirm).getNextStartedActivityForResult().intent);
        assertTrue(texts(pay).contains("41.60"));
        click(pay, R.id.confirm_pay_btn);
        // This is the patient's only order at this point, so index 0 is the prescription order.
        String recipe = mine("orders", phone).get(0).get("orderFlow").getAsString();
        // Confirming on the pay screen creates a payment row for the order, but it stays NoPay.
        assertEquals("NoPay", server.table("payments").stream().filter(x -> recipe.equals(x.get("bizFlow").getAsString())).findFirst().get().get("payStatusId").getAsString());
        // Back from paying: the order list, its order's detail, and paying from there.
        pay.onBackPressed();
        settle();
        // Backing out of the pay screen opens the order list, which shows the order as unpaid at
        // 41.60.
        BuyMedicineOrderListActivity list = next(BuyMedicineOrderListActivity.class);
        shown = texts(list);
        assertTrue(shown, shown.contains("处方订单") && shown.contains("王明") && shown.contains("未支付") && shown.contains("41.60"));
        tap(row(list, R.id.swipe_target, 0).findViewById(R.id.order_info_rl));
        BuyMedicineOrderDetailActivity detail = start(BuyMedicineOrderDetailActivity.class, shadowOf(list).getNextStartedActivityForResult().intent);
        assertTrue(texts(detail).contains("配送"));
        click(detail, R.id.pay_layout);
        Intent paying = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The detail's pay button hands the pay screen jumpFlag "3"; backing out returns to the
        // detail, and both title-bar backs return to the order screen.
        assertEquals("3", paying.getStringExtra("jumpFlag"));
        start(OrderPayActivity.class, paying).onBackPressed();
        click(detail, R.id.title_left_layout);
        click(list, R.id.title_left_layout);
        // Back at the order screen: picked up at a store instead, paid there; a store must be chosen first.
        click(confirm, R.id.receiving_way_layout);
        // The receiving-way wheel's last item is store pickup, and choosing it opens the store
        // list at once. Cancelling that leaves no store chosen, so paying is refused with a toast.
        wheelLast(confirm);
        Intent stores = shadowOf(confirm).getNextStartedActivityForResult().intent;
        shadowOf(confirm).receiveResult(stores, Activity.RESULT_CANCELED, null);
        settle();
        click(confirm, R.id.pay_layout);
        assertEquals("请选择取药地址", toast());
        click(confirm, R.id.receiving_layout);
        stores = shadowOf(confirm).getNextStartedActivityForResult().intent;
        ReceiverAddressList2Activity storeList = start(ReceiverAddressList2Activity.class, stores);
        // Row 0 of the store list becomes delyDrugFlow S1 on the stored order.
        tap(row(storeList, R.id.receiver_address_rv, 0).findViewById(R.id.receiver_address_info_layout));
        shadowOf(confirm).receiveResult(stores, shadowOf(storeList).getResultCode(), shadowOf(storeList).getResultIntent());
        settle();
        click(confirm, R.id.pay_way_layout);
        // The pay-way wheel's last item is stored as payTypeId Spot (pay at the store).
        wheelLast(confirm);
        click(confirm, R.id.pay_layout);
        JsonObject order = mine("orders", phone).get(0);
        // Pickup drops the fee, so actualPrice is 31.60 against 41.60 delivered; an order paid at
        // the store waits as WaitPick.
        assertEquals("Self S1 Spot WaitPick 31.60", order.get("delyTypeId").getAsString() + " " + order.get("delyDrugFlow").getAsString() + " "
                + order.get("payTypeId").getAsString() + " " + order.get("orderStatusId").getAsString() + " " + order.get("actualPrice").getAsString());
        // The submitted order's detail asks to rate the visit.
        BuyMedicineOrderDetailActivity done = next(BuyMedicineOrderDetailActivity.class);
        shown = texts(done);
        assertTrue(shown, shown.contains("城东大药房") && shown.contains("门店支付") && shown.contains("评价本次服务"));
        type(done, R.id.et_input, "回复很及时");
        click(done, R.id.btn_commit);
        JsonObject eval = registration(reg).getAsJsonObject("_eval");
        // Only the text is typed, and the stored score comes out as 10.
        assertEquals("回复很及时 10", eval.get("evalContent").getAsString() + " " + eval.get("evalScore").getAsInt());
        // Delivered instead, paid (set by the test: payments stay unpaid) and shipped: the list offers the receipt.
        order.addProperty("delyTypeId", "Dely");
        order.addProperty("payStatusId", "Payed");
        order.addProperty("orderStatusId", "Sent");
        list = start(BuyMedicineOrderListActivity.class, new Intent(app(), BuyMedicineOrderListActivity.class));
        tap(row(list, R.id.swipe_target, 0).findViewById(R.id.receiving_tv));
        // Confirming the receipt dialog sets the order to Finish, and the row's button then reads
        // the `received` string.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn2_tv));
        assertEquals("Finish", mine("orders", phone).get(0).get("orderStatusId").getAsString());
        assertEquals(app().getString(R.string.received), text(row(list, R.id.swipe_target, 0), R.id.receiving_tv));
    }

    /** The doctor prescribes again for the same visit: the earlier prescription in the history can no longer be confirmed. */
    @Test
    public void rulePrescriptionRenewedInChat() throws Exception {
        Patient p = patient("13500000502", "周六", "Woman");
        String reg = registered(p);
        // The first prescription is published before the chat opens, so it arrives in the history
        // with its "(未确认)" unconfirmed mark.
        server.publishDoctorAdvice(reg, "急性咽炎", Collections.singletonMap("M3", 2));
        pushOpened("{\"msgType\":\"Chat\",\"doctorFlow\":\"" + registration(reg).get("userFlow").getAsString() + "\",\"patientFlow\":\"" + p.getPatientFlow() + "\"}");
        ChatMessageActivity chat = next(ChatMessageActivity.class);
        View history = chat.findViewById(R.id.history_chat_recyclerview);
        assertTrue(texts(chat), texts(chat).contains("(未确认)"));
        subscribed();
        server.publishDoctorAdvice(reg, "急性扁桃体炎", Collections.singletonMap("M3", 1));
        await(chat, "急性扁桃体炎");
        // The search is limited to the history list, so the button found belongs to the earlier
        // prescription and not to the live one.
        TextView earlier = (TextView) find(history, v -> v.getId() == R.id.order_ok_tv, null);
        assertEquals(chat.getString(R.string.invalided), earlier.getText().toString());
        assertFalse(earlier.isClickable());
    }

    @Test
    public void shellCartTab() {
        Patient p = patient("13500000901", "测试", "Man");
        for (String flow : new String[]{"M1", "M3", "M5"})
            Api.getInstance().addShopCart(new AddShopCartParams(p.getPatientFlow(), flow, flow.equals("M3") ? 2 : 1)).blockingFirst();
        HomeActivity shell = cartTab();
        assertEquals("处方药(1)", text(shell, R.id.tv_tab1));
        assertEquals("其他商品(2)", text(shell, R.id.tv_tab2));
        tap(shell.findViewById(R.id.tv_tab2));
        View page = cartList(shell, "N");
        RecyclerView rv = page.findViewById(R.id.rv);
        // Settling with nothing checked is refused with a toast.
        tap(page.findViewById(R.id.tv_settlement));
        assertEquals("请先选择商品", toast());
        // The rows have check boxes of the same id; this one selects all.
        tap(find(page, v -> v.getId() == R.id.cb, rv));
        // Checking everything gives 41.50, which is M3 times 2 at 31.60 plus M5 at 9.90.
        assertTrue(text(page, R.id.tv_total), text(page, R.id.tv_total).contains("¥41.50"));
        // Child 2 of row 0's amount control raises M3 to 3 on the server. The total becomes 47.40
        // plus 9.90, which is 57.30.
        tap(((ViewGroup) row(page, R.id.rv, 0).findViewById(R.id.view_amount)).getChildAt(2));
        assertEquals(List.of("M1x1", "M3x3", "M5x1"), cart(p.getPatientFlow()));
        assertTrue(text(page, R.id.tv_total), text(page, R.id.tv_total).contains("¥57.30"));
        tap(page.findViewById(R.id.tv_settlement));
        // `next()` returns the recorded intent, so only the target class is checked and the order
        // screen is not started.
        assertEquals(OrderDetailActivity.class.getName(), next().getComponent().getClassName());
        // Edit mode deletes the chosen row.
        tap(page.findViewById(R.id.tv_modify));
        // In edit mode the settlement button deletes after a dialog; row 1 is M5, the row missing
        // from the cart afterwards.
        tap(row(page, R.id.rv, 1).findViewById(R.id.cb));
        tap(page.findViewById(R.id.tv_settlement));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("M1x1", "M3x3"), cart(p.getPatientFlow()));
        assertEquals("其他商品(1)", text(shell, R.id.tv_tab2));
        // After the delete the button label goes back to 编辑 ("edit"), and the tab count falls to
        // 1.
        assertEquals("编辑", text(page, R.id.tv_modify));
    }

    /** The start-up ad the shell shows a signed-in user, tapped: its campaign page; the page's web view. */
    private WebView campaign() {
        // Searches every dialog shown so far for a showing AdsDialog; `get()` fails if the shell
        // showed none.
        tap(ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AdsDialog && d.isShowing()).findFirst().get().findViewById(R.id.iv_cover));
        ComActivityWebViewActivity page = next(ComActivityWebViewActivity.class);
        return (WebView) find(page.getWindow().getDecorView(), v -> v instanceof WebView, null);
    }

    /** The person taps a link of the page that asks the app for an action. */
    private static void link(WebView web, String action) {
        // The page's click is imitated by handing the app-scheme URL straight to the web view
        // client; `idle` then runs the work that call posted to the main looper.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "hihealthy://action?executeTypeId=" + action);
        idle();
    }

    /** The number the cart badge shows. */
    private static String badge(Activity a) {
        QBadgeView b = (QBadgeView) find(a.getWindow().getDecorView(), v -> v instanceof QBadgeView, null);
        TextView t = (TextView) b.getChildAt(0);
        // A hidden badge text reads as "", which is what an empty cart gives.
        return t.isShown() ? t.getText().toString() : "";
    }

    @Test
    public void medicineToOrder() {
        String phone = "13500000601";
        Patient p = patient(phone, "钱六", "Woman");
        // The shell's start-up ad opens a campaign page; its medicine link opens the medicine; the cart counts kinds.
        shell();
        WebView web = campaign();
        // A phone link of the page is left to the web view.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:057188888888"));
        link(web, "MedDetail&itemFlow=M3");
        MedicineDetailsActivity detail = next(MedicineDetailsActivity.class);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("布洛芬缓释胶囊") && shown.contains("规格：0.3g*20粒"));
        assertEquals("", badge(detail));
        click(detail, R.id.tv_add_cart);
        click(detail, R.id.tv_add_cart);
        assertEquals(List.of("M3x2"), cart(p.getPatientFlow()));
        // Two adds of the same medicine make one row of amount 2. The badge counts rows, so it
        // reads "1" and not "2".
        assertEquals("1", badge(detail));
        // Buying now: the amount (at most the per-order limit), then the order screen.
        click(detail, R.id.tv_pay_now);
        // The amount picker starts at 1, so one increase gives 2.
        click(detail, R.id.btnIncrease);
        assertEquals("2", text(detail, R.id.tvAmount));
        click(detail, R.id.btn_ok);
        OrderConfirmation2Activity order = next(OrderConfirmation2Activity.class);
        shown = texts(order);
        // The order screen opens on pickup ("自提"), so 31.60 carries no delivery fee.
        assertTrue(shown, shown.contains("X2盒") && shown.contains("31.60元") && shown.contains("自提"));
        // An OTC drug names its patient and the record (a paper prescription) first.
        click(order, R.id.tv_pay_now);
        assertEquals("请先选择就诊人！", toast());
        click(order, R.id.rl_medical_person);
        // The patient row is found by its visible text, which begins with the name and the sex
        // shown as 女.
        tap(find(order.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().startsWith("钱六/女/"), null));
        click(order, R.id.ok_btn);
        click(order, R.id.tv_pay_now);
        assertEquals("请先选择处方！", toast());
        click(order, R.id.rl_mr_upload);
        UpLoadMrActivity mr = next(UpLoadMrActivity.class);
        type(mr, R.id.et_inquiry, "上呼吸道感染");
        type(mr, R.id.et_condition_sketch, "发热两天");
        click(mr, R.id.btn_upload_mr);
        // Saving the record closes the upload screen and writes its diagnosis into the order
        // screen's record row.
        assertEquals("上呼吸道感染", text(order, R.id.tv_mr_upload));
        // Delivered instead: an address added in the (empty) address list shows there at once and is picked.
        click(order, R.id.rl_receiving_way);
        // Confirming the receiving-way wheel without dragging switches to delivery, so the address
        // wrap opens the address list.
        click(order, R.id.confirm_tv);
        click(order, R.id.ll_address_wrap);
        Intent addresses = shadowOf(order).getNextStartedActivityForResult().intent;
        ReceiverAddressList2Activity list = start(ReceiverAddressList2Activity.class, addresses);
        click(list, R.id.add_address_ll);
        Intent adding = shadowOf(list).getNextStartedActivityForResult().intent;
        ReceiverAddressActivity add = start(ReceiverAddressActivity.class, adding);
        fillAddress(add, "钱六", phone, "浙江省", "杭州市", "西湖区", "文三路88号");
        click(add, R.id.btn_receiving_addr_save);
        // The add screen's result is passed to the list so that it reloads, and the new address
        // shows without reopening the list.
        shadowOf(list).receiveResult(adding, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        settle();
        assertTrue(texts(list), texts(list).contains("文三路88号"));
        tap(row(list, R.id.receiver_address_rv, 0).findViewById(R.id.receiver_address_info_layout));
        shadowOf(order).receiveResult(addresses, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        settle();
        assertTrue(texts(order), texts(order).contains("浙江省杭州市西湖区文三路88号"));
        click(order, R.id.rl_receiving_way);
        // The wheel dragged to its last item switches back to store pickup.
        wheelLast(order);
        // A pickup store from the list, paid online.
        click(order, R.id.ll_address_wrap);
        Intent asked = shadowOf(order).getNextStartedActivityForResult().intent;
        ReceiverAddressList2Activity stores = start(ReceiverAddressList2Activity.class, asked);
        // Row 1 of the store list is stored as S2.
        tap(row(stores, R.id.receiver_address_rv, 1).findViewById(R.id.receiver_address_info_layout));
        shadowOf(order).receiveResult(asked, shadowOf(stores).getResultCode(), shadowOf(stores).getResultIntent());
        settle();
        click(order, R.id.rl_pay_way);
        // Confirming the pay-way wheel without dragging picks online payment.
        click(order, R.id.confirm_tv);
        shown = texts(order);
        assertTrue(shown, shown.contains("西湖药店") && shown.contains("在线支付"));
        click(order, R.id.tv_pay_now);
        JsonObject stored = mine("orders", phone).get(0);
        // The stored order is M3 times 2, picked up at S2, paid online, at 31.60 with no fee.
        assertEquals("M3x2 Self S2 Online 31.60", stored.getAsJsonArray("goods").get(0).getAsJsonObject().getAsJsonObject("item").get("flow").getAsString() + "x"
                + stored.getAsJsonArray("goods").get(0).getAsJsonObject().get("totalAmount").getAsInt() + " " + stored.get("delyTypeId").getAsString() + " "
                + stored.get("delyDrugFlow").getAsString() + " " + stored.get("payTypeId").getAsString() + " " + stored.get("actualPrice").getAsString());
        // The order points at the uploaded record, and that record keeps the diagnosis typed on
        // the upload screen.
        assertEquals(mine("mrs", phone).get(0).get("mrFlow").getAsString(), stored.get("offlineMrFlow").getAsString());
        assertEquals("上呼吸道感染", mine("mrs", phone).get(0).get("diagnosis").getAsString());
        // Paid online: the payment screen, which stays unpaid.
        OrderPayActivity pay = next(OrderPayActivity.class);
        assertTrue(texts(pay).contains("31.60"));
        click(pay, R.id.confirm_pay_btn);
        assertEquals("NoPay", server.table("payments").stream().filter(x -> stored.get("orderFlow").getAsString().equals(x.get("bizFlow").getAsString()))
                .findFirst().get().get("payStatusId").getAsString());
    }

    private MedicineDetailsActivity medicine(String itemFlow) {
        return start(MedicineDetailsActivity.class, new Intent(app(), MedicineDetailsActivity.class).putExtra("itemFlow", itemFlow));
    }

    /** Buys the medicine now, amount times (the amount picker starts at 1); the order screen it opens. */
    private OrderConfirmation2Activity buyNow(String itemFlow, int amount) {
        MedicineDetailsActivity d = medicine(itemFlow);
        click(d, R.id.tv_pay_now);
        for (int i = 1; i < amount; i++) click(d, R.id.btnIncrease);
        click(d, R.id.btn_ok);
        // Works from 1 up: an amount of 1 or less taps increase zero times.
        return next(OrderConfirmation2Activity.class);
    }

    @Test
    public void ruleAmountsAndTotals() {
        patient("13500000701", "周七", "Man");
        // A sold-out medicine offers no buying.
        MedicineDetailsActivity soldOut = medicine("M4");
        // For the sold-out M4, the sale-off bar shows and the join bar is gone.
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.ll_wrap_saleoff).getVisibility());
        assertEquals(View.GONE, soldOut.findViewById(R.id.ll_wrap_join).getVisibility());
        // The amount to buy stays between 1 and the per-order limit (10).
        MedicineDetailsActivity d = medicine("M6");
        click(d, R.id.tv_pay_now);
        // Decreasing at 1 leaves the amount at 1.
        click(d, R.id.btnDecrease);
        assertEquals("1", text(d, R.id.tvAmount));
        // Starting at 1, nine taps reach 10; the tenth is refused with a toast.
        for (int i = 0; i < 10; i++) click(d, R.id.btnIncrease);
        assertEquals("10", text(d, R.id.tvAmount));
        assertEquals("已达到最大购买数", toast());
        // Delivery costs 10 yuan below 99 yuan of goods and nothing from 99 on.
        String shown = texts(buyNow("M6", 1));
        // M6 is 59.00, and below 99 the 10.00 fee applies, so one box totals 69.00. Two boxes are
        // 118.00, which reaches 99, so the fee is 0.00.
        assertTrue(shown, shown.contains("59.00元\n配送费用\n10.00元\n合计：\n69.00元"));
        shown = texts(buyNow("M6", 2));
        assertTrue(shown, shown.contains("118.00元\n配送费用\n0.00元\n合计：\n118.00元"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void rulePrescriptionSendsTheBuyer() {
        patient("13500000801", "吴八", "Woman");
        // A non-drug is ordered for delivery at once: no patient, no prescription.
        OrderConfirmation2Activity plain = buyNow("M6", 1);
        // M6 needs neither a patient nor a record, and delivery is preselected.
        assertEquals(View.GONE, plain.findViewById(R.id.rl_medical_person).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.rl_mr_upload).getVisibility());
        assertEquals("配送", text(plain, R.id.tv_receiving_way));
        // A prescription drug offers store pickup (with a paper prescription) or a re-visit that prescribes it.
        MedicineDetailsActivity rx = medicine("M1");
        click(rx, R.id.tv_pay_now);
        click(rx, R.id.btn_ok);
        // Buying the prescription drug M1 opens a dialog that asks how to buy.
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String shown = texts(rx);
        assertTrue(shown, shown.contains("您选购的商品中含有处方药，请选择购药方式") && shown.contains("所选商品含处方药，需医生开具处方后购买"));
        clickText(prompt, "复诊续药");
        Intent revisit = shadowOf(rx).getNextStartedActivityForResult().intent;
        assertEquals(ReviewInfoActivity.class.getName(), revisit.getComponent().getClassName());
        // The re-visit intent carries the chosen medicine, M1, in `medItemsLists`.
        assertEquals("M1", ((List<ChangeOrderInfoRequestParams.MedItemsBean>) revisit.getSerializableExtra("medItemsLists")).get(0).getItemFlow());
        click(rx, R.id.tv_pay_now);
        click(rx, R.id.btn_ok);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "门店自提");
        // `next()` returns the recorded intent, whose ordertype is orderAndPat.
        Intent pickup = next();
        assertEquals(OrderConfirmation2Activity.class.getName(), pickup.getComponent().getClassName());
        assertEquals("orderAndPat", pickup.getStringExtra("ordertype"));
        // Pickup prices the drug at once, for a paper prescription.
        shown = texts(start(OrderConfirmation2Activity.class, pickup));
        // One box of M1 picked up costs 32.50 with no fee.
        assertTrue(shown, shown.contains("苯磺酸氨氯地平片") && shown.contains("X1盒") && shown.contains("自提") && shown.contains("合计：\n32.50元"));
    }
}
