// Stand-in for the online clinic's backend (a server this project cannot have): part of a small working replacement
// that answers the app's ApiService from an in-memory store seeded by stubs/server/seed.json.
package com.galnelor.fnc.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static com.galnelor.fnc.stub.server.Server.*;

/** Accounts, codes, tokens, profile, linked patients, addresses, dictionaries, districts, credits, complaints, uploads. */
class AccountApi {
    /**
     * Answers account, profile, linked-patient, address, credit, complaint and upload requests by
     * changing JSON lists held in the shared Server. routes puts one handler per action name into
     * the map it is given; a handler reads the Req, usually resolves the caller with r.user(),
     * edits store objects in place and returns a JsonObject or null. Each login gives the user
     * object a fresh random UUID token, which changeToken later compares with the request's token.
     * verifyCode writes codes to smsOutbox and checkCode marks them used, so one code serves one
     * operation within CODE_LIFE_MS, 300000 ms or five minutes.
     */
    static final long CODE_LIFE_MS = 5 * 60 * 1000;
    private final Server s;
    private final Random rnd = new Random();

    AccountApi(Server s) { this.s = s; }

    void routes(Map<String, H> m) {
        m.put("version", r -> s.seed.get("version"));
        m.put("verifyCode", this::verifyCode);
        // Code login creates the account on first use; such an account has no password and newUser
        // leaves doesPasswdSet "Y".
        m.put("authCodeLogin", r -> {
            String phone = phone(r);
            checkCode(phone, r.s("verifyCode"));
            JsonObject u = s.userByPhone(phone);
            if (u == null) u = newUser(phone);
            return login(u);
        });
        m.put("login", r -> {
            JsonObject u = s.userByPhone(phone(r));
            String plain = decryptPassword(r.need("passwd"), KEY_LOGIN);
            // An unknown phone, an account without a password and a wrong password all give the
            // same error; the stored value is hash of the patientFlow and the decrypted text, so
            // it is compared the same way.
            if (u == null || str(u, "_pw") == null || !hash(str(u, "patientFlow"), plain).equals(str(u, "_pw")))
                throw new Fail(400, "账号或密码错误");
            return login(u);
        });
        m.put("patRegister", r -> {
            String phone = phone(r);
            // The password is decrypted with KEY_LOGIN before the code is checked, and its length
            // is checked later by setPassword.
            String plain = decryptPassword(r.need("passwd"), KEY_LOGIN);
            checkCode(phone, r.s("verifyCode"));
            if (s.userByPhone(phone) != null) throw new Fail(400, "该手机号已注册");
            JsonObject u = newUser(phone);
            setPassword(u, plain);
            u.addProperty("_referrer", r.s("referrer"));
            return login(u);
        });
        m.put("changeToken", r -> {
            // patientFlow may carry either the current token or the patient flow; a user with no
            // token, for example after patLogout, is refused with 401, as is a request whose
            // non-empty token differs from the stored one.
            String v = r.s("patientFlow");
            JsonObject u = s.find("users", "token", v);
            if (u == null) u = s.find("users", "patientFlow", v);
            if (u == null || str(u, "token") == null || r.token != null && !r.token.isEmpty() && !r.token.equals(str(u, "token")))
                throw new Fail(401, "登录已失效，请重新登录");
            // The new UUID replaces the stored token, so the old one no longer matches.
            u.addProperty("token", UUID.randomUUID().toString());
            return o("token", str(u, "token"));
        });
        m.put("patLogout", r -> {
            r.user().remove("token");
            return null;
        });
        m.put("modPassword", r -> {
            JsonObject u = r.user();
            // The code must have been sent to the account's own phone, and the new password is
            // decrypted with KEY_MOD, not KEY_LOGIN.
            checkCode(str(u, "patientPhone"), r.s("verifyCode"));
            setPassword(u, decryptPassword(r.need("newPassword"), KEY_MOD));
            return null;
        });
        m.put("forgetPassword", r -> {
            String phone = r.need("patientPhone");
            checkCode(phone, r.s("verifyCode"));
            JsonObject u = s.userByPhone(phone);
            if (u == null) throw new Fail(400, "该手机号未注册");
            setPassword(u, decryptPassword(r.need("newPassword"), KEY_LOGIN));
            return null;
        });
        m.put("initializePasswd", r -> {
            JsonObject u = r.user();
            // Works once only: after any password is set, _pw exists and this fails.
            if (u.has("_pw")) throw new Fail(400, "密码已设置");
            setPassword(u, decryptPassword(r.need("newPassword"), KEY_INIT));
            return null;
        });
        m.put("getThirdPartyIsBind", r -> {
            JsonObject u = wechatUser(r.s("wechatUnionId"), r.s("wechatOpenId"), r.s("userId"));
            // Any one of the three ids is enough; answering "Y" goes through login, so it also
            // issues a new token.
            return u == null ? o("isBind", "N") : o("isBind", "Y", "patientInfo", login(u).get("patientInfo"));
        });
        m.put("thirdPartyBindAccount", r -> {
            String phone = phone(r);
            checkCode(phone, r.s("verifyCode"));
            JsonObject u = s.userByPhone(phone);
            if (u == null) {
                u = newUser(phone);
                // The nickname is applied only to an account created here; the WeChat ids are
                // overwritten on an existing one.
                if (r.s("nickname") != null) u.addProperty("patientName", r.s("nickname"));
            }
            u.addProperty("_unionid", r.s("unionid"));
            u.addProperty("_openid", r.s("openid"));
            u.addProperty("_userId", r.s("userId"));
            return login(u);
        });
        m.put("personalCenter", r -> {
            JsonObject u = r.user();
            return o("patientInfo", pub(u), "favArtivlesNum", s.mine("favArticles", u).size(),
                    "followingNum", s.mine("follows", u).size(), "patinetCredits", credits(u));
        });
        m.put("savePersonalInfo", r -> {
            JsonObject u = r.user();
            String idCard = r.s("patientIdCard");
            // An ID number must be 17 digits then a digit, X or x, 18 characters in all; an empty
            // value skips the check.
            if (idCard != null && !idCard.isEmpty() && !idCard.matches("\\d{17}[\\dXx]")) throw new Fail(400, "身份证号格式错误");
            for (String k : new String[]{"patientName", "birthday", "patientIdCard", "patientSexId"})
                if (r.s(k) != null) u.addProperty(k, r.s(k));
            // The name comes from the UserSex dictionary; an id with no entry gives null.
            if (r.s("patientSexId") != null) u.addProperty("patientSexName", dictName("UserSex", r.s("patientSexId")));
            if (r.s("imgName") != null && !r.s("imgName").isEmpty()) u.addProperty("patientImgUrl", imgUrl(r.s("imgName")));
            // The Self linked patient mirrors the profile, so the patient list shows the edited
            // details; selfLink creates it if absent.
            JsonObject self = selfLink(u);
            self.addProperty("name", str(u, "patientName"));
            self.addProperty("idNo", str(u, "patientIdCard"));
            self.addProperty("birthday", str(u, "birthday"));
            self.addProperty("sexId", str(u, "patientSexId"));
            self.addProperty("sexName", str(u, "patientSexName"));
            self.addProperty("age", age(str(u, "birthday")));
            return o("patientInfo", pub(u));
        });
        m.put("uploadImg", r -> {
            r.user();
            // Only the first file of the request is kept.
            if (r.files.isEmpty()) throw new Fail(400, "未收到图片");
            String key = r.files.keySet().iterator().next();
            // Characters other than letters, digits, underscore and dot are stripped from the
            // original name: "my photo(1).jpg" becomes "myphoto1.jpg" after the flow prefix and
            // "_".
            String name = s.flow("img") + "_" + r.fileNames.get(key).replaceAll("[^\\w.]", "");
            s.images.put(name, r.files.get(key));
            s.list("uploads").add(o("imgName", name, "bizType", r.s("bizType"), "patientFlow", r.s("patientFlow")));
            return o("imgName", name);
        });
        m.put("dictInfo", r -> {
            String type = r.s("dictTypeId");
            // A missing or empty dictTypeId returns every dictionary entry.
            return o("dictList", arr(s.where("dicts", d -> type == null || type.isEmpty() || type.equals(str(d, "dictTypeId")))));
        });
        m.put("chineseDistrict", r -> o("chineseDistrict", o("provinceList", s.seed.get("provinceList"))));
        m.put("patientLinkList", r -> {
            JsonObject u = r.user();
            selfLink(u);
            return o("patientLinkList", arr(s.mine("patientLinks", u)));
        });
        m.put("judgePatientLinkInfo", r -> {
            // isFull: the linked patient's (empty flow: one's own) information is complete.
            JsonObject u = r.user();
            JsonObject l = selfLink(u);
            String link = r.s("patientLinkFlow");
            if (link != null && !link.isEmpty()) l = s.get("patientLinks", "patientLinkFlow", link, "就诊人");
            // Name, sex and birthday make a linked patient complete; the ID number is not needed.
            boolean full = str(l, "name") != null && str(l, "sexId") != null && str(l, "birthday") != null;
            return o("isFull", full ? "Y" : "N");
        });
        m.put("savePatientLink", r -> {
            JsonObject u = r.user();
            String name = r.need("name");
            String idNo = r.s("idNo");
            if (idNo != null && !idNo.isEmpty() && !idNo.matches("\\d{17}[\\dXx]")) throw new Fail(400, "身份证号格式错误");
            JsonObject l = s.find("patientLinks", "patientLinkFlow", r.s("patientLinkFlow"));
            if (l == null) {
                // The limit counts the Self link too, so with the default of 5 a user can add four
                // other patients.
                if (s.mine("patientLinks", u).size() >= maxLinks()) throw new Fail(400, "就诊人数量已达上限");
                l = o("patientLinkFlow", s.flow("PL"), "patientFlow", str(u, "patientFlow"), "canDelete", "Y", "canEdit", "Y");
                s.list("patientLinks").add(l);
            } else if (!str(u, "patientFlow").equals(str(l, "patientFlow"))) throw new Fail(400, "就诊人不存在");
            for (String k : new String[]{"birthday", "guardianIdNo", "guardianName", "idNo", "linkTypeId", "phone", "sexId"})
                if (r.s(k) != null) l.addProperty(k, r.s(k));
            l.addProperty("name", name);
            // Both names are looked up again from the ids on each save, so they follow any change
            // to linkTypeId or sexId.
            l.addProperty("linkTypeName", dictName("PatLinkType", str(l, "linkTypeId")));
            l.addProperty("sexName", dictName("UserSex", str(l, "sexId")));
            l.addProperty("age", age(str(l, "birthday")));
            return pub(l);
        });
        m.put("delPatientLink", r -> {
            JsonObject u = r.user();
            JsonObject l = s.get("patientLinks", "patientLinkFlow", r.s("patientLinkFlow"), "就诊人");
            // Self links carry canDelete "N", so they are never deleted here.
            if (!str(u, "patientFlow").equals(str(l, "patientFlow")) || !"Y".equals(str(l, "canDelete")))
                throw new Fail(400, "该就诊人不能删除");
            s.list("patientLinks").remove(l);
            return null;
        });
        m.put("getHarvest", r -> o("harvestList", arr(s.mine("addresses", r.user()))));
        m.put("addOrModHarvest", r -> {
            JsonObject u = r.user();
            String phone = r.need("mobilePhone");
            // A phone is 1 followed by ten digits, 11 in all, as in phone(): "13800000000" passes,
            // "23800000000" and a 10-digit number fail.
            if (!phone.matches("1\\d{10}")) throw new Fail(400, "手机号格式错误");
            r.need("harvestName");
            r.need("detailedAddress");
            JsonObject a = s.find("addresses", "harvestFlow", r.s("harvestFlow"));
            if (a == null) {
                a = o("harvestFlow", s.flow("HV"), "patientFlow", str(u, "patientFlow"));
                // The user's first address becomes the default without being asked.
                if (s.mine("addresses", u).isEmpty()) a.addProperty("defaultFlag", "Y");
                s.list("addresses").add(a);
            }
            for (String k : new String[]{"cityId", "cityName", "detailedAddress", "districtId", "districtName", "harvestName",
                    "mobilePhone", "provinceId", "provinceName", "defaultFlag"})
                if (r.s(k) != null) a.addProperty(k, r.s(k));
            // makeDefault sets every other address of the user to "N", so at most one stays
            // default.
            if ("Y".equals(str(a, "defaultFlag"))) makeDefault(u, a);
            return o("harvestFlow", str(a, "harvestFlow"));
        });
        m.put("defaultHarvest", r -> {
            JsonObject u = r.user();
            // own() answers another patient's address with the same "not found" error as a missing
            // one.
            makeDefault(u, own(u, s.get("addresses", "harvestFlow", r.s("harvestFlow"), "地址")));
            return null;
        });
        m.put("delHarvest", r -> {
            JsonObject u = r.user();
            s.list("addresses").remove(own(u, s.get("addresses", "harvestFlow", r.s("harvestFlow"), "地址")));
            return null;
        });
        m.put("creditsList", r -> {
            JsonObject u = r.user();
            List<JsonObject> all = s.mine("credits", u);
            // Reversed to put the last-added entries first; pageIndex starts at 1 and pageSize
            // defaults to 10.
            java.util.Collections.reverse(all);
            int size = r.i("pageSize", 10);
            return o("patientCredit", String.valueOf(credits(u)), "creditsList", arr(page(all, r.i("pageIndex", 1), size)),
                    "pageCount", pages(all.size(), size));
        });
        m.put("saveComplaint", r -> {
            JsonObject u = r.user();
            r.need("complaintTitle");
            r.need("complaintText");
            // The whole request body is stored, with the flow, owner and time added on top.
            JsonObject c = r.body.deepCopy();
            c.addProperty("complaintFlow", s.flow("CP"));
            c.addProperty("patientFlow", str(u, "patientFlow"));
            c.addProperty("createTime", now());
            s.list("complaints").add(c);
            return null;
        });
    }

