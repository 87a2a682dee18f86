// Stand-in for the online clinic's backend (a server this project cannot have): part of a small working replacement
// that answers the older app's service/api/ApiService, under /older/, from the same in-memory store as the main API.
package com.galnelor.fnc.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.galnelor.fnc.stub.server.Server.*;

/**
 * The older API at /older/: accounts, doctors, consults by department, treatment info, messages, the cart, medicines
 * and recipes. Each answer is the declared entity's fields with resultId (200 success, 401 signed out, other codes
 * refused) and resultType (the message) beside them. Where an older path does the work of a main one, the main handler
 * runs on the request (older parameter names mapped to the main ones) and its answer is reshaped, so one user's data
 * and rules are the same in both. A recipe (the older name of an order) is an order of the main API: recipeFlow is its
 * orderFlow; older states: statusId Inited, Finished, Canceled; payStatusId UnPay, Payed (payments stay unpaid here);
 * delyStatusId UnSend, Sended, Signed; delyTypeName 配送 or 自提 (the names the older order screens compare).
 */
class OlderApi {
    /** The order's delivery, payment and price fields, set again when a recipe's delivery or payment changes. */
    private static final String[] CHOICE = {"delyTypeId", "delyTypeName", "payTypeId", "payTypeName", "harvestFlow", "harvestName", "harvestPhone",
            "harvestAddress", "delyDrugFlow", "delyDrugName", "delyDrugAddress", "delyDrugPhone", "orderPrice", "delyPrice", "privilegePrice",
            "actualPrice", "creditsUseFlag", "creditsMoney", "consumeCreditsPoint", "earnCreditsPoint", "privilegeInfos"};
    private final Server s;
    private final Map<String, H> main;
    private final Map<String, H> routes = new HashMap<>();
    private final AccountApi account;
    private final ShopApi shop;

    OlderApi(Server s, Map<String, H> main) {
        this.s = s;
        this.main = main;
        this.account = new AccountApi(s);
        this.shop = new ShopApi(s);
        routes(routes);
        shopRoutes(routes);
    }

