/*
 * Robolectric tests of placing, pricing, paying for and managing orders, and of the delivery
 * addresses and linked patients that orders use. Each test creates a patient and seeds the fake
 * server through Api calls, `server.add` or `server.publishDoctorAdvice`. It then works the
 * screens with AppTest's click, tap, type and pick helpers and dialogs, and compares screen text
 * with the rows `mine(table, phone)` returns. `order()` and `prescribed()` build the starting
 * state for tests that begin from a placed order or a doctor's prescription, and `status()` reads
 * one order's status back.
 */
package com.galnelor.fnc.order;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelor.fnc.AppTest;
import com.galnelor.fnc.R;
import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.entity.request.DiagnoseParam;
import com.galnelor.fnc.entity.request.HarvestParam;
import com.galnelor.fnc.entity.request.PreRegistrationParam;
import com.galnelor.fnc.entity.request.SubmitOrderParam;
import com.galnelor.fnc.entity.response.GoodsEntity;
import com.galnelor.fnc.entity.response.Patient;
import com.galnelor.fnc.ui.medicine.MedicineDetailActivity;
import com.galnelor.fnc.ui.my.LinkPatientActivity;
import com.galnelor.fnc.ui.my.LinkPatientListActivity;
import com.galnelor.fnc.ui.my.ReceiverAddressActivity;
import com.galnelor.fnc.ui.my.ReceiverAddressListActivity;
import com.galnelor.fnc.ui.my.SelectDoctorActivity;
import com.galnelor.fnc.ui.my.SelectHospitalActivity;
import com.galnelor.fnc.ui.ncds.NcdsAgreementActivity;
import com.galnelor.fnc.ui.ncds.NcdsUploadActivity;
import com.galnelor.fnc.ui.onlinevisit.MedListActivity;
import com.galnelor.fnc.ui.order.OrderDetailActivity;
import com.galnelor.fnc.ui.order.OrderListActivity;
import com.galnelor.fnc.ui.order.PaySucessActivity;
import com.galnelor.fnc.ui.pay.PayActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Place, pay and manage orders, addresses, stores and linked patients. */
public class OrderJobsTest extends AppTest {

    /** Picks the option with this label in the open picker and confirms it. */
    @Test
    public void placeOrder() {
        String phone = "13300000211";
        patient(phone, "赵敏", "Woman");
        MedicineDetailActivity med = start(MedicineDetailActivity.class,
                new Intent(app(), MedicineDetailActivity.class).putExtra("itemFlow", "M6"));
        click(med, R.id.tv_pay_now);
        Dialog amount = ShadowDialog.getLatestDialog();
        // The amount dialog is confirmed at its starting amount of 1, so the order is 59.00 plus
        // the 10.00 fee, 69.00.
        tap(amount.findViewById(R.id.btn_ok));
        OrderDetailActivity order = next(OrderDetailActivity.class);
        String shown = texts(order);
        assertTrue(shown, shown.contains("电子体温计") && shown.contains("10.00元") && shown.contains("69.00"));
        click(order, R.id.tv_submit);
        // Submitting before an address is chosen is refused with a toast.
        assertEquals("请选择收货地址", toast());

        click(order, R.id.rl_dely_type);
        pick("门店自提");
        // Location permissions are granted before the store list opens.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        click(order, R.id.ll_wrap_address);
        ReceiverAddressListActivity stores = next(ReceiverAddressListActivity.class);
        shown = texts(stores);
        assertTrue(shown, shown.contains("城东大药房") && shown.contains("西湖药店"));
        // Tapping row 1 finishes the list and puts that store, stored as S2, on the order.
        tap(row(stores, R.id.rv_receiver_address, 1).findViewById(R.id.ll_receiver_address_info));
        assertTrue(stores.isFinishing());
        shown = texts(order);
        // Pickup drops the fee: the total is 59.00 and the fee 0.00.
        assertTrue(shown, shown.contains("西湖药店") && shown.contains("总价：59.00元") && shown.contains("0.00元"));
        click(order, R.id.tv_submit);
        PayActivity pay = next(PayActivity.class);
        assertTrue(texts(pay).contains("59.00"));
        List<JsonObject> orders = mine("orders", phone);
        assertEquals(1, orders.size());
        JsonObject stored = orders.get(0);
        assertEquals("S2", stored.get("delyDrugFlow").getAsString());
        assertEquals("59.00", stored.get("actualPrice").getAsString());
        // Submitting creates one unpaid order, WaitPay, at 59.00 with one goods line.
        assertEquals("WaitPay", stored.get("orderStatusId").getAsString());
        assertEquals(1, stored.getAsJsonArray("goods").size());
    }

