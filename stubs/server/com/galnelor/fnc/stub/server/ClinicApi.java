// Stand-in for the online clinic's backend (a server this project cannot have): part of a small working replacement
// that answers the app's ApiService from an in-memory store seeded by stubs/server/seed.json.
package com.galnelor.fnc.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.galnelor.fnc.stub.server.Server.*;

/**
 * Home feed, articles, doctors and follows, registrations with queue and chat, questions and
 * follow-up visits, medical records, picture diaries, check reports, messages.
 * Registration statusId: WaitPay, UnSee, InSee, BackSee, Finish (OverSee a missed turn). Question statusId: WaitPay, Doing, Closed.
 */
class ClinicApi {
    static final int PAT_ASK_LIMIT = 10;
    private final Server s;

    ClinicApi(Server s) { this.s = s; }

    void routes(Map<String, H> m) {
        // ---- home and articles ----
        m.put("home", r -> o("banners", arr(s.list("banners")), "userKeywords", s.seed.get("keywords"),
                "articleTags", s.seed.get("articleTags"), "wannaDocs", doctors(r, d -> "Y".equals(str(d, "_recommend")))));
        m.put("popInfo", r -> s.seed.get("adsPop"));
        m.put("getArticleTags", r -> o("articleTags", s.seed.get("articleTags")));
        m.put("getRecommendInfo", r -> o("articleList", articles(r, s.where("articles", a -> "Y".equals(str(a, "starFlag"))), 1, 0).get("articleList"),
                "doctorInfoList", doctors(r, d -> "Y".equals(str(d, "_recommend")))));
        m.put("getKeywordInfo", r -> {
            String k = r.need("keyword");
            return o("articleList", articles(r, s.where("articles", a -> matches(a, k)), 1, 0).get("articleList"),
                    "doctorInfoList", doctors(r, d -> (str(d, "userName") + str(d, "deptName") + str(d, "userGood") + str(d, "userTags")).contains(k)));
        });
        m.put("discoveryArticle", r -> {
            int size = r.i("pageSize", 10), from = Math.max(0, r.i("index", 0));
            List<JsonObject> all = s.table("articles");
            JsonObject d = articles(r, all.subList(Math.min(from, all.size()), Math.min(all.size(), from + size)), 1, 0);
            d.addProperty("index", String.valueOf(Math.min(all.size(), from + size)));
            d.addProperty("isExistMore", from + size < all.size() ? "Y" : "N");
            return d;
        });
        m.put("searchArticle", r -> {
            String k = r.s("searchText");
            return articles(r, s.where("articles", a -> k == null || matches(a, k)), r.i("pageIndex", 1), r.i("pageSize", 0));
        });
        m.put("articleListByItem", r -> {
            JsonObject order = s.find("orders", "orderFlow", r.s("orderFlow"));
            List<String> tags = new ArrayList<>();
            if (order != null)
                for (JsonElement e : order.getAsJsonArray("goods")) {
                    JsonObject g = s.find("medicines", "flow", str(e.getAsJsonObject().getAsJsonObject("item"), "flow"));
                    if (g != null) tags.add(str(g, "_tag"));
                }
            return articles(r, s.where("articles", a -> tags.isEmpty() ? "Y".equals(str(a, "starFlag")) : tags.stream().anyMatch(t -> matches(a, t))),
                    r.i("pageIndex", 1), r.i("pageSize", 10));
        });
        m.put("articleListByPush", r -> {
            JsonObject push = s.get("pushes", "pushFlow", r.need("pushFlow"), "推送");
            String flows = push.get("articleFlows").toString();
            return articles(r, s.where("articles", a -> flows.contains("\"" + str(a, "articleFlow") + "\"")), 1, 0);
        });
        m.put("searchArticleDetail", r -> {
            JsonObject a = s.get("articles", "articleFlow", r.need("articleFlow"), "文章");
            a.addProperty("viewNum", (int) num(a, "viewNum") + 1);
            String tag = a.has("tags") && a.getAsJsonArray("tags").size() > 0 ? a.getAsJsonArray("tags").get(0).getAsString() : "";
            return o("articleDetail", article(r, a), "articleList",
                    articles(r, s.where("articles", x -> x != a && matches(x, tag)), 1, 5).get("articleList"));
        });
        m.put("favoriteArticle", r -> {
            JsonObject u = r.user();
            JsonObject a = s.get("articles", "articleFlow", r.need("articleFlow"), "文章");
            boolean on = toggle("favArticles", u, "articleFlow", str(a, "articleFlow"));
            a.addProperty("favoriteNum", Math.max(0, (int) num(a, "favoriteNum") + (on ? 1 : -1)));
            return o("articleFlow", str(a, "articleFlow"), "favoriteNum", (int) num(a, "favoriteNum"), "isFavorited", on ? 1 : 0);
        });
        m.put("praiseArticle", r -> {
            JsonObject u = r.user();
            JsonObject a = s.get("articles", "articleFlow", r.need("articleFlow"), "文章");
            boolean on = toggle("praises", u, "articleFlow", str(a, "articleFlow"));
            a.addProperty("praiseNum", Math.max(0, (int) num(a, "praiseNum") + (on ? 1 : -1)));
            return o("isPraised", on ? 1 : 0, "praiseNum", String.valueOf((int) num(a, "praiseNum")));
        });
        m.put("shareArticle", r -> {
            JsonObject u = r.user();
            s.get("articles", "articleFlow", r.need("articleFlow"), "文章");
            boolean first = s.where("shares", x -> str(u, "patientFlow").equals(str(x, "patientFlow")) && r.s("articleFlow").equals(str(x, "articleFlow"))).isEmpty();
            s.list("shares").add(o("patientFlow", str(u, "patientFlow"), "articleFlow", r.s("articleFlow"), "sharePathId", r.s("sharePathId"), "time", now()));
            if (first) s.list("credits").add(o("patientFlow", str(u, "patientFlow"), "creditsTitle", "分享文章", "creditsTime", now(),
                    "creditsPiont", "10", "creditsBizTypeId", "Share"));
            return null;
        });
        m.put("searchFavoriteArticle", r -> {
            JsonObject u = r.user();
            String k = r.s("searchText") == null ? null : java.net.URLDecoder.decode(r.s("searchText"), "UTF-8"); // the app sends it URL-encoded
            List<JsonObject> favs = s.mine("favArticles", u);
            Collections.reverse(favs);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : favs) {
                JsonObject a = s.find("articles", "articleFlow", str(f, "articleFlow"));
                if (a != null && (k == null || k.isEmpty() || matches(a, k))) list.add(a);
            }
            return articles(r, list, r.i("pageIndex", 1), r.i("pageSize", 10));
        });
        // ---- doctors ----
        m.put("userInfo", r -> o("userInfo", doctor(r, s.get("doctors", "userFlow", r.need("userFlow"), "医生"))));
        m.put("favoriteUser", r -> {
            JsonObject u = r.user();
            JsonObject d = s.get("doctors", "userFlow", r.need("userFlow"), "医生");
            boolean on = toggle("follows", u, "userFlow", str(d, "userFlow"));
            d.addProperty("favorNum", Math.max(0, (int) num(d, "favorNum") + (on ? 1 : -1)));
            return o("userFlow", str(d, "userFlow"), "favorNum", (int) num(d, "favorNum"), "isFavorited", on ? 1 : 0);
        });
        m.put("favoriteUserList", r -> {
            JsonObject u = r.user();
            String type = r.s("typeId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : s.mine("follows", u)) {
                JsonObject d = s.find("doctors", "userFlow", str(f, "userFlow"));
                if (d != null && (type == null || type.isEmpty() || type.equals(str(d, "typeId")))) list.add(d);
            }
            int size = r.i("pageSize", 10);
            JsonArray docs = new JsonArray();
            for (JsonObject d : page(list, r.i("pageIndex", 1), size)) docs.add(doctor(r, d));
            return o("doctorList", docs, "pageCount", pages(list.size(), size),
                    "recomDoctorList", list.isEmpty() ? doctors(r, d -> "Y".equals(str(d, "_recommend"))) : new JsonArray());
        });
        m.put("getContentByTicket", r -> {
            String code = r.need("codeContent");
            for (JsonObject d : s.list("doctors"))
                if (code.equals(str(d, "_ticket")) || code.endsWith("ticket=" + str(d, "_ticket")))
                    return o("flow", str(d, "userFlow"), "type", str(d, "typeId"));
            throw new Fail(400, "无法识别的二维码");
        });
        m.put("optionalHosAndDoc", r -> o("optionalHosAndDoc", hospitals(s)));
        m.put("availableDeptList", r -> {
            JsonObject u = r.user();
            List<JsonObject> regs = s.mine("registers", u);
            String lastDept = regs.isEmpty() ? null : str(regs.get(regs.size() - 1), "_deptFlow");
            JsonArray a = new JsonArray();
            for (JsonObject dept : s.list("departments")) {
                JsonObject x = (JsonObject) pub(dept);
                x.addProperty("doctorNum", s.where("doctors", d -> str(dept, "deptFlow").equals(str(d, "_deptFlow"))).size());
                boolean open = freeSchedule(str(dept, "deptFlow")) != null;
                x.addProperty("isLastReg", str(dept, "deptFlow").equals(lastDept) ? "Y" : "N");
                x.addProperty("showMsg", open ? "（上次就诊）" : "（今日号源已满）");
                a.add(x);
            }
            return o("deptList", a);
        });
        // ---- registration, queue, chat ----
        m.put("isExistSch", r -> {
            JsonObject u = r.user();
            JsonObject active = activeRegister(u);
            if (active != null) return o("isExist", "N", "message", "您有未完成的问诊", "toastMessage", "请先完成当前问诊");
            return freeSchedule(null) != null ? o("isExist", "Y") : o("isExist", "N", "message", "暂无医生排班", "toastMessage", "今日号源已满");
        });
        m.put("saveDiagnoseInfo", r -> {
            JsonObject u = r.user();
            r.need("diagnose");
            JsonObject sch = freeSchedule(r.s("deptFlow"));
            if (sch == null) throw new Fail(400, "该科室今日号源已满");
            JsonObject draft = r.body.deepCopy();
            draft.addProperty("schFlow", str(sch, "schFlow"));
            u.add("_draft", draft);
            return o("schFlow", str(sch, "schFlow"), "doctorInfo", doctor(r, s.get("doctors", "userFlow", str(sch, "_doctorFlow"), "医生")));
        });
        m.put("registerPreView", r -> {
            r.user();
            JsonObject sch = s.get("schedules", "schFlow", r.need("schFlow"), "排班");
            return o("doctorInfo", doctor(r, s.get("doctors", "userFlow", str(sch, "_doctorFlow"), "医生")), "schInfo", schInfo(sch));
        });
        m.put("register", r -> {
            JsonObject u = r.user();
            JsonObject sch = s.get("schedules", "schFlow", r.need("schFlow"), "排班");
            if (activeRegister(u) != null) throw new Fail(400, "您有未完成的问诊");
            if (left(sch) <= 0) throw new Fail(400, "号源已满");
            JsonObject d = s.get("doctors", "userFlow", str(sch, "_doctorFlow"), "医生");
            JsonObject dept = s.find("departments", "deptFlow", str(sch, "_deptFlow"));
            JsonObject draft = u.has("_draft") ? u.getAsJsonObject("_draft") : new JsonObject();
            JsonObject link = s.find("patientLinks", "patientLinkFlow", str(draft, "patientLinkFlow"));
            double price = num(sch, "_price");
            String flow = s.flow("RG");
            JsonObject reg = o("registerFlow", flow, "registerNo", "R" + flow.substring(2), "patientFlow", str(u, "patientFlow"),
                    "schFlow", str(sch, "schFlow"), "userFlow", str(d, "userFlow"), "userName", str(d, "userName"), "titleName", str(d, "userTitle"),
                    "userHeadImg", str(d, "imgUrl"), "hosName", str(d, "hosName"), "orgName", str(d, "hosName"),
                    "registerTypeId", firstNonNull(str(draft, "registerType"), "Video"), "registerTypeName", "ImgTxt".equals(str(draft, "registerType")) ? "图文问诊" : "视频问诊",
                    "registerPrice", money(price), "registerDateTime", now(), "videoType", firstNonNull(str(sch, "_videoType"), "TxCloud"),
                    "dynamicKey", flow, "patientLinkName", link == null ? str(u, "patientName") : str(link, "name"),
                    "_deptFlow", str(sch, "_deptFlow"), "_deptName", dept == null ? null : str(dept, "deptName"), "_draft", draft,
                    "payStatusId", price > 0 ? "NoPay" : "Payed");
            setRegStatus(reg, price > 0 ? "WaitPay" : "UnSee");
            s.list("registers").add(reg);
            u.remove("_draft");
            message(s, str(u, "patientFlow"), "挂号成功", str(d, "userName") + "医生的问诊已挂号", "register", flow);
            return o("registerInfo", registrationInfo(reg));
        });
        m.put("registerStatus", r -> {
            JsonObject reg = activeRegister(r.user());
            JsonObject x = reg == null ? null : register(reg);
            // A registration not paid yet is reported as not yet seen (UnSee) with payStatusId UnPay, as the older screens read it.
            if (x != null && "WaitPay".equals(str(x, "statusId"))) {
                x.addProperty("statusId", "UnSee");
                x.addProperty("payStatusId", "UnPay");
            }
            return o("isExitException", reg == null ? "N" : "Y", "registerInfo", x);
        });
        m.put("queue", r -> o("queueInfo", queueInfo(ownReg(r))));
        m.put("queueExit", r -> {
            JsonObject reg = ownReg(r);
            String st = str(reg, "statusId");
            if (!"UnSee".equals(st) && !"WaitPay".equals(st) && !"OverSee".equals(st)) throw new Fail(400, "当前状态不能退号");
            setRegStatus(reg, "BackSee");
            return null;
        });
        m.put("queueResume", r -> {
            JsonObject reg = ownReg(r);
            if (!"UnSee".equals(str(reg, "statusId")) && !"OverSee".equals(str(reg, "statusId"))) throw new Fail(400, "当前状态不能重新排队");
            reg.addProperty("registerDateTime", now());
            s.list("registers").remove(reg);
            s.list("registers").add(reg);
            setRegStatus(reg, "UnSee");
            return o("queueInfo", queueInfo(reg));
        });
        m.put("notifySend", r -> {
            String topic = r.need("notifyTopic"), biz = r.need("notifyBizType");
            if ("user-online".equals(biz)) {
                // The chat screen's heartbeat: the backend notes the patient is online, nothing is forwarded.
                JsonObject u = s.find("users", "patientFlow", topic.substring(topic.indexOf('.') + 1));
                if (u != null) u.addProperty("_onlineAt", now());
                return null;
            }
            String[] p = topic.split("\\.");
            JsonObject reg = p.length > 1 ? s.find("registers", "registerFlow", p[1]) : null;
            if (reg != null && "pat-agree-begin".equals(biz)) setRegStatus(reg, "InSee");
            s.publish(topic, o("msgType", "Notify", "data", o("bizType", biz)));
            return null;
        });
        m.put("registerList", r -> {
            List<JsonObject> all = s.mine("registers", r.user());
            String name = r.s("doctorName");
            all.removeIf(x -> name != null && !name.isEmpty() && !str(x, "userName").contains(name));
            Collections.reverse(all);
            int size = r.i("pageSize", 10);
            JsonArray a = new JsonArray();
            for (JsonObject reg : page(all, r.i("pageIndex", 1), size)) a.add(register(reg));
            return o("registerList", a, "pageCount", pages(all.size(), size));
        });
        m.put("registerDetail", r -> {
            JsonObject reg = ownReg(r);
            JsonArray orgs = new JsonArray();
            if (reg.has("_advice")) for (JsonObject sh : s.list("shops")) orgs.add(pub(sh));
            return o("register", register(reg), "advice", advice(reg), "recommendOrgs", orgs);
        });
        m.put("continueRegister", r -> {
            JsonObject reg = ownReg(r);
            JsonObject d = s.get("doctors", "userFlow", str(reg, "userFlow"), "医生");
            JsonObject sch = s.find("schedules", "schFlow", str(reg, "schFlow"));
            String dest;
            switch (str(reg, "statusId")) {
                case "WaitPay": dest = "GotoPay"; break;
                case "UnSee": dest = "GotoQueue"; break;
                case "InSee": dest = "ImgTxt".equals(str(reg, "registerTypeId")) ? "Img" : "Vedio"; break;
                case "OverSee": dest = "OverSee"; break;
                case "Finish": dest = "DocFinished"; break;
                default: dest = "NoSch";
            }
            return o("dest", dest, "msg", "DocFinished".equals(dest) ? "医生已结束本次问诊" : "NoSch".equals(dest) ? "本次挂号已失效，请重新挂号" : null,
                    "registerInfo", registrationInfo(reg), "doctorInfo", doctor(r, d), "mSchInfo", sch == null ? null : schInfo(sch));
        });
        m.put("registerEval", r -> {
            JsonObject reg = ownReg(r);
            if (!"Finish".equals(str(reg, "statusId"))) throw new Fail(400, "问诊结束后才能评价");
            if (reg.has("_eval")) throw new Fail(400, "已评价");
            int score = r.i("evalScore", 0);
            if (score < 1 || score > 10) throw new Fail(400, "请选择评分"); // the app scores 2 per star
            reg.add("_eval", o("evalContent", r.s("evalContent"), "evalScore", score));
            return null;
        });
        m.put("searchEval", r -> o("eval", ownReg(r).get("_eval")));
        m.put("historyChatRecord", r -> {
            JsonObject u = r.user();
            String doc = r.need("doctorFlow");
            List<JsonObject> all = s.where("chats", c -> str(u, "patientFlow").equals(str(c, "patientFlow")) && doc.equals(str(c, "doctorFlow")));
            int end = all.size();
            String last = r.s("lastChatFlow");
            if (last != null && !last.isEmpty())
                for (int i = 0; i < all.size(); i++) if (last.equals(str(all.get(i), "chatFlow"))) end = i;
            int size = r.i("pageSize", 20), from = Math.max(0, end - size);
            List<JsonObject> pageItems = all.subList(from, end);
            JsonObject reg = latestRegister(u, doc);
            boolean chatable = reg != null && "InSee".equals(str(reg, "statusId")) || reg != null && "ImgTxt".equals(str(reg, "registerTypeId")) && !"Finish".equals(str(reg, "statusId"));
            JsonArray chats = arr(pageItems);
            for (JsonElement e : chats) {
                JsonObject c = e.getAsJsonObject();
                JsonObject creg = s.find("registers", "registerFlow", str(c, "registerFlow"));
                if ("MrAdvice".equals(str(c, "chatType")) && creg != null && creg.has("_advice"))
                    c.addProperty("isHideConfirmButton", !"UnConfirm".equals(str(creg.getAsJsonObject("_advice"), "confirmStatusId")));
            }
            return o("historyChats", chats, "lastChatFlow", pageItems.isEmpty() ? last : str(pageItems.get(0), "chatFlow"),
                    "haveMore", from > 0 ? "Y" : "N", "pageCount", pages(all.size(), size), "isChatable", chatable || reg == null ? "Y" : "N",
                    "docIsOnline", "Y");
        });
        m.put("chatTxtSend", r -> {
            patientChat(r, "Text", r.need("text"));
            return o("containUnreadMsg", unread(r.user()) ? "Y" : "N");
        });
        m.put("chatImgSend", r -> {
            if (r.files.isEmpty()) throw new Fail(400, "未收到图片");
            String key = r.files.keySet().iterator().next();
            String name = s.flow("img") + "_" + r.fileNames.get(key).replaceAll("[^\\w.]", "");
            s.images.put(name, r.files.get(key));
            patientChat(r, "Image", s.getBaseUrl() + "img/" + name);
            return o("containUnreadMsg", unread(r.user()) ? "Y" : "N");
        });
        m.put("chatConfirm", r -> {
            String flows = r.s("chatFlows");
            if (flows != null) for (String f : flows.split(",")) {
                JsonObject c = s.find("chats", "chatFlow", f.trim());
                if (c != null) c.addProperty("_read", true);
            }
            return null;
        });
        m.put("isContainUnReadMsg", r -> o("containUnreadMsg", unread(r.user()) ? "Y" : "N"));
        m.put("finishTreatment", r -> {
            JsonObject reg = ownReg(r);
            if ("Finish".equals(str(reg, "statusId")) || "BackSee".equals(str(reg, "statusId"))) throw new Fail(400, "问诊已结束");
            setRegStatus(reg, "Finish");
            s.publish("treatment." + str(reg, "registerFlow") + ".doc", o("msgType", "Notify", "data", o("bizType", "pat-finish-tm")));
            return null;
        });
        m.put("confirmAdvice", r -> {
            JsonObject reg = ownReg(r);
            if (!reg.has("_advice")) throw new Fail(400, "医生尚未开具处方");
            reg.getAsJsonObject("_advice").addProperty("confirmStatusId", "Confirm");
            reg.getAsJsonObject("_advice").addProperty("confirmStatusName", "已确认");
            return null;
        });
        m.put("visitRecipeList", r -> recipeLists(ownReg(r)));
        m.put("getAdviceMedList", r -> recipeLists(ownReg(r)));
        // ---- questions and follow-up visits ----
        m.put("getQuestionPreInfo", r -> {
            JsonObject u = r.user();
            String link = r.s("patientLinkFlow");
            JsonArray allergies = new JsonArray(), past = new JsonArray();
            for (JsonObject q : s.mine("questions", u)) {
                if (link != null && !link.equals(str(q, "patientLinkFlow")) || !q.has("_preInfo")) continue;
                JsonObject p = q.getAsJsonObject("_preInfo");
                if (str(p, "allergicHistory") != null) allergies.add(o("infoContent", str(p, "allergicHistory"), "time", str(q, "questionDateTime")));
                if (p.has("pastMedicalHistory")) for (JsonElement e : p.getAsJsonArray("pastMedicalHistory")) if (!past.contains(e)) past.add(e);
            }
            return o("preInfos", o("allergicHistory", allergies, "pastMedicalHistory", past, "duration", s.seed.get("durations")));
        });
        m.put("createQuestion", r -> {
            JsonObject q = newQuestion(r, "Question");
            q.addProperty("questionTitle", r.need("questionContent"));
            q.add("_preInfo", r.body.has("outPreInfos") ? r.body.get("outPreInfos") : new JsonObject());
            detail(q, "Pat", "TxtImg", r.s("questionContent"), r.arr("imgNames"));
            return o("questionInfo", questionInfo(q));
        });
        m.put("createVisit", r -> {
            JsonObject mr = s.get("mrs", "mrFlow", r.need("mrFlow"), "病历");
            if (!"Audited".equals(str(mr, "auditStatusId"))) throw new Fail(400, "病历审核通过后才能复诊");
            JsonObject q = newQuestion(r, "Visit");
            q.addProperty("questionTitle", "复诊：" + str(mr, "diagnosis"));
            q.addProperty("_mrFlow", str(mr, "mrFlow"));
            JsonObject d = detail(q, "Pat", "Info", "病历：" + str(mr, "diagnosis"), new JsonArray()); // the chat shows an Info entry as the visit card
            d.add("mrDetail", pub(mr));
            return o("questionInfo", questionInfo(q));
        });
        m.put("questionList", r -> {
            List<JsonObject> all = s.mine("questions", r.user());
            String type = r.s("questionType"), name = r.s("doctorName");
            all.removeIf(q -> type != null && !type.isEmpty() && !type.equals(str(q, "questionTypeId"))
                    || name != null && !name.isEmpty() && !str(q, "userName").contains(name));
            Collections.reverse(all);
            int size = r.i("pageSize", 10);
            JsonArray a = new JsonArray();
            for (JsonObject q : page(all, r.i("pageIndex", 1), size)) a.add(question(r, q));
            return o("questionList", a, "pageCount", pages(all.size(), size));
        });
        m.put("questionDetail", r -> {
            JsonObject q = ownQuestion(r);
            JsonObject p = q.has("_preInfo") ? q.getAsJsonObject("_preInfo") : new JsonObject();
            return o("question", question(r, q), "topMessage", top(q), "payTip", payTip(q), "questionLimitTime", str(q, "_limitTime"),
                    "preInfo", o("symptom", join(p.get("symptom")), "duration", str(p, "duration"), "pastMedicalHistory", join(p.get("pastMedicalHistory")),
                            "allergicHistory", str(p, "allergicHistory"), "drugUse", str(p, "drugUse")),
                    "detailList", arr(list(q, "_details")));
        });
        m.put("visitDetail", r -> {
            JsonObject q = ownQuestion(r);
            return o("question", question(r, q), "remind", top(q), "questionLimitTime", str(q, "_limitTime"), "payTip", payTip(q),
                    "isShowGoChatDetail", "Payed".equals(str(q, "payStatusId")) ? "Y" : "N", "advice", q.get("_advice"));
        });
        m.put("submitQuestionCon", r -> {
            JsonObject q = ownQuestion(r);
            ask(q, r);
            return null;
        });
        m.put("submitVisitCon", r -> {
            JsonObject q = ownQuestion(r);
            JsonObject d = ask(q, r);
            return o("chatDetail", visitMsg(q, d), "allowAsk", allowAsk(q) ? "Y" : "N", "questionStatusId", str(q, "questionStatusId"), "topMessage", top(q));
        });
        m.put("visitChatDetail", r -> {
            JsonObject q = ownQuestion(r);
            List<JsonObject> all = list(q, "_details");
            int end = all.size();
            String first = r.s("firstDetailFlow");
            if (first != null && !first.isEmpty())
                for (int i = 0; i < all.size(); i++) if (first.equals(str(all.get(i), "questionDetailFlow"))) end = i;
            int size = r.i("pageSize", 20), from = Math.max(0, end - size);
            JsonArray msgs = new JsonArray();
            for (JsonObject d : all.subList(from, end)) msgs.add(visitMsg(q, d));
            boolean buy = !allowAsk(q) && "Doing".equals(str(q, "questionStatusId"));
            return o("chatList", msgs, "hasMore", from > 0 ? "Y" : "N", "firstDetailFlow", from < end ? str(all.get(from), "questionDetailFlow") : first,
                    "topMessage", top(q), "question", question(r, q), "questionBuySettingList", s.seed.get("questionBuySettings"),
                    "isShowBuyPackage", buy ? "Y" : "N", "showBuyPackageLimitTime",
                    buy ? new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date(System.currentTimeMillis() + 86400000L)) : null);
        });
        m.put("confirmAdviceRecipe", r -> {
            JsonObject q = ownQuestion(r);
            if (!q.has("_advice")) throw new Fail(400, "医生尚未开具处方");
            JsonObject a = q.getAsJsonObject("_advice");
            a.addProperty("confirmStatus", "Confirm");
            a.addProperty("isShowConfirmRecipe", "N");
            a.addProperty("isShowBuyDrug", "Y");
            JsonObject reg = s.find("registers", "registerFlow", str(q, "registerFlow"));
            if (reg != null && reg.has("_advice")) reg.getAsJsonObject("_advice").addProperty("confirmStatusId", "Confirm");
            JsonObject d = detail(q, "Sys", "TxtImg", "您已确认处方", new JsonArray());
            return o("chatDetail", visitMsg(q, d), "allowAsk", allowAsk(q) ? "Y" : "N", "questionStatusId", str(q, "questionStatusId"), "topMessage", top(q));
        });
        m.put("putDailyMrFlag", r -> {
            JsonObject u = r.user();
            JsonObject link = s.get("patientLinks", "patientLinkFlow", r.need("patientLinkFlow"), "就诊人");
            if (!str(u, "patientFlow").equals(str(link, "patientFlow"))) throw new Fail(400, "就诊人不存在");
            link.addProperty("_dailyMrFlag", r.s("dailyMrFlag"));
            return null;
        });
        m.put("visitBuyCreate", r -> {
            JsonObject u = r.user();
            JsonObject orig = ownQuestion(r);
            JsonObject set = null;
            for (JsonElement e : s.seed.getAsJsonArray("questionBuySettings"))
                if (String.valueOf(r.s("settingFlow")).equals(str(e.getAsJsonObject(), "questionBuySettingFlow"))) set = e.getAsJsonObject();
            if (set == null) throw new Fail(400, "套餐不存在");
            JsonObject q = copy(orig);
            q.addProperty("questionFlow", s.flow("QB"));
            q.addProperty("price", str(set, "price"));
            q.addProperty("payStatusId", "NoPay");
            q.addProperty("payStatusName", "未支付");
            q.addProperty("_buyNum", str(set, "buyNum"));
            q.addProperty("_original", str(orig, "questionFlow"));
            q.add("_details", new JsonArray());
            s.list("questionBuys").add(q);
            setQStatus(q, "WaitPay");
            return o("question", question(r, q));
        });
        // ---- medical records, diaries, reports ----
        m.put("mrList", r -> {
            JsonObject u = r.user();
            String link = r.s("patientLinkFlow"), name = r.s("name"), op = r.s("opCode");
            List<JsonObject> all = s.mine("mrs", u);
            all.removeIf(x -> link != null && !link.isEmpty() && !link.equals(str(x, "patientLinkFlow"))
                    || name != null && !name.isEmpty() && !String.valueOf(str(x, "patientLinkName")).contains(name)
                    || "Visit".equals(op) && !"Audited".equals(str(x, "auditStatusId")));
            Collections.reverse(all);
            int size = r.i("pageSize", 10);
            JsonArray a = new JsonArray();
            for (JsonObject x : page(all, r.i("pageIndex", 1), size)) {
                JsonObject y = (JsonObject) pub(x);
                y.add("photoUrlList", AccountApi.urls(s, x.getAsJsonArray("photoNameList")));
                a.add(y);
            }
            return o("mrList", a, "pageCount", pages(all.size(), size));
        });
        m.put("uploadOfflineMR", r -> {
            JsonObject u = r.user();
            JsonObject link = s.get("patientLinks", "patientLinkFlow", r.need("patientLinkFlow"), "就诊人");
            r.need("diagnosis");
            JsonObject mr = s.find("mrs", "mrFlow", r.s("mrFlow"));
            if (mr == null) {
                mr = o("mrFlow", s.flow("MR"), "patientFlow", str(u, "patientFlow"));
                s.list("mrs").add(mr);
            }
            for (String k : new String[]{"diagnosis", "cc", "trDate", "trDeptName", "trDoctorFlow", "trDoctorName", "trHosFlow", "trHosName"})
                if (r.s(k) != null) mr.addProperty(k, r.s(k));
            mr.addProperty("patientLinkFlow", str(link, "patientLinkFlow"));
            mr.addProperty("patientLinkName", str(link, "name"));
            mr.addProperty("patientName", str(link, "name"));
            mr.add("photoNameList", r.arr("imgNames"));
            boolean ok = str(mr, "trHosName") != null && r.arr("imgNames").size() > 0;
            mr.addProperty("auditStatusId", ok ? "Audited" : "UnAudited");
            mr.addProperty("auditStatusName", ok ? "已审核" : "资料不全");
            return o("offlineMrFlow", str(mr, "mrFlow"));
        });
        m.put("checkList", r -> {
            JsonObject u = r.user();
            String name = r.s("patLinkName"), from = r.s("startDate"), to = r.s("endDate");
            List<JsonObject> all = s.mine("checks", u);
            all.removeIf(c -> name != null && !name.isEmpty() && !String.valueOf(str(c, "patLinkName")).contains(name)
                    || from != null && !from.isEmpty() && str(c, "reportDateTime").compareTo(from) < 0
                    || to != null && !to.isEmpty() && str(c, "reportDateTime").substring(0, 10).compareTo(to) > 0);
            Collections.reverse(all);
            int size = r.i("pageSize", 10);
            return o("checkList", arr(page(all, r.i("pageIndex", 1), size)), "pageCount", pages(all.size(), size));
        });
        m.put("saveDailyMr", r -> {
            JsonObject u = r.user();
            JsonObject link = s.get("patientLinks", "patientLinkFlow", r.need("patientLinkFlow"), "就诊人");
            JsonObject dm = s.find("diaries", "dailyMrFlow", r.s("dailyMrFlow"));
            if (dm == null) {
                dm = o("dailyMrFlow", s.flow("DM"), "patientFlow", str(u, "patientFlow"), "patientLinkFlow", str(link, "patientLinkFlow"), "dailMrDetailList", new JsonArray());
                s.list("diaries").add(dm);
            }
            for (String k : new String[]{"dailyMrDate", "dailyMrTitle", "dailyMrDateDesc"}) if (r.s(k) != null) dm.addProperty(k, r.s(k));
            JsonArray details = dm.getAsJsonArray("dailMrDetailList");
            for (JsonElement del : r.arr("delList"))
                for (int i = details.size() - 1; i >= 0; i--)
                    if (del.getAsString().equals(str(details.get(i).getAsJsonObject(), "dailyMrDetailFlow"))) details.remove(i);
            for (JsonElement e : r.arr("saveList")) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                String img = str(d, "imgUrl");
                if (img != null && !img.startsWith("http")) img = s.getBaseUrl() + "img/" + img;
                d.addProperty("imgUrl", img);
                d.addProperty("bigImgUrl", img);
                d.addProperty("dailyMrDetailFlow", s.flow("DD"));
                details.add(d);
            }
            if (details.size() == 0 && str(dm, "dailyMrTitle") == null) s.list("diaries").remove(dm);
            return null;
        });
        m.put("dailyMrDel", r -> {
            JsonObject u = r.user();
            JsonObject dm = s.get("diaries", "dailyMrFlow", r.need("dailyMrFlow"), "随访记录");
            if (!str(u, "patientFlow").equals(str(dm, "patientFlow"))) throw new Fail(400, "随访记录不存在");
            s.list("diaries").remove(dm);
            return null;
        });
        m.put("getDailyMrList", r -> {
            JsonObject u = r.user();
            JsonObject link = s.get("patientLinks", "patientLinkFlow", r.need("patientLinkFlow"), "就诊人");
            List<JsonObject> all = s.where("diaries", d -> str(link, "patientLinkFlow").equals(str(d, "patientLinkFlow")));
            all.sort((a, b) -> String.valueOf(str(b, "dailyMrDate")).compareTo(String.valueOf(str(a, "dailyMrDate"))));
            int p = Math.max(1, r.i("pageIndex", 1));
            return o("patientFlow", str(u, "patientFlow"), "patientLinkFlow", str(link, "patientLinkFlow"), "patientLinkName", str(link, "name"),
                    "patientLinkSex", str(link, "sexName"), "patientLinkAge", str(link, "age"), "currentPage", p,
                    "totalPage", pages(all.size(), 10), "dailyMrList", arr(page(all, p, 10)));
        });
        // ---- messages ----
        m.put("msgNum", r -> o("msgNum", unreadCount(r.user())));
        m.put("msgCenter", r -> msgCenter(r.user()));
        m.put("getMsgInfo", r -> {
            JsonObject u = r.user();
            JsonArray pend = new JsonArray();
            for (JsonObject order : s.mine("orders", u))
                if ("WaitPay".equals(str(order, "orderStatusId")))
                    pend.add(o("type", "Order", "order", pub(order), "goodsSize", order.getAsJsonArray("goods").size()));
            for (JsonObject reg : s.mine("registers", u))
                if ("UnSee".equals(str(reg, "statusId")) || "InSee".equals(str(reg, "statusId")) || "WaitPay".equals(str(reg, "statusId")))
                    {
                    JsonArray chat = new JsonArray();
                    for (JsonObject c : s.where("chats", c -> str(reg, "registerFlow").equals(str(c, "registerFlow")) && "Text".equals(str(c, "chatType"))))
                        chat.add(o("content", str(c, "chatValue")));
                    pend.add(o("type", "Register", "register", o("item", register(reg), "statusName", str(reg, "statusName"),
                            "questionType", "Register", "chat", chat)));
                }
            for (JsonObject q : s.mine("questions", u))
                if ("Doing".equals(str(q, "questionStatusId")) || "WaitPay".equals(str(q, "questionStatusId")))
                    pend.add(o("type", "Question", "respQuestion", question(r, q)));
            return o("msgCenterResp", msgCenter(u), "msgUnReadNum", unreadCount(u), "pendings", pend);
        });
        m.put("sysMsgList", r -> {
            List<JsonObject> all = s.mine("messages", r.user());
            Collections.reverse(all);
            int size = r.i("pageSize", 10);
            List<JsonObject> pageItems = page(all, r.i("pageIndex", 1), size);
            JsonArray a = arr(pageItems);
            for (JsonObject x : pageItems) x.addProperty("_read", true);
            return o("sysMsgList", a, "pageCount", pages(all.size(), size));
        });
    }

    // ---- shared with the server's test hooks ----

    /** Stores a message from the doctor of the patient's latest registration with that doctor and publishes it. */
    static JsonObject doctorChat(Server s, String patientFlow, String doctorFlow, String chatType, String value, JsonObject advice) {
        JsonObject d = s.get("doctors", "userFlow", doctorFlow, "医生");
        JsonObject u = s.get("users", "patientFlow", patientFlow, "用户");
        JsonObject reg = new ClinicApi(s).latestRegister(u, doctorFlow);
        JsonObject c = o("chatFlow", s.flow("CH"), "chatTime", now(), "chatType", chatType, "chatValue", value, "patientFlow", patientFlow,
                "doctorFlow", doctorFlow, "registerFlow", reg == null ? null : str(reg, "registerFlow"), "sender", "Doc", "_senderName", str(d, "userName"),
                "senderImgUrl", str(d, "imgUrl"), "senderSexId", str(d, "_sexId"), "mrAdvice", advice, "isHideConfirmButton", advice == null, "_from", "Doc");
        s.list("chats").add(c);
        JsonObject msg = o("msgType", "Chat", "data", c);
        s.publish("user." + patientFlow, msg);
        if (reg != null) s.publish("chat." + str(reg, "registerFlow") + ".pat", msg);
        return c;
    }

    /** The doctor prescribes for a registration: the advice is stored and sent as a MrAdvice chat message. */
    static JsonObject doctorAdvice(Server s, String registerFlow, String diagnosis, Map<String, Integer> items) {
        JsonObject reg = s.get("registers", "registerFlow", registerFlow, "挂号");
        JsonObject advice = prescribe(s, reg, diagnosis, items);
        return doctorChat(s, str(reg, "patientFlow"), str(reg, "userFlow"), "MrAdvice", "医生已开具处方，请确认", advice);
    }

    private static JsonObject prescribe(Server s, JsonObject reg, String diagnosis, Map<String, Integer> items) {
        JsonArray advices = new JsonArray();
        for (Map.Entry<String, Integer> e : items.entrySet()) {
            JsonObject g = s.get("medicines", "flow", e.getKey(), "药品");
            advices.add(o("itemFlow", str(g, "flow"), "itemName", str(g, "name"), "itemSpec", str(g, "spec"), "factoryName", str(g, "factoryName"),
                    "medPackPrice", str(g, "medPackPrice"), "packPrice", str(g, "packPrice"), "price", str(g, "medPackPrice"),
                    "totalAmount", e.getValue(), "totalUnitName", str(g, "totalUnitName"), "adviceFlow", s.flow("AD"), "barCode", str(g, "_barCode"),
                    "dosingRouteName", str(g, "dosingRouteInfo"), "adviceFreqName", "每日一次", "doseTypeName", str(g, "doseTypeName")));
        }
        JsonObject advice = o("registerFlow", str(reg, "registerFlow"), "recipeFlow", s.flow("RC"), "confirmStatusId", "UnConfirm", "confirmStatusName", "待确认",
                "registerTypeId", str(reg, "registerTypeId"), "registerTypeName", str(reg, "registerTypeName"), "registerDate", str(reg, "registerDateTime"),
                "canCreateOrder", "Y", "containDTP", "N", "advices", advices, "mr", o("zd", diagnosis, "zs", str(reg.getAsJsonObject("_draft"), "diagnose"), "yz", "遵医嘱按时服药，定期复诊"));
        reg.add("_advice", advice);
        advice.add("adviceRecipeList", new ClinicApi(s).recipeLists(reg).get("adviceRecipeList"));
        return advice;
    }

    /** The doctor prescribes in a follow-up visit: a finished visit registration holds the recipe, the chat gets an Advice entry. */
    static JsonObject doctorVisitAdvice(Server s, String questionFlow, String diagnosis, Map<String, Integer> items) {
        JsonObject q = s.get("questions", "questionFlow", questionFlow, "问诊");
        if (!"Doing".equals(str(q, "questionStatusId"))) throw new Fail(400, "问诊未在进行中");
        JsonObject reg = s.find("registers", "registerFlow", str(q, "registerFlow"));
        if (reg == null) {
            String flow = s.flow("RG");
            reg = o("registerFlow", flow, "registerNo", "R" + flow.substring(2), "patientFlow", str(q, "patientFlow"), "userFlow", str(q, "userFlow"),
                    "userName", str(q, "userName"), "titleName", str(q, "titleName"), "userHeadImg", str(q, "userHeadImg"), "hosName", str(q, "hosName"),
                    "orgName", str(q, "hosName"), "registerTypeId", "Visit", "registerTypeName", "在线复诊", "registerDateTime", now(),
                    "registerPrice", "0.00", "patientLinkName", str(q, "patientLinkName"), "_draft", o("diagnose", diagnosis));
            setRegStatus(reg, "Finish");
            s.list("registers").add(reg);
            q.addProperty("registerFlow", flow);
        }
        prescribe(s, reg, diagnosis, items);
        ClinicApi c = new ClinicApi(s);
        JsonObject va = o("adviceRecipeList", c.recipeLists(reg).get("adviceRecipeList"), "isShowBuyDrug", "N", "isShowConfirmRecipe", "Y",
                "allExpireFlag", "N", "confirmStatus", "UnConfirm", "zs", diagnosis, "yz", "遵医嘱按时服药，定期复诊");
        q.add("_advice", va);
        JsonObject d = c.detail(q, "Doc", "Advice", "医生已开具处方，请确认", new JsonArray());
        d.add("advice", va);
        s.publish("question." + questionFlow + ".pat", o("msgType", "Chat", "data", pub(d)));
        return d;
    }

    /** The doctor answers a question or visit; question.X.pat is told. */
    static JsonObject doctorAnswer(Server s, String questionFlow, String text) {
        JsonObject q = s.get("questions", "questionFlow", questionFlow, "问诊");
        if (!"Doing".equals(str(q, "questionStatusId"))) throw new Fail(400, "问诊未在进行中");
        JsonObject d = new ClinicApi(s).detail(q, "Doc", "TxtImg", text, new JsonArray());
        s.publish("question." + questionFlow + ".pat", o("msgType", "Chat", "data", pub(d)));
        message(s, str(q, "patientFlow"), "医生已回复", str(q, "userName") + "：" + text, "question", questionFlow);
        return d;
    }

    /** A system notice; biz names what it is about (not a link the app opens). */
    static void message(Server s, String patientFlow, String title, String content, String biz, String bizFlow) {
        s.list("messages").add(o("msgFlow", s.flow("MS"), "patientFlow", patientFlow, "msgTitle", title, "msgContent", content,
                "sendTime", now(), "msgTime", now(), "_biz", biz, "_bizFlow", bizFlow));
    }

    static JsonArray hospitals(Server s) {
        JsonArray a = new JsonArray();
        for (JsonObject h : s.list("hospitals")) {
            JsonArray docs = new JsonArray();
            for (JsonObject d : s.where("doctors", d -> str(h, "hosFlow").equals(str(d, "_hosFlow")))) docs.add(pub(d));
            a.add(o("hosFlow", str(h, "hosFlow"), "hosName", str(h, "hosName"), "doctorList", docs));
        }
        return a;
    }

    // ---- helpers ----

    private static boolean matches(JsonObject a, String k) {
        return (str(a, "articleTitle") + str(a, "articlePreview") + a.get("tags") + str(a, "authorName")).contains(k);
    }

    private JsonObject viewer(Req r) { return s.find("users", "patientFlow", r.s("patientFlow")); }

    private boolean has(String table, JsonObject u, String key, String value) {
        return u != null && !s.where(table, x -> str(u, "patientFlow").equals(str(x, "patientFlow")) && value.equals(str(x, key))).isEmpty();
    }

    private boolean toggle(String table, JsonObject u, String key, String value) {
        List<JsonObject> old = s.where(table, x -> str(u, "patientFlow").equals(str(x, "patientFlow")) && value.equals(str(x, key)));
        if (!old.isEmpty()) {
            s.list(table).removeAll(old);
            return false;
        }
        s.list(table).add(o("patientFlow", str(u, "patientFlow"), key, value, "time", now()));
        return true;
    }

    private JsonObject article(Req r, JsonObject a) {
        JsonObject u = viewer(r);
        JsonObject x = (JsonObject) pub(a);
        x.remove("tags");
        x.addProperty("isFavArt", has("favArticles", u, "articleFlow", str(a, "articleFlow")) ? "Y" : "N");
        x.addProperty("isPraise", has("praises", u, "articleFlow", str(a, "articleFlow")) ? "Y" : "N");
        x.addProperty("isFavUser", has("follows", u, "userFlow", str(a, "authorFlow")) ? "Y" : "N");
        x.addProperty("detailUrl", s.getBaseUrl() + "article.htm?articleFlow=" + str(a, "articleFlow"));
        x.addProperty("shareUrl", s.getBaseUrl() + "article.htm?articleFlow=" + str(a, "articleFlow"));
        return x;
    }

    private JsonObject articles(Req r, List<JsonObject> all, int pageIndex, int pageSize) {
        JsonArray a = new JsonArray();
        for (JsonObject x : page(all, pageIndex, pageSize)) a.add(article(r, x));
        return o("articleList", a, "pageCount", pages(all.size(), pageSize), "isExistMore", pageSize > 0 && pageIndex * pageSize < all.size() ? "Y" : "N");
    }

    private JsonObject doctor(Req r, JsonObject d) {
        JsonObject x = (JsonObject) pub(d);
        x.addProperty("favorStatus", has("follows", viewer(r), "userFlow", str(d, "userFlow")) ? "Y" : "N");
        return x;
    }

    private JsonArray doctors(Req r, java.util.function.Predicate<JsonObject> p) {
        JsonArray a = new JsonArray();
        for (JsonObject d : s.where("doctors", p)) a.add(doctor(r, d));
        return a;
    }

    private int left(JsonObject sch) {
        return (int) num(sch, "_slots") - s.where("registers", x -> str(sch, "schFlow").equals(str(x, "schFlow"))
                && !"BackSee".equals(str(x, "statusId"))).size();
    }

    private JsonObject freeSchedule(String deptFlow) {
        for (JsonObject sch : s.list("schedules"))
            if ((deptFlow == null || deptFlow.isEmpty() || deptFlow.equals(str(sch, "_deptFlow"))) && left(sch) > 0) return sch;
        return null;
    }

    private JsonObject schInfo(JsonObject sch) {
        return o("schFlow", str(sch, "schFlow"), "schNum", String.valueOf(left(sch)), "schTime", (int) num(sch, "schTime"));
    }

    private JsonObject activeRegister(JsonObject u) {
        for (JsonObject reg : s.mine("registers", u)) {
            String st = str(reg, "statusId");
            if ("UnSee".equals(st) || "InSee".equals(st) || "WaitPay".equals(st) || "OverSee".equals(st)) return reg;
        }
        return null;
    }

    JsonObject latestRegister(JsonObject u, String doctorFlow) {
        List<JsonObject> l = s.where("registers", x -> str(u, "patientFlow").equals(str(x, "patientFlow")) && doctorFlow.equals(str(x, "userFlow")));
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    private JsonObject ownReg(Req r) {
        JsonObject u = r.user();
        JsonObject reg = s.get("registers", "registerFlow", r.need("registerFlow"), "挂号");
        if (!str(u, "patientFlow").equals(str(reg, "patientFlow"))) throw new Fail(400, "挂号不存在");
        return reg;
    }

    private static void setRegStatus(JsonObject reg, String st) {
        String[] names = {"WaitPay", "待支付", "UnSee", "候诊中", "InSee", "就诊中", "OverSee", "已过号", "BackSee", "已退号", "Finish", "已完成"};
        for (int i = 0; i < names.length; i += 2) if (names[i].equals(st)) reg.addProperty("statusName", names[i + 1]);
        reg.addProperty("statusId", st);
    }

    private JsonObject register(JsonObject reg) {
        JsonObject x = (JsonObject) pub(reg);
        String st = str(reg, "statusId");
        boolean fin = "Finish".equals(st);
        JsonObject adv = reg.has("_advice") ? reg.getAsJsonObject("_advice") : null;
        x.addProperty("isShowExit", "UnSee".equals(st) || "WaitPay".equals(st) || "OverSee".equals(st) ? "Y" : "N");
        x.addProperty("isShowContinueInquiry", "UnSee".equals(st) || "InSee".equals(st) || "WaitPay".equals(st) || "OverSee".equals(st) ? "Y" : "N");
        x.addProperty("isShowEval", fin && !reg.has("_eval") ? "Y" : "N");
        x.addProperty("isShowEvalDialog", "N");
        x.addProperty("evalStatusId", reg.has("_eval") ? "Evaled" : "UnEval");
        x.addProperty("evalStatusName", reg.has("_eval") ? "已评价" : "未评价");
        x.addProperty("isShowConfirmRecipe", adv != null && "UnConfirm".equals(str(adv, "confirmStatusId")) ? "Y" : "N");
        x.addProperty("canCreateOrder", adv != null ? "Y" : "N");
        if (adv != null) {
            double sum = 0;
            for (JsonElement e : adv.getAsJsonArray("advices")) sum += num(e.getAsJsonObject(), "medPackPrice") * num(e.getAsJsonObject(), "totalAmount");
            x.addProperty("recipePrice", money(sum));
        }
        return x;
    }

    private static JsonObject registrationInfo(JsonObject reg) {
        return o("registerFlow", str(reg, "registerFlow"), "registerNo", str(reg, "registerNo"), "videoType", str(reg, "videoType"),
                "payStatusId", str(reg, "payStatusId"), "needPay", "WaitPay".equals(str(reg, "statusId")) ? "Y" : "N",
                "payPrice", str(reg, "registerPrice"), "dynamicKey", str(reg, "dynamicKey"));
    }

    private JsonObject queueInfo(JsonObject reg) {
        if (!"UnSee".equals(str(reg, "statusId")) && !"InSee".equals(str(reg, "statusId"))) throw new Fail(400, "当前不在排队中");
        int ahead = 0;
        for (JsonObject x : s.list("registers")) {
            if (x == reg) break;
            if (str(reg, "schFlow").equals(str(x, "schFlow")) && "UnSee".equals(str(x, "statusId"))) ahead++;
        }
        JsonObject sch = s.find("schedules", "schFlow", str(reg, "schFlow"));
        return o("schNum", ahead, "schTime", ahead * (int) num(sch, "schTime"), "waitTime", String.valueOf((int) num(sch, "_enterSeconds")));
    }

    private JsonObject advice(JsonObject reg) {
        if (!reg.has("_advice")) return null;
        return (JsonObject) pub(reg.getAsJsonObject("_advice"));
    }

    private JsonObject recipeLists(JsonObject reg) {
        JsonArray list = new JsonArray();
        if (reg.has("_advice")) {
            JsonObject adv = reg.getAsJsonObject("_advice");
            JsonArray meds = new JsonArray();
            for (JsonElement e : adv.getAsJsonArray("advices")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject g = s.find("medicines", "flow", str(a, "itemFlow"));
                JsonObject x = a.deepCopy();
                x.addProperty("itemCode", str(g, "code"));
                x.addProperty("isAvailable", ShopApi.stock(g) >= num(a, "totalAmount"));
                x.addProperty("isChecked", true);
                x.addProperty("typeId", str(g, "typeId"));
                x.addProperty("adviceRecipeNo", str(adv, "recipeFlow"));
                x.addProperty("advicePrice", str(a, "medPackPrice"));
                meds.add(x);
            }
            list.add(o("adviceRecipeFlow", str(adv, "recipeFlow"), "adviceRecipeNo", str(adv, "recipeFlow"), "title", "处方", "typeId", "Recipe",
                    "typeName", "处方", "medItemCount", meds.size(), "zd", str(adv.getAsJsonObject("mr"), "zd"), "medItemList", meds,
                    "adviceUsedFlag", s.where("orders", o -> str(reg, "registerFlow").equals(str(o, "registerFlow")) && !"Cancel".equals(str(o, "orderStatusId"))).isEmpty() ? "N" : "Y",
                    "adviceExpireFlag", "N", "adviceRecordFlag", "Y"));
        }
        return o("adviceRecipeList", list, "recipeList", list, "isNeedReturn", "N");
    }

    private void patientChat(Req r, String type, String value) {
        JsonObject u = r.user();
        String doc = r.need("doctorFlow");
        JsonObject d = s.get("doctors", "userFlow", doc, "医生");
        JsonObject reg = latestRegister(u, doc);
        if (reg != null && ("Finish".equals(str(reg, "statusId")) || "BackSee".equals(str(reg, "statusId"))) && "Video".equals(str(reg, "registerTypeId")))
            throw new Fail(400, "本次问诊已结束");
        String regFlow = r.s("registerFlow") != null && !r.s("registerFlow").isEmpty() ? r.s("registerFlow") : reg == null ? null : str(reg, "registerFlow");
        JsonObject c = o("chatFlow", s.flow("CH"), "chatTime", now(), "chatType", type, "chatValue", value, "patientFlow", str(u, "patientFlow"),
                "doctorFlow", str(d, "userFlow"), "registerFlow", regFlow, "sender", "Pat", "_senderName", str(u, "patientName"), "senderSexId", str(u, "patientSexId"),
                "senderImgUrl", str(u, "patientImgUrl"), "isHideConfirmButton", true, "_from", "Pat", "_read", true);
        s.list("chats").add(c);
        s.publish(regFlow == null ? "doctor." + doc : "chat." + regFlow + ".doc", o("msgType", "Chat", "data", c));
    }

    private boolean unread(JsonObject u) { return unreadChats(u) > 0; }

    private int unreadChats(JsonObject u) {
        return s.where("chats", c -> str(u, "patientFlow").equals(str(c, "patientFlow")) && "Doc".equals(str(c, "_from")) && !c.has("_read")).size();
    }

    private int unreadCount(JsonObject u) {
        return unreadChats(u) + s.where("messages", x -> str(u, "patientFlow").equals(str(x, "patientFlow")) && !x.has("_read")).size();
    }

    private JsonObject msgCenter(JsonObject u) {
        Map<String, JsonObject> last = new LinkedHashMap<>();
        Map<String, Integer> unread = new LinkedHashMap<>();
        for (JsonObject c : s.mine("chats", u)) {
            last.put(str(c, "doctorFlow"), c);
            if ("Doc".equals(str(c, "_from")) && !c.has("_read")) unread.merge(str(c, "doctorFlow"), 1, Integer::sum);
        }
        JsonArray docs = new JsonArray();
        for (Map.Entry<String, JsonObject> e : last.entrySet()) {
            JsonObject d = s.find("doctors", "userFlow", e.getKey());
            docs.add(o("chat", pub(e.getValue()), "doctorName", str(d, "userName"), "doctorTitle", str(d, "userTitle"), "imgUrl", str(d, "imgUrl"),
                    "unReadNum", unread.getOrDefault(e.getKey(), 0)));
        }
        List<JsonObject> msgs = s.mine("messages", u);
        JsonObject ads = null;
        if (!msgs.isEmpty()) {
            JsonObject lm = msgs.get(msgs.size() - 1);
            ads = (JsonObject) pub(lm);
            ads.addProperty("lastContent", str(lm, "msgContent"));
            ads.addProperty("lastDatetime", str(lm, "sendTime"));
            ads.addProperty("unReadNum", (int) msgs.stream().filter(x -> !x.has("_read")).count());
        }
        JsonObject answer = null;
        for (JsonObject q : s.mine("questions", u))
            for (JsonObject d : list(q, "_details"))
                if ("Doc".equals(str(d, "senderTypeId")))
                    answer = o("questionFlow", str(q, "questionFlow"), "userName", str(q, "userName"), "userHeadImg", str(q, "userHeadImg"),
                            "docDetailContent", str(d, "detailContent"), "docDetailDatetime", str(d, "detailDatetime"), "lastAnswerTime", str(d, "detailDatetime"));
        return o("ads", ads, "latestAnswer", answer, "doctorList", docs);
    }

    private JsonObject newQuestion(Req r, String type) {
        JsonObject u = r.user();
        JsonObject d = s.get("doctors", "userFlow", r.need("doctorFlow"), "医生");
        JsonObject link = s.get("patientLinks", "patientLinkFlow", r.need("patientLinkFlow"), "就诊人");
        if (!str(u, "patientFlow").equals(str(link, "patientFlow"))) throw new Fail(400, "就诊人不存在");
        boolean q = "Question".equals(type);
        if (!"Y".equals(str(d, q ? "questionFlag" : "visitFlag"))) throw new Fail(400, "该医生暂未开通此服务");
        boolean free = "Y".equals(str(d, q ? "questionIsFree" : "visitIsFree"));
        JsonObject x = o("questionFlow", s.flow("QU"), "patientFlow", str(u, "patientFlow"), "questionTypeId", type,
                "questionTypeName", q ? "图文咨询" : "在线复诊", "serviceTypeId", free ? "FreeClinic" : str(d, q ? "questionServiceTypeId" : "visitServiceTypeId"),
                "userFlow", str(d, "userFlow"), "userName", str(d, "userName"), "userHeadImg", str(d, "imgUrl"), "titleName", str(d, "userTitle"),
                "hosName", str(d, "hosName"), "orgName", str(d, "hosName"), "patientLinkFlow", str(link, "patientLinkFlow"),
                "patientLinkName", str(link, "name"), "linkTypeName", str(link, "linkTypeName"), "patientName", str(link, "name"),
                "patientSexId", str(link, "sexId"), "patientSexName", str(link, "sexName"), "patientAge", str(link, "age"),
                "patientHeadImg", str(u, "patientImgUrl"), "price", free ? "0.00" : str(d, q ? "questionPrice" : "visitPrice"),
                "payStatusId", free ? "Payed" : "NoPay", "payStatusName", free ? "已支付" : "未支付", "questionDateTime", now(),
                "questionDate", today(), "questionTime", now().substring(11, 16), "userSexId", str(d, "_sexId"), "limitNum", PAT_ASK_LIMIT, "_limitTime", "48小时", "_details", new JsonArray());
        setQStatus(x, free ? "Doing" : "WaitPay");
        s.list("questions").add(x);
        message(s, str(u, "patientFlow"), q ? "问诊已提交" : "复诊已提交", "向" + str(d, "userName") + "医生的" + (q ? "咨询" : "复诊") + "已提交", "question", str(x, "questionFlow"));
        return x;
    }

    private static void setQStatus(JsonObject q, String st) {
        q.addProperty("questionStatusId", st);
        String name = "WaitPay".equals(st) ? "待支付" : "Doing".equals(st) ? "进行中" : "已结束";
        q.addProperty("questionStatusName", name);
        q.addProperty("questionShowStatusName", name);
    }

    private JsonObject ownQuestion(Req r) {
        JsonObject u = r.user();
        JsonObject q = s.get("questions", "questionFlow", r.need("questionFlow"), "问诊");
        if (!str(u, "patientFlow").equals(str(q, "patientFlow"))) throw new Fail(400, "问诊不存在");
        return q;
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> l = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    private JsonObject detail(JsonObject q, String sender, String type, String content, JsonArray imgNames) {
        int patCount = 0;
        for (JsonObject d : list(q, "_details")) if ("Pat".equals(str(d, "senderTypeId"))) patCount++;
        JsonObject d = o("questionDetailFlow", s.flow("QD"), "senderTypeId", sender, "detailTypeId", type, "detailContent", content,
                "detailDatetime", now(), "photoUrlList", AccountApi.urls(s, imgNames),
                "questionCount", "Pat".equals(sender) ? String.valueOf(patCount + 1) : null, "detailNum", String.valueOf(patCount + 1),
                "senderName", "Doc".equals(sender) ? str(q, "userName") : str(q, "patientLinkName"));
        q.getAsJsonArray("_details").add(d);
        return d;
    }

    private boolean allowAsk(JsonObject q) {
        int pat = 0;
        for (JsonObject d : list(q, "_details")) if ("Pat".equals(str(d, "senderTypeId"))) pat++;
        int bought = 0;
        for (JsonObject b : s.where("questionBuys", b -> str(q, "questionFlow").equals(str(b, "_original")) && "Payed".equals(str(b, "payStatusId"))))
            bought += (int) num(b, "_buyNum");
        return "Doing".equals(str(q, "questionStatusId")) && pat < PAT_ASK_LIMIT + bought;
    }

    private JsonObject ask(JsonObject q, Req r) {
        if (!"Payed".equals(str(q, "payStatusId"))) throw new Fail(400, "请先完成支付");
        if (!allowAsk(q)) throw new Fail(400, "追问次数已用完");
        String text = r.s("detailContent");
        JsonArray imgs = r.arr("imgNames");
        if ((text == null || text.trim().isEmpty()) && imgs.size() == 0) throw new Fail(400, "请输入内容");
        JsonObject d = detail(q, "Pat", "TxtImg", text, imgs);
        s.publish("question." + str(q, "questionFlow") + ".doc", o("msgType", "Chat", "data", pub(d)));
        return d;
    }

    private JsonObject question(Req r, JsonObject q) {
        JsonObject x = (JsonObject) pub(q);
        x.addProperty("allowAsk", allowAsk(q) ? "Y" : "N");
        x.addProperty("isShowPay", "NoPay".equals(str(q, "payStatusId")) ? "Y" : "N");
        x.addProperty("isFavorite", has("follows", viewer(r), "userFlow", str(q, "userFlow")) ? "Y" : "N");
        JsonObject link = s.find("patientLinks", "patientLinkFlow", str(q, "patientLinkFlow"));
        x.addProperty("isShowDaily", link != null && !"N".equals(str(link, "_dailyMrFlag")) ? "Y" : "N");
        return x;
    }

    private static JsonObject questionInfo(JsonObject q) {
        return o("questionFlow", str(q, "questionFlow"), "payStatusId", str(q, "payStatusId"), "payPrice", str(q, "price"),
                "needPay", "NoPay".equals(str(q, "payStatusId")) ? "Y" : "N", "questionLimitTime", str(q, "_limitTime"), "payTip", payTip(q));
    }

    private static String payTip(JsonObject q) {
        return "NoPay".equals(str(q, "payStatusId")) ? "支付后医生将在" + str(q, "_limitTime") + "内回复" : null;
    }

    private String top(JsonObject q) {
        if ("WaitPay".equals(str(q, "questionStatusId"))) return "请尽快完成支付";
        if ("Doing".equals(str(q, "questionStatusId"))) return allowAsk(q) ? "医生将在" + str(q, "_limitTime") + "内回复" : "追问次数已用完";
        return "本次问诊已结束";
    }

    private JsonObject visitMsg(JsonObject q, JsonObject d) {
        JsonObject x = (JsonObject) pub(d);
        x.addProperty("detailTypeName", "Info".equals(str(d, "detailTypeId")) ? "病历" : "图文");
        x.addProperty("senderSexId", "Pat".equals(str(d, "senderTypeId")) ? str(q, "patientSexId") : null);
        return x;
    }

    private static String join(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonArray()) return e.getAsString();
        List<String> l = new ArrayList<>();
        for (JsonElement x : e.getAsJsonArray()) l.add(x.getAsString());
        return String.join("、", l);
    }

    private static String firstNonNull(String a, String b) { return a != null && !a.isEmpty() ? a : b; }
}
