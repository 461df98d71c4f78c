/*
 * Seeds one chapter-practice report in subject 101 for section 10111 with one answered question,
 * opens the chapter list and waits for the ChapterListFragment keyed by type_id 101. It checks
 * each chapter's answered/total progress and the 上次 shortcut, then expands chapters to check that
 * a section with a report continues it with status 1, 重做 restarts it with status 2, and a section
 * never practised starts with report_id and status 0.
 */
package com.ralrovio.business.questionbank.questiobanklist;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.questionbank.answer.ChapterAnswerActivity;
import com.ralrovio.stubserver.QuestionBankArea;
import com.ralrovio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ralrovio.business.questionbank.QbTest.fragment;
import static com.ralrovio.business.questionbank.QbTest.listIntent;
import static com.ralrovio.business.questionbank.QbTest.row;
import static com.ralrovio.business.questionbank.QbTest.started;
import static org.junit.Assert.assertEquals;

/** Chapter practice: the subject's chapters with progress; a section starts, continues or redoes its answering. */
@RunWith(RobolectricTestRunner.class)
public class ChapterListActivityTest {
    static final StubServer SERVER = StubServer.startForApp();

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void chaptersShowProgressAndSectionsStartContinueOrRedo() {
        AppTest.started();
        String token = AppTest.login(SERVER, "13800000411");
        QuestionBankArea qb = SERVER.area(QuestionBankArea.class);
        JsonObject rep = qb.report(SERVER.store.userByToken(token).get("id").getAsInt(), 101, 1, 3, 10111, "燃烧基础");
        // One answer against the report makes the first chapter show 1 of its 2 questions done.
        qb.answer(rep, 50001, 1, "B");
        int reportId = rep.get("id").getAsInt();

        ChapterListActivity a = Robolectric.buildActivity(ChapterListActivity.class,
                listIntent(SERVER, ChapterListActivity.class, 1, 101)).setup().get();
        // The && chain stops before getView is called on a fragment that does not exist yet.
        AppTest.idleUntil(() -> fragment(a, ChapterListFragment.class, "type_id", 101) != null
                && fragment(a, ChapterListFragment.class, "type_id", 101).getView() != null);
        RecyclerView rv = fragment(a, ChapterListFragment.class, "type_id", 101).getView().findViewById(R.id.rv);
        // Two chapters are expected in subject 101.
        AppTest.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        View first = row(rv, 0);
        assertEquals("消防基础知识 第一篇 消防基础知识", text(first, R.id.tv_mc));
        assertEquals("1/2", text(first, R.id.tv_num));
        // 上次 is shown on the chapter that holds the reported section.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_shang_ci).getVisibility());
        // The second chapter has no answers, so 0 of its 1 question.
        assertEquals("0/1", text(row(rv, 1), R.id.tv_num));

        // 上次: continue the section last practised.
        first.findViewById(R.id.tv_shang_ci).performClick();
        Intent go = started(ChapterAnswerActivity.class);
        assertEquals("章节练习", go.getStringExtra("questionBankType"));
        assertEquals(10111, go.getIntExtra("id", 0));
        assertEquals(reportId, go.getIntExtra("report_id", 0));
        assertEquals(1, go.getIntExtra("status", 0));
        // key_platform_id comes from the list intent's platform 1.
        assertEquals(1, go.getIntExtra("key_platform_id", 0));

        // A section with a report continues it, 重做 starts it again; one never practised starts fresh.
        first.findViewById(R.id.view_level_1).performClick();
        // The condition is always true, so this only lets pending work run before the expanded row
        // is read.
        AppTest.idleUntil(() -> true);
        // The expanded chapter row holds its sections in a nested RecyclerView that also uses the
        // rv id.
        RecyclerView sections = row(rv, 0).findViewById(R.id.rv);
        assertEquals(View.VISIBLE, sections.getVisibility());
        row(sections, 0).findViewById(R.id.ll_bg).performClick();
        assertEquals(1, started(ChapterAnswerActivity.class).getIntExtra("status", 0));
        row(sections, 0).findViewById(R.id.tv_re_answer).performClick();
        // 重做 on the same section starts a new attempt, status 2 instead of 1.
        assertEquals(2, started(ChapterAnswerActivity.class).getIntExtra("status", 0));

        row(rv, 1).findViewById(R.id.view_level_1).performClick();
        AppTest.idleUntil(() -> true);
        RecyclerView other = row(rv, 1).findViewById(R.id.rv);
        row(other, 0).findViewById(R.id.ll_bg).performClick();
        go = started(ChapterAnswerActivity.class);
        assertEquals(10121, go.getIntExtra("id", 0));
        // With -1 as the default, these checks fail if the extras are absent, so 0 means both were
        // put with value 0.
        assertEquals(0, go.getIntExtra("report_id", -1));
        assertEquals(0, go.getIntExtra("status", -1));
    }
}
