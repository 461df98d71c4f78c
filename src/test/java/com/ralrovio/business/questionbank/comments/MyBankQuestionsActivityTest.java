/*
 * Seeds two asks for the logged-in user, one with a teacher reply, opens the my-questions list for
 * project 1, and checks its order, the detail launch and deletion against the stub server's asks
 * list. The rv field is shared with ids() so the wait conditions can read the row ids.
 */
package com.ralrovio.business.questionbank.comments;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.questionbank.QbTest;
import com.ralrovio.data.bean.questionbank.QuestionAskListsBean;
import com.ralrovio.stubserver.QuestionBankArea;
import com.ralrovio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.ralrovio.business.questionbank.QbTest.clickText;
import static com.ralrovio.business.questionbank.QbTest.dialog;
import static com.ralrovio.business.questionbank.QbTest.row;
import static com.ralrovio.business.questionbank.QbTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My questions: my asks, newest first; opening one; deleting one with its replies. */
@RunWith(RobolectricTestRunner.class)
public class MyBankQuestionsActivityTest {
    static final StubServer SERVER = StubServer.startForApp();
    /**
     * Set after the activity is built; ids() reads the row ids from it.
     */
    private RecyclerView rv;

    private List<Integer> ids() {
        return QbTest.ids(rv, QuestionAskListsBean.Lists::getId);
    }

    @Test
    public void myAsksOpenAndDelete() {
        AppTest.started();
        int me = AppTest.loginId(SERVER, "13800000511");
        QuestionBankArea qb = SERVER.area(QuestionBankArea.class);
        int first = qb.studentAsk(me, 50001, 0, "为什么是引火源？").get("id").getAsInt();
        JsonObject second = qb.studentAsk(me, 50004, 0, "报告火警是谁的义务？");
        // The teacher reply is kept in the same asks list as the student asks, which the final
        // check relies on.
        int reply = qb.teacherReply(second.get("id").getAsInt(), "任何人").get("id").getAsInt();

        MyBankQuestionsActivity a = Robolectric.buildActivity(MyBankQuestionsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyBankQuestionsActivity.class).putExtra("key_platform_id", 1))
                .setup().get();
        rv = a.findViewById(R.id.rv);
        // Newest first: the second ask above the first.
        AppTest.idleUntil(() -> ids().equals(List.of(second.get("id").getAsInt(), first)));
        assertEquals("报告火警是谁的义务？", ((TextView) row(rv, 0).findViewById(R.id.tv_content)).getText().toString());

        // Row 1 is the first ask, on question 50001, so the detail gets that question and the
        // ask's id as comment_id.
        row(rv, 1).findViewById(R.id.ll_bg).performClick();
        Intent detail = started(BankQuestionDetailActivity.class);
        assertEquals(50001, detail.getIntExtra("question_id", 0));
        assertEquals(first, detail.getIntExtra("comment_id", 0));
        assertEquals(1, detail.getIntExtra("key_platform_id", 0)); // the question's project, not the list's "全部" (0)

        // Deletes the second ask, the one with the reply, through the confirm dialog.
        row(rv, 0).findViewById(R.id.iv_del).performClick();
        clickText(dialog().getWindow().getDecorView(), "确定");
        AppTest.idleUntil(() -> ids().equals(List.of(first)));
        // The ask is compared by JsonObject identity and the reply by id, so both must be gone
        // from the server's list.
        assertTrue(qb.asks.stream().noneMatch(x -> x.get("id").getAsInt() == reply || x == second));
    }
}
