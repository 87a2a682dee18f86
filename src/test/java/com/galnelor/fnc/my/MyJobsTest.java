/*
 * Drives the personal-centre, discovery, message, diary and complaint screens, opening
 * `MainActivity` on one tab and clicking through to the screens behind it. Each test compares what
 * a screen shows with the rows the test server holds, read back through `mine(...)` and
 * `server.table(...)`. `views` walks the view tree for every view with a given id. `rows` lays a
 * list out at its full content height before collecting texts, so rows beyond the visible area are
 * included. Some tests first act logged out and expect the login screen, then log in and repeat.
 */
package com.galnelor.fnc.my;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelor.fnc.AppTest;
import com.galnelor.fnc.R;
import com.galnelor.fnc.StartTest;
import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.entity.request.CreateQuestionParam;
import com.galnelor.fnc.entity.response.GraphicDiary;
import com.galnelor.fnc.entity.response.GraphicDiaryDetail;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.ui.common.PhotoViewActivity;
import com.galnelor.fnc.ui.discovery.DiscoveryDetailActivity;
import com.galnelor.fnc.ui.discovery.DiscoverySearchActivity;
import com.galnelor.fnc.ui.graphicdiary.GraphicDiaryListActivity;
import com.galnelor.fnc.ui.graphicdiarydetail.GraphicDiaryDetailListActivity;
import com.galnelor.fnc.ui.home.MainActivity;
import com.galnelor.fnc.ui.message.SystemMsgActivity;
import com.galnelor.fnc.ui.my.ComplainActivity;
import com.galnelor.fnc.ui.my.CreditsActivity;
import com.galnelor.fnc.ui.my.MedicalCheckHistoryActivity;
import com.galnelor.fnc.ui.my.MyCollectActivity;
import com.galnelor.fnc.ui.my.PersonInfoActivity;
import com.galnelor.fnc.ui.my.SettingActivity;
import com.galnelor.fnc.ui.question.QuestionDetailActivity;
import com.galnelor.fnc.ui.search.SearchActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the personal centre: profile, summary, articles, credits, messages, reports, diary, complaints, photos. */
public class MyJobsTest extends AppTest {

