/*
 * Seeds four answer reports for one user, three in subject 101 and one in subject 102, and opens
 * the record list for platform 1, subject 101. The single test presses continue, redo and report
 * on different rows and checks the intent each starts, then narrows the list with the kind filter,
 * deletes a report and clears the rest, checking the server's report list after each change. The
 * filter and id helpers read the activity and rv fields, so both must be set before those helpers
 * run.
 */
package com.ralrovio.business.questionbank.questiobanklist;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.questionbank.QbTest;
import com.ralrovio.business.questionbank.answer.ChapterAnswerActivity;
import com.ralrovio.business.questionbank.report.AnswerReportActivity;
import com.ralrovio.data.bean.questionbank.ReportListsBean;
import com.ralrovio.stubserver.QuestionBankArea;
import com.ralrovio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.ralrovio.business.questionbank.QbTest.clickRow;
import static com.ralrovio.business.questionbank.QbTest.clickText;
import static com.ralrovio.business.questionbank.QbTest.dialog;
import static com.ralrovio.business.questionbank.QbTest.listIntent;
import static com.ralrovio.business.questionbank.QbTest.row;
import static com.ralrovio.business.questionbank.QbTest.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Answer records: the subject's reports, continue/redo/report, the kind filter, deleting one, clearing all. */
@RunWith(RobolectricTestRunner.class)
public class AnswerRecordListActivityTest {
    static final StubServer SERVER = StubServer.startForApp();
    private AnswerRecordListActivity activity;
    private RecyclerView rv;

    private List<Integer> ids() {
        return QbTest.ids(rv, ReportListsBean.Lists::getReport_id);
    }

    /**
     * Opens the filter popup and clicks its row at rowIndex; row 0 shows every kind and row 1 only
     * chapter practice, as the checks below show.
     */
    private void filter(int rowIndex) {
        activity.findViewById(R.id.tv_shai_xuan).performClick();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickRow(p.getContentView().findViewById(R.id.rv), rowIndex);
    }

    /**
     * Reads the server-assigned report id that the list rows and intents are compared against.
     */
    private static int id(JsonObject report) {
        return report.get("id").getAsInt();
    }

    @Test
    public void recordsContinueRedoReportFilterDeleteAndClear() {
        AppTest.started();
        int uid = AppTest.loginId(SERVER, "13800000491");
        QuestionBankArea qb = SERVER.area(QuestionBankArea.class);
        // Left at its default status, this chapter report is the only one that can be continued;
        // the third arguments 1, 3 and 5 come back as 章节练习, 历年真题 and 随机练习 in the intents below.
        JsonObject chapter = qb.report(uid, 101, 1, 3, 10111, "燃烧基础");
        JsonObject paper = qb.report(uid, 101, 3, 1, 7001, "2023年真题");
        paper.addProperty("status", 2);
        JsonObject random = qb.report(uid, 101, 5, 2, 0, "随机练习");
        random.addProperty("status", 2);
        // Belongs to subject 102, so it never shows in this list and must survive the clear-all.
        JsonObject other = qb.report(uid, 102, 1, 3, 10211, "消防法");
        activity = Robolectric.buildActivity(AnswerRecordListActivity.class,
                listIntent(SERVER, AnswerRecordListActivity.class, 1, 101)).setup().get();
        rv = activity.findViewById(R.id.rv);
        // The rows come in reverse of the order the reports were created: random, paper, chapter.
        AppTest.idleUntil(() -> ids().equals(List.of(id(random), id(paper), id(chapter))));
        assertEquals("历年真题", ((TextView) row(rv, 1).findViewById(R.id.tv_type)).getText().toString());
        assertEquals("燃烧基础", ((TextView) row(rv, 2).findViewById(R.id.tv_name)).getText().toString());

        // Continuing the unfinished chapter report carries its section 10111, its report id and
        // status 1.
        row(rv, 2).findViewById(R.id.tv_ji_xu).performClick();
        Intent go = started(ChapterAnswerActivity.class);
        assertEquals("章节练习", go.getStringExtra("questionBankType"));
        assertEquals(10111, go.getIntExtra("id", 0));
        assertEquals(id(chapter), go.getIntExtra("report_id", 0));
        assertEquals(1, go.getIntExtra("status", 0));

        // A finished report (status 2) hides its continue button, so only redo is offered.
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.tv_ji_xu).getVisibility());
        row(rv, 1).findViewById(R.id.tv_chong_xin).performClick();
        go = started(ChapterAnswerActivity.class);
        assertEquals("历年真题", go.getStringExtra("questionBankType"));
        assertEquals(7001, go.getIntExtra("id", 0));
        assertEquals(2, go.getIntExtra("status", 0));

        // The random report was created with target 0, so its redo is checked for subject_id 101
        // rather than an id.
        row(rv, 0).findViewById(R.id.tv_chong_xin).performClick();
        go = started(ChapterAnswerActivity.class);
        assertEquals("随机练习", go.getStringExtra("questionBankType"));
        assertEquals(101, go.getIntExtra("subject_id", 0));
        row(rv, 0).findViewById(R.id.tv_bao_gao).performClick();
        go = started(AnswerReportActivity.class);
        assertEquals("随机练习", go.getStringExtra("questionBankType"));
        assertEquals(id(random), go.getIntExtra("report_id", 0));

        // Kind filter row 1 leaves only the chapter report.
        filter(1);
        AppTest.idleUntil(() -> ids().equals(List.of(id(chapter))));
        // Deleting the chapter report leaves the user 3 reports on the server, 4 minus 1.
        row(rv, 0).findViewById(R.id.tv_del).performClick();
        AppTest.idleUntil(() -> ids().isEmpty());
        assertEquals(3, qb.reports.stream().filter(r -> r.get("user_id").getAsInt() == uid).count());

        // Going back to row 0 shows the two remaining subject-101 reports.
        filter(0);
        AppTest.idleUntil(() -> ids().equals(List.of(id(random), id(paper))));
        // Clear-all asks for confirmation; pressing 清除 removes the remaining subject-101 reports
        // while the subject-102 one stays.
        activity.findViewById(R.id.tv_right).performClick();
        clickText(dialog().getWindow().getDecorView(), "清除");
        AppTest.idleUntil(() -> ids().isEmpty());
        assertEquals(List.of(other), new ArrayList<>(qb.reports.stream().filter(r -> r.get("user_id").getAsInt() == uid).toList()));
    }
}
