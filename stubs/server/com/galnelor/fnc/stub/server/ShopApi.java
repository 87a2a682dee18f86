// Stand-in for the online clinic's backend (a server this project cannot have): part of a small working replacement
// that answers the app's ApiService from an in-memory store seeded by stubs/server/seed.json.
package com.galnelor.fnc.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.galnelor.fnc.stub.server.Server.*;

/**
 * Medicines, cart, orders and their states, payment info (always left unpaid), pickup stores, the
 * chronic-disease programme. Medicine typeId: "1" prescription, "2" non-drug, "3" OTC.
 */
class ShopApi {
    static final int CREDIT_RATIO = 100;
    static final double DELIVERY_FEE = 10, FREE_DELIVERY_FROM = 99;
    private final Server s;

    ShopApi(Server s) { this.s = s; }

    void routes(Map<String, H> m) {
        m.put("searchGoods", r -> {
            String text = firstNonEmpty(r.s("searchText"), r.s("itemName"));
            boolean onlyAvailable = "Y".equals(r.s("available"));
            List<JsonObject> hits = s.where("medicines", g -> (text == null || (str(g, "name") + str(g, "factoryName") + str(g, "code")).contains(text))
                    && (!onlyAvailable || stock(g) > 0));
            int from = Math.max(0, r.i("lastIndex", 0)), size = r.i("pageSize", 10);
            List<JsonObject> pageItems = hits.subList(Math.min(from, hits.size()), Math.min(hits.size(), from + size));
            JsonArray items = new JsonArray();
            for (JsonObject g : pageItems) items.add(goods(g));
            return o("items", items, "resultIndex", from + pageItems.size(), "isExistMore", from + size < hits.size() ? "Y" : "N");
        });
        m.put("medDetail", r -> {
            JsonObject g = r.s("itemFlow") != null && !r.s("itemFlow").isEmpty() ? med(r.s("itemFlow")) : byBarCode(r.need("barCode"));
            List<JsonObject> articles = s.where("articles", a -> a.has("tags") && a.get("tags").toString().contains("\"" + str(g, "_tag") + "\""));
            return o("articleList", arr(articles), "medDetail", o("item", goods(g), "privilegeInfos", privileges(g),
                    "hint", "1".equals(str(g, "typeId")) ? "处方药须凭处方在医师指导下使用" : null));
        });
        m.put("getBarCodeMed", r -> {
            JsonObject g = byBarCode(r.need("barCode"));
            return o("item", o("flow", str(g, "flow"), "name", str(g, "name"), "code", str(g, "code"),
                    "factoryName", str(g, "factoryName"), "spec", str(g, "spec")));
        });
        m.put("addCart", r -> {
            JsonObject u = r.user();
            JsonObject g = med(r.need("itemFlow"));
            int add = r.i("totalAmount", 1);
            JsonObject c = cartItem(u, str(g, "flow"));
            int total = add + (c == null ? 0 : (int) num(c, "totalAmount"));
            checkAmount(g, total);
            if (c == null) {
                c = o("cartFlow", s.flow("CT"), "patientFlow", str(u, "patientFlow"), "itemFlow", str(g, "flow"));
                s.list("cart").add(c);
            }
            c.addProperty("totalAmount", total);
            return null;
        });
        m.put("getCartCount", r -> {
            JsonObject u = r.user();
            int rx = 0, other = 0;
            for (JsonObject c : s.mine("cart", u)) {
                if ("1".equals(str(med(str(c, "itemFlow")), "typeId"))) rx++;
                else other++;
            }
            return o("totalCount", rx + other, "recipeCount", rx, "otherCount", other, "medTypeId", rx > 0 || other == 0 ? "Y" : "N");
        });
        m.put("cartList", r -> {
            String type = r.s("medTypeId");
            JsonArray list = new JsonArray();
            for (JsonObject c : s.mine("cart", r.user())) {
                JsonObject g = med(str(c, "itemFlow"));
                boolean rx = "1".equals(str(g, "typeId"));
                if (type == null || type.isEmpty() || "Y".equals(type) == rx) list.add(cart(c, g));
            }
            return o("cartList", list);
        });
        m.put("adjustCartAmount", r -> {
            JsonObject c = ownCart(r.user(), r.need("cartFlow"));
            JsonObject g = med(str(c, "itemFlow"));
            int n = r.i("totalAmount", 0);
            checkAmount(g, n);
            c.addProperty("totalAmount", n);
            return o("cart", cart(c, g));
        });
        m.put("delCart", r -> {
            JsonObject u = r.user();
            for (JsonElement f : r.arr("cartFlows")) s.list("cart").remove(ownCart(u, f.getAsString()));
            return null;
        });
        m.put("cartForOrder", r -> {
            JsonObject u = r.user();
            List<JsonObject> meds = new ArrayList<>();
            for (JsonElement f : r.arr("cartFlows")) {
                JsonObject c = ownCart(u, f.getAsString());
                JsonObject g = med(str(c, "itemFlow"));
                checkAmount(g, (int) num(c, "totalAmount"));
                meds.add(g);
            }
            if (meds.isEmpty()) throw new Fail(400, "请选择商品");
            return dest(meds);
        });
        m.put("medForRecipe", r -> {
            r.user();
            JsonObject g = med(r.need("itemFlow"));
            checkAmount(g, r.i("totalAmount", 1));
            return dest(Collections.singletonList(g));
        });
        m.put("selfPreCommitRecipe", r -> confirm(r, r.user(), null));
        m.put("registerPreCommitRecipe", r -> confirm(r, r.user(), r.need("registerFlow")));
        m.put("preCalculateOrder", r -> confirm(r, r.user(), r.s("registerFlow")));
        m.put("submitOrder", r -> {
            JsonObject u = r.user();
            JsonObject d = confirm(r, u, r.s("registerFlow"));
            JsonObject order = d.getAsJsonObject("order");
            String dely = str(order, "delyTypeId");
            if ("Dely".equals(dely) && str(order, "harvestFlow") == null) throw new Fail(400, "请选择收货地址");
            if ("Self".equals(dely) && str(order, "delyDrugFlow") == null) throw new Fail(400, "请选择自提药店");
            boolean otc = false, rx = false;
            for (JsonElement e : order.getAsJsonArray("goods")) otc |= "3".equals(str(e.getAsJsonObject().getAsJsonObject("item"), "typeId"));
            for (JsonElement e : order.getAsJsonArray("goods")) rx |= "1".equals(str(e.getAsJsonObject().getAsJsonObject("item"), "typeId"));
            if (otc && str(order, "registerFlow") == null && s.find("patientLinks", "patientLinkFlow", r.s("patientLinkFlow")) == null)
                throw new Fail(400, "请选择用药人");
            JsonObject mr = s.find("mrs", "mrFlow", r.s("offlineMrFlow"));
            if (rx && str(order, "registerFlow") == null && (mr == null || !str(u, "patientFlow").equals(str(mr, "patientFlow"))))
                throw new Fail(400, "请上传处方");
            for (JsonElement e : order.getAsJsonArray("goods")) {
                JsonObject g = med(str(e.getAsJsonObject().getAsJsonObject("item"), "flow"));
                g.addProperty("_stock", stock(g) - (int) num(e.getAsJsonObject(), "totalAmount"));
            }
            order.addProperty("orderFlow", s.flow("OD"));
            order.addProperty("orderNo", "NO" + System.currentTimeMillis() % 100000000 + s.list("orders").size());
            order.addProperty("orderDatetime", now());
            order.addProperty("patientFlow", str(u, "patientFlow"));
            order.addProperty("patientLinkFlow", r.s("patientLinkFlow"));
            order.addProperty("offlineMrFlow", r.s("offlineMrFlow"));
            for (String k : new String[]{"needInvoice", "invoiceTypeId", "invoiceTitleTypeId", "invoiceTitle", "invoiceDuty"})
                if (r.s(k) != null) order.addProperty(k, r.s(k));
            setStatus(order, "Spot".equals(str(order, "payTypeId")) ? "WaitPick" : "WaitPay");
            if ("Y".equals(str(order, "creditsUseFlag")) && num(order, "consumeCreditsPoint") > 0)
                s.list("credits").add(o("patientFlow", str(u, "patientFlow"), "creditsTitle", "订单抵扣", "creditsTime", now(),
                        "creditsPiont", String.valueOf(-(int) num(order, "consumeCreditsPoint")), "creditsBizTypeId", "Order"));
            s.list("orders").add(order);
            // Items bought from the cart leave it.
            for (JsonElement e : order.getAsJsonArray("goods")) {
                JsonObject c = cartItem(u, str(e.getAsJsonObject().getAsJsonObject("item"), "flow"));
                if (c != null) s.list("cart").remove(c);
            }
            ClinicApi.message(s, str(u, "patientFlow"), "订单已提交", "订单" + str(order, "orderNo") + "待支付", "order", str(order, "orderFlow"));
            return o("order", pub(order), "remind", "请在30分钟内完成支付", "orderNotifContent", "订单提交成功",
                    "showNcdsEntry", ncds(order) ? "Y" : "N");
        });
        m.put("orderList", r -> {
            List<JsonObject> all = s.mine("orders", r.user());
            Collections.reverse(all);
            int size = r.i("pageSize", 10);
            JsonArray list = new JsonArray();
            for (JsonObject order : page(all, r.i("pageIndex", 1), size)) list.add(view(order, new JsonObject()));
            return o("orders", list, "pageCount", pages(all.size(), size));
        });
        m.put("orderDetail", r -> {
            JsonObject order = ownOrder(r.user(), r.need("orderFlow"));
            JsonObject d = view(order, new JsonObject());
            JsonObject reg = s.find("registers", "registerFlow", str(order, "registerFlow"));
            d.addProperty("needEval", "Finish".equals(str(order, "orderStatusId")) && reg != null && "Finish".equals(str(reg, "statusId"))
                    && !reg.has("_eval") ? "Y" : "N");
            d.add("delyTypes", delyTypes());
            return d;
        });
        m.put("cancelOrder", r -> {
            JsonObject order = ownOrder(r.user(), r.need("orderFlow"));
            if (!"WaitPay".equals(str(order, "orderStatusId")) && !"WaitPick".equals(str(order, "orderStatusId")))
                throw new Fail(400, "当前订单不能取消");
            for (JsonElement e : order.getAsJsonArray("goods")) {
                JsonObject g = med(str(e.getAsJsonObject().getAsJsonObject("item"), "flow"));
                g.addProperty("_stock", stock(g) + (int) num(e.getAsJsonObject(), "totalAmount"));
            }
            setStatus(order, "Cancel");
            return null;
        });
        m.put("recipeCommitReceive", r -> {
            JsonObject order = ownOrder(r.user(), r.need("orderFlow"));
            if (!"WaitPick".equals(str(order, "orderStatusId")) && !"Sent".equals(str(order, "orderStatusId")))
                throw new Fail(400, "当前订单不能确认收货");
            setStatus(order, "Finish");
            s.list("credits").add(o("patientFlow", str(order, "patientFlow"), "creditsTitle", "购药奖励", "creditsTime", now(),
                    "creditsPiont", String.valueOf((int) num(order, "earnCreditsPoint")), "creditsBizTypeId", "Order"));
            return null;
        });
        m.put("getOrderMedsInfo", r -> o("goods", ownOrder(r.user(), r.need("orderFlow")).get("goods")));
        m.put("getOrderReviewInfo", r -> {
            JsonObject order = ownOrder(r.user(), r.need("orderFlow"));
            JsonObject link = s.find("patientLinks", "patientLinkFlow", str(order, "patientLinkFlow"));
            JsonObject mr = s.find("mrs", "mrFlow", str(order, "offlineMrFlow"));
            JsonObject reg = s.find("registers", "registerFlow", str(order, "registerFlow"));
            return o("patientLinkInfo", link == null ? null : o("age", str(link, "age"), "name", str(link, "name"),
                            "patientLinkFlow", str(link, "patientLinkFlow"), "sexName", str(link, "sexName")),
                    "mrInfo", mr == null ? null : o("diagnosis", str(mr, "diagnosis"), "hospital", str(mr, "trHosName"), "mrFlow", str(mr, "mrFlow")),
                    "depInfo", reg == null ? null : o("deptFlow", str(reg, "_deptFlow"), "deptName", str(reg, "_deptName")));
        });
        m.put("selfStoreList", r -> {
            r.user();
            double lon = parse(r.s("longitude")), lat = parse(r.s("latitude"));
            List<JsonObject> shops = s.table("shops");
            JsonArray list = new JsonArray();
            for (JsonObject sh : shops) {
                JsonObject x = (JsonObject) pub(sh);
                if (lon != 0 || lat != 0)
                    x.addProperty("distance", String.format("%.1fkm", km(lat, lon, num(sh, "_latitude"), num(sh, "_longitude"))));
                list.add(x);
            }
            return o("drugStoreList", list);
        });
        m.put("getPayChannel", r -> {
            JsonObject u = r.user();
            JsonObject biz = payable(u, r.need("bizTypeId"), r.need("bizFlow"));
            if ("Payed".equals(str(biz, "payStatusId"))) throw new Fail(400, "已支付，无需重复支付");
            return o("payChannelId", "Native", "secondPayChannelId", "Native", "thirdPayChannelId", "ali,wx",
                    "common", o("patientFlow", str(u, "patientFlow"), "bizTypeId", r.s("bizTypeId"), "bizFlow", r.s("bizFlow")));
        });
        m.put("channelPayInfo", r -> {
            JsonObject u = r.user();
            JsonObject biz = payable(u, r.need("bizTypeId"), r.need("bizFlow"));
            String amount = money(amount(r.s("bizTypeId"), biz));
            String trade = s.flow("PAY");
            s.list("payments").add(o("payFlow", trade, "patientFlow", str(u, "patientFlow"), "bizTypeId", r.s("bizTypeId"),
                    "bizFlow", r.s("bizFlow"), "channelId", r.s("channelId"), "amount", amount, "payStatusId", "NoPay", "time", now()));
            // The alipay value is a bare query string of out_trade_no, total_amount and subject,
            // with no app_id, method, biz_content or sign. The Alipay app SDK expects a
            // merchant-signed order string that carries those fields, so this value cannot start a
            // real payment. Likewise, the wx prepayid is this server's own trade flow, not a
            // prepay id issued by WeChat Pay.
            return o("alipay", "out_trade_no=" + trade + "&total_amount=" + amount + "&subject=" + r.s("bizTypeId"),
                    "wx", o("appid", "wx-standin", "partnerid", "standin", "prepayid", trade, "noncestr", trade,
                            "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "packagestr", "Sign=WXPay", "sign", hash(trade, amount)),
                    "zhaoShangALi", o("qrcode", s.getBaseUrl() + "payQr.htm?trade=" + trade));
        });
        m.put("channelPayFinish", r -> {
            JsonObject biz = payable(r.user(), r.need("bizTypeId"), r.need("bizFlow"));
            String id = str(biz, "payStatusId") == null ? "NoPay" : str(biz, "payStatusId");
            return o("payStatusId", id, "payStatus", "Payed".equals(id) ? "已支付" : "未支付",
                    "hasNoPayAdvice", "N", "registerFlow", str(biz, "registerFlow"));
        });
        m.put("getNcdsEntry", r -> {
            JsonObject order = ownOrder(r.user(), r.need("orderFlow"));
            return o("isShowNcdsEntry", ncds(order) && !s.list("ncds").contains(s.find("ncds", "orderFlow", str(order, "orderFlow"))) ? "Y" : "N",
                    "cover", s.getBaseUrl() + "getNcdsAgreement.htm");
        });
        m.put("initNcdsInfo", r -> {
            JsonObject u = r.user();
            JsonObject order = ownOrder(u, r.need("orderFlow"));
            JsonArray meds = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("goods")) {
                JsonObject g = med(str(e.getAsJsonObject().getAsJsonObject("item"), "flow"));
                if (g.has("_ncds")) meds.add(o("itemFlow", str(g, "flow"), "itemCode", str(g, "code"), "itemName", str(g, "name"),
                        "itemSpec", str(g, "spec"), "doseUnitId", str(g, "_doseUnitId"), "doseUnitName", str(g, "_doseUnitName")));
            }
            JsonObject info = s.find("ncds", "orderFlow", str(order, "orderFlow"));
            if (info == null) {
                JsonObject link = s.find("patientLinks", "patientLinkFlow", str(order, "patientLinkFlow"));
                info = o("orderFlow", str(order, "orderFlow"), "patientFlow", str(u, "patientFlow"), "registerFlow", str(order, "registerFlow"),
                        "offlineMrFlow", str(order, "offlineMrFlow"), "patientLinkFlow", str(order, "patientLinkFlow"),
                        "recipePatName", link == null ? str(u, "patientName") : str(link, "name"));
            }
            JsonArray freqs = new JsonArray();
            for (JsonObject d : s.where("dicts", d -> "AdviceFreq".equals(str(d, "dictTypeId"))))
                freqs.add(o("adviceFreqId", str(d, "dictId"), "adviceFreqName", str(d, "dictName")));
            return o("ncdsInfo", pub(info), "adviceFreqs", freqs, "medItems", meds, "hospitals", ClinicApi.hospitals(s));
        });
        m.put("saveNcdsInfo", r -> {
            JsonObject u = r.user();
            JsonObject order = ownOrder(u, r.need("orderFlow"));
            for (String k : new String[]{"recipePatName", "trHosName", "trDocName", "diagnosis", "itemFlow", "doseAmount", "adviceFreqId", "firstDoseDate"})
                r.need(k);
            JsonObject old = s.find("ncds", "orderFlow", str(order, "orderFlow"));
            if (old != null) s.list("ncds").remove(old);
            JsonObject info = r.body.deepCopy();
            info.addProperty("patientFlow", str(u, "patientFlow"));
            s.list("ncds").add(info);
            return null;
        });
    }

