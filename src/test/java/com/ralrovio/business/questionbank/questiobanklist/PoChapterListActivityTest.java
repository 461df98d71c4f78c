/*
 * Tests PoChapterListActivity, which shows one PoChapterListFragment per subject in a ViewPager
 * and titles the page with the chosen exam year. A helper opens the screen for a platform and
 * subject, then waits for that subject's fragment, its view and a filled adapter. The tests cover
 * switching the year through the toolbar dialog and opening a section for answering. They also
 * check that a reload on a page no longer shown leaves the title alone, and that a locked block
 * shows a crack-question dialog instead of starting anything.
 */
package com.ralrovio.business.questionbank.questiobanklist;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.questionbank.answer.ChapterAnswerActivity;
import com.ralrovio.business.questionbank.view.CrackQuestionDialog;
import com.ralrovio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ralrovio.business.questionbank.QbTest.clickRow;
import static com.ralrovio.business.questionbank.QbTest.dialog;
import static com.ralrovio.business.questionbank.QbTest.fragment;
import static com.ralrovio.business.questionbank.QbTest.listIntent;
import static com.ralrovio.business.questionbank.QbTest.row;
import static com.ralrovio.business.questionbank.QbTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 刷破题: past-paper questions by year and chapter; the year dialog; the locked block's crack-question card. */
@RunWith(RobolectricTestRunner.class)
public class PoChapterListActivityTest {
    /**
     * Shared by every test in the class; each test logs in with a different phone number.
     */
    static final StubServer SERVER = StubServer.startForApp();
    private PoChapterListActivity activity;

    @Before
    public void setUp() {
        AppTest.started();
    }

    /**
     * Waits twice: first until the pager has created the fragment whose "type_id" argument equals
     * the subject and given it a view, then until its list adapter holds data. Reading the list
     * before either step would find nothing.
     */
    private RecyclerView open(int platformId, int subjectId) {
        activity = Robolectric.buildActivity(PoChapterListActivity.class,
                listIntent(SERVER, PoChapterListActivity.class, platformId, subjectId)).setup().get();
        AppTest.idleUntil(() -> fragment(activity, PoChapterListFragment.class, "type_id", subjectId) != null
                && fragment(activity, PoChapterListFragment.class, "type_id", subjectId).getView() != null);
        RecyclerView rv = fragment(activity, PoChapterListFragment.class, "type_id", subjectId).getView().findViewById(R.id.rv);
        AppTest.idleUntil(() -> rv.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > 0);
        return rv;
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.toolbar).findViewById(R.id.tv_title)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void yearsPickTheChaptersAndASectionStartsAnswering() {
        AppTest.login(SERVER, "13800000431");
        RecyclerView rv = open(1, 101);
        // The default year is 2023, with one chapter and 0 of its 2 questions done.
        assertEquals("2023年真题", title());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("0/2", text(row(rv, 0), R.id.tv_num));

        // tv_right in the toolbar opens the year dialog; row 1 is the 2022 paper and tv_qd
        // confirms it.
        activity.findViewById(R.id.toolbar).findViewById(R.id.tv_right).performClick();
        clickRow(dialog().findViewById(R.id.rv), 1);
        dialog().findViewById(R.id.tv_qd).performClick();
        // The title changes at once, but the chapter list reloads later, so the next wait checks
        // for the 2022 chapter name.
        assertEquals("2022年真题", title());
        AppTest.idleUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > 0
                && text(row(rv, 0), R.id.tv_mc).equals("建筑防火 第二篇 建筑防火"));
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("0/1", text(row(rv, 0), R.id.tv_num));

        // view_level_1 expands the chapter row and fills its nested section list; ll_bg of the
        // first section starts answering.
        row(rv, 0).findViewById(R.id.view_level_1).performClick();
        AppTest.idleUntil(() -> true);
        row(row(rv, 0).findViewById(R.id.rv), 0).findViewById(R.id.ll_bg).performClick();
        Intent go = started(ChapterAnswerActivity.class);
        assertEquals("刷破题", go.getStringExtra("questionBankType"));
        assertEquals(101212022, go.getIntExtra("id", 0));
        // Status 0 is asserted for a section that has not been answered yet.
        assertEquals(0, go.getIntExtra("status", -1));
    }

    /** A year list that arrives for a page the user has left does not retitle the page shown. */
    @Test
    public void theTitleFollowsTheShownSubjectsYear() {
        AppTest.login(SERVER, "13800000433");
        open(1, 101);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        AppTest.idleUntil(() -> "2022年真题".equals(title()));
        PoChapterListFragment first = fragment(activity, PoChapterListFragment.class, "type_id", 101);
        // Retrying on the first page, now off screen, reloads its data; the title must still show
        // the visible page's year afterwards.
        first.getView().findViewById(R.id.tv_server_error).performClick();
        RecyclerView rv = first.getView().findViewById(R.id.rv);
        AppTest.idleUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > 0);
        assertEquals("2022年真题", title());
    }

    @Test
    public void aLockedCrackBlockShowsTheCourseCardInsteadOfAnswering() {
        AppTest.login(SERVER, "13800000432");
        // Platform 3, subject 301 holds the locked crack block.
        RecyclerView rv = open(3, 301);
        row(rv, 0).findViewById(R.id.view_level_1).performClick();
        AppTest.idleUntil(() -> true);
        RecyclerView sections = row(rv, 0).findViewById(R.id.rv);
        row(sections, 0).findViewById(R.id.ll_bg).performClick();
        assertTrue(dialog() instanceof CrackQuestionDialog);
        assertTrue(dialog().isShowing());
        dialog().dismiss();
        // The re-answer button of the same locked section is also blocked: it shows the card again
        // and starts nothing.
        row(sections, 0).findViewById(R.id.tv_re_answer).performClick();
        assertTrue(dialog() instanceof CrackQuestionDialog);
        assertNull(AppTest.nextStarted());
    }
}
