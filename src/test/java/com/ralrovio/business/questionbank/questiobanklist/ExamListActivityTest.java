/*
 * Opens the exam list for several platform, type and subject combinations and checks a past-paper
 * subject with reports, a never-started mock paper, and a locked block. open builds the activity
 * from listIntent plus a type extra and hands off to list, which waits for the named fragment
 * keyed by the subject and for its adapter to hold data; list is reused after switching to the
 * by-chapter page. Each test logs in a different user so their reports and teacher records stay
 * apart on the shared server.
 */
package com.ralrovio.business.questionbank.questiobanklist;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.questionbank.answer.ChapterAnswerActivity;
import com.ralrovio.business.questionbank.answer.ExamDetailActivity;
import com.ralrovio.business.questionbank.report.AnswerReportActivity;
import com.ralrovio.business.webview.X5WebViewActivity;
import com.ralrovio.data.event.PdfPrintEvent;
import com.ralrovio.stubserver.QuestionBankArea;
import com.ralrovio.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ralrovio.business.questionbank.QbTest.clickText;
import static com.ralrovio.business.questionbank.QbTest.dialog;
import static com.ralrovio.business.questionbank.QbTest.fragment;
import static com.ralrovio.business.questionbank.QbTest.listIntent;
import static com.ralrovio.business.questionbank.QbTest.row;
import static com.ralrovio.business.questionbank.QbTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Past papers and mock papers: the subject's papers, start/continue, last report, print; by chapter; locks. */
@RunWith(RobolectricTestRunner.class)
public class ExamListActivityTest {
    static final StubServer SERVER = StubServer.startForApp();
    /**
     * Set by open and read by list, so list only works after open.
     */
    private ExamListActivity activity;

    @Before
    public void setUp() {
        AppTest.started();
    }

    /**
     * type 1 gives the 历年真题 title and type 2 the 模拟试卷 title, as the tests check.
     */
    private RecyclerView open(int platformId, int type, int subjectId, Class<? extends Fragment> page, String key) {
        activity = Robolectric.buildActivity(ExamListActivity.class,
                listIntent(SERVER, ExamListActivity.class, platformId, subjectId).putExtra("type", type)).setup().get();
        return list(page, key, subjectId);
    }

