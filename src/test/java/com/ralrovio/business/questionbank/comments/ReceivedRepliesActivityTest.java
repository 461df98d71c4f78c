/*
 * Seeds the shared server with the logged-in user's ask on question 50001, a teacher reply to it,
 * another student's reply to it, and an unrelated ask by that student, then opens the
 * received-replies screen for platform 1. It checks that only the two replies are listed, that the
 * server sets both to read status 2, that the state popup narrows the list to the teacher's reply,
 * and that a row tap and the toolbar's right text start the expected screens.
 */
package com.ralrovio.business.questionbank.comments;

import android.content.Intent;
import android.widget.PopupWindow;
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

import static com.ralrovio.business.questionbank.QbTest.clickRow;
import static com.ralrovio.business.questionbank.QbTest.row;
import static com.ralrovio.business.questionbank.QbTest.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Received replies: replies to my asks are marked read on opening, filtered to teachers, and open their question. */
@RunWith(RobolectricTestRunner.class)
public class ReceivedRepliesActivityTest {
    /**
     * Started once for the class; the seeded JsonObjects are the records the server changes, which
     * is why read_status can be polled on them later.
     */
    static final StubServer SERVER = StubServer.startForApp();
    private RecyclerView rv;

    /**
     * Reads ids from the list adapter, so rv must be assigned before this is polled.
     */
    private List<Integer> ids() {
        return QbTest.ids(rv, QuestionAskListsBean.Lists::getId);
    }

    @Test
    public void repliesAreMarkedReadFilterToTeachersAndOpenTheQuestion() {
        AppTest.started();
        int me = AppTest.loginId(SERVER, "13800000501");
        int other = SERVER.store.userByToken(SERVER.store.loginAs("13800000502")).get("id").getAsInt();
        QuestionBankArea qb = SERVER.area(QuestionBankArea.class);
        // The third argument is the parent ask: 0 makes a top-level ask, while the other student's
        // reply passes this ask's id.
        JsonObject ask = qb.studentAsk(me, 50001, 0, "为什么是引火源？");
        JsonObject teacher = qb.teacherReply(ask.get("id").getAsInt(), "燃烧三要素之一");
        JsonObject student = qb.studentAsk(other, 50001, ask.get("id").getAsInt(), "我也想问");
        // A top-level ask by someone else on question 50003; it is not a reply to the user, so it
        // must stay out of the list.
        qb.studentAsk(other, 50003, 0, "别人的提问");

        ReceivedRepliesActivity a = Robolectric.buildActivity(ReceivedRepliesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReceivedRepliesActivity.class).putExtra("key_platform_id", 1))
                .setup().get();
        rv = a.findViewById(R.id.rv);
        // The other student's reply is expected above the teacher's.
        AppTest.idleUntil(() -> ids().equals(List.of(student.get("id").getAsInt(), teacher.get("id").getAsInt())));
        AppTest.idleUntil(() -> teacher.get("read_status").getAsInt() == 2 && student.get("read_status").getAsInt() == 2);

        a.findViewById(R.id.tv_zhuang_tai).performClick();
        PopupWindow state = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Row 1 of the state popup is the teacher-only choice, as the label checked below shows.
        clickRow(state.getContentView().findViewById(R.id.rv), 1);
        AppTest.idleUntil(() -> ids().equals(List.of(teacher.get("id").getAsInt())));
        assertEquals("只看老师的回复", ((TextView) a.findViewById(R.id.tv_zhuang_tai)).getText().toString());

        // With the filter on, row 0 is the teacher reply, so its question and comment ids are what
        // the detail intent must carry.
        row(rv, 0).performClick();
        Intent detail = started(BankQuestionDetailActivity.class);
        assertEquals(50001, detail.getIntExtra("question_id", 0));
        assertEquals(teacher.get("id").getAsInt(), detail.getIntExtra("comment_id", 0));
        assertEquals(1, detail.getIntExtra("key_platform_id", 0)); // the question's project, not the list's "全部" (0)

        ((TextView) a.findViewById(R.id.toolbar).findViewById(R.id.tv_right)).performClick();
        started(MyBankQuestionsActivity.class);
    }
}
