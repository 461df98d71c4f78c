/*
 * Opens the detail page for question 50001 in project 1 after logging in and seeding asks on the
 * stub server, then reads the header row and the ask list from the page's adapter. Asks are typed
 * into the input dialog reached from the header, and mine() reads back what the logged-in user has
 * saved on the server. The second test checks the daily ask limit both when it is reached before
 * the page loads and when it is reached on the server after load.
 */
package com.ralrovio.business.questionbank.comments;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.main.MainActivity;
import com.ralrovio.stubserver.QuestionBankArea;
import com.ralrovio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import static com.ralrovio.business.questionbank.QbTest.clickText;
import static com.ralrovio.business.questionbank.QbTest.dialog;
import static com.ralrovio.business.questionbank.QbTest.findText;
import static com.ralrovio.AppTest.loginId;
import static com.ralrovio.business.questionbank.QbTest.row;
import static com.ralrovio.business.questionbank.QbTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Question detail: the question with answer and accuracy, its asks, asking; the daily ask limit. */
@RunWith(RobolectricTestRunner.class)
public class BankQuestionDetailActivityTest {
    static final StubServer SERVER = StubServer.startForApp();
    private BankQuestionDetailActivity activity;
    /**
     * Server id of the logged-in user, set by open() and used by mine() to filter asks.
     */
    private int me;

    @Before
    public void setUp() {
        AppTest.started();
    }

    private void open(String phone, int asksToday) {
        me = loginId(SERVER, phone);
        // Seeds today's asks on question 50003, not the one shown, so they count toward the daily
        // limit without joining this page's list.
        for (int i = 0; i < asksToday; i++) SERVER.area(QuestionBankArea.class).studentAsk(me, 50003, 0, "今天的提问" + i);
        activity = Robolectric.buildActivity(BankQuestionDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BankQuestionDetailActivity.class).putExtra("key_platform_id", 1)
                        .putExtra("question_id", 50001)).setup().get();
        // The page is ready once the question header has been added to the adapter.
        AppTest.idleUntil(() -> activity.mAdapter.getHeaderLayoutCount() == 1);
    }

    private View header() {
        // The header is row 0 of the list, so ask rows follow it.
        return row(activity.findViewById(R.id.rv), 0);
    }

    private void ask(String text) {
        header().findViewById(R.id.tv_add_comments).performClick();
        Dialog input = dialog();
        ((EditText) input.findViewById(R.id.et)).setText(text);
        input.findViewById(R.id.tv_send).performClick();
    }

    private List<String> mine() {
        return SERVER.area(QuestionBankArea.class).asks.stream().filter(a -> a.get("user_id").getAsInt() == me)
                .map(a -> a.get("content").getAsString()).collect(Collectors.toList());
    }

    @Test
    public void showsTheQuestionAndItsAsksAndTakesANewAsk() {
        // A second user writes the earlier ask, so it shows on the page but stays out of mine().
        int other = SERVER.store.userByToken(SERVER.store.loginAs("13800000522")).get("id").getAsInt();
        JsonObject earlier = SERVER.area(QuestionBankArea.class).studentAsk(other, 50001, 0, "为什么不是氮气？");
        open("13800000521", 0);
        assertEquals("第一篇 消防基础知识", ((TextView) activity.findViewById(R.id.tv_ming_cheng)).getText().toString());
        assertEquals("B", ((TextView) header().findViewById(R.id.tv_correct_answer)).getText().toString());
        assertEquals("80%", ((TextView) header().findViewById(R.id.tv_correctness)).getText().toString());
        assertEquals("提问1条", ((TextView) header().findViewById(R.id.tv_comments_num)).getText().toString());
        // The adapter's data leaves out the header, so index 0 is the first ask.
        assertEquals(earlier.get("id").getAsInt(), activity.mAdapter.getData().get(0).getId());

        ask("引火源包括哪些？");
        // Two asks once the new one is in, with the new one first.
        AppTest.idleUntil(() -> activity.mAdapter.getData().size() == 2);
        assertEquals(List.of("引火源包括哪些？"), mine());
        assertEquals("引火源包括哪些？", activity.mAdapter.getData().get(0).getContent());
    }

    @Test
    public void theDailyAskLimitOffersTheCourseInsteadOfAsking() {
        // Limit already reached when the page loads (surplus_num 0): no input, the buy prompt.
        open("13800000523", 3);
        // At the limit the add button shows the buy prompt in place of the input dialog.
        header().findViewById(R.id.tv_add_comments).performClick();
        assertNotNull(findText(dialog().getWindow().getDecorView(), "每日提问已上限。购买本科目的课程，\n可解锁本科目无限次数提问"));
        clickText(dialog().getWindow().getDecorView(), "去购买");
        // 去购买 leads to MainActivity and closes this page.
        started(MainActivity.class);
        assertTrue(activity.isFinishing());
        // Nothing new was saved.
        assertEquals(3, mine().size());

        // Reached on the server meanwhile: the save answers 2001015 and the same prompt comes up.
        open("13800000524", 2);
        // The third ask lands after the page loaded, so the page still counts one ask left.
        SERVER.area(QuestionBankArea.class).studentAsk(me, 50003, 0, "另一台设备上的提问");
        ask("还能再问吗？");
        AppTest.idleUntil(() -> findText(dialog().getWindow().getDecorView(), "去购买") != null);
        // The server refused the save, so the count stays at three.
        assertEquals(3, mine().size());
    }
}
