// Stand-in backend, part: courses and lessons: goods lists and details, notes, comments, watch records.
// Stage goods (goods_type 1, "sg") are the seed courses; a course's classes (course_classes) pair it with a
// subject, and a class's catalogue is its course_dirs (directory > chapter > lessons) or, without dirs, the
// course's lessons. System classes (goods_type 2, "gg") are class_goods bundling classes. A class counts as
// bought when the user holds its course or a gg containing it; only tests mark goods bought (markBought).
// Locked lessons come without vid and locked handouts without d_url; notes, comments and handout records
// need the class bought. /android/tv_v<version>.apk is the TV app the cast screen sends (JSON content, as
// the server answers JSON only).
package com.ralrovio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CourseArea extends Area {
    public static final int SG = 1, GG = 2;
    static final String SERVICE_PHONE = "4000000000";

    /** user id -> "type:id" of bought goods -> when (ms). */
    final Map<Integer, Map<String, Long>> bought = new HashMap<>();
    /** "uid:lessonId" -> {last_second, at}. */
    final Map<String, JsonObject> progress = new HashMap<>();
    /** "uid:lessonId" -> times opened (add_watch_times). */
    final Map<String, Integer> watchTimes = new HashMap<>();
    /** {user_id, subset_id, stage_goods_id, time_part, real_time, day}. */
    final List<JsonObject> watchRecords = new ArrayList<>();
    final List<JsonObject> notes = new ArrayList<>();
    final List<JsonObject> comments = new ArrayList<>();
    final List<JsonObject> documentRecords = new ArrayList<>();
    final List<JsonObject> signed = new ArrayList<>();
    final List<String> uploads = new ArrayList<>();
    private int nextNoteId = 1;

    public CourseArea(StubServer server) {
        super(server);
    }

    @Override
    protected void routes(Map<String, StubServer.Route> r) {
        r.put("/goods/sg_lists", this::sgLists);
        r.put("/goods/gg_lists", this::ggLists);
        r.put("/goods/sg_detail", this::sgDetail);
        r.put("/goods/gg_detail", this::ggDetail);
        r.put("/goods/subset", this::subset);
        r.put("/goods/buy_lists", this::buyLists);
        r.put("/goods/class_document_lists", this::documents);
        r.put("/goods/dd_record", this::ddRecord);
        r.put("/goods/add_watch_times", this::addWatchTimes);
        r.put("/subset/save_watch_record", this::saveWatchRecord);
        r.put("/goods/upload_note_img", this::uploadNoteImg);
        r.put("/goods/add_note", this::addNote);
        r.put("/goods/del_note", this::delNote);
        r.put("/goods/class_note_lists", this::classNoteLists);
        r.put("/goods/subset_note_lists", this::subsetNoteLists);
        r.put("/goods/sg_comment_lists", q -> commentLists(q, SG, q.i("stage_goods_id", 0)));
        r.put("/goods/gg_comment_lists", q -> commentLists(q, GG, q.i("group_goods_id", 0)));
        r.put("/goods/save_sg_comment", q -> saveComment(q, SG, q.i("stage_goods_id", 0)));
        r.put("/goods/save_gg_comment", q -> saveComment(q, GG, q.i("group_goods_id", 0)));
        r.put("/f/agreement/main_info2", this::agreementMainInfo);
        r.put("/f/agreement/signed", this::agreementSigned);
        r.put("/user_qrcode/qrcode", q -> Json.obj("phone", SERVICE_PHONE, "qrcode", ""));
        r.put("/android/*", this::tvApk);
    }

    // ---- for tests ----

    /** Gives the user the goods (SG course id or GG class_goods id), as a completed purchase would. */
    public void markBought(int userId, int goodsType, int goodsId) {
        synchronized (store) {
            bought.computeIfAbsent(userId, k -> new LinkedHashMap<>()).put(goodsType + ":" + goodsId, System.currentTimeMillis());
        }
    }

    public boolean isBought(int userId, int goodsType, int goodsId) {
        synchronized (store) {
            return holds(userId, goodsType, goodsId);
        }
    }

    public List<JsonObject> notes() {
        synchronized (store) {
            return new ArrayList<>(notes);
        }
    }

    public List<JsonObject> comments() {
        synchronized (store) {
            return new ArrayList<>(comments);
        }
    }

    public List<JsonObject> watchRecords() {
        synchronized (store) {
            return new ArrayList<>(watchRecords);
        }
    }

    public List<JsonObject> documentRecords() {
        synchronized (store) {
            return new ArrayList<>(documentRecords);
        }
    }

    public int watchTimes(int userId, int lessonId) {
        synchronized (store) {
            return watchTimes.getOrDefault(userId + ":" + lessonId, 0);
        }
    }

    // ---- lists and details ----

    private JsonElement sgLists(StubServer.Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject c : objects("courses")) {
            if (Json.num(c, "platform_id") != q.i("platform_id", 0) || Json.num(c, "status") != 1) continue;
            out.add(Json.obj("id", Json.num(c, "id"), "name", Json.str(c, "name"),
                    "is_audition", hasAudition(Json.num(c, "id")) ? 1 : 2,
                    "total_buy_num", String.valueOf(buyers(SG, Json.num(c, "id"))),
                    "price_info", Json.obj("discount_price", Json.str(c, "price")),
                    "tag_lists", tags(extras(Json.num(c, "id")).getAsJsonArray("tags")),
                    "teacher_lists", Json.tree(new JsonObject[]{Json.obj("avatar", "")})));
        }
        return Json.entry(Json.obj("lists", out));
    }

    private JsonElement ggLists(StubServer.Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject g : objects("class_goods")) {
            if (Json.num(g, "platform_id") != q.i("platform_id", 0) || Json.num(g, "status") != 1) continue;
            boolean audition = false;
            JsonArray teachers = new JsonArray();
            for (JsonObject cl : ggClasses(g)) {
                audition |= hasAudition(Json.num(cl, "course_id"));
                teachers.add(Json.obj("avatar", ""));
            }
            out.add(Json.obj("id", Json.num(g, "id"), "name", Json.str(g, "name"), "cover_img", Json.str(g, "cover"),
                    "is_audition", audition ? 1 : 2, "total_buy_num", String.valueOf(buyers(GG, Json.num(g, "id"))),
                    "price_info", Json.obj("discount_price", Json.str(g, "price"), "normal_price", Json.str(g, "normal_price")),
                    "tag_lists", tags(g.getAsJsonArray("tags")), "teacher_lists", teachers));
        }
        return Json.entry(Json.obj("lists", out));
    }

    private JsonElement sgDetail(StubServer.Req q) {
        JsonObject c = store.find("courses", q.i("id", 0));
        if (c == null) return Json.entry(0, "课程不存在");
        int uid = uid(q);
        int id = Json.num(c, "id");
        JsonObject x = extras(id);
        List<JsonObject> classes = classesOf(id);
        JsonArray specs = new JsonArray();
        for (JsonObject cl : classes) specs.add(spec(cl, Json.str(c, "price"), Json.str(c, "price")));
        JsonObject detail = Json.obj("id", id, "name", Json.str(c, "name"), "description", Json.str(c, "description"),
                "is_audition", hasAudition(id) ? 1 : 2,
                "valid_start_time", Json.str(x, "valid_start_time"), "valid_end_time", Json.str(x, "valid_end_time"),
                "videoNum", lessonsOfCourse(id).size(), "cover_img", Json.str(c, "cover"), "vid", "",
                "platform_id", Json.num(c, "platform_id"), "is_specs", 1, "total_buy_num", String.valueOf(buyers(SG, id)),
                "price_info", Json.obj("discount_price", Json.str(c, "price")), "tag_lists", tags(x.getAsJsonArray("tags")),
                "specs_lists", specs, "teacher_info", Json.tree(new JsonObject[]{teacher(c)}));
        int lastClass = lastClass(uid, classes);
        JsonArray lists = new JsonArray();
        for (JsonObject cl : classes) {
            int buy = classBought(uid, Json.num(cl, "id")) ? 1 : 2;
            JsonArray child = new JsonArray();
            child.add(Json.obj("id", Json.num(cl, "id"), "name", Json.str(cl, "name"), "is_buy", buy,
                    "is_audition", hasAudition(id) ? 1 : 2, "stage_goods_id", id));
            lists.add(Json.obj("subject_info", subjectInfo(cl, buy, Json.num(cl, "id") == lastClass), "child", child));
        }
        return Json.entry(Json.obj("detail", detail, "lists", lists, "dir_name", Json.str(x, "dir_name")));
    }

    private JsonElement ggDetail(StubServer.Req q) {
        JsonObject g = store.find("class_goods", q.i("id", 0));
        if (g == null) return Json.entry(0, "班课不存在");
        int uid = uid(q);
        int id = Json.num(g, "id");
        List<JsonObject> classes = ggClasses(g);
        JsonArray specs = new JsonArray();
        JsonArray teachers = new JsonArray();
        boolean audition = false;
        // One spec per class; exam period 1 costs the goods price, period 2 (next period too) half as much again.
        String price2 = String.format(Locale.ROOT, "%.2f", Float.parseFloat(Json.str(g, "price")) * 1.5f);
        for (JsonObject cl : classes) {
            specs.add(spec(cl, Json.str(g, "price"), price2));
            teachers.add(teacher(store.find("courses", Json.num(cl, "course_id"))));
            audition |= hasAudition(Json.num(cl, "course_id"));
        }
        JsonObject detail = Json.obj("id", id, "name", Json.str(g, "name"), "description", Json.str(g, "description"),
                "is_audition", audition ? 1 : 2,
                "valid_start_time", Json.str(g, "valid_start_time"), "valid_end_time", Json.str(g, "valid_end_time"),
                "videoNum", 0, "cover_img", Json.str(g, "cover"), "vid", "", "platform_id", Json.num(g, "platform_id"),
                "is_specs", 1, "total_buy_num", String.valueOf(buyers(GG, id)),
                "price_info", Json.obj("discount_price", Json.str(g, "price")), "tag_lists", tags(g.getAsJsonArray("tags")),
                "specs_lists", specs, "teacher_info", teachers);
        // Classes grouped by subject, each child leading to its course.
        Map<Integer, JsonObject> bySubject = new LinkedHashMap<>();
        for (JsonObject cl : classes) {
            int buy = classBought(uid, Json.num(cl, "id")) ? 1 : 2;
            JsonObject course = store.find("courses", Json.num(cl, "course_id"));
            JsonObject s = bySubject.computeIfAbsent(Json.num(cl, "subject_id"),
                    k -> Json.obj("subject_info", subjectInfo(cl, buy, false), "child", new JsonArray()));
            s.getAsJsonArray("child").add(Json.obj("id", Json.num(cl, "id"), "name", Json.str(course, "name"),
                    "is_buy", buy, "is_audition", hasAudition(Json.num(course, "id")) ? 1 : 2,
                    "stage_goods_id", Json.num(course, "id")));
        }
        return Json.entry(Json.obj("detail", detail, "lists", Json.tree(new ArrayList<>(bySubject.values())), "dir_name", ""));
    }

    /** Catalogue of a class with the caller's progress; locked lessons without vid. */
    private JsonElement subset(StubServer.Req q) {
        JsonObject cl = store.find("course_classes", q.i("class_id", 0));
        if (cl == null) return Json.entry(0, "班级不存在");
        int uid = uid(q);
        boolean buy = classBought(uid, Json.num(cl, "id"));
        int last = lastLesson(uid, Json.num(cl, "id"));
        JsonArray lists = tree(cl, lesson -> lessonNode(lesson, uid, buy, last), last);
        return Json.entry(Json.obj("class_info", Json.obj("name", Json.str(cl, "name")), "qr_code", "",
                "is_buy", buy ? 1 : 2, "lists", lists));
    }

    private JsonElement buyLists(StubServer.Req q) {
        int uid = Json.num(user(q, true), "id");
        Map<String, Long> mine = bought.getOrDefault(uid, new HashMap<>());
        // The most recent watch and the most opened course of this user.
        int lastCourse = 0, mostCourse = 0, most = 0;
        long lastAt = 0;
        Map<Integer, Integer> opened = new HashMap<>();
        for (Map.Entry<String, Integer> e : watchTimes.entrySet()) {
            String[] k = e.getKey().split(":");
            if (Integer.parseInt(k[0]) != uid) continue;
            JsonObject lesson = store.find("lessons", Integer.parseInt(k[1]));
            if (lesson != null) opened.merge(Json.num(lesson, "course_id"), e.getValue(), Integer::sum);
        }
        for (Map.Entry<Integer, Integer> e : opened.entrySet()) {
            if (e.getValue() > most) {
                most = e.getValue();
                mostCourse = e.getKey();
            }
        }
        for (Map.Entry<String, JsonObject> e : progress.entrySet()) {
            String[] k = e.getKey().split(":");
            if (Integer.parseInt(k[0]) != uid || e.getValue().get("at").getAsLong() < lastAt) continue;
            lastAt = e.getValue().get("at").getAsLong();
            lastCourse = Json.num(store.find("lessons", Integer.parseInt(k[1])), "course_id");
        }
        JsonArray lists = new JsonArray();
        for (JsonObject c : objects("courses")) {
            int id = Json.num(c, "id");
            if (Json.num(c, "platform_id") != q.i("platform_id", 0)) continue;
            JsonArray subjects = new JsonArray();
            List<JsonObject> classes = classesOf(id);
            int lastClass = lastClass(uid, classes);
            for (JsonObject cl : classes) {
                Long since = since(uid, mine, Json.num(cl, "id"));
                if (since == null) continue;
                subjects.add(Json.obj("name", Json.str(store.find("subjects", Json.num(cl, "subject_id")), "name"),
                        "service_start_time", day(since), "service_end_time", day(since + 365L * 86400_000L),
                        "is_last", Json.num(cl, "id") == lastClass ? 1 : 0));
            }
            if (subjects.size() == 0) continue;
            boolean watched = false;
            for (JsonObject lesson : lessonsOfCourse(id)) watched |= progress.containsKey(uid + ":" + Json.num(lesson, "id"));
            lists.add(Json.obj("stage_goods_info", Json.obj("id", id, "name", Json.str(c, "name"), "cover_img", Json.str(c, "cover")),
                    "is_update", 0, "is_most", id == mostCourse ? 1 : 0, "is_not_watch", watched ? 0 : 1,
                    "is_last_watch", id == lastCourse ? 1 : 0, "subject_arr", subjects));
        }
        long today = 0;
        for (JsonObject w : watchRecords) {
            if (Json.num(w, "user_id") == uid && Json.str(w, "day").equals(day(System.currentTimeMillis()))) {
                today += w.get("real_time").getAsLong();
            }
        }
        return Json.entry(Json.obj("lists", lists, "rate_info", Json.obj("time", today)));
    }

    /** Handouts of a class; d_url only when the class is bought. */
    private JsonElement documents(StubServer.Req q) {
        JsonObject cl = store.find("course_classes", q.i("class_id", 0));
        if (cl == null) return Json.entry(0, "班级不存在");
        boolean buy = classBought(uid(q), Json.num(cl, "id"));
        JsonArray lists = new JsonArray();
        for (JsonObject d : objects("course_documents")) {
            if (Json.num(d, "class_id") != Json.num(cl, "id")) continue;
            lists.add(Json.obj("id", Json.num(d, "id"), "name", Json.str(d, "name"), "parent_id", 0, "data_type", 1,
                    "d_url", buy ? Json.str(d, "d_url") : "", "is_buy", buy ? 1 : 2));
        }
        return Json.entry(Json.obj("class_info", Json.obj("name", Json.str(cl, "name")), "qr_code", "",
                "is_buy", buy ? 1 : 2, "lists", lists));
    }

    private JsonElement ddRecord(StubServer.Req q) {
        int uid = Json.num(user(q, true), "id");
        JsonObject d = store.find("course_documents", q.i("document_id", 0));
        if (d == null) return Json.entry(0, "讲义不存在");
        if (!classBought(uid, Json.num(d, "class_id"))) return Json.entry(0, "请购买课程后下载");
        documentRecords.add(Json.obj("user_id", uid, "document_id", Json.num(d, "id"), "d_url", q.s("d_url"),
                "stage_goods_id", q.i("stage_goods_id", 0), "type", q.i("type", 0)));
        return Json.entry(null);
    }

    // ---- watching ----

    private JsonElement addWatchTimes(StubServer.Req q) {
        int uid = Json.num(user(q, true), "id");
        if (store.find("lessons", q.i("subset_id", 0)) == null) return Json.entry(0, "视频不存在");
        watchTimes.merge(uid + ":" + q.i("subset_id", 0), 1, Integer::sum);
        return Json.entry(null);
    }

    /** time_part "start:end, start:end" in seconds; real_time the seconds actually watched; last_second the resume point. */
    private JsonElement saveWatchRecord(StubServer.Req q) {
        int uid = Json.num(user(q, true), "id");
        JsonObject lesson = store.find("lessons", q.i("subset_id", 0));
        if (lesson == null) return Json.entry(0, "视频不存在");
        if (!q.s("time_part").matches("\\s*\\d+:\\d+(\\s*,\\s*\\d+:\\d+)*\\s*")) return Json.entry(0, "观看记录格式错误");
        long real = Math.max(0, Long.parseLong(q.s("real_time").trim().isEmpty() ? "0" : q.s("real_time").trim()));
        int second = Math.min(Math.max(q.i("last_second", 0), 0), Json.num(lesson, "duration"));
        watchRecords.add(Json.obj("user_id", uid, "subset_id", Json.num(lesson, "id"),
                "stage_goods_id", q.i("stage_goods_id", 0), "time_part", q.s("time_part").trim(), "real_time", real,
                "day", day(System.currentTimeMillis())));
        progress.put(uid + ":" + Json.num(lesson, "id"), Json.obj("last_second", second, "at", System.currentTimeMillis()));
        return Json.entry(null);
    }

    // ---- notes ----

    private JsonElement uploadNoteImg(StubServer.Req q) {
        user(q, true);
        Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(new String(q.body, StandardCharsets.ISO_8859_1));
        if (!m.find() || q.body.length == 0) return Json.entry(0, "请选择图片");
        uploads.add(m.group(1));
        String url = "https://new.quizbank.example/uploads/notes/" + uploads.size() + "_" + m.group(1);
        JsonArray info = new JsonArray();
        info.add(Json.obj("url", url));
        return Json.entry(Json.obj("info", info));
    }

    /** id 0 adds a note, another id changes the caller's note of that id. */
    private JsonElement addNote(StubServer.Req q) {
        int uid = Json.num(user(q, true), "id");
        JsonObject lesson = store.find("lessons", q.i("subset_id", 0));
        if (lesson == null) return Json.entry(0, "视频不存在");
        JsonObject cl = classOfLesson(Json.num(lesson, "id"));
        if (cl == null || !classBought(uid, Json.num(cl, "id"))) return Json.entry(0, "课程未购买");
        if (q.s("content").length() > 100) return Json.entry(0, "字数超过了100字");
        JsonObject n;
        if (q.i("id", 0) == 0) {
            if (q.s("img_str").isEmpty()) return Json.entry(0, "请上传截图");
            n = Json.obj("id", nextNoteId++, "student_id", uid, "stage_goods_id", q.i("stage_goods_id", 0),
                    "class_id", Json.num(cl, "id"), "class_subset_id", Json.num(lesson, "id"), "img", q.s("img_str"),
                    "content", q.s("content"), "current_video_time", q.i("current_video_time", 0),
                    "created_at", time(System.currentTimeMillis()));
            notes.add(n);
        } else {
            n = note(uid, q.i("id", 0));
            if (n == null) return Json.entry(0, "笔记不存在");
            n.addProperty("content", q.s("content"));
            if (!q.s("img_str").isEmpty()) n.addProperty("img", q.s("img_str"));
        }
        JsonObject info = n.deepCopy();
        info.remove("content");
        info.remove("created_at");
        return Json.obj("code", 1, "msg", "保存成功", "data", Json.obj("info", info));
    }

    private JsonElement delNote(StubServer.Req q) {
        int uid = Json.num(user(q, true), "id");
        List<JsonObject> gone = new ArrayList<>();
        for (String s : q.s("id_str").split(",")) {
            JsonObject n = s.trim().matches("\\d+") ? note(uid, Integer.parseInt(s.trim())) : null;
            if (n == null) return Json.entry(0, "笔记不存在");
            gone.add(n);
        }
        notes.removeAll(gone);
        return Json.obj("code", 1, "msg", "删除成功", "data", null);
    }

    /** The class catalogue reduced to the lessons carrying the caller's notes. */
    private JsonElement classNoteLists(StubServer.Req q) {
        int uid = Json.num(user(q, true), "id");
        JsonObject cl = store.find("course_classes", q.i("class_id", 0));
        if (cl == null) return Json.entry(0, "班级不存在");
        JsonArray lists = tree(cl, lesson -> {
            JsonArray mine = lessonNotes(uid, Json.num(lesson, "id"));
            if (mine.size() == 0) return null;
            JsonObject node = Json.obj("id", Json.num(lesson, "id"), "name", Json.str(lesson, "name"), "data_type", 1,
                    "v_time", Json.num(lesson, "duration"));
            node.add("note_lists", mine);
            return node;
        }, 0);
        return Json.entry(Json.obj("class_info", Json.obj("name", Json.str(cl, "name")), "qr_code", "", "lists", lists));
    }

    private JsonElement subsetNoteLists(StubServer.Req q) {
        int uid = Json.num(user(q, true), "id");
        JsonObject lesson = store.find("lessons", q.i("class_subset_id", 0));
        if (lesson == null) return Json.entry(0, "视频不存在");
        JsonObject cl = classOfLesson(Json.num(lesson, "id"));
        return Json.entry(Json.obj("class_info", Json.obj("name", cl == null ? "" : Json.str(cl, "name")),
                "subset_info", Json.obj("id", Json.num(lesson, "id"), "class_id", cl == null ? 0 : Json.num(cl, "id"),
                        "name", Json.str(lesson, "name"), "v_time", Json.num(lesson, "duration")),
                "qr_code", "", "lists", lessonNotes(uid, Json.num(lesson, "id"))));
    }

    // ---- comments and agreements ----

    private JsonElement commentLists(StubServer.Req q, int type, int goodsId) {
        int uid = uid(q);
        List<JsonObject> all = new ArrayList<>();
        int sum = 0;
        for (JsonObject c : comments) {
            if (Json.num(c, "goods_type") == type && Json.num(c, "goods_id") == goodsId) {
                all.add(0, c);
                sum += Json.num(c, "star");
            }
        }
        int page = Math.max(q.i("page", 1), 1), limit = Math.max(q.i("limit", 10), 1);
        JsonArray lists = new JsonArray();
        for (int i = (page - 1) * limit; i < all.size() && i < page * limit; i++) {
            JsonObject c = all.get(i);
            JsonObject u = store.user(Json.num(c, "user_id"));
            lists.add(Json.obj("content", Json.str(c, "content"), "created_at", Json.str(c, "created_at"),
                    "star", Json.num(c, "star"), "student_info", Json.obj("avatar", Json.str(u, "avatar"), "nickname", Json.str(u, "nickname")),
                    "buy_specs_arr", c.get("specs")));
        }
        String avg = all.isEmpty() ? "0" : String.format(Locale.ROOT, "%.1f", sum / (float) all.size());
        return Json.entry(Json.obj("is_buy", uid != 0 && holds(uid, type, goodsId) ? 1 : 0, "is_specs", 1,
                "total_info", Json.obj("avg_num", avg, "total_num", String.valueOf(all.size())), "lists", lists));
    }

    /** star 0..10 (half stars doubled), content 1..199 characters, goods bought. */
    private JsonElement saveComment(StubServer.Req q, int type, int goodsId) {
        int uid = Json.num(user(q, true), "id");
        if (!holds(uid, type, goodsId)) return Json.entry(0, "未购买此课程无法评论");
        int star = q.i("star", -1);
        String content = q.s("content").trim();
        if (star < 0 || star > 10) return Json.entry(0, "请打分");
        if (content.isEmpty()) return Json.entry(0, "评论不能为空");
        if (content.length() >= 200) return Json.entry(0, "评论超出字数限制");
        JsonArray specs = new JsonArray();
        for (JsonObject cl : type == SG ? classesOf(goodsId) : ggClasses(store.find("class_goods", goodsId))) {
            specs.add(Json.obj("specs_name", Json.str(store.find("subjects", Json.num(cl, "subject_id")), "name")));
        }
        comments.add(Json.obj("goods_type", type, "goods_id", goodsId, "user_id", uid, "star", star, "content", content,
                "specs", specs, "created_at", time(System.currentTimeMillis())));
        return Json.obj("code", 1, "msg", "评价成功", "data", null);
    }

    /** data {"info": html}: the app cuts the map's text "{info=...}" down to the html. */
    private JsonElement agreementMainInfo(StubServer.Req q) {
        user(q, true);
        int type = q.i("goods_type", 0);
        JsonObject g = type == SG ? store.find("courses", q.i("goods_id", 0)) : type == GG ? store.find("class_goods", q.i("goods_id", 0)) : null;
        if (g == null) return Json.entry(0, "商品不存在");
        String html = "<h3>《" + Json.str(g, "name") + "》学员协议</h3><p>报读项目：" + q.s("specs_name_str") + "</p>"
                + "<p>一、学员应按时参加学习，课程视频仅限本人观看，不得转载或传播。</p>"
                + "<p>二、课程有效期内可反复观看，讲义资料仅供个人学习使用。</p>";
        return Json.entry(Json.obj("info", html));
    }

    private JsonElement agreementSigned(StubServer.Req q) {
        int uid = Json.num(user(q, true), "id");
        signed.add(Json.obj("user_id", uid, "order_id", q.i("order_id", 0), "goods_type", q.i("goods_type", 0),
                "goods_id", q.i("goods_id", 0)));
        return Json.obj("code", 1, "msg", "签署成功", "data", null);
    }

    private JsonElement tvApk(StubServer.Req q) {
        Matcher m = Pattern.compile("tv_v([\\d.]+)\\.apk").matcher(q.rest);
        if (!m.matches()) throw new StubServer.Halt(404, "文件不存在");
        return Json.obj("app", "示例TV", "version", m.group(1));
    }

    // ---- model ----

    private interface LessonView {
        JsonObject node(JsonObject lesson);
    }

    /** Directory > chapter > lesson nodes of a class (data_type 2 dirs, 1 lessons); lessons mapped to null and empty dirs drop. */
    private JsonArray tree(JsonObject cl, LessonView view, int lastLesson) {
        List<JsonObject> dirs = new ArrayList<>();
        for (JsonObject d : objects("course_dirs")) if (Json.num(d, "class_id") == Json.num(cl, "id")) dirs.add(d);
        if (dirs.isEmpty()) {
            JsonArray out = new JsonArray();
            for (JsonObject lesson : lessonsOfCourse(Json.num(cl, "course_id"))) {
                JsonObject n = view.node(lesson);
                if (n != null) out.add(n);
            }
            return out;
        }
        return dirNodes(dirs, 0, view, lastLesson);
    }

    private JsonArray dirNodes(List<JsonObject> dirs, int parent, LessonView view, int lastLesson) {
        JsonArray out = new JsonArray();
        for (JsonObject d : dirs) {
            if (Json.num(d, "parent_id") != parent) continue;
            JsonArray children = dirNodes(dirs, Json.num(d, "id"), view, lastLesson);
            boolean last = false;
            if (d.has("lesson_ids")) {
                for (JsonElement e : d.getAsJsonArray("lesson_ids")) {
                    JsonObject n = view.node(store.find("lessons", e.getAsInt()));
                    if (n != null) children.add(n);
                    last |= e.getAsInt() == lastLesson;
                }
            }
            for (JsonElement c : children) last |= Json.num(c.getAsJsonObject(), "is_last") == 1;
            if (children.size() == 0) continue;
            JsonObject node = Json.obj("id", Json.num(d, "id"), "name", Json.str(d, "name"), "parent_id", parent,
                    "data_type", 2, "is_update", 0, "is_last", last ? 1 : 0);
            node.add("children", children);
            out.add(node);
        }
        return out;
    }

    private JsonObject lessonNode(JsonObject lesson, int uid, boolean buy, int lastLesson) {
        int id = Json.num(lesson, "id");
        int audition = Json.num(lesson, "is_free") == 1 ? 1 : 2;
        JsonObject p = progress.get(uid + ":" + id);
        int second = p == null ? 0 : Json.num(p, "last_second");
        int duration = Json.num(lesson, "duration");
        return Json.obj("id", id, "name", Json.str(lesson, "name"), "parent_id", 0,
                "vid", buy || audition == 1 ? Json.str(lesson, "vid") : "", "is_audition", audition, "v_time", duration,
                "data_type", 1, "watch_rate", String.valueOf(duration == 0 ? 0 : Math.min(100, second * 100 / duration)),
                "last_second", second, "is_last", id == lastLesson ? 1 : 0, "is_update", 0, "is_buy", buy ? 1 : 2,
                "snapshot_vtt", "");
    }

    private JsonObject spec(JsonObject cl, String price1, String price2) {
        String subject = Json.str(store.find("subjects", Json.num(cl, "subject_id")), "name");
        JsonArray subjects = new JsonArray();
        subjects.add(subject);
        JsonArray resources = new JsonArray();
        for (JsonObject d : objects("course_documents")) {
            if (Json.num(d, "class_id") == Json.num(cl, "id")) resources.add(Json.obj("name", Json.str(d, "name")));
        }
        JsonArray service = new JsonArray();
        service.add(Json.obj("service_time", 1, "discount_price", price1));
        service.add(Json.obj("service_time", 2, "discount_price", price2));
        return Json.obj("id", Json.num(cl, "id"), "specs_id", Json.num(cl, "id"), "specs_name", subject,
                "discount_price", price1, "subject_lists", subjects, "service_times", "", "resources_lists", resources,
                "service_lists", service);
    }

    private JsonObject subjectInfo(JsonObject cl, int buy, boolean last) {
        JsonObject s = store.find("subjects", Json.num(cl, "subject_id"));
        return Json.obj("id", Json.num(cl, "subject_id"), "name", Json.str(s, "name"), "is_buy", buy, "is_update", 0,
                "is_last", last ? 1 : 0);
    }

    /** brief as the app parses it: {"content": "[\"line\", ...]"}. */
    private JsonObject teacher(JsonObject course) {
        JsonArray lines = new JsonArray();
        lines.add("主讲：" + Json.str(course, "name"));
        lines.add(Json.str(course, "description"));
        return Json.obj("name", Json.str(course, "teacher"), "avatar", "",
                "brief", Json.GSON.toJson(Json.obj("content", Json.GSON.toJson(lines))));
    }

    private JsonArray tags(JsonArray names) {
        JsonArray out = new JsonArray();
        if (names != null) for (JsonElement e : names) out.add(Json.obj("name", e.getAsString()));
        return out;
    }

    private JsonObject extras(int courseId) {
        for (JsonObject x : objects("course_goods")) if (Json.num(x, "course_id") == courseId) return x;
        return new JsonObject();
    }

    private List<JsonObject> classesOf(int courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cl : objects("course_classes")) if (Json.num(cl, "course_id") == courseId) out.add(cl);
        return out;
    }

    private List<JsonObject> ggClasses(JsonObject g) {
        List<JsonObject> out = new ArrayList<>();
        if (g != null) for (JsonElement e : g.getAsJsonArray("class_ids")) out.add(store.find("course_classes", e.getAsInt()));
        return out;
    }

    private List<JsonObject> lessonsOfCourse(int courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : objects("lessons")) if (Json.num(l, "course_id") == courseId) out.add(l);
        out.sort((a, b) -> Json.num(a, "sort") - Json.num(b, "sort"));
        return out;
    }

    private JsonObject classOfLesson(int lessonId) {
        JsonObject lesson = store.find("lessons", lessonId);
        for (JsonObject cl : classesOf(Json.num(lesson, "course_id"))) {
            boolean hasDirs = false;
            for (JsonObject d : objects("course_dirs")) {
                if (Json.num(d, "class_id") != Json.num(cl, "id")) continue;
                hasDirs = true;
                if (d.has("lesson_ids")) for (JsonElement e : d.getAsJsonArray("lesson_ids")) if (e.getAsInt() == lessonId) return cl;
            }
            if (!hasDirs) return cl;
        }
        return null;
    }

    private boolean hasAudition(int courseId) {
        for (JsonObject l : lessonsOfCourse(courseId)) if (Json.num(l, "is_free") == 1) return true;
        return false;
    }

    private boolean holds(int uid, int type, int goodsId) {
        return bought.getOrDefault(uid, new HashMap<>()).containsKey(type + ":" + goodsId);
    }

    private boolean classBought(int uid, int classId) {
        return since(uid, bought.getOrDefault(uid, new HashMap<>()), classId) != null;
    }

    /** When the user got the class (through its course or a gg), or null. */
    private Long since(int uid, Map<String, Long> mine, int classId) {
        JsonObject cl = store.find("course_classes", classId);
        if (cl == null) return null;
        Long at = mine.get(SG + ":" + Json.num(cl, "course_id"));
        for (JsonObject g : objects("class_goods")) {
            for (JsonElement e : g.getAsJsonArray("class_ids")) {
                Long t = e.getAsInt() == classId ? mine.get(GG + ":" + Json.num(g, "id")) : null;
                if (t != null && (at == null || t < at)) at = t;
            }
        }
        return at;
    }

    private int buyers(int type, int goodsId) {
        int n = 0;
        for (Map<String, Long> m : bought.values()) if (m.containsKey(type + ":" + goodsId)) n++;
        return n;
    }

    /** The caller's most recently watched lesson of the class, or 0. */
    private int lastLesson(int uid, int classId) {
        int last = 0;
        long at = -1;
        for (Map.Entry<String, JsonObject> e : progress.entrySet()) {
            String[] k = e.getKey().split(":");
            if (Integer.parseInt(k[0]) != uid || e.getValue().get("at").getAsLong() <= at) continue;
            JsonObject cl = classOfLesson(Integer.parseInt(k[1]));
            if (cl != null && Json.num(cl, "id") == classId) {
                at = e.getValue().get("at").getAsLong();
                last = Integer.parseInt(k[1]);
            }
        }
        return last;
    }

    /** Of these classes, the one whose lesson the caller watched last, or 0. */
    private int lastClass(int uid, List<JsonObject> classes) {
        int last = 0;
        long at = -1;
        for (JsonObject cl : classes) {
            int lesson = lastLesson(uid, Json.num(cl, "id"));
            JsonObject p = lesson == 0 ? null : progress.get(uid + ":" + lesson);
            if (p != null && p.get("at").getAsLong() > at) {
                at = p.get("at").getAsLong();
                last = Json.num(cl, "id");
            }
        }
        return last;
    }

    private JsonArray lessonNotes(int uid, int lessonId) {
        JsonArray out = new JsonArray();
        for (JsonObject n : notes) {
            if (Json.num(n, "student_id") == uid && Json.num(n, "class_subset_id") == lessonId) {
                out.add(Json.obj("id", Json.num(n, "id"), "content", Json.str(n, "content"), "img", Json.str(n, "img"),
                        "current_video_time", Json.num(n, "current_video_time"), "created_at", Json.str(n, "created_at")));
            }
        }
        return out;
    }

    private JsonObject note(int uid, int id) {
        for (JsonObject n : notes) if (Json.num(n, "id") == id && Json.num(n, "student_id") == uid) return n;
        return null;
    }

    private int uid(StubServer.Req q) {
        JsonObject u = user(q, false);
        return u == null ? 0 : Json.num(u, "id");
    }

    private List<JsonObject> objects(String list) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = store.list(list);
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }
}