    // ---- medicines ----

    JsonObject med(String flow) { return s.get("medicines", "flow", flow, "药品"); }

    private JsonObject byBarCode(String code) {
        JsonObject g = s.find("medicines", "_barCode", code);
        if (g == null) throw new Fail(400, "未找到该药品");
        return g;
    }

    static int stock(JsonObject g) { return (int) num(g, "_stock"); }

    private static void checkAmount(JsonObject g, int n) {
        if (n < 1) throw new Fail(400, "数量至少为1");
        if (n > stock(g)) throw new Fail(400, str(g, "name") + "库存不足");
        int max = (int) num(g, "sellMaxNumber");
        if (max > 0 && n > max) throw new Fail(400, str(g, "name") + "每单限购" + max + str(g, "totalUnitName"));
    }

    /** A medicine as the app's Goods. */
    static JsonObject goods(JsonObject g) {
        JsonObject x = (JsonObject) pub(g);
        x.addProperty("isSoldOut", stock(g) > 0 ? "N" : "Y");
        x.addProperty("isPrivilege", g.has("_privileges") ? "Y" : "N");
        return x;
    }

    private static JsonArray privileges(JsonObject g) {
        return g.has("_privileges") ? g.getAsJsonArray("_privileges") : new JsonArray();
    }

    private JsonObject cartItem(JsonObject u, String itemFlow) {
        for (JsonObject c : s.mine("cart", u)) if (itemFlow.equals(str(c, "itemFlow"))) return c;
        return null;
    }

