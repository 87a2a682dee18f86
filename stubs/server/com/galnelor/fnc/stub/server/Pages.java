// Stand-in for the online clinic's backend (a server this project cannot have): part of a small working replacement
// that answers the app's ApiService from an in-memory store seeded by stubs/server/seed.json.
package com.galnelor.fnc.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static com.galnelor.fnc.stub.server.Server.*;

/** The .htm pages ApiService names: static texts from seed.json "pages", and pages built from the store. */
class Pages {

    static String page(Server s, String path, Map<String, String> q) {
        String name = path.substring(0, path.length() - 4);
        synchronized (s) {
            switch (name) {
                case "questionERecipe":
                case "eRecipe": {
                    JsonObject reg = s.find("registers", "registerFlow", q.get("registerFlow"));
                    for (JsonObject x : s.list("registers"))
                        if (reg == null && x.has("_advice") && String.valueOf(q.get("adviceRecipeFlow")).equals(str(x.getAsJsonObject("_advice"), "recipeFlow"))) reg = x;
                    if (reg == null || !reg.has("_advice")) return html("电子处方", "<p>暂无处方</p>");
                    JsonObject adv = reg.getAsJsonObject("_advice");
                    StringBuilder b = new StringBuilder("<p>患者：" + esc(str(reg, "patientLinkName")) + "　医生：" + esc(str(reg, "userName"))
                            + "</p><p>诊断：" + esc(str(adv.getAsJsonObject("mr"), "zd")) + "</p><ul>");
                    for (JsonElement e : adv.getAsJsonArray("advices"))
                        b.append("<li>").append(esc(str(e.getAsJsonObject(), "itemName"))).append(" ").append(esc(str(e.getAsJsonObject(), "itemSpec")))
                                .append(" ×").append(str(e.getAsJsonObject(), "totalAmount")).append("</li>");
                    return html("电子处方", b.append("</ul>").toString());
                }
                case "checkReport": {
                    JsonObject c = s.find("checks", "adviceRecipeFlow", q.get("adviceRecipeFlow"));
                    if (c == null) return html("检查报告", "<p>未找到报告</p>");
                    return html(str(c, "title"), "<p>" + esc(str(c, "patLinkName")) + "　" + esc(str(c, "orgName")) + "</p><p>"
                            + esc(str(c, "itemName")) + "：" + esc(str(c, "targetName")) + "</p><p>" + str(c, "reportDateTime") + "</p>");
                }
                case "article": {
                    JsonObject a = s.find("articles", "articleFlow", q.get("articleFlow"));
                    return a == null ? null : html(str(a, "articleTitle"), "<p>" + esc(str(a, "authorName")) + "</p><p>" + esc(str(a, "_content")) + "</p>");
                }
                case "payQr":
                    return html("扫码支付", "<p>交易 " + esc(q.get("trade")) + " 未支付</p>");
                default:
                    JsonObject p = s.seed.getAsJsonObject("pages").getAsJsonObject(name);
                    return p == null ? null : html(str(p, "title"), "<p>" + esc(str(p, "body")) + "</p>");
            }
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>" + esc(title)
                + "</h1>" + body + "</body></html>";
    }

    private static String esc(String v) {
        return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
