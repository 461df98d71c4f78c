/*
 * Tests AnswerReportActivity and ReportRankList100Activity against reports and answers stored in
 * the stub server. Helpers create a report and its answers for a user, start the report screen the
 * way the app does, capture the intent it fires and build the real screen from it. Each build is
 * followed by a wait for loaded content. The tests check scoring, with partly right
 * multiple-choice answers, and the kind rows, ranking and board. They also check that redoing
 * wrong questions and tapping the card open the report's questions, and a chapter report's rate,
 * continue button and next section.
 */
package com.ralrovio.business.questionbank.report;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.questionbank.answer.ChapterAnswerActivity;
import com.ralrovio.stubserver.QuestionBankArea;
import com.ralrovio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ralrovio.business.questionbank.QbTest.row;
import static com.ralrovio.business.questionbank.QbTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The answer report computed from the stored answers: score, rate, per-kind rows, card, redo wrong, next
 *  section, and the paper's top-100 ranking. */
@RunWith(RobolectricTestRunner.class)
public class AnswerReportActivityTest {
    /**
     * Shared across tests; each test logs in its own phone numbers.
     */
    static final StubServer SERVER = StubServer.startForApp();

    @Before
    public void setUp() {
        AppTest.started();
    }

    static QuestionBankArea qb() {
        return SERVER.area(QuestionBankArea.class);
    }

    /**
     * Logs the phone in and returns its user id; the screens below act as the user logged in last.
     */
    static int uid(String phone) {
        return AppTest.loginId(SERVER, phone);
    }

    /** The report screen as the answering screen or the lists open it (platform 1). */
    static <T extends Activity> T open(Class<T> screen, Intent i, java.util.function.Predicate<T> loaded) {
        T a = Robolectric.buildActivity(screen, i).setup().get();
        AppTest.idleUntil(() -> loaded.test(a));
        return a;
    }

