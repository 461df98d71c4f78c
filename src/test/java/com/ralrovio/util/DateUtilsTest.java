/*
 * Opens the answer report of a paper whose complete_time is 3600 and checks that the timer view
 * tv_ji_shi shows 01:00:00. The report and one answered question are made on StubServer first.
 * AnswerReportActivity.newInstance then starts the screen from a plain activity, and
 * QbTest.started hands that intent to Robolectric to build the report.
 */
package com.ralrovio.util;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.questionbank.QbTest;
import com.ralrovio.business.questionbank.report.AnswerReportActivity;
import com.ralrovio.stubserver.QuestionBankArea;
import com.ralrovio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Durations shown by DateUtils.getMsToDate, e.g. the time a paper report took. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {
    static final StubServer SERVER = StubServer.startForApp();

    @Test
    public void aReportOfExactlyOneHourShowsTheHour() {
        AppTest.started();
        int uid = AppTest.loginId(SERVER, "13800000001");
        QuestionBankArea qb = SERVER.area(QuestionBankArea.class);
        JsonObject rep = qb.report(uid, 101, 3, 1, 7001, "2023年一级消防工程师《技术实务》真题");
        qb.answer(rep, 50001, 1, "A");
        // The expected 01:00:00 treats this value as seconds: 3600 / 3600 = 1 hour, with 0 minutes
        // and 0 seconds left over. Set before the screen opens so its load sees it.
        rep.addProperty("complete_time", 3600);

        AnswerReportActivity.newInstance(Robolectric.setupActivity(Activity.class), 1, "历年真题", 7001, rep.get("id").getAsInt());
        AnswerReportActivity report = Robolectric.buildActivity(AnswerReportActivity.class,
                QbTest.started(AnswerReportActivity.class)).setup().get();
        TextView time = report.findViewById(R.id.tv_ji_shi);
        // The report text arrives after loading, so the test waits for any text before comparing.
        AppTest.idleUntil(() -> time.getText().length() > 0);
        assertEquals("01:00:00", time.getText().toString());
    }
}
