package com.galnelor.fnc.older;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnelor.fnc.AppTest;
import com.galnelor.fnc.R;
import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.entity.request.PersonInfoParam;
import com.galnelor.fnc.entity.request.PreRegistrationParam;
import com.galnelor.fnc.entity.request.QueueParam;
import com.galnelor.fnc.entity.request.UploadMrParam;
import com.galnelor.fnc.entity.response.Patient;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.ui.account.SetPassWordActivity;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.ui.consultation.StartConsultActivity;
import com.galnelor.fnc.ui.department.DepartmentDetailActivity;
import com.galnelor.fnc.ui.home.HomeActivity;
import com.galnelor.fnc.ui.message.ConsultMessageListActivity;
import com.galnelor.fnc.ui.my.ConsultRecordDetailActivity;
import com.galnelor.fnc.ui.my.PersonDataActivity;
import com.galnelor.fnc.ui.my.UpLoadMrActivity;
import com.galnelor.fnc.ui.patient.ConfirmInterrogationActivity;
import com.galnelor.fnc.ui.patient.PatientQueueActivity;
import com.galnelor.fnc.ui.pay.ConsultPayActivity;
import com.galnelor.fnc.ui.pay.PayActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Older jobs: find a doctor by department, consult by department, the profile, and their rules. */
public class OlderClinicJobsTest extends AppTest {

    @Before
    public void grantPhotos() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    /** The shell's find-a-doctor tab, and the department the user taps in its list. */
    private DepartmentDetailActivity department(HomeActivity shell, int row) {
        click(shell, R.id.seek_doctor_layout);
        tap(row(shell, R.id.department_list_recyclerview, row));
        return next(DepartmentDetailActivity.class);
    }

    private DepartmentDetailActivity department(int row) {
        return department(shell(), row);
    }

    private static void start(DepartmentDetailActivity d) {
        clickText(d.getWindow().getDecorView(), "开始问诊");
    }

    /** The department page's consult form. */
    private StartConsultActivity consult(DepartmentDetailActivity d) {
        start(d);
        return next(StartConsultActivity.class);
    }

    /** The user leaves the screen; the screen that opened it for an answer gets it. */
    private static void answer(Activity asker, Activity closed) {
        shadowOf(asker).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        settle();
    }

    /** The screen opened the code login: the user logs in there (and goes back past the offer to set a password). */
    private void codeLogin(Activity asker, String phone) {
        VerifyCodeLoginActivity login = next(VerifyCodeLoginActivity.class);
        type(login, R.id.et_phone, phone);
        click(login, R.id.btn_send_verify);
        type(login, R.id.et_verify, server.lastSmsCode(phone));
        click(login, R.id.btn_login);
        assertEquals(SetPassWordActivity.class.getName(), next().getComponent().getClassName());
        answer(asker, login);
    }

    /** A user who signed out earlier opens a department and starts a consult, which asks for the login first. */
    private DepartmentDetailActivity signedOutStart(String phone, int row) {
        AccountManager.getInstance().clearUserInfo(app());
        DepartmentDetailActivity d = department(row);
        start(d);
        codeLogin(d, phone);
        return d;
    }

    /** Adds a photo from the gallery through the photo list's last cell. */
    private static void addPhoto(StartConsultActivity s, String name) throws Exception {
        tap(row(s, R.id.mr_pic_rl, photoCells(s) - 1));
        clickText(s.getWindow().getDecorView(), "从相册选择");
        pickPhoto(s, name);
        settle();
    }

    private static int photoCells(StartConsultActivity s) {
        return ((RecyclerView) s.findViewById(R.id.mr_pic_rl)).getAdapter().getItemCount();
    }

    private static JsonObject question(String phone) {
        return mine("questions", phone).stream().reduce((x, y) -> y).get();
    }

