/*
 * Stand-in for the shop's backend (the real server can't be had here). A small HTTP server on
 * 127.0.0.1 (JDK HttpServer + Gson) that serves the endpoints the app calls, from state it keeps,
 * seeded from stubs/data/shop.json. Every answer is computed from that state and the request:
 * logins (password or an SMS code it issues and prints as its SMS gateway), tokens, carts, prices,
 * coupons, orders and their states, wallet and buy-give balances, cellar stock, returns, reviews,
 * addresses, invoices, messages, feedback and uploaded images.
 * start() runs it once per JVM and points the app at it with the system property wine36519.server.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public class ShopBackend {
    public static final String PROPERTY = "wine36519.server";
    private static ShopBackend instance;

    static final java.util.Set<String> OPEN = new java.util.HashSet<>(java.util.Arrays.asList("member", "appLevel", "banner",
            "setting", "problem", "store", "goods", "promotion", "user/login", "user/sendVerifyCode", "user/updatePassword",
            "evaluate/list", "buyGive/list", "buyGive/goodsList", "coupon/list", "eWallet/list", "order/deliveryTimeList",
            "order/getDeliveryTime"));
    private static final Gson ANSWERS = new Gson();
    final Gson gson = new GsonBuilder().serializeNulls().create();
    JsonObject seed;
    final Random random = new Random();
    final Map<String, JsonObject> users = new LinkedHashMap<>();   // by phone
    final Map<String, String> tokens = new HashMap<>();            // token -> phone
    final Map<String, String> smsCodes = new HashMap<>();          // phone -> last code
    final Map<Integer, JsonObject> orders = new LinkedHashMap<>();
    final Map<Integer, JsonObject> cellarOrders = new LinkedHashMap<>();
    final Map<Integer, JsonObject> returns = new LinkedHashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final Map<Integer, List<JsonObject>> comments = new HashMap<>(); // goodsId -> comments
    int nextId = 1000;
    private final String url;

    /** Starts the stand-in once per JVM and returns its address. */
    public static synchronized ShopBackend start() {
        if (instance == null) {
            try {
                instance = new ShopBackend();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(PROPERTY, instance.url);
        }
        return instance;
    }

    public String url() {
        return url;
    }

    /** The SMS gateway: the last code sent to this phone. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** A copy of an entity of the state, for a look from outside (tests, the console). */
    public synchronized JsonObject user(String phone) {
        return users.get(phone).deepCopy();
    }

    public synchronized int latestOrderId() {
        int id = 0;
        for (int key : orders.keySet()) {
            id = Math.max(id, key);
        }
        return id;
    }

    public synchronized JsonObject order(int orderId) {
        return orders.get(orderId).deepCopy();
    }

    public synchronized JsonObject cellarOrder(int id) {
        return cellarOrders.get(id).deepCopy();
    }

    /** The store's side: confirms a take-out order and sends it out. */
    public synchronized void dispatchCellarOrder(int id) {
        Cellar.dispatch(this, id);
    }

    /** The seeded data itself (stores, goods, the newest version ...), for the stand-in's operator to change. */
    public JsonObject data() {
        return seed;
    }

    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    ShopBackend() throws IOException {
        reset();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shop-backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.out.println("[backend] shop stand-in on " + url);
    }

    /** Back to the seeded state: the data file read again, no orders, sessions or uploads. */
    public synchronized void reset() {
        try (InputStream in = ShopBackend.class.getResourceAsStream("/shop.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        users.clear();
        tokens.clear();
        smsCodes.clear();
        orders.clear();
        cellarOrders.clear();
        returns.clear();
        images.clear();
        feedback.clear();
        comments.clear();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            initUser(u);
            users.put(str(u, "phone"), u);
        }
    }

    void initUser(JsonObject u) {
        u.addProperty("userId", nextId++);
        for (String k : new String[]{"nickName", "avatarUrl", "birthday", "industry", "company", "occupation", "payPassword"}) {
            if (!u.has(k)) {
                u.add(k, null);
            }
        }
        for (String k : new String[]{"balance", "bgBalance", "spent", "gender"}) {
            if (!u.has(k)) {
                u.addProperty(k, 0);
            }
        }
        if (!u.has("cellar")) {
            u.add("cellar", new JsonObject());
        }
        for (String k : new String[]{"carts", "addresses", "invoices", "coupons", "history"}) {
            if (!u.has(k)) {
                u.add(k, k.equals("carts") ? new JsonObject() : new JsonArray());
            }
        }
        JsonArray messages = new JsonArray();
        for (JsonElement m : seed.getAsJsonArray("messages")) {
            JsonObject msg = m.getAsJsonObject().deepCopy();
            msg.addProperty("pushMessageId", nextId++);
            msg.addProperty("createTime", now());
            msg.addProperty("read", false);
            messages.add(msg);
        }
        u.add("messages", messages);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    static class Req {
        String method;
        String[] path;
        Map<String, String> params = new HashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        String token;
        JsonObject user;

        String p(String k) {
            return params.get(k);
        }

        int i(String k, int def) {
            String v = params.get(k);
            try {
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k) {
            String v = params.get(k);
            return v == null || v.isEmpty() || v.equals("null") ? 0 : Double.parseDouble(v);
        }

        int id(int index) {
            return Integer.parseInt(path[index]);
        }
    }

    static class Reply extends RuntimeException {
        final int status;

        Reply(int status) {
            super(null, null, false, false);
            this.status = status;
        }
    }

    void handle(HttpExchange ex) throws IOException {
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            Req r = parse(ex);
            if (r.path.length > 1 && r.path[0].equals("images")) {
                byte[] img;
                synchronized (this) {
                    img = images.get(String.join("/", java.util.Arrays.copyOfRange(r.path, 1, r.path.length)));
                }
                if (img == null) {
                    img = placeholderPng();
                }
                out = img;
                type = "image/png";
            } else {
                Object answer;
                synchronized (this) {
                    answer = route(r);
                }
                out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Reply e) {
            status = e.status;
            out = "{\"code\":\"401\",\"msg\":\"unauthorized\"}".getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = ("{\"code\":\"500\",\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String rawPath = ex.getRequestURI().getRawPath();
        r.path = rawPath.replaceAll("^/+|/+$", "").split("/");
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            form(query, r.params);
        }
        byte[] body = readAll(ex.getRequestBody());
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            multipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), r);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), r.params);
        }
        r.token = ex.getRequestHeaders().getFirst("token");
        return r;
    }

    static void form(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    static String decode(String s) {
        try {
            // raw (unencoded) non-ASCII bytes arrive as Latin-1 characters
            return URLDecoder.decode(new String(s.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void multipart(byte[] body, String boundary, Req r) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                r.files.put(name.group(1), bytes);
            } else {
                r.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    static byte[] placeholderPng() {
        // a 1x1 grey PNG
        return java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4c+YMAATMAmU5mmUsAAAAAElFTkSuQmCC");
    }

    // ---------------------------------------------------------------- answers

    static JsonObject answer(String code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return ANSWERS.toJsonTree(m).getAsJsonObject();
    }

    static JsonObject ok(Object data) {
        return answer("0", "成功", data);
    }

    static JsonObject okMsg(String msg) {
        return answer("0", msg, null);
    }

    static JsonObject fail(String code, String msg) {
        return answer(code, msg, null);
    }

    static JsonObject page(List<? extends JsonElement> all, Req r) {
        int size = r.i("size", 10);
        int page = r.i("page", 1);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < all.size() && i < page * size; i++) {
            rows.add(all.get(i));
        }
        JsonObject p = new JsonObject();
        p.add("rows", rows);
        p.addProperty("total", all.size());
        return answer("0", rows.size() == 0 && page > 1 ? "没有更多了" : "成功", p);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String later(int minutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + minutes * 60000L));
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    static int num(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
    }

    static double dbl(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0;
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    JsonObject find(JsonArray a, String key, int id) {
        for (JsonElement e : a) {
            if (num(e.getAsJsonObject(), key) == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonArray array(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    static List<JsonObject> filter(List<JsonObject> l, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- routing

    Object route(Req r) {
        String head = r.path[0];
        String second = r.path.length > 1 ? r.path[1] : "";
        JsonObject user = r.token == null ? null : users.get(tokens.get(r.token));
        r.user = user;
        if (user == null && !OPEN.contains(head) && !OPEN.contains(head + "/" + second)) {
            if (head.equals("user") && second.equals("check")) {
                throw new Reply(401);
            }
            return fail("30001", "登录已过期，请重新登录");
        }
        switch (head) {
            case "user":
                return users(r, second);
            case "member":
                JsonObject levels = new JsonObject();
                levels.add("list", seed.get("members"));
                return ok(levels);
            case "appLevel":
                JsonObject newest = seed.getAsJsonObject("newestVersion").deepCopy();
                newest.addProperty("apkUrl", url + str(newest, "apkUrl"));
                return ok(newest);
            case "banner":
                return second.equals("list") ? ok(seed.get("banners"))
                        : ok(softText(seed.getAsJsonObject("softTexts").get(r.path[2]).getAsString()));
            case "setting":
                return ok(seed.get("setting"));
            case "problem":
                return problems(r, second);
            case "feedback":
                if (r.p("content") == null || r.p("content").trim().isEmpty()) {
                    return fail("1", "反馈内容不能为空");
                }
                JsonObject f = new JsonObject();
                f.addProperty("phone", str(user, "phone"));
                f.addProperty("content", r.p("content"));
                f.addProperty("createTime", now());
                feedback.add(f);
                return okMsg("感谢您的反馈");
            case "store":
                return Stores.route(this, r, second);
            case "goods":
            case "promotion":
            case "buyGive":
            case "evaluate":
                return Goods.route(this, r, head, second);
            case "image":
                return upload(r);
            case "shoppingCart":
                return Carts.route(this, r, second);
            case "order":
            case "payment":
            case "returnGoods":
            case "wineCellar":
            case "wineCellarOrder":
                return Orders.route(this, r, head, second);
            case "address":
            case "invoice":
            case "coupon":
            case "userCoupon":
            case "eWallet":
            case "pushMessage":
                return Account.route(this, r, head, second);
            default:
                return fail("404", "no such endpoint: " + String.join("/", r.path));
        }
    }

    static JsonObject softText(String content) {
        JsonObject o = new JsonObject();
        o.addProperty("content", content);
        return o;
    }

    Object problems(Req r, String second) {
        // every question carries its category's id, in the category list as in the question pages
        List<JsonObject> classes = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : list(seed.getAsJsonArray("problemClassifies"))) {
            JsonObject copy = c.deepCopy();
            for (JsonObject p : list(copy.getAsJsonArray("problemList"))) {
                p.addProperty("problemClassifyId", num(c, "problemClassifyId"));
                all.add(p);
            }
            classes.add(copy);
        }
        if (second.equals("classifyList")) {
            return ok(array(classes));
        }
        int classId = r.i("problemClassifyId", 0);
        return page(classId == 0 ? all : filter(all, p -> num(p, "problemClassifyId") == classId), r);
    }

    Object upload(Req r) {
        List<String> paths = new ArrayList<>();
        for (byte[] bytes : r.files.values()) {
            String path = "upload/" + UUID.randomUUID().toString().substring(0, 8) + ".jpg";
            images.put(path, bytes);
            paths.add(path);
        }
        if (paths.isEmpty()) {
            return fail("1", "没有收到图片");
        }
        return answer("0", String.join(",", paths), null);
    }

    // ---------------------------------------------------------------- users

    JsonObject publicUser(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"userId", "phone", "nickName", "avatarUrl", "birthday", "industry", "company", "occupation", "gender", "balance", "bgBalance"}) {
            o.add(k, u.get(k));
        }
        JsonObject level = level(u);
        o.addProperty("level", num(level, "level"));
        o.addProperty("memberLevel", str(level, "name"));
        o.addProperty("payPswSetUp", str(u, "payPassword") != null);
        o.addProperty("token", str(u, "token"));
        return o;
    }

    JsonObject level(JsonObject u) {
        JsonObject best = null;
        for (JsonObject m : list(seed.getAsJsonArray("members"))) {
            if (dbl(u, "spent") >= dbl(m, "amount") && (best == null || num(m, "level") > num(best, "level"))) {
                best = m;
            }
        }
        return best;
    }

    double discount(JsonObject u) {
        return u == null ? 10 : dbl(level(u), "discount");
    }

    boolean codeMatches(String phone, String code) {
        return code != null && code.equals(smsCodes.get(phone));
    }

    Object users(Req r, String second) {
        JsonObject u = r.user;
        String phone = r.p("phone");
        switch (second) {
            case "check":
                return okMsg("登录有效");
            case "sendVerifyCode":
                if (phone == null || !phone.matches("1\\d{10}")) {
                    return fail("1", "手机号格式不正确");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("[backend SMS] to " + phone + ": 验证码 " + code);
                return okMsg("验证码已发送");
            case "login":
                JsonObject found = users.get(phone);
                if ("0".equals(r.p("type"))) {
                    if (found == null || !String.valueOf(r.p("password")).equals(str(found, "password"))) {
                        return fail("1", "手机号或密码错误");
                    }
                } else {
                    if (!codeMatches(phone, r.p("verifyCode"))) {
                        return fail("1", "验证码错误");
                    }
                    smsCodes.remove(phone);
                    if (found == null) {
                        found = new JsonObject();
                        found.addProperty("phone", phone);
                        found.addProperty("nickName", "用户" + phone.substring(7));
                        initUser(found);
                        users.put(phone, found);
                    }
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.values().remove(phone);
                tokens.put(token, phone);
                found.addProperty("token", token);
                found.addProperty("cid", r.p("cid"));
                return answer("0", "登录成功", publicUser(found));
            case "logout":
                tokens.remove(r.token);
                u.remove("token");
                return okMsg("已退出登录");
            case "updatePassword":
                if (!users.containsKey(phone)) {
                    return fail("1", "该手机号未注册");
                }
                if (!codeMatches(phone, r.p("verifyCode"))) {
                    return fail("1", "验证码错误");
                }
                smsCodes.remove(phone);
                users.get(phone).addProperty("password", r.p("newPassword"));
                return okMsg("密码已重置");
            case "setPayPassword":
                if (r.p("verifyCode") != null && !codeMatches(str(u, "phone"), r.p("verifyCode"))) {
                    return fail("1", "验证码错误");
                }
                String pay = r.p("payPassword");
                if (pay == null || !pay.matches("\\d{6}")) {
                    return fail("1", "支付密码须为 6 位数字");
                }
                u.addProperty("payPassword", pay);
                return okMsg("支付密码设置成功");
            case "get":
                return ok(publicUser(u));
            case "update":
                for (String k : new String[]{"avatarUrl", "nickName", "birthday", "industry", "company", "occupation"}) {
                    if (r.p(k) != null) {
                        u.addProperty(k, r.p(k));
                    }
                }
                if (r.p("gender") != null) {
                    u.addProperty("gender", r.i("gender", 0));
                }
                return okMsg("保存成功");
            default:
                return fail("404", "no such endpoint");
        }
    }

    // ---------------------------------------------------------------- shared goods helpers

    JsonObject goods(int goodsId) {
        return find(seed.getAsJsonArray("goods"), "goodsId", goodsId);
    }

    JsonObject store(int storeId) {
        return find(seed.getAsJsonArray("stores"), "storeId", storeId);
    }

    int stock(JsonObject g, int storeId) {
        JsonObject s = g.getAsJsonObject("stock");
        return s.has(String.valueOf(storeId)) ? s.get(String.valueOf(storeId)).getAsInt() : 0;
    }

    int totalStock(JsonObject g) {
        int total = 0;
        for (Map.Entry<String, JsonElement> e : g.getAsJsonObject("stock").entrySet()) {
            total += e.getValue().getAsInt();
        }
        return total;
    }

    /**
     * A StoreGood as the app reads it: owner 0 = any store, a store id, or 100 + promotion id. Only a promotion's
     * offer has an activity price; ordinary store goods are sold at their reference price.
     */
    JsonObject storeGood(JsonObject g, int owner, int number) {
        JsonObject o = new JsonObject();
        int goodsId = num(g, "goodsId");
        o.addProperty("goodsId", goodsId);
        o.addProperty("storeGoodsId", owner * 1000 + goodsId);
        o.addProperty("storeId", owner >= 100 ? owner - 100 : owner);
        for (String k : new String[]{"name", "imageUrl", "label", "colors", "details", "units", "referencePrice"}) {
            o.add(k, g.get(k));
        }
        JsonObject promotion = owner >= 100 ? find(seed.getAsJsonArray("promotions"), "promotionId", owner - 100) : null;
        JsonObject offer = promotion == null ? null : find(promotion.getAsJsonArray("goods"), "goodsId", goodsId);
        o.addProperty("activityPrice", offer != null ? dbl(offer, "price") : 0.0);
        int stock = owner > 0 && owner < 100 ? stock(g, owner) : totalStock(g);
        o.addProperty("totalStock", stock);
        o.addProperty("stockNum", stock);
        o.addProperty("number", number);
        return o;
    }

    /** A buy-give good: its activity price is the buy-give price. */
    JsonObject buyGiveGood(JsonObject g, int number) {
        JsonObject o = storeGood(g, 0, number);
        o.addProperty("activityPrice", dbl(find(seed.getAsJsonArray("buyGiveGoods"), "goodsId", num(g, "goodsId")), "price"));
        return o;
    }

    static double price(JsonObject g) {
        double activity = dbl(g, "activityPrice");
        return activity != 0 ? activity : dbl(g, "referencePrice");
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Stores with their distance from (lat, lng), nearest first; with no position sent, no distance. */
    List<JsonObject> storesByDistance(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : list(seed.getAsJsonArray("stores"))) {
            JsonObject o = s.deepCopy();
            if (r.p("lat") != null && r.p("lng") != null) {
                o.addProperty("distance", (int) distance(r.d("lat"), r.d("lng"), dbl(s, "lat"), dbl(s, "lng")));
                o.addProperty("deliveryTime", deliveryMinutes(num(o, "distance")));
            }
            o.addProperty("coordinate", dbl(s, "lat") + "," + dbl(s, "lng"));
            out.add(o);
        }
        out.sort(Comparator.comparingInt(o -> num(o, "distance")));
        return out;
    }

    /** Minutes to deliver over this many metres, or none beyond 20 km (express only). */
    static String deliveryMinutes(int metres) {
        return metres > 20000 ? null : String.valueOf(30 + metres / 1000 * 3);
    }

    JsonArray goodsList(Req r) {
        String json = r.p("goodsList");
        return json == null || json.isEmpty() ? new JsonArray() : new JsonParser().parse(json).getAsJsonArray();
    }

    String newOrderNumber() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (nextId++);
    }

    void addMessage(JsonObject user, String title, String text) {
        JsonObject msg = new JsonObject();
        msg.addProperty("pushMessageId", nextId++);
        msg.addProperty("title", title);
        msg.addProperty("text", text);
        msg.addProperty("content", "");
        msg.addProperty("createTime", now());
        msg.addProperty("read", false);
        user.getAsJsonArray("messages").add(msg);
    }
}