    private JsonObject ownCart(JsonObject u, String cartFlow) {
        JsonObject c = s.get("cart", "cartFlow", cartFlow, "购物车商品");
        if (!str(u, "patientFlow").equals(str(c, "patientFlow"))) throw new Fail(400, "购物车商品不存在");
        return c;
    }

    private static JsonObject cart(JsonObject c, JsonObject g) {
        return o("cartFlow", str(c, "cartFlow"), "itemFlow", str(g, "flow"), "itemCode", str(g, "code"), "itemName", str(g, "name"),
                "itemSpec", str(g, "spec"), "factoryName", str(g, "factoryName"), "medPackPrice", str(g, "medPackPrice"),
                "recipeTypeId", str(g, "typeId"), "tmpTypeId", str(g, "tmpTypeId"), "sellMaxNumber", (int) num(g, "sellMaxNumber"),
                "totalAmount", (int) num(c, "totalAmount"), "isSoldOut", stock(g) > 0 ? "N" : "Y",
                "flag", stock(g) >= num(c, "totalAmount") ? "Y" : "N");
    }

    /** Where buying these leads: any prescription drug needs a visit, any OTC drug a patient, else a plain order. */
    private static JsonObject dest(List<JsonObject> meds) {
        boolean rx = false, otc = false;
        for (JsonObject g : meds) {
            rx |= "1".equals(str(g, "typeId"));
            otc |= "3".equals(str(g, "typeId"));
        }
        if (rx) return o("dest", "visit", "message", "所选商品含处方药，需医生开具处方后购买，可选择门店自提或在线问诊");
        return o("dest", otc ? "orderAndPat" : "order");
    }