    /**
     * Calls newInstance from a throwaway activity only to capture the intent it starts, then
     * builds the report from that intent for platform 1. The wait ends once the answer card has
     * rows.
     */
    static AnswerReportActivity report(String type, int id, int reportId) {
        AnswerReportActivity.newInstance(Robolectric.setupActivity(Activity.class), 1, type, id, reportId);
        return open(AnswerReportActivity.class, started(AnswerReportActivity.class),
                a -> ((RecyclerView) a.findViewById(R.id.rv_card)).getAdapter().getItemCount() > 0);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Answers to paper 7001 (questions 50001 single 1 point, 50002 multiple 2 points, 50003 single 1 point). */
    static JsonObject paper(int uid, String... answers) {
        // Creates paper 7001 for the user in subject 101; the numbers 3 and 1 are passed on as
        // given.
        JsonObject rep = qb().report(uid, 101, 3, 1, 7001, "2023年一级消防工程师《技术实务》真题");
        int[] ids = {50001, 50002, 50003};
        for (int i = 0; i < answers.length; i++) {
            // Each answer string splits at fixed positions: the first character becomes an int and
            // the text from index 2 is the answer, e.g. "2 A,B" gives 2 and "A,B". A null entry
            // leaves that question unanswered.
            if (answers[i] != null) qb().answer(rep, ids[i], Integer.parseInt(answers[i].substring(0, 1)), answers[i].substring(2));
        }
        return rep;
    }

    @Test
    public void paperReportScoresTheStoredAnswersAndRanks() {
        // The first user answers all three correctly and hands in, scoring 1 + 2 + 1 = 4, the top
        // score.
        paper(uid("13800000071"), "1 B", "1 A,B,C", "1 C").addProperty("status", 2); // 4 of 4
        // Status 2 is set by hand because only handed-in reports count on the board.
        JsonObject rep = paper(uid("13800000072"), "1 B", "2 A,B", null); // 1 + 0.5 per right option chosen = 2
        rep.addProperty("status", 2); // handed in: on the board

        // The report is viewed as the second user, the one logged in last.
        AnswerReportActivity a = report("历年真题", 7001, rep.get("id").getAsInt());
        assertEquals("2", text(a, R.id.tv_de_fen));
        assertEquals("/4", text(a, R.id.tv_zong_fen));
        ViewGroup rows = a.findViewById(R.id.ll_score_lists);
        // Two kind rows, single choice and multiple choice, each listing its unanswered, partly
        // right and score figures.
        assertEquals(2, rows.getChildCount());
        assertEquals("单选（共2道）", text(rows.getChildAt(0), R.id.tv_dao));
        assertEquals("1\n未答数", text(rows.getChildAt(0), R.id.tv_wei_da));
        assertEquals("1\n不全对", text(rows.getChildAt(1), R.id.tv_bu_quan_dui));
        assertEquals("1", text(rows.getChildAt(1), R.id.tv_de_fen));
        // Rank 2 of 2, behind the first user's 4.
        assertEquals("2", text(a, R.id.tv_pai_ming));
        assertEquals("4\n最高分", text(a, R.id.tv_zui_gao_fen));
        assertEquals("2\n参与人数", text(a, R.id.tv_can_yu_ren));

        a.findViewById(R.id.tv_pai_hang_bang).performClick();
        Intent i = started(ReportRankList100Activity.class);
        assertEquals(7001, i.getIntExtra("id", 0));
        ReportRankList100Activity rank = open(ReportRankList100Activity.class, i,
                r -> ((RecyclerView) r.findViewById(R.id.rv)).getAdapter().getItemCount() == 2);
        assertEquals("第2名", text(rank, R.id.tv_wd_pm));
        assertEquals("2分", text(rank, R.id.tv_wd_fs));
        assertEquals("参与人数：2人", text(rank, R.id.tv_ren_shu));
    }

    /** "错题" reopens the report's questions that are not right (partly right and unanswered count), the card one. */
    @Test
    public void redoWrongAndTheCardOpenTheReportQuestions() {
        // Same answers as the second user above, with no status set.
        JsonObject rep = paper(uid("13800000073"), "1 B", "2 A,B", null);
        AnswerReportActivity a = report("历年真题", 7001, rep.get("id").getAsInt());

        a.findViewById(R.id.tv_wrong).performClick();
        Intent wrong = started(ChapterAnswerActivity.class);
        assertEquals("答题报告", wrong.getStringExtra("questionBankListType"));
        assertEquals(2, wrong.getIntExtra("parseType", 0));
        // The redo screen holds 50002 (partly right) and 50003 (unanswered) and skips the fully
        // right 50001.
        ChapterAnswerActivity redo = open(ChapterAnswerActivity.class, wrong, c -> c.mAdapter != null && !c.mAdapter.getData().isEmpty());
        assertEquals(2, redo.mAdapter.getData().size());
        assertEquals(50002, redo.mAdapter.getData().get(0).getBean().getId());
        assertEquals(50003, redo.mAdapter.getData().get(1).getBean().getId());

        row(a.findViewById(R.id.rv_card), 1).performClick(); // the row after the first header: question 50001
        Intent card = started(ChapterAnswerActivity.class);
        assertEquals(50001, card.getIntExtra("question_id", 0));
        // A card row opens with parseType 1, and redo wrong with parseType 2.
        assertEquals(1, card.getIntExtra("parseType", 0));
    }

    /** A chapter report: rate over the answered score, "continue" while open, "next section" in the subject's order. */
    @Test
    public void chapterReportRateContinueAndNextSection() {
        int uid = uid("13800000074");
        // A chapter report for section 10111 in subject 101, with one right answer.
        JsonObject rep = qb().report(uid, 101, 1, 3, 10111, "第一章 燃烧基础知识");
        qb().answer(rep, 50001, 1, "B");
        AnswerReportActivity a = report("章节练习", 10111, rep.get("id").getAsInt());
        // The rate counts only the answered score: 1 of 1 gives 100.0%.
        assertEquals("100.0%", text(a, R.id.tv_de_fen_lv));
        assertEquals("1", text(a, R.id.tv_zong_fen_2));
        // The report is not handed in, so continue stays visible.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_continue).getVisibility());
        assertTrue(text(a, R.id.tv_lai_yuan_top).startsWith("报告来源：燃烧基础第一章 燃烧基础知识"));

        a.findViewById(R.id.tv_next).performClick();
        Intent next = started(ChapterAnswerActivity.class);
        // Next section opens section 1012 with status 0, the section after 10111 in the subject's
        // order.
        assertEquals(1012, next.getIntExtra("id", 0));
        assertEquals(0, next.getIntExtra("status", -1));
    }
}