    private String phone(Req r) {
        String p = r.need("phoneNo");
        if (!p.matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
        return p;
    }

    private Object verifyCode(Req r) {
        String phone = phone(r);
        // Four digits: the register and forget-password screens accept only 4-character codes.
        String code = String.format("%04d", rnd.nextInt(10000));
        s.smsOutbox.add(o("phoneNo", phone, "opCode", r.s("opCode"), "bizType", r.s("bizType"), "code", code,
                "time", System.currentTimeMillis()));
        // The 60 reported is independent of CODE_LIFE_MS, which checkCode uses to decide whether a
        // code is still valid.
        return o("effectiveTime", 60);
    }

    /** The latest code sent to the phone must match and be fresh; it is then used up. */
    void checkCode(String phone, String code) {
        // Scans from the newest message and stops at the first one for this phone: if codes A then
        // B were sent, A fails because B is latest, and B fails a second time once marked used; a
        // null code always fails.
        for (int i = s.smsOutbox.size() - 1; i >= 0; i--) {
            JsonObject sms = s.smsOutbox.get(i);
            if (!phone.equals(str(sms, "phoneNo"))) continue;
            if (code != null && code.equals(str(sms, "code")) && !sms.has("used")
                    && System.currentTimeMillis() - (long) num(sms, "time") < CODE_LIFE_MS) {
                sms.addProperty("used", true);
                return;
            }
            break;
        }
        throw new Fail(400, "验证码错误或已过期");
    }

    /** doesPasswdSet "Y" asks the app to set a password (code login then opens SetPassWordActivity). */
    private JsonObject newUser(String phone) {
        String flow = s.flow("PAT");
        JsonObject u = o("patientFlow", flow, "patientPhone", phone,
                "doesPasswdSet", "Y", "isShowInvite", "N", "uid", String.valueOf(s.list("users").size() + 1), "userSig", flow);
        s.list("users").add(u);
        // Every new account starts with a 100-point registration credit.
        s.list("credits").add(o("patientFlow", flow, "creditsTitle", "注册奖励", "creditsTime", now(), "creditsPiont", "100", "creditsBizTypeId", "Register"));
        selfLink(u);
        return u;
    }

    private JsonObject login(JsonObject u) {
        // Each call replaces any previous token, so signing in again invalidates the old one.
        u.addProperty("token", UUID.randomUUID().toString());
        return o("patientInfo", pub(u));
    }

    void setPassword(JsonObject u, String plain) {
        // The length check applies to the decrypted text, 6 to 20 characters inclusive; setting a
        // password turns doesPasswdSet to "N".
        if (plain.length() < 6 || plain.length() > 20) throw new Fail(400, "密码长度应为6-20位");
        u.addProperty("_pw", hash(str(u, "patientFlow"), plain));
        u.addProperty("doesPasswdSet", "N");
    }

    /** The account bound to any of the WeChat ids given. */
    private JsonObject wechatUser(String... ids) {
        // Returns the first user, in list order, that has any non-empty given id as its union,
        // open or user id.
        for (JsonObject u : s.list("users"))
            for (String id : ids)
                if (id != null && !id.isEmpty() && (id.equals(str(u, "_unionid")) || id.equals(str(u, "_openid")) || id.equals(str(u, "_userId"))))
                    return u;
        return null;
    }

    static int credits(Server s, JsonObject u) {
        int sum = 0;
        // Sums creditsPiont over the user's credit entries; a user with none gets 0.
        for (JsonObject c : s.mine("credits", u)) sum += (int) num(c, "creditsPiont");
        return sum;
    }

    private int credits(JsonObject u) { return credits(s, u); }

    private int maxLinks() {
        JsonElement e = s.seed.get("maxPatientLinks");
        // seed.json may set maxPatientLinks; without it the limit is 5.
        return e == null ? 5 : e.getAsInt();
    }

    /** The account holder is always the first linked patient (linkTypeId "Self"), not deletable. */
    private JsonObject selfLink(JsonObject u) {
        // Created on demand and inserted at index 0 of the whole list, with the account's name and
        // phone at that moment; savePersonalInfo updates it afterwards.
        for (JsonObject l : s.mine("patientLinks", u)) if ("Self".equals(str(l, "linkTypeId"))) return l;
        JsonObject l = o("patientLinkFlow", s.flow("PL"), "patientFlow", str(u, "patientFlow"), "linkTypeId", "Self",
                "linkTypeName", dictName("PatLinkType", "Self"), "name", str(u, "patientName"), "phone", str(u, "patientPhone"),
                "canDelete", "N", "canEdit", "Y");
        s.list("patientLinks").add(0, l);
        return l;
    }

    private String dictName(String type, String id) {
        for (JsonObject d : s.list("dicts"))
            if (type.equals(str(d, "dictTypeId")) && String.valueOf(id).equals(str(d, "dictId"))) return str(d, "dictName");
        return null;
    }

    static String age(String birthday) {
        try {
            int y = Integer.parseInt(birthday.substring(0, 4));
            return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - y);
        } catch (Exception e) {
            return null;
        }
    }

    private String imgUrl(String name) { return s.getBaseUrl() + "img/" + name; }

    private JsonObject own(JsonObject u, JsonObject o) {
        if (!str(u, "patientFlow").equals(str(o, "patientFlow"))) throw new Fail(400, "记录不存在");
        return o;
    }

    private void makeDefault(JsonObject u, JsonObject a) {
        // Compares by identity, so a must be the stored object found through s.get, not a copy,
        // for it to be the one left at "Y".
        for (JsonObject x : s.mine("addresses", u)) x.addProperty("defaultFlag", x == a ? "Y" : "N");
    }

    static JsonArray urls(Server s, JsonArray names) {
        JsonArray a = new JsonArray();
        // Each name becomes the base URL plus "img/" and the name, the same form imgUrl builds;
        // every element must be a string.
        for (JsonElement n : names) a.add(s.getBaseUrl() + "img/" + n.getAsString());
        return a;
    }
}