    // ---- orders ----

    private JsonArray delyTypes() {
        JsonObject online = o("payTypeId", "Online", "payTypeName", "在线支付");
        JsonArray dely = new JsonArray();
        dely.add(online);
        JsonArray self = new JsonArray();
        self.add(online);
        self.add(o("payTypeId", "Spot", "payTypeName", "门店支付"));
        JsonArray a = new JsonArray();
        a.add(o("delyTypeId", "Dely", "delyTypeName", "快递配送", "payTypes", dely));
        a.add(o("delyTypeId", "Self", "delyTypeName", "门店自提", "payTypes", self));
        return a;
    }

    /** Prices the goods (or the registration's advice) with the chosen delivery, address, store and credits. */
    private JsonObject confirm(Req r, JsonObject u, String registerFlow) {
        List<Object[]> lines = new ArrayList<>();
        for (JsonElement e : r.arr("goods")) {
            JsonObject x = e.getAsJsonObject();
            lines.add(new Object[]{med(str(x, "code")), (int) num(x, "amount")});
        }
        // The app names the chosen advices by adviceFlow; none named means all of them.
        String chosen = r.arr("advices").toString();
        JsonObject reg = null;
        if (registerFlow != null && !registerFlow.isEmpty()) {
            reg = s.get("registers", "registerFlow", registerFlow, "挂号");
            if (lines.isEmpty() && reg.has("_advice"))
                for (JsonElement e : reg.getAsJsonObject("_advice").getAsJsonArray("advices")) {
                    JsonObject x = e.getAsJsonObject();
                    if (r.arr("advices").size() == 0 || chosen.contains("\"" + str(x, "adviceFlow") + "\""))
                        lines.add(new Object[]{med(str(x, "itemFlow")), (int) num(x, "totalAmount")});
                }
        }
        if (lines.isEmpty()) throw new Fail(400, "请选择商品");
        double price = 0;
        JsonArray goods = new JsonArray();
        String dely = r.s("delyTypeId");
        for (Object[] l : lines) {
            JsonObject g = (JsonObject) l[0];
            int n = (Integer) l[1];
            checkAmount(g, n);
            boolean rx = "1".equals(str(g, "typeId"));
            // Store pickup with a paper prescription (the screens' dest orderAndPat, then delivery Self) takes a prescription
            // drug that no registration prescribed; submitOrder asks for the user's uploaded record.
            if (rx && reg == null && dely == null && "orderAndPat".equals(r.s("dest"))) dely = "Self";
            if (rx && n > prescribed(reg, str(g, "flow")) && !(reg == null && "Self".equals(dely)))
                throw new Fail(400, str(g, "name") + "为处方药，需医生开具处方后按处方数量购买");
            price += n * num(g, "medPackPrice");
            goods.add(o("item", goods(g), "totalAmount", n));
        }
        dely = firstNonEmpty(dely, "Dely");
        String pay = firstNonEmpty(r.s("payTypeId"), "Online");
        if ("Dely".equals(dely) && "Spot".equals(pay)) throw new Fail(400, "快递配送仅支持在线支付");
        JsonObject order = o("orderTypeId", reg == null ? "Self" : "Register", "orderTypeName", reg == null ? "自购订单" : "处方订单",
                "registerFlow", registerFlow == null || registerFlow.isEmpty() ? null : registerFlow, "delyTypeId", dely,
                "delyTypeName", "Dely".equals(dely) ? "快递配送" : "门店自提", "payTypeId", pay, "payTypeName", "Online".equals(pay) ? "在线支付" : "门店支付",
                "goods", goods, "decoctFlag", "N", "needInvoice", "N");
        JsonObject addr = "Dely".equals(dely) ? pick(u, "addresses", "harvestFlow", r.s("harvestFlow")) : null;
        if (addr != null) {
            order.addProperty("harvestFlow", str(addr, "harvestFlow"));
            order.addProperty("harvestName", str(addr, "harvestName"));
            order.addProperty("harvestPhone", str(addr, "mobilePhone"));
            order.addProperty("harvestAddress", str(addr, "provinceName") + str(addr, "cityName") + str(addr, "districtName") + str(addr, "detailedAddress"));
        }
        JsonObject shop = "Self".equals(dely) ? s.find("shops", "orgFlow", r.s("drugstoreFlow")) : null;
        if (shop != null) {
            order.addProperty("delyDrugFlow", str(shop, "orgFlow"));
            order.addProperty("delyDrugName", str(shop, "orgName"));
            order.addProperty("delyDrugAddress", str(shop, "orgAddress"));
            order.addProperty("delyDrugPhone", str(shop, "orgPhone"));
        }
        double delyPrice = "Dely".equals(dely) && price < FREE_DELIVERY_FROM ? DELIVERY_FEE : 0;
        int credits = AccountApi.credits(s, u);
        int maxMoney = Math.min(credits / CREDIT_RATIO, (int) Math.floor(price * 0.1));
        boolean useCredits = "Y".equals(r.s("creditsUseFlag")) && maxMoney > 0;
        int creditsMoney = useCredits ? Math.min(maxMoney, Math.max(0, r.i("creditsMoney", maxMoney))) : 0;
        order.addProperty("orderPrice", money(price));
        order.addProperty("delyPrice", money(delyPrice));
        order.addProperty("privilegePrice", money(creditsMoney));
        order.addProperty("actualPrice", money(price + delyPrice - creditsMoney));
        order.addProperty("creditsUseFlag", useCredits ? "Y" : "N");
        order.addProperty("creditsMoney", creditsMoney);
        order.addProperty("consumeCreditsPoint", creditsMoney * CREDIT_RATIO);
        order.addProperty("earnCreditsPoint", (int) Math.floor(price));
        order.add("credits", o("patientCredits", credits, "maxCreditsMoney", maxMoney, "ratio", CREDIT_RATIO));
        JsonArray priv = new JsonArray();
        if (creditsMoney > 0) priv.add(o("content", "健康币抵扣", "money", money(creditsMoney)));
        order.add("privilegeInfos", priv);
        String destName = r.s("dest");
        return o("order", order, "delyTypes", delyTypes(), "canCommit", "Y", "creditsEditFlag", maxMoney > 0 ? "Y" : "N",
                "canChangeDelyType", "Y", "canChangePayType", "Y", "canChangeHarvest", "Y", "canChangeDrugstore", "Y",
                "invoiceModFlag", "Y", "invoiceTitleTypes", invoiceTitleTypes(), "showStatus", "N",
                "dest", destName == null ? (reg == null ? null : "orderInquiry") : destName,
                "remind", "Dely".equals(dely) && delyPrice > 0 ? "满" + (int) FREE_DELIVERY_FROM + "元免运费" : null);
    }