    /** Opens the main screen on the given tab (0 home, 1 messages, 2 discovery, 3 my). */
    private MainActivity tab(int index) {
        // Started with no intent.
        MainActivity main = start(MainActivity.class, null);
        // The tab is chosen by tapping the tab widget's child at that index.
        tap(((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(index));
        return main;
    }

    /** Clicks a view and starts the screen the click opened. */
    private <T extends Activity> T open(Activity from, int id, Class<T> expected) {
        click(from, id);
        return next(expected);
    }

    /** Every view with this id under the root, in screen order (list rows). */
    private static List<View> views(View root, int id) {
        // Depth-first walk that adds the root before its children, so matches come back in child
        // order, top to bottom for list rows.
        List<View> out = new ArrayList<>();
        // The root itself counts when it carries the id.
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), id));
        // Returns an empty list when nothing matches, so callers that take `get(0)` throw.
        return out;
    }

    private static List<View> views(Activity activity, int id) {
        return views(screen(activity), id);
    }

    private static View screen(Activity activity) {
        // The decor view is used so the walk also covers views outside the content frame.
        return activity.getWindow().getDecorView();
    }

    /** The texts of every row of a list, laid out at its full height. */
    private static String rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // Exact current width with unspecified height lets the RecyclerView measure to the height
        // of all its content.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Laying out at that measured height keeps every row attached while texts are collected.
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + list.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        StartTest.collectTexts(list, texts);
        return String.join("\n", texts);
    }

    /** Picks the item at index in the (latest) list dialog a picker shows, and confirms it. */
    private static void choose(int index) {
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The index is passed both as position and as id.
        dialog.getListView().performItemClick(null, index, index);
        // The androidx `BUTTON_POSITIVE` is the same constant inherited from `DialogInterface`, so
        // it also applies to this framework dialog.
        clickDialog(dialog, AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void personalCentreSummary() {
        MainActivity out = tab(3);
        // Logged out, the summary shows the placeholder text, and `tv_un_login` leads to the
        // code-login screen.
        assertTrue(texts(out), texts(out).contains("--"));
        click(out, R.id.tv_un_login);
        assertEquals(VerifyCodeLoginActivity.class.getName(), next().getComponent().getClassName());

        login("13500000013");
        MainActivity main = tab(3);
        String shown = texts(main);
        assertTrue(shown, shown.contains("135****0013"));
        int credits = 0;
        // Sums `creditsPiont` over the patient's credit rows; the credits badge must show that
        // sum, and it must be above zero.
        for (JsonObject c : mine("credits", "13500000013")) credits += c.get("creditsPiont").getAsInt();
        assertTrue(credits > 0);
        assertEquals(String.valueOf(credits), text(main, R.id.tv_credits_num));
        // No articles have been collected yet.
        assertEquals("0", text(main, R.id.tv_collect_num));
    }

    @Test
    public void viewAndEditProfile() throws Exception {
        // Reading external storage is granted so the gallery pick can proceed.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        login("13500000012");
        MainActivity main = tab(3);
        PersonInfoActivity info = open(main, R.id.tv_menu_person, PersonInfoActivity.class);
        assertTrue(texts(info), texts(info).contains("135****0012"));
        click(info, R.id.iv_avatar);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery));
        pickPhoto(info, "avatar.png");
        type(info, R.id.et_person_name, "李小梅");
        click(info, R.id.rl_person_sex);
        AlertDialog sex = (AlertDialog) ShadowDialog.getLatestDialog();
        sex.findViewById(R.id.rbtn_woman).performClick();
        clickDialog(sex, AlertDialog.BUTTON_POSITIVE);
        // Typing the ID fills the birthday at once from the ID's birth-date digits, before any
        // save.
        type(info, R.id.et_person_id, "11010119900307002x");
        assertEquals("1990-03-07", text(info, R.id.tv_person_birthday));
        // The same number with a different final check character is rejected only when saving,
        // with the ID error string.
        type(info, R.id.et_person_id, "110101199003070021");
        click(info, R.id.btn_person_save);
        assertEquals(info.getString(R.string.id_card_num_not_correct), toast());
        type(info, R.id.et_person_id, "11010119900307002x");
        click(info, R.id.btn_person_save);
        assertEquals("保存成功", toast());
        assertTrue(info.isFinishing());
        JsonObject user = server.userByPhone("13500000012");
        assertEquals("李小梅", user.get("patientName").getAsString());
        assertEquals("Woman", user.get("patientSexId").getAsString());
        // A lower-case x is stored upper-case.
        assertEquals("11010119900307002X", user.get("patientIdCard").getAsString());
        assertEquals("1990-03-07", user.get("birthday").getAsString());
        // The avatar upload is stored with `bizType` "Avatar", and the patient's image URL ends
        // with the uploaded name.
        JsonObject avatar = mine("uploads", "13500000012").get(0);
        assertEquals("Avatar", avatar.get("bizType").getAsString());
        assertTrue(user.get("patientImgUrl").getAsString().endsWith(avatar.get("imgName").getAsString()));
        // The main screen, still open underneath, already shows the new name.
        assertEquals("李小梅", text(main, R.id.tv_patient_info));
    }

    @Test
    public void articleFeed() {
        MainActivity out = tab(2);
        // `rows` is used so that every article title in the table can be found, including rows
        // beyond the first screen.
        String shown = rows(out, R.id.lurv);
        for (JsonObject a : server.table("articles")) assertTrue(shown, shown.contains(a.get("articleTitle").getAsString()));
        // Following while logged out opens the login screen instead.
        tap(views(out, R.id.tv_focus).get(0));
        assertEquals(VerifyCodeLoginActivity.class.getName(), next().getComponent().getClassName());

        login("13500000038");
        MainActivity main = tab(2);
        tap(views(main, R.id.tv_focus).get(0));
        assertEquals("关注成功", toast());
        // The first follow button changes its text, and one follow row is stored.
        assertEquals("已关注", ((TextView) views(main, R.id.tv_focus).get(0)).getText().toString());
        assertEquals(1, mine("follows", "13500000038").size());
    }

    @Test
    public void readLikeCollectShareArticle() {
        login("13500000039");
        MainActivity main = tab(2);
        // The second card is opened; the check relies on the feed keeping the order of table row
        // 1.
        tap(views(main, R.id.rl_wrap).get(1));
        DiscoveryDetailActivity detail = next(DiscoveryDetailActivity.class);
        JsonObject article = server.table("articles").get(1);
        assertTrue(texts(detail), texts(detail).contains(article.get("articleTitle").getAsString()));
        click(detail, R.id.ll_like);
        assertEquals("点赞成功", toast());
        click(detail, R.id.ll_collect);
        assertEquals("收藏成功", toast());
        // After collecting, the count in brackets equals the article's `favoriteNum` in the table.
        assertEquals("收藏(" + article.get("favoriteNum").getAsInt() + ")", text(detail, R.id.tv_collect));
        click(detail, R.id.ll_share);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wechat));
        assertEquals("分享失败", toast());
        String flow = article.get("articleFlow").getAsString();
        assertEquals(flow, mine("praises", "13500000039").get(0).get("articleFlow").getAsString());
        assertEquals(flow, mine("favArticles", "13500000039").get(0).get("articleFlow").getAsString());
        assertEquals("Wechat", mine("shares", "13500000039").get(0).get("sharePathId").getAsString());
        // A second collect tap removes the favourite row.
        click(detail, R.id.ll_collect);
        assertEquals(0, mine("favArticles", "13500000039").size());
        // Following the author shows the followed style, as the feed does.
        click(detail, R.id.tv_title_focus);
        assertEquals("已关注", text(detail, R.id.tv_title_focus));
        // Checks that the followed style uses the `shape_gray_radius` background.
        assertEquals(R.drawable.shape_gray_radius, shadowOf(detail.findViewById(R.id.tv_title_focus).getBackground()).getCreatedFromResId());
    }

    @Test
    public void collectedArticles() {
        login("13500000041");
        MainActivity main = tab(2);
        // Collects articles 0 and 2 but not 1.
        for (int i : new int[]{0, 2}) {
            tap(views(main, R.id.rl_wrap).get(i));
            click(next(DiscoveryDetailActivity.class), R.id.ll_collect);
        }
        MainActivity my = tab(3);
        // The collect count on the my tab reflects the two favourites.
        assertEquals("2", text(my, R.id.tv_collect_num));
        MyCollectActivity collect = open(my, R.id.ll_my_collect, MyCollectActivity.class);
        String shown = texts(collect);
        List<JsonObject> articles = server.table("articles");
        assertTrue(shown, shown.contains(articles.get(0).get("articleTitle").getAsString()));
        assertTrue(shown, shown.contains(articles.get(2).get("articleTitle").getAsString()));
        assertTrue(shown, !shown.contains(articles.get(1).get("articleTitle").getAsString()));
        // The search box filters the collected list, leaving article 2 and hiding article 0.
        type(collect, R.id.et_search, "退烧");
        click(collect, R.id.ibtn_search);
        shown = texts(collect);
        assertTrue(shown, shown.contains(articles.get(2).get("articleTitle").getAsString()));
        assertTrue(shown, !shown.contains(articles.get(0).get("articleTitle").getAsString()));
    }

    @Test
    public void searchArticles() {
        login("13500000040");
        SearchActivity search = open(tab(2), R.id.ibtn_left, SearchActivity.class);
        // Each hot tag must be shown before any search.
        for (String tag : new String[]{"高血压", "糖尿病", "感冒", "用药", "饮食"}) assertTrue(texts(search), texts(search).contains(tag));
        // Searching with an empty box gives a toast.
        click(search, R.id.tv_btn_search);
        assertEquals("输入不能为空", toast());
        type(search, R.id.et_search, "感冒");
        DiscoverySearchActivity found = open(search, R.id.tv_btn_search, DiscoverySearchActivity.class);
        String shown = rows(found, R.id.lurv);
        assertTrue(shown, shown.contains("感冒发热什么时候该吃退烧药") && shown.contains("药师提醒：布洛芬的正确用法"));
        assertTrue(shown, !shown.contains("糖尿病饮食的五个误区"));

        // Reopening the search screen lists the earlier term as history; tapping it passes the
        // term in the `search` extra.
        SearchActivity again = open(tab(2), R.id.ibtn_left, SearchActivity.class);
        clickText(again.findViewById(R.id.rv_history), "感冒");
        assertEquals("感冒", next().getStringExtra("search"));
        // A hot tag starts the same search, and the results show only matching titles.
        clickText(again.findViewById(R.id.rv_hot_tag), "糖尿病");
        shown = rows(next(DiscoverySearchActivity.class), R.id.lurv);
        assertTrue(shown, shown.contains("糖尿病饮食的五个误区") && !shown.contains("感冒发热什么时候该吃退烧药"));
    }

    @Test
    public void credits() {
        login("13500000042");
        MainActivity main = tab(2);
        tap(views(main, R.id.rl_wrap).get(0));
        DiscoveryDetailActivity detail = next(DiscoveryDetailActivity.class);
        click(detail, R.id.ll_share);
        // Shares through `tv_share_wechat_f`, after which the patient has exactly two credit rows.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wechat_f));
        int total = 0;
        for (JsonObject c : mine("credits", "13500000042")) total += c.get("creditsPiont").getAsInt();
        assertEquals(2, mine("credits", "13500000042").size());

        CreditsActivity credits = open(tab(3), R.id.ll_credits, CreditsActivity.class);
        // The credits screen total equals the sum of the stored rows, and each row's title and
        // points are listed.
        assertEquals(String.valueOf(total), text(credits, R.id.tv_credits));
        String shown = rows(credits, R.id.lurv);
        for (JsonObject c : mine("credits", "13500000042"))
            assertTrue(shown, shown.contains(c.get("creditsTitle").getAsString()) && shown.contains(c.get("creditsPiont").getAsString()));
        click(credits, R.id.tv_right);
        // `tv_right` opens a web page whose URL ends in `creditsRules.htm`.
        assertTrue(next().getStringExtra("url").endsWith("creditsRules.htm"));
    }

    @Test
    public void messagesTodoAndUnreadBadge() {
        String flow = patient("13500000043", "赵敏", "Woman").getPatientFlow();
        // Two notices, a doctor message and a submitted question give the message tab four kinds
        // of content to show.
        server.publishNotice(flow, "活动通知", "本周五起药品满100减10");
        server.publishNotice(flow, "系统维护", "今晚22点系统维护");
        server.publishDoctorMessage(flow, "DOC2", "记得按时服药");
        CreateQuestionParam question = new CreateQuestionParam();
        question.setPatientFlow(flow);
        // The question is tied to the patient's first link returned by `patientLinkList`.
        question.setPatientLinkFlow(Api.getInstance().patientLinkList(flow).blockingFirst().getData().getPatientLinkList().get(0).getPatientLinkFlow());
        question.setDoctorFlow("DOC2");
        question.setQuestionContent("血压偏高要换药吗");
        Api.getInstance().createQuestion(question).blockingFirst();
        MainActivity main = tab(1);
        View messageTab = ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(1);
        // The unread badge shows one more than the patient's rows in `messages`.
        assertEquals(String.valueOf(mine("messages", "13500000043").size() + 1), text(messageTab, R.id.tv_num));
        String shown = texts(main);
        assertTrue(shown, shown.contains("就诊人: 赵敏") && shown.contains("记得按时服药") && shown.contains("向李芳医生的咨询已提交"));

        // The question item opens the question detail.
        clickText(main.findViewById(R.id.vp_message), "就诊人: 赵敏");
        assertEquals(QuestionDetailActivity.class.getName(), next().getComponent().getClassName());
        clickText(main.findViewById(R.id.vp_message), "系统消息");
        SystemMsgActivity notices = next(SystemMsgActivity.class);
        shown = rows(notices, R.id.lurv);
        assertTrue(shown, shown.contains("本周五起药品满100减10") && shown.contains("系统维护"));
        // After the system list opens, every message row of the patient is marked `_read`.
        for (JsonObject m : mine("messages", "13500000043")) assertTrue(m.has("_read"));
        MainActivity after = tab(1);
        // Lets the reopened tab load its counts before the badge is read.
        idle();
        // After reading, the badge shows one.
        assertEquals("1", text(((FragmentTabHost) after.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(1), R.id.tv_num));
    }

    @Test
    public void checkReports() {
        String flow = login("13500000044").getPatientFlow();
        // The first report is kept so its `adviceRecipeFlow` can be matched in the opened URL.
        JsonObject blood = server.addCheckReport(flow, "王小二", "血常规", "静脉血");
        server.addCheckReport(flow, "王小二", "胸部CT", "胸部");
        MedicalCheckHistoryActivity checks = open(tab(3), R.id.tv_check_history, MedicalCheckHistoryActivity.class);
        String shown = rows(checks, R.id.lrv);
        assertTrue(shown, shown.contains("血常规") && shown.contains("样本：静脉血") && shown.contains("胸部CT") && shown.contains("王小二"));
        clickText(checks.findViewById(R.id.lrv), "血常规");
        String url = next().getStringExtra("url");
        // Tapping a report opens `checkReport.htm` with that report's `adviceRecipeFlow` as the
        // query value.
        assertTrue(url, url.endsWith("checkReport.htm?adviceRecipeFlow=" + blood.get("adviceRecipeFlow").getAsString()));
    }

    @Test
    public void pictureDiary() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        patient("13500000045", "赵敏", "Woman");
        GraphicDiaryListActivity diaries = open(tab(3), R.id.tv_graphic_dariy, GraphicDiaryListActivity.class);
        GraphicDiaryDetailListActivity add = open(diaries, R.id.iv_add_graphic_diary, GraphicDiaryDetailListActivity.class);
        // Saving before a date is chosen gives a toast.
        click(add, R.id.ibtn_right);
        assertEquals("请选择日期", toast());
        click(add, R.id.rl_date_select);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ((DialogFragment) add.getFragmentManager().findFragmentByTag("date_dialog")).getDialog();
        // Months are zero-based, so month 10 is stored as month "11" in `dailyMrDate`.
        picker.updateDate(2025, 10, 3);
        clickDialog(picker, AlertDialog.BUTTON_POSITIVE);
        type(add, R.id.et_graphic_diary_title, "术后第一周");
        for (String photo : new String[]{"d1.png", "d2.png"}) {
            // Each photo goes through the add button, the source dialog's gallery entry and
            // `pickPhoto`.
            click(add, R.id.btn_add_graphic_diary);
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery));
            pickPhoto(add, photo);
        }
        click(add, R.id.ibtn_right);
        List<JsonObject> saved = mine("diaries", "13500000045");
        assertEquals(1, saved.size());
        assertEquals("术后第一周", saved.get(0).get("dailyMrTitle").getAsString());
        assertEquals("2025-11-03", saved.get(0).get("dailyMrDate").getAsString());
        // One diary is saved, holding both photos.
        assertEquals(2, saved.get(0).getAsJsonArray("dailMrDetailList").size());
        assertTrue(texts(diaries), texts(diaries).contains("术后第一周"));

        click(diaries, R.id.tv_delete);
        // Confirming the delete dialog removes the diary row.
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals("已删除", toast());
        assertEquals(0, mine("diaries", "13500000045").size());
    }

    @Test
    public void fullScreenPhotos() {
        String flow = patient("13500000051", "赵敏", "Woman").getPatientFlow();
        String link = Api.getInstance().patientLinkList(flow).blockingFirst().getData().getPatientLinkList().get(0).getPatientLinkFlow();
        // Two diaries: the first with two photos, the second with one.
        String[][] diaries = {{"2025-10-01", "复查", "a.jpg", "b.jpg"}, {"2025-09-01", "初诊", "c.jpg"}};
        for (String[] d : diaries) {
            GraphicDiary diary = new GraphicDiary();
            diary.setPatientFlow(flow);
            diary.setPatientLinkFlow(link);
            diary.setDailyMrDate(d[0]);
            diary.setDailyMrTitle(d[1]);
            List<GraphicDiaryDetail> photos = new ArrayList<>();
            for (int i = 2; i < d.length; i++) photos.add(new GraphicDiaryDetail("", d[i], d[i], "", "Other"));
            diary.setSaveList(photos);
            Api.getInstance().saveDailyMr(diary).blockingFirst();
        }
        GraphicDiaryListActivity list = open(tab(3), R.id.tv_graphic_dariy, GraphicDiaryListActivity.class);
        // Taps the second photo of the first diary's grid, so the viewer starts at 2/2.
        tap(((ViewGroup) views(list, R.id.layout_nine_grid).get(0)).getChildAt(1));
        PhotoViewActivity photos = next(PhotoViewActivity.class);
        assertEquals("2/2", text(photos, R.id.tv_indicator));
        click(photos, R.id.ibtn_pre_img);
        assertEquals("1/2", text(photos, R.id.tv_indicator));
        // From 1/2 the first next returns to 2/2. The second next goes past the diary's end into
        // the second diary's only photo, giving 1/1 and that diary's title.
        click(photos, R.id.ibtn_next_img);
        click(photos, R.id.ibtn_next_img);
        assertEquals("1/1", text(photos, R.id.tv_indicator));
        assertTrue(texts(photos), texts(photos).contains("初诊"));
        // The return button finishes the viewer.
        click(photos, R.id.ibtn_return);
        assertTrue(photos.isFinishing());
    }

    @Test
    public void complaint() {
        login("13500000046");
        SettingActivity settings = open(tab(3), R.id.ibtn_setting, SettingActivity.class);
        ComplainActivity form = open(settings, R.id.tv_complain, ComplainActivity.class);
        type(form, R.id.et_respondent_name, "某药房店员");
        click(form, R.id.tv_select_date);
        // Confirming the date fragment, tagged "date", opens the time fragment, tagged "time". The
        // screen shows both combined.
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ((DialogFragment) form.getFragmentManager().findFragmentByTag("date")).getDialog();
        // Month 0 is January, because DatePickerDialog months are zero-based.
        date.updateDate(2026, 0, 15);
        clickDialog(date, AlertDialog.BUTTON_POSITIVE);
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) ((DialogFragment) form.getFragmentManager().findFragmentByTag("time")).getDialog();
        time.updateTime(9, 30);
        clickDialog(time, AlertDialog.BUTTON_POSITIVE);
        assertEquals("2026-01-15 09:30", text(form, R.id.tv_select_date));
        click(form, R.id.rb_demand_type_complain);
        click(form, R.id.tv_select_complain_type);
        // List item 1 of the complaint-type dialog is stored as type code "Medicine".
        choose(1);
        type(form, R.id.et_complain_title, "药品包装破损");
        type(form, R.id.et_complain_content, "收到的药品外包装破损，药片受潮。");
        click(form, R.id.tv_select_id_type);
        choose(0);
        type(form, R.id.et_id_num, "11010119900307002X");
        type(form, R.id.et_complainant_name, "李小梅");
        // A ten-digit phone number is rejected with a toast, and no complaint row is written.
        type(form, R.id.et_phone, "1350000046");
        click(form, R.id.tv_select_city);
        // The city selector shows three list dialogs in turn, and each takes its first item.
        choose(0);
        choose(0);
        choose(0);
        type(form, R.id.et_address, "解放路1号");
        click(form, R.id.btn_submit);
        assertEquals("请输入正确的手机号", toast());
        assertEquals(0, mine("complaints", "13500000046").size());
        type(form, R.id.et_phone, "13500000046");
        click(form, R.id.btn_submit);
        // The complaint is accepted once the phone number has eleven digits.
        assertTrue(form.isFinishing());
        JsonObject saved = mine("complaints", "13500000046").get(0);
        assertEquals("药品包装破损", saved.get("complaintTitle").getAsString());
        assertEquals("Medicine", saved.get("complaintTypeCode").getAsString());
        // The stored `occurDate` keeps only the year, month, day and hour digits, without
        // separators and without the minutes the screen shows.
        assertEquals("2026011509", saved.get("occurDate").getAsString());
        assertEquals("解放路1号", saved.get("complaintDetailAddress").getAsString());
    }
}
