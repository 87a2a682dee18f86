// Stand-in for the online clinic's backend (a server this project cannot have): part of a small working replacement
// that answers the app's ApiService from an in-memory store seeded by stubs/server/seed.json.
package com.galnelor.fnc.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Test stand-in for the clinic backend: JDK HTTP server on 127.0.0.1, every answer in the
 * {"code":200,"msg":"success","data":...} envelope (refusals: 400, unknown user or token: 401; the older
 * version's paths under /older/, OlderApi, answer in its flat envelope), an in-memory store seeded from seed.json (beside this package's root, or on the class path),
 * and a publisher to the chat broker (amq.topic) at the AMQP URL given (system property fnc.mqUrl).
 * Stored records are JSON objects named as the app's entities; keys starting with "_" stay internal.
 */
public class Server {
    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    /** Keys the app's callers pass to EncryptionUtils.encryptToBase64: login/register/forget, modPassword, initializePasswd. */
    static final String KEY_LOGIN = "ENCRYPTION_KEY_PLACEHOLDER", KEY_MOD = "YOUR_16_CHAR_KEY", KEY_INIT = "<encryption-key>";

    interface H { Object handle(Req r) throws Exception; }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private final Map<String, H> routes = new HashMap<>();
    private final Map<String, List<JsonObject>> db = new ConcurrentHashMap<>();
    final JsonObject seed;
    final List<JsonObject> smsOutbox = new CopyOnWriteArrayList<>();
    final List<JsonObject> mqOutbox = new CopyOnWriteArrayList<>();
    final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final String mqUrl;
    private HttpServer http;
    private Connection mq;
    private int seq = 1000;

    public Server() { this(System.getProperty("fnc.mqUrl", "amqp://guest:guest@127.0.0.1:5672")); }

