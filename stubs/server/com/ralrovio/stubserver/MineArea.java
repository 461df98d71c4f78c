// Stand-in backend, part: Mine tab: help articles, feedback with images, notices (message records), study data and
// watch history (computed from the question bank's reports and the course part's watch records), Douyin order
// course-opening, WeChat bind/unbind, phone change and account cancellation.
// Seed: help_types, help_articles, doudian_orders (Douyin order number -> course; the Douyin shop is an outside store,
// so the list is empty and every number is not found; only a test adds an order), message_records (notices for
// every user: user_id 0, platform_id 0 = every platform). Codes of getCode are checked as AccountArea does: the
// phone the app sends is RSA-encrypted, so an unreadable login field stands for the latest unused code.
package com.ralrovio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MineArea extends Area {
    /** Notice kinds of NotificationActivity: 5 account, 3 live, 11 course, 4 order, 8 system. */
    public static final int NOTICE_COURSE = 11;
    private static final int PAGE_SIZE = 10;

    /** {id, user_id, data_type, content, image (JSON text), reply, created_at}. */
    final List<JsonObject> feedbacks = new ArrayList<>();
    /** Notices added at run time, {id, user_id, platform_id, type, title, content, url, created_at}. */
    final List<JsonObject> notices = new ArrayList<>();
    /** User id -> ids of notices the user deleted (seed notices stay for the others). */
    final Map<Integer, Set<Integer>> deletedNotices = new HashMap<>();
    /** Douyin order number -> user id that opened its course. */
    final Map<String, Integer> openedOrders = new LinkedHashMap<>();
    /** Names of uploaded feedback images, in upload order. */
    final List<String> uploads = new ArrayList<>();
    /** Users whose old phone passed step 1 of the phone change. */
    final Set<Integer> phoneChecked = new HashSet<>();
    private int nextId = 1;
    private int nextNoticeId = 100001;

    public MineArea(StubServer server) {
        super(server);
    }

    @Override
    protected void routes(Map<String, StubServer.Route> r) {
        r.put("/help/get_help_types", q -> Json.msg(store.list("help_types")));
        r.put("/help/get_helps/*", this::helps);
        r.put("/help/content/*", this::helpContent);
        r.put("/feedback", this::feedback);
        r.put("/upload_img/1", this::uploadImg);
        r.put("/User/feedback", this::feedbackList);
        r.put("/User/feedback_show/*", this::feedbackShow);
        r.put("/User/feedback_delete/*", this::feedbackDelete);
        r.put("/message_record/list_app_index", this::notices);
        r.put("/message_record/delMany", this::deleteNotices);
        r.put("/User/history", this::history);
        r.put("/f/study/summary_data", this::summary);
        r.put("/f/study/subject_lists", this::paidSubjects);
        r.put("/f/study/watch_data", this::watchData);
        r.put("/f/study/question_data", this::questionData);
        r.put("/user/is_doudian_order", this::isDoudianOrder);
        r.put("/douyin/open_course", this::openCourse);
        r.put("/question_bank/user/wechat_binding", this::wechatBinding);
        r.put("/question_bank/user/wechat_untying", this::wechatUntying);
        r.put("/user/change_phone", this::changePhone);
        r.put("/question_bank/user/bye", this::bye);
    }

    // ---- for tests ----

    public List<JsonObject> feedbacks() {
        synchronized (store) {
            return new ArrayList<>(feedbacks);
        }
    }

    /** The staff's answer to a feedback entry, shown as 校长回复. */
    public void reply(int feedbackId, String reply) {
        synchronized (store) {
            for (JsonObject f : feedbacks) if (Json.num(f, "id") == feedbackId) f.addProperty("reply", reply);
        }
    }

    /** A notice for one user (kind: see NOTICE_COURSE). */
    public JsonObject addNotice(int userId, int platformId, int type, String title, String content, String url) {
        synchronized (store) {
            JsonObject n = Json.obj("id", nextNoticeId++, "user_id", userId, "platform_id", platformId, "type", type,
                    "title", title, "content", content, "url", url, "created_at", time(System.currentTimeMillis()));
            notices.add(n);
            return n;
        }
    }

    public List<String> uploads() {
        synchronized (store) {
            return new ArrayList<>(uploads);
        }
    }

    // ---- help ----

    /** get_helps/0 is the common questions (all articles), another id the articles of that type. */
    private JsonElement helps(StubServer.Req q) {
        int type = id(q.rest);
        JsonArray out = new JsonArray();
        for (JsonObject a : objects("help_articles")) {
            if (type == 0 || Json.num(a, "type_id") == type) {
                out.add(Json.obj("id", Json.num(a, "id"), "title", Json.str(a, "title")));
            }
        }
        return Json.msg(out);
    }

    private JsonElement helpContent(StubServer.Req q) {
        JsonObject a = store.find("help_articles", id(q.rest));
        if (a == null) return Json.msg(404, "问题不存在");
        return Json.msg(Json.obj("id", Json.num(a, "id"), "title", Json.str(a, "title"), "content", Json.str(a, "content")));
    }

    // ---- feedback ----

    private JsonElement feedback(StubServer.Req q) {
        int uid = Json.num(user(q, true), "id");
        if (q.s("content").trim().isEmpty()) throw new StubServer.Halt(422, "反馈内容不能为空");
        feedbacks.add(Json.obj("id", nextId++, "user_id", uid, "data_type", dataType(q), "content", q.s("content"),
                "image", q.s("image"), "reply", "", "created_at", time(System.currentTimeMillis())));
        return Json.msg(200, "提交成功");
    }

    /** Multipart image (part "img"): kept by name; the reply carries its URL. */
    private JsonElement uploadImg(StubServer.Req q) {
        user(q, true);
        String body = new String(q.body, StandardCharsets.ISO_8859_1);
        Matcher m = Pattern.compile("name=\"img\"; filename=\"([^\"]*)\"\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n").matcher(body);
        if (!m.find() || body.indexOf("\r\n--", m.end()) <= m.end()) throw new StubServer.Halt(422, "请选择图片");
        uploads.add(m.group(1));
        return Json.msg(Json.obj("img_url", "https://img.quizbank.example/feedback/" + uploads.size() + "_" + m.group(1)));
    }

    private JsonElement feedbackList(StubServer.Req q) {
        int uid = Json.num(user(q, true), "id");
        String type = dataType(q);
        JsonArray out = new JsonArray();
        for (int i = feedbacks.size() - 1; i >= 0; i--) {
            JsonObject f = feedbacks.get(i);
            if (Json.num(f, "user_id") == uid && (type.isEmpty() || type.equals(Json.str(f, "data_type")))) out.add(view(f));
        }
        return Json.msg(out);
    }

    private JsonElement feedbackShow(StubServer.Req q) {
        int uid = Json.num(user(q, true), "id");
        for (JsonObject f : feedbacks) {
            if (Json.num(f, "id") == id(q.rest) && Json.num(f, "user_id") == uid) return Json.msg(view(f));
        }
        throw new StubServer.Halt(422, "反馈不存在");
    }

    /** feedback_delete/{id,id,...}: the caller's entries among the ids. */
    private JsonElement feedbackDelete(StubServer.Req q) {
        int uid = Json.num(user(q, true), "id");
        Set<Integer> ids = ids(q.rest);
        if (!feedbacks.removeIf(f -> Json.num(f, "user_id") == uid && ids.contains(Json.num(f, "id")))) {
            throw new StubServer.Halt(422, "反馈不存在");
        }
        return Json.msg(200, "删除成功");
    }

    private static JsonObject view(JsonObject f) {
        return Json.obj("id", Json.num(f, "id"), "content", Json.str(f, "content"), "image", Json.str(f, "image"),
                "reply", Json.str(f, "reply"), "created_at", Json.str(f, "created_at"));
    }

    // ---- notices ----

    private JsonElement notices(StubServer.Req q) {
        int uid = Json.num(user(q, true), "id");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : allNotices()) {
            if (Json.num(n, "type") == q.i("type", 0) && visible(n, uid, platformId(q))) mine.add(n);
        }
        mine.sort((a, b) -> Json.str(b, "created_at").compareTo(Json.str(a, "created_at")) != 0
                ? Json.str(b, "created_at").compareTo(Json.str(a, "created_at")) : Json.num(b, "id") - Json.num(a, "id"));
        int page = Math.max(1, q.i("page", 1));
        int last = Math.max(1, (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            JsonObject n = mine.get(i);
            data.add(Json.obj("id", Json.num(n, "id"), "type", Json.num(n, "type"), "title", Json.str(n, "title"),
                    "content", Json.str(n, "content"), "url", Json.str(n, "url"), "created_at", Json.str(n, "created_at")));
        }
        return Json.msg(Json.obj("current_page", page, "last_page", last, "data", data));
    }

    private JsonElement deleteNotices(StubServer.Req q) {
        int uid = Json.num(user(q, true), "id");
        Set<Integer> ids = ids(q.s("ids"));
        int n = 0;
        for (JsonObject notice : allNotices()) {
            if (ids.contains(Json.num(notice, "id")) && visible(notice, uid, 0)) {
                deletedNotices.computeIfAbsent(uid, k -> new HashSet<>()).add(Json.num(notice, "id"));
                n++;
            }
        }
        return n == 0 ? Json.msg(422, "请选择删除内容") : Json.msg(200, "删除成功");
    }

    private List<JsonObject> allNotices() {
        List<JsonObject> all = new ArrayList<>(objects("message_records"));
        all.addAll(notices);
        return all;
    }

    /** For this user (or everyone), of this platform (or every platform; platform 0 asks for all), not deleted. */
    private boolean visible(JsonObject n, int uid, int platformId) {
        int owner = Json.num(n, "user_id"), p = Json.num(n, "platform_id");
        return (owner == 0 || owner == uid) && (p == 0 || platformId == 0 || p == platformId)
                && !deletedNotices.getOrDefault(uid, new HashSet<>()).contains(Json.num(n, "id"));
    }

    // ---- watch history and study data ----

    /** Lessons the caller watched on the platform of Data-type, latest first: week_in the last 7 days, week_out older. */
    private JsonElement history(StubServer.Req q) {
        int uid = Json.num(user(q, true), "id");
        int pid = platformId(q);
        Map<Integer, List<JsonObject>> byLesson = new LinkedHashMap<>();
        Map<Integer, Integer> lastIndex = new HashMap<>();
        List<JsonObject> all = watches(uid, pid);
        for (int i = 0; i < all.size(); i++) {
            byLesson.computeIfAbsent(Json.num(all.get(i), "subset_id"), k -> new ArrayList<>()).add(all.get(i));
            lastIndex.put(Json.num(all.get(i), "subset_id"), i);
        }
        List<JsonObject> items = new ArrayList<>();
        for (Map.Entry<Integer, List<JsonObject>> e : byLesson.entrySet()) {
            JsonObject lesson = store.find("lessons", e.getKey());
            JsonObject latest = e.getValue().get(e.getValue().size() - 1);
            List<long[]> parts = parts(Json.str(latest, "time_part"));
            int goods = Json.num(latest, "stage_goods_id") != 0 ? Json.num(latest, "stage_goods_id") : Json.num(lesson, "course_id");
            JsonObject item = Json.obj("stage_goods_id", goods, "class_id", classOfLesson(lesson),
                    "subset_id", e.getKey(), "last_second", parts.isEmpty() ? 0 : parts.get(parts.size() - 1)[1],
                    "stage_goods_name", Json.str(store.find("courses", Json.num(lesson, "course_id")), "name"),
                    "subset_name", Json.str(lesson, "name"),
                    "study_rate", fmt(rate(watched(e.getValue()), Json.num(lesson, "duration"))),
                    "watch_time", Json.str(latest, "day"));
            items.add(item);
        }
        items.sort((a, b) -> lastIndex.get(Json.num(b, "subset_id")) - lastIndex.get(Json.num(a, "subset_id")));
        JsonArray in = new JsonArray(), out = new JsonArray();
        String weekAgo = LocalDate.now().minusDays(6).toString();
        for (JsonObject i : items) (Json.str(i, "watch_time").compareTo(weekAgo) >= 0 ? in : out).add(i);
        return Json.msg(Json.obj("week_in", in, "week_out", out));
    }

    private JsonElement summary(StubServer.Req q) {
        int uid = Json.num(user(q, true), "id");
        int pid = q.i("platform_id", 0);
        int total = 0, right = 0, choice = 0, cases = 0;
        Set<String> days = new TreeSet<>(), watchDays = new TreeSet<>();
        for (JsonObject a : answers(uid, pid, 0)) {
            total++;
            if (Json.num(a, "result") == 1) right++;
            if (isCase(a)) cases++;
            else choice++;
            days.add(Json.str(a, "day"));
        }
        long seconds = 0;
        for (JsonObject w : watches(uid, pid)) {
            seconds += w.get("real_time").getAsLong();
            watchDays.add(Json.str(w, "day"));
        }
        days.addAll(watchDays);
        double hours = seconds / 3600.0;
        boolean buy = false;
        for (JsonObject c : objects("courses")) buy |= Json.num(c, "platform_id") == pid && courses().isBought(uid, CourseArea.SG, Json.num(c, "id"));
        for (JsonObject g : objects("class_goods")) buy |= Json.num(g, "platform_id") == pid && courses().isBought(uid, CourseArea.GG, Json.num(g, "id"));
        return Json.entry(Json.obj("data", Json.obj("total_study_time", fmt(hours), "total_study_day", String.valueOf(days.size()),
                "total_watch_day", String.valueOf(watchDays.size()), "total_answer_question", String.valueOf(total),
                "choice_num", String.valueOf(choice), "case_num", String.valueOf(cases),
                "total_err_question", String.valueOf(total - right), "total_rig_question", String.valueOf(right),
                "total_rig_rates", fmt(rate(right, total)),
                "study_avg_time", fmt(watchDays.isEmpty() ? 0 : hours / watchDays.size()), "is_buy", buy ? "1" : "0")));
    }

    /** Subjects of the platform in which the caller holds a bought class. */
    private JsonElement paidSubjects(StubServer.Req q) {
        int uid = Json.num(user(q, true), "id");
        Map<Integer, JsonObject> subjects = new TreeMap<>();
        for (JsonObject cl : boughtClasses(uid, q.i("platform_id", 0), 0)) {
            JsonObject s = store.find("subjects", Json.num(cl, "subject_id"));
            if (s != null) subjects.put(Json.num(s, "id"), Json.obj("id", Json.num(s, "id"), "name", Json.str(s, "name")));
        }
        JsonArray lists = new JsonArray();
        for (JsonObject s : subjects.values()) lists.add(s);
        return Json.entry(Json.obj("subject_lists", lists));
    }

    /** Per bought class of the subject: hours of video, hours watched and the share watched, per lesson and in total. */
    private JsonElement watchData(StubServer.Req q) {
        int uid = Json.num(user(q, true), "id");
        int pid = q.i("platform_id", 0);
        long allTotal = 0, allWatched = 0;
        JsonArray data = new JsonArray();
        for (JsonObject cl : boughtClasses(uid, pid, q.i("subject_id", 0))) {
            long total = 0, watched = 0;
            JsonArray lists = new JsonArray();
            for (JsonObject lesson : lessonsOfClass(cl)) {
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject w : watches(uid, pid)) if (Json.num(w, "subset_id") == Json.num(lesson, "id")) mine.add(w);
                long seen = watched(mine), length = Json.num(lesson, "duration");
                total += length;
                watched += seen;
                lists.add(Json.obj("name", Json.str(lesson, "name"), "study_rate", Double.parseDouble(fmt(rate(seen, length))),
                        "study_time", fmt(seen / 3600.0), "total_time", fmt(length / 3600.0)));
            }
            allTotal += total;
            allWatched += watched;
            data.add(Json.obj("info", Json.obj("name", Json.str(cl, "name"), "final_total_time", fmt(total / 3600.0),
                    "final_study_time", fmt(watched / 3600.0), "final_study_rate", fmt(rate(watched, total))), "lists", lists));
        }
        return Json.entry(Json.obj("detail", Json.obj("final_total_time", fmt(allTotal / 3600.0),
                "final_study_time", fmt(allWatched / 3600.0), "final_study_rate", fmt(rate(allWatched, allTotal)), "data", data)));
    }

    /** Answer counts per subject of the platform. */
    private JsonElement questionData(StubServer.Req q) {
        int uid = Json.num(user(q, true), "id");
        int pid = q.i("platform_id", 0);
        JsonArray out = new JsonArray();
        for (JsonObject s : objects("subjects")) {
            if (Json.num(s, "platform_id") != pid || Json.num(s, "status") != 1) continue;
            int total = 0, right = 0, cases = 0;
            for (JsonObject a : answers(uid, pid, Json.num(s, "id"))) {
                total++;
                if (Json.num(a, "result") == 1) right++;
                if (isCase(a)) cases++;
            }
            out.add(Json.obj("id", Json.num(s, "id"), "student_id", uid, "platform_id", pid, "subject_id", Json.num(s, "id"),
                    "subject_name", Json.str(s, "name"), "total_answer_question", total, "choice_num", total - cases,
                    "case_num", cases, "total_rig_question", right, "total_err_question", total - right,
                    "total_rig_rates", fmt(rate(right, total))));
        }
        return Json.entry(Json.obj("question_data", out));
    }

    /** Every answer of the user's reports on the platform (subject 0: any): {question_id, subject_id, result, day}. */
    private List<JsonObject> answers(int uid, int pid, int subjectId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : server.area(QuestionBankArea.class).reports) {
            if (Json.num(r, "user_id") != uid || Json.num(r, "platform_id") != pid) continue;
            if (subjectId != 0 && Json.num(r, "subject_id") != subjectId) continue;
            String day = day(r.get("updated").getAsLong());
            for (Map.Entry<String, JsonElement> a : r.getAsJsonObject("answers").entrySet()) {
                out.add(Json.obj("question_id", Integer.parseInt(a.getKey()), "subject_id", Json.num(r, "subject_id"),
                        "result", Json.num(a.getValue().getAsJsonObject(), "result"), "day", day));
            }
        }
        return out;
    }

    /** A case-analysis answer: the question is not single or multiple choice, or its subject is a case subject. */
    private boolean isCase(JsonObject answer) {
        JsonObject question = store.find("questions", Json.num(answer, "question_id"));
        JsonObject subject = store.find("subjects", Json.num(answer, "subject_id"));
        return question != null && Json.num(question, "type") > 2 || subject != null && Json.num(subject, "is_case") == 1;
    }

    /** The user's watch records of lessons of the platform's courses (platform 0: all), oldest first. */
    private List<JsonObject> watches(int uid, int pid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : courses().watchRecords()) {
            JsonObject lesson = store.find("lessons", Json.num(w, "subset_id"));
            JsonObject course = lesson == null ? null : store.find("courses", Json.num(lesson, "course_id"));
            if (Json.num(w, "user_id") == uid && course != null && (pid == 0 || Json.num(course, "platform_id") == pid)) out.add(w);
        }
        return out;
    }

    /** Seconds of the lesson covered by the records' watched parts ("from:to" seconds, comma separated). */
    private static long watched(List<JsonObject> records) {
        TreeMap<Long, Long> merged = new TreeMap<>();
        for (JsonObject w : records) {
            for (long[] p : parts(Json.str(w, "time_part"))) merged.merge(p[0], p[1], Math::max);
        }
        long seen = 0, end = -1;
        for (Map.Entry<Long, Long> p : merged.entrySet()) {
            long from = Math.max(p.getKey(), end);
            if (p.getValue() > from) seen += p.getValue() - from;
            end = Math.max(end, p.getValue());
        }
        return seen;
    }

    private static List<long[]> parts(String timePart) {
        List<long[]> out = new ArrayList<>();
        for (String p : timePart.split(",")) {
            String[] ft = p.trim().split(":");
            if (ft.length == 2) out.add(new long[]{Long.parseLong(ft[0].trim()), Long.parseLong(ft[1].trim())});
        }
        return out;
    }

    /** Classes of the platform's courses bought by the user, alone or in a class bundle (subject 0: any). */
    private List<JsonObject> boughtClasses(int uid, int pid, int subjectId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cl : objects("course_classes")) {
            JsonObject course = store.find("courses", Json.num(cl, "course_id"));
            if (course == null || Json.num(course, "platform_id") != pid) continue;
            if (subjectId != 0 && Json.num(cl, "subject_id") != subjectId) continue;
            boolean bought = courses().isBought(uid, CourseArea.SG, Json.num(course, "id"));
            for (JsonObject g : objects("class_goods")) {
                for (JsonElement id : g.getAsJsonArray("class_ids")) {
                    bought |= id.getAsInt() == Json.num(cl, "id") && courses().isBought(uid, CourseArea.GG, Json.num(g, "id"));
                }
            }
            if (bought) out.add(cl);
        }
        return out;
    }

    /** The lessons of a class's catalogue (course_dirs), else all lessons of its course. */
    private List<JsonObject> lessonsOfClass(JsonObject cl) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : objects("course_dirs")) {
            if (Json.num(d, "class_id") != Json.num(cl, "id") || !d.has("lesson_ids")) continue;
            for (JsonElement id : d.getAsJsonArray("lesson_ids")) out.add(store.find("lessons", id.getAsInt()));
        }
        if (out.isEmpty()) {
            for (JsonObject l : objects("lessons")) if (Json.num(l, "course_id") == Json.num(cl, "course_id")) out.add(l);
        }
        out.removeIf(l -> l == null);
        return out;
    }

    private int classOfLesson(JsonObject lesson) {
        for (JsonObject d : objects("course_dirs")) {
            if (!d.has("lesson_ids")) continue;
            for (JsonElement id : d.getAsJsonArray("lesson_ids")) if (id.getAsInt() == Json.num(lesson, "id")) return Json.num(d, "class_id");
        }
        for (JsonObject cl : objects("course_classes")) if (Json.num(cl, "course_id") == Json.num(lesson, "course_id")) return Json.num(cl, "id");
        return 0;
    }

    // ---- Douyin orders ----

    private JsonElement isDoudianOrder(StubServer.Req q) {
        user(q, true);
        String no = q.s("third_order_id").trim();
        if (doudianOrder(no) == null) return Json.msg(404, "未查询到该抖店订单");
        if (openedOrders.containsKey(no)) return Json.msg(422, "该订单已开课");
        return Json.msg(200, "抖店订单");
    }

    /** Opens the order's course for the caller, once per order. */
    private JsonElement openCourse(StubServer.Req q) {
        JsonObject u = user(q, true);
        String no = q.s("third_order_no").trim();
        JsonObject order = doudianOrder(no);
        if (q.s("phone").trim().isEmpty()) return Json.msg(422, "手机号不能为空");
        if (order == null) return Json.msg(404, "未查询到该抖店订单");
        if (openedOrders.containsKey(no)) return Json.msg(422, "该订单已开课");
        JsonObject course = store.find("courses", Json.num(order, "course_id"));
        openedOrders.put(no, Json.num(u, "id"));
        courses().markBought(Json.num(u, "id"), CourseArea.SG, Json.num(course, "id"));
        addNotice(Json.num(u, "id"), Json.num(course, "platform_id"), NOTICE_COURSE, "开课成功",
                "抖店订单" + no + "已开通课程《" + Json.str(course, "name") + "》", "");
        return Json.msg(200, "开课成功");
    }

    private JsonObject doudianOrder(String no) {
        for (JsonObject o : objects("doudian_orders")) if (Json.str(o, "order_no").equals(no)) return o;
        return null;
    }

    // ---- account: WeChat, phone, cancellation ----

    /** Code 521: that WeChat account is bound to another user. */
    private JsonElement wechatBinding(StubServer.Req q) {
        JsonObject u = user(q, true);
        String unionId = q.s("union_id");
        if (unionId.isEmpty()) return Json.msg(422, "微信信息缺失");
        for (JsonObject other : store.users.values()) {
            if (other != u && unionId.equals(Json.str(other, "unionid"))) return Json.msg(521, "该微信已绑定其他账号");
        }
        u.addProperty("unionid", unionId);
        u.addProperty("openid", q.s("open_id"));
        return Json.msg(200, "绑定成功");
    }

    private JsonElement wechatUntying(StubServer.Req q) {
        JsonObject u = user(q, true);
        if (Json.str(u, "unionid").isEmpty()) return Json.msg(422, "当前账号未绑定微信");
        u.addProperty("unionid", "");
        u.addProperty("openid", "");
        return Json.msg(200, "解绑成功");
    }

    /**
     * Step 1 checks the code sent for the current phone, step 2 the code sent for the new one and then moves the
     * account to the new phone and ends its sessions. data: whether the step passed.
     */
    private JsonElement changePhone(StubServer.Req q) {
        JsonObject u = user(q, true);
        int uid = Json.num(u, "id");
        boolean first = !q.s("step").equals("2");
        if (first && !Json.str(u, "phone").isEmpty() && !Json.str(u, "phone").equals(q.s("old_phone"))) {
            return phoneReply(false, "原手机号不正确");
        }
        if (!first) {
            String phone = q.s("new_phone").trim();
            if (!phoneChecked.contains(uid)) return phoneReply(false, "请先验证原手机号");
            if (!phone.matches("1\\d{10}")) return phoneReply(false, "手机号格式不正确");
            for (JsonObject other : store.users.values()) {
                if (other != u && phone.equals(Json.str(other, "phone"))) return phoneReply(false, "该手机号已注册");
            }
        }
        String code = store.lastCode();
        if (code == null || !code.equals(q.s(first ? "old_yzm" : "new_yzm").trim())) return phoneReply(false, "验证码错误");
        store.codes.remove(store.lastPhone);
        if (first) {
            phoneChecked.add(uid);
            return phoneReply(true, "验证成功");
        }
        phoneChecked.remove(uid);
        u.addProperty("phone", q.s("new_phone").trim());
        u.addProperty("login_id", q.s("new_phone").trim());
        store.tokens.values().removeIf(id -> id == uid);
        return phoneReply(true, "手机号修改成功，请重新登录");
    }

    private static JsonObject phoneReply(boolean ok, String message) {
        return Json.obj("code", ok ? 200 : 422, "message", message, "data", ok);
    }

    /** Cancels the caller's account once the code checks out: the user and its sessions are gone. */
    private JsonElement bye(StubServer.Req q) {
        JsonObject u = user(q, true);
        JsonObject plain = Json.parseObject(q.s("login"));
        String phone = plain != null ? Json.str(plain, "phone") : store.lastPhone;
        String code = phone == null ? null : store.codes.get(phone);
        if (code == null) return Json.msg(422, "请先获取验证码");
        if (plain != null && !code.equals(Json.str(plain, "verify"))) return Json.msg(422, "验证码错误");
        store.codes.remove(phone);
        int uid = Json.num(u, "id");
        store.users.remove(uid);
        store.tokens.values().removeIf(id -> id == uid);
        return Json.msg(200, "账号已注销");
    }

    // ---- helpers ----

    private CourseArea courses() {
        return server.area(CourseArea.class);
    }

    private static String dataType(StubServer.Req q) {
        String t = q.headers.getFirst("Data-type");
        return t == null ? "" : t.trim();
    }

    /** The platform named by the Data-type header, 0 when none. */
    private int platformId(StubServer.Req q) {
        for (JsonObject p : objects("platforms")) if (Json.str(p, "data_type").equals(dataType(q))) return Json.num(p, "id");
        return 0;
    }

    private List<JsonObject> objects(String list) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = store.list(list);
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private static int id(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Set<Integer> ids(String s) {
        Set<Integer> out = new HashSet<>();
        for (String p : s.split(",")) if (id(p) >= 0) out.add(id(p));
        return out;
    }

    private static double rate(long part, long whole) {
        return whole <= 0 ? 0 : Math.min(100.0, part * 100.0 / whole);
    }

    /** One decimal at most: 2.0 -> "2", 0.25 -> "0.3". */
    private static String fmt(double v) {
        double r = Math.round(v * 10) / 10.0;
        return r == Math.rint(r) ? String.valueOf((long) r) : String.format(Locale.ROOT, "%.1f", r);
    }

    private static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }
}
