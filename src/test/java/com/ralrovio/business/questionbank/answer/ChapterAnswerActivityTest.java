/*
 * Robolectric tests of the answering screen against one shared test server. Each test logs in,
 * builds the start intent through ChapterAnswerActivity.newInstance and opens the screen until the
 * first question's bean is filled. It then drives pages, option rows and dialogs. Last, it checks
 * what the server's QuestionBankArea recorded (reports, wrong, favourite, note, bin and ask lists)
 * and which screen was started next. Server state outlives a single test, so lookups such as
 * lastReport filter by the logged-in user id.
 */
package com.ralrovio.business.questionbank.answer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.model.GuidePage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.course.subject.aliyunplayer.AliyunPlayerOnlyActivity;
import com.ralrovio.business.main.MainActivity;
import com.ralrovio.business.questionbank.answer.adapter.ChapterAnswerAdapter;
import com.ralrovio.business.questionbank.answer.adapter.DirAnswerTextWatcher;
import com.ralrovio.business.questionbank.report.AnswerReportActivity;
import com.ralrovio.business.questionbank.view.BankSettingsDialog;
import com.ralrovio.data.event.ToQuestionBankPageEvent;
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean;
import com.ralrovio.databinding.ItemChapterAnswerDirBinding;
import com.ralrovio.stubserver.QuestionBankArea;
import com.ralrovio.stubserver.StubServer;
import com.ralrovio.util.SharedPrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ralrovio.business.questionbank.QbTest.clickText;
import static com.ralrovio.business.questionbank.QbTest.dialog;
import static com.ralrovio.business.questionbank.QbTest.row;
import static com.ralrovio.business.questionbank.QbTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Answering from each source: options judged and stored, favourite, note, recycle bin, unsure marks, answer
 *  sheet, timer, the settings while answering and the daily ask limit's "buy" path. */
@RunWith(RobolectricTestRunner.class)
public class ChapterAnswerActivityTest {
    /**
     * Started once when the class loads. Every test reads and writes the same area, so records
     * from earlier tests stay present.
     */
    static final StubServer SERVER = StubServer.startForApp();

    @Before
    public void setUp() {
        // Runs before every test, ahead of any login or activity.
        AppTest.started();
    }

    /** The intent the callers' ChapterAnswerActivity.newInstance starts (platform 1). */
    static Intent answering(String type, int id, int reportId, int status, int subjectId, String listType,
                            int parseType, int questionId, Integer... ids) {
        // A throwaway plain Activity serves as the context, so the intent carries exactly the
        // extras the real callers put in. The varargs ids are wrapped in an ArrayList for
        // newInstance.
        ChapterAnswerActivity.newInstance(Robolectric.setupActivity(Activity.class), 1, type, id, reportId, status,
                subjectId, listType, parseType, questionId, 1, new ArrayList<>(Arrays.asList(ids)));
        // started() checks that the intent targets ChapterAnswerActivity and clears the recorded
        // jump, so later started() calls see only newer screens.
        return started(ChapterAnswerActivity.class);
    }

    static ChapterAnswerActivity open(Intent i) {
        // setup() runs the activity through create, start and resume.
        ChapterAnswerActivity a = Robolectric.buildActivity(ChapterAnswerActivity.class, i).setup().get();
        // The && order matters: get(0) is only reached once data is non-empty, and a filled bean
        // marks that the question load has finished.
        AppTest.idleUntil(() -> !a.mAdapter.getData().isEmpty() && a.mAdapter.getData().get(0).getBean() != null);
        return a;
    }

    static View page(ChapterAnswerActivity a, int pos) {
        RecyclerView rv = a.findViewById(R.id.rv);
        // RecyclerView binds holders only near the visible range, so an off-screen page is
        // scrolled to first. row() then forces a 1080x6000 layout if the holder is still missing.
        if (rv.findViewHolderForAdapterPosition(pos) == null) rv.scrollToPosition(pos);
        return row(rv, pos);
    }