    public Server(String mqUrl) {
        this.mqUrl = mqUrl;
        this.seed = loadSeed();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> l = list(e.getKey());
                for (JsonElement x : e.getValue().getAsJsonArray()) if (x.isJsonObject()) l.add(x.getAsJsonObject());
            }
        }
        new AccountApi(this).routes(routes);
        new ShopApi(this).routes(routes);
        new ClinicApi(this).routes(routes);
    }

    private static JsonObject loadSeed() {
        try {
            InputStream in = Server.class.getResourceAsStream("/seed.json");
            if (in == null) in = Server.class.getResourceAsStream("seed.json");
            if (in == null) in = Files.newInputStream(Paths.get(System.getProperty("fnc.seed", "stubs/server/seed.json")));
            try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    public Server start(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.createContext("/older/", new OlderApi(this, routes)::serve);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
        try { if (mq != null) mq.close(); } catch (Exception ignored) { }
    }

    public int getPort() { return http.getAddress().getPort(); }

    public String getBaseUrl() { return "http://127.0.0.1:" + getPort() + "/"; }

    // ---- test hooks ----

    /** Every SMS code sent: {phoneNo, opCode, bizType, code, time}. */
    public List<JsonObject> getSmsOutbox() { return smsOutbox; }

    /** The last code sent to a phone, or null. */
    public String lastSmsCode(String phone) {
        for (int i = smsOutbox.size() - 1; i >= 0; i--)
            if (phone.equals(str(smsOutbox.get(i), "phoneNo"))) return str(smsOutbox.get(i), "code");
        return null;
    }

    /** Messages published to the broker: {routingKey, body}. */
    public List<JsonObject> getMqOutbox() { return mqOutbox; }

    /** A table of the store (e.g. "users", "orders", "cart", "chats", "registers"). */
    public synchronized List<JsonObject> table(String name) { return new ArrayList<>(list(name)); }

    /** Puts a row into a table of the store (e.g. another doctor of a department), and takes it out again. */
    public synchronized void add(String table, JsonObject row) { list(table).add(row); }

    public synchronized void remove(String table, JsonObject row) { list(table).remove(row); }

    public synchronized JsonObject userByPhone(String phone) { return find("users", "patientPhone", phone); }

    /** The doctor writes in the chat with a patient (text chat route user.P and, with a registration, chat.R.pat). */
    public synchronized JsonObject publishDoctorMessage(String patientFlow, String doctorFlow, String text) {
        return ClinicApi.doctorChat(this, patientFlow, doctorFlow, "Text", text, null);
    }

    /** The doctor prescribes for a registration (itemFlow to amount); sent to the chat as MrAdvice. */
    public synchronized JsonObject publishDoctorAdvice(String registerFlow, String diagnosis, Map<String, Integer> items) {
        return ClinicApi.doctorAdvice(this, registerFlow, diagnosis, items);
    }

    /** The doctor prescribes in a follow-up visit (itemFlow to amount); question.Q.pat is told. */
    public synchronized JsonObject publishDoctorVisitAdvice(String questionFlow, String diagnosis, Map<String, Integer> items) {
        return ClinicApi.doctorVisitAdvice(this, questionFlow, diagnosis, items);
    }

    /** The doctor calls a queued patient: register.R.pat gets Notify doc-begin-tm. */
    public void doctorCall(String registerFlow) {
        synchronized (this) { get("registers", "registerFlow", registerFlow, "挂号"); }
        publishNotify("register." + registerFlow + ".pat", "doc-begin-tm");
    }

    /** The doctor ends a registration: it is finished and treatment.R.pat gets Notify doc-finish-tm. */
    public void doctorFinish(String registerFlow) {
        synchronized (this) {
            JsonObject reg = get("registers", "registerFlow", registerFlow, "挂号");
            reg.addProperty("statusId", "Finish");
            reg.addProperty("statusName", "已完成");
        }
        publishNotify("treatment." + registerFlow + ".pat", "doc-finish-tm");
    }

    /** A newer app is out: version answers isUpdate "UnForce" (optional) with this download URL; null: none is. */
    public synchronized void publishUpdate(String updateUrl) {
        seed.getAsJsonObject("version").addProperty("isUpdate", updateUrl == null ? "No" : "UnForce");
        seed.getAsJsonObject("version").addProperty("updateUrl", updateUrl);
    }

    /** A newer app is out as this APK, served at img/name for download. */
    public synchronized void publishApk(String name, byte[] apk) {
        images.put(name, apk);
        publishUpdate(getBaseUrl() + "img/" + name);
    }

    /** The queued patient did not enter in time: the registration is OverSee and register.R.pat gets pat-over-tm. */
    public void patientMissed(String registerFlow) {
        synchronized (this) {
            JsonObject reg = get("registers", "registerFlow", registerFlow, "挂号");
            reg.addProperty("statusId", "OverSee");
            reg.addProperty("statusName", "已过号");
        }
        publishNotify("register." + registerFlow + ".pat", "pat-over-tm");
    }

    /** A notice on any route (e.g. register.R.pat with "pat-over-tm"). */
    public void publishNotify(String routingKey, String bizType) {
        publish(routingKey, o("msgType", "Notify", "data", o("bizType", bizType)));
    }

    /** The doctor answers a question or follow-up visit; question.Q.pat is told. */
    public synchronized JsonObject publishDoctorAnswer(String questionFlow, String text) {
        return ClinicApi.doctorAnswer(this, questionFlow, text);
    }

    /** The platform sends a patient a system notice (sysMsgList, the message centre, the unread count). */
    public synchronized void publishNotice(String patientFlow, String title, String content) {
        ClinicApi.message(this, patientFlow, title, content, "notice", null);
    }

    /** A system notice that opens a page (msgActionType Url, msgActionValue the page's address), e.g. a campaign. */
    public synchronized void publishNotice(String patientFlow, String title, String content, String url) {
        publishNotice(patientFlow, title, content);
        JsonObject m = list("messages").get(list("messages").size() - 1);
        m.addProperty("msgActionType", "Url");
        m.addProperty("msgActionValue", url);
    }

    /** A check or lab report for a patient (shown by checkList and checkReport.htm). */
    public synchronized JsonObject addCheckReport(String patientFlow, String patLinkName, String itemName, String result) {
        JsonObject c = o("adviceRecipeFlow", flow("CK"), "patientFlow", patientFlow, "patLinkName", patLinkName, "itemName", itemName,
                "title", itemName, "targetName", result, "typeId", "Check", "typeName", "检查", "orgName", str(list("hospitals").get(0), "hosName"),
                "reportDateTime", now());
        c.addProperty("adviceRecipeNo", str(c, "adviceRecipeFlow"));
        list("checks").add(c);
        return c;
    }

    public static void main(String[] args) throws Exception {
        Server s = new Server().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + s.getBaseUrl());
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").substring(1).trim();
            byte[] in = readAll(ex.getRequestBody());
            if (path.startsWith("img/")) {
                byte[] b = images.get(path.substring(4));
                send(ex, b == null ? 404 : 200, "image/jpeg", b == null ? new byte[0] : b);
                return;
            }
            if (path.endsWith(".htm")) {
                String html = Pages.page(this, path, query(ex.getRequestURI().getRawQuery()));
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", (html == null ? "not found" : html.replace("{base}/", getBaseUrl())).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject env = new JsonObject();
            H h = routes.get(path);
            if (h == null) {
                send(ex, 404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            try {
                Req r = new Req(this, path, ex, in);
                Object data;
                synchronized (this) {
                    data = h.handle(r);
                }
                env.addProperty("code", 200);
                env.addProperty("msg", "success");
                if (data != null) env.add("data", data instanceof JsonElement ? (JsonElement) data : G.toJsonTree(data));
            } catch (Fail f) {
                env.addProperty("code", f.code);
                env.addProperty("msg", f.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", G.toJson(pub(env)).replace("{base}/", getBaseUrl()).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try { send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)); } catch (Exception ignored) { }
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    static Map<String, String> query(String raw) throws Exception {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return q;
    }

    /** One request: query values, then JSON body values; multipart files by part name. */
    static class Req {
        final Server s;
        final String path;
        final Map<String, String> q;
        final JsonObject body;
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final String token;

        Req(Server s, String path, HttpExchange ex, byte[] in) throws Exception {
            this.s = s;
            this.path = path;
            this.q = query(ex.getRequestURI().getRawQuery());
            this.token = ex.getRequestHeaders().getFirst("token");
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonObject b = new JsonObject();
            if (type.startsWith("multipart/")) multipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), in);
            else if (in.length > 0) {
                JsonElement e = JsonParser.parseString(new String(in, StandardCharsets.UTF_8));
                if (e.isJsonObject()) b = e.getAsJsonObject();
            }
            this.body = b;
        }

        private void multipart(String boundary, byte[] in) {
            String all = new String(in, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h);
                java.util.regex.Matcher n = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                java.util.regex.Matcher f = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (!n.find()) continue;
                String content = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
                files.put(n.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                fileNames.put(n.group(1), f.find() ? f.group(1) : n.group(1));
            }
        }

        String s(String k) {
            if (q.containsKey(k)) return q.get(k);
            JsonElement e = body.get(k);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String need(String k) {
            String v = s(k);
            if (v == null || v.trim().isEmpty()) throw new Fail(400, "缺少参数 " + k);
            return v.trim();
        }

        int i(String k, int def) {
            try { return Integer.parseInt(s(k)); } catch (Exception e) { return def; }
        }

        JsonArray arr(String k) {
            JsonElement e = body.get(k);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        /** The signed-in user named by patientFlow; 401 when there is none. */
        JsonObject user() {
            JsonObject u = s.find("users", "patientFlow", s("patientFlow"));
            if (u == null || token != null && !token.isEmpty() && !token.equals(str(u, "token")))
                throw new Fail(401, "登录已失效，请重新登录");
            return u;
        }
    }

    // ---- store helpers ----

    synchronized List<JsonObject> list(String name) { return db.computeIfAbsent(name, k -> new ArrayList<>()); }

    JsonObject find(String table, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : list(table)) if (value.equals(str(o, key))) return o;
        return null;
    }

    JsonObject get(String table, String key, String value, String what) {
        JsonObject o = find(table, key, value);
        if (o == null) throw new Fail(400, what + "不存在");
        return o;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : list(table)) if (p.test(o)) r.add(o);
        return r;
    }

    List<JsonObject> mine(String table, JsonObject user) {
        String pf = str(user, "patientFlow");
        return where(table, o -> pf.equals(str(o, "patientFlow")));
    }

    synchronized String flow(String prefix) { return prefix + (++seq); }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k) {
        try { return Double.parseDouble(str(o, k)); } catch (Exception e) { return 0; }
    }

    static String money(double d) { return String.format("%.2f", d); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String today() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }

    /** A JSON object from key, value pairs (values go through Gson). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2)
            if (kv[i + 1] != null) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : G.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(pub(e));
        return a;
    }

    /** A copy without internal ("_") keys. */
    static JsonElement pub(JsonElement e) {
        if (e == null || e.isJsonNull() || e.isJsonPrimitive()) return e;
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(pub(x));
            return a;
        }
        JsonObject r = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet())
            if (!x.getKey().startsWith("_")) r.add(x.getKey(), pub(x.getValue()));
        return r;
    }

    static JsonObject copy(JsonObject o) { return o.deepCopy(); }

    /** Page of a list: 1-based pageIndex. */
    static <T> List<T> page(List<T> all, int pageIndex, int pageSize) {
        if (pageSize <= 0) return all;
        int from = Math.max(0, (Math.max(pageIndex, 1) - 1) * pageSize);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    static int pages(int count, int pageSize) { return pageSize <= 0 ? 1 : Math.max(1, (count + pageSize - 1) / pageSize); }

    // ---- passwords ----

    /** Reverses EncryptionUtils.encryptToBase64 (AES-128/CBC, key = first 16 bytes of SHA-256(key), IV first). */
    static String decryptPassword(String b64, String key) {
        if (b64 == null) throw new Fail(400, "请输入密码");
        try {
            byte[] all = Base64.getDecoder().decode(b64.trim());
            byte[] k = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, 0, 16, "AES"), new IvParameterSpec(all, 0, 16));
            return new String(c.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail(400, "密码格式错误");
        }
    }

    static String hash(String salt, String plain) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + plain).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(d);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- broker ----

    /**
     * Publishes to amq.topic; without a broker the message is only kept in the MQ outbox. As the clinic's broker does,
     * a message that no queue takes (the app not subscribed yet) is dropped.
     */
    void publish(String routingKey, JsonObject body) {
        mqOutbox.add(o("routingKey", routingKey, "body", body));
        byte[] bytes = G.toJson(pub(body)).replace("{base}/", getBaseUrl()).getBytes(StandardCharsets.UTF_8);
        try {
            synchronized (mqOutbox) {
                if (mq == null || !mq.isOpen()) {
                    ConnectionFactory f = new ConnectionFactory();
                    f.setUri(mqUrl);
                    f.setConnectionTimeout(3000);
                    mq = f.newConnection();
                }
            }
            Channel ch = mq.createChannel();
            ch.confirmSelect();
            ch.basicPublish("amq.topic", routingKey, null, bytes);
            ch.waitForConfirmsOrDie(3000);
            ch.close();
        } catch (Exception e) {
            System.err.println("backend stand-in: broker unavailable (" + e + "), " + routingKey + " not delivered");
        }
    }
}