    @Test
    public void priceCreditsAndInvoiceRules() {
        String phone = "13300000212";
        Patient p = patient(phone, "赵敏", "Woman");
        HarvestParam address = new HarvestParam();
        address.setPatientFlow(p.getPatientFlow());
        address.setHarvestName("王芳");
        address.setMobilePhone("13300000213");
        address.setProvinceName("浙江省");
        address.setCityName("杭州市");
        address.setDistrictName("上城区");
        address.setDetailedAddress("解放路1号");
        Api.getInstance().addOrModHarvest(address).blockingFirst();
        JsonObject gift = new JsonObject();
        gift.addProperty("patientFlow", p.getPatientFlow());
        // The server row is seeded with 500 points under the property name "creditsPiont".
        gift.addProperty("creditsPiont", "500");
        server.add("credits", gift);
        OrderDetailActivity order = start(OrderDetailActivity.class, new Intent(app(), OrderDetailActivity.class)
                .putExtra("dest", "orderSelf").putExtra("goods", new ArrayList<>(Arrays.asList(new GoodsEntity("M6", 2)))));
        // From 99 yuan delivery is free; the default address is taken.
        String shown = texts(order);
        // Two boxes of M6 are 118.00, at least 99, so no 10.00 fee shows. The only saved address
        // is filled in as the default.
        assertTrue(shown, shown.contains("王芳") && shown.contains("浙江省杭州市上城区解放路1号") && shown.contains("总价：118.00元") && !shown.contains("10.00元"));
        // Credits pay at most 10% of the goods and one yuan per 100 points: 100 points give 1 yuan.
        click(order, R.id.tv_credits_modify);
        View credits = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // One step is 100 points, which is 1.00 yuan. The 10% cap on 118.00 would allow 11.80
        // yuan.
        tap(credits.findViewById(R.id.ibtnIncrease));
        assertEquals("需抵扣积分:100", text(credits, R.id.tv_credits_deduction));
        tap(credits.findViewById(R.id.btn_ok));
        // 118.00 minus 1.00 gives 117.00.
        assertTrue(texts(order).contains("总价：117.00元"));
        // Picking up at a store keeps the credits chosen.
        click(order, R.id.rl_dely_type);
        pick("门店自提");
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        click(order, R.id.ll_wrap_address);
        tap(row(next(ReceiverAddressListActivity.class), R.id.rv_receiver_address, 1).findViewById(R.id.ll_receiver_address_info));
        assertTrue(texts(order), texts(order).contains("西湖药店") && texts(order).contains("总价：117.00元"));
        // A company invoice needs the tax number.
        click(order, R.id.rl_invoice);
        View invoice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(invoice.findViewById(R.id.sc));
        tap(invoice.findViewById(R.id.rbtn_company));
        ((TextView) invoice.findViewById(R.id.et_invoice_name)).setText("杭州青禾科技有限公司");
        tap(invoice.findViewById(R.id.btn_ok));
        // A company invoice without a tax number is refused with a toast.
        assertEquals("请填写纳税人识别号", toast());
        ((TextView) invoice.findViewById(R.id.et_invoice_no)).setText("91330100MA2H3K4L5P");
        tap(invoice.findViewById(R.id.btn_ok));
        assertEquals("普通发票-公司", text(order, R.id.tv_invoice_value));
        click(order, R.id.tv_submit);
        assertTrue(texts(next(PayActivity.class)).contains("117.00"));
        JsonObject stored = mine("orders", phone).get(0);
        assertEquals("117.00", stored.get("actualPrice").getAsString());
        assertEquals(100, stored.get("consumeCreditsPoint").getAsInt());
        assertEquals("Company", stored.get("invoiceTitleTypeId").getAsString());
        assertEquals("91330100MA2H3K4L5P", stored.get("invoiceDuty").getAsString());
        // The spent points appear as negative credits rows that sum to -100.
        assertEquals(-100, mine("credits", phone).stream().mapToInt(c -> c.get("creditsPiont").getAsInt()).filter(n -> n < 0).sum());
    }