    void serve(HttpExchange ex) {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").substring("/older/".length()).trim();
            byte[] in = readAll(ex.getRequestBody());
            if (path.endsWith(".htm")) {
                String html = Pages.page(s, path, query(ex.getRequestURI().getRawQuery()));
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", (html == null ? "not found" : html.replace("{base}/", s.getBaseUrl())).getBytes(StandardCharsets.UTF_8));
                return;
            }
            H h = routes.get(path);
            if (h == null) {
                send(ex, 404, "text/plain", ("no such path older/" + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject out;
            try {
                Req r = new Req(s, path, ex, in);
                Object data;
                synchronized (s) {
                    data = h.handle(r);
                }
                out = data == null ? new JsonObject() : G.toJsonTree(data).getAsJsonObject().deepCopy();
                out.addProperty("resultId", 200);
                out.addProperty("resultType", "success");
            } catch (Fail f) {
                out = o("resultId", f.code, "resultType", f.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", G.toJson(pub(out)).replace("{base}/", s.getBaseUrl()).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try { send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)); } catch (Exception ignored) { }
        }
    }

    /** The main API's handler of that name run on this request; its answer as an object. */
    JsonObject call(String name, Req r) throws Exception {
        Object d = main.get(name).handle(r);
        return d == null ? new JsonObject() : G.toJsonTree(d).getAsJsonObject();
    }

    /** Sets a parameter for a main handler (query values come before body values). */
    static void put(Req r, String k, String v) {
        if (v == null) r.q.remove(k);
        else r.q.put(k, v);
    }

    static boolean empty(String v) { return v == null || v.trim().isEmpty(); }

    void routes(Map<String, H> m) {
        // ---- codes, passwords, token (the older screens send passwords as typed) ----
        m.put("verifyCode", r -> o("verifyInfo", call("verifyCode", r)));
        m.put("checkVerifyCode", r -> {
            JsonObject sms = freshCode(r.need("phoneNo"), r.s("verifyCode"));
            if (sms == null) throw new Fail(400, "验证码错误或已过期");
            return o("verifyInfo", o("effectiveTime", (int) ((AccountApi.CODE_LIFE_MS - (System.currentTimeMillis() - (long) num(sms, "time"))) / 1000)));
        });
        m.put("modPassword", r -> {
            JsonObject u = r.user();
            account.checkCode(str(u, "patientPhone"), r.s("verifyCode"));
            account.setPassword(u, r.need("newPassword"));
            return null;
        });
        m.put("forgetPassword", r -> {
            String phone = r.need("patientPhone");
            account.checkCode(phone, r.s("verifyCode"));
            JsonObject u = s.userByPhone(phone);
            if (u == null) throw new Fail(400, "该手机号未注册");
            account.setPassword(u, r.need("newPassword"));
            return null;
        });
        m.put("initializePasswd", r -> {
            JsonObject u = r.user();
            if (u.has("_pw")) throw new Fail(400, "密码已设置");
            account.setPassword(u, r.need("newPassword"));
            return null;
        });
        m.put("changeToken", r -> call("changeToken", r));
        // ---- profile, linked patients, records, uploads ----
        m.put("personalCenter", r -> o("personalCenter", call("personalCenter", r)));
        m.put("getPersonInfo", r -> o("patientInfo", patientInfo(r.user())));
        m.put("personInfo", r -> {
            call("savePersonalInfo", r);
            return o("patientInfo", patientInfo(r.user()));
        });
        m.put("patientLinkList", r -> call("patientLinkList", r));
        m.put("savePatientLink", r -> call("savePatientLink", r));
        m.put("delPatientLink", r -> {
            call("delPatientLink", r);
            return null;
        });
        m.put("mrList", r -> call("mrList", r));
        m.put("uploadOfflineMR", r -> call("uploadOfflineMR", r));
        m.put("optionalHosAndDoc", r -> call("optionalHosAndDoc", r));
        m.put("uploadImg", r -> call("uploadImg", r));
        m.put("uploadQuestionImg", r -> call("uploadImg", r));
        m.put("uploadPatImg", r -> {
            // The avatar is the profile's at once: the older profile screen sends no imgName afterwards.
            JsonObject d = call("uploadImg", r);
            r.user().addProperty("patientImgUrl", s.getBaseUrl() + "img/" + str(d, "imgName"));
            d.addProperty("patientImgUrl", str(r.user(), "patientImgUrl"));
            return d;
        });
        // ---- departments and doctors ----
        m.put("deptList", r -> {
            int size = r.i("pageSize", 10);
            return o("deptList", depts(page(s.table("departments"), r.i("pageIndex", 1), size)), "pageCount", pages(s.list("departments").size(), size));
        });
        m.put("questionDeptList", r -> {
            r.user();
            return o("deptList", depts(s.table("departments")));
        });
        m.put("doctorList", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject dept : page(s.table("departments"), r.i("pageIndex", 1), r.i("pageSize", 10)))
                a.add(o("deptFlow", str(dept, "deptFlow"), "deptName", str(dept, "deptName"), "deptInfo", str(dept, "deptInfo"),
                        "doctorList", doctors(r, s.where("doctors", d -> str(dept, "deptFlow").equals(str(d, "_deptFlow"))))));
            return o("deptList", a);
        });
        m.put("deptInfo", r -> {
            JsonObject dept = s.get("departments", "deptFlow", r.need("deptFlow"), "科室");
            List<JsonObject> docs = s.where("doctors", d -> str(dept, "deptFlow").equals(str(d, "_deptFlow")));
            Set<String> tags = new LinkedHashSet<>();
            double score = 0, favor = 0;
            for (JsonObject d : docs) {
                score += num(d, "userScore");
                favor += num(d, "favorNum");
                if (d.has("userTags")) for (JsonElement t : d.getAsJsonArray("userTags")) tags.add(t.getAsString());
            }
            // The older ten-point score and the average follows of the department's doctors; its tags are theirs.
            JsonObject x = depts(Collections.singletonList(dept)).get(0).getAsJsonObject();
            if (!docs.isEmpty()) {
                x.addProperty("deptScore", Math.round(score * 2 / docs.size()));
                x.addProperty("favoriteNum", Math.round(favor / docs.size()));
            }
            x.addProperty("deptTags", String.join(",", tags));
            x.addProperty("regVideoNum", (int) num(x, "registerNum"));
            int size = r.i("pageSize", 10);
            x.add("doctorList", doctors(r, page(docs, r.i("pageIndex", 1), size)));
            return o("dept", x, "pageCount", pages(docs.size(), size));
        });
        m.put("quickRegister", r -> {
            // A doctor of the department on a schedule with places, to register with; none such: no schFlow. Nothing is stored.
            r.user();
            String dept = r.need("deptFlow");
            for (JsonElement d : doctors(r, s.where("doctors", d -> dept.equals(str(d, "_deptFlow")))))
                if (str(d.getAsJsonObject(), "schFlow") != null) return o("doctorInfo", d);
            return o("doctorInfo", new JsonObject());
        });
        m.put("dddSearch", r -> {
            String k = r.s("searchContent");
            List<JsonObject> hits = s.where("doctors", d -> empty(k) || (str(d, "userName") + str(d, "deptName") + str(d, "hosName") + str(d, "userGood") + d.get("userTags")).contains(k.trim()));
            return o("doctorList", doctors(r, page(hits, r.i("pageIndex", 1), r.i("pageSize", 10))));
        });
        m.put("doctorInfo", r -> {
            put(r, "userFlow", r.need("doctorFlow"));
            JsonObject d = call("userInfo", r).getAsJsonObject("userInfo");
            d.addProperty("schFlow", str(openSchedule(r.s("doctorFlow")), "schFlow"));
            return o("doctorInfo", d);
        });
        m.put("scheduleList", r -> scheduleList(r.need("doctorFlow"), r.s("startDate"), r.s("endDate")));
        m.put("favoriteDoctor", r -> {
            JsonObject u = r.user();
            JsonObject d = s.get("doctors", "userFlow", r.need("doctorFlow"), "医生");
            List<JsonObject> old = s.where("follows", x -> str(u, "patientFlow").equals(str(x, "patientFlow")) && str(d, "userFlow").equals(str(x, "userFlow")));
            boolean on = !"N".equals(r.s("flag"));
            if (on == old.isEmpty()) {
                if (on) s.list("follows").add(o("patientFlow", str(u, "patientFlow"), "userFlow", str(d, "userFlow"), "time", now()));
                else s.list("follows").removeAll(old);
                d.addProperty("favorNum", Math.max(0, (int) num(d, "favorNum") + (on ? 1 : -1)));
            }
            return null;
        });
        // ---- consults by department or doctor (the questions of the main API) ----
        m.put("addQuestion", r -> {
            JsonObject u = r.user();
            JsonObject q;
            if (!empty(r.s("questionFlow"))) {
                call("submitQuestionCon", r);
                q = s.find("questions", "questionFlow", r.s("questionFlow"));
            } else {
                String doc = r.s("doctorFlow");
                if (empty(doc)) {
                    String dept = r.need("deptFlow");
                    for (JsonObject d : s.where("doctors", d -> dept.equals(str(d, "_deptFlow")) && "Y".equals(str(d, "questionFlag"))))
                        if (doc == null) doc = str(d, "userFlow");
                    if (doc == null) throw new Fail(400, "该科室暂无可咨询的医生");
                }
                put(r, "doctorFlow", doc);
                put(r, "patientLinkFlow", selfLink(r, u));
                put(r, "questionContent", r.need("detailContent"));
                q = s.find("questions", "questionFlow", str(call("createQuestion", r).getAsJsonObject("questionInfo"), "questionFlow"));
                if (!empty(r.s("deptFlow"))) q.addProperty("_deptFlow", r.s("deptFlow"));
            }
            return o("questionFlow", str(q, "questionFlow"), "price", num(q, "price"), "payStatusId", paid(q) ? "Payed" : "UnPay");
        });
        m.put("questionList", r -> {
            List<JsonObject> all = s.mine("questions", r.user());
            String answer = r.s("answerFlag"), status = r.s("statusId");
            all.removeIf(q -> !empty(answer) && !answer.equals(answered(q) ? "Y" : "N") || !empty(status) && !status.equals(str(q, "questionStatusId")));
            Collections.reverse(all);
            int size = r.i("pageSize", 10);
            JsonArray a = new JsonArray();
            for (JsonObject q : page(all, r.i("pageIndex", 1), size)) a.add(consult(q));
            return o("questionList", a, "pageCount", pages(all.size(), size));
        });
        m.put("questionDetail", r -> {
            JsonObject q = ownQuestion(r);
            JsonObject x = consult(q);
            x.addProperty("doctorName", str(q, "userName"));
            x.addProperty("price", num(q, "price"));
            List<JsonObject> ds = details(q);
            int size = r.i("pageSize", 10);
            JsonArray a = new JsonArray();
            for (JsonObject d : page(ds, r.i("pageIndex", 1), size))
                a.add(o("questionFlow", str(q, "questionFlow"), "questionDetailFlow", str(d, "questionDetailFlow"), "senderTypeId", str(d, "senderTypeId"),
                        "questionContent", str(d, "detailContent"), "detailDatetime", str(d, "detailDatetime"), "photoUrlList", d.get("photoUrlList"),
                        "doctorHeadImg", str(q, "userHeadImg"), "patientHeadImg", str(q, "patientHeadImg"), "userName", str(q, "userName"), "patientName", str(q, "patientLinkName")));
            x.add("detailList", a);
            x.addProperty("pageCount", pages(ds.size(), size));
            return x;
        });
        m.put("answerList", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject q : s.mine("questions", r.user()))
                for (JsonObject d : details(q))
                    if ("Doc".equals(str(d, "senderTypeId"))) {
                        JsonObject x = consult(q);
                        x.addProperty("questionDetailFlow", str(d, "questionDetailFlow"));
                        x.addProperty("senderTypeId", "Doc");
                        x.addProperty("docDetailFlow", str(d, "questionDetailFlow"));
                        x.addProperty("docDetailContent", str(d, "detailContent"));
                        x.addProperty("docDetailDatetime", str(d, "detailDatetime"));
                        x.addProperty("detailDatetime", str(d, "detailDatetime"));
                        x.add("photoUrlList", d.get("photoUrlList"));
                        all.add(x);
                    }
            all.sort((a, b) -> String.valueOf(str(b, "detailDatetime")).compareTo(String.valueOf(str(a, "detailDatetime"))));
            int size = r.i("pageSize", 10);
            return o("detailList", arr(page(all, r.i("pageIndex", 1), size)), "pageCount", pages(all.size(), size));
        });
        m.put("questionPayInfo", r -> {
            JsonObject q = ownQuestion(r);
            if (paid(q)) throw new Fail(400, "已支付，无需重复支付");
            return o("charge", charge(r, "Question", str(q, "questionFlow"), num(q, "price")));
        });
        m.put("questionPayFinish", r -> o("questionFlow", o("payStatusId", paid(ownQuestion(r)) ? "Payed" : "UnPay")));
        // ---- treatment (registrations of the main API) ----
        m.put("saveDiagnoseInfo", r -> {
            call("saveDiagnoseInfo", r);
            return null;
        });
        m.put("registerCc", r -> {
            JsonObject u = r.user();
            JsonObject cc = new JsonObject();
            for (String k : new String[]{"sympSiteId", "sympDescId", "sympInteId", "sympContent", "geneticId", "geneticContent", "allergyId", "allergyContent"})
                if (r.s(k) != null) cc.addProperty(k, r.s(k));
            JsonObject hr = u.has("_hr") ? u.getAsJsonObject("_hr") : new JsonObject();
            for (String k : new String[]{"geneticId", "geneticContent", "allergyId", "allergyContent"}) if (cc.has(k)) hr.add(k, cc.get(k));
            u.add("_hr", hr);
            JsonObject target = null;
            for (JsonObject reg : s.mine("registers", u))
                if (String.valueOf(r.s("schFlow")).equals(str(reg, "schFlow")) && !"Finish".equals(str(reg, "statusId")) && !"BackSee".equals(str(reg, "statusId"))) target = reg;
            if (target == null && !u.has("_draft")) u.add("_draft", new JsonObject());
            (target == null ? u : target).getAsJsonObject("_draft").add("cc", cc);
            return null;
        });
        m.put("hrInfoView", r -> {
            JsonObject u = r.user();
            JsonObject hr = u.has("_hr") ? u.getAsJsonObject("_hr").deepCopy() : new JsonObject();
            for (JsonObject reg : s.mine("registers", u)) hr.addProperty("diagnose", str(reg.getAsJsonObject("_draft"), "diagnose"));
            return o("hrInfo", hr);
        });
        m.put("trInfo", r -> {
            JsonObject u = r.user();
            JsonObject reg = s.get("registers", "registerFlow", r.need("registerFlow"), "挂号");
            if (!str(u, "patientFlow").equals(str(reg, "patientFlow"))) throw new Fail(400, "挂号不存在");
            JsonObject adv = reg.has("_advice") ? reg.getAsJsonObject("_advice") : new JsonObject();
            JsonObject draft = reg.has("_draft") ? reg.getAsJsonObject("_draft") : new JsonObject();
            JsonObject mr = adv.has("mr") ? adv.getAsJsonObject("mr") : o("zs", str(draft, "diagnose"));
            double total = 0;
            JsonArray advices = adv.has("advices") ? adv.getAsJsonArray("advices") : new JsonArray();
            for (JsonElement e : advices) total += num(e.getAsJsonObject(), "medPackPrice") * num(e.getAsJsonObject(), "totalAmount");
            JsonObject cc = draft.has("cc") ? draft.getAsJsonObject("cc").deepCopy() : new JsonObject();
            for (String k : new String[]{"sympSite", "sympDesc", "sympInte", "genetic", "allergy"}) cc.addProperty(k + "Name", dictName(str(cc, k + "Id")));
            return o("registerFlow", str(reg, "registerFlow"), "registerTypeId", str(reg, "registerTypeId"), "registerTypeName", str(reg, "registerTypeName"),
                    "registerDate", str(reg, "registerDateTime"), "recipeFlow", str(adv, "recipeFlow"), "containDTP", str(adv, "containDTP"),
                    "confirmStatus", adv.has("confirmStatusId") ? "Confirm".equals(str(adv, "confirmStatusId")) ? "Confirmed" : "UnConfirm" : null,
                    "advices", advices, "cc", cc, "mr", o("zs", str(mr, "zs"), "zd", str(mr, "zd"), "yz", str(mr, "yz")), "totalAmount", money(total));
        });
        m.put("finishTreatment", r -> {
            call("finishTreatment", r);
            return null;
        });
        // ---- messages ----
        m.put("popInfo", r -> {
            JsonObject p = s.seed.getAsJsonObject("adsPop");
            return o("popInfo", o("popImgUrl", str(p, "popImgUrl"), "type", str(p, "actionType"), "actionUrl", str(p, "actionValue")));
        });
        m.put("msgCenter", r -> call("msgCenter", r));
        m.put("sysMsgList", r -> {
            // Pages run from the newest notice, each page oldest first; a notice's page is its msgUrl.
            JsonObject d = call("sysMsgList", r);
            JsonArray in = d.getAsJsonArray("sysMsgList"), out = new JsonArray();
            for (int i = in.size() - 1; i >= 0; i--) {
                JsonObject x = in.get(i).getAsJsonObject();
                if ("Url".equals(str(x, "msgActionType"))) x.addProperty("msgUrl", str(x, "msgActionValue"));
                out.add(x);
            }
            d.add("sysMsgList", out);
            return d;
        });
        m.put("chatConfirm", r -> {
            call("chatConfirm", r);
            return null;
        });
        m.put("isContainUnReadMsg", r -> {
            // The older shell asks whatever the login state: with no user, nothing is unread.
            if (empty(r.s("patientFlow"))) return o("containUnreadMsg", "N", "containChatMsg", "N", "containQuestionMsg", "N", "containSysMsg", "N");
            JsonObject u = r.user();
            String chat = call("isContainUnReadMsg", r).get("containUnreadMsg").getAsString();
            boolean question = false, sys = false;
            for (JsonObject x : s.mine("messages", u))
                if (!x.has("_read")) {
                    question |= "question".equals(str(x, "_biz"));
                    sys |= !"question".equals(str(x, "_biz"));
                }
            return o("containUnreadMsg", chat, "containChatMsg", chat, "containQuestionMsg", question ? "Y" : "N", "containSysMsg", sys ? "Y" : "N");
        });
    }

