/*
 * Tests QuestionBankReportActivity and the day board of ReportRankActivity, both built from
 * answers held in the stub server. A second user is given answers through the server store alone,
 * and the app is then logged in as the test's user with a report of its own. The report screen is
 * started the way the app starts it, with a subject id and a subject list in the bundle. The test
 * captures the intent, builds the screen from it, and checks its counts and the rank shown on the
 * board.
 */
package com.ralrovio.business.questionbank.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.stubserver.QuestionBankArea;
import com.ralrovio.stubserver.StubServer;
import com.ralrovio.util.JumpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ralrovio.business.questionbank.QbTest.started;
import static org.junit.Assert.assertEquals;

/** Question-bank statistics of a subject from the stored answers, and the boards of ReportRankActivity. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankReportActivityTest {
    /**
     * Shared by the class; this test seeds two users.
     */
    static final StubServer SERVER = StubServer.startForApp();

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void statisticsAndRankComeFromTheStoredAnswers() {
        AppTest.started();
        QuestionBankArea qb = SERVER.area(QuestionBankArea.class);
        // The other user is created and logged in through the store only, so the app's login is
        // set later by AppTest.loginId for the second phone.
        int other = SERVER.store.userByToken(SERVER.store.loginAs("13800000081")).get("id").getAsInt();
        JsonObject theirs = qb.report(other, 101, 5, 2, 101, "随机练习");
        // Three answers today for the other user put it ahead on the day board.
        for (int q : new int[]{50001, 50002, 50003}) qb.answer(theirs, q, 1, "B");
        int me = AppTest.loginId(SERVER, "13800000082");
        JsonObject mine = qb.report(me, 101, 1, 3, 10111, "第一章 燃烧基础知识");
        // One right and one wrong answer give the figures asserted below: 2 done today, 2 in
        // total, 2 choice questions, 1 right, 50%.
        qb.answer(mine, 50001, 1, "B");
        qb.answer(mine, 50002, 3, "D");

        Bundle b = new Bundle(); // as QuestionBankFragment passes them
        b.putInt("subject_id", 101);
        b.putString("subjectList", "[{\"id\":101,\"is_case\":2,\"is_common_dir\":1,\"is_select\":1,"
                + "\"name\":\"消防安全技术实务\",\"platform_id\":1,\"status\":1}]");
        // The intent started here is captured and used to build the real screen, so the bundle and
        // platform 1 reach it as the app passes them.
        JumpUtils.jumpActivityPlatform(Robolectric.setupActivity(Activity.class), QuestionBankReportActivity.class, b, 1);
        QuestionBankReportActivity a = Robolectric.buildActivity(QuestionBankReportActivity.class,
                started(QuestionBankReportActivity.class)).setup().get();
        // The cumulative count is set once statistics arrive; reading earlier would find an empty
        // view.
        AppTest.idleUntil(() -> !text(a, R.id.tv_ljzd).isEmpty());
        assertEquals("2", text(a, R.id.tv_jrzd));
        assertEquals("2", text(a, R.id.tv_ljzd));
        assertEquals("2\n总量", text(a, R.id.tv_xz_zong));
        assertEquals("1\n正确", text(a, R.id.tv_xz_zq));
        assertEquals("50%\n正确率", text(a, R.id.tv_xz_zql));

        a.findViewById(R.id.tv_ckphb).performClick();
        Intent i = started(ReportRankActivity.class);
        assertEquals(101, i.getIntExtra("subject_id", 0));
        ReportRankActivity rank = Robolectric.buildActivity(ReportRankActivity.class, i).setup().get();
        // The board data are read only after the pager has its adapter.
        AppTest.idleUntil(() -> ((ViewPager) rank.findViewById(R.id.viewpager)).getAdapter() != null);
        // the day board: the other user answered 3 today, this one 2
        assertEquals("第2名", text(rank, R.id.tv_wd_pm));
        assertEquals("2道", text(rank, R.id.tv_wd_fs));
    }
}
