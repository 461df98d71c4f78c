// Stand-in backend, part: answering and reports. The question lists of a chapter or section, a past-paper section,
// a 刷破题 year and a random practice open or continue a report (QuestionBankArea.reports; papers are opened there);
// answer_question judges each choice answer against the stored question and keeps it in the report; favourite,
// note, recycle bin and "unsure" marks; reports, paper rankings, statistics and boards come from the stored answers.
// Results: 1 right, 2 partly right (multiple choice missing options), 3 wrong. Scores: full score when right, 0.5 per
// chosen right option when partly right, the self-given score for a short answer.
package com.ralrovio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class AnswerArea extends Area {
    public static final int REPORT_DONE_CODE = 2001001;

    public AnswerArea(StubServer server) {
        super(server);
    }

    @Override
    protected void routes(Map<String, StubServer.Route> r) {
        r.put("/f/q/dir_question_lists", q -> dirQuestionLists(q, false));
        r.put("/f/q/paper_dir_question_lists", q -> dirQuestionLists(q, true));
        r.put("/f/q/day_question_lists", this::dayQuestionLists);
        r.put("/f/q/answer_question", this::answerQuestion);
        r.put("/f/q/fav_save", q -> {
            int uid = uid(q), qid = q.i("question_id", 0);
            if (question(qid) == null) return Json.entry(404, "试题不存在");
            if (q.i("status", 1) == 1) qb().mark(qb().favs, uid, qid, null);
            else qb().unmark(qb().favs, uid, qid);
            return ok();
        });
        r.put("/f/q/note_save", q -> {
            int uid = uid(q), qid = q.i("question_id", 0);
            if (question(qid) == null) return Json.entry(404, "试题不存在");
            if (q.s("content").trim().isEmpty()) return Json.entry(422, "请输入笔记内容");
            return Json.entry(Json.obj("id", Json.num(qb().mark(qb().notes, uid, qid, q.s("content").trim()), "id")));
        });
        r.put("/f/q/hide", q -> {
            int uid = uid(q), qid = q.i("question_id", 0);
            if (question(qid) == null) return Json.entry(404, "试题不存在");
            qb().mark(qb().hides, uid, qid, null);
            return ok();
        });
        r.put("/f/q/indistinct", q -> {
            JsonObject rep = own(uid(q), q.i("report_id", 0));
            if (rep == null) return Json.entry(404, "报告不存在");
            if (!rep.has("indistinct")) rep.add("indistinct", new JsonObject());
            rep.getAsJsonObject("indistinct").addProperty(String.valueOf(q.i("question_id", 0)), q.i("status", 2) == 1 ? 1 : 2);
            return ok();
        });
        r.put("/f/q/dir_question_report", q -> reportInfo(q, false));
        r.put("/f/q/paper_dir_question_report", q -> reportInfo(q, true));
        r.put("/f/q/day_report_info", q -> reportInfo(q, false));
        r.put("/f/q/paper_report_info", q -> reportInfo(q, false));
        r.put("/f/q/score_content", q -> Json.entry(Json.obj("content", Json.str(store.seed, "qb_score_content"))));
        r.put("/f/q/paper_rank_lists", this::paperRankLists);
        r.put("/f/q/total_data", this::totalData);
        r.put("/f/q/total_rank", this::totalRank);
    }

    // ---- question lists ----

    /** A directory's questions: status 1 continues report_id, 0 and 2 start a new report. */
    private JsonElement dirQuestionLists(StubServer.Req q, boolean paperDir) {
        int uid = uid(q), id = q.i("id", 0);
        Scope s = dirScope(id, paperDir);
        if (s == null) return Json.entry(404, "目录不存在");
        JsonObject rep = q.i("status", 0) == 1 ? own(uid, q.i("report_id", 0)) : null;
        if (rep == null) rep = qb().report(uid, s.subjectId, s.tag, 3, id, s.name);
        return Json.entry(Json.obj("dir_info", Json.obj("time", 0, "tag_name", s.name), "paper_info", null,
                "lists", views(rep, s.questions, uid, s.name), "complete_time", Json.num(rep, "complete_time"),
                "report_id", Json.num(rep, "id"), "report_status", Json.num(rep, "status")));
    }

    /** Random practice by the daily settings of the subject's platform (source 1 all / 2 my wrong questions,
     *  type 1 all choice / 2 single / 3 multiple, question_num); status 1 continues report_id. */
    private JsonElement dayQuestionLists(StubServer.Req q) {
        int uid = uid(q), sid = q.i("subject_id", 0);
        JsonObject rep = q.i("status", 0) == 1 ? own(uid, q.i("report_id", 0)) : null;
        List<JsonObject> qs = new ArrayList<>();
        if (rep != null) {
            qs = reportQuestions(rep);
        } else {
            JsonObject subject = store.find("subjects", sid);
            JsonObject set = subject == null ? null : qb().daySets.get(uid + ":" + Json.num(subject, "platform_id"));
            int source = set == null ? 1 : Json.num(set, "question_source"), type = set == null ? 1 : Json.num(set, "question_type");
            int num = set == null ? 10 : Json.num(set, "question_num");
            Set<Integer> wrong = qb().errs.getOrDefault(uid, Collections.emptyMap()).keySet();
            for (JsonElement e : store.list("questions")) {
                JsonObject qq = e.getAsJsonObject();
                int t = Json.num(qq, "type");
                if (Json.num(qq, "subject_id") != sid || t > 2 || type == 2 && t != 1 || type == 3 && t != 2) continue;
                if (source == 2 && !wrong.contains(Json.num(qq, "id"))) continue;
                qs.add(qq);
            }
            Collections.shuffle(qs, store.random);
            qs = new ArrayList<>(qs.subList(0, Math.min(num, qs.size())));
            if (qs.isEmpty()) {
                return Json.entry(Json.obj("dir_info", null, "paper_info", null, "lists", new JsonArray(),
                        "complete_time", 0, "report_id", 0, "report_status", 1));
            }
            rep = qb().report(uid, sid, 5, 2, sid, "随机练习");
            JsonArray ids = new JsonArray();
            for (JsonObject qq : qs) ids.add(Json.num(qq, "id"));
            rep.add("question_ids", ids);
        }
        return Json.entry(Json.obj("dir_info", null, "paper_info", null, "lists", views(rep, qs, uid, "随机练习"),
                "complete_time", Json.num(rep, "complete_time"), "report_id", Json.num(rep, "id"),
                "report_status", Json.num(rep, "status")));
    }

    /** The questions as the answering screen shows them, with this report's answers and unsure marks. */
    JsonArray views(JsonObject rep, List<JsonObject> questions, int uid, String tagName) {
        JsonArray out = new JsonArray();
        for (JsonObject qq : questions) {
            JsonObject v = qb().questionView(qq, uid, 0, tagName);
            withAnswer(v, rep);
            if (v.has("child_question_lists") && v.get("child_question_lists").isJsonArray()) {
                for (JsonElement c : v.getAsJsonArray("child_question_lists")) withAnswer(c.getAsJsonObject(), rep);
            }
            out.add(v);
        }
        return out;
    }

    private static void withAnswer(JsonObject v, JsonObject rep) {
        String id = String.valueOf(Json.num(v, "id"));
        JsonElement a = rep.getAsJsonObject("answers").get(id);
        if (a != null) {
            JsonObject ac = a.getAsJsonObject();
            v.add("answer_content", Json.obj("result", Json.num(ac, "result"), "result_content", Json.str(ac, "result_content"),
                    "custom_score", Json.str(ac, "custom_score")));
            v.addProperty("is_answer", 1);
        }
        JsonObject marks = rep.getAsJsonObject("indistinct");
        if (marks != null && marks.has(id)) v.addProperty("is_indistinct", marks.get(id).getAsInt());
    }

    // ---- answers ----

    /** answer_json: [{question_id, result, result_content, right_num, custom_score}]; status 2 hands the report in. */
    private JsonElement answerQuestion(StubServer.Req q) {
        int uid = uid(q);
        JsonObject rep = own(uid, q.i("report_id", 0));
        if (rep == null) return Json.entry(404, "报告不存在");
        if (Json.num(rep, "status") == 2) return Json.entry(REPORT_DONE_CODE, "该报告已交卷");
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(q.s("answer_json").isEmpty() ? "[]" : q.s("answer_json"));
        } catch (RuntimeException e) {
            return Json.entry(422, "答案格式错误");
        }
        if (!parsed.isJsonArray()) return Json.entry(422, "答案格式错误");
        for (JsonElement e : parsed.getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            JsonObject qq = question(Json.num(a, "question_id"));
            if (qq == null) continue;
            String content = Json.str(a, "result_content").trim();
            int result;
            if (Json.num(qq, "type") <= 2) {
                if (content.isEmpty()) continue;
                result = judge(Json.str(qq, "answer"), content);
            } else {
                result = Math.max(1, Math.min(3, Json.num(a, "result")));
            }
            qb().answer(rep, Json.num(qq, "id"), result, content);
            JsonObject stored = rep.getAsJsonObject("answers").getAsJsonObject(String.valueOf(Json.num(qq, "id")));
            stored.addProperty("custom_score", Json.num(qq, "type") <= 2 ? "" : Json.str(a, "custom_score"));
            stored.addProperty("time", System.currentTimeMillis());
        }
        rep.addProperty("complete_time", Math.max(0, q.i("complete_time", 0)));
        rep.addProperty("updated", System.currentTimeMillis());
        if (q.i("status", 1) == 2) rep.addProperty("status", 2);
        return ok();
    }

    /** 1 right, 2 partly right (only right options, some missing), 3 wrong. */
    static int judge(String right, String chosen) {
        Set<String> r = options(right), c = options(chosen);
        if (c.isEmpty() || !r.containsAll(c)) return 3;
        return c.equals(r) ? 1 : 2;
    }

    /** Option letters of "A,B,C" or "ABC". */
    static Set<String> options(String s) {
        Set<String> out = new TreeSet<>();
        for (char ch : s.toUpperCase().toCharArray()) if (Character.isLetter(ch)) out.add(String.valueOf(ch));
        return out;
    }

    // ---- reports ----

    private JsonElement reportInfo(StubServer.Req q, boolean paperDir) {
        int uid = uid(q);
        JsonObject rep = own(uid, q.i("report_id", 0));
        if (rep == null) return Json.entry(404, "报告不存在");
        int tag = Json.num(rep, "tag"), typeId = Json.num(rep, "type_id");
        List<JsonObject> qs = reportQuestions(rep);
        JsonObject dirInfo = null, paperInfo = null, rank = null, next = null;
        if (Json.num(rep, "type") == 1) {
            JsonObject p = store.find("papers", typeId);
            paperInfo = Json.obj("id", typeId, "name", Json.str(rep, "name"), "simple_name", p == null ? "" : Json.str(p, "description"));
            rank = paperRank(rep);
        } else if (tag != 5) {
            JsonObject d = dirRecord(tag == 2 ? typeId / 10000 : typeId);
            dirInfo = Json.obj("id", typeId, "name", Json.str(rep, "name"), "simple_name", d == null ? "" : Json.str(d, "simple_name"));
            next = nextDir(uid, rep, paperDir || tag == 3);
        }
        JsonObject info = Json.obj("complete_time", Json.num(rep, "complete_time"), "updated_at", time(rep.get("updated").getAsLong()),
                "subject_id", Json.num(rep, "subject_id"), "status", Json.num(rep, "status"));
        return Json.entry(Json.obj("next_dir", next, "dir_info", dirInfo, "paper_info", paperInfo, "rank", rank,
                "report_info", info, "total_arr", totals(rep, qs), "lists", views(rep, qs, uid, Json.str(rep, "name"))));
    }

    /** The questions a report covers: a paper's, a directory's, or those drawn for a random practice. */
    List<JsonObject> reportQuestions(JsonObject rep) {
        int tag = Json.num(rep, "tag"), typeId = Json.num(rep, "type_id");
        List<JsonObject> out = new ArrayList<>();
        if (rep.has("question_ids")) {
            for (JsonElement e : rep.getAsJsonArray("question_ids")) out.add(question(e.getAsInt()));
        } else if (Json.num(rep, "type") == 1) {
            JsonObject p = store.find("papers", typeId);
            if (p != null) for (JsonElement e : p.getAsJsonArray("question_ids")) out.add(question(e.getAsInt()));
        } else {
            Scope s = dirScope(typeId, tag == 3);
            if (s != null) out.addAll(s.questions);
        }
        out.removeIf(java.util.Objects::isNull);
        return out;
    }

    /** Counts and scores by kind; a material question counts through its sub-questions. */
    JsonObject totals(JsonObject rep, List<JsonObject> questions) {
        JsonObject answers = rep.getAsJsonObject("answers");
        double[] score = new double[3], all = new double[1], answered = new double[1];
        int[][] n = new int[3][5]; // kind single/multiple/case x right, part, wrong, not, total
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject qq : questions) {
            JsonElement ch = qq.get("child_question_lists");
            if (ch != null && ch.isJsonArray() && ch.getAsJsonArray().size() > 0) {
                for (JsonElement c : ch.getAsJsonArray()) items.add(c.getAsJsonObject());
            } else {
                items.add(qq);
            }
        }
        for (JsonObject it : items) {
            int type = Json.num(it, "type");
            int kind = Json.num(it, "parent_id") != 0 || type >= 3 ? 2 : type - 1;
            double full = number(Json.str(it, "score"));
            all[0] += full;
            n[kind][4]++;
            JsonElement a = answers.get(String.valueOf(Json.num(it, "id")));
            if (a == null) {
                n[kind][3]++;
                continue;
            }
            answered[0] += full;
            int result = Json.num(a.getAsJsonObject(), "result");
            n[kind][result == 1 ? 0 : result == 2 ? 1 : 2]++;
            score[kind] += obtained(it, a.getAsJsonObject(), full);
        }
        double total = score[0] + score[1] + score[2];
        return Json.obj("all_question_total_score", fmt(all[0]), "total_score", fmt(total), "question_total", items.size(),
                "all_op_question_total_score", fmt(answered[0]),
                "total_score_rate", answered[0] == 0 ? 0f : Math.round(total * 1000 / answered[0]) / 10f,
                "single_score", fmt(score[0]), "single_right_num", n[0][0], "single_err_num", n[0][1] + n[0][2],
                "single_not_num", n[0][3], "single_total_num", n[0][4],
                "multiple_score", fmt(score[1]), "multiple_right_num", n[1][0], "multiple_part_right_num", n[1][1],
                "multiple_err_num", n[1][2], "multiple_not_num", n[1][3], "multiple_total_num", n[1][4],
                "case_score", fmt(score[2]), "case_right_num", n[2][0], "case_part_right_num", n[2][1],
                "case_err_num", n[2][2], "case_not_num", n[2][3], "case_total_num", n[2][4]);
    }

    private static double obtained(JsonObject q, JsonObject a, double full) {
        if (Json.num(q, "type") > 2) return Math.min(full, Math.max(0, number(Json.str(a, "custom_score"))));
        int result = Json.num(a, "result");
        if (result == 1) return full;
        if (result != 2) return 0;
        Set<String> chosen = options(Json.str(a, "result_content"));
        return Math.min(full, 0.5 * chosen.size());
    }

    double reportScore(JsonObject rep) {
        return number(Json.str(totals(rep, reportQuestions(rep)), "total_score"));
    }

    /** The next directory in the subject's order (a chapter's sections come after it) that has questions. */
    private JsonObject nextDir(int uid, JsonObject rep, boolean paperDir) {
        int tag = Json.num(rep, "tag"), typeId = Json.num(rep, "type_id");
        int year = tag == 2 ? typeId % 10000 : 0, current = tag == 2 ? typeId / 10000 : typeId;
        List<JsonObject> order = new ArrayList<>();
        List<JsonObject> chapters = new ArrayList<>();
        for (JsonElement e : store.list("chapters")) {
            JsonObject c = e.getAsJsonObject();
            if (Json.num(c, "subject_id") == Json.num(rep, "subject_id") && Json.num(c, "parent_id") == 0) chapters.add(c);
        }
        chapters.sort(Comparator.comparingInt(c -> Json.num(c, "sort")));
        for (JsonObject c : chapters) {
            order.add(c);
            List<JsonObject> secs = new ArrayList<>();
            for (JsonElement e : store.list("qb_sections")) {
                if (Json.num(e.getAsJsonObject(), "parent_id") == Json.num(c, "id")) secs.add(e.getAsJsonObject());
            }
            secs.sort(Comparator.comparingInt(s -> Json.num(s, "sort")));
            order.addAll(secs);
        }
        boolean passed = false;
        for (JsonObject d : order) {
            int id = Json.num(d, "id");
            if (id == current) {
                passed = true;
                continue;
            }
            if (!passed || Json.num(d, "parent_id") == current) continue;
            int dirId = year > 0 ? id * 10000 + year : id;
            Scope s = dirScope(dirId, paperDir);
            if (s == null || s.questions.isEmpty()) continue;
            JsonObject last = latest(uid, tag, dirId);
            return Json.obj("id", dirId, "report_id", last == null ? 0 : Json.num(last, "id"));
        }
        return null;
    }

    // ---- paper rankings ----

    /** Each user's best handed-in score on the paper, best first (earlier hand-in first on a tie). */
    private List<double[]> board(int paperId) {
        Map<Integer, double[]> best = new HashMap<>();
        for (JsonObject r : qb().reports) {
            if (Json.num(r, "type") != 1 || Json.num(r, "type_id") != paperId || Json.num(r, "status") != 2) continue;
            double s = reportScore(r), at = r.get("updated").getAsLong();
            double[] b = best.get(Json.num(r, "user_id"));
            if (b == null || s > b[1] || s == b[1] && at < b[2]) best.put(Json.num(r, "user_id"), new double[]{Json.num(r, "user_id"), s, at});
        }
        List<double[]> out = new ArrayList<>(best.values());
        out.sort(Comparator.comparingDouble((double[] b) -> -b[1]).thenComparingDouble(b -> b[2]));
        return out;
    }

    private JsonObject paperRank(JsonObject rep) {
        List<double[]> board = board(Json.num(rep, "type_id"));
        double mine = reportScore(rep), sum = 0, max = 0;
        int above = 0;
        for (double[] b : board) {
            sum += b[1];
            max = Math.max(max, b[1]);
            if (b[1] > mine) above++;
        }
        return Json.obj("total_num", String.valueOf(board.size()), "max_score", fmt(max),
                "avg_score", fmt(board.isEmpty() ? 0 : Math.round(sum * 10 / board.size()) / 10.0),
                "student_rank", String.valueOf(above + 1));
    }

    private JsonElement paperRankLists(StubServer.Req q) {
        JsonObject u = user(q, true);
        int uid = Json.num(u, "id");
        List<double[]> board = board(q.i("paper_id", 0));
        JsonArray lists = new JsonArray();
        String myRank = "-", myScore = "0";
        for (int i = 0; i < board.size(); i++) {
            double[] b = board.get(i);
            JsonObject who = store.user((int) b[0]);
            if (i < 100) {
                lists.add(Json.obj("rank", String.valueOf(i + 1), "score", fmt(b[1]), "student_info",
                        Json.obj("nickname", who == null ? "" : Json.str(who, "nickname"), "avatar", who == null ? "" : Json.str(who, "avatar"))));
            }
            if ((int) b[0] == uid) {
                myRank = String.valueOf(i + 1);
                myScore = fmt(b[1]);
            }
        }
        return Json.entry(Json.obj("rank", Json.obj("total_num", String.valueOf(board.size()), "nickname", Json.str(u, "nickname"),
                "avatar", Json.str(u, "avatar"), "score", myScore, "student_rank", myRank), "lists", lists));
    }

    // ---- statistics and boards ----

    /** One stored answer of a user in a subject: kind 0 choice, 1 choice inside a material question, 2 short answer. */
    private static final class Answered {
        final int kind;
        final boolean right;
        final long time;

        Answered(int kind, boolean right, long time) {
            this.kind = kind;
            this.right = right;
            this.time = time;
        }
    }

    private List<Answered> answered(int uid, int subjectId) {
        List<Answered> out = new ArrayList<>();
        for (JsonObject r : qb().reports) {
            if (Json.num(r, "user_id") != uid || Json.num(r, "subject_id") != subjectId) continue;
            for (Map.Entry<String, JsonElement> e : r.getAsJsonObject("answers").entrySet()) {
                JsonObject qq = question(Integer.parseInt(e.getKey()));
                if (qq == null) continue;
                JsonObject a = e.getValue().getAsJsonObject();
                int type = Json.num(qq, "type");
                int kind = type > 2 ? 2 : Json.num(qq, "parent_id") != 0 ? 1 : 0;
                long t = a.has("time") ? a.get("time").getAsLong() : r.get("updated").getAsLong();
                out.add(new Answered(kind, Json.num(a, "result") == 1, t));
            }
        }
        return out;
    }

    private JsonElement totalData(StubServer.Req q) {
        int uid = uid(q), sid = q.i("subject_id", 0);
        List<Answered> all = answered(uid, sid);
        LocalDate today = LocalDate.now();
        LocalDate week = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)), month = today.withDayOfMonth(1);
        int select = 0, selectRight = 0, caseAll = 0, caseSelect = 0, caseSelectRight = 0, caseShort = 0;
        for (Answered a : all) {
            if (a.kind == 0) {
                select++;
                if (a.right) selectRight++;
            } else {
                caseAll++;
                if (a.kind == 1) {
                    caseSelect++;
                    if (a.right) caseSelectRight++;
                } else {
                    caseShort++;
                }
            }
        }
        double weekRate = rate(all, week, today.plusDays(1)), lastWeekRate = rate(all, week.minusWeeks(1), week);
        double monthRate = rate(all, month, today.plusDays(1)), lastMonthRate = rate(all, month.minusMonths(1), month);
        JsonObject weekData = Json.obj("all_total", count(all, week, today.plusDays(1), false), "select_total",
                count(all, week, today.plusDays(1), true), "select_right_total", rightCount(all, week, today.plusDays(1)),
                "week_rate", fmt(weekRate), "compare_rate", fmt(weekRate - lastWeekRate));
        JsonObject monthData = Json.obj("all_total", count(all, month, today.plusDays(1), false), "select_total",
                count(all, month, today.plusDays(1), true), "select_right_total", rightCount(all, month, today.plusDays(1)),
                "month_rate", fmt(monthRate), "compare_rate", fmt(monthRate - lastMonthRate));
        return Json.entry(Json.obj("day_total", String.valueOf(count(all, today, today.plusDays(1), false)),
                "all_total", String.valueOf(all.size()),
                "all_data", Json.obj("select_total", select, "select_right_total", selectRight, "case_all_total", caseAll,
                        "case_select_total", caseSelect, "case_select_right_total", caseSelectRight,
                        "case_short_answer_total", caseShort, "select_rate", fmt(percent(selectRight, select)),
                        "case_select_rate", fmt(percent(caseSelectRight, caseSelect))),
                "week_data", weekData, "month_data", monthData));
    }

    /** Boards of all users with answers in the subject: answers today, answers in all, and the choice accuracy of
     *  those with at least 100 answers. A user not on a board has rank "-". */
    private JsonElement totalRank(StubServer.Req q) {
        int uid = uid(q), sid = q.i("subject_id", 0);
        Set<Integer> users = new LinkedHashSet<>();
        for (JsonObject r : qb().reports) if (Json.num(r, "subject_id") == sid) users.add(Json.num(r, "user_id"));
        users.add(uid);
        LocalDate today = LocalDate.now();
        Map<Integer, double[]> stat = new LinkedHashMap<>(); // day, all, rate
        for (int u : users) {
            List<Answered> a = answered(u, sid);
            int sel = 0, right = 0;
            for (Answered x : a) {
                if (x.kind != 2) {
                    sel++;
                    if (x.right) right++;
                }
            }
            stat.put(u, new double[]{count(a, today, today.plusDays(1), false), a.size(), percent(right, sel)});
        }
        JsonObject out = new JsonObject();
        String[] names = {"day", "all", "right_rate"};
        for (int k = 0; k < 3; k++) {
            final int col = k;
            List<Integer> ranked = new ArrayList<>();
            for (Map.Entry<Integer, double[]> e : stat.entrySet()) {
                if (col == 2 ? e.getValue()[1] >= 100 : e.getValue()[col] > 0) ranked.add(e.getKey());
            }
            ranked.sort(Comparator.comparingDouble((Integer u) -> -stat.get(u)[col]));
            JsonArray lists = new JsonArray();
            for (int i = 0; i < Math.min(100, ranked.size()); i++) lists.add(entry(ranked.get(i), stat, col, String.valueOf(i + 1)));
            int pos = ranked.indexOf(uid);
            out.add(names[k] + "_current", entry(uid, stat, col, pos < 0 ? "-" : String.valueOf(pos + 1)));
            out.add(names[k] + "_lists", lists);
        }
        return Json.entry(out);
    }

    private JsonObject entry(int uid, Map<Integer, double[]> stat, int col, String rank) {
        JsonObject u = store.user(uid);
        double[] s = stat.get(uid);
        return Json.obj("nickname", u == null ? "" : Json.str(u, "nickname"), "avatar", u == null ? "" : Json.str(u, "avatar"),
                "num", fmt(col == 0 ? s[0] : s[1]), "rank", rank, "rate", fmt(s[2]));
    }

    private static boolean within(Answered a, LocalDate from, LocalDate to) {
        long start = from.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long end = to.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return a.time >= start && a.time < end;
    }

    private static int count(List<Answered> all, LocalDate from, LocalDate to, boolean choiceOnly) {
        int n = 0;
        for (Answered a : all) if (within(a, from, to) && (!choiceOnly || a.kind != 2)) n++;
        return n;
    }

    private static int rightCount(List<Answered> all, LocalDate from, LocalDate to) {
        int n = 0;
        for (Answered a : all) if (within(a, from, to) && a.kind != 2 && a.right) n++;
        return n;
    }

    private static double rate(List<Answered> all, LocalDate from, LocalDate to) {
        return percent(rightCount(all, from, to), count(all, from, to, true));
    }

    private static double percent(int part, int whole) {
        return whole == 0 ? 0 : Math.round(part * 1000.0 / whole) / 10.0;
    }

    // ---- shared ----

    /** The questions of a directory id as dir_lists gives it: a chapter or section (章节练习), a section of the real
     *  papers (paperDir), or a chapter or section id * 10000 + year (刷破题). */
    private Scope dirScope(int id, boolean paperDir) {
        boolean plain = dirRecord(id) != null;
        if (!plain && (paperDir || dirRecord(id / 10000) == null)) return null;
        int[] types = paperDir ? new int[]{4, 5} : plain ? new int[]{2, 3} : new int[]{6, 7};
        Set<Integer> seen = new LinkedHashSet<>();
        List<JsonObject> qs = new ArrayList<>();
        for (int t : types) {
            for (JsonObject qq : qb().dirQuestions(id, t)) if (seen.add(Json.num(qq, "id"))) qs.add(qq);
        }
        JsonObject d = dirRecord(plain ? id : id / 10000);
        String name = Json.str(d, "name") + (plain ? "" : " " + id % 10000 + "年");
        return new Scope(Json.num(d, "subject_id"), paperDir ? 3 : plain ? 1 : 2, name, qs);
    }

    private static final class Scope {
        final int subjectId, tag;
        final String name;
        final List<JsonObject> questions;

        Scope(int subjectId, int tag, String name, List<JsonObject> questions) {
            this.subjectId = subjectId;
            this.tag = tag;
            this.name = name;
            this.questions = questions;
        }
    }

    private JsonObject dirRecord(int id) {
        JsonObject c = store.find("chapters", id);
        return c != null ? c : store.find("qb_sections", id);
    }

    /** A question by id, also a sub-question inside a material question. */
    JsonObject question(int id) {
        JsonObject q = store.find("questions", id);
        if (q != null) return q;
        for (JsonElement e : store.list("questions")) {
            JsonElement ch = e.getAsJsonObject().get("child_question_lists");
            if (ch == null || !ch.isJsonArray()) continue;
            for (JsonElement c : ch.getAsJsonArray()) if (Json.num(c.getAsJsonObject(), "id") == id) return c.getAsJsonObject();
        }
        return null;
    }

    private JsonObject own(int uid, int reportId) {
        for (JsonObject r : qb().reports) if (Json.num(r, "id") == reportId && Json.num(r, "user_id") == uid) return r;
        return null;
    }

    /** The user's report of that tag and directory still in progress, else the latest one. */
    private JsonObject latest(int uid, int tag, int typeId) {
        JsonObject best = null;
        for (JsonObject r : qb().reports) {
            if (Json.num(r, "user_id") != uid || Json.num(r, "tag") != tag || Json.num(r, "type_id") != typeId) continue;
            if (best == null || Json.num(r, "status") < Json.num(best, "status")
                    || Json.num(r, "status") == Json.num(best, "status") && r.get("updated").getAsLong() >= best.get("updated").getAsLong()) best = r;
        }
        return best;
    }

    private QuestionBankArea qb() {
        return server.area(QuestionBankArea.class);
    }

    private int uid(StubServer.Req q) {
        return Json.num(user(q, true), "id");
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 3.0 -> "3", 2.5 -> "2.5". */
    static String fmt(double d) {
        double r = Math.round(d * 10) / 10.0;
        return r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
    }

    private static JsonObject ok() {
        return Json.entry(new JsonArray());
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