    /** The amount of a medicine the registration's prescription allows. */
    private static int prescribed(JsonObject reg, String itemFlow) {
        if (reg == null || !reg.has("_advice")) return 0;
        for (JsonElement e : reg.getAsJsonObject("_advice").getAsJsonArray("advices"))
            if (itemFlow.equals(str(e.getAsJsonObject(), "itemFlow"))) return (int) num(e.getAsJsonObject(), "totalAmount");
        return 0;
    }

    private static JsonArray invoiceTitleTypes() {
        JsonArray a = new JsonArray();
        a.add(o("invoiceTitleTypeId", "Private", "invoiceTitleTypeName", "个人"));
        a.add(o("invoiceTitleTypeId", "Company", "invoiceTitleTypeName", "单位"));
        return a;
    }

    /** The chosen record, or the user's default one. */
    private JsonObject pick(JsonObject u, String table, String key, String value) {
        JsonObject x = s.find(table, key, value);
        if (x != null && str(u, "patientFlow").equals(str(x, "patientFlow"))) return x;
        for (JsonObject a : s.mine(table, u)) if ("Y".equals(str(a, "defaultFlag"))) return a;
        return null;
    }

    static void setStatus(JsonObject order, String status) {
        String[] names = {"WaitPay", "待支付", "WaitPick", "待取药", "Sent", "待收货", "Finish", "已完成", "Cancel", "已取消"};
        for (int i = 0; i < names.length; i += 2) if (names[i].equals(status)) order.addProperty("orderStatusName", names[i + 1]);
        order.addProperty("orderStatusId", status);
        if (order.get("payStatusId") == null) {
            order.addProperty("payStatusId", "NoPay");
            order.addProperty("payStatusName", "未支付");
        }
    }