    // ---- helpers ----

    /** The latest code sent to the phone when it is this one, unused and fresh (checked, not used up). */
    private JsonObject freshCode(String phone, String code) {
        for (int i = s.smsOutbox.size() - 1; i >= 0; i--) {
            JsonObject sms = s.smsOutbox.get(i);
            if (!phone.equals(str(sms, "phoneNo"))) continue;
            return code != null && code.equals(str(sms, "code")) && !sms.has("used")
                    && System.currentTimeMillis() - (long) num(sms, "time") < AccountApi.CODE_LIFE_MS ? sms : null;
        }
        return null;
    }

    /** The profile with the older names beside the main ones. */
    private static JsonObject patientInfo(JsonObject u) {
        JsonObject x = (JsonObject) pub(u);
        x.addProperty("idNo", str(u, "patientIdCard"));
        x.addProperty("patientSex", str(u, "patientSexId"));
        x.addProperty("sexName", str(u, "patientSexName"));
        return x;
    }

    private String selfLink(Req r, JsonObject u) throws Exception {
        for (JsonElement l : call("patientLinkList", r).getAsJsonArray("patientLinkList"))
            if ("Self".equals(str(l.getAsJsonObject(), "linkTypeId"))) return str(l.getAsJsonObject(), "patientLinkFlow");
        return null;
    }