    /** An order placed as the order screen does (store pickup at S1), for jobs that start from an order. */
    private static String order(Patient p, String payType, String registerFlow, GoodsEntity... goods) {
        // Builds the same request the order screen sends, for pickup at S1, so no delivery fee is
        // added. `registerFlow` is null for goods the patient chose themselves.
        SubmitOrderParam param = new SubmitOrderParam();
        param.setPatientFlow(p.getPatientFlow());
        param.setGoods(Arrays.asList(goods));
        param.setRegisterFlow(registerFlow);
        param.setDelyTypeId("Self");
        param.setPayTypeId(payType);
        param.setDrugstoreFlow("S1");
        return Api.getInstance().submitOrder(param).blockingFirst().getData().getOrder().getOrderFlow();
    }

    /** A registration in which the doctor prescribed M1 x2 and M2 x1 (both chronic-disease medicines). */
    private static String prescribed(Patient p) {
        DiagnoseParam d = new DiagnoseParam();
        d.setPatientFlow(p.getPatientFlow());
        d.setDiagnose("高血压复诊");
        d.setDeptFlow("DP1");
        d.setRegisterType("ImgTxt");
        PreRegistrationParam r = new PreRegistrationParam();
        r.setPatientFlow(p.getPatientFlow());
        r.setSchFlow(Api.getInstance().saveDiagnoseInfo(d).blockingFirst().getData().getSchFlow());
        String flow = Api.getInstance().getRegister(r).blockingFirst().getData().getRegisterInfo().getRegisterFlow();
        // LinkedHashMap keeps M1 ahead of M2 in the published prescription.
        Map<String, Integer> items = new LinkedHashMap<>();
        items.put("M1", 2);
        items.put("M2", 1);
        server.publishDoctorAdvice(flow, "高血压", items);
        return flow;
    }

