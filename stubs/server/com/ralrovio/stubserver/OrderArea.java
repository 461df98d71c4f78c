// Stand-in backend, part: orders and payment (payment answers unpaid), delivery addresses, order agreements.
// Goods as in CourseArea: goods_type 1 = a course (seed courses, specs = its course_classes), 2 = class_goods (specs =
// its classes; exam period 2 costs 1.5 times). A spec's handouts (course_documents) are the gifts sent by post, so they
// need an address; postage applies to POSTAGE_PROVINCES. An order is created unpaid and only a test marks it paid
// (markPaid); paying buys nothing here either (CourseArea.markBought, tests only). My orders lists paid orders.
// A single live (seed live_rooms, the old pay screen's live_broadcast/generate) is ordered at its stored price; its
// order marked paid buys the room (LiveArea.markBought).
// Regions: the ids of the app's assets all.json.
package com.ralrovio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Keeps orders and delivery addresses in in-memory lists and serves the order routes from them.
 * payInfo and generate price a course or class goods through quote; generate and liveGenerate then
 * record an unpaid order through place, numbered from a counter. lists, detail and agreementInfo
 * read back only the caller's stored orders. No route here marks an order paid, only markPaid
 * does, so lists returns nothing until a test calls it. Addresses are kept per user and must form
 * a district, city and province chain in REGIONS. When an order has handouts, generate copies the
 * chosen address into it with the region names filled in.
 */
public class OrderArea extends Area {
    static final int SG = CourseArea.SG, GG = CourseArea.GG;
    static final String POSTAGE = "10";
    static final int[] POSTAGE_PROVINCES = {65};
    /** id -> {parent_id, name}, the same ids as assets/all.json. */
    static final Map<Integer, Object[]> REGIONS = new HashMap<>();

    static {
        Object[][] r = {{11, 0, "北京市"}, {31, 0, "上海市"}, {44, 0, "广东省"}, {65, 0, "新疆维吾尔自治区"},
                {1101, 11, "北京市"}, {3101, 31, "上海市"}, {4401, 44, "广州市"}, {4403, 44, "深圳市"}, {6501, 65, "乌鲁木齐市"},
                {110101, 1101, "东城区"}, {110105, 1101, "朝阳区"}, {310104, 3101, "徐汇区"}, {440106, 4401, "天河区"},
                {440305, 4403, "南山区"}, {650102, 6501, "天山区"}};
        for (Object[] x : r) REGIONS.put((Integer) x[0], new Object[]{x[1], x[2]});
    }

    /** {id, user_id, name, phone, province_id, city_id, region_id, content, default}. */
    final List<JsonObject> addresses = new ArrayList<>();
    /** Orders as created; see order(). */
    final List<JsonObject> orders = new ArrayList<>();
    private int nextAddressId = 1, nextOrderId = 1;

    public OrderArea(StubServer server) {
        super(server);
    }

    @Override
    protected void routes(Map<String, StubServer.Route> r) {
        r.put("/goods/sg_pay_info", q -> payInfo(q, SG));
        r.put("/goods/gg_pay_info", q -> payInfo(q, GG));
        r.put("/order/generate", this::generate);
        r.put("/live_broadcast/generate", this::liveGenerate);
        r.put("/order/lists", this::lists);
        r.put("/order/detail", this::detail);
        r.put("/f/agreement/info", this::agreementInfo);
        r.put("/orders/addressList", this::addressList);
        r.put("/orders/addAddress", q -> saveAddress(q, null));
        r.put("/orders/saveAddress/*", q -> saveAddress(q, address(q, q.rest)));
        r.put("/orders/delAddress/*", this::delAddress);
    }

    // ---- for tests ----

    /** Marks the order of this trade number paid, as a completed Alipay/WeChat payment would; false if none. */
    public boolean markPaid(String tradeNo) {
        synchronized (store) {
            for (JsonObject o : orders) {
                if (Json.str(o, "trade_no").equals(tradeNo)) {
                    o.addProperty("paid", true);
                    o.addProperty("pay_time", time(System.currentTimeMillis()));
                    if (o.has("live_id")) server.area(LiveArea.class).markBought(Json.num(o, "user_id"), Json.num(o, "live_id"));
                    return true;
                }
            }
            return false;
        }
    }