    private static JsonArray photos(JsonObject question) {
        return question.getAsJsonArray("_details").get(0).getAsJsonObject().getAsJsonArray("photoUrlList");
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    /** A registration on the schedule through the main version's API, as its re-visit screens make it. */
    private static JsonObject register(Patient p, String schFlow) {
        PreRegistrationParam param = new PreRegistrationParam();
        param.setPatientFlow(p.getPatientFlow());
        param.setSchFlow(schFlow);
        Api.getInstance().getRegister(param).blockingFirst();
        return server.table("registers").stream().filter(r -> p.getPatientFlow().equals(str(r, "patientFlow"))).reduce((x, y) -> y).get();
    }

    /** A medical record of the patient's own through the main version's API (no photo: not audited yet). */
    private static void record(Patient p, String diagnosis) {
        UploadMrParam mr = new UploadMrParam();
        mr.setPatientFlow(p.getPatientFlow());
        mr.setPatientLinkFlow(server.table("patientLinks").stream().filter(l -> p.getPatientFlow().equals(str(l, "patientFlow")))
                .findFirst().get().get("patientLinkFlow").getAsString());
        mr.setTrHosName("城东中心医院");
        mr.setDiagnosis(diagnosis);
        Api.getInstance().uploadMr(mr).blockingFirst();
    }

    /** A user without a complete profile starts a consult: the app sends them to the profile. */
    private PersonDataActivity profile() {
        DepartmentDetailActivity d = department(0);
        start(d);
        assertEquals("请先完善个人资料", toast());
        return next(PersonDataActivity.class);
    }

    /** Picks the item of the open list picker and confirms it. */
    private static void pick(int item) {
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(item);
        clickDialog(picker, DialogInterface.BUTTON_POSITIVE);
    }

    /** Waits for a toast that the Alipay stand-in's own thread brings about, as the SDK answers. */
    private static void awaitToast(String text) throws InterruptedException {
        for (int i = 0; i < 100 && !text.equals(toast()); i++) {
            Thread.sleep(50);
            settle();
        }
        assertEquals(text, toast());
    }

    @Test
    public void findDoctorByDepartment() {
        String phone = "13800001031";
        patient(phone, "赵敏", "Woman");
        AccountManager.getInstance().clearUserInfo(app()); // signed out since
        HomeActivity shell = shell();
        click(shell, R.id.seek_doctor_layout);
        String shown = texts(shell);
        assertTrue(shown, shown.contains("心血管内科") && shown.contains("内分泌科") && shown.contains("全科"));
        DepartmentDetailActivity d = department(shell, 0);
        shown = texts(d);
        assertTrue(shown, shown.contains("心血管内科") && shown.contains("高血压、冠心病等慢病复诊") && shown.contains("王明")
                && shown.contains("主任医师") && shown.contains("冠心病"));
        // The doctor has a schedule with places: the row offers a consult.
        assertTrue(row(d, R.id.department_doctor_recyclerview, 0).findViewById(R.id.leave_message_layout).isShown());
        // Signed out: starting asks for the login, then registers quickly with a doctor of the department.
        start(d);
        codeLogin(d, phone);
        Dialog way = ShadowDialog.getLatestDialog();
        assertTrue(texts(d), texts(d).contains("请选择问诊方式"));
        tap(way.findViewById(R.id.btn1_tv));
        ConfirmInterrogationActivity c = next(ConfirmInterrogationActivity.class);
        shown = texts(c);
        assertTrue(shown, shown.contains("王明") && shown.contains("就诊人：赵敏") && shown.contains("0.00元/次"));
        click(c, R.id.btn_interrogation);
        assertEquals("请先阅读并同意服务协议", toast());
        assertTrue(mine("registers", phone).isEmpty());
        ((CheckBox) c.findViewById(R.id.cb_agree)).setChecked(true);
        click(c, R.id.btn_interrogation);
        PatientQueueActivity queue = next(PatientQueueActivity.class);
        assertTrue(texts(queue), texts(queue).contains("排队候诊"));
        JsonObject reg = mine("registers", phone).get(0);
        assertEquals("DOC1 SCH1 UnSee Payed 赵敏", str(reg, "userFlow") + " " + str(reg, "schFlow") + " " + str(reg, "statusId") + " "
                + str(reg, "payStatusId") + " " + str(reg, "patientLinkName"));
    }

    @Test
    public void consultByDepartment() throws Exception {
        String phone = "13800001041";
        patient(phone, "钱程", "Man");
        HomeActivity shell = shell();
        // 内分泌科's doctor asks a fee: the text and two photos, then the pay screen, which stays unpaid.
        StartConsultActivity s = consult(department(shell, 1));
        assertEquals("内分泌科", text(s, R.id.inquiry_dept_tv));
        type(s, R.id.condition_sketch_tv, "血糖偏高，空腹7.8");
        assertEquals("10/300", text(s, R.id.num_tv));
        addPhoto(s, "a.png");
        addPhoto(s, "b.png");
        assertEquals(3, photoCells(s));
        click(s, R.id.start_consult_tv);
        assertEquals("问题提交成功", toast());
        ConsultPayActivity pay = next(ConsultPayActivity.class);
        assertEquals("20.00", text(pay, R.id.pay_price_tv));
        JsonObject q = question(phone);
        assertEquals("DOC2 NoPay 血糖偏高，空腹7.8", str(q, "userFlow") + " " + str(q, "payStatusId") + " " + str(q, "questionTitle"));
        assertEquals(2, photos(q).size());
        click(pay, R.id.rl_wxpay);
        click(pay, R.id.confirm_pay_btn);
        assertEquals("未安装微信", toast());
        click(pay, R.id.rl_alipay);
        click(pay, R.id.confirm_pay_btn);
        awaitToast("支付失败");
        JsonObject payment = mine("payments", phone).get(0);
        assertEquals("Question alipay 20.00 NoPay", str(payment, "bizTypeId") + " " + str(payment, "channelId") + " "
                + str(payment, "amount") + " " + str(payment, "payStatusId"));
        assertEquals("NoPay", str(question(phone), "payStatusId"));
        // 心血管内科's doctor answers for free: the form closes at once.
        s = consult(department(shell, 0));
        type(s, R.id.condition_sketch_tv, "胸闷两天");
        click(s, R.id.start_consult_tv);
        assertTrue(s.isFinishing());
        // The doctor answers; the user taps the push (the app not running) and opens the answer's record.
        server.publishDoctorAnswer(str(question(phone), "questionFlow"), "建议做心电图");
        pushOpened("{\"msgType\":\"Notify\",\"bizType\":\"question-changed\"}", false);
        ConsultMessageListActivity answers = next(ConsultMessageListActivity.class);
        assertTrue(texts(answers), texts(answers).contains("建议做心电图"));
        tap(row(answers, R.id.swipe_target, 0).findViewById(R.id.content_rl));
        ConsultRecordDetailActivity record = next(ConsultRecordDetailActivity.class);
        String shown = texts(record);
        assertTrue(shown, shown.contains("王明") && shown.contains("咨询人：钱程") && shown.contains("免费") && shown.contains("胸闷两天")
                && shown.contains("建议做心电图") && shown.contains("追加咨询"));
        // A further question on the same consult.
        clickText(record.getWindow().getDecorView(), "追加咨询");
        StartConsultActivity more = next(StartConsultActivity.class);
        type(more, R.id.condition_sketch_tv, "心电图正常");
        click(more, R.id.start_consult_tv);
        answer(record, more);
        assertTrue(texts(record), texts(record).contains("心电图正常"));
        JsonArray details = question(phone).getAsJsonArray("_details");
        assertEquals(3, details.size());
        assertEquals("Pat 心电图正常", str(details.get(2).getAsJsonObject(), "senderTypeId") + " " + str(details.get(2).getAsJsonObject(), "detailContent"));
    }

    @Test
    public void profileAndRecords() throws Exception {
        String phone = "13810001000";
        Patient p = login(phone);
        PersonInfoParam partly = new PersonInfoParam();
        partly.setPatientFlow(p.getPatientFlow());
        partly.setPatientName("孙丽");
        partly.setPatientSexId("Man");
        AccountManager.getInstance().saveUserInfo(app(), Api.getInstance().savePersonInfo(partly).blockingFirst().getData().getPatientInfo());
        record(p, "高血压");
        record(p, "糖尿病");
        PersonDataActivity data = profile();
        ViewPager pages = data.findViewById(R.id.personal_vp);
        View info = pages.getChildAt(0), records = pages.getChildAt(1);
        String shown = texts(data);
        assertTrue(shown, shown.contains("孙丽") && shown.contains("男") && shown.contains("138****1000"));
        // The records page: both records; one opens in the record screen.
        pages.setCurrentItem(1);
        settle();
        assertEquals("糖尿病", text(row(records, R.id.swipe_target, 0), R.id.diagnose_tv));
        assertEquals("高血压", text(row(records, R.id.swipe_target, 1), R.id.diagnose_tv));
        // A record edited from its row: the page shows the new diagnosis at once.
        tap(row(records, R.id.swipe_target, 1).findViewById(R.id.edit_tv));
        Intent editing = shadowOf(data).getNextStartedActivityForResult().intent;
        UpLoadMrActivity mr = next(UpLoadMrActivity.class);
        assertTrue(texts(mr), texts(mr).contains("高血压"));
        type(mr, R.id.et_inquiry, "高血压二级");
        click(mr, R.id.btn_upload_mr);
        shadowOf(data).receiveResult(editing, shadowOf(mr).getResultCode(), shadowOf(mr).getResultIntent());
        settle();
        assertEquals("高血压二级", text(row(records, R.id.swipe_target, 1), R.id.diagnose_tv));
        clickText(records, "添加病历");
        assertEquals("请先完善个人资料", toast());
        assertEquals(0, pages.getCurrentItem());
        // The profile: an empty name is refused; then name, ID (which gives the birthday), sex and avatar.
        tap(info.findViewById(R.id.person_name_et));
        ((TextView) info.findViewById(R.id.person_name_et)).setText(" ");
        tap(info.findViewById(R.id.person_save_tv));
        assertEquals("姓名不能为空", toast());
        ((TextView) info.findViewById(R.id.person_name_et)).setText("孙丽华");
        ((TextView) info.findViewById(R.id.person_id_et)).setText("110105199005011248");
        assertEquals("1990-05-01", text(info, R.id.person_birthday_tv));
        tap(info.findViewById(R.id.person_sex_rl));
        pick(1);
        assertEquals("女", text(info, R.id.person_sex_tv));
        tap(info.findViewById(R.id.avatar_iv));
        clickText(data.getWindow().getDecorView(), "从相册选择");
        pickPhoto(data, "face.png");
        // The crop app writes the square picture where it is asked to.
        Intent crop = shadowOf(data).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(png("cropped.png").toPath(), new File(cropped.getPath()).toPath());
        shadowOf(data).receiveResult(crop, Activity.RESULT_OK, new Intent());
        settle();
        String avatar = str(server.userByPhone(phone), "patientImgUrl");
        assertTrue(avatar, avatar.endsWith(new File(cropped.getPath()).getName()));
        tap(info.findViewById(R.id.person_save_tv));
        assertEquals("保存成功", toast());
        assertTrue(data.isFinishing());
        JsonObject u = server.userByPhone(phone);
        assertEquals("孙丽华 1990-05-01 Woman 女 110105199005011248", str(u, "patientName") + " " + str(u, "birthday") + " "
                + str(u, "patientSexId") + " " + str(u, "patientSexName") + " " + str(u, "patientIdCard"));
        assertEquals(avatar, AccountManager.getInstance().getPatientImgUrl(app()));
        assertEquals("Woman", AccountManager.getInstance().getPatientSexId(app()));
    }

    /** The department page shows its doctors ten at a time: pulling up at the end adds the next page, until the last. */
    @Test
    public void ruleDepartmentDoctorsComeInPages() {
        JsonObject doc3 = server.table("doctors").stream().filter(x -> "DOC3".equals(str(x, "userFlow"))).findFirst().get();
        List<JsonObject> added = new ArrayList<>();
        for (int i = 1; i <= 11; i++) {
            JsonObject x = doc3.deepCopy();
            x.addProperty("userFlow", "DOCP" + i);
            x.addProperty("userName", "全科医生" + i);
            x.remove("_recommend");
            server.add("doctors", x);
            added.add(x);
        }
        try {
            patient("13800001091", "吴昊", "Man");
            DepartmentDetailActivity d = department(2);
            RecyclerView doctors = d.findViewById(R.id.department_doctor_recyclerview);
            SwipeToLoadLayout more = d.findViewById(R.id.swipeToLoadLayout);
            assertEquals(10, doctors.getAdapter().getItemCount());
            // The user pulls up at the end of the page (the page asks for the next one a second later).
            more.setLoadingMore(true);
            settle();
            settle();
            assertEquals(12, doctors.getAdapter().getItemCount());
            assertEquals("张伟", text(row(d, R.id.department_doctor_recyclerview, 0), R.id.doctor_name_tv));
            assertEquals("全科医生11", text(row(d, R.id.department_doctor_recyclerview, 11), R.id.doctor_name_tv));
            more.setLoadingMore(true);
            settle();
            settle();
            assertEquals("没有更多数据了", toast());
            assertEquals(12, doctors.getAdapter().getItemCount());
            assertFalse(more.isLoadingMore());
        } finally {
            for (JsonObject x : added) server.remove("doctors", x);
        }
    }

    /**
     * Quick registration after the login: a registration the user already has with the department's doctor leads to its
     * queue, or to its payment while unpaid, and no second one is made; with no doctor with places the user is told so.
     */
    @Test
    public void ruleQuickRegistrationFollowsTheRegistrationThereIs() {
        String phone = "13800001092";
        JsonObject queued = register(patient(phone, "郑洁", "Woman"), "SCH1");
        DepartmentDetailActivity d = signedOutStart(phone, 0);
        Intent queue = next();
        assertEquals(PatientQueueActivity.class.getName(), queue.getComponent().getClassName());
        assertEquals(str(queued, "registerFlow"), queue.getStringExtra("registerFlow"));
        assertTrue(d.isFinishing());
        assertEquals(1, mine("registers", phone).size());

        phone = "13800001093";
        JsonObject unpaid = register(patient(phone, "王芳", "Woman"), "SCH2");
        signedOutStart(phone, 1);
        PayActivity pay = next(PayActivity.class);
        assertTrue(texts(pay), texts(pay).contains("15.0"));
        assertEquals(str(unpaid, "registerFlow"), pay.getIntent().getStringExtra("registerFlow"));
        assertEquals(1, mine("registers", phone).size());

        // 全科's one schedule has two places, both taken.
        List<JsonObject> full = new ArrayList<>();
        for (String other : new String[]{"13800001094", "13800001095"}) full.add(register(patient(other, "占位" + other.substring(9), "Man"), "SCH3"));
        try {
            phone = "13800001096";
            patient(phone, "冯源", "Man");
            d = signedOutStart(phone, 2);
            assertEquals("当前没有可以问诊的医生", toast());
            assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null || !ShadowAlertDialog.getLatestAlertDialog().isShowing());
            assertTrue(mine("registers", phone).isEmpty());
        } finally {
            for (JsonObject reg : full) {
                QueueParam exit = new QueueParam();
                exit.setPatientFlow(str(reg, "patientFlow"));
                exit.setRegisterFlow(str(reg, "registerFlow"));
                Api.getInstance().queueExit(exit).blockingFirst();
            }
        }
    }