    private String dictName(String id) {
        for (JsonObject d : s.list("dicts")) if (id != null && id.equals(str(d, "dictId"))) return str(d, "dictName");
        return null;
    }

    private JsonArray depts(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject dept : list) {
            JsonObject x = (JsonObject) pub(dept);
            x.addProperty("doctorNum", s.where("doctors", d -> str(dept, "deptFlow").equals(str(d, "_deptFlow"))).size());
            x.addProperty("registerNum", s.where("registers", g -> str(dept, "deptFlow").equals(str(g, "_deptFlow")) && !"BackSee".equals(str(g, "statusId"))).size());
            a.add(x);
        }
        return a;
    }

    /** The doctor's schedule that still has places, or null. */
    private JsonObject openSchedule(String doctorFlow) {
        for (JsonObject sch : s.list("schedules"))
            if (String.valueOf(doctorFlow).equals(str(sch, "_doctorFlow"))
                    && num(sch, "_slots") > s.where("registers", x -> str(sch, "schFlow").equals(str(x, "schFlow")) && !"BackSee".equals(str(x, "statusId"))).size())
                return sch;
        return null;
    }

    /** Doctors as the main API shows them, with the viewer's follow and the schedule one can register in. */
    JsonArray doctors(Req r, List<JsonObject> list) {
        JsonObject u = s.find("users", "patientFlow", r.s("patientFlow"));
        JsonArray a = new JsonArray();
        for (JsonObject d : list) {
            JsonObject x = (JsonObject) pub(d);
            x.addProperty("schFlow", str(openSchedule(str(d, "userFlow")), "schFlow"));
            x.addProperty("favorStatus", u != null && !s.where("follows", f -> str(u, "patientFlow").equals(str(f, "patientFlow"))
                    && str(d, "userFlow").equals(str(f, "userFlow"))).isEmpty() ? "Y" : "N");
            a.add(x);
        }
        return a;
    }

    /** Half-days from seed "doctorHours" (weekday 1 Monday to 7 Sunday) between the dates (7 days from today by default, 31 at most); open while the doctor's schedule has places. */
    private JsonObject scheduleList(String doctorFlow, String start, String end) throws Exception {
        JsonObject d = s.get("doctors", "userFlow", doctorFlow, "医生");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        if (!empty(start)) c.setTime(f.parse(start));
        Calendar last = (Calendar) c.clone();
        if (!empty(end)) last.setTime(f.parse(end));
        else last.add(Calendar.DATE, 6);
        boolean open = openSchedule(doctorFlow) != null;
        JsonArray a = new JsonArray();
        for (int i = 0; i < 31 && !c.after(last); i++, c.add(Calendar.DATE, 1))
            for (JsonElement e : s.seed.getAsJsonArray("doctorHours")) {
                JsonObject h = e.getAsJsonObject();
                if (str(d, "userFlow").equals(str(h, "doctorFlow")) && (int) num(h, "weekday") == (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1)
                    a.add(o("schDate", f.format(c.getTime()), "schTimeTypeId", str(h, "schTimeTypeId"), "schTimeType", str(h, "schTimeType"),
                            "scheduleStatus", open ? "\u221a" : "约满"));
            }
        return o("scheduleList", a);
    }

    private static boolean paid(JsonObject x) { return "Payed".equals(str(x, "payStatusId")); }

    private JsonObject ownQuestion(Req r) {
        JsonObject u = r.user();
        JsonObject q = s.get("questions", "questionFlow", r.need("questionFlow"), "问诊");
        if (!str(u, "patientFlow").equals(str(q, "patientFlow"))) throw new Fail(400, "问诊不存在");
        return q;
    }

    private static List<JsonObject> details(JsonObject q) {
        List<JsonObject> l = new ArrayList<>();
        if (q.has("_details")) for (JsonElement e : q.getAsJsonArray("_details")) l.add(e.getAsJsonObject());
        return l;
    }

    private static boolean answered(JsonObject q) {
        for (JsonObject d : details(q)) if ("Doc".equals(str(d, "senderTypeId"))) return true;
        return false;
    }

    /** A question as the older consult record: the doctor, the state, and its latest patient and doctor entries. */
    private JsonObject consult(JsonObject q) {
        JsonObject doc = s.find("doctors", "userFlow", str(q, "userFlow"));
        String deptFlow = q.has("_deptFlow") ? str(q, "_deptFlow") : str(doc, "_deptFlow");
        JsonObject dept = s.find("departments", "deptFlow", deptFlow);
        JsonObject pat = null, answer = null, latest = null;
        for (JsonObject d : details(q)) {
            if ("Pat".equals(str(d, "senderTypeId"))) pat = d;
            if ("Doc".equals(str(d, "senderTypeId"))) answer = d;
            latest = d;
        }
        return o("questionFlow", str(q, "questionFlow"), "patientFlow", str(q, "patientFlow"), "userFlow", str(q, "userFlow"),
                "userName", str(q, "userName"), "userHeadImg", str(q, "userHeadImg"), "doctorHeadImg", str(q, "userHeadImg"),
                "userTitle", str(q, "titleName"), "doctorTitle", str(q, "titleName"), "orgFlow", str(doc, "_hosFlow"), "orgName", str(q, "hosName"),
                "deptFlow", deptFlow, "deptName", str(dept, "deptName"), "patientName", str(q, "patientLinkName"), "patientHeadImg", str(q, "patientHeadImg"),
                "price", str(q, "price"), "statusId", str(q, "questionStatusId"), "statusName", str(q, "questionStatusName"),
                "payStatusId", paid(q) ? "Payed" : "UnPay", "payStatusName", paid(q) ? "已支付" : "未支付", "questionContent", str(q, "questionTitle"),
                "answerFlag", answer != null ? "Y" : "N", "lastAnswerTime", str(answer, "detailDatetime"),
                "patDetailFlow", str(pat, "questionDetailFlow"), "patDetailContent", str(pat, "detailContent"), "patDetailDatetime", str(pat, "detailDatetime"),
                "docDetailFlow", str(answer, "questionDetailFlow"), "docDetailContent", str(answer, "detailContent"), "docDetailDatetime", str(answer, "detailDatetime"),
                "detailDatetime", latest == null ? str(q, "questionDateTime") : str(latest, "detailDatetime"));
    }

    /** An unpaid charge for a question or recipe, kept with the main API's payments; nothing is ever paid here. */
    JsonObject charge(Req r, String bizTypeId, String bizFlow, double amount) {
        String trade = s.flow("PAY");
        s.list("payments").add(o("payFlow", trade, "patientFlow", r.s("patientFlow"), "bizTypeId", bizTypeId, "bizFlow", bizFlow,
                "channelId", r.s("payChannel"), "amount", money(amount), "payStatusId", "NoPay", "time", now()));
        return o("id", trade, "orderNo", bizFlow, "channel", r.s("payChannel"), "amount", Math.round(amount * 100), "currency", "cny",
                "subject", bizTypeId, "paid", false, "created", System.currentTimeMillis() / 1000);
    }

    /** The cart, medicines and recipes. */
    void shopRoutes(Map<String, H> m) {
        // ---- cart and buying ----
        m.put("cartList", r -> {
            JsonObject d = call("cartList", r);
            for (JsonElement e : d.getAsJsonArray("cartList"))
                e.getAsJsonObject().addProperty("recordStatus", "Y".equals(str(e.getAsJsonObject(), "isSoldOut")) ? "N" : "Y");
            return d;
        });
        m.put("adjustCartAmount", r -> {
            call("adjustCartAmount", r);
            return null;
        });
        m.put("delCart", r -> {
            call("delCart", r);
            return null;
        });
        m.put("cartForRecipe", r -> call("cartForOrder", r));
        m.put("medForRecipe", r -> call("medForRecipe", r));
        // ---- medicines ----
        m.put("medDetail", r -> {
            JsonObject d = call("medDetail", r).getAsJsonObject("medDetail");
            JsonObject g = d.getAsJsonObject("item");
            return o("medDetail", o("itemFlow", str(g, "flow"), "itemName", str(g, "name"), "itemCode", str(g, "code"), "itemSpec", str(g, "spec"),
                    "itemImg", str(g, "imgUrl"), "factoryName", str(g, "factoryName"), "medPackPrice", str(g, "medPackPrice"), "packPrice", str(g, "packPrice"),
                    "medTypeId", str(g, "typeId"), "sellMaxNumber", (int) num(g, "sellMaxNumber"), "recordStatus", "Y".equals(str(g, "isSoldOut")) ? "N" : "Y",
                    "contraindication", str(g, "contraindication"), "doseAmountInfo", str(g, "doseAmountInfo"), "doseTypeName", str(g, "doseTypeName"),
                    "dosingRouteInfo", str(g, "dosingRouteInfo"), "hint", str(d, "hint"), "indications", str(g, "indications"), "medAttention", str(g, "medAttention")));
        });
        m.put("getBarCodeMed", r -> call("getBarCodeMed", r));
        m.put("medFaqList", r -> {
            String item = r.s("itemFlow"), bar = r.s("barCode");
            JsonObject byBar = empty(bar) ? null : s.find("medicines", "_barCode", bar);
            List<JsonObject> all = s.where("medFaqs", f -> (empty(item) || item.equals(str(f, "itemFlow")))
                    && (empty(bar) || byBar != null && str(byBar, "flow").equals(str(f, "itemFlow"))));
            int size = r.i("pageSize", 10);
            return o("medFaqList", arr(page(all, r.i("pageIndex", 1), size)), "pageCount", pages(all.size(), size));
        });
        m.put("medRecomList", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject g : s.where("medicines", g -> ShopApi.stock(g) > 0))
                a.add(o("itemFlow", str(g, "flow"), "itemName", str(g, "name"), "itemSpec", str(g, "spec"), "factoryName", str(g, "factoryName"),
                        "packPrice", str(g, "packPrice"), "medPackPrice", str(g, "medPackPrice"), "price", str(g, "medPackPrice"),
                        "totalUnitName", str(g, "totalUnitName"), "packUnitName", str(g, "totalUnitName"), "doseTypeName", str(g, "doseTypeName"),
                        "dosingRouteName", str(g, "dosingRouteInfo"), "itemImg", str(g, "imgUrl"), "discountFlag", str(g, "discountFlag")));
            return o("medRecomList", a);
        });
        // ---- recipes (orders) ----
        m.put("changeOrderInfo", r -> {
            JsonObject x = recipe(price(r, goods(r.arr("medItems")), null));
            x.add("medItems", x.get("recipeMedList"));
            return pick(x, "harvestFlow", "harvestName", "harvestPhone", "harvestProvName", "harvestCityName", "harvestDistName", "harvestAddress",
                    "delyPrice", "totalPrice", "privilegePrice", "recipePrice", "medItems", "privilegeInfos");
        });
        m.put("commitOrder", r -> {
            r.body.add("goods", goods(r.arr("medItems")));
            put(r, "drugstoreFlow", r.s("orgFlow"));
            JsonObject mr = s.find("mrs", "mrFlow", r.s("offlineMrFlow"));
            if (mr != null) put(r, "patientLinkFlow", str(mr, "patientLinkFlow")); // the chosen record names the patient
            JsonObject d = call("submitOrder", r);
            return o("message", str(d, "orderNotifContent"), "recipeDetail", recipe(s.find("orders", "orderFlow", str(d.getAsJsonObject("order"), "orderFlow"))));
        });
        m.put("orderCommit", r -> {
            // The patient confirms the registration's prescription: it becomes an unpaid recipe, delivery chosen later.
            JsonObject u = r.user();
            JsonObject reg = s.get("registers", "registerFlow", r.need("registerFlow"), "挂号");
            if (!str(u, "patientFlow").equals(str(reg, "patientFlow"))) throw new Fail(400, "挂号不存在");
            if (!reg.has("_advice")) throw new Fail(400, "医生尚未开具处方");
            for (JsonObject x : s.mine("orders", u))
                if (str(reg, "registerFlow").equals(str(x, "registerFlow")) && !"Cancel".equals(str(x, "orderStatusId"))) return o("recipe", recipe(x));
            JsonObject order = call("registerPreCommitRecipe", r).getAsJsonObject("order");
            for (JsonElement e : order.getAsJsonArray("goods")) {
                JsonObject g = shop.med(str(e.getAsJsonObject().getAsJsonObject("item"), "flow"));
                g.addProperty("_stock", ShopApi.stock(g) - (int) num(e.getAsJsonObject(), "totalAmount"));
            }
            order.addProperty("orderFlow", s.flow("OD"));
            order.addProperty("orderNo", "NO" + System.currentTimeMillis() % 100000000 + s.list("orders").size());
            order.addProperty("orderDatetime", now());
            order.addProperty("patientFlow", str(u, "patientFlow"));
            ShopApi.setStatus(order, "WaitPay");
            s.list("orders").add(order);
            reg.getAsJsonObject("_advice").addProperty("confirmStatusId", "Confirm");
            reg.getAsJsonObject("_advice").addProperty("confirmStatusName", "已确认");
            ClinicApi.message(s, str(u, "patientFlow"), "订单已提交", "订单" + str(order, "orderNo") + "待支付", "order", str(order, "orderFlow"));
            return o("recipe", recipe(order));
        });
        m.put("recipeDetail", r -> {
            JsonObject order = shop.ownOrder(r.user(), r.need("recipeFlow"));
            JsonObject d = flags(order);
            d.add("recipeDetail", recipe(order));
            return d;
        });
        m.put("orderCommitInfo", r -> {
            JsonObject x = recipe(change(r));
            x.addProperty("isPayable", "Y");
            return pick(x, "isPayable", "payRemind", "recipeMedList", "privilegeInfos", "privilegePrice", "recipePrice", "delyPrice", "totalPrice");
        });
        m.put("changeRecipeInfo", r -> {
            JsonObject order = change(r);
            JsonObject d = flags(order);
            d.addProperty("isPayable", "Y");
            d.addProperty("message", "Spot".equals(str(order, "payTypeId")) ? "请到" + str(order, "delyDrugName") + "付款取药" : "订单提交成功");
            d.add("recipeDetail", recipe(order));
            d.addProperty("payRemind", str(d.getAsJsonObject("recipeDetail"), "payRemind"));
            return d;
        });
        m.put("orderPayInfo", r -> {
            JsonObject order = shop.ownOrder(r.user(), r.need("recipeFlow"));
            if ("Cancel".equals(str(order, "orderStatusId"))) throw new Fail(400, "订单已取消");
            if ("Payed".equals(str(order, "payStatusId"))) throw new Fail(400, "已支付，无需重复支付");
            return o("charge", charge(r, "Recipe", str(order, "orderFlow"), num(order, "actualPrice")));
        });
        m.put("recipePayFinish", r -> o("recipeFlow", o("payStatusId",
                "Payed".equals(str(shop.ownOrder(r.user(), r.need("recipeFlow")), "payStatusId")) ? "Payed" : "UnPay")));
        m.put("recipeList", r -> {
            List<JsonObject> all = s.mine("orders", r.user());
            String doctor = r.s("doctorName"), from = r.s("startDate"), to = r.s("endDate");
            all.removeIf(x -> !empty(doctor) && !String.valueOf(str(s.find("registers", "registerFlow", str(x, "registerFlow")), "userName")).contains(doctor)
                    || !empty(from) && str(x, "orderDatetime").compareTo(from) < 0
                    || !empty(to) && str(x, "orderDatetime").substring(0, 10).compareTo(to) > 0);
            Collections.reverse(all);
            int size = r.i("pageSize", 10);
            JsonArray a = new JsonArray();
            for (JsonObject x : page(all, r.i("pageIndex", 1), size)) a.add(recipe(x));
            return o("recipeList", a, "pageCount", pages(all.size(), size));
        });
        m.put("drugStoreList", r -> call("selfStoreList", r));
    }

    /** Older medicine lines as the main API's goods lines. */
    private static JsonArray goods(JsonArray medItems) {
        JsonArray a = new JsonArray();
        for (JsonElement e : medItems) a.add(o("code", str(e.getAsJsonObject(), "itemFlow"), "amount", (int) num(e.getAsJsonObject(), "totalAmount")));
        return a;
    }

    /** Prices the goods (with a registration, under its prescription) for the chosen delivery and payment as the main API does; nothing is stored. */
    private JsonObject price(Req r, JsonArray goods, String registerFlow) throws Exception {
        r.body.add("goods", goods);
        put(r, "registerFlow", registerFlow);
        put(r, "drugstoreFlow", r.s("orgFlow"));
        return call("preCalculateOrder", r).getAsJsonObject("order");
    }

    /** A new delivery and payment for an unpaid recipe (type Update or Submit), priced again; its goods stay reserved. */
    private JsonObject change(Req r) throws Exception {
        JsonObject order = shop.ownOrder(r.user(), r.need("recipeFlow"));
        if (!"WaitPay".equals(str(order, "orderStatusId"))) throw new Fail(400, "当前订单不能修改");
        JsonArray goods = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("goods"))
            goods.add(o("code", str(e.getAsJsonObject().getAsJsonObject("item"), "flow"), "amount", (int) num(e.getAsJsonObject(), "totalAmount")));
        JsonObject p;
        reserve(goods, 1);
        try {
            p = price(r, goods, str(order, "registerFlow"));
        } finally {
            reserve(goods, -1);
        }
        boolean submit = "Submit".equals(r.s("type"));
        if (submit && "Dely".equals(str(p, "delyTypeId")) && str(p, "harvestFlow") == null) throw new Fail(400, "请选择收货地址");
        if (submit && "Self".equals(str(p, "delyTypeId")) && str(p, "delyDrugFlow") == null) throw new Fail(400, "请选择自提药店");
        for (String k : CHOICE) {
            order.remove(k);
            if (p.has(k)) order.add(k, p.get(k));
        }
        if (submit && "Spot".equals(str(order, "payTypeId"))) ShopApi.setStatus(order, "WaitPick");
        return order;
    }

    /** Gives the goods' amounts back to stock (1) while their own order is priced again, and takes them again (-1). */
    private void reserve(JsonArray goods, int sign) {
        for (JsonElement e : goods) {
            JsonObject g = shop.med(str(e.getAsJsonObject(), "code"));
            g.addProperty("_stock", ShopApi.stock(g) + sign * (int) num(e.getAsJsonObject(), "amount"));
        }
    }

    /** What the recipe screens may still change: all of it while unpaid, nothing after. */
    private static JsonObject flags(JsonObject order) {
        String y = "WaitPay".equals(str(order, "orderStatusId")) ? "Y" : "N";
        return o("isDelyUpdate", y, "isPayUpdate", y, "isAdressUpdate", y, "isPayShow", y);
    }

    private static JsonObject pick(JsonObject x, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (x.has(k)) r.add(k, x.get(k));
        return r;
    }

    /** An order (stored or only priced) as the older recipe. */
    private JsonObject recipe(JsonObject order) {
        JsonObject reg = s.find("registers", "registerFlow", str(order, "registerFlow"));
        JsonObject mr = reg != null && reg.has("_advice") ? reg.getAsJsonObject("_advice").getAsJsonObject("mr") : null;
        JsonObject addr = s.find("addresses", "harvestFlow", str(order, "harvestFlow"));
        JsonObject link = s.find("patientLinks", "patientLinkFlow", str(order, "patientLinkFlow"));
        JsonObject u = s.find("users", "patientFlow", str(order, "patientFlow"));
        String st = String.valueOf(str(order, "orderStatusId"));
        boolean paid = "Payed".equals(str(order, "payStatusId"));
        JsonArray meds = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject().getAsJsonObject("item");
            String type = str(g, "typeId");
            meds.add(o("itemFlow", str(g, "flow"), "itemCode", str(g, "code"), "itemName", str(g, "name"), "itemSpec", str(g, "spec"),
                    "factoryName", str(g, "factoryName"), "packPrice", str(g, "packPrice"), "medPackPrice", str(g, "medPackPrice"), "price", str(g, "medPackPrice"),
                    "totalAmount", (int) num(e.getAsJsonObject(), "totalAmount"), "totalUnitName", str(g, "totalUnitName"), "packUnitName", str(g, "totalUnitName"),
                    "doseTypeName", str(g, "doseTypeName"), "medTypeId", type, "medTypeName", "1".equals(type) ? "处方药" : "3".equals(type) ? "非处方药" : "非药品",
                    "itemImg", str(g, "imgUrl"), "discountFlag", str(g, "discountFlag")));
        }
        return o("recipeFlow", str(order, "orderFlow"), "recipeNo", str(order, "orderNo"), "recipeName", str(order, "orderTypeName"),
                "recipeDateTime", str(order, "orderDatetime"), "recipeTypeId", str(order, "orderTypeId"), "recipeTypeName", str(order, "orderTypeName"),
                "statusId", "Finish".equals(st) ? "Finished" : "Cancel".equals(st) ? "Canceled" : "Inited", "statusName", str(order, "orderStatusName"),
                "payStatusId", paid ? "Payed" : "UnPay", "payStatusName", paid ? "已支付" : "未支付", "payTypeId", str(order, "payTypeId"), "payTypeName", str(order, "payTypeName"),
                "payRemind", "WaitPay".equals(st) && "Online".equals(str(order, "payTypeId")) ? "请在30分钟内完成支付" : null,
                "delyTypeId", str(order, "delyTypeId"), "delyTypeName", "Self".equals(str(order, "delyTypeId")) ? "自提" : "配送",
                "delyStatusId", "Sent".equals(st) ? "Sended" : "Finish".equals(st) ? "Signed" : "UnSend",
                "delyStatusName", "Sent".equals(st) ? "已发货" : "Finish".equals(st) ? "已签收" : "未发货",
                "delyFlow", str(order, "delyDrugFlow"), "delyName", str(order, "delyDrugName"), "delyAddress", str(order, "delyDrugAddress"), "delyPhone", str(order, "delyDrugPhone"),
                "harvestFlow", str(order, "harvestFlow"), "harvestName", str(order, "harvestName"), "harvestPhone", str(order, "harvestPhone"),
                "harvestProvName", str(addr, "provinceName"), "harvestCityName", str(addr, "cityName"), "harvestDistName", str(addr, "districtName"),
                "harvestAddress", addr == null ? str(order, "harvestAddress") : str(addr, "detailedAddress"),
                "recipePrice", str(order, "orderPrice"), "delyPrice", str(order, "delyPrice"), "privilegePrice", str(order, "privilegePrice"),
                "totalPrice", str(order, "actualPrice"), "recipeMedNum", meds.size(), "recipeMedList", meds, "privilegeInfos", order.get("privilegeInfos"),
                "registerFlow", str(order, "registerFlow"), "registerNo", str(reg, "registerNo"), "userName", str(reg, "userName"), "doctorName", str(reg, "userName"),
                "titleName", str(reg, "titleName"), "userHeadImg", str(reg, "userHeadImg"), "hosName", str(reg, "hosName"), "orgName", str(reg, "orgName"),
                "zd", str(mr, "zd"), "yz", str(mr, "yz"), "patientFlow", str(order, "patientFlow"), "offlineMrFlow", str(order, "offlineMrFlow"),
                "recipePatName", link == null ? str(u, "patientName") : str(link, "name"), "patientName", link == null ? str(u, "patientName") : str(link, "name"));
    }
}