    /** The order with the buttons its state allows. */
    private JsonObject view(JsonObject order, JsonObject d) {
        String st = str(order, "orderStatusId");
        boolean rx = false;
        for (JsonElement e : order.getAsJsonArray("goods"))
            rx |= "1".equals(str(e.getAsJsonObject().getAsJsonObject("item"), "typeId"));
        d.add("order", pub(order));
        d.addProperty("dest", rx ? "visit" : "order");
        d.addProperty("showStatus", str(order, "orderStatusName"));
        d.addProperty("showPayButton", "WaitPay".equals(st) && "Online".equals(str(order, "payTypeId")) ? "Y" : "N");
        d.addProperty("showCancelButton", "WaitPay".equals(st) ? "Y" : "N");
        d.addProperty("showConfirmButton", "Sent".equals(st) || "WaitPick".equals(st) && "Spot".equals(str(order, "payTypeId")) ? "Y" : "N");
        d.addProperty("showBuyAgain", "Finish".equals(st) || "Cancel".equals(st) ? "Y" : "N");
        return d;
    }

    JsonObject ownOrder(JsonObject u, String flow) {
        JsonObject order = s.get("orders", "orderFlow", flow, "订单");
        if (!str(u, "patientFlow").equals(str(order, "patientFlow"))) throw new Fail(400, "订单不存在");
        return order;
    }