    /** The consult form holds four photos at most; photos taken out are not sent, and their places take new ones; a cancelled camera adds none. */
    @Test
    public void ruleConsultPhotosAreFourAtMost() throws Exception {
        String phone = "13800001097";
        patient(phone, "陈晨", "Woman");
        StartConsultActivity s = consult(department(1));
        type(s, R.id.condition_sketch_tv, "皮疹");
        // The camera, cancelled: the form carries on at once, with no photo.
        tap(row(s, R.id.mr_pic_rl, 0));
        clickText(s.getWindow().getDecorView(), "拍照");
        long asked = System.currentTimeMillis();
        shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(System.currentTimeMillis() - asked < 1500);
        assertEquals(1, photoCells(s));
        for (String name : new String[]{"p1.png", "p2.png", "p3.png", "p4.png"}) addPhoto(s, name);
        // Four photos: no add cell; the last cell is a photo, which the user may only take out.
        assertEquals(4, photoCells(s));
        tap(row(s, R.id.mr_pic_rl, 3));
        assertTrue(texts(s), texts(s).contains("删除这张图片？") && !texts(s).contains("从相册选择"));
        clickText(s.getWindow().getDecorView(), "删除");
        tap(row(s, R.id.mr_pic_rl, 1));
        clickText(s.getWindow().getDecorView(), "删除");
        assertEquals(3, photoCells(s));
        addPhoto(s, "p5.png");
        click(s, R.id.start_consult_tv);
        String sent = photos(question(phone)).toString();
        assertEquals(sent, 3, photos(question(phone)).size());
        assertTrue(sent, sent.contains("p1.png") && sent.contains("p3.png") && sent.contains("p5.png"));
    }

