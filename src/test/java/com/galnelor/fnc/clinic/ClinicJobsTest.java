/*
 * Walks the patient app's clinic screens under Robolectric and checks both what they show and the
 * rows the shared test `server` ends up holding. Patients come from `patient(...)`, and medical
 * records and questions are created directly through the `Api` singleton so the screens have data
 * to list. Screens are then driven by clicking views, filling dialogs and picking list rows.
 * `record`, `revisit`, `queue` and `consult` chain these steps so each test starts from the point
 * it needs. Each test that expects a doctor-side push calls `subscribed()` before the `server`
 * publishes it, then waits for the pushed text with `await`.
 */
package com.galnelor.fnc.clinic;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelor.fnc.AppTest;
import com.galnelor.fnc.R;
import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.api.ApiService;
import com.galnelor.fnc.base.retrofit.UploadWrapper;
import com.galnelor.fnc.entity.request.CreateQuestionParam;
import com.galnelor.fnc.entity.request.UploadMrParam;
import com.galnelor.fnc.entity.response.Patient;
import com.galnelor.fnc.ui.chat.TreatChatActivity;
import com.galnelor.fnc.ui.doctor.DoctorDetailActivity;
import com.galnelor.fnc.ui.my.InquiryRecordDetailActivity;
import com.galnelor.fnc.ui.my.InquiryRecordHistoryActivity;
import com.galnelor.fnc.ui.my.MrListActivity;
import com.galnelor.fnc.ui.my.MyFollowActivity;
import com.galnelor.fnc.ui.my.QuestionHistoryListActivity;
import com.galnelor.fnc.ui.my.SelectDoctorActivity;
import com.galnelor.fnc.ui.my.SelectHospitalActivity;
import com.galnelor.fnc.ui.my.UpLoadMrActivity;
import com.galnelor.fnc.ui.my.UploadMrDetailActivity;
import com.galnelor.fnc.ui.onlinevisit.OnlineVisitChatActivity;
import com.galnelor.fnc.ui.onlinevisit.OnlineVisitMrSelectActivity;
import com.galnelor.fnc.ui.patient.ConfirmInterrogationActivity;
import com.galnelor.fnc.ui.patient.PatientQueueActivity;
import com.galnelor.fnc.ui.patient.ReviewInfoActivity;
import com.galnelor.fnc.ui.pay.PayActivity;
import com.galnelor.fnc.ui.question.QuestionDetailActivity;
import com.galnelor.fnc.ui.question.QuestionInfoActivity;
import com.galnelor.fnc.ui.question.QuestionPatientSelectActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Records, re-visit, queue, chat, visit records, questions, follow-up visits, doctors. */
public class ClinicJobsTest extends AppTest {

    /** The open dialog fragment's views. */
    private static View dialog(Activity a, String tag) {
        // `idle()` runs first so that a dialog fragment committed by the preceding click has been
        // added before the lookup by tag. If the lookup returned null, the `requireDialog()` call
        // below would fail with a NullPointerException.
        idle();
        DialogFragment f = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
        // `requireDialog()` throws if the fragment has no dialog. The decor view is returned so
        // callers can search the dialog's whole window by id.
        return f.requireDialog().getWindow().getDecorView();
    }

    /** Picks the first item of a selection dialog and confirms it. */
    private static void pickFirst(Activity a, String tag, int listId) {
        // Passing 0 as the tap id means the whole first row is clicked rather than a view inside
        // it.
        pick(a, tag, listId, 0, 0);
    }

    /** Taps item index of a selection dialog (its view tapId, or the row when 0) and confirms it. */
    private static void pick(Activity a, String tag, int listId, int index, int tapId) {
        // Both the list and the confirm button are searched inside the dialog's window, not the
        // activity's.
        View d = dialog(a, tag);
        View row = row(d, listId, index);
        (tapId == 0 ? row : row.findViewById(tapId)).performClick();
        // The patient, record and department dialogs in this file all share this confirm id, so
        // one helper serves all three.
        tap(d.findViewById(R.id.btn_confirm_select));
    }