    private RecyclerView list(Class<? extends Fragment> page, String key, int subjectId) {
        // Each && step stops the poll before a missing fragment or view would be dereferenced.
        AppTest.idleUntil(() -> fragment(activity, page, key, subjectId) != null && fragment(activity, page, key, subjectId).getView() != null
                && fragment(activity, page, key, subjectId).getView().findViewById(R.id.rv) != null);
        RecyclerView rv = fragment(activity, page, key, subjectId).getView().findViewById(R.id.rv);
        // Waits for at least one item, so this helper is only for lists expected to be non-empty.
        AppTest.idleUntil(() -> rv.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > 0);
        return rv;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void pastPapersContinueTheOpenReportShowTheLastOneAndPrint() {
        String token = AppTest.login(SERVER, "13800000421");
        QuestionBankArea qb = SERVER.area(QuestionBankArea.class);
        int uid = SERVER.store.userByToken(token).get("id").getAsInt();
        // A finished report and a later in-progress report on the same paper 7001; a row tap must
        // pick the in-progress one and the report button the finished one.
        JsonObject done = qb.report(uid, 101, 3, 1, 7001, "2023年真题");
        done.addProperty("status", 2);
        JsonObject doing = qb.report(uid, 101, 3, 1, 7001, "2023年真题");
        qb.answer(doing, 50001, 1, "B");

        RecyclerView rv = open(1, 1, 101, ExamListFragment.class, "subject_id");
        assertEquals("历年真题", text(activity.findViewById(R.id.toolbar), R.id.tv_title));
        View paper = row(rv, 0);
        assertEquals("2023年一级消防工程师《技术实务》真题", text(paper, R.id.tv_name));
        // 1/3 is the one answer in the open report out of the paper's three questions.
        assertEquals("1/3", text(paper, R.id.tv_jin_du));
        assertEquals("全网已答1次", text(paper, R.id.tv_yi_da));

        paper.findViewById(R.id.ll_bg).performClick();
        Intent go = started(ChapterAnswerActivity.class);
        assertEquals("历年真题", go.getStringExtra("questionBankType"));
        assertEquals(7001, go.getIntExtra("id", 0));
        assertEquals(doing.get("id").getAsInt(), go.getIntExtra("report_id", 0));
        assertEquals(1, go.getIntExtra("status", 0));

        paper.findViewById(R.id.tv_bao_gao).performClick();
        assertEquals(done.get("id").getAsInt(), started(AnswerReportActivity.class).getIntExtra("report_id", 0));

        // Removes any sticky print event left over, so the wait below only sees the one this click
        // posts.
        EventBus.getDefault().removeStickyEvent(PdfPrintEvent.class);
        paper.findViewById(R.id.ll_da_yin).performClick();
        AppTest.idleUntil(() -> EventBus.getDefault().getStickyEvent(PdfPrintEvent.class) != null);
        // The print click also starts the web view activity with flag 4.
        assertEquals(4, started(X5WebViewActivity.class).getIntExtra("flag", 0));
        PdfPrintEvent print = EventBus.getDefault().getStickyEvent(PdfPrintEvent.class);
        // The file name is the 哇题库- prefix followed by the paper's name.
        assertEquals("哇题库-2023年一级消防工程师《技术实务》真题", print.getFileName());
        assertTrue(print.getHtml().startsWith("1.(单选题)燃烧的三个必要条件是可燃物、助燃物和（　）。<p>A.氮气<br>B.引火源"));
        assertTrue(print.getHtml().contains("3.正确答案：C<br>解析：建筑高度大于27m"));

        // 按章节: the same subject's chapters that hold past-paper questions.
        clickText(activity.findViewById(R.id.toolbar), "按章节");
        // The by-chapter page uses ChapterListFragment keyed by type_id, which list handles
        // through its key parameter; progress matches the chapter list screen.
        RecyclerView chapters = list(ChapterListFragment.class, "type_id", 101);
        assertEquals("按试卷", text(activity.findViewById(R.id.toolbar), R.id.tv_right));
        assertEquals("1/2", text(row(chapters, 0), R.id.tv_num));
        assertEquals("0/1", text(row(chapters, 1), R.id.tv_num));
    }

    @Test
    public void aMockPaperNeverStartedOpensItsDetail() {
        AppTest.login(SERVER, "13800000422");
        RecyclerView rv = open(1, 2, 102, ExamListFragment.class, "subject_id");
        assertEquals("模拟试卷", text(activity.findViewById(R.id.toolbar), R.id.tv_title));
        View paper = row(rv, 0);
        // With no report yet, the report button starts nothing.
        paper.findViewById(R.id.tv_bao_gao).performClick();
        assertNull(AppTest.nextStarted());
        paper.findViewById(R.id.ll_bg).performClick();
        Intent detail = started(ExamDetailActivity.class);
        assertEquals("模拟试卷", detail.getStringExtra("questionBankType"));
        // The paper reaches the detail screen as a JSON string in the json extra.
        assertTrue(detail.getStringExtra("json").contains("\"id\":7002"));
    }

    @Test
    public void aLockedPaperBlockAsksToAddTheTeacherAndOpensNothing() {
        String token = AppTest.login(SERVER, "13800000423");
        // Platform 3, subject 301 is locked for this user.
        RecyclerView rv = open(3, 2, 301, ExamListFragment.class, "subject_id");
        View paper = row(rv, 0);
        // Each of the three controls must show the same dialog, and 取消 closes it without starting
        // anything.
        for (int id : new int[]{R.id.ll_bg, R.id.tv_bao_gao, R.id.ll_da_yin}) {
            paper.findViewById(id).performClick();
            assertTrue(dialog().isShowing());
            clickText(dialog().getWindow().getDecorView(), "取消");
            assertNull(AppTest.nextStarted());
        }
        paper.findViewById(R.id.ll_bg).performClick();
        // 去添加~ creates a teacher record for this user with type_id 30103 on the server and still
        // opens no screen.
        clickText(dialog().getWindow().getDecorView(), "去添加~");
        int uid = SERVER.store.userByToken(token).get("id").getAsInt();
        AppTest.idleUntil(() -> SERVER.area(QuestionBankArea.class).teacherRecords.stream()
                .anyMatch(r -> r.get("user_id").getAsInt() == uid && r.get("type_id").getAsInt() == 30103));
        assertNull(AppTest.nextStarted());
    }
}