    static void idleFor(long ms) {
        // Advances the main looper's clock and runs the tasks that fall due. This is how delayed
        // posts, such as the 400 ms move to the next question, are reached without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps option rows of a page, each as a separate tap (the adapter drops a tap within 500 ms of the last). */
    static void tapOptions(ChapterAnswerActivity a, int pos, int... options) {
        for (int o : options) {
            try {
                // Zeroing the adapter's lastClickTime before each tap defeats its 500 ms guard.
                // Without it, the second and later options of a multiple choice would be dropped.
                Field last = ChapterAnswerAdapter.class.getDeclaredField("lastClickTime");
                last.setAccessible(true);
                last.setLong(a.mAdapter, 0L);
            } catch (ReflectiveOperationException e) {
                // Turns a renamed or missing field into a test failure rather than a checked
                // exception.
                throw new AssertionError(e);
            }
            // Options are positions in the page's own rv_options list. For example, tapOptions(a,
            // 1, 0, 1, 2) taps A, B and C on the second page.
            row(page(a, pos).findViewById(R.id.rv_options), o).performClick();
            // Lets the adapter's posted work finish before the next tap.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String text(View v, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Logs in; returns the user id. */
    static int login(String phone) {
        return AppTest.loginId(SERVER, phone);
    }

    static QuestionBankArea qb() {
        return SERVER.area(QuestionBankArea.class);
    }

    /** The user's latest report on the server. */
    static JsonObject lastReport(int uid) {
        JsonObject last = null;
        // Scans every report and keeps the last match, so the newest report in list order wins.
        // The result is null when the user has none.
        for (JsonObject r : qb().reports) if (r.get("user_id").getAsInt() == uid) last = r;
        return last;
    }

    static JsonObject stored(int uid, int questionId) {
        // Answers are keyed by question id as a string. This throws NullPointerException when the
        // user has no report yet.
        return lastReport(uid).getAsJsonObject("answers").getAsJsonObject(String.valueOf(questionId));
    }

    static void back(ChapterAnswerActivity a) {
        // Answers are stored when the screen is left, so the tests go back and wait for finishing
        // before reading the server.
        a.getOnBackPressedDispatcher().onBackPressed();
        AppTest.idleUntil(a::isFinishing);
    }

    @Test
    public void chapterPracticeShowsTheResultAndVideoAnalysisAndStoresTheAnswerOnBack() {
        int uid = login("13800000051");
        ChapterAnswerActivity a = open(answering("章节练习", 10111, 0, 0, 0, "", 0, 0));
        // Chapter 10111 holds two questions: 50001 (single choice, key B) and 50002 (multiple
        // choice).
        assertEquals(2, a.mAdapter.getData().size());

        // Option 0 is A, so the page shows the wrong result, the key and the expanded analysis.
        tapOptions(a, 0, 0); // A; the key is B
        View p = page(a, 0);
        assertEquals("回答错误", text(p, R.id.tv_zq_cw));
        assertEquals("B", text(p, R.id.tv_correct_answer));
        assertEquals(View.VISIBLE, p.findViewById(R.id.ll_expanded).getVisibility());
        p.findViewById(R.id.ll_knowledge_points_video).performClick();
        Intent video = started(AliyunPlayerOnlyActivity.class);
        assertEquals("vid-50001", video.getStringExtra("vid"));
        // The knowledge-point video is opened at 30 s and stops at 95 s.
        assertEquals(30, video.getIntExtra("start_time", 0));
        assertEquals(95, video.getIntExtra("end_time", 0));

        back(a);
        // Result 3 is what a wrong answer is stored as. The multiple-choice test shows 1 for right
        // and 2 for part right.
        assertEquals(3, stored(uid, 50001).get("result").getAsInt());
        assertEquals("A", stored(uid, 50001).get("result_content").getAsString());
        assertTrue(qb().errs.get(uid).containsKey(50001));
    }

    /** Multiple choice: the key is "A,B,C"; all of it is right, part of it "不全对", both on screen and on the server. */
    @Test
    public void multipleChoiceIsJudgedAgainstTheKey() {
        int uid = login("13800000052");
        // Each row holds the options tapped, the expected label and the stored result. Against key
        // A,B,C: "01" (A,B) is part right and gives 2, "012" is right and gives 1, and "03" (A,D)
        // is wrong and gives 3.
        for (String[] c : new String[][]{{"01", "不全对", "2"}, {"012", "回答正确", "1"}, {"03", "回答错误", "3"}}) {
            // A fresh screen each round, so each round stores its own answer on back.
            ChapterAnswerActivity a = open(answering("章节练习", 10111, 0, 0, 0, "", 0, 0));
            // Moves to the second page, question 50002.
            a.findViewById(R.id.tv_xia).performClick();
            // Turns the digit string into option positions, e.g. "012" into {0, 1, 2}.
            int[] options = c[0].chars().map(ch -> ch - '0').toArray();
            tapOptions(a, 1, options);
            page(a, 1).findViewById(R.id.tv_submit).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[1], text(page(a, 1), R.id.tv_zq_cw));
            back(a);
            assertEquals(c[2], stored(uid, 50002).get("result").getAsString());
        }
        // Only the last round's content remains: "03" stored as A,D, joined with a comma.
        assertEquals("A,D", stored(uid, 50002).get("result_content").getAsString());
    }

    /** A past-paper section is handed in by itself once every question is answered. */
    @Test
    public void paperSectionIsHandedInWhenAllAreAnswered() {
        int uid = login("13800000063");
        // Both questions of 10111 are answered here and then handed in; the report comes back with
        // tag 3, status 2 and both answers.
        ChapterAnswerActivity a = open(answering(" 历年真题", 10111, 0, 0, 0, "", 0, 0));
        assertEquals(2, a.mAdapter.getData().size());
        tapOptions(a, 0, 1);
        a.findViewById(R.id.tv_xia).performClick();
        tapOptions(a, 1, 0, 1, 2);
        page(a, 1).findViewById(R.id.tv_submit).performClick();
        back(a);
        JsonObject rep = lastReport(uid);
        assertEquals(3, rep.get("tag").getAsInt());
        assertEquals(2, rep.get("status").getAsInt());
        assertEquals(2, rep.getAsJsonObject("answers").size());
    }

    /** The sketch pad keeps each question's strokes until deleted. */
    @Test
    public void sketchPadKeepsTheDrawingOfTheQuestion() {
        login("13800000064");
        ChapterAnswerActivity a = open(answering("章节练习", 10111, 0, 0, 0, "", 0, 0));
        a.findViewById(R.id.iv_cao_gao).performClick();
        View pad = dialog().findViewById(R.id.dv);
        long t = android.os.SystemClock.uptimeMillis();
        // One stroke: down at (10,10), a move to (50,40), and up at (90,80). The pad saves it
        // under the current question's id at once.
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 50, 40, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 90, 80, 0));
        java.io.File saved = new java.io.File(a.getFilesDir(), "sketch/50001.json");
        assertTrue(saved.exists());
        dialog().findViewById(R.id.iv_close).performClick();
        assertFalse(dialog().isShowing());

        a.findViewById(R.id.iv_cao_gao).performClick();
        // The stroke reloaded from the file is on the undo stack, so undo leaves an empty array in
        // the file.
        dialog().findViewById(R.id.iv_undo).performClick(); // the reloaded stroke can be undone
        assertEquals("[]", readAll(saved));
        dialog().findViewById(R.id.iv_redo).performClick();
        // Redo writes the stroke back; its end point carries the coordinate 90.
        assertTrue(readAll(saved).contains("90"));
        dialog().findViewById(R.id.iv_del).performClick();
        // Deleting removes the file rather than writing an empty array.
        assertFalse(saved.exists());
    }

