/*
 * Walks the help-centre screens in one pass: common questions, all categories, the questions of
 * one category, then an answer. rows waits until a screen's list has a given number of children.
 * follow checks the target of the captured intent, clears AppTest's last jump and builds the next
 * screen from that same intent. Each step therefore runs on the extras the previous screen really
 * sent.
 */
package com.ralrovio.business.mine.help;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.mine.MineSupport;
import com.ralrovio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Help centre: common questions, all categories, a category's questions, a question's answer. */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterActivityTest {
    static final StubServer SERVER = StubServer.startForApp();

    @Before
    public void setUp() {
        AppTest.started();
        // Logs in before each test; no user id is kept because nothing is filtered by user.
        AppTest.loginId(SERVER, "13800000941");
    }

    /** The screen's list once it has this many rows. */
    private static RecyclerView rows(Activity a, int count) {
        RecyclerView rv = a.findViewById(R.id.rv);
        // Waits for an exact count, which also checks how many rows each screen lists.
        AppTest.idleUntil(() -> rv.getChildCount() == count);
        return rv;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T follow(Class<T> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Cleared before the next screen exists, so the next click's start is the one captured.
        AppTest.forgetLastJump();
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    @Test
    public void commonQuestionsCategoriesAndAnswers() {
        Intent fromMine = new Intent().putExtra("key_project", "FIRE_ENGINEER");
        HelpCenterActivity center = Robolectric.buildActivity(HelpCenterActivity.class, fromMine).setup().get();
        // Opened without a category, the centre lists three common questions.
        RecyclerView common = rows(center, 3);
        assertEquals("帮助中心", text(center.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("如何切换考试项目？", text(common.getChildAt(0), R.id.tv));

        // tv_right on the entry screen opens the list of all categories.
        center.findViewById(R.id.tv_right).performClick();
        HelpAllActivity all = follow(HelpAllActivity.class, AppTest.nextStarted());
        RecyclerView types = rows(all, 2);
        assertEquals("账号与支付", text(types.getChildAt(1), R.id.tv));

        types.getChildAt(1).performClick();
        // HelpCenterActivity is reused for a category. Its title becomes the category name and its
        // right button is hidden.
        HelpCenterActivity category = follow(HelpCenterActivity.class, AppTest.nextStarted());
        RecyclerView questions = rows(category, 1);
        assertEquals("账号与支付", text(category.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(View.GONE, category.findViewById(R.id.tv_right).getVisibility());

        questions.getChildAt(0).performClick();
        HelpDetailsActivity details = follow(HelpDetailsActivity.class, AppTest.nextStarted());
        AppTest.idleUntil(() -> !text(details.getWindow().getDecorView(), R.id.tv_dry).isEmpty());
        // Checked with contains, because the answer text is longer than the quoted sentence.
        assertTrue(text(details.getWindow().getDecorView(), R.id.tv_dry).contains("请在“我的订单”中确认支付状态"));
    }
}