    @Test
    public void pay() throws Exception {
        String phone = "13300000221";
        // Two boxes of M5 at 9.90 plus one M6 at 59.00 make 78.80.
        String flow = order(patient(phone, "赵敏", "Woman"), "Online", null, new GoodsEntity("M5", 2), new GoodsEntity("M6", 1));
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent(app(), OrderDetailActivity.class)
                .putExtra("dest", "detail").putExtra("orderFlow", flow));
        assertTrue(texts(detail).contains("订单状态：待支付"));
        click(detail, R.id.tv_pay);
        PayActivity pay = next(PayActivity.class);
        String shown = texts(pay);
        assertTrue(shown, shown.contains("78.80") && shown.contains("微信支付") && shown.contains("支付宝支付"));
        click(pay, R.id.rl_wxpay);
        click(pay, R.id.btn_pay);
        // Choosing WeChat without the app installed gives a toast, and the single payment row
        // asserted below shows that it left no payment behind.
        assertEquals("微信未安装", toast());
        click(pay, R.id.rl_alipay);
        click(pay, R.id.btn_pay);
        // The Alipay stand-in answers on its own thread, as the SDK does.
        for (int i = 0; i < 100 && !"支付失败".equals(toast()); i++) {
            Thread.sleep(50);
            settle();
        }
        assertEquals("支付失败", toast());
        // After the failure the pay button is enabled again, the payment stays NoPay and the order
        // stays WaitPay.
        assertTrue(pay.findViewById(R.id.btn_pay).isEnabled());
        List<JsonObject> payments = mine("payments", phone);
        assertEquals(1, payments.size());
        assertEquals("alipay", payments.get(0).get("channelId").getAsString());
        assertEquals("78.80", payments.get(0).get("amount").getAsString());
        assertEquals("NoPay", payments.get(0).get("payStatusId").getAsString());
        JsonObject stored = mine("orders", phone).get(0);
        assertEquals("WaitPay", stored.get("orderStatusId").getAsString());
        assertEquals("NoPay", stored.get("payStatusId").getAsString());
    }

    @Test
    public void buyAdvisedMedicines() {
        String phone = "13300000321";
        Patient p = patient(phone, "赵敏", "Woman");
        String reg = prescribed(p);
        MedListActivity meds = start(MedListActivity.class, new Intent(app(), MedListActivity.class)
                .putExtra(MedListActivity.KEY_REGISTER_FLOW, reg));
        String shown = texts(meds);
        // Both medicines start checked, shown as 结算(2). The sum 83.0 is M1 times 2 at 32.50 plus
        // M2.
        assertTrue(shown, shown.contains("苯磺酸氨氯地平片") && shown.contains("二甲双胍缓释片") && shown.contains("结算(2)") && shown.contains("83.0"));
        // The select-all box is the cb inside the settlement button's parent. The first tap clears
        // every row, so settling is refused; the second tap checks both again.
        View all = ((View) meds.findViewById(R.id.tv_settlement).getParent()).findViewById(R.id.cb);
        tap(all);
        click(meds, R.id.tv_settlement);
        assertEquals("请先选择商品", toast());
        tap(all);
        click(meds, R.id.tv_settlement);
        OrderDetailActivity order = next(OrderDetailActivity.class);
        shown = texts(order);
        // The total 93.00 is 83.00 of goods plus the 10.00 fee charged below 99.
        assertTrue(shown, shown.contains("苯磺酸氨氯地平片") && shown.contains("x2") && shown.contains("总价：93.00元"));
        click(order, R.id.rl_dely_type);
        pick("门店自提");
        click(order, R.id.rl_pay_type);
        pick("门店支付");
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        click(order, R.id.ll_wrap_address);
        ReceiverAddressListActivity stores = next(ReceiverAddressListActivity.class);
        tap(row(stores, R.id.rv_receiver_address, 0).findViewById(R.id.ll_receiver_address_info));
        click(order, R.id.tv_submit);
        // Paying at the store skips the pay screen and goes straight to the success screen, marked
        // as still unpaid.
        PaySucessActivity done = next(PaySucessActivity.class);
        assertTrue(texts(done).contains("订单提交成功！(待支付)"));
        JsonObject stored = mine("orders", phone).get(0);
        assertEquals(reg, stored.get("registerFlow").getAsString());
        assertEquals("Register", stored.get("orderTypeId").getAsString());
        assertEquals("WaitPick", stored.get("orderStatusId").getAsString());
        assertEquals("S1", stored.get("delyDrugFlow").getAsString());
        // The stored order is tied to the registration as Register and waits at S1 for pickup at
        // 83.00, with no fee.
        assertEquals("83.00", stored.get("actualPrice").getAsString());
    }

    @Test
    public void paySuccessAndChronicProgramme() {
        String phone = "13300000231";
        Patient p = patient(phone, "赵敏", "Woman");
        String reg = prescribed(p);
        String flow = order(p, "Spot", reg, new GoodsEntity("M1", 2), new GoodsEntity("M2", 1));
        // Starts the success screen with the extras it receives after a store-paid order.
        PaySucessActivity done = start(PaySucessActivity.class, new Intent(app(), PaySucessActivity.class)
                .putExtra("payType", "Spot").putExtra("orderNo", mine("orders", phone).get(0).get("orderNo").getAsString())
                .putExtra("orderFlow", flow).putExtra("registerFlow", reg).putExtra("orderNotifContent", "订单提交成功"));
        String shown = texts(done);
        assertTrue(shown, shown.contains("订单已提交") && shown.contains("订单提交成功！(待支付)"));
        View cover = done.findViewById(R.id.iv_cover);
        assertTrue(cover.isShown());
        tap(cover);
        NcdsAgreementActivity agreement = next(NcdsAgreementActivity.class);
        click(agreement, R.id.btn_join);
        // Joining before agreeing to the agreement is refused with a toast.
        assertEquals("请阅读并同意慢病服务协议", toast());
        click(agreement, R.id.tv_agree);
        click(agreement, R.id.btn_join);
        NcdsUploadActivity upload = next(NcdsUploadActivity.class);
        assertEquals("赵敏", text(upload, R.id.tv_medical_person_value));
        click(upload, R.id.btn_upload);
        // Uploading without a hospital is refused; the hospital and doctor are picked from their
        // lists and confirmed.
        assertEquals("请选择处方医院", toast());
        click(upload, R.id.rl_hospital);
        SelectHospitalActivity hospitals = next(SelectHospitalActivity.class);
        tap(row(hospitals, R.id.rv, 1));
        click(hospitals, R.id.tv_confirm);
        click(upload, R.id.rl_doctor);
        SelectDoctorActivity doctors = next(SelectDoctorActivity.class);
        tap(row(doctors, R.id.rv, 0));
        click(doctors, R.id.tv_confirm);
        type(upload, R.id.et_diagnosis_value, "原发性高血压");
        click(upload, R.id.rl_med_name);
        pick("苯磺酸氨氯地平片 5mg*28片");
        type(upload, R.id.et_med_dose_value, "1");
        click(upload, R.id.rl_med_frequency);
        // The frequency 每日两次 ("twice a day") is stored as adviceFreqId "bid".
        pick("每日两次");
        click(upload, R.id.ll_med_time);
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        click(upload, R.id.btn_upload);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了");
        assertTrue(upload.isFinishing());
        JsonObject ncds = mine("ncds", phone).get(0);
        assertEquals(flow, ncds.get("orderFlow").getAsString());
        assertEquals("西湖社区医院", ncds.get("trHosName").getAsString());
        assertEquals("张伟", ncds.get("trDocName").getAsString());
        assertEquals("M1", ncds.get("itemFlow").getAsString());
        assertEquals("bid", ncds.get("adviceFreqId").getAsString());
        assertEquals("原发性高血压", ncds.get("diagnosis").getAsString());
        // Once the programme is joined, the cover on the success screen is no longer shown.
        assertFalse(cover.isShown());
    }

    /** Answers the open dialog with this button. */
    private static void answer(String button) {
        // Taps the button with this text in the newest dialog.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
    }

    private static String status(String phone, String orderFlow) {
        // Returns the status of the order with this flow among the phone's orders; `get()` fails
        // if the flow is not there.
        return mine("orders", phone).stream().filter(o -> orderFlow.equals(o.get("orderFlow").getAsString())).findFirst().get().get("orderStatusId").getAsString();
    }

    @Test
    public void manageOrders() {
        String phone = "13300000241";
        Patient p = patient(phone, "赵敏", "Woman");
        String reg = prescribed(p);
        String rx = order(p, "Spot", reg, new GoodsEntity("M1", 2), new GoodsEntity("M2", 1));
        String own = order(p, "Online", null, new GoodsEntity("M5", 3), new GoodsEntity("M6", 1));
        OrderListActivity list = start(OrderListActivity.class, new Intent(app(), OrderListActivity.class));
        String shown = texts(list);
        assertTrue(shown, shown.contains("待支付") && shown.contains("待取药") && shown.contains("医用外科口罩") && shown.contains("苯磺酸氨氯地平片"));
        // Newest first: the own order, then the prescription order.
        tap(row(list, R.id.lrv, 0).findViewById(R.id.tv_cancel));
        answer("是");
        assertEquals("Cancel", status(phone, own));
        tap(row(list, R.id.lrv, 1).findViewById(R.id.tv_receiving));
        answer("是");
        assertEquals("Finish", status(phone, rx));
        shown = texts(list);
        // After the cancel and the receipt, no row is waiting for payment any more.
        assertTrue(shown, shown.contains("已取消") && shown.contains("已完成") && !shown.contains("待支付"));

        // Buying the cancelled own order again opens a dialog with both goods checked; `answer`
        // taps its 结算(2) button.
        tap(row(list, R.id.lrv, 0).findViewById(R.id.tv_buyagain));
        shown = texts(list);
        assertTrue(shown, shown.contains("结算(2)") && shown.contains("医用外科口罩"));
        answer("结算(2)");
        OrderDetailActivity again = next(OrderDetailActivity.class);
        shown = texts(again);
        // Three M5 at 9.90 plus M6 at 59.00 make 88.70, and the 10.00 fee brings the total to
        // 98.70.
        assertTrue(shown, shown.contains("订单确认") && shown.contains("x3") && shown.contains("总价：98.70元"));

        // The doctor finishes the visit before the detail opens, so the detail of the finished
        // order asks for an evaluation.
        server.doctorFinish(reg);
        tap(row(list, R.id.lrv, 1).findViewById(R.id.ll_content));
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        assertTrue(texts(detail).contains("订单状态：已完成"));
        View eval = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) eval.findViewById(R.id.et_input)).setText("医生很耐心");
        tap(eval.findViewById(R.id.btn_commit));
        JsonObject stored = server.table("registers").stream().filter(r -> reg.equals(r.get("registerFlow").getAsString())).findFirst().get();
        assertEquals("医生很耐心", stored.getAsJsonObject("_eval").get("evalContent").getAsString());
        // Only the text is typed, and the registration's stored score is 10.
        assertEquals(10, stored.getAsJsonObject("_eval").get("evalScore").getAsInt());
    }

    @Test
    public void receiverAddresses() {
        String phone = "13300000251";
        patient(phone, "赵敏", "Woman");
        ReceiverAddressListActivity list = start(ReceiverAddressListActivity.class, new Intent(app(), ReceiverAddressListActivity.class)
                .putExtra(ReceiverAddressListActivity.KEY_JUMP_FLAG, ReceiverAddressListActivity.FLAG_SHOW));
        click(list, R.id.btn_add_address);
        ReceiverAddressActivity add = next(ReceiverAddressActivity.class);
        // The phone "1330000" has only 7 digits, so saving is refused with a format toast.
        fillAddress(add, "李雷", "1330000", "浙江省", "杭州市", "西湖区", "文三路88号");
        assertEquals("浙江省杭州市西湖区", text(add, R.id.tv_receiving_area));
        click(add, R.id.btn_receiving_addr_save);
        assertEquals("手机号格式错误", toast());
        type(add, R.id.et_receiving_phone, "13300000252");
        click(add, R.id.btn_receiving_addr_save);
        assertTrue(add.isFinishing());
        click(list, R.id.btn_add_address);
        add = next(ReceiverAddressActivity.class);
        fillAddress(add, "韩梅梅", "13300000253", "上海市", "上海市", "徐汇区", "漕溪北路1号");
        click(add, R.id.cb_set_default);
        click(add, R.id.btn_receiving_addr_save);
        settle();
        String shown = texts(list);
        assertTrue(shown, shown.contains("李雷") && shown.contains("浙江省杭州市西湖区文三路88号") && shown.contains("韩梅梅"));
        List<JsonObject> stored = mine("addresses", phone);
        assertEquals(2, stored.size());
        assertEquals("N", stored.get(0).get("defaultFlag").getAsString());
        // Marking the second address as default clears the first one's flag; rows come back in the
        // order they were added.
        assertEquals("Y", stored.get(1).get("defaultFlag").getAsString());

        tap(row(list, R.id.rv_receiver_address, 0).findViewById(R.id.cb_set_default));
        // Tapping row 0's default box moves the default back to the first address.
        assertEquals("Y", mine("addresses", phone).get(0).get("defaultFlag").getAsString());
        assertEquals("N", mine("addresses", phone).get(1).get("defaultFlag").getAsString());
        tap(row(list, R.id.rv_receiver_address, 1).findViewById(R.id.tv_edit));
        ReceiverAddressActivity edit = next(ReceiverAddressActivity.class);
        assertEquals("韩梅梅", text(edit, R.id.et_receiving_name));
        type(edit, R.id.et_receiver_detail_address, "漕溪北路2号");
        click(edit, R.id.btn_receiving_addr_save);
        assertEquals("漕溪北路2号", mine("addresses", phone).get(1).get("detailedAddress").getAsString());
        // Row 0, the first address, is deleted after the 确定 confirmation, leaving only the edited
        // one.
        tap(row(list, R.id.rv_receiver_address, 0).findViewById(R.id.tv_delete));
        answer("确定");
        stored = mine("addresses", phone);
        assertEquals(1, stored.size());
        assertEquals("韩梅梅", stored.get(0).get("harvestName").getAsString());
        shown = texts(list);
        assertTrue(shown, !shown.contains("李雷") && shown.contains("漕溪北路2号"));
    }

    private void addLinkPatient(LinkPatientListActivity list, String name, String idNo, String type, String phone) {
        // Adds one linked patient through the form, picks its relation from the picker and asserts
        // that the form screen closed.
        click(list, R.id.btn_add_link_patient);
        LinkPatientActivity add = next(LinkPatientActivity.class);
        type(add, R.id.et_patient_name, name);
        type(add, R.id.et_patient_idNo, idNo);
        click(add, R.id.rl_select_patient_type);
        pick(type);
        type(add, R.id.et_phone_num, phone);
        click(add, R.id.btn_save_link_patient);
        assertTrue(add.isFinishing());
    }

    @Test
    public void linkedPatients() {
        String phone = "13300000261";
        patient(phone, "赵敏", "Woman");
        LinkPatientListActivity list = start(LinkPatientListActivity.class, new Intent(app(), LinkPatientListActivity.class));
        click(list, R.id.btn_add_link_patient);
        LinkPatientActivity add = next(LinkPatientActivity.class);
        type(add, R.id.et_patient_name, "赵大海");
        // A valid number, then edited into an invalid one: the field's number is checked.
        type(add, R.id.et_patient_idNo, "110101199003071233");
        // The second number differs from the first only in its last character. The toast shows
        // that the number checked is the one in the field at save time.
        type(add, R.id.et_patient_idNo, "110101199003071234");
        click(add, R.id.btn_save_link_patient);
        assertEquals("请填写真实就诊信息", toast());
        add.finish();
        addLinkPatient(list, "赵大海", "110101199003071233", "子女", "13300000262");
        addLinkPatient(list, "钱秀英", "110101196208152340", "父母", "13300000263");
        String shown = texts(list);
        // The list shows the birth date taken from the first number, 1990-03-07.
        assertTrue(shown, shown.contains("赵大海") && shown.contains("1990-03-07") && shown.contains("钱秀英") && shown.contains("父母"));
        List<JsonObject> links = mine("patientLinks", phone);
        JsonObject mother = links.stream().filter(l -> "钱秀英".equals(l.get("name").getAsString())).findFirst().get();
        assertEquals("Woman", mother.get("sexId").getAsString());
        assertEquals("1962-08-15", mother.get("birthday").getAsString());
        // The relation 父母 is stored as linkTypeId Parent.
        assertEquals("Parent", mother.get("linkTypeId").getAsString());

        int count = links.size();
        // The count comes from the server, so the last row is the most recently added link; the
        // second-to-last, deleted below, is the first one added.
        tap(row(list, R.id.rv_link_patient, count - 1).findViewById(R.id.tv_edit));
        LinkPatientActivity edit = next(LinkPatientActivity.class);
        type(edit, R.id.et_phone_num, "13300000264");
        click(edit, R.id.btn_save_link_patient);
        assertEquals("13300000264", mine("patientLinks", phone).stream().filter(l -> "钱秀英".equals(l.get("name").getAsString())).findFirst().get().get("phone").getAsString());
        tap(row(list, R.id.rv_link_patient, count - 2).findViewById(R.id.tv_delete));
        answer("确定");
        assertEquals(count - 1, mine("patientLinks", phone).size());
        shown = texts(list);
        assertTrue(shown, !shown.contains("赵大海") && shown.contains("钱秀英"));

        // An OTC medicine is bought for a chosen patient.
        OrderDetailActivity order = start(OrderDetailActivity.class, new Intent(app(), OrderDetailActivity.class)
                .putExtra("dest", "orderAndPat").putExtra("goods", new ArrayList<>(Arrays.asList(new GoodsEntity("M3", 2)))));
        click(order, R.id.tv_submit);
        assertEquals("请选择就诊人", toast());
        click(order, R.id.rl_medical_person);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Climbs from the 父母 label to the view whose parent is the RecyclerView, so the whole
        // patient row is tapped.
        View parent = withText(dialog, "父母");
        while (!(parent.getParent() instanceof RecyclerView)) parent = (View) parent.getParent();
        tap(parent);
        tap(dialog.findViewById(R.id.btn_confirm_select));
        assertTrue(text(order, R.id.tv_medical_person_value).startsWith("钱秀英/女/"));
        click(order, R.id.tv_submit);
        // With a patient chosen, submitting is next refused until a prescription is uploaded.
        assertEquals("请上传处方", toast());
    }
}