    /** A department chosen in the form's picker replaces the one the form was opened with. */
    @Test
    public void ruleConsultGoesToTheDepartmentPicked() {
        String phone = "13800001098";
        patient(phone, "何苗", "Woman");
        StartConsultActivity s = consult(department(1));
        click(s, R.id.select_dept_rl);
        pick(0);
        assertEquals("心血管内科", text(s, R.id.inquiry_dept_tv));
        type(s, R.id.condition_sketch_tv, "心慌");
        click(s, R.id.start_consult_tv);
        // 心血管内科's doctor answers for free: no pay screen, the form closes.
        assertTrue(s.isFinishing());
        assertEquals("DOC1 Payed", str(question(phone), "userFlow") + " " + str(question(phone), "payStatusId"));
    }

    /**
     * The profile is saved only with a name, a birthday and a sex, asked for in that order, and with an ID number only
     * when it is a valid one; a valid ID number gives the birthday while none is entered.
     */
    @Test
    public void ruleProfileChecksEachFieldInTurn() {
        String phone = "13800001099";
        login(phone);
        PersonDataActivity data = profile();
        View info = ((ViewPager) data.findViewById(R.id.personal_vp)).getChildAt(0);
        TextView name = info.findViewById(R.id.person_name_et), id = info.findViewById(R.id.person_id_et);
        tap(name);
        name.setText("林风");
        id.setText("11010519900501124");
        tap(info.findViewById(R.id.person_save_tv));
        assertEquals("出生日期不能为空", toast());
        id.setText("110105198203150011");
        tap(info.findViewById(R.id.person_save_tv));
        assertEquals("出生日期不能为空", toast());
        id.setText("110105199005011248");
        assertEquals("1990-05-01", text(info, R.id.person_birthday_tv));
        id.setText("110105198203150017");
        assertEquals("1990-05-01", text(info, R.id.person_birthday_tv));
        tap(info.findViewById(R.id.person_save_tv));
        assertEquals("请选择性别", toast());
        tap(info.findViewById(R.id.person_sex_rl));
        pick(0);
        id.setText("110105199005011240");
        tap(info.findViewById(R.id.person_save_tv));
        assertEquals("身份证号码格式不正确", toast());
        assertFalse(data.isFinishing());
        assertFalse(server.userByPhone(phone).has("patientName"));
        id.setText("");
        tap(info.findViewById(R.id.person_save_tv));
        assertEquals("保存成功", toast());
        JsonObject u = server.userByPhone(phone);
        assertEquals("林风 1990-05-01 Man", str(u, "patientName") + " " + str(u, "birthday") + " " + str(u, "patientSexId"));
    }
}