    static String readAll(java.io.File f) {
        try {
            // An IOException becomes an AssertionError so callers need no throws clause.
            return new String(java.nio.file.Files.readAllBytes(f.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void paperSubmitHandsInAndOpensTheReport() {
        int uid = login("13800000053");
        // Paper 7001 shows the timer, unlike chapter practice.
        ChapterAnswerActivity a = open(answering("历年真题", 7001, 0, 0, 0, "", 0, 0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_ji_shi).getVisibility());
        tapOptions(a, 0, 1); // B, right
        // On a paper, a right answer moves on after a delay that 400 ms covers; the question
        // number then reads 2.
        idleFor(400); // a paper moves on by itself
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_ti_hao)).getText().toString());
        // A,B of key A,B,C, so this answer is stored as part right (2).
        tapOptions(a, 1, 0, 1); // A,B of A,B,C

        a.findViewById(R.id.tv_bank_ka_submit).performClick();
        // The hand-in confirmation is found by its button text in the dialog's decor view.
        clickText(dialog().getWindow().getDecorView(), "立即交卷");
        AppTest.idleUntil(a::isFinishing);

        JsonObject rep = lastReport(uid);
        assertEquals(2, rep.get("status").getAsInt());
        assertEquals(1, stored(uid, 50001).get("result").getAsInt());
        assertEquals(2, stored(uid, 50002).get("result").getAsInt());
        Intent report = started(AnswerReportActivity.class);
        // The report screen receives the server's report id and the paper id 7001.
        assertEquals(rep.get("id").getAsInt(), report.getIntExtra("report_id", 0));
        assertEquals(7001, report.getIntExtra("id", 0));
    }

    /** A short answer: the typed text and the self-given score are handed in with the paper. */
    @Test
    public void shortAnswerIsHandedInWithItsScore() {
        int uid = login("13800000062");
        ChapterAnswerActivity a = open(answering("模拟试卷", 7002, 0, 0, 0, "", 0, 0));
        // Answers the first question so the 400 ms auto-advance reaches the short-answer page.
        tapOptions(a, 0, 0);
        idleFor(400);
        View p = page(a, 1);
        ((EditText) p.findViewById(R.id.et_short_answer)).setText("组织疏散");
        p.findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        p = page(a, 1);
        // After submit, the page shows the typed answer and expands the analysis, where the
        // self-given score is entered.
        assertEquals("组织疏散", text(p, R.id.tv_my_answer));
        assertEquals(View.VISIBLE, p.findViewById(R.id.ll_expanded).getVisibility());
        ((EditText) p.findViewById(R.id.et_my_score)).setText("6");

        a.findViewById(R.id.tv_bank_ka_submit).performClick();
        // Here the paper finishes straight after the hand-in tap; no confirmation button is
        // pressed.
        AppTest.idleUntil(a::isFinishing);
        assertEquals("组织疏散", stored(uid, 50007).get("result_content").getAsString());
        // The score is stored as the typed string "6".
        assertEquals("6", stored(uid, 50007).get("custom_score").getAsString());
        assertEquals(2, lastReport(uid).get("status").getAsInt());
    }

    /** A lone decimal point typed first into the self-marked score is no score yet; ".5" then is part of 10. */
    @Test
    public void aLoneDecimalPointInTheScoreIsNoScoreYet() {
        // Drives the watcher on a bare inflated item view, with no screen or server.
        ItemChapterAnswerDirBinding b = ItemChapterAnswerDirBinding.inflate(
                LayoutInflater.from(Robolectric.setupActivity(Activity.class)));
        // Only the question's full score, "10", is set on the item.
        DirQuestionListsBean.Lists item = new Gson().fromJson("{\"score\":\"10\"}", DirQuestionListsBean.Lists.class);
        b.etMyScore.addTextChangedListener(new DirAnswerTextWatcher(b, item));
        b.etMyScore.setText(".");
        // A lone "." does not count as a changed answer.
        assertFalse(item.isChangeAnswer());
        b.etMyScore.setText(".5");
        // ".5" parses as 0.5 of 10: above zero but below full, so it becomes result 2 (part
        // right).
        assertEquals(2, item.getAnswerContent().getResult());
    }

    /** The paper's time is in seconds: 9000 s is reached from 8998 s by the second tick, and hands the paper in. */
    @Test
    public void paperTimeLimitOffersToHandIn() {
        int uid = login("13800000054");
        // A report in progress (status 1) for paper 7001, so the screen continues it instead of
        // starting fresh.
        JsonObject rep = qb().report(uid, 101, 3, 1, 7001, "2023年一级消防工程师《技术实务》真题");
        // complete_time is in seconds: 8998 s is 2 h 29 min 58 s.
        rep.addProperty("complete_time", 8998);
        ChapterAnswerActivity a = open(answering("历年真题", 7001, rep.get("id").getAsInt(), 1, 0, "", 0, 0));
        // The first tick runs at once and adds a second: 8999 s = 2*3600 + 29*60 + 59, shown as
        // 02:29:59.
        assertEquals("02:29:59", ((TextView) a.findViewById(R.id.tv_ji_shi)).getText().toString()); // the first tick is at once

        idleFor(1000);
        // One more second reaches 9000 s, 02:30:00, which is the limit; the hand-in dialog then
        // appears.
        assertEquals("02:30:00", ((TextView) a.findViewById(R.id.tv_ji_shi)).getText().toString());
        clickText(dialog().getWindow().getDecorView(), "立即交卷");
        AppTest.idleUntil(a::isFinishing);
        assertEquals(2, rep.get("status").getAsInt());
        // The elapsed time is handed in with the report.
        assertEquals(9000, rep.get("complete_time").getAsInt());
        started(AnswerReportActivity.class);
    }

    /** Random practice of a subject; the answer sheet jumps to a question and submits. */
    @Test
    public void dailyPracticeAndAnswerSheet() {
        int uid = login("13800000055");
        ChapterAnswerActivity a = open(answering("随机练习", 0, 0, 0, 101, "", 0, 0));
        // Subject 101 has three choice questions that random practice serves.
        assertEquals(3, a.mAdapter.getData().size()); // the choice questions of subject 101
        tapOptions(a, 0, 1);

        a.findViewById(R.id.tv_da_ti_ka).performClick();
        View sheet = dialog().getWindow().getDecorView();
        // Sheet rows are zero-based, so row 2 is question 3 on the screen.
        row(sheet.findViewById(R.id.rv), 2).performClick();
        assertEquals("3", ((TextView) a.findViewById(R.id.tv_ti_hao)).getText().toString());

        a.findViewById(R.id.tv_da_ti_ka).performClick();
        dialog().findViewById(R.id.tv_random_submit).performClick();
        AppTest.idleUntil(a::isFinishing);
        JsonObject rep = lastReport(uid);
        assertEquals(5, rep.get("tag").getAsInt());
        // Only the one answered question is stored; unanswered ones are left out of the report.
        assertEquals(1, rep.getAsJsonObject("answers").size());
        Intent report = started(AnswerReportActivity.class);
        assertEquals("随机练习", report.getStringExtra("questionBankType"));
    }

    @Test
    public void favouriteNoteAndRecycleBinAreStored() {
        int uid = login("13800000056");
        ChapterAnswerActivity a = open(answering("章节练习", 10111, 0, 0, 0, "", 0, 0));
        a.findViewById(R.id.iv_shou_cang).performClick();
        // The favourite reaches the server asynchronously, so the test waits for the key to
        // appear.
        AppTest.idleUntil(() -> qb().favs.containsKey(uid) && qb().favs.get(uid).containsKey(50001));

        page(a, 0).findViewById(R.id.tv_add_note).performClick();
        ((EditText) dialog().findViewById(R.id.et)).setText("三要素");
        dialog().findViewById(R.id.tv_send).performClick();
        AppTest.idleUntil(() -> qb().notes.containsKey(uid) && qb().notes.get(uid).containsKey(50001));
        assertEquals("三要素", qb().notes.get(uid).get(50001).get("content").getAsString());
        // The note shows on the page only after the server round trip.
        AppTest.idleUntil(() -> "三要素".equals(text(page(a, 0), R.id.tv_my_note)));

        page(a, 0).findViewById(R.id.tv_del_note).performClick();
        clickText(dialog().getWindow().getDecorView(), "确定");
        // Deleting a note asks for confirmation first.
        AppTest.idleUntil(() -> !qb().notes.get(uid).containsKey(50001));

        page(a, 0).findViewById(R.id.tv_hui_shou).performClick();
        clickText(dialog().getWindow().getDecorView(), "确定");
        AppTest.idleUntil(() -> qb().hides.containsKey(uid) && qb().hides.get(uid).containsKey(50001));
        // The bin button's text changes once the question is hidden.
        assertEquals("已进回收站", text(page(a, 0), R.id.tv_hui_shou));
    }

    /** An unsure mark is stored with the report and comes back when the paper is continued. */
    @Test
    public void unsureMarkComesBackWithThePaper() {
        int uid = login("13800000057");
        ChapterAnswerActivity a = open(answering("历年真题", 7001, 0, 0, 0, "", 0, 0));
        a.findViewById(R.id.iv_mo_hu).performClick();
        // The mark is sent straight away and stored on the report as "indistinct".
        AppTest.idleUntil(() -> lastReport(uid).has("indistinct"));
        back(a);

        int reportId = lastReport(uid).get("id").getAsInt();
        // Opens the same report with status 1, which continues the paper.
        ChapterAnswerActivity again = open(answering("历年真题", 7001, reportId, 1, 0, "", 0, 0));
        assertEquals(1, again.mAdapter.getData().get(0).getBean().is_indistinct());
        // As read back, 1 marks the flagged question and 2 one not flagged.
        assertEquals(2, again.mAdapter.getData().get(1).getBean().is_indistinct());
    }

    /** The wrong list: with "remove when right" set, a right answer takes the question off; the bin icon too. */
    @Test
    public void wrongListRemovesQuestions() {
        int uid = login("13800000058");
        // The null content just puts the two questions on the user's wrong list.
        qb().mark(qb().errs, uid, 50001, null);
        qb().mark(qb().errs, uid, 50003, null);
        // Turns on the "remove when right" setting that the wrong list reads.
        SharedPrefsUtils.setBooleanPreference(Robolectric.setupActivity(Activity.class), "isRemoveWrong", true);
        // Opens the wrong list of subject 101 on 50001, with the given ids as the list's
        // questions.
        ChapterAnswerActivity a = open(answering("", 0, 0, 0, 101, "我的错题", 0, 50001, 50001, 50003));
        assertEquals(2, a.mAdapter.getData().size());
        tapOptions(a, 0, 1); // B, right
        // A right answer takes 50001 off the server's wrong list on its own.
        AppTest.idleUntil(() -> !qb().errs.get(uid).containsKey(50001));

        a.findViewById(R.id.tv_xia).performClick();
        a.findViewById(R.id.iv_shan_chu).performClick();
        // On the second question, the delete icon and its confirmation remove 50003, leaving the
        // list empty.
        clickText(dialog().getWindow().getDecorView(), "清除");
        AppTest.idleUntil(() -> qb().errs.get(uid).isEmpty());
    }

    /** Favourite, note and recycle-bin lists open their questions; the bin restores one. */
    @Test
    public void personalListsOpenTheirQuestions() {
        int uid = login("13800000059");
        qb().mark(qb().favs, uid, 50002, null);
        qb().mark(qb().notes, uid, 50003, "耐火");
        qb().mark(qb().hides, uid, 50001, null);

        ChapterAnswerActivity fav = open(answering("", 0, 0, 0, 101, "我的收藏", 0, 50002, 50002));
        assertEquals(50002, fav.mAdapter.getData().get(0).getBean().getId());
        // In the favourite list the favourite icon stays visible.
        assertEquals(View.VISIBLE, fav.findViewById(R.id.iv_shou_cang).getVisibility());

        ChapterAnswerActivity note = open(answering("", 0, 0, 0, 101, "我的笔记", 0, 50003, 50003));
        View p = page(note, 0);
        assertEquals("耐火", text(p, R.id.tv_my_note));
        // Opening a note shows the stored note and the expanded analysis.
        assertEquals(View.VISIBLE, p.findViewById(R.id.ll_expanded).getVisibility()); // notes open in recite mode

        ChapterAnswerActivity bin = open(answering("", 0, 0, 0, 101, "回收记录", 0, 50001, 50001));
        bin.findViewById(R.id.tv_huan_yuan).performClick();
        clickText(dialog().getWindow().getDecorView(), "还原");
        // Restoring empties the user's bin on the server, and the button text changes.
        AppTest.idleUntil(() -> qb().hides.get(uid).isEmpty());
        assertEquals("题目已还原", ((TextView) bin.findViewById(R.id.tv_huan_yuan)).getText().toString());
    }

    @Test
    public void settingsWhileAnsweringAreStoredAndApplied() throws Exception {
        login("13800000060");
        ChapterAnswerActivity a = open(answering("章节练习", 10111, 0, 0, 0, "", 0, 0));
        a.findViewById(R.id.iv_she_zhi).performClick();
        // The settings dialog is read by reflection to reach its content view.
        Field f = ChapterAnswerActivity.class.getDeclaredField("bankSettingsDialog");
        f.setAccessible(true);
        View settings = ((BankSettingsDialog) f.get(a)).getContentView();

        settings.findViewById(R.id.rb_da).performClick();
        // A delta of 0 is fine because 1.25 is exact in binary floating point. The scale is stored
        // and passed to the adapter.
        assertEquals(1.25f, SharedPrefsUtils.getFloatPreference(a, "bankFontSizeScale", 0f), 0f);
        assertEquals(1.25f, a.mAdapter.getFontSizeScale(), 0f);

        settings.findViewById(R.id.cb_recite).performClick();
        assertTrue(SharedPrefsUtils.getBooleanPreference(a, "isRecite", false));
        shadowOf(Looper.getMainLooper()).idle();
        // With recite on, the open page is rebound with the analysis expanded after the looper
        // runs.
        assertEquals(View.VISIBLE, page(a, 0).findViewById(R.id.ll_expanded).getVisibility());
        // Turns recite back off, so the next tap is answered normally.
        settings.findViewById(R.id.cb_recite).performClick();

        settings.findViewById(R.id.cb_auto_jump).performClick();
        assertTrue(SharedPrefsUtils.getBooleanPreference(a, "isAutoJump", false));
        // Option 1 (B) is right; with auto-jump on, the screen moves to position 1 after the
        // delay.
        tapOptions(a, 0, 1); // right: moves on by itself
        idleFor(400);
        assertEquals(1, a.getCurrentPostion());

        settings.findViewById(R.id.cb_night).performClick();
        assertTrue(SharedPrefsUtils.getBooleanPreference(a, "isNightMode", false));
        // the light night texts of the screen and of these settings lie on night grounds (c_f9f9f9_night)
        assertEquals(0xff060606, ((ColorDrawable) ((View) a.findViewById(R.id.rv).getParent()).getBackground()).getColor());
        // Both the screen's list container and the settings view take the night background.
        assertEquals(0xff060606, ((ColorDrawable) settings.getBackground()).getColor());
        // Puts night mode and auto-jump back to off before the test ends.
        SharedPrefsUtils.setBooleanPreference(a, "isNightMode", false);
        SharedPrefsUtils.setBooleanPreference(a, "isAutoJump", false);
    }

    public static class PageEvents {
        final List<ToQuestionBankPageEvent> got = new ArrayList<>();

        @Subscribe
        public void on(ToQuestionBankPageEvent e) {
            got.add(e);
        }
    }

    /** Three asks a day; the fourth offers to buy, which opens the main screen on the bank tab of this platform. */
    @Test
    public void dailyAskLimitLeadsToBuying() {
        int uid = login("13800000061");
        ChapterAnswerActivity a = open(answering("章节练习", 10111, 0, 0, 0, "", 0, 0));
        DirQuestionListsBean.Lists q = a.mAdapter.getData().get(0).getBean();
        // The question's asks and the day's remaining count load after the page, so this waits
        // before the first ask.
        AppTest.idleUntil(() -> q.getQuestionAskLists() != null); // the asks and the day's remaining count
        for (int i = 1; i <= 3; i++) {
            page(a, 0).findViewById(R.id.tv_add_comments).performClick();
            ((EditText) dialog().findViewById(R.id.et)).setText("问题" + i);
            dialog().findViewById(R.id.tv_send).performClick();
            // Copied into a final local because the lambda cannot use the changing i.
            String sent = "问题" + i;
            // Each ask is awaited until it comes back in the question's list before the next is
            // sent.
            AppTest.idleUntil(() -> q.getQuestionAskLists() != null
                    && q.getQuestionAskLists().stream().anyMatch(x -> sent.equals(x.getContent())));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // None of the three asks opened another screen.
        assertNull(AppTest.nextStarted());

        PageEvents events = new PageEvents();
        // Registered only for the fourth ask, so just the buy path's event is counted.
        EventBus.getDefault().register(events);
        try {
            page(a, 0).findViewById(R.id.tv_add_comments).performClick();
            clickText(dialog().getWindow().getDecorView(), "去购买");
            started(MainActivity.class);
            assertEquals(1, events.got.size());
            // Home index 1 and platform 1 send the main screen to the bank tab of this platform.
            assertEquals(1, events.got.get(0).getHomeIndex());
            assertEquals(1, events.got.get(0).getPlatform_id());
            assertTrue(a.isFinishing());
            // The fourth ask never reaches the server.
            assertFalse(qb().asks.stream().anyMatch(x -> x.get("content").getAsString().equals("问题4")));
        } finally {
            // The default EventBus is one shared instance, so the subscriber is removed even if an
            // assertion fails.
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void noviceGuideStepsFollowEachOtherAndShowOnce() throws InterruptedException {
        login("13800000059");
        ChapterAnswerActivity a = open(answering("章节练习", 10111, 0, 0, 0, "", 0, 0));
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        // The first step is posted half a second after the questions appear.
        AppTest.idleUntil(() -> guide(decor) != null); // the first step, half a second after the questions
        List<String> tips = new ArrayList<>();
        // Each tap removes the current step and posts the next. The loop ends when no guide view
        // is on top.
        for (View step; (step = guide(decor)) != null; ) { // a tap removes the step; the next one is posted
            tips.add(tip(step));
            step.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("左右滑动，切换上一题、下一题", "点这，打开草稿纸写写算算", "点这，你就能把这个题加到“收藏本”啦！",
                "把题目分享给考友，看看他们会不会", "设置字体大小、夜间模式、答题模式等", "这个题不会？赶快标记一下交卷重点查看吧!",
                "在这能快速切换其他题目或交卷哦"), tips);
        back(a);

        ChapterAnswerActivity again = open(answering("章节练习", 10111, 0, 0, 0, "", 0, 0));
        // Both the wall clock and the looper clock pass 800 ms, beyond the half second the first
        // step waits. With nothing laid over the screen, the guide is shown only once.
        Thread.sleep(800);
        idleFor(800);
        assertNull(guide((ViewGroup) again.getWindow().getDecorView()));
    }

    /** The guide step laid over the screen, or null. */
    private static View guide(ViewGroup decor) {
        // The guide is added as the last child of the decor view. It is recognised as a class
        // nested in GuidePage.
        View top = decor.getChildAt(decor.getChildCount() - 1);
        return top.getClass().getEnclosingClass() == GuidePage.class ? top : null;
    }

    /** The text a guide step shows: its first TextView's. */
    private static String tip(View v) {
        // Depth-first in child order, so the first TextView found gives the tip; null if there is
        // none.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = tip(((ViewGroup) v).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }
}
