/*
 * Tests FeedbackHistoryActivity and FeedbackDetailsActivity against the StubServer's MineArea.
 * Feedback is seeded through the same HTTP call the writing screen uses, and replies are set
 * directly on the server. The screens are then driven by clicks. mine() filters the server's
 * feedback list by this test's user, so counts ignore other users. The last test stores a token
 * the server did not issue and counts the LoginOut412Message posts on the default EventBus.
 */
package com.ralrovio.business.mine.feedback.feedbackhistory;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.mine.MineSupport;
import com.ralrovio.business.mine.feedback.FeedbackActivity;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.LoginOut412Message;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.stubserver.MineArea;
import com.ralrovio.stubserver.StubServer;
import com.ralrovio.util.SharedPrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;

/** Feedback history: the user's entries of the project, their detail with the reply and pictures, deleting, 412. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackHistoryActivityTest {
    static final StubServer SERVER = StubServer.startForApp();
    /**
     * Static counter appended to the phone prefix, giving one user per test.
     */
    private static int users;
    private int uid;

    @Before
    public void setUp() {
        AppTest.started();
        uid = AppTest.loginId(SERVER, "1380000096" + users++);
    }

    /** Sends feedback as FeedbackActivity does; returns its id. */
    private int feedback(String content, String image, String project) {
        // blockingFirst waits for the server's answer, so the entry is already there when mine()
        // is read next.
        AppClient.getInstance().getHttpService().feedback(content, image, project, null).blockingFirst();
        List<JsonObject> mine = mine();
        // Returns the id of the last entry of this user in the server's list.
        return mine.get(mine.size() - 1).get("id").getAsInt();
    }

    private List<JsonObject> mine() {
        return SERVER.area(MineArea.class).feedbacks().stream().filter(f -> f.get("user_id").getAsInt() == uid)
                .collect(Collectors.toList());
    }

    /** As the Mine page opens it: key_project and key_platform_id. */
    private static FeedbackHistoryActivity history() {
        // These are the two extras the history screen is given.
        Intent i = new Intent().putExtra("key_project", "FIRE_ENGINEER").putExtra("key_platform_id", 1);
        return Robolectric.buildActivity(FeedbackHistoryActivity.class, i).setup().get();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void entriesOpenTheirDetailWhichDeletes() {
        // The image argument is a JSON array of objects with img, width and height. With exactly
        // one picture here, the detail shows iv_1 and hides iv_2.
        int id = feedback("视频卡顿", "[{\"img\":\"https://img.quizbank.example/feedback/1_a.jpg\",\"width\":0,\"height\":0}]", "FIRE_ENGINEER");
        // Sent under another project, so the history of FIRE_ENGINEER must still show one item.
        feedback("别的项目", "[]", "FIRST_ARCHITECT");
        // Setting a reply on the server makes the row show the reply label and the detail show the
        // reply text.
        SERVER.area(MineArea.class).reply(id, "已修复");
        FeedbackHistoryActivity h = history();
        RecyclerView rv = h.findViewById(R.id.rv);
        AppTest.idleUntil(() -> rv.getChildCount() > 0);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("视频卡顿", text(rv.getChildAt(0), R.id.tv_neirong));
        assertEquals("校长回复", text(rv.getChildAt(0), R.id.tv_xiaozhang_huifu));

        rv.getChildAt(0).findViewById(R.id.ll_bg).performClick();
        Intent started = AppTest.nextStarted();
        assertEquals(FeedbackDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The detail is built from the intent the row started, so it gets exactly the extras the
        // row put in.
        FeedbackDetailsActivity d = Robolectric.buildActivity(FeedbackDetailsActivity.class, started).setup().get();
        AppTest.idleUntil(() -> !text(d.getWindow().getDecorView(), R.id.tv_detail).isEmpty());
        assertEquals("视频卡顿", text(d.getWindow().getDecorView(), R.id.tv_detail));
        assertEquals("已修复", text(d.getWindow().getDecorView(), R.id.tv_huifu));
        // The stub names each user after the id, which is why the expected nickname is built from
        // uid.
        assertEquals("学员" + uid, text(d.getWindow().getDecorView(), R.id.tv_nickname));
        assertEquals(View.VISIBLE, d.findViewById(R.id.iv_1).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.iv_2).getVisibility());

        // Deleting from the detail must remove only this entry and then close the screen.
        d.findViewById(R.id.iv_right).performClick();
        AppTest.idleUntil(d::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Only the other project's entry is left, which proves the delete touched nothing else.
        assertEquals(1, mine().size());
        assertEquals("别的项目", mine().get(0).get("content").getAsString());
    }

    @Test
    public void editModeDeletesTheCheckedEntriesOnly() {
        int first = feedback("第一条", "[]", "FIRE_ENGINEER");
        feedback("第二条", "[]", "FIRE_ENGINEER");
        FeedbackHistoryActivity h = history();
        RecyclerView rv = h.findViewById(R.id.rv);
        AppTest.idleUntil(() -> rv.getChildCount() == 2);

        // tv_right switches to edit mode, and its text changes to the cancel label.
        h.findViewById(R.id.tv_right).performClick();
        assertEquals("取消", text(h.getWindow().getDecorView(), R.id.tv_right));
        // Deleting with nothing checked only shows a toast, and both entries stay on the server.
        h.findViewById(R.id.tv_shanchu).performClick();
        assertEquals("请选择删除内容", ShadowToast.getTextOfLatestToast());
        assertEquals(2, mine().size());

        // In edit mode a row click checks the row instead of opening its detail.
        rv.getChildAt(0).findViewById(R.id.ll_bg).performClick(); // newest first: 第二条
        // null from nextStarted proves that no screen was started by that click.
        assertEquals(null, AppTest.nextStarted());
        h.findViewById(R.id.tv_shanchu).performClick();
        AppTest.idleUntil(() -> mine().size() == 1 && rv.getAdapter().getItemCount() == 1);
        assertEquals(first, mine().get(0).get("id").getAsInt());
        // After the delete, edit mode ends and the button shows its edit label again.
        assertEquals("编辑", text(h.getWindow().getDecorView(), R.id.tv_right));

        h.findViewById(R.id.tv_right).performClick();
        h.findViewById(R.id.check_box).performClick(); // select all
        h.findViewById(R.id.tv_shanchu).performClick();
        // Once every entry is deleted, the server has none left and the empty view shows.
        AppTest.idleUntil(() -> mine().isEmpty() && h.rl_empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void newFeedbackWrittenFromTheHistoryShowsOnReturn() {
        Intent i = new Intent().putExtra("key_project", "FIRE_ENGINEER").putExtra("key_platform_id", 1);
        ActivityController<FeedbackHistoryActivity> h = Robolectric.buildActivity(FeedbackHistoryActivity.class, i).setup();
        // Waits for the first load to finish before leaving for the writing screen.
        AppTest.idleUntil(() -> h.get().rl_empty.getVisibility() == View.VISIBLE);
        h.get().findViewById(R.id.tv_tucao).performClick();
        Intent write = AppTest.nextStarted();
        assertEquals(FeedbackActivity.class.getName(), write.getComponent().getClassName());
        // The history forwards its own project to the writing screen.
        assertEquals("FIRE_ENGINEER", write.getStringExtra("key_project"));
        // Pauses and stops the history, as when the writing screen covers it.
        h.pause().stop();
        // The new entry is sent while the history is stopped.
        feedback("新的吐槽", "[]", write.getStringExtra("key_project"));

        // The new row must appear after restart and resume alone, with no new activity built.
        h.restart().resume();
        RecyclerView rv = h.get().findViewById(R.id.rv);
        AppTest.idleUntil(() -> rv.getChildCount() == 1);
        assertEquals("新的吐槽", text(rv.getChildAt(0), R.id.tv_neirong));
    }

    @Test
    public void anExpiredSessionClosesTheHistory() {
        // The stored token is not one the server issued. The test expects the screen to finish and
        // exactly one LoginOut412Message to be posted.
        SharedPrefsUtils.setStringPreference(RuntimeEnvironment.getApplication(), Constant.token, "expired");
        Events events = new Events();
        EventBus.getDefault().register(events);
        FeedbackHistoryActivity h = history();
        AppTest.idleUntil(h::isFinishing);
        // Unregistered before the assertion, so the subscriber is not left on the default bus for
        // later tests.
        EventBus.getDefault().unregister(events);
        assertEquals(1, events.got);
    }

    /**
     * Public and static so EventBus can create no ambiguity and call its subscribe method; got
     * counts the logout messages received while registered.
     */
    public static class Events {
        int got;

        @Subscribe
        public void on(LoginOut412Message m) {
            got++;
        }
    }
}
