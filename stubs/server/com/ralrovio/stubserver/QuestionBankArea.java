// Stand-in backend, part: question bank: subjects, blocks, exam date, daily settings, chapters, papers, past-paper
// years (刷破题), answer records, wrong/favourite/note/recycle lists, question detail and asks (daily ask limit 2001015).
// Seed: subjects, chapters, questions, papers, courses plus qb_sections (chapter children with their question ids),
// qb_blocks (block template, platform_id 0 = every platform; a platform entry replaces the template entry of that
// name), qb_question_stats (answers and right answers of all users before the stand-in started) and qb_config.
// Per-user state lives here; the answering part writes into it through report(), answer(), mark() and unmark().
// Locked blocks stay locked: add_teacher_record only records the request, and purchases are never made here.
package com.ralrovio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QuestionBankArea extends Area {
    public static final int ASK_LIMIT_CODE = 2001015;
    /** Kinds of personal question lists, each user id -> question id -> {question_id, subject_id, time[, id, content]}. */
    public final Map<Integer, Map<Integer, JsonObject>> errs = new HashMap<>(), favs = new HashMap<>(),
            notes = new HashMap<>(), hides = new HashMap<>();
    /** {id, user_id, platform_id, subject_id, tag 1 chapter 2 刷破题 3 past paper 4 mock 5 random, type 1 paper
     *  2 random 3 directory, type_id, name, status 1 doing 2 done, complete_time, created, updated, answers}. */
    public final List<JsonObject> reports = new ArrayList<>();
    /** {id, user_id, type 1 student 2 teacher, question_id, reply_id, main_parent_id, content, read_status 1 unread
     *  2 read, created}. */
    public final List<JsonObject> asks = new ArrayList<>();
    public final List<JsonObject> teacherRecords = new ArrayList<>();
    final Map<String, String> examDates = new HashMap<>();
    final Map<String, JsonObject> daySets = new HashMap<>();
    private int nextId = 1;

    public QuestionBankArea(StubServer server) {
        super(server);
    }

    @Override
    protected void routes(Map<String, StubServer.Route> r) {
        r.put("/config/subject_lists", this::subjectLists);
        r.put("/f/q/block_lists", this::blockLists);
        r.put("/f/q/set_exam_time", this::setExamTime);
        r.put("/f/q/add_teacher_record", q -> {
            teacherRecords.add(Json.obj("user_id", uid(q), "type", q.i("type", 0), "type_id", q.i("type_id", 0),
                    "time", now()));
            return ok();
        });
        r.put("/f/q/day_set_info", this::daySetInfo);
        r.put("/f/q/day_set", this::daySet);
        r.put("/f/q/dir_lists", this::dirLists);
        r.put("/f/q/paper_lists", this::paperLists);
        r.put("/f/q/po_lists", this::poLists);
        r.put("/f/q/paper_question_lists", this::paperQuestionLists);
        r.put("/f/q/report_lists", this::reportLists);
        r.put("/f/q/clear_report", this::clearReport);
        r.put("/f/q/high_err_lists", this::highErrLists);
        r.put("/f/q/high_err_detail", q -> details(q, null));
        r.put("/f/q/student_err_lists", q -> personalList(q, errs));
        r.put("/f/q/student_err_detail", q -> details(q, errs));
        r.put("/f/q/clear_err", q -> clear(q, errs));
        r.put("/f/q/delete_err", q -> delete(q, errs, "id"));
        r.put("/f/q/student_fav_lists", q -> personalList(q, favs));
        r.put("/f/q/student_fav_detail", q -> details(q, favs));
        r.put("/f/q/clear_fav", q -> clear(q, favs));
        r.put("/f/q/student_note_lists", q -> personalList(q, notes));
        r.put("/f/q/student_note_detail", q -> details(q, notes));
        r.put("/f/q/clear_note", q -> clear(q, notes));
        r.put("/f/q/delete_note", q -> delete(q, notes, "id"));
        r.put("/f/q/student_hide_lists", q -> personalList(q, hides));
        r.put("/f/q/student_hide_detail", q -> details(q, hides));
        r.put("/f/q/clear_hide", q -> clear(q, hides));
        r.put("/f/q/delete_hide", q -> delete(q, hides, "id_str"));
        r.put("/f/q/question_detail", this::questionDetail);
        r.put("/f/q/question_ask_lists", this::questionAskLists);
        r.put("/f/q/student_ask_lists", q -> askPage(q, false));
        r.put("/f/q/student_reply_lists", q -> askPage(q, true));
        r.put("/f/q/set_read_status", this::setReadStatus);
        r.put("/f/q/del_ask", this::delAsk);
        r.put("/f/q/save_ask", this::saveAsk);
        r.put("/f/q/has_msg_new", q -> {
            int uid = uid(q);
            long n = asks.stream().filter(a -> isReplyTo(a, uid) && Json.num(a, "read_status") == 1).count();
            return Json.entry(Json.obj("is_has", n));
        });
    }

    // ---- state used by the answering part and the tests ----

    /** A new report of this user, status 1 (doing). */
    public JsonObject report(int uid, int subjectId, int tag, int type, int typeId, String name) {
        JsonObject s = store.find("subjects", subjectId);
        JsonObject rep = Json.obj("id", nextId++, "user_id", uid, "platform_id", s == null ? 0 : Json.num(s, "platform_id"),
                "subject_id", subjectId, "tag", tag, "type", type, "type_id", typeId, "name", name, "status", 1,
                "complete_time", 0, "created", now(), "updated", now(), "answers", new JsonObject());
        reports.add(rep);
        return rep;
    }

    /** Stores an answer (result 1 right, 2 partly right, 3 wrong) in the report; a wrong answer joins the wrong list. */
    public void answer(JsonObject report, int questionId, int result, String content) {
        report.getAsJsonObject("answers").add(String.valueOf(questionId), Json.obj("result", result, "result_content", content));
        report.addProperty("updated", now());
        if (result != 1) mark(errs, Json.num(report, "user_id"), questionId, null);
    }

    /** Puts a question into one personal list of the user (content: the note text, else null). */
    public JsonObject mark(Map<Integer, Map<Integer, JsonObject>> kind, int uid, int questionId, String content) {
        JsonObject q = store.find("questions", questionId);
        JsonObject rec = mine(kind, uid).computeIfAbsent(questionId, k -> Json.obj("id", nextId++, "question_id", k,
                "subject_id", q == null ? 0 : Json.num(q, "subject_id")));
        rec.addProperty("time", now());
        if (content != null) rec.addProperty("content", content);
        return rec;
    }

    public void unmark(Map<Integer, Map<Integer, JsonObject>> kind, int uid, int questionId) {
        mine(kind, uid).remove(questionId);
    }

    /** A teacher's reply to an ask; the asker sees it under received replies. */
    public JsonObject teacherReply(int askId, String content) {
        JsonObject target = ask(askId);
        JsonObject a = newAsk(0, 2, Json.num(target, "question_id"), target, content);
        asks.add(a);
        return a;
    }

    /** A student's ask on a question, or a reply to the ask replyId (0: a new ask), as save_ask stores it. */
    public JsonObject studentAsk(int uid, int questionId, int replyId, String content) {
        JsonObject a = newAsk(uid, 1, questionId, replyId == 0 ? null : ask(replyId), content);
        asks.add(a);
        return a;
    }

    /** Test reader: the exam date (yyyy-MM-dd) the user of this token set for a platform, or null. */
    public String examDate(String token, int platformId) {
        synchronized (store) {
            JsonObject u = store.userByToken(token);
            return u == null ? null : examDates.get(Json.num(u, "id") + ":" + platformId);
        }
    }

    /** Test reader: the daily practice settings the user of this token saved for a platform, or null. */
    public JsonObject daySet(String token, int platformId) {
        synchronized (store) {
            JsonObject u = store.userByToken(token);
            return u == null ? null : daySets.get(Json.num(u, "id") + ":" + platformId);
        }
    }

    /** Questions of a directory listed by dir_lists with that type (2/3 chapter, 4/5 past papers, 6/7 刷破题). */
    public List<JsonObject> dirQuestions(int dirId, int type) {
        int year = type >= 6 ? dirId % 10000 : 0;
        int base = type >= 6 ? dirId / 10000 : dirId;
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonElement e : store.list("qb_sections")) {
            JsonObject s = e.getAsJsonObject();
            if (Json.num(s, "id") == base || Json.num(s, "parent_id") == base) {
                for (JsonElement i : s.getAsJsonArray("question_ids")) ids.add(i.getAsInt());
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (int id : ids) {
            JsonObject q = store.find("questions", id);
            if (q != null && fits(q, type, year)) out.add(q);
        }
        return out;
    }

    // ---- subjects, blocks, settings ----

    private JsonElement subjectLists(StubServer.Req q) {
        int pid = q.i("platform_id", 0);
        JsonObject u = user(q, false);
        JsonArray lists = new JsonArray();
        for (JsonElement e : store.list("subjects")) {
            JsonObject s = e.getAsJsonObject();
            if (Json.num(s, "platform_id") != pid || Json.num(s, "status") != 1) continue;
            boolean choice = Json.num(s, "is_case") != 1;
            for (JsonElement qe : store.list("questions")) {
                JsonObject qq = qe.getAsJsonObject();
                if (Json.num(qq, "subject_id") == Json.num(s, "id") && Json.num(qq, "type") <= 2) choice = true;
            }
            lists.add(Json.obj("id", Json.num(s, "id"), "is_case", Json.num(s, "is_case"), "is_common_dir",
                    Json.num(s, "is_common_dir"), "is_select", choice ? 1 : 2, "name", Json.str(s, "name"),
                    "platform_id", pid, "status", 1));
        }
        String date = u == null ? null : examDates.get(Json.num(u, "id") + ":" + pid);
        long days = date == null ? 0 : Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(date)));
        return Json.entry(Json.obj("is_set", date == null ? 2 : 1, "exam_time", days, "lists", lists));
    }

    private JsonElement setExamTime(StubServer.Req q) {
        int uid = uid(q);
        String date = day(q.s("exam_time"));
        if (date.isEmpty()) return Json.entry(422, "考试时间格式错误");
        examDates.put(uid + ":" + q.i("platform_id", 0), date);
        return ok();
    }

    private JsonElement daySetInfo(StubServer.Req q) {
        JsonObject d = daySets.get(uid(q) + ":" + q.i("platform_id", 0));
        return Json.entry(Json.obj("is_set", d == null ? 2 : 1, "detail", d));
    }

    private JsonElement daySet(StubServer.Req q) {
        int uid = uid(q), pid = q.i("platform_id", 0);
        daySets.put(uid + ":" + pid, Json.obj("id", nextId++, "platform_id", pid, "question_num", q.i("question_num", 10),
                "question_source", q.i("question_source", 1), "question_type", q.i("question_type", 1), "student_id", uid));
        return ok();
    }

    private JsonElement blockLists(StubServer.Req q) {
        JsonObject u = user(q, false);
        int sid = q.i("subject_id", 0);
        JsonObject s = store.find("subjects", sid);
        JsonArray lists = new JsonArray();
        if (s != null) {
            for (JsonObject b : blockTemplates(Json.num(s, "platform_id"))) lists.add(block(b, s, u == null ? 0 : Json.num(u, "id")));
        }
        return Json.entry(Json.obj("lists", lists));
    }

    private List<JsonObject> blockTemplates(int pid) {
        Map<String, JsonObject> byName = new LinkedHashMap<>();
        for (JsonElement e : store.list("qb_blocks")) {
            JsonObject b = e.getAsJsonObject();
            if (Json.num(b, "platform_id") == 0) byName.put(Json.str(b, "name"), b);
        }
        for (JsonElement e : store.list("qb_blocks")) {
            JsonObject b = e.getAsJsonObject();
            if (Json.num(b, "platform_id") == pid) byName.put(Json.str(b, "name"), b);
        }
        return new ArrayList<>(byName.values());
    }

    /** The block of that name for the subject, as blockLists shows it (the unlock_status of the list endpoints). */
    private JsonObject blockNamed(int subjectId, String name, int uid) {
        JsonObject s = store.find("subjects", subjectId);
        if (s == null) return null;
        for (JsonObject b : blockTemplates(Json.num(s, "platform_id"))) if (name.equals(Json.str(b, "name"))) return block(b, s, uid);
        return null;
    }

    private JsonObject block(JsonObject t, JsonObject s, int uid) {
        int sid = Json.num(s, "id");
        String goodsList = Json.num(t, "goods_type") == 2 ? "class_goods" : "courses";
        JsonObject course = Json.num(t, "goods_id") == 0 || !store.seed.has(goodsList) ? null : store.find(goodsList, Json.num(t, "goods_id"));
        JsonObject goods = course == null ? Json.obj("name", "", "cover_img", "", "min_price", 0)
                : Json.obj("name", Json.str(course, "name"), "cover_img", Json.str(course, "cover"),
                "min_price", Double.parseDouble(Json.str(course, "price")));
        String img = Json.str(t, "img");
        JsonObject imgStr = Json.obj("lock_b", img, "lock_w", img, "unlock_b", img, "unlock_w", img,
                "unlock_w_width", 183, "unlock_w_height", 110, "lock_w_width", 183, "lock_w_height", 110,
                "unlock_b_width", 183, "unlock_b_height", 110, "lock_b_width", 183, "lock_b_height", 110);
        return Json.obj("id", sid * 100 + Json.num(t, "id"), "name", Json.str(t, "name"),
                "platform_id", Json.num(s, "platform_id"), "subject_id", sid, "app_id", Json.str(t, "app_id"),
                "url", Json.str(t, "url"), "jump_type", Json.num(t, "jump_type"), "unlock_type", Json.num(t, "unlock_type"),
                "unlock_status", Json.num(t, "unlock_status"), "goods_id", Json.num(t, "goods_id"),
                "goods_type", Json.num(t, "goods_type"), "class_id", Json.num(t, "class_id"), "goods_info", goods,
                "img_str", Json.GSON.toJson(imgStr), "is_question_num", Json.num(t, "is_question_num"),
                "dir_total", total(sid, 2, uid), "po_total", total(sid, 6, uid));
    }

    /** Questions of the subject's directories of that type and how many of them the user has answered. */
    private JsonObject total(int subjectId, int type, int uid) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonObject c : chapters(subjectId)) {
            for (JsonObject q : dirQuestions(Json.num(c, "id"), type >= 6 ? 2 : type)) {
                if (type < 6 || Json.num(q, "year") > 0) ids.add(Json.num(q, "id"));
            }
        }
        Map<Integer, Integer> last = lastResults(uid);
        return Json.obj("total", ids.size(), "answer_total", ids.stream().filter(last::containsKey).count());
    }

    // ---- chapters, papers, past-paper years ----

    private JsonElement dirLists(StubServer.Req q) {
        int uid = uid(q), type = q.i("type", 2), typeId = q.i("type_id", 0);
        int subjectId = type >= 6 ? typeId / 10000 : typeId, year = type >= 6 ? typeId % 10000 : 0;
        JsonArray lists = new JsonArray();
        for (JsonObject c : chapters(subjectId)) {
            JsonArray child = new JsonArray();
            for (JsonElement e : store.list("qb_sections")) {
                JsonObject s = e.getAsJsonObject();
                if (Json.num(s, "parent_id") != Json.num(c, "id")) continue;
                JsonObject d = dir(s, type, year, uid, new JsonArray());
                if (Json.num(d, "question_num") > 0) child.add(d);
            }
            JsonObject d = dir(c, type, year, uid, child);
            if (Json.num(d, "question_num") > 0) lists.add(d);
        }
        String block = type <= 3 ? "章节练习" : type <= 5 ? "历年真题" : "刷破题";
        return Json.entry(Json.obj("lists", lists, "unlock_status", blockNamed(subjectId, block, uid)));
    }

    private JsonObject dir(JsonObject d, int type, int year, int uid, JsonArray child) {
        int id = year > 0 ? Json.num(d, "id") * 10000 + year : Json.num(d, "id");
        List<JsonObject> qs = dirQuestions(id, type);
        Map<Integer, Integer> last = lastResults(uid);
        int answered = 0, right = 0;
        for (JsonObject q : qs) {
            Integer r = last.get(Json.num(q, "id"));
            if (r != null) answered++;
            if (r != null && r == 1) right++;
        }
        int tag = type <= 3 ? 1 : type <= 5 ? 3 : 2;
        JsonObject rep = latestReport(uid, tag, id);
        JsonObject any = latestReport(uid, tag, 0);
        boolean isLast = any != null && Json.num(any, "type_id") == id;
        for (JsonElement ch : child) isLast |= Json.num(ch.getAsJsonObject(), "is_last") == 1;
        return Json.obj("id", id, "name", Json.str(d, "name"), "platform_id", platformOf(Json.num(d, "subject_id"), d),
                "simple_name", Json.str(d, "simple_name"), "subject_id", Json.num(d, "subject_id"), "question_num", qs.size(),
                "answer_total_num", answered, "is_last", isLast ? 1 : 2, "child", child,
                "report_id", rep == null ? 0 : Json.num(rep, "id"), "right_num", right,
                "right_rate", answered == 0 ? 0 : Math.round(right * 1000f / answered) / 10f);
    }

    private int platformOf(int subjectId, JsonObject d) {
        if (d.has("platform_id")) return Json.num(d, "platform_id");
        JsonObject s = store.find("subjects", subjectId);
        return s == null ? 0 : Json.num(s, "platform_id");
    }

    private List<JsonObject> chapters(int subjectId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("chapters")) {
            JsonObject c = e.getAsJsonObject();
            if (Json.num(c, "subject_id") == subjectId && Json.num(c, "parent_id") == 0) out.add(c);
        }
        out.sort(Comparator.comparingInt(c -> Json.num(c, "sort")));
        return out;
    }

    /** type 2/4/6 choice questions (single, multiple), 3/5/7 case questions; 4/5 only questions of real papers. */
    private boolean fits(JsonObject q, int type, int year) {
        boolean choice = Json.num(q, "type") <= 2;
        if (type % 2 == 0 ? !choice : choice) return false;
        if (type == 4 || type == 5) return inPaperOfType(Json.num(q, "id"), 1);
        return year == 0 || Json.num(q, "year") == year;
    }

    private boolean inPaperOfType(int questionId, int paperType) {
        for (JsonElement e : store.list("papers")) {
            JsonObject p = e.getAsJsonObject();
            if (Json.num(p, "type") != paperType) continue;
            for (JsonElement i : p.getAsJsonArray("question_ids")) if (i.getAsInt() == questionId) return true;
        }
        return false;
    }

    private JsonElement paperLists(StubServer.Req q) {
        int uid = uid(q), sid = q.i("subject_id", 0), type = q.i("type", 1);
        int tag = type == 1 ? 3 : 4;
        JsonObject lastAny = latestReport(uid, tag, 0);
        JsonArray lists = new JsonArray();
        for (JsonElement e : store.list("papers")) {
            JsonObject p = e.getAsJsonObject();
            if (Json.num(p, "subject_id") != sid || Json.num(p, "type") != type || Json.num(p, "status") != 1) continue;
            int pid = Json.num(p, "id");
            JsonObject doing = null, done = null;
            for (JsonObject r : reports) {
                if (Json.num(r, "user_id") != uid || Json.num(r, "tag") != tag || Json.num(r, "type") != 1
                        || Json.num(r, "type_id") != pid) continue;
                if (Json.num(r, "status") == 1) doing = r;
                else done = r;
            }
            long finished = reports.stream().filter(r -> Json.num(r, "tag") == tag && Json.num(r, "type") == 1
                    && Json.num(r, "type_id") == pid && Json.num(r, "status") == 2).count();
            JsonObject cur = doing != null ? doing : done;
            int answered = 0, right = 0;
            if (cur != null) {
                for (Map.Entry<String, JsonElement> a : cur.getAsJsonObject("answers").entrySet()) {
                    answered++;
                    if (Json.num(a.getValue().getAsJsonObject(), "result") == 1) right++;
                }
            }
            lists.add(Json.obj("answer_num", finished, "answer_total_num", answered, "description", Json.str(p, "description"),
                    "id", pid, "is_last", lastAny != null && Json.num(lastAny, "type_id") == pid ? 1 : 2,
                    "name", Json.str(p, "name"), "full_score", Json.str(p, "full_score"), "platform_id", Json.num(p, "platform_id"),
                    "question_num", p.getAsJsonArray("question_ids").size(), "right_num", right, "status", Json.num(p, "status"),
                    "is_add", 0, "subject_id", sid, "time", Json.num(p, "time"), "type", type, "year", Json.num(p, "year"),
                    "last_report_id", done == null ? 0 : Json.num(done, "id"), "report_id", doing == null ? 0 : Json.num(doing, "id")));
        }
        return Json.entry(Json.obj("lists", lists, "total", lists.size(),
                "unlock_status", blockNamed(sid, type == 1 ? "历年真题" : "模拟试卷", uid)));
    }

    private JsonElement poLists(StubServer.Req q) {
        int uid = uid(q), sid = q.i("subject_id", 0);
        Set<Integer> years = new java.util.TreeSet<>(Comparator.reverseOrder());
        for (JsonElement e : store.list("questions")) {
            JsonObject qq = e.getAsJsonObject();
            if (Json.num(qq, "subject_id") == sid && Json.num(qq, "year") > 0) years.add(Json.num(qq, "year"));
        }
        JsonObject last = latestReport(uid, 2, 0);
        int lastYear = last == null ? 0 : Json.num(last, "type_id") % 10000;
        JsonObject s = store.find("subjects", sid);
        JsonArray lists = new JsonArray();
        for (int y : years) {
            lists.add(Json.obj("id", sid * 10000 + y, "name", y + "年真题", "platform_id", s == null ? 0 : Json.num(s, "platform_id"),
                    "status", 1, "subject_id", sid, "year", y, "is_last", y == lastYear ? 1 : 2));
        }
        return Json.entry(Json.obj("lists", lists, "total", lists.size()));
    }

    /** A paper's questions: status 1 with a report id continues that report, 0 or 2 start a new one. */
    private JsonElement paperQuestionLists(StubServer.Req q) {
        int uid = uid(q), status = q.i("status", 0);
        JsonObject p = store.find("papers", q.i("id", 0));
        if (p == null) return Json.entry(404, "试卷不存在");
        JsonObject rep = null;
        if (status == 1) {
            rep = reportOf(uid, q.i("report_id", 0));
        } else {
            rep = report(uid, Json.num(p, "subject_id"), Json.num(p, "type") == 1 ? 3 : 4, 1, Json.num(p, "id"),
                    Json.str(p, "name"));
        }
        JsonArray lists = new JsonArray();
        for (JsonElement i : p.getAsJsonArray("question_ids")) {
            JsonObject qq = store.find("questions", i.getAsInt());
            if (qq == null) continue;
            JsonObject v = questionView(qq, uid, 0, Json.str(p, "name"));
            JsonElement a = rep == null ? null : rep.getAsJsonObject("answers").get(String.valueOf(i.getAsInt()));
            if (a != null) {
                v.add("answer_content", a);
                v.addProperty("is_answer", 1);
            }
            JsonObject marks = rep == null ? null : rep.getAsJsonObject("indistinct");
            if (marks != null && marks.has(i.getAsString())) v.addProperty("is_indistinct", marks.get(i.getAsString()).getAsInt());
            lists.add(v);
        }
        return Json.entry(Json.obj("dir_info", null, "paper_info", Json.obj("time", Json.num(p, "time"), "tag_name", Json.str(p, "name")),
                "lists", lists, "complete_time", rep == null ? 0 : Json.num(rep, "complete_time"),
                "report_id", rep == null ? 0 : Json.num(rep, "id"), "report_status", rep == null ? 1 : Json.num(rep, "status")));
    }

    // ---- answer records ----

    private JsonElement reportLists(StubServer.Req q) {
        int uid = uid(q), sid = q.i("subject_id", 0), tag = q.i("tag", 0);
        int page = Math.max(1, q.i("page", 1)), limit = Math.max(1, q.i("limit", 10));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : reports) {
            if (Json.num(r, "user_id") == uid && (sid == 0 || Json.num(r, "subject_id") == sid)
                    && (tag == 0 || Json.num(r, "tag") == tag)) mine.add(r);
        }
        mine.sort(Comparator.comparingLong((JsonObject r) -> r.get("updated").getAsLong()).thenComparingInt(r -> Json.num(r, "id")).reversed());
        JsonArray lists = new JsonArray();
        for (JsonObject r : mine.subList(Math.min(mine.size(), (page - 1) * limit), Math.min(mine.size(), page * limit))) {
            lists.add(Json.obj("tag", Json.num(r, "tag"), "report_id", Json.num(r, "id"), "type", Json.num(r, "type"),
                    "type_id", Json.num(r, "type_id"), "status", Json.num(r, "status"),
                    "updated_at", time(r.get("updated").getAsLong()), "name", Json.str(r, "name")));
        }
        return Json.entry(Json.obj("lists", lists));
    }

    private JsonElement clearReport(StubServer.Req q) {
        int uid = uid(q), sid = q.i("subject_id", 0), id = q.i("id", 0);
        reports.removeIf(r -> Json.num(r, "user_id") == uid && (id != 0 ? Json.num(r, "id") == id
                : sid == 0 || Json.num(r, "subject_id") == sid));
        return ok();
    }

    // ---- wrong, favourite, note and recycle lists ----

    private JsonElement highErrLists(StubServer.Req q) {
        int uid = uid(q), sid = q.i("subject_id", 0), type = q.i("type", 0);
        Map<Integer, Integer> wrong = new HashMap<>();
        for (JsonElement e : store.list("qb_question_stats")) {
            JsonObject st = e.getAsJsonObject();
            wrong.merge(Json.num(st, "question_id"), Json.num(st, "answer_num") - Json.num(st, "right_num"), Integer::sum);
        }
        Set<Integer> users = new LinkedHashSet<>();
        for (JsonObject r : reports) users.add(Json.num(r, "user_id"));
        for (int u : users) lastResults(u).forEach((qid, res) -> { if (res != 1) wrong.merge(qid, 1, Integer::sum); });
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : store.list("questions")) {
            JsonObject qq = e.getAsJsonObject();
            int id = Json.num(qq, "id");
            if (Json.num(qq, "subject_id") == sid && wrong.getOrDefault(id, 0) > 0 && typeFits(qq, type)) ids.add(id);
        }
        ids.sort(Comparator.comparingInt((Integer id) -> wrong.get(id)).reversed());
        return errList(ids, blockNamed(sid, "高频错题", uid));
    }

    /** Ids in a list of the caller, for a subject; type 0 all, 1 single, 2 multiple, 3 case; dates yyyy-MM-dd inclusive. */
    private JsonElement personalList(StubServer.Req q, Map<Integer, Map<Integer, JsonObject>> kind) {
        int uid = uid(q), sid = q.i("subject_id", 0), type = q.i("type", 0);
        String from = day(q.s("start_time")), to = day(q.s("end_time"));
        List<JsonObject> recs = new ArrayList<>();
        for (JsonObject rec : mine(kind, uid).values()) {
            JsonObject qq = store.find("questions", Json.num(rec, "question_id"));
            String day = time(rec.get("time").getAsLong()).substring(0, 10);
            if (qq == null || Json.num(rec, "subject_id") != sid || !typeFits(qq, type)) continue;
            if (!from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0) continue;
            recs.add(rec);
        }
        Comparator<JsonObject> byTime = Comparator.comparingLong((JsonObject r) -> r.get("time").getAsLong())
                .thenComparingInt(r -> Json.num(r, "id"));
        recs.sort(q.i("sort_type", 2) == 1 ? byTime : byTime.reversed());
        List<Integer> ids = new ArrayList<>();
        for (JsonObject rec : recs) ids.add(Json.num(rec, "question_id"));
        return errList(ids, null);
    }

    private JsonElement errList(List<Integer> ids, JsonObject unlock) {
        JsonObject c = store.seed.getAsJsonObject("qb_config");
        return Json.entry(Json.obj("print_lock", Json.num(c, "print_lock"), "app_id", Json.str(c, "teacher_app_id"),
                "url", Json.str(c, "teacher_url"), "unlock_status", unlock, "lists", ids));
    }

    /** Questions of id_str in that order, each with the time it entered the list (op_time). */
    private JsonElement details(StubServer.Req q, Map<Integer, Map<Integer, JsonObject>> kind) {
        int uid = uid(q);
        JsonArray lists = new JsonArray();
        for (int id : ids(q.s("id_str"))) {
            JsonObject qq = store.find("questions", id);
            if (qq == null) continue;
            JsonObject rec = kind == null ? null : mine(kind, uid).get(id);
            lists.add(questionView(qq, uid, rec == null ? 0 : rec.get("time").getAsLong(), null));
        }
        return Json.entry(Json.obj("dir_info", null, "paper_info", null, "lists", lists, "complete_time", 0,
                "report_id", 0, "report_status", 1));
    }

    private JsonElement clear(StubServer.Req q, Map<Integer, Map<Integer, JsonObject>> kind) {
        int sid = q.i("subject_id", 0);
        mine(kind, uid(q)).values().removeIf(rec -> sid == 0 || Json.num(rec, "subject_id") == sid);
        return ok();
    }

    /** Removes questions from a list: key "id" one question id, "id_str" comma-joined ids. */
    private JsonElement delete(StubServer.Req q, Map<Integer, Map<Integer, JsonObject>> kind, String key) {
        Map<Integer, JsonObject> m = mine(kind, uid(q));
        for (int id : ids(q.s(key))) m.remove(id);
        return ok();
    }

    // ---- question detail and asks ----

    private JsonElement questionDetail(StubServer.Req q) {
        JsonObject u = user(q, false);
        JsonObject qq = store.find("questions", q.i("id", 0));
        if (qq == null) return Json.entry(404, "试题不存在");
        return Json.entry(Json.obj("lists", questionView(qq, u == null ? 0 : Json.num(u, "id"), 0, null)));
    }

    private JsonElement questionAskLists(StubServer.Req q) {
        JsonObject u = user(q, false);
        int qid = q.i("question_id", 0);
        JsonArray lists = new JsonArray();
        for (int i = asks.size() - 1; i >= 0; i--) {
            JsonObject a = asks.get(i);
            if (Json.num(a, "question_id") == qid && Json.num(a, "main_parent_id") == 0) lists.add(askView(a, true));
        }
        return Json.entry(Json.obj("total_num", lists.size(), "surplus_num", u == null ? askLimit() : surplus(Json.num(u, "id")),
                "lists", lists));
    }

    /** Replies to the caller (replies) or the caller's own questions, newest first, by page. */
    private JsonElement askPage(StubServer.Req q, boolean replies) {
        int uid = uid(q), pid = q.i("platform_id", 0), sid = q.i("subject_id", 0), teacher = q.i("is_teacher", 0);
        int page = Math.max(1, q.i("page", 1)), limit = Math.max(1, q.i("limit", 10));
        List<JsonObject> hits = new ArrayList<>();
        for (int i = asks.size() - 1; i >= 0; i--) {
            JsonObject a = asks.get(i), qq = store.find("questions", Json.num(a, "question_id"));
            if (qq == null || pid != 0 && Json.num(qq, "platform_id") != pid || sid != 0 && Json.num(qq, "subject_id") != sid) continue;
            if (replies ? isReplyTo(a, uid) && (teacher != 1 || Json.num(a, "type") == 2)
                    : Json.num(a, "user_id") == uid && Json.num(a, "main_parent_id") == 0 && (teacher != 1 || teacherReplied(a))) {
                hits.add(a);
            }
        }
        JsonArray lists = new JsonArray();
        for (JsonObject a : hits.subList(Math.min(hits.size(), (page - 1) * limit), Math.min(hits.size(), page * limit))) {
            lists.add(askView(a, !replies));
        }
        return Json.entry(Json.obj("total_num", hits.size(), "surplus_num", surplus(uid), "lists", lists));
    }

    private JsonElement setReadStatus(StubServer.Req q) {
        int uid = uid(q);
        for (JsonObject a : asks) if (isReplyTo(a, uid)) a.addProperty("read_status", 2);
        return ok();
    }

    private JsonElement delAsk(StubServer.Req q) {
        int uid = uid(q), id = q.i("id", 0);
        JsonObject a = ask(id);
        if (a == null || Json.num(a, "user_id") != uid) return Json.entry(404, "提问不存在");
        asks.removeIf(x -> Json.num(x, "id") == id || Json.num(x, "main_parent_id") == id);
        return ok();
    }

    private JsonElement saveAsk(StubServer.Req q) {
        int uid = uid(q), replyId = q.i("reply_id", 0);
        if (q.s("content").trim().isEmpty()) return Json.entry(422, "请输入内容");
        if (store.find("questions", q.i("question_id", 0)) == null) return Json.entry(404, "试题不存在");
        if (surplus(uid) <= 0) return Json.entry(ASK_LIMIT_CODE, "每日提问已上限");
        JsonObject target = replyId == 0 ? null : ask(replyId);
        if (replyId != 0 && target == null) return Json.entry(404, "回复的提问不存在");
        JsonObject a = newAsk(uid, 1, q.i("question_id", 0), target, q.s("content"));
        asks.add(a);
        return Json.entry(Json.obj("detail", askView(a, true)));
    }

    private JsonObject newAsk(int uid, int type, int questionId, JsonObject target, String content) {
        int main = target == null ? 0 : Json.num(target, "main_parent_id") == 0 ? Json.num(target, "id") : Json.num(target, "main_parent_id");
        return Json.obj("id", nextId++, "user_id", uid, "type", type, "question_id", questionId,
                "reply_id", target == null ? 0 : Json.num(target, "id"), "main_parent_id", main, "content", content,
                "read_status", 1, "created", now());
    }

    private JsonObject askView(JsonObject a, boolean withReplies) {
        JsonObject qq = store.find("questions", Json.num(a, "question_id"));
        JsonObject s = store.find("subjects", Json.num(qq, "subject_id")), p = store.find("platforms", Json.num(qq, "platform_id"));
        JsonObject target = ask(Json.num(a, "reply_id"));
        JsonArray replies = null;
        if (withReplies && Json.num(a, "main_parent_id") == 0) {
            replies = new JsonArray();
            for (JsonObject x : asks) if (Json.num(x, "main_parent_id") == Json.num(a, "id")) replies.add(askView(x, false));
        }
        return Json.obj("lists2", null, "id", Json.num(a, "id"), "type", Json.num(a, "type"), "user_id", Json.num(a, "user_id"),
                "platform_id", Json.num(qq, "platform_id"), "subject_id", Json.num(qq, "subject_id"), "question_id", Json.num(qq, "id"),
                "reply_id", Json.num(a, "reply_id"), "reply_type", target == null ? 0 : Json.num(target, "type"),
                "reply_user_id", target == null ? 0 : Json.num(target, "user_id"), "main_parent_id", Json.num(a, "main_parent_id"),
                "read_status", Json.num(a, "read_status"), "reply_status", teacherReplied(a) ? 1 : 2, "content", Json.str(a, "content"),
                "created_at", time(a.get("created").getAsLong()), "updated_at", time(a.get("created").getAsLong()), "top_time", 0,
                "img_str", "", "nickname", nickname(a), "avatar", avatar(a),
                "reply_nickname", target == null ? "" : nickname(target), "reply_avatar", target == null ? "" : avatar(target),
                "reply_lists", replies, "question_content", Json.str(qq, "content"),
                "platform_name", p == null ? "" : Json.str(p, "name"), "subject_name", s == null ? "" : Json.str(s, "name"));
    }

    private String nickname(JsonObject a) {
        if (Json.num(a, "type") == 2) return "答疑老师";
        JsonObject u = store.user(Json.num(a, "user_id"));
        return u == null ? "" : Json.str(u, "nickname");
    }

    private String avatar(JsonObject a) {
        JsonObject u = Json.num(a, "type") == 2 ? null : store.user(Json.num(a, "user_id"));
        return u == null ? "" : Json.str(u, "avatar");
    }

    private boolean isReplyTo(JsonObject a, int uid) {
        JsonObject target = ask(Json.num(a, "reply_id"));
        return target != null && Json.num(target, "user_id") == uid && Json.num(a, "user_id") != uid;
    }

    private boolean teacherReplied(JsonObject top) {
        for (JsonObject x : asks) if (Json.num(x, "main_parent_id") == Json.num(top, "id") && Json.num(x, "type") == 2) return true;
        return false;
    }

    private JsonObject ask(int id) {
        for (JsonObject a : asks) if (Json.num(a, "id") == id) return a;
        return null;
    }

    private int askLimit() {
        return Json.num(store.seed.getAsJsonObject("qb_config"), "daily_ask_limit");
    }

    /** Asks and replies the user may still post today. */
    private int surplus(int uid) {
        String today = LocalDate.now().toString();
        long used = asks.stream().filter(a -> Json.num(a, "user_id") == uid && Json.num(a, "type") == 1
                && time(a.get("created").getAsLong()).startsWith(today)).count();
        return (int) Math.max(0, askLimit() - used);
    }

    // ---- shared ----

    /** A question as DirQuestionListsBean.Lists: stats of all users, and the caller's favourite and note. */
    JsonObject questionView(JsonObject q, int uid, long opTime, String tagName) {
        int id = Json.num(q, "id");
        JsonObject v = q.deepCopy();
        JsonArray ops = new JsonArray();
        for (JsonElement e : q.getAsJsonArray("op_lists")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("question_info_id", id);
            ops.add(o);
        }
        int answers = 0, rights = 0;
        for (JsonElement e : store.list("qb_question_stats")) {
            JsonObject st = e.getAsJsonObject();
            if (Json.num(st, "question_id") == id) {
                answers += Json.num(st, "answer_num");
                rights += Json.num(st, "right_num");
            }
        }
        for (JsonObject r : reports) {
            JsonElement a = r.getAsJsonObject("answers").get(String.valueOf(id));
            if (a != null) {
                answers++;
                if (Json.num(a.getAsJsonObject(), "result") == 1) rights++;
            }
        }
        JsonObject note = mine(notes, uid).get(id);
        v.add("op_lists", ops);
        v.addProperty("op_time", opTime == 0 ? "" : time(opTime));
        v.addProperty("tag_name", tagName != null ? tagName : dirName(Json.num(q, "dir_id")));
        v.add("all_kp_lists", new JsonArray());
        v.add("answer_content", JsonNull.INSTANCE);
        v.addProperty("answer_num", answers);
        v.addProperty("right_num", rights);
        v.addProperty("right_rate", answers == 0 ? "0" : String.valueOf(Math.round(rights * 100f / answers)));
        v.addProperty("is_answer", 2);
        v.addProperty("is_discard", 0);
        v.addProperty("is_fav", mine(favs, uid).containsKey(id) ? 1 : 2);
        v.add("note_content", note == null ? JsonNull.INSTANCE : Json.obj("id", Json.num(note, "id"), "content", Json.str(note, "content")));
        v.addProperty("parent_id", Json.num(q, "parent_id"));
        v.addProperty("is_show_hard", 1);
        v.addProperty("is_indistinct", 2);
        v.addProperty("source_type", 1);
        v.addProperty("sort", id);
        if (!v.has("vid")) v.addProperty("vid", "");
        v.addProperty("po_cover_img", "");
        if (!v.has("start_time")) v.addProperty("start_time", 0);
        if (!v.has("end_time")) v.addProperty("end_time", 0);
        v.add("question_lists", JsonNull.INSTANCE);
        if (!v.has("child_question_lists")) v.add("child_question_lists", JsonNull.INSTANCE);
        return v;
    }

    private String dirName(int dirId) {
        JsonObject c = store.find("chapters", dirId);
        if (c != null) return Json.str(c, "name");
        for (JsonElement e : store.list("qb_sections")) {
            JsonObject s = e.getAsJsonObject();
            if (Json.num(s, "id") == dirId) return Json.str(s, "name");
        }
        return "";
    }

    private boolean typeFits(JsonObject q, int type) {
        int t = Json.num(q, "type");
        return type == 0 || type == 1 && t == 1 || type == 2 && t == 2 || type == 3 && t >= 3;
    }

    /** Question id -> result of the user's latest answer to it, over all reports. */
    private Map<Integer, Integer> lastResults(int uid) {
        Map<Integer, Integer> out = new HashMap<>();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : reports) if (Json.num(r, "user_id") == uid) mine.add(r);
        mine.sort(Comparator.comparingLong(r -> r.get("updated").getAsLong()));
        for (JsonObject r : mine) {
            for (Map.Entry<String, JsonElement> a : r.getAsJsonObject("answers").entrySet()) {
                out.put(Integer.parseInt(a.getKey()), Json.num(a.getValue().getAsJsonObject(), "result"));
            }
        }
        return out;
    }

    /** The user's latest report with that tag (any type id when 0); for one type id a report in progress comes first. */
    private JsonObject latestReport(int uid, int tag, int typeId) {
        JsonObject best = null;
        for (JsonObject r : reports) {
            if (Json.num(r, "user_id") != uid || Json.num(r, "tag") != tag || typeId != 0 && Json.num(r, "type_id") != typeId) continue;
            if (best == null || rank(r, typeId) > rank(best, typeId)
                    || rank(r, typeId) == rank(best, typeId) && r.get("updated").getAsLong() >= best.get("updated").getAsLong()) best = r;
        }
        return best;
    }

    private static int rank(JsonObject r, int typeId) {
        return typeId != 0 && Json.num(r, "status") == 1 ? 1 : 0;
    }

    private JsonObject reportOf(int uid, int id) {
        for (JsonObject r : reports) if (Json.num(r, "id") == id && Json.num(r, "user_id") == uid) return r;
        return null;
    }

    private Map<Integer, JsonObject> mine(Map<Integer, Map<Integer, JsonObject>> kind, int uid) {
        return kind.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    private int uid(StubServer.Req q) {
        return Json.num(user(q, true), "id");
    }

    private static List<Integer> ids(String csv) {
        List<Integer> out = new ArrayList<>();
        for (String s : csv.split(",")) {
            try {
                out.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException ignored) {
                // an empty or malformed entry names no question
            }
        }
        return out;
    }

    /** Success without data: the backend sends an empty array. */
    private static JsonObject ok() {
        return Json.entry(new JsonArray());
    }

    /** yyyy-MM-dd of a date the app sends as y-M-d (parts may lack zero padding, a time may follow), "" if none. */
    private static String day(String s) {
        String[] d = s.trim().split(" ")[0].split("-");
        if (d.length != 3) return "";
        return LocalDate.of(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2])).toString();
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
