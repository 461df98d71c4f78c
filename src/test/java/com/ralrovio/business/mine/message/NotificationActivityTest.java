/*
 * Tests the notification screens. NotificationActivity has one entry per kind, and tapping an
 * entry starts NoticeClassActivity with the kind number and project. openKind checks that intent
 * and builds the list screen from it. Notices are added on the StubServer's MineArea for this
 * test's user, and each test logs in a new number from a static counter. notices counts the
 * adapter's data rather than the views, because the list also holds a load-more row.
 */
package com.ralrovio.business.mine.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.mine.MineSupport;
import com.ralrovio.business.webview.X5WebViewActivity;
import com.ralrovio.stubserver.MineArea;
import com.ralrovio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Notifications: one entry per kind; a kind lists the user's notices of the project, opens links and deletes. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    static final StubServer SERVER = StubServer.startForApp();
    private static int users;
    /**
     * Server-side id of this test's user; addNotice ties the added notices to it.
     */
    private int uid;

    @Before
    public void setUp() {
        AppTest.started();
        uid = AppTest.loginId(SERVER, "1380000099" + users++);
    }

    /** From the Mine page (key_project, key_platform_id), taps the entry of one kind and opens its list. */
    private static NoticeClassActivity openKind(int entry, int kind) {
        Intent fromMine = new Intent().putExtra("key_project", "FIRE_ENGINEER").putExtra("key_platform_id", 1);
        NotificationActivity n = Robolectric.buildActivity(NotificationActivity.class, fromMine).setup().get();
        // The entry is given as a view id, so one helper serves every kind.
        n.findViewById(entry).performClick();
        Intent started = AppTest.nextStarted();
        assertEquals(NoticeClassActivity.class.getName(), started.getComponent().getClassName());
        // The kind travels as key_extra_1: 3 for the live entry, 8 for the system entry in these
        // tests.
        assertEquals(kind, started.getIntExtra("key_extra_1", 0));
        assertEquals("FIRE_ENGINEER", started.getStringExtra("key_project"));
        return Robolectric.buildActivity(NoticeClassActivity.class, started).setup().get();
    }

    /** The notices shown (the list also holds the load-more row). */
    private static int notices(RecyclerView rv) {
        // getChildCount would also count the load-more row, so the adapter's data is used for the
        // notice count.
        return ((NoticeClassAdapter) rv.getAdapter()).getData().size();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void aKindListsItsNoticesAndOpensTheirLinks() {
        // This added notice is not the one expected on screen. The live list of this project must
        // show one notice, a different one.
        SERVER.area(MineArea.class).addNotice(uid, 3, 3, "建造师直播", "别的项目", "");
        NoticeClassActivity live = openKind(R.id.view_zb, 3);
        RecyclerView rv = live.findViewById(R.id.rv);
        // Waits on both the data and the child views, because rows bind after the data arrives.
        AppTest.idleUntil(() -> notices(rv) == 1 && rv.getChildCount() >= 1);
        assertEquals("直播通知", text(live.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("直播预告", text(rv.getChildAt(0), R.id.tv_bt));
        assertEquals("2025-01-02", text(rv.getChildAt(0), R.id.tv_riqi));

        // view_shiyong in a row opens its link in X5WebViewActivity, passed as the url extra.
        rv.getChildAt(0).findViewById(R.id.view_shiyong).performClick();
        Intent web = AppTest.nextStarted();
        assertEquals(X5WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.quizapp.example/live/901.html", web.getStringExtra("url"));
    }

    @Test
    public void checkedNoticesAreDeletedForThisUserOnly() {
        // Adds one system notice next to the welcome notice, giving two in the list.
        SERVER.area(MineArea.class).addNotice(uid, 1, 8, "系统维护", "今晚维护", "");
        NoticeClassActivity sys = openKind(R.id.view_xt, 8);
        RecyclerView rv = sys.findViewById(R.id.rv);
        AppTest.idleUntil(() -> notices(rv) == 2 && rv.getChildCount() >= 2);

        sys.findViewById(R.id.tv_right).performClick();
        // Deleting with nothing checked only shows a toast.
        sys.findViewById(R.id.tv_delete).performClick();
        assertEquals("请选择删除内容", ShadowToast.getTextOfLatestToast());
        // In edit mode the row click checks the row.
        rv.getChildAt(1).performClick(); // the welcome notice every user gets
        sys.findViewById(R.id.tv_delete).performClick();
        AppTest.idleUntil(() -> notices(rv) == 1 && "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only the added notice is left, now in the first row.
        assertEquals("系统维护", text(rv.getChildAt(0), R.id.tv_bt));

        // Logs in as a different user and reopens the system list.
        AppTest.loginId(SERVER, "13800000999"); // another user still has it
        // Cleared so openKind's nextStarted returns the start made for this user.
        AppTest.forgetLastJump();
        RecyclerView other = openKind(R.id.view_xt, 8).findViewById(R.id.rv);
        AppTest.idleUntil(() -> notices(other) == 1 && other.getChildCount() >= 1);
        // The other user still sees the welcome notice, so the delete applied to the first user
        // only.
        assertEquals("欢迎使用示例学堂", text(other.getChildAt(0), R.id.tv_bt));
    }
}