    public List<JsonObject> orders() {
        synchronized (store) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : orders) out.add(o.deepCopy());
            return out;
        }
    }

    public List<JsonObject> addresses() {
        synchronized (store) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : addresses) out.add(a.deepCopy());
            return out;
        }
    }

    // ---- confirm order and pay ----

    /** What an order of these specs contains; GG takes the exam period service_time (1 or 2). */
    private JsonElement payInfo(StubServer.Req q, int type) {
        user(q, true);
        JsonObject o = quote(type, q.i("id", 0), idsOf(q.s("specs_id_str")), type == GG ? q.i("service_time", 1) : 1);
        if (o.has("error")) return Json.entry(0, Json.str(o, "error"));
        JsonArray specs = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("specs")) {
            JsonObject s = e.getAsJsonObject();
            specs.add(Json.obj("id", Json.num(s, "id"), "specs_name", Json.str(s, "name"), "discount_price", Json.str(s, "price")));
        }
        JsonArray provinces = new JsonArray();
        for (int p : POSTAGE_PROVINCES) provinces.add(p);
        return Json.entry(Json.obj("name", Json.str(o, "goods_name"), "is_specs", 1, "total_real_pay", Json.str(o, "goods_price"),
                "service_start_time", Json.str(o, "service_start_time"), "service_end_time", Json.str(o, "service_end_time"),
                "specs_lists", specs, "resources_lists", o.get("resources"),
                "postage_info", Json.obj("province_id", provinces, "postage", POSTAGE)));
    }

    /**
     * pay_type 1 Alipay, 3 WeChat. The price is computed here from the goods, specs, period and address; the order
     * stays unpaid: the payment apps are stand-ins that never pay.
     */
    private JsonElement generate(StubServer.Req q) {
        JsonObject u = user(q, true);
        int payType = q.i("pay_type", 0);
        if (payType != 1 && payType != 3) return Json.entry(0, "请选择支付方式");
        Set<Integer> ids = new LinkedHashSet<>();
        try {
            for (JsonElement e : JsonParser.parseString(q.s("specs_id_json")).getAsJsonArray()) {
                ids.add(Json.num(e.getAsJsonObject(), "id"));
            }
        } catch (RuntimeException e) {
            return Json.entry(0, "规格错误");
        }
        int type = q.i("goods_type", 0);
        JsonObject o = quote(type, q.i("goods_id", 0), ids, type == GG ? q.i("service_time", 1) : 1);
        if (o.has("error")) return Json.entry(0, Json.str(o, "error"));
        String postFee = "0";
        if (o.getAsJsonArray("resources").size() > 0) {
            JsonObject a = address(q, q.s("address_id"));
            if (a == null) return Json.entry(0, "请选择收货地址");
            JsonObject ship = a.deepCopy();
            ship.addProperty("province_name", regionName(Json.num(a, "province_id")));
            ship.addProperty("city_name", regionName(Json.num(a, "city_id")));
            ship.addProperty("region_name", regionName(Json.num(a, "region_id")));
            o.add("address", ship);
            for (int p : POSTAGE_PROVINCES) if (p == Json.num(a, "province_id")) postFee = POSTAGE;
        }
        long now = System.currentTimeMillis();
        o.addProperty("post_fee", postFee);
        o.addProperty("real_pay_money", money(Float.parseFloat(Json.str(o, "goods_price")) + Float.parseFloat(postFee)));
        String tradeNo = place(o, u, payType, now);
        JsonObject payInfo = payType == 1
                ? Json.obj("ali_app_pay_info", alipayOrder(o), "wx_app_pay_info", null)
                : Json.obj("ali_app_pay_info", "", "wx_app_pay_info", wechatRequest(tradeNo, now));
        return Json.entry(Json.obj("pay_info", payInfo, "order_detail", Json.obj("trade_no", tradeNo,
                "real_pay_money", Json.str(o, "real_pay_money"), "created_at", Json.str(o, "created_at"))));
    }

    /**
     * payment_method 0 Alipay, 1 WeChat (stored as pay_type 1 and 3); a paid room at its stored price. The reply is
     * the old PayBean: pay holds the Alipay order string or the WeChat request as JSON. The order stays unpaid; its
     * empty specs and gifts let My orders and the order detail read it as a course order.
     */
    private JsonElement liveGenerate(StubServer.Req q) {
        JsonObject u = user(q, true);
        int method = q.i("payment_method", -1);
        if (method != 0 && method != 1) throw new StubServer.Halt(422, "请选择支付方式");
        JsonObject room = store.find("live_rooms", q.i("live_id", 0));
        String price = room == null ? "" : Json.str(room, "price");
        if (room == null || Json.num(room, "status") != 1 || price.isEmpty() || Float.parseFloat(price) <= 0) {
            throw new StubServer.Halt(422, "直播不存在");
        }
        long now = System.currentTimeMillis();
        JsonObject o = Json.obj("live_id", Json.num(room, "id"), "goods_name", Json.str(room, "title"),
                "platform_id", Json.num(room, "platform_id"), "specs", new JsonArray(), "resources", new JsonArray(),
                "goods_price", money(Float.parseFloat(price)), "post_fee", "0", "real_pay_money", money(Float.parseFloat(price)));
        String tradeNo = place(o, u, method == 0 ? 1 : 3, now);
        JsonObject wechat = wechatRequest(tradeNo, now);
        wechat.addProperty("package", "Sign=WXPay"); // the old pay screen reads it from the reply
        String pay = method == 0 ? alipayOrder(o) : Json.GSON.toJson(wechat);
        return Json.msg(Json.obj("pay", pay, "price", Json.str(o, "real_pay_money"), "order_no", tradeNo));
    }

    /** Numbers the order, stores it unpaid for the user and pay type (1 Alipay, 3 WeChat); its trade number. */
    private String place(JsonObject o, JsonObject u, int payType, long now) {
        int id = nextOrderId++;
        String tradeNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + String.format(Locale.ROOT, "%04d", id);
        o.addProperty("id", id);
        o.addProperty("trade_no", tradeNo);
        o.addProperty("user_id", Json.num(u, "id"));
        o.addProperty("pay_type", payType);
        o.addProperty("created_at", time(now));
        o.addProperty("paid", false);
        o.addProperty("pay_time", "");
        orders.add(o);
        return tradeNo;
    }

    /** The Alipay order string of a stored order. */
    private static String alipayOrder(JsonObject o) {
        // The sign is fixed text and the string holds only the trade number and amount, whereas a
        // real Alipay app-pay order string carries biz_content and a signature over its parameters
        // made with the merchant's private key.
        return "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + Json.str(o, "trade_no")
                + "&total_amount=" + Json.str(o, "real_pay_money") + "&sign=standin";
    }

    /** The WeChat pay request of an order. */
    private static JsonObject wechatRequest(String tradeNo, long now) {
        // The appid, partnerid and sign are fixed, and the prepayid is built from the trade
        // number. In a real WeChat app payment the prepayid comes from WeChat's unified order call
        // and the request is signed over these fields with the merchant key.
        return Json.obj("appid", "wx_standin", "partnerid", "1900000000", "prepayid", "wx" + tradeNo,
                "noncestr", Integer.toHexString(tradeNo.hashCode()), "timestamp", String.valueOf(now / 1000), "sign", "standin");
    }

    // ---- my orders ----

    private JsonElement lists(StubServer.Req q) {
        int uid = Json.num(user(q, true), "id");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : orders) {
            if (Json.num(o, "user_id") == uid && o.get("paid").getAsBoolean()
                    && Json.num(o, "platform_id") == q.i("platform_id", 0)) mine.add(0, o);
        }
        int page = Math.max(q.i("page", 1), 1), limit = Math.max(q.i("limit", 10), 1);
        JsonArray lists = new JsonArray();
        for (int i = (page - 1) * limit; i < mine.size() && i < page * limit; i++) {
            JsonObject o = mine.get(i);
            lists.add(Json.obj("id", Json.num(o, "id"), "trade_no", Json.str(o, "trade_no"),
                    "real_pay_money", Json.str(o, "real_pay_money"), "sub_lists", Json.tree(new JsonObject[]{subList(o)})));
        }
        return Json.entry(Json.obj("lists", lists));
    }

    private JsonElement detail(StubServer.Req q) {
        JsonObject o = order(q, q.i("id", 0));
        if (o == null) return Json.entry(0, "订单不存在");
        JsonObject a = o.has("address") ? o.getAsJsonObject("address") : new JsonObject();
        JsonArray give = new JsonArray();
        if (o.getAsJsonArray("resources").size() > 0) {
            JsonArray names = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("resources")) {
                names.add(Json.obj("resource_name", Json.str(e.getAsJsonObject(), "name")));
            }
            give.add(Json.obj("type", "资料", "lists", names));
        }
        return Json.entry(Json.obj("info", Json.obj("trade_no", Json.str(o, "trade_no"), "total_product", "1",
                "goods_discount_price", Json.str(o, "goods_price"), "real_pay_money", Json.str(o, "real_pay_money"),
                "post_fee", Json.str(o, "post_fee"), "pay_time", Json.str(o, "pay_time"),
                "pay_way", Json.num(o, "pay_type") == 1 ? "支付宝支付" : "微信支付",
                "is_have_material", o.has("address") ? 1 : 0, "receiver", Json.str(a, "name"),
                "receiver_phone", Json.str(a, "phone"), "province_name", Json.str(a, "province_name"),
                "city_name", Json.str(a, "city_name"), "region_name", Json.str(a, "region_name"),
                "address", Json.str(a, "content"), "sub_lists", Json.tree(new JsonObject[]{subList(o)}), "give_lists", give)));
    }

    /** data {"info": html}, cut out by the app as for agreement/main_info2. */
    private JsonElement agreementInfo(StubServer.Req q) {
        JsonObject o = order(q, q.i("order_id", 0));
        if (o == null || Json.num(o, "goods_type") != q.i("goods_type", 0) || Json.num(o, "goods_id") != q.i("goods_id", 0)) {
            return Json.entry(0, "协议不存在");
        }
        StringBuilder specs = new StringBuilder();
        for (JsonElement e : o.getAsJsonArray("specs")) {
            specs.append(specs.length() == 0 ? "" : "、").append(Json.str(e.getAsJsonObject(), "name"));
        }
        String html = "<h3>《" + Json.str(o, "goods_name") + "》学员协议</h3><p>订单编号：" + Json.str(o, "trade_no")
                + "</p><p>报读项目：" + specs + "</p><p>服务期：" + Json.str(o, "service_start_time") + "-"
                + Json.str(o, "service_end_time") + "</p>"
                + "<p>一、学员应按时参加学习，课程视频仅限本人观看，不得转载或传播。</p>"
                + "<p>二、课程有效期内可反复观看，讲义资料仅供个人学习使用。</p>";
        return Json.entry(Json.obj("info", html));
    }

    // ---- addresses ----

    private JsonElement addressList(StubServer.Req q) {
        int uid = Json.num(user(q, true), "id");
        JsonArray out = new JsonArray();
        for (JsonObject a : addresses) if (Json.num(a, "user_id") == uid) out.add(view(a));
        return Json.msg(out);
    }

    /** Adds (a == null) or edits an address; HTTP 422 with the reason when a field is wrong. */
    private JsonElement saveAddress(StubServer.Req q, JsonObject a) {
        int uid = Json.num(user(q, true), "id");
        if (a == null && !q.path.equals("/orders/addAddress")) throw new StubServer.Halt(422, "地址不存在");
        String name = q.s("name").trim(), phone = q.s("phone").trim(), content = q.s("content").trim();
        int province = q.i("province_id", 0), city = q.i("city_id", 0), region = q.i("region_id", 0);
        if (name.isEmpty()) throw new StubServer.Halt(422, "收货人不能为空");
        if (!phone.matches("1\\d{10}")) throw new StubServer.Halt(422, "请输入正确手机号");
        if (!REGIONS.containsKey(region) || !REGIONS.containsKey(city) || !REGIONS.containsKey(province)
                || (Integer) REGIONS.get(region)[0] != city || (Integer) REGIONS.get(city)[0] != province
                || (Integer) REGIONS.get(province)[0] != 0) {
            throw new StubServer.Halt(422, "所在地区不能为空");
        }
        if (content.isEmpty()) throw new StubServer.Halt(422, "详细地址不能为空");
        boolean added = a == null;
        if (added) {
            a = Json.obj("id", nextAddressId++, "user_id", uid);
            addresses.add(a);
        }
        int isDefault = q.i("default", 0) == 1 ? 1 : 0;
        if (isDefault == 1) {
            for (JsonObject other : addresses) if (Json.num(other, "user_id") == uid) other.addProperty("default", 0);
        }
        a.addProperty("name", name);
        a.addProperty("phone", phone);
        a.addProperty("province_id", province);
        a.addProperty("city_id", city);
        a.addProperty("region_id", region);
        a.addProperty("content", content);
        a.addProperty("default", isDefault);
        return Json.msg(200, added ? "添加成功" : "修改成功");
    }

    private JsonElement delAddress(StubServer.Req q) {
        JsonObject a = address(q, q.rest);
        if (a == null) throw new StubServer.Halt(422, "地址不存在");
        addresses.remove(a);
        return Json.msg(200, "删除成功");
    }

    // ---- model ----

    /**
     * The goods, specs, period, prices, service dates and gifts of an order to be; {"error": ...} when the goods or a
     * spec is unknown, or no spec is chosen.
     */
    private JsonObject quote(int type, int goodsId, Set<Integer> specIds, int serviceTime) {
        JsonObject g = type == SG ? store.find("courses", goodsId) : type == GG ? store.find("class_goods", goodsId) : null;
        if (g == null || Json.num(g, "status") != 1) return Json.obj("error", "商品不存在");
        if (type == GG && serviceTime != 1 && serviceTime != 2) return Json.obj("error", "请选择考期");
        Set<Integer> offered = new LinkedHashSet<>();
        if (type == SG) {
            for (JsonElement e : store.list("course_classes")) {
                if (Json.num(e.getAsJsonObject(), "course_id") == goodsId) offered.add(Json.num(e.getAsJsonObject(), "id"));
            }
        } else {
            for (JsonElement e : g.getAsJsonArray("class_ids")) offered.add(e.getAsInt());
        }
        if (specIds.isEmpty()) return Json.obj("error", "请选择项目");
        if (!offered.containsAll(specIds)) return Json.obj("error", "规格不存在");
        float unit = Float.parseFloat(Json.str(g, "price")) * (serviceTime == 2 ? 1.5f : 1f);
        JsonArray specs = new JsonArray();
        JsonArray resources = new JsonArray();
        for (int id : specIds) {
            JsonObject cl = store.find("course_classes", id);
            specs.add(Json.obj("id", id, "name", Json.str(store.find("subjects", Json.num(cl, "subject_id")), "name"),
                    "price", money(unit)));
            for (JsonElement e : store.list("course_documents")) {
                JsonObject d = e.getAsJsonObject();
                if (Json.num(d, "class_id") == id) resources.add(Json.obj("id", Json.num(d, "id"), "name", Json.str(d, "name")));
            }
        }
        long now = System.currentTimeMillis();
        return Json.obj("goods_type", type, "goods_id", goodsId, "goods_name", Json.str(g, "name"),
                "platform_id", Json.num(g, "platform_id"), "service_time", serviceTime, "specs", specs,
                "resources", resources, "goods_price", money(unit * specIds.size()),
                "service_start_time", day(now), "service_end_time", day(now + 365L * 86400_000L * serviceTime));
    }

    private JsonObject subList(JsonObject o) {
        JsonArray specs = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("specs")) {
            specs.add(Json.obj("specs_info_name", Json.str(e.getAsJsonObject(), "name")));
        }
        return Json.obj("goods_id", Json.num(o, "goods_id"), "goods_type", Json.num(o, "goods_type"),
                "goods_name", Json.str(o, "goods_name"), "service_start_time", Json.str(o, "service_start_time"),
                "service_end_time", Json.str(o, "service_end_time"), "lists", specs);
    }

    /** The caller's order of this id, or null. */
    private JsonObject order(StubServer.Req q, int id) {
        int uid = Json.num(user(q, true), "id");
        for (JsonObject o : orders) if (Json.num(o, "id") == id && Json.num(o, "user_id") == uid) return o;
        return null;
    }

    /** The caller's address of this id (text as sent), or null. */
    private JsonObject address(StubServer.Req q, String id) {
        int uid = Json.num(user(q, true), "id");
        for (JsonObject a : addresses) {
            if (String.valueOf(Json.num(a, "id")).equals(id.trim()) && Json.num(a, "user_id") == uid) return a;
        }
        return null;
    }

    private static JsonObject view(JsonObject a) {
        JsonObject v = a.deepCopy();
        v.remove("user_id");
        return v;
    }

    private static String regionName(int id) {
        Object[] r = REGIONS.get(id);
        return r == null ? "" : (String) r[1];
    }

    /** The ids of a comma list such as "8101,8102,". */
    private static Set<Integer> idsOf(String s) {
        Set<Integer> out = new LinkedHashSet<>();
        for (String x : s.split(",")) {
            if (x.trim().matches("\\d+")) out.add(Integer.parseInt(x.trim()));
        }
        return out;
    }

    private static String money(float v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }
}