    /**
     * Runs before every test, so screens that ask for storage, camera, location or microphone
     * access find it already granted.
     */
    @Before
    public void grantPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO);
    }

    /** An audited medical record of the patient's own, with one photo, saved as the record screen saves it. */
    private void record(Patient p, String diagnosis) throws Exception {
        // The record is built and saved directly through the API rather than the upload screen, so
        // tests that only need an existing record skip that form.
        UploadMrParam mr = new UploadMrParam();
        mr.setPatientFlow(p.getPatientFlow());
        // The record is tied to the link row that `selfLink` finds for this patient's flow.
        mr.setPatientLinkFlow(selfLink(p));
        mr.setTrHosName("城东中心医院");
        mr.setDiagnosis(diagnosis);
        // The photo is uploaded first under biz type "MR", and the image name the response returns
        // becomes the record's only entry.
        mr.setImgNames(Collections.singletonList(Api.getInstance().uploadImg("MR", p.getPatientFlow(),
                UploadWrapper.uploadFilePart("img", png("rec.png").getPath())).blockingFirst().getData().getImgName()));
        // `blockingFirst()` waits for the save, so the record is already stored when a later
        // screen opens its record dialog.
        Api.getInstance().uploadMr(mr).blockingFirst();
    }

    private ReviewInfoActivity reviewInfo() {
        // Opened with a plain intent and no extras.
        return start(ReviewInfoActivity.class, new Intent(app(), ReviewInfoActivity.class));
    }

    /** Fills the re-visit form (own record, department row deptRow, stable) and asks for a video visit. */
    private ConfirmInterrogationActivity revisit(ReviewInfoActivity a, int deptRow) {
        // The patient is chosen before the record. Clicking the record selector with no patient
        // only shows a toast, as `revisitFormChecksEachFieldInTurn` checks.
        click(a, R.id.ll_select_patient);
        pickFirst(a, "fragment_patient_dialog", R.id.rv_patient_select);
        click(a, R.id.ll_select_mr);
        // The record and department dialogs select a row through its `cb_select` checkbox, not the
        // row itself.
        pick(a, "fragment_mr_dialog", R.id.rv_mr_select, 0, R.id.cb_select);
        click(a, R.id.ll_select_department);
        pick(a, "fragment_department_dialog", R.id.rv_department_select, deptRow, R.id.cb_select);
        click(a, R.id.rbtn_case_stable);
        click(a, R.id.btn_submit_review_info);
        // Submitting opens a dialog asking what kind of visit to start; `tv_video` chooses the
        // video one.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_video));
        // Returns the confirmation screen that the submit started.
        return next(ConfirmInterrogationActivity.class);
    }

    /** Registers a free video visit (first department) and waits in the queue. */
    private PatientQueueActivity queue(String phone, String name) throws Exception {
        // Creates the patient and a record for it, then reuses the no-argument `queue()` for the
        // form and queue steps.
        record(patient(phone, name, "Man"), "高血压");
        return queue();
    }

    private PatientQueueActivity queue() {
        // Department row 0 leads straight to the queue after agreeing. Row 1, used in
        // `onlineRevisit`, leads to a payment screen instead.
        ConfirmInterrogationActivity c = revisit(reviewInfo(), 0);
        ((CheckBox) c.findViewById(R.id.cb_agree)).setChecked(true);
        click(c, R.id.btn_interrogation);
        return next(PatientQueueActivity.class);
    }

    private static JsonObject registration(String phone) {
        // The reduce keeps the last element of the list that `mine` returns, and `get()` throws
        // when the patient has no registrations.
        return mine("registers", phone).stream().reduce((x, y) -> y).get();
    }

    private DoctorDetailActivity doctor(String userFlow) {
        // The profile screen is told through extras what kind of profile to show and whose.
        return start(DoctorDetailActivity.class, new Intent(app(), DoctorDetailActivity.class)
                .putExtra("typeId", "Doctor").putExtra("userFlow", userFlow));
    }

    /** From a doctor's profile (entry tv_question or tv_visit), picks one's own patient card and confirms. */
    private Activity consult(String doctorFlow, int entry, Class<? extends Activity> then) {
        DoctorDetailActivity d = doctor(doctorFlow);
        // `entry` is either `tv_question` or `tv_visit`; the two open different screens once a
        // patient card is confirmed.
        click(d, entry);
        QuestionPatientSelectActivity sel = next(QuestionPatientSelectActivity.class);
        // The click goes to the first row's `rl_parent`, not to the row view.
        row(sel, R.id.rv_patient_list, 0).findViewById(R.id.rl_parent).performClick();
        click(sel, R.id.btn_confirm_select);
        // Callers cast the result to the class they passed as `then`.
        return next(then);
    }

    /** Types into the open input dialog (an EditTextCountView) and confirms it. */
    private static void inputDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) ((ViewGroup) dialog.findViewById(R.id.et_input)).getChildAt(0)).setText(text);
        tap(dialog.findViewById(R.id.tv_ok));
    }

    private static String selfLink(Patient p) {
        // Takes the first `patientLinks` row whose `patientFlow` matches the patient; `get()`
        // throws if there is none.
        return server.table("patientLinks").stream().filter(l -> p.getPatientFlow().equals(l.get("patientFlow").getAsString()))
                .findFirst().get().get("patientLinkFlow").getAsString();
    }

    private static JsonObject question(String phone) {
        // Same pattern as `registration`, over the `questions` table.
        return mine("questions", phone).stream().reduce((x, y) -> y).get();
    }

    @Test
    public void medicalRecordsWithPhotos() throws Exception {
        patient("13400000271", "王五", "Man");
        MrListActivity list = start(MrListActivity.class, new Intent(app(), MrListActivity.class));
        click(list, R.id.btn_upload);
        UpLoadMrActivity a = next(UpLoadMrActivity.class);
        click(a, R.id.btn_upload_mr);
        // Submitting the empty form fails on the patient check first.
        assertEquals("请选择就诊人！", toast());
        click(a, R.id.ll_select_patient);
        pickFirst(a, "fragment_patient_dialog", R.id.rv_patient_select);
        assertEquals("王五", text(a, R.id.tv_inquiry_patients));
        click(a, R.id.ll_select_hospitals);
        SelectHospitalActivity hos = next(SelectHospitalActivity.class);
        row(hos, R.id.rv, 1).performClick();
        click(hos, R.id.tv_confirm);
        String hosName = server.table("hospitals").get(1).get("hosName").getAsString();
        assertEquals(hosName, text(a, R.id.tv_inquiry_hospitals));
        // The doctor (one of the hospital's), the department and the day of the visit.
        click(a, R.id.ll_select_doctors);
        SelectDoctorActivity doc = next(SelectDoctorActivity.class);
        // The doctor row is selected through its `rl_content` view.
        row(doc, R.id.rv, 0).findViewById(R.id.rl_content).performClick();
        click(doc, R.id.tv_confirm);
        click(a, R.id.ll_select_department);
        pick(a, "fragment_department_dialog", R.id.rv_department_select, 2, R.id.cb_select);
        click(a, R.id.ll_select_times);
        // This date picker is a framework `DialogFragment` held by `getFragmentManager()`, not by
        // the support manager that `dialog()` searches.
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ((android.app.DialogFragment) a.getFragmentManager().findFragmentByTag("date_dialog")).getDialog();
        date.updateDate(2025, 2, 4);
        clickDialog(date, DialogInterface.BUTTON_POSITIVE);
        type(a, R.id.et_inquiry, "高血压");
        type(a, R.id.et_condition_sketch, "头晕两周");
        for (String photo : new String[]{"mr1.png", "mr2.png"}) {
            RecyclerView rv = a.findViewById(R.id.rv_add_pic);
            // The add button lives in the last adapter item. The item count grows with each photo,
            // so the position is recomputed on every pass.
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            row(a, R.id.rv_add_pic, 0);
            // The newest child after scrolling is the add item; its `ibtn_add` opens the photo
            // source dialog.
            rv.getChildAt(rv.getChildCount() - 1).findViewById(R.id.ibtn_add).performClick();
            // Lets the click's dialog show before it is read as the latest dialog.
            idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery).performClick();
            pickPhoto(a, photo);
        }
        click(a, R.id.btn_upload_mr);
        // The activity finishing is how the test sees the upload accepted.
        assertTrue(a.isFinishing());
        JsonObject mr = server.table("mrs").stream().filter(m -> "王五".equals(m.get("patientLinkName").getAsString())).findFirst().get();
        assertEquals(hosName, mr.get("trHosName").getAsString());
        assertEquals("头晕两周", mr.get("cc").getAsString());
        // One joined string checks the doctor flow, doctor name, department and visit date
        // together.
        assertEquals("DOC3 张伟 全科 2025-03-04", mr.get("trDoctorFlow").getAsString() + " " + mr.get("trDoctorName").getAsString()
                + " " + mr.get("trDeptName").getAsString() + " " + mr.get("trDate").getAsString());
        assertEquals(2, mr.getAsJsonArray("photoNameList").size());
        // Records saved from this screen are stored already audited.
        assertEquals("Audited", mr.get("auditStatusId").getAsString());
        // The list screen still behind the upload screen must now show the diagnosis that was
        // typed.
        String shown = texts(list);
        assertTrue(shown, shown.contains("高血压"));
        // The row's `tv_edit` opens the record's detail screen.
        tap(row(list, R.id.lrc_mr_list, 0).findViewById(R.id.tv_edit));
        UploadMrDetailActivity detail = next(UploadMrDetailActivity.class);
        assertTrue(texts(detail).contains("头晕两周"));
    }

    @Test
    public void onlineRevisit() throws Exception {
        record(patient("13400000281", "赵六", "Man"), "糖尿病");
        ReviewInfoActivity a = reviewInfo();
        // Submitting before anything is chosen fails on the patient check.
        click(a, R.id.btn_submit_review_info);
        assertEquals("请选择就诊人！", toast());
        ConfirmInterrogationActivity c = revisit(a, 1);
        String shown = texts(c);
        assertTrue(shown, shown.contains("李芳") && shown.contains("赵六/男/"));
        // Clicking with the agreement unticked: the toast appears and no registration is written
        // for the patient.
        click(c, R.id.btn_interrogation);
        assertEquals("请先阅读并同意服务协议", toast());
        assertTrue(server.table("registers").stream().noneMatch(r -> r.get("patientLinkName").getAsString().equals("赵六")));
        ((CheckBox) c.findViewById(R.id.cb_agree)).setChecked(true);
        click(c, R.id.btn_interrogation);
        // This department's visit is paid, so the screen moves to payment and the registration
        // waits in "WaitPay" on schedule "SCH2".
        PayActivity pay = next(PayActivity.class);
        JsonObject reg = registration("13400000281");
        assertEquals("WaitPay", reg.get("statusId").getAsString());
        assertEquals("SCH2", reg.get("schFlow").getAsString());
        assertTrue(texts(pay), texts(pay).contains("15.0"));
    }

    /** The re-visit form names the first missing field, in the order the form shows them, and registers nothing. */
    @Test
    public void revisitFormChecksEachFieldInTurn() throws Exception {
        record(patient("13400000282", "冯三", "Man"), "冠心病");
        ReviewInfoActivity a = reviewInfo();
        click(a, R.id.ll_select_mr);
        // Each step fixes only the field the previous toast named, so every check is reached in
        // order.
        assertEquals("请先选择就诊人！", toast());
        click(a, R.id.ll_select_patient);
        pickFirst(a, "fragment_patient_dialog", R.id.rv_patient_select);
        click(a, R.id.btn_submit_review_info);
        assertEquals("请选择处方", toast());
        click(a, R.id.ll_select_mr);
        pick(a, "fragment_mr_dialog", R.id.rv_mr_select, 0, R.id.cb_select);
        click(a, R.id.btn_submit_review_info);
        assertEquals("请选择问诊科室！", toast());
        click(a, R.id.ll_select_department);
        pick(a, "fragment_department_dialog", R.id.rv_department_select, 0, R.id.cb_select);
        // The description is set to empty so that this step reaches the description check.
        type(a, R.id.et_condition_sketch, "");
        click(a, R.id.btn_submit_review_info);
        assertEquals("请填写病情描述！", toast());
        type(a, R.id.et_condition_sketch, "胸闷");
        click(a, R.id.btn_submit_review_info);
        assertEquals("请选择当前病情！", toast());
        // None of the failed submits left a registration.
        assertTrue(mine("registers", "13400000282").isEmpty());
    }

    @Test
    public void queueAndStartConsult() throws Exception {
        PatientQueueActivity q = queue("13400000291", "孙七");
        JsonObject reg = registration("13400000291");
        // After `queue` the registration is "UnSee" and the entry icon is disabled.
        assertEquals("UnSee", reg.get("statusId").getAsString());
        assertTrue(texts(q), texts(q).contains("当前排队人数"));
        assertFalse(q.findViewById(R.id.iv_tip).isEnabled());
        // Opened by the doctor's start push: the wait time counts down and entry is open.
        PatientQueueActivity pushed = start(PatientQueueActivity.class, new Intent(q.getIntent()).putExtra("bizType", "doc-begin-tm"));
        assertTrue(texts(pushed), texts(pushed).contains("内点击进入诊室") && pushed.findViewById(R.id.iv_tip).isEnabled());
        // The copy is finished so the rest of the test drives only the first queue screen.
        pushed.finish();
        // `subscribed()` comes before `doctorCall` so that the call reaches the waiting screen.
        subscribed();
        server.doctorCall(reg.get("registerFlow").getAsString());
        assertTrue(await(q, "医生已接诊").contains("内点击进入诊室"));
        assertTrue(q.findViewById(R.id.iv_tip).isEnabled());
        click(q, R.id.iv_tip);
        // Entering the room moves the registration to "InSee", and the chat opens already in a
        // video call.
        assertEquals("InSee", registration("13400000291").get("statusId").getAsString());
        TreatChatActivity chat = next(TreatChatActivity.class);
        assertTrue(chat.isDuringVideo());
    }

    @Test
    public void chatWithDoctor() throws Exception {
        PatientQueueActivity q = queue("13400000301", "周八");
        String reg = registration("13400000301").get("registerFlow").getAsString();
        String pf = server.userByPhone("13400000301").get("patientFlow").getAsString();
        subscribed();
        server.doctorCall(reg);
        await(q, "医生已接诊");
        click(q, R.id.iv_tip);
        TreatChatActivity a = next(TreatChatActivity.class);
        // The picture button is clicked before the text input is opened; no later assertion
        // depends on it.
        click(a, R.id.btn_send_picture);
        click(a, R.id.tv_open_input);
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.et_content)).setText("最近血压偏高");
        tap(input.findViewById(R.id.tv_send));
        // Called again before this second push, as before every server publish.
        subscribed();
        server.publishDoctorMessage(pf, "DOC1", "请问每天按时服药吗");
        String shown = await(a, "请问每天按时服药吗");
        assertTrue(shown, shown.contains("最近血压偏高"));
        click(a, R.id.iv_chat_img);
        click(a, R.id.tv_gallery);
        pickPhoto(a, "chat.png");
        // Only chat rows carrying this visit's `registerFlow` are kept, and they must read:
        // patient text, doctor text, patient image, in that order.
        assertEquals(Arrays.asList("Pat Text", "Doc Text", "Pat Image"), server.table("chats").stream()
                .filter(c -> c.has("registerFlow") && reg.equals(c.get("registerFlow").getAsString()))
                .map(c -> c.get("sender").getAsString() + " " + c.get("chatType").getAsString()).collect(Collectors.toList()));
        click(a, R.id.btn_finish_video);
        // Finishing the video marks the registration "Finish".
        assertEquals("Finish", registration("13400000301").get("statusId").getAsString());
        // The advice carries one medicine, "M1", with quantity 2.
        server.publishDoctorAdvice(reg, "原发性高血压", Collections.singletonMap("M1", 2));
        await(a, "诊断：原发性高血压");
        RecyclerView rv = a.findViewById(R.id.rv_message);
        // `row` is called first so the list's children are in place before its last child, the
        // newest message, is read.
        row(a, R.id.rv_message, 0);
        // The prescription shows as an e-recipe row, which opens the e-recipe page.
        tap(rv.getChildAt(rv.getChildCount() - 1).findViewById(R.id.tv_recipe_med));
        String recipe = registration("13400000301").getAsJsonObject("_advice").get("recipeFlow").getAsString();
        // The e-recipe page URL is `ONLINE_VISIT_ERECIPE` followed by the recipe flow stored in
        // the registration's advice.
        assertEquals(ApiService.ONLINE_VISIT_ERECIPE + recipe, next().getStringExtra("url"));
        row(a, R.id.rv_message, 0);
        tap(rv.getChildAt(rv.getChildCount() - 1).findViewById(R.id.btn_confirm_recipe));
        // Confirming from the chat stores "Confirm" in the advice's `confirmStatusId`.
        assertEquals("Confirm", registration("13400000301").getAsJsonObject("_advice").get("confirmStatusId").getAsString());
        assertTrue(await(a, "去结算").contains("您已确认处方"));
    }

    @Test
    public void visitRecords() throws Exception {
        queue("13400000311", "吴九");
        InquiryRecordHistoryActivity h = start(InquiryRecordHistoryActivity.class, new Intent(app(), InquiryRecordHistoryActivity.class));
        assertTrue(texts(h), texts(h).contains("候诊中"));
        // The first row's `tv_exit`, confirmed in its dialog, withdraws the waiting visit and
        // marks it "BackSee".
        tap(row(h, R.id.lrv, 0).findViewById(R.id.tv_exit));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("BackSee", registration("13400000311").get("statusId").getAsString());
        // The same patient queues again, so `registration` now returns this second registration.
        queue();
        String reg = registration("13400000311").get("registerFlow").getAsString();
        // Advice is published before the visit is finished, so the finished record carries a
        // recipe to confirm.
        server.publishDoctorAdvice(reg, "原发性高血压", Collections.singletonMap("M1", 2));
        server.doctorFinish(reg);
        h = start(InquiryRecordHistoryActivity.class, new Intent(app(), InquiryRecordHistoryActivity.class));
        row(h, R.id.lrv, 0);
        String shown = texts(h);
        // The history shows both the finished visit and the withdrawn one.
        assertTrue(shown, shown.contains("已完成") && shown.contains("已退号") && shown.contains("王明"));
        tap(row(h, R.id.lrv, 0).findViewById(R.id.tv_confirm_recipe));
        assertEquals("Confirm", registration("13400000311").getAsJsonObject("_advice").get("confirmStatusId").getAsString());
        // `rl_inquiry_info` opens the visit's detail screen, which shows the diagnosis and a
        // prescription list.
        row(h, R.id.lrv, 0).findViewById(R.id.rl_inquiry_info).performClick();
        InquiryRecordDetailActivity d = next(InquiryRecordDetailActivity.class);
        shown = texts(d);
        assertTrue(shown, shown.contains("原发性高血压") && shown.contains("吴九"));
        tap(row(d, R.id.rv_prescription, 0).findViewById(R.id.tv_recipe_med));
        String recipe = registration("13400000311").getAsJsonObject("_advice").get("recipeFlow").getAsString();
        assertEquals(ApiService.ONLINE_VISIT_ERECIPE + recipe, next().getStringExtra("url"));
    }

    @Test
    public void textQuestion() {
        patient("13400000331", "郑十", "Man");
        QuestionInfoActivity a = (QuestionInfoActivity) consult("DOC2", R.id.tv_question, QuestionInfoActivity.class);
        // Pressing next with no symptoms gives the symptom toast.
        click(a, R.id.btn_next);
        assertEquals("请填写症状", toast());
        for (String symptom : new String[]{"头痛", "口渴多饮"}) {
            RecyclerView rv = a.findViewById(R.id.rv_disease);
            row(a, R.id.rv_disease, 0);
            // The add-symptom button sits in the list's last child, which moves down as symptoms
            // are added.
            tap(rv.getChildAt(rv.getChildCount() - 1).findViewById(R.id.tv_add_disease));
            inputDialog(symptom);
        }
        click(a, R.id.btn_next);
        row(a, R.id.rv_duration_list, 1).findViewById(R.id.tv_duration).performClick();
        click(a, R.id.btn_next);
        click(a, R.id.tv_add_past_medical);
        inputDialog("高血压");
        // Each next press advances one step: symptoms, duration, past history, allergies, then
        // description and drug use.
        click(a, R.id.btn_next);
        click(a, R.id.tv_add);
        inputDialog("青霉素");
        click(a, R.id.btn_next);
        type(a, R.id.et_description, "最近口渴，夜尿多");
        type(a, R.id.et_drug_use, "无");
        click(a, R.id.btn_next);
        PayActivity pay = next(PayActivity.class);
        JsonObject q = question("13400000331");
        assertEquals("DOC2", q.get("userFlow").getAsString());
        // The description becomes the question's title.
        assertEquals("最近口渴，夜尿多", q.get("questionTitle").getAsString());
        JsonObject pre = q.getAsJsonObject("_preInfo");
        assertTrue(pre.toString(), pre.toString().contains("口渴多饮") && pre.toString().contains("青霉素") && pre.toString().contains("高血压") && pre.toString().contains("1周内"));
        // The payment screen shows the text-consultation fee.
        assertTrue(texts(pay), texts(pay).contains("20"));
    }

    @Test
    public void onlineFollowUpVisit() throws Exception {
        // A record is created first so the record list on the follow-up screen has a row to pick.
        record(patient("13400000341", "钱一", "Man"), "高血压");
        OnlineVisitMrSelectActivity sel = (OnlineVisitMrSelectActivity) consult("DOC1", R.id.tv_visit, OnlineVisitMrSelectActivity.class);
        click(sel, R.id.btn_create_visit);
        // Creating the visit with no record selected gives a toast.
        assertEquals("请选择就诊资料", toast());
        row(sel, R.id.lrv_mr_list, 0).performClick();
        click(sel, R.id.btn_create_visit);
        OnlineVisitChatActivity chat = next(OnlineVisitChatActivity.class);
        JsonObject q = question("13400000341");
        // The follow-up visit is stored as a question of type "Visit".
        assertEquals("Visit", q.get("questionTypeId").getAsString());
        row(chat, R.id.rv_message, 0);
        assertTrue(texts(chat), texts(chat).contains("复诊疾病: 高血压"));
        click(chat, R.id.ll_chat_input);
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.et_input)).setText("血压稳定，想续药");
        tap(input.findViewById(R.id.iv_send));
        String flow = q.get("questionFlow").getAsString();
        subscribed();
        server.publishDoctorAnswer(flow, "好的，给您开药");
        String shown = await(chat, "好的，给您开药");
        assertTrue(shown, shown.contains("血压稳定，想续药"));
        server.publishDoctorVisitAdvice(flow, "原发性高血压", Collections.singletonMap("M1", 1));
        await(chat, "原发性高血压");
        RecyclerView rv = chat.findViewById(R.id.rv_message);
        row(chat, R.id.rv_message, 0);
        tap(rv.getChildAt(rv.getChildCount() - 1).findViewById(R.id.btn_confirm_recipe));
        // Visit questions store the confirmation under `confirmStatus`, whereas registrations use
        // `confirmStatusId`.
        assertEquals("Confirm", question("13400000341").getAsJsonObject("_advice").get("confirmStatus").getAsString());
    }

    @Test
    public void consultationHistory() {
        Patient p = patient("13400000351", "孙二", "Man");
        // Two text questions, one to each doctor, are created through the API without the screens.
        for (String[] ask : new String[][]{{"DOC1", "孩子发烧两天"}, {"DOC2", "血糖偏高怎么办"}}) {
            CreateQuestionParam param = new CreateQuestionParam();
            param.setPatientFlow(p.getPatientFlow());
            param.setPatientLinkFlow(selfLink(p));
            param.setDoctorFlow(ask[0]);
            param.setQuestionContent(ask[1]);
            Api.getInstance().createQuestion(param).blockingFirst();
        }
        QuestionHistoryListActivity list = start(QuestionHistoryListActivity.class,
                new Intent(app(), QuestionHistoryListActivity.class).putExtra("questionType", "Question"));
        row(list, R.id.lrv, 0);
        String shown = texts(list);
        assertTrue(shown, shown.contains("王明") && shown.contains("李芳") && shown.contains("血糖偏高怎么办"));
        // The first row opens the question created second, as the detail check shows.
        row(list, R.id.lrv, 0).performClick();
        QuestionDetailActivity detail = next(QuestionDetailActivity.class);
        assertTrue(texts(detail), texts(detail).contains("血糖偏高怎么办"));
        QuestionHistoryListActivity visits = start(QuestionHistoryListActivity.class,
                new Intent(app(), QuestionHistoryListActivity.class).putExtra("questionType", "Visit"));
        row(visits, R.id.lrv, 0);
        // The "Visit" history does not list these text questions.
        assertFalse(texts(visits), texts(visits).contains("王明"));
    }

    @Test
    public void doctorProfileAndFollow() {
        patient("13400000361", "张三", "Man");
        DoctorDetailActivity a = doctor("DOC2");
        String shown = texts(a);
        assertTrue(shown, shown.contains("李芳") && shown.contains("擅长：糖尿病") && shown.contains("图文咨询（¥20.00）"));
        assertEquals("＋关注", text(a, R.id.tv_follow));
        // Each tap toggles the follow: one row in `follows` after the first tap, none after the
        // second.
        click(a, R.id.tv_follow);
        assertEquals("已关注", text(a, R.id.tv_follow));
        assertEquals(1, mine("follows", "13400000361").size());
        click(a, R.id.tv_follow);
        assertEquals("＋关注", text(a, R.id.tv_follow));
        assertEquals(0, mine("follows", "13400000361").size());
        // The question entry still opens patient selection after unfollowing.
        click(a, R.id.tv_question);
        next(QuestionPatientSelectActivity.class);
    }

    @Test
    public void followedDoctors() {
        patient("13400000371", "李四", "Man");
        // Follows both doctors before opening the followed list.
        for (String doc : new String[]{"DOC1", "DOC2"}) click(doctor(doc), R.id.tv_follow);
        MyFollowActivity a = start(MyFollowActivity.class, new Intent(app(), MyFollowActivity.class));
        String shown = texts(a);
        assertTrue(shown, shown.contains("王明") && shown.contains("李芳"));
        // Cancelling the first row's follow and confirming it leaves one follow, and the first
        // doctor is gone from the list.
        tap(row(a, R.id.lurv, 0).findViewById(R.id.ll_cancel_follow));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("取消关注成功", toast());
        assertEquals(1, mine("follows", "13400000371").size());
        shown = texts(a);
        assertTrue(shown, shown.contains("李芳") && !shown.contains("王明"));
        // Tapping the remaining row opens that doctor's profile.
        row(a, R.id.lurv, 0).performClick();
        next(DoctorDetailActivity.class);
    }
}
