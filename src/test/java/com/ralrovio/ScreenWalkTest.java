/*
 * A Robolectric test that walks the app by touch on a 360 x 740 dp screen. It launches
 * WelcomeActivity, accepts the privacy dialog, closes the announcements, taps each bottom tab,
 * taps the avatar to reach sign-in and switches the sign-in form. Every tap goes through touch,
 * which idles the main looper, checks the whole screen with check, then dispatches a down and up
 * at the target's centre. check walks the view tree. Each visible clickable view or non-empty
 * TextView must have a size; outside scrolling containers it must also lie within the root and,
 * when clickable, be the view that hit finds at its centre, or contain it.
 */
package com.ralrovio;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.business.main.MainActivity;
import com.ralrovio.business.wel.WelcomeActivity;
import com.ralrovio.refresh_layout.SmartRefreshLayout;
import com.ralrovio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The walk from the start by touch on a 360 x 740 dp phone: privacy dialog, announcements, the five tabs and the
 * sign-in screen. On each, every control (a tappable view or a text) has a size, lies on the screen and, when
 * tappable, is the view a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    static final StubServer SERVER = StubServer.startForApp();

    @Test
    public void eachControlOnTheWayFromTheStartShowsAndTakesATouch() {
        WTKApp app = (WTKApp) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup creates, starts and resumes the activity with the launcher intent, as a cold start
        // would.
        Robolectric.buildActivity(WelcomeActivity.class, launch).setup();
        Dialog policy = ShadowDialog.getLatestDialog();
        touch(policy, R.id.tv_tong_yi);
        // Robolectric does not start activities itself: the test takes each started intent and
        // builds that activity from it.
        Intent toMain = AppTest.nextStarted();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        ViewPager vp = main.findViewById(R.id.vp);
        // The adapter is set only after replies from the stub server arrive, so the looper is
        // idled until it is set.
        AppTest.idleUntil(() -> vp.getAdapter() != null);
        // Stops when the newest dialog is still the privacy one (no announcement was shown) or the
        // newest announcement has been dismissed.
        for (Dialog notice; (notice = ShadowDialog.getLatestDialog()) != policy && notice.isShowing(); ) {
            touch(notice, R.id.iv_close); // each close steps to the next announcement, the last one dismisses
        }
        int[] tabs = {R.id.rb_bank, R.id.rb_course, R.id.rb_live, R.id.rb_qa, R.id.rb_mine};
        for (int i = 0; i < tabs.length; i++) {
            touch(main.getWindow().getDecorView(), main.findViewById(tabs[i]));
            // Tapping the i-th tab must select page i of the pager.
            assertEquals(i, vp.getCurrentItem());
        }
        touch(main.getWindow().getDecorView(), main.findViewById(R.id.rl_avatar)); // logged out: sign in
        Intent toLogin = AppTest.nextStarted();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        touch(login.getWindow().getDecorView(), login.findViewById(R.id.tv_qita_dlfs));
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_sjh).getVisibility());
        assertUsable("the phone sign-in", login.getWindow().getDecorView());
    }

    private static void touch(Dialog dialog, int id) {
        touch(dialog.getWindow().getDecorView(), dialog.findViewById(id));
    }

    /** Checks the screen, then taps the view where a finger would: a touch down and up at its centre. */
    private static void touch(View root, View target) {
        shadowOf(Looper.getMainLooper()).idle();
        assertUsable("before touching " + name(target), root);
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up come 50 ms apart at the same point, which is well under the long-press
        // timeout, so the pair counts as a tap.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertUsable(String where, View root) {
        check(where, root, root);
    }

    private static void check(String where, View root, View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Text views count as controls even when they are not clickable.
        boolean control = v.isClickable() || v instanceof TextView && ((TextView) v).getText().length() > 0;
        if (control) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            String what = where + ": " + name(v) + " at " + at[0] + "," + at[1] + " " + v.getWidth() + "x" + v.getHeight();
            if (v.getWidth() == 0 || v.getHeight() == 0) fail(what + " is 0 px");
            // Views inside scrolling parents may lie beyond the edges by design, so only their
            // size is checked.
            if (!scrolls(v)) {
                if (at[0] < 0 || at[1] < 0 || at[0] + v.getWidth() > root.getWidth() || at[1] + v.getHeight() > root.getHeight()) {
                    fail(what + " is off the screen");
                }
                // For plain text, hit is the view itself, so the cover check only bites for
                // clickable views.
                View hit = v.isClickable() ? hit(root, at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2) : v;
                // Passes when the touch reaches the view itself or one of its descendants, such as
                // a clickable child filling it.
                assertTrue(what + " is covered by " + (hit == null ? "nothing that takes a touch" : name(hit)), within(hit, v));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Only the ViewPager child whose left edge equals the pager's scroll offset is
                // checked, which is the page on screen.
                if (!(v instanceof ViewPager) || child.getLeft() == v.getScrollX()) check(where, root, child); // shown page only
            }
        }
    }

    /** The view a touch at (x, y) goes to: the topmost child under it first, the deepest one that takes touches. */
    private static View hit(View v, int x, int y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Bounds are half-open, so a point on the right or bottom edge falls outside. A hidden
        // view and all its children return null.
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            // Children are tried last to first, since later children are drawn on top.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = hit(group.getChildAt(i), x, y);
                if (found != null) return found;
            }
        }
        // A group with no taking child under the point takes the touch itself if it is clickable
        // or long-clickable.
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    private static boolean within(View inner, View outer) {
        // Climbs parents until one is not a View, which is the top of the hierarchy.
        for (View p = inner; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == outer) return true;
        }
        return false;
    }

    /** Lists, scrolling views and pull-to-refresh (its indicators wait beyond the edges) show a part at a time. */
    private static boolean scrolls(View v) {
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof AbsListView || p instanceof RecyclerView || p instanceof SmartRefreshLayout) return true;
        }
        return false;
    }

    private static String name(View v) {
        // Uses the resource entry name of the id, and adds the text for text views, so failures
        // read like the layout XML.
        String id = v.getId() == View.NO_ID ? "" : "#" + v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        return v.getClass().getSimpleName() + id + text;
    }
}