    private boolean ncds(JsonObject order) {
        for (JsonElement e : order.getAsJsonArray("goods"))
            if (med(str(e.getAsJsonObject().getAsJsonObject("item"), "flow")).has("_ncds")) return true;
        return false;
    }

    /** The thing being paid: an order (Recipe), a registration (Register) or a question (Question). */
    private JsonObject payable(JsonObject u, String type, String flow) {
        JsonObject x;
        switch (type) {
            case "Recipe":
                x = ownOrder(u, flow);
                if ("Cancel".equals(str(x, "orderStatusId"))) throw new Fail(400, "订单已取消");
                return x;
            case "Register":
                x = s.get("registers", "registerFlow", flow, "挂号");
                break;
            case "Question":
                x = s.find("questionBuys", "questionFlow", flow);
                if (x == null) x = s.get("questions", "questionFlow", flow, "问诊");
                break;
            default:
                throw new Fail(400, "不支持的业务类型");
        }
        if (!str(u, "patientFlow").equals(str(x, "patientFlow"))) throw new Fail(400, "记录不存在");
        return x;
    }

    private static double amount(String type, JsonObject biz) {
        switch (type) {
            case "Recipe": return num(biz, "actualPrice");
            case "Register": return num(biz, "registerPrice");
            default: return num(biz, "price");
        }
    }

    private static String firstNonEmpty(String a, String b) { return a != null && !a.isEmpty() ? a : b; }

    private static double parse(String v) {
        try { return Double.parseDouble(v); } catch (Exception e) { return 0; }
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double p = Math.PI / 180, a = 0.5 - Math.cos((lat2 - lat1) * p) / 2
                + Math.cos(lat1 * p) * Math.cos(lat2 * p) * (1 - Math.cos((lon2 - lon1) * p)) / 2;
        return 12742 * Math.asin(Math.sqrt(a));
    }
}
