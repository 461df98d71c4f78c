// Stand-in backend, part: live rooms (seed live_rooms), room sign-in for the IM chat, trial time, watch records,
// evaluation labels (seed live_labels), purchase options, replays, the Live tab's banners (seed rotation_charts), and
// the simple H5 pages the app's web views load. A room is on air between its start and end time unless a test sets it
// (setOnAir, as the teacher starting or stopping the stream). A paid room is open to a user who bought it (markBought,
// tests only, directly or through OrderArea.markPaid of its order: payment answers unpaid) or holds its course
// (CourseArea); otherwise the first entry starts a trial of TRIAL_SECONDS.
package com.ralrovio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LiveArea extends Area {
    static final int TRIAL_SECONDS = 300;
    static final int PAGE_SIZE = 10;
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /** Path -> title of the H5 pages served as HTML. */
    private static final Map<String, String> PAGES = new LinkedHashMap<>();

    static {
        PAGES.put("/privacy.html", "用户服务协议");
        PAGES.put("/policy_v2.html", "隐私政策");
        PAGES.put("/permission.html", "应用权限说明");
        PAGES.put("/user_info.html", "个人信息收集清单");
        PAGES.put("/online_share1114.html", "福利中心");
        PAGES.put("/lingziliao/index.html", "领取资料");
        PAGES.put("/h5/evaluation/index.html", "学习评估");
        PAGES.put("/h5/evaluation/evaluation.html", "学习评估");
        PAGES.put("/h5/evaluation/surmise.html", "预测分数");
    }

    /** user id -> ids of lives bought. */
    final Map<Integer, Set<Integer>> bought = new HashMap<>();
    /** live id -> on air, as set by a test. */
    final Map<Integer, Boolean> onAir = new HashMap<>();
    /** "uid:liveId" -> first entry (ms). */
    final Map<String, Long> firstEntry = new HashMap<>();
    /** {user_id, platform_id} per live_watch. */
    final List<JsonObject> watches = new ArrayList<>();
    /** {user_id, platform_id, live_id, watching} per entry_live. */
    final List<JsonObject> records = new ArrayList<>();
    /** {user_id, platform_id, live_id, label, detail}. */
    final List<JsonObject> evaluations = new ArrayList<>();

    public LiveArea(StubServer server) {
        super(server);
    }

    @Override
    protected void routes(Map<String, StubServer.Route> r) {
        r.put("/live_broadcast/list", this::list);
        r.put("/live/getUserSign", this::userSign);
        r.put("/polyv/live_time/*", this::liveTime);
        r.put("/f/study/live_watch", this::liveWatch);
        r.put("/f/t/check", q -> user(q, false) == null ? Json.entry(412, "登录已失效，请重新登录") : Json.entry(null));
        r.put("/behavior_record/entry_live", this::entryLive);
        r.put("/live_broadcast/label", q -> Json.msg(store.list("live_labels")));
        r.put("/live_broadcast/evaluate", this::evaluate);
        r.put("/live_broadcast/purchase/*", this::purchase);
        r.put("/live_broadcast/playback", this::playback);
        r.put("/rotation_chart/rotation_charts", this::banners);
        for (String p : PAGES.keySet()) r.put(p, this::page);
        r.put("/notice/*", this::page);
    }

    // ---- for tests ----

    public void markBought(int userId, int liveId) {
        synchronized (store) {
            bought.computeIfAbsent(userId, k -> new HashSet<>()).add(liveId);
        }
    }

    /** Starts (true) or stops (false) the stream of a room regardless of its times; null goes back to the times. */
    public void setOnAir(int liveId, Boolean on) {
        synchronized (store) {
            if (on == null) onAir.remove(liveId);
            else onAir.put(liveId, on);
        }
    }

    /** Uses up the user's trial of a paid room, as if it had started TRIAL_SECONDS ago. */
    public void endTrial(int userId, int liveId) {
        synchronized (store) {
            firstEntry.put(userId + ":" + liveId, System.currentTimeMillis() - TRIAL_SECONDS * 1000L);
        }
    }

    public List<JsonObject> records() {
        synchronized (store) {
            return new ArrayList<>(records);
        }
    }

    public List<JsonObject> watches() {
        synchronized (store) {
            return new ArrayList<>(watches);
        }
    }

    public List<JsonObject> evaluations() {
        synchronized (store) {
            return new ArrayList<>(evaluations);
        }
    }

    /** The UserSig the room hands out for this user: a hash of the user id. */
    public static String userSig(String userId) {
        try {
            // The value depends only on the user id and has no secret key or expiry in it. A real
            // IM UserSig is an HMAC signed with the app's secret key and carries an expiry time,
            // so an actual IM service would not accept the string this stub hands out.
            byte[] h = MessageDigest.getInstance("SHA-256").digest(("im-sig:" + userId).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : h) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- rooms ----

    /** The platform's rooms: live first, then upcoming (soonest first), then ended (latest first). */
    private JsonElement list(StubServer.Req q) {
        JsonObject u = user(q, false);
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonElement e : store.list("live_rooms")) {
            JsonObject room = e.getAsJsonObject();
            if (Json.num(room, "platform_id") == q.i("platform_id", 0) && Json.num(room, "status") == 1) rooms.add(room);
        }
        int[] order = {1, 0, 2};
        rooms.sort((a, b) -> {
            int sa = state(a), sb = state(b);
            if (sa != sb) return Integer.compare(order[sa], order[sb]);
            int c = Long.compare(start(a), start(b));
            return sa == 2 ? -c : c;
        });
        JsonArray out = new JsonArray();
        for (JsonObject room : rooms) {
            ZonedDateTime s = time(start(room)), e = time(Json.num(room, "end_time"));
            out.add(Json.obj("id", Json.num(room, "id"), "project_id", Json.num(room, "platform_id"),
                    "title", Json.str(room, "title"), "week", WEEK[s.getDayOfWeek().getValue() - 1],
                    "start_time", s.format(DateTimeFormatter.ofPattern("HH:mm")),
                    "end_time", e.format(DateTimeFormatter.ofPattern("HH:mm")),
                    "playback_date", s.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")), "state", state(room),
                    "sign", paid(room) ? 1 : 0, "purchase", u != null && paid(room) && owns(Json.num(u, "id"), room) ? 1 : 0,
                    "payment_price", Json.str(room, "price"), "user", teacher(room)));
        }
        return Json.msg(out);
    }

    private JsonElement userSign(StubServer.Req q) {
        JsonObject u = user(q, true);
        JsonObject room = room(q.i("id", 0));
        int id = Json.num(room, "id");
        String stream = "live_" + id;
        return Json.msg(Json.obj("play", state(room) == 1 ? 1 : 0, "usersig", userSig(Json.str(u, "id")),
                "live_ok", open(Json.num(u, "id"), room) ? 1 : 0, "starttime", start(room),
                "m3u8_url", "https://live.quizbank.example/live/" + stream + ".m3u8",
                "flv_url", "https://live.quizbank.example/live/" + stream + ".flv",
                "live_url", "https://live.quizbank.example/live/" + stream + ".flv",
                "im_group", "live_group_" + id, "title", Json.str(room, "title"),
                "Introduction", Json.str(room, "introduction"), "Notification", Json.str(room, "notification"),
                "appname", "live", "people_num", Json.num(room, "people_num"), "pickOut", 0, "is_show_h", "1",
                "stream_name", stream));
    }

    /** True while the user may go on watching: free, owned, or still within the trial. */
    private JsonElement liveTime(StubServer.Req q) {
        JsonObject u = user(q, true);
        return Json.msg(open(Json.num(u, "id"), room(restId(q))));
    }

    private JsonElement liveWatch(StubServer.Req q) {
        JsonObject u = user(q, false);
        if (u == null) return Json.entry(412, "登录已失效，请重新登录");
        watches.add(Json.obj("user_id", Json.num(u, "id"), "platform_id", q.i("platform_id", 0)));
        return Json.entry(null);
    }

    private JsonElement entryLive(StubServer.Req q) {
        JsonObject u = user(q, true);
        room(q.i("live_id", 0));
        records.add(Json.obj("user_id", Json.num(u, "id"), "platform_id", q.i("platform_id", 0),
                "live_id", q.i("live_id", 0), "watching", q.i("watching", 0)));
        return Json.msg(200, "success");
    }

    /** label is a JSON list of {c: category id, p: product id} picked from live_labels. */
    private JsonElement evaluate(StubServer.Req q) {
        JsonObject u = user(q, true);
        room(q.i("live_id", 0));
        JsonArray picks;
        try {
            picks = JsonParser.parseString(q.s("label")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new StubServer.Halt(422, "评价标签格式错误");
        }
        if (picks.size() == 0) throw new StubServer.Halt(422, "请至少选择一个标签对老师进行评价");
        for (JsonElement e : picks) {
            JsonObject p = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            if (!isProduct(Json.num(p, "c"), Json.num(p, "p"))) throw new StubServer.Halt(422, "评价标签不存在");
        }
        if (q.s("detail").length() > 100) throw new StubServer.Halt(422, "评价内容最多100字");
        evaluations.add(Json.obj("user_id", Json.num(u, "id"), "platform_id", q.i("platform_id", 0),
                "live_id", q.i("live_id", 0), "label", picks, "detail", q.s("detail")));
        return Json.obj("code", 200, "message", "评价成功", "data", null);
    }

    /** What can be bought for the room: the room itself when paid (lb), its course (cg), the classes holding it (at). */
    private JsonElement purchase(StubServer.Req q) {
        JsonObject room = room(restId(q));
        String day = time(start(room)).format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
        JsonObject course = store.find("courses", Json.num(room, "course_id"));
        JsonObject extras = course == null ? new JsonObject() : courseGoods(Json.num(course, "id"));
        JsonObject lb = paid(room) ? Json.obj("id", Json.num(room, "id"), "title", Json.str(room, "title"),
                "payment_price", Json.str(room, "price"), "effective_start", day,
                "effective_end", extras.has("valid_end_time") ? Json.str(extras, "valid_end_time") : day,
                "category_id", Json.num(room, "platform_id")) : null;
        JsonObject cg = course == null ? null : Json.obj("id", Json.num(course, "id"), "name", Json.str(course, "name"),
                "shop_price", Json.str(course, "price"), "entity", 0, "delay", 0,
                "exhibition_start", Json.str(extras, "valid_start_time"), "exhibition_end", Json.str(extras, "valid_end_time"));
        JsonArray at = new JsonArray();
        for (JsonObject g : classGoodsOf(course)) {
            at.add(Json.obj("id", Json.num(g, "id"), "name", Json.str(g, "name"),
                    "price", Json.GSON.toJson(Json.obj("oneYear_shop_price", Json.str(g, "price"),
                            "oneYear_market_price", Json.str(g, "normal_price"))),
                    "entity", 0, "delay", 0, "start_time", Json.str(g, "valid_start_time"),
                    "end_time", Json.str(g, "valid_end_time"), "category_id", Json.num(g, "platform_id")));
        }
        return Json.msg(Json.obj("lb", lb, "cg", cg, "at", at));
    }

    /** The banners (seed rotation_charts) of a place (3: the Live tab) on the platform. */
    private JsonElement banners(StubServer.Req q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("rotation_charts")) {
            JsonObject b = e.getAsJsonObject();
            if (Json.num(b, "platform_id") == q.i("platform_id", 0) && Json.num(b, "place") == q.i("place", 0)) {
                out.add(Json.obj("img", Json.str(b, "img"), "target_type", Json.num(b, "target_type"),
                        "target_content", Json.str(b, "target_content")));
            }
        }
        return Json.msg(out);
    }

    /** Replays of the user's ended rooms on the platform (free or owned, with a playback_vid), newest first. */
    private JsonElement playback(StubServer.Req q) {
        int uid = Json.num(user(q, true), "id");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : store.list("live_rooms")) {
            JsonObject room = e.getAsJsonObject();
            if (Json.num(room, "platform_id") == q.i("platform_id", 0) && Json.num(room, "status") == 1
                    && state(room) == 2 && !Json.str(room, "playback_vid").isEmpty() && (!paid(room) || owns(uid, room))) {
                mine.add(room);
            }
        }
        mine.sort((a, b) -> Long.compare(start(b), start(a)));
        int page = Math.max(1, q.i("page", 1));
        int last = Math.max(1, (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            JsonObject room = mine.get(i);
            JsonObject course = store.find("courses", Json.num(room, "course_id"));
            JsonObject extras = course == null ? new JsonObject() : courseGoods(Json.num(course, "id"));
            String day = time(start(room)).format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
            data.add(Json.obj("title", Json.str(room, "title"), "avid", Json.str(room, "playback_vid"),
                    "effective_start", day,
                    "effective_end", extras.has("valid_end_time") ? Json.str(extras, "valid_end_time") : day,
                    "user", teacher(room)));
        }
        return Json.msg(Json.obj("current_page", page, "last_page", last, "data", data));
    }

    // ---- pages ----

    /** A simple page; the welfare page lists the platforms and calls the app's "js" bridge. */
    private JsonElement page(StubServer.Req q) {
        String title = PAGES.getOrDefault(q.path, "公告");
        StringBuilder body = new StringBuilder("<h3>").append(title).append("</h3>");
        if (q.path.equals("/online_share1114.html")) {
            for (JsonElement e : store.list("platforms")) {
                JsonObject p = e.getAsJsonObject();
                if (Json.num(p, "status") != 1) continue;
                int id = Json.num(p, "id");
                body.append("<p><button id=\"platform_").append(id).append("\" onclick=\"js.selectedPlatformId('")
                        .append(id).append("')\">").append(Json.str(p, "name"))
                        .append(q.i("platform", 0) == id ? "（当前）" : "").append("</button></p>");
            }
            body.append("<p><button id=\"welfare\" onclick=\"js.pushWXMiniProgram('pages/develop/pages/active/active?userId=")
                    .append(q.s("userId")).append("')\">领取福利</button></p><p id=\"info\"></p>")
                    .append("<script>window.WKT_H5={onNativeMessage:function(m){document.getElementById('info')")
                    .append(".textContent=JSON.stringify(m.data);}};</script>");
        } else {
            body.append("<p>").append(title).append("的内容。</p>")
                    .append("<p><button id=\"back\" onclick=\"window.js&&js.goBack()\">返回</button></p>");
        }
        return new JsonPrimitive("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body>" + body + "</body></html>");
    }

    // ---- helpers ----

    private JsonObject room(int id) {
        JsonObject room = store.find("live_rooms", id);
        if (room == null || Json.num(room, "status") != 1) throw new StubServer.Halt(404, "直播不存在");
        return room;
    }

    private static int restId(StubServer.Req q) {
        try {
            return Integer.parseInt(q.rest.trim());
        } catch (NumberFormatException e) {
            throw new StubServer.Halt(404, "直播不存在");
        }
    }

    private static long start(JsonObject room) {
        return room.get("start_time").getAsLong();
    }

    /** 0 not started, 1 on air, 2 ended. */
    private int state(JsonObject room) {
        long now = System.currentTimeMillis() / 1000;
        Boolean on = onAir.get(Json.num(room, "id"));
        if (on != null) return on ? 1 : now < start(room) ? 0 : 2;
        return now < start(room) ? 0 : now < room.get("end_time").getAsLong() ? 1 : 2;
    }

    private static boolean paid(JsonObject room) {
        return Float.parseFloat(Json.str(room, "price").isEmpty() ? "0" : Json.str(room, "price")) > 0;
    }

    /** Bought the room, its course, or a class goods holding its course. */
    private boolean owns(int uid, JsonObject room) {
        if (bought.getOrDefault(uid, new HashSet<>()).contains(Json.num(room, "id"))) return true;
        JsonObject course = store.find("courses", Json.num(room, "course_id"));
        if (course == null) return false;
        CourseArea courses = server.area(CourseArea.class);
        if (courses.isBought(uid, CourseArea.SG, Json.num(course, "id"))) return true;
        for (JsonObject g : classGoodsOf(course)) if (courses.isBought(uid, CourseArea.GG, Json.num(g, "id"))) return true;
        return false;
    }

    /** Free, owned, or the trial (from the first entry) not yet used up. */
    private boolean open(int uid, JsonObject room) {
        if (!paid(room) || owns(uid, room)) return true;
        long first = firstEntry.computeIfAbsent(uid + ":" + Json.num(room, "id"), k -> System.currentTimeMillis());
        return System.currentTimeMillis() - first < TRIAL_SECONDS * 1000L;
    }

    private boolean isProduct(int categoryId, int productId) {
        for (JsonElement l : store.list("live_labels")) {
            for (JsonElement p : l.getAsJsonObject().getAsJsonArray("product")) {
                JsonObject o = p.getAsJsonObject();
                if (Json.num(o, "id") == productId && Json.num(o, "category_id") == categoryId) return true;
            }
        }
        return false;
    }

    private JsonObject courseGoods(int courseId) {
        for (JsonElement e : store.list("course_goods")) {
            if (Json.num(e.getAsJsonObject(), "course_id") == courseId) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    /** Class goods (status 1) bundling a class of the course. */
    private List<JsonObject> classGoodsOf(JsonObject course) {
        List<JsonObject> out = new ArrayList<>();
        if (course == null) return out;
        Set<Integer> classes = new HashSet<>();
        for (JsonElement e : store.list("course_classes")) {
            if (Json.num(e.getAsJsonObject(), "course_id") == Json.num(course, "id")) classes.add(Json.num(e.getAsJsonObject(), "id"));
        }
        for (JsonElement e : store.list("class_goods")) {
            JsonObject g = e.getAsJsonObject();
            if (Json.num(g, "status") != 1) continue;
            for (JsonElement c : g.getAsJsonArray("class_ids")) {
                if (classes.contains(c.getAsInt())) {
                    out.add(g);
                    break;
                }
            }
        }
        return out;
    }

    private static JsonObject teacher(JsonObject room) {
        return Json.obj("nickname", Json.str(room, "teacher"), "avatar", "");
    }

    private static ZonedDateTime time(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZONE);
    }
}
