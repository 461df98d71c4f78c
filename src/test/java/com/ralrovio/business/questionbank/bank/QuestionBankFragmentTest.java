/*
 * Drives the question bank tab inside a real MainActivity against the stub server, waiting for the
 * tab's fragment and its block list before each check. Helpers find the fragment, read the block
 * rows from the RecyclerView's adapter and tap a block by name; started() then takes the activity
 * each tap launched. Tests cover the exam-date picker and its countdown, the project popup and
 * subject tabs and their return on a new start, every block's route, the random-practice settings
 * dialog, locked blocks, the personal entries, and the login redirect when nobody is logged in.
 */
package com.ralrovio.business.questionbank.bank;

import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.google.android.material.tabs.TabLayout;
import com.ralrovio.business.course.clazz.ClazzDetailActivity2;
import com.ralrovio.business.course.subject.aliyunplayer.CourseDetailsActivity;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.business.main.MainActivity;
import com.ralrovio.business.questionbank.answer.ChapterAnswerActivity;
import com.ralrovio.business.questionbank.bank.adapter.QuestionBankAdapter;
import com.ralrovio.business.questionbank.comments.ReceivedRepliesActivity;
import com.ralrovio.business.questionbank.questiobanklist.AnswerRecordListActivity;
import com.ralrovio.business.questionbank.questiobanklist.ChapterListActivity;
import com.ralrovio.business.questionbank.questiobanklist.ExamListActivity;
import com.ralrovio.business.questionbank.questiobanklist.HighWrongListActivity;
import com.ralrovio.business.questionbank.questiobanklist.MyCollectListActivity;
import com.ralrovio.business.questionbank.questiobanklist.MyNoteListActivity;
import com.ralrovio.business.questionbank.questiobanklist.MyWrongListActivity;
import com.ralrovio.business.questionbank.questiobanklist.PoChapterListActivity;
import com.ralrovio.business.questionbank.questiobanklist.RecyclingRecordsActivity;
import com.ralrovio.business.questionbank.report.QuestionBankReportActivity;
import com.ralrovio.business.questionbank.view.CrackQuestionDialog;
import com.ralrovio.business.webview.X5WebViewActivity;
import com.ralrovio.data.bean.questionbank.BlockListsBean;
import com.ralrovio.stubserver.QuestionBankArea;
import com.ralrovio.stubserver.StubServer;
import com.ralrovio.util.ConstantConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static com.ralrovio.business.questionbank.QbTest.clickRow;
import static com.ralrovio.business.questionbank.QbTest.clickText;
import static com.ralrovio.business.questionbank.QbTest.dialog;
import static com.ralrovio.business.questionbank.QbTest.findText;
import static com.ralrovio.business.questionbank.QbTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Bank tab in the main screen: project and subject, blocks and their routes, locks, exam date, daily settings. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankFragmentTest {
    /**
     * Shared by all tests in the class; each test logs in with a different phone number, so the
     * per-token records it checks are its own.
     */
    static final StubServer SERVER = StubServer.startForApp();
    /**
     * Last QuestionBankFragment seen by fragment(); tests set it to null before reopening, because
     * fragment() keeps the old value when the new activity has none yet and open() would then
     * return the old fragment.
     */
    private QuestionBankFragment bank;

    @Before
    public void setUp() {
        AppTest.started();
    }

    /**
     * Builds and resumes a fresh MainActivity and waits until the bank fragment is attached and
     * its adapter holds at least one block, so callers can read the view right away.
     */
    private QuestionBankFragment open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.idleUntil(() -> fragment(main) != null && fragment(main).isAdded() && blocks().size() > 0);
        return bank;
    }

    /**
     * Keeps the last matching fragment in the manager's list; the value returned is the field, not
     * a local.
     */
    private QuestionBankFragment fragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuestionBankFragment) bank = (QuestionBankFragment) f;
        }
        return bank;
    }

    private List<BlockListsBean.Lists> blocks() {
        // Returns an empty list while the view, RecyclerView or adapter is not there yet, so the
        // wait conditions can poll this without null checks.
        if (bank == null || bank.getView() == null) return new ArrayList<>();
        RecyclerView rv = bank.getView().findViewById(R.id.rv);
        return rv == null || rv.getAdapter() == null ? new ArrayList<>() : ((QuestionBankAdapter) rv.getAdapter()).getData();
    }

    private void tapBlock(String name) {
        List<BlockListsBean.Lists> b = blocks();
        for (int i = 0; i < b.size(); i++) {
            // Matches the exact name and clicks that row by position; with duplicate names the
            // first wins, and an unknown name fails the test.
            if (name.equals(b.get(i).getName())) {
                clickRow(bank.getView().findViewById(R.id.rv), i);
                AppTest.idleUntil(() -> true);
                return;
            }
        }
        throw new AssertionError("no block " + name);
    }

    private List<String> names() {
        List<String> out = new ArrayList<>();
        for (BlockListsBean.Lists b : blocks()) out.add(b.getName());
        return out;
    }

    @Test
    public void tabShowsSubjectsBlocksAndSetsTheExamDate() {
        String token = AppTest.login(SERVER, "13800000401");
        open();
        // With no saved project the tab shows project 1's name and its first subject, 101, out of
        // three.
        assertEquals("一级消防工程师", bank.getMBinding().tvXiangMu.getText().toString());
        assertEquals(101, bank.getSubject_id());
        assertEquals(3, bank.getSubjectList().size());
        // Compared in order, so the block order matters as well as the set.
        assertEquals(List.of("章节练习", "历年真题", "模拟试卷", "随机练习", "刷破题", "高频错题", "考试资讯", "备考群"), names());
        // The prompt shown while no exam date is stored.
        assertEquals("设置您的考试时间", bank.getMBinding().tvKsShiJian.getText().toString());

        bank.getMBinding().tvKsShiJian.performClick();
        // Ten days ahead of today, so the countdown must read 10 days.
        LocalDate exam = LocalDate.now().plusDays(10);
        ((DateWheelLayout) dialog().findViewById(R.id.dateWheelLayout)).setRange(null, null,
                DateEntity.target(exam.getYear(), exam.getMonthValue(), exam.getDayOfMonth()));
        // The label changes at once on confirm, while the save to the server is awaited below.
        dialog().findViewById(R.id.bt).performClick();
        assertEquals("距离考试还有10天", bank.getMBinding().tvKsShiJian.getText().toString());
        // LocalDate.toString gives yyyy-MM-dd, the form compared with what the stub holds for this
        // token and project 1.
        AppTest.idleUntil(() -> exam.toString().equals(SERVER.area(QuestionBankArea.class).examDate(token, 1)));
        // Clearing the field forces open() to find the new MainActivity's fragment; the countdown
        // must come back on a fresh start.
        bank = null;
        open();
        assertEquals("距离考试还有10天", bank.getMBinding().tvKsShiJian.getText().toString());
    }

    @Test
    public void pickingAProjectLoadsItsSubjectsAndBlocksAndIsRemembered() {
        AppTest.login(SERVER, "13800000402");
        open();
        bank.getMBinding().tvXiangMu.performClick();
        // The project picker is a PopupWindow; Robolectric's shadow gives the last one shown so
        // its list can be clicked.
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv);
        // Row 1 is the second project, 一级建造师 with id 3, whose first subject is 301; the wait also
        // checks the blocks belong to 301, not to the old subject.
        clickRow(list, 1);
        AppTest.idleUntil(() -> bank.getSubject_id() == 301 && blocks().size() > 0 && blocks().get(0).getSubject_id() == 301);
        assertEquals("一级建造师", bank.getMBinding().tvXiangMu.getText().toString());
        // The chosen project id is kept in the sp_name_last_platform_id preferences under
        // key_bank2.
        assertEquals(3, RuntimeEnvironment.getApplication().getSharedPreferences("sp_name_last_platform_id", Context.MODE_PRIVATE)
                .getInt("key_bank2", 0));
        assertEquals(2, bank.getSubjectList().size());

        // A subject tab loads its blocks and is kept for the project; a new start comes back to both.
        TabLayout tabs = bank.getView().findViewById(R.id.tabLayoutSubject);
        // The second subject tab, 302, is stored under a key ending in the project id,
        // key_bank2_3, so each project keeps its own subject.
        tabs.getTabAt(1).view.performClick();
        AppTest.idleUntil(() -> blocks().size() > 0 && blocks().get(0).getSubject_id() == 302);
        assertEquals(302, RuntimeEnvironment.getApplication().getSharedPreferences("sp_name_last_platform_id", Context.MODE_PRIVATE)
                .getInt("key_bank2_3", 0));
        bank = null;
        // A new MainActivity brings back project 3 and subject 302, and the blocks follow.
        open();
        assertEquals("一级建造师", bank.getMBinding().tvXiangMu.getText().toString());
        assertEquals(302, bank.getSubject_id());
        AppTest.idleUntil(() -> blocks().get(0).getSubject_id() == 302);
    }

    @Test
    public void eachBlockOpensItsList() {
        AppTest.login(SERVER, "13800000403");
        open();
        tapBlock("章节练习");
        Intent i = started(ChapterListActivity.class);
        assertEquals(101, i.getIntExtra("subject_id", 0));
        assertEquals(1, i.getIntExtra("key_platform_id", 0));
        // The chapter list gets the subject list as text, which must name 消防安全案例分析.
        assertTrue(i.getStringExtra("subjectList").contains("消防安全案例分析"));
        tapBlock("历年真题");
        // Past papers and mock papers share ExamListActivity, told apart by type 1 and 2.
        assertEquals(1, started(ExamListActivity.class).getIntExtra("type", 0));
        tapBlock("模拟试卷");
        assertEquals(2, started(ExamListActivity.class).getIntExtra("type", 0));
        tapBlock("刷破题");
        assertEquals(101, started(PoChapterListActivity.class).getIntExtra("subject_id", 0));
        tapBlock("高频错题");
        assertEquals(101, started(HighWrongListActivity.class).getIntExtra("subject_id", 0));
        tapBlock("考试资讯");
        // The news block opens the web view with the block's URL.
        assertEquals("https://www.quizapp.example/news.html", started(X5WebViewActivity.class).getStringExtra("url"));
        tapBlock("备考群");
        // The study-group block launches no activity.
        assertNull(AppTest.nextStarted());
    }

    @Test
    public void randomPracticeSavesTheDailySettingsThenStartsAnswering() {
        String token = AppTest.login(SERVER, "13800000404");
        open();
        tapBlock("随机练习");
        // The settings dialog fills in after it opens; the wait covers both its showing and its
        // rb_20 option.
        AppTest.idleUntil(() -> dialog().isShowing() && dialog().findViewById(R.id.rb_20) != null);
        dialog().findViewById(R.id.rb_20).performClick();
        // 20 questions from the wrong-question source, stored by the server as question_num 20 and
        // question_source 2.
        dialog().findViewById(R.id.rb_source_wrong).performClick();
        dialog().findViewById(R.id.tv_submit).performClick();
        // The settings reach the server for project 1 before answering starts, so the answer
        // intent is awaited on its own.
        AppTest.idleUntil(() -> SERVER.area(QuestionBankArea.class).daySet(token, 1) != null);
        assertEquals(20, SERVER.area(QuestionBankArea.class).daySet(token, 1).get("question_num").getAsInt());
        assertEquals(2, SERVER.area(QuestionBankArea.class).daySet(token, 1).get("question_source").getAsInt());
        AppTest.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent answer = started(ChapterAnswerActivity.class);
        assertEquals("随机练习", answer.getStringExtra("questionBankType"));
        // With no subject picked in the dialog, answering uses the tab's subject, 101.
        assertEquals(101, answer.getIntExtra("subject_id", 0));

        // Unchanged settings are not sent again: the answering starts at once, for the subject picked in the dialog.
        SERVER.area(QuestionBankArea.class).daySet(token, 1).addProperty("question_num", 20);
        tapBlock("随机练习");
        // The dialog comes back with the saved 20 already checked.
        AppTest.idleUntil(() -> dialog().isShowing() && ((RadioButton) dialog().findViewById(R.id.rb_20)).isChecked());
        // Second subject row, 102, which the answer intent must carry instead of the tab's 101.
        clickRow(dialog().findViewById(R.id.rv_subject), 1);
        dialog().findViewById(R.id.tv_submit).performClick();
        // No wait here: with nothing changed the launch happens during the submit click.
        answer = started(ChapterAnswerActivity.class);
        assertEquals(102, answer.getIntExtra("subject_id", 0));
    }

    @Test
    public void lockedBlocksStayLocked() {
        String token = AppTest.login(SERVER, "13800000405");
        // Saving project 3 before open() makes the tab load that project's blocks, three of which
        // are locked.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_name_last_platform_id", Context.MODE_PRIVATE)
                .edit().putInt("key_bank2", 3).commit();
        open();
        // unlock_type 1: add a teacher in the mini program; only the request is recorded.
        tapBlock("模拟试卷");
        assertTrue(findText(dialog().getWindow().getDecorView(), "请您添加老师解锁模拟试卷板块~") != null);
        clickText(dialog().getWindow().getDecorView(), "去添加~");
        // The recorded request is matched by this user's id and the block's type id.
        int userId = SERVER.store.userByToken(token).get("id").getAsInt();
        AppTest.idleUntil(() -> SERVER.area(QuestionBankArea.class).teacherRecords.stream()
                .anyMatch(r -> r.get("user_id").getAsInt() == userId && r.get("type_id").getAsInt() == 30103));
        // Adding a teacher records the request only and opens nothing.
        assertNull(AppTest.nextStarted());
        // unlock_type 2, 刷破题: the crack-question card; confirming opens the course with its class.
        tapBlock("刷破题");
        assertTrue(dialog() instanceof CrackQuestionDialog);
        // A static flag that outlives each test; clearing it first makes the next assertion prove
        // that confirming sets it.
        ConstantConfig.isBuyCrackQuestion = false;
        dialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(ConstantConfig.isBuyCrackQuestion);
        Intent course = started(CourseDetailsActivity.class);
        // Course 802 with its class 8201.
        assertEquals(802, course.getIntExtra("key_extra_1", 0));
        assertEquals(8201, course.getIntExtra("key_extra_2", 0));
        // unlock_type 2, other blocks: the class to buy.
        tapBlock("高频错题");
        // The class detail page gets class 702.
        assertEquals(702, started(ClazzDetailActivity2.class).getIntExtra("key_extra_1", 0));
        // Still locked after all that.
        bank.blockLists();
        AppTest.idleUntil(() -> true);
        for (BlockListsBean.Lists b : blocks()) {
            // unlock_status 2 on all three blocks shows none of the taps above unlocked them.
            if (List.of("模拟试卷", "刷破题", "高频错题").contains(b.getName())) assertEquals(2, b.getUnlock_status());
        }
    }

    @Test
    public void personalEntriesOpenTheirScreensForTheSubject() {
        AppTest.login(SERVER, "13800000406");
        open();
        // Each row pairs an entry's view id with the activity it must open; every one must pass
        // subject 101 and project 1.
        Object[][] entries = {{R.id.tv_ji_lu, AnswerRecordListActivity.class}, {R.id.tv_cuo_ti, MyWrongListActivity.class},
                {R.id.tv_shou_cang, MyCollectListActivity.class}, {R.id.tv_bi_ji, MyNoteListActivity.class},
                {R.id.tv_hui_shou, RecyclingRecordsActivity.class}, {R.id.tv_bao_gao, QuestionBankReportActivity.class}};
        for (Object[] e : entries) {
            bank.getView().findViewById((Integer) e[0]).performClick();
            Intent i = started((Class<?>) e[1]);
            assertEquals(101, i.getIntExtra("subject_id", 0));
            assertEquals(1, i.getIntExtra("key_platform_id", 0));
        }
        // The asks entry opens the received-replies screen; only the launch is checked.
        bank.getMBinding().tvTiWen.performClick();
        started(ReceivedRepliesActivity.class);
    }

    @Test
    public void notLoggedInEveryPersonalEntryOpensLogin() {
        // No login here; the tab still loads its blocks, since open() waits for them.
        open();
        int[] entries = {R.id.tv_ji_lu, R.id.tv_cuo_ti, R.id.tv_shou_cang, R.id.tv_bi_ji, R.id.tv_hui_shou, R.id.tv_bao_gao,
                R.id.tv_ti_wen, R.id.tv_ks_shi_jian};
        for (int id : entries) {
            bank.getView().findViewById(id).performClick();
            // Every personal entry, the exam-date label included, sends the user to login instead.
            started(LoginActivity.class);
        }
        tapBlock("章节练习");
        // Blocks too need a login before they route anywhere.
        started(LoginActivity.class);
    }
}
