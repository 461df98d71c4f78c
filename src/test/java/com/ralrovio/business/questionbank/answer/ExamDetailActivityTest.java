/*
 * Builds a paper list entry from the stub server's paper_lists reply and hands it to
 * ExamDetailActivity through JumpUtils, the way the exam list does. It then checks the page's
 * summary text and what tapping start launches. The intent the jump fires is captured and reused
 * to build the activity, so the page sees the extras the jump put in.
 */
package com.ralrovio.business.questionbank.answer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.stubserver.StubServer;
import com.ralrovio.util.JumpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static com.ralrovio.business.questionbank.QbTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A paper's detail page, opened as ExamListFragment opens it, starts answering that paper. */
@RunWith(RobolectricTestRunner.class)
public class ExamDetailActivityTest {
    /**
     * One stub server per test class, started when the class loads; baseUrl() gives the address
     * the raw HTTP call below targets.
     */
    static final StubServer SERVER = StubServer.startForApp();

    /** The paper list entry the exam list holds for this paper (the server's paper_lists reply). */
    static String listEntry(String token, int subjectId, int paperId) throws Exception {
        // Calls the list endpoint directly with the logged-in user's bearer token, asking for page
        // 1 of type 1 papers, 10 per page, in the subject; a paper past that first page would not
        // be found.
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER.baseUrl() + "/f/q/paper_lists?subject_id=" + subjectId
                + "&type=1&page=1&limit=10").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStreamReader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            for (com.google.gson.JsonElement e : JsonParser.parseReader(r).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("lists")) {
                // Returns the matching element's JSON text, which goes into the detail page's json
                // extra.
                if (((JsonObject) e).get("id").getAsInt() == paperId) return e.toString();
            }
        }
        // Reached only when no entry on the page has the wanted id, so the test fails here rather
        // than on a missing extra.
        throw new AssertionError("paper " + paperId + " not listed");
    }

    @Test
    public void detailShowsThePaperAndStartsAnsweringIt() throws Exception {
        AppTest.started();
        String token = AppTest.login(SERVER, "13800000091");
        Bundle b = new Bundle();
        b.putString("json", listEntry(token, 101, 7001));
        b.putString("questionBankType", "历年真题");
        JumpUtils.jumpActivityPlatform(Robolectric.setupActivity(Activity.class), ExamDetailActivity.class, b, 1);
        // started() yields the intent the jump fired; building from it gives the page the json and
        // questionBankType extras set above.
        ExamDetailActivity a = Robolectric.buildActivity(ExamDetailActivity.class, started(ExamDetailActivity.class)).setup().get();

        // Score, duration and taker count are joined by newlines into the one tv_fen label.
        assertEquals("120分\n150分钟\n0人", ((TextView) a.findViewById(R.id.tv_fen)).getText().toString());
        a.findViewById(R.id.tv_kai_shi).performClick();
        Intent i = started(ChapterAnswerActivity.class);
        assertEquals("历年真题", i.getStringExtra("questionBankType"));
        // The default 0 cannot pass for 7001, so a missing id extra fails.
        assertEquals(7001, i.getIntExtra("id", 0));
        // Default -1 makes a missing status extra fail rather than pass as 0.
        assertEquals(0, i.getIntExtra("status", -1));
        // The detail page closes itself once answering starts.
        assertTrue(a.isFinishing());
    }
}
