/*
 * Exercises the Mine tab of a running main screen against a class-wide StubServer. openMine builds
 * the main screen, taps the Mine tab and waits until the Mine fragment and its current project
 * page exist. Along the way mineFragment stores the fragment in the mine field, which mineText,
 * page and the tests then read. started wraps one tap and reduces the intent it started to a short
 * string, so each entry's screen, platform id and project are checked in one line. Tests log in
 * with distinct phone numbers because the server keeps users between tests.
 */
package com.ralrovio.business.mine;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.main.MainActivity;
import com.ralrovio.business.mine.dy.DYBeginClassDialog;
import com.ralrovio.business.mine.set.SettingActivity;
import com.ralrovio.data.event.BackgroundForegroundEvent;
import com.ralrovio.data.event.LoginMessage;
import com.ralrovio.stubserver.CourseArea;
import com.ralrovio.stubserver.StubServer;
import com.ralrovio.util.SharedPrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The Mine tab inside the main screen: the user, the per-project pages and their entries, the Douyin order prompt. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    static final StubServer SERVER = StubServer.startForApp();
    /**
     * A 19-digit number, long and numeric enough to be taken as a Douyin order by the clipboard
     * check.
     */
    private static final String DY_ORDER = "6912345678901234567";
    /**
     * Set by mineFragment during openMine, and null until then.
     */
    private MineFragment mine;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        AppTest.started();
    }

    /** The main screen's fragments leave EventBus (a process-wide singleton), so the next test's events reach only its own. */
    @After
    public void tearDown() {
        // Takes the screen down through pause and stop before destroy. It is skipped when the test
        // never opened the screen.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Opens the main screen and taps the Mine tab; returns its first (current) project page. */
    private MineContentFragment openMine() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewPager tabs = main.findViewById(R.id.vp);
        AppTest.idleUntil(() -> tabs.getAdapter() != null);
        main.findViewById(R.id.rb_mine).performClick();
        // Waits for both the Mine fragment and its header view. mineFragment runs first, so mine
        // is set before its view is read.
        AppTest.idleUntil(() -> mineFragment(main) != null && mine.getView().findViewById(R.id.tv_nickname) != null);
        AppTest.idleUntil(() -> page() != null);
        return page();
    }

    private MineFragment mineFragment(MainActivity main) {
        // Keeps the last MineFragment found, and leaves mine unchanged if none is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) mine = (MineFragment) f;
        return mine;
    }

    private MineContentFragment page() {
        ViewPager pages = mine.getView().findViewById(R.id.vp);
        // Returns null while the project pager or its adapter is not ready, so openMine keeps
        // waiting.
        if (pages == null || pages.getAdapter() == null) return null;
        for (Fragment c : mine.getChildFragmentManager().getFragments()) {
            // The page must be inflated, with rv_other in its view, and its key_extra_1 argument
            // must equal the pager's current item. This skips the neighbouring pages the pager
            // keeps built.
            if (c instanceof MineContentFragment && c.getView() != null && c.getView().findViewById(R.id.rv_other) != null
                    && c.getArguments().getInt("key_extra_1") == pages.getCurrentItem()) return (MineContentFragment) c;
        }
        return null;
    }

    private static String mineText(MineFragment mine, int id) {
        return ((TextView) mine.getView().findViewById(id)).getText().toString();
    }

    /** Taps the grid cell with this name, in the page's grid. */
    private static void tapItem(MineContentFragment page, int grid, String name) {
        RecyclerView rv = page.getView().findViewById(grid);
        // Only cells currently laid out as children are searched, so a name scrolled out of view
        // fails the same way as a missing one.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_name);
            if (t.getText().toString().equals(name)) {
                rv.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no item " + name);
    }

    /** "Screen:platform id[:project]" of the screen a tap started. */
    private static String started(Runnable tap) {
        // Clears the last recorded start so the intent read after the tap is the one this tap
        // made.
        AppTest.forgetLastJump();
        tap.run();
        Intent i = AppTest.nextStarted();
        // Keeps what follows the last dot of the class name, then adds the platform id (0 when
        // absent) and the project when present. For example, NotificationActivity started with
        // platform 1 and FIRE_ENGINEER gives "NotificationActivity:1:FIRE_ENGINEER".
        return i.getComponent().getShortClassName().replaceAll(".*\\.", "") + ":" + i.getIntExtra("key_platform_id", 0)
                + (i.getStringExtra("key_project") == null ? "" : ":" + i.getStringExtra("key_project"));
    }

    @Test
    public void mineTabShowsTheUserAndEachEntryOpensItsScreen() {
        // loginId returns the new user's id, and the nickname shown is built from it.
        int uid = AppTest.loginId(SERVER, "13800000911");
        MineContentFragment page = openMine();
        View v = page.getView();

        assertEquals("学员" + uid, mineText(mine, R.id.tv_nickname));
        // A new account shows 0 days since joining.
        assertEquals("已加入示例学堂0天", mineText(mine, R.id.tv_diff_day));
        // The project pager holds four pages.
        assertEquals(4, ((ViewPager) mine.getView().findViewById(R.id.vp)).getAdapter().getCount());
        assertEquals("MyCourseActivity2:1", started(() -> v.findViewById(R.id.rl_myCourse).performClick()));
        assertEquals("MyCacheActivity2:1", started(() -> v.findViewById(R.id.rl_myCache).performClick()));
        assertEquals("WatchHistoryActivity2:1", started(() -> v.findViewById(R.id.rl_myHistory).performClick()));
        assertEquals("NotificationActivity:1:FIRE_ENGINEER", started(() -> tapItem(page, R.id.rv_study, "消息提醒")));
        assertEquals("StudyDataActivity:1:FIRE_ENGINEER", started(() -> tapItem(page, R.id.rv_study, "学习数据")));
        assertEquals("FeedbackHistoryActivity:1:FIRE_ENGINEER", started(() -> tapItem(page, R.id.rv_other, "吐槽历史")));
        assertEquals("MyOrderActivity2:1", started(() -> tapItem(page, R.id.rv_other, "我的订单")));
        // Help, settings, profile and feedback are started without a platform id, so they read 0.
        assertEquals("HelpCenterActivity:0:FIRE_ENGINEER", started(() -> tapItem(page, R.id.rv_other, "帮助中心")));
        assertEquals("SettingActivity:0", started(() -> mine.getView().findViewById(R.id.iv_setting).performClick()));
        assertEquals("ProfileActivity:0:FIRE_ENGINEER", started(() -> mine.getView().findViewById(R.id.rl_avatar).performClick()));
        assertEquals("FeedbackActivity:0:FIRE_ENGINEER", started(() -> mine.getView().findViewById(R.id.ll_fankui).performClick()));
    }

    @Test
    public void loggingOutInSettingsEmptiesTheMineTab() {
        AppTest.loginId(SERVER, "13800000915");
        openMine();
        // Logging out in settings updates the Mine tab already built, with no reopening.
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        settings.get().findViewById(R.id.tv_logout).performClick();
        assertEquals("未登录", mineText(mine, R.id.tv_nickname));
        // With no user the day count is left blank inside the sentence.
        assertEquals("已加入示例学堂天", mineText(mine, R.id.tv_diff_day));
        settings.pause().stop().destroy();
    }

    @Test
    public void nightSkinDarkensTheMineCardsAndSettingsRows() {
        View card = openMine().getView().findViewById(R.id.ll_a);
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        settings.get().findViewById(R.id.cb_night).performClick();
        // The switch back runs in finally, so a failing check cannot leave the night skin on for
        // later tests.
        try {
            assertEquals(Color.BLACK, ((GradientDrawable) card.getBackground()).getColor().getDefaultColor()); // shape_ffffff_15_night
            // a settings row takes its background from its style (p11_row): c_f9f9f9_night
            assertEquals(0xff060606, ((ColorDrawable) settings.get().findViewById(R.id.rl_zhsz).getBackground()).getColor());
        } finally {
            settings.get().findViewById(R.id.cb_night).performClick(); // the skin is process-wide
            settings.pause().stop().destroy();
        }
    }

    @Test
    public void loggedOutEntriesOpenLoginAndTheChosenProjectIsKept() {
        MineContentFragment page = openMine();
        assertEquals("未登录", mineText(mine, R.id.tv_nickname));
        // When logged out, gated entries start the login screen with no platform id.
        assertEquals("LoginActivity:0", started(() -> tapItem(page, R.id.rv_study, "学习数据")));
        assertEquals("LoginActivity:0", started(() -> tapItem(page, R.id.rv_other, "我的订单")));
        assertEquals("LoginActivity:0", started(() -> mine.getView().findViewById(R.id.ll_fankui).performClick()));

        ViewPager pages = mine.getView().findViewById(R.id.vp);
        // Moving to page 3 saves its platform id, 13, under key_mine. The other tests here show
        // more of the same page-to-id mapping: page 0 is 1 and page 2 is 4.
        pages.setCurrentItem(3);
        AppTest.idleUntil(() -> page() != null);
        assertEquals(13, RuntimeEnvironment.getApplication().getSharedPreferences("sp_name_last_platform_id",
                Context.MODE_PRIVATE).getInt("key_mine", 0));
    }

    @Test
    public void loggingInFillsTheTabAndShowsTheLastProject() {
        openMine();
        int uid = AppTest.loginId(SERVER, "13800000916");
        EventBus.getDefault().post(new LoginMessage(4)); // as LoginActivity does, with the user's last project
        assertEquals("学员" + uid, mineText(mine, R.id.tv_nickname));
        // Project 4 sits on page 2, so the pager moves there.
        assertEquals(2, ((ViewPager) mine.getView().findViewById(R.id.vp)).getCurrentItem());
    }

    @Test
    public void studyDataOpensOnAPageBuiltBeforeLoggingIn() {
        MineContentFragment page = openMine();
        AppTest.loginId(SERVER, "13800000917");
        // After a LoginMessage with 0 is posted, a page built before logging in must still open
        // study data for platform 1.
        EventBus.getDefault().post(new LoginMessage(0));
        assertEquals("StudyDataActivity:1:FIRE_ENGINEER", started(() -> tapItem(page, R.id.rv_study, "学习数据")));
    }

    @Test
    public void closedProjectAndStudyDataAccessAreRefused() {
        // Presets the Mine tab's saved project to 13, so the tab opens on page 3.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_name_last_platform_id", Context.MODE_PRIVATE)
                .edit().putInt("key_mine", 13).commit();
        int uid = AppTest.loginId(SERVER, "13800000912");
        SERVER.store.user(uid).addProperty("is_study_data", 0); // study data not opened to this user
        // Logs in again so the client holds the user with is_study_data set to 0.
        AppTest.loginId(SERVER, "13800000912");
        MineContentFragment page = openMine();
        assertEquals(3, ((ViewPager) mine.getView().findViewById(R.id.vp)).getCurrentItem());

        tapItem(page, R.id.rv_other, "吐槽历史");
        // The closed project refuses feedback history with this toast.
        assertEquals(" 暂未开放", ShadowToast.getTextOfLatestToast());
        mine.getView().findViewById(R.id.ll_fankui).performClick();
        tapItem(page, R.id.rv_study, "学习数据");
        // None of the three taps started a screen.
        assertNull(AppTest.nextStarted());
    }

    /**
     * Puts text on the system clipboard, where the foreground check looks for an order number.
     */
    private static void copy(String text) {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** The app comes back to the foreground, as MyActivityLifecycle reports it; the check runs a second later. */
    private static void foreground() {
        EventBus.getDefault().post(new BackgroundForegroundEvent(true));
        // Advancing the main looper's clock by one second lets that delayed check run inside the
        // test.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    public void copiedDouyinOrderPromptsAndOpensTheCourse() {
        int uid = AppTest.loginId(SERVER, "13800000913");
        // Locks the store while adding to a list the server thread also reads.
        synchronized (SERVER.store) { // a Douyin shop order exists only where a test adds it
            JsonObject order = new JsonObject();
            order.addProperty("order_no", DY_ORDER);
            order.addProperty("course_id", 801);
            SERVER.store.list("doudian_orders").add(order);
        }
        openMine();
        copy(DY_ORDER);
        foreground();
        // Waits for the Douyin dialog, which only appears after the server check finds the order.
        AppTest.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DYBeginClassDialog);
        Dialog dy = ShadowDialog.getLatestDialog();
        assertTrue(dy.isShowing());
        assertEquals(DY_ORDER, ((EditText) dy.findViewById(R.id.et_ding_dan)).getText().toString());
        assertEquals("当前手机号：13800000913", ((TextView) dy.findViewById(R.id.tv_shou_ji)).getText().toString());
        // The number is saved as checked, which keeps the same copy from prompting again, as the
        // next test shows.
        assertEquals(DY_ORDER, SharedPrefsUtils.getStringPreference(RuntimeEnvironment.getApplication(), "dyOrderNum"));

        dy.findViewById(R.id.tv_kai_ke).performClick();
        AppTest.idleUntil(() -> !dy.isShowing());
        assertEquals("开课成功", ShadowToast.getTextOfLatestToast());
        // Opening the class buys course 801 for this user in the course area.
        assertTrue(SERVER.area(CourseArea.class).isBought(uid, CourseArea.SG, 801));
    }

    private static long doudianChecks() {
        // Counts the server calls whose text holds is_doudian_order, which is the order check
        // request.
        return SERVER.calls().stream().filter(c -> c.contains("is_doudian_order")).count();
    }

    @Test
    public void onlyNewLongNumericUnopenedOrdersPrompt() {
        AppTest.loginId(SERVER, "13800000914");
        MineContentFragment page = openMine();
        long calls = doudianChecks();
        // Only 11 digits, against the 19 of DY_ORDER.
        copy("69123456789");               // too short
        foreground();
        copy("69123456789012345ab");       // not a number
        foreground();
        // Marking DY_ORDER as already checked makes its copy be skipped.
        SharedPrefsUtils.setStringPreference(RuntimeEnvironment.getApplication(), "dyOrderNum", DY_ORDER);
        copy(DY_ORDER);                     // already checked
        foreground();
        // A single idle pass, so anything the three checks posted has run before the count is
        // taken.
        AppTest.idleUntil(() -> true);
        // None of the three copies reached the server.
        assertEquals(calls, doudianChecks());
        assertFalse(ShadowDialog.getLatestDialog() instanceof DYBeginClassDialog);

        // 19 digits, numeric and new, so this one is sent to the server.
        copy("1234567890123456789");       // no such Douyin order: the server's message, no prompt
        foreground();
        AppTest.idleUntil(() -> "未查询到该抖店订单".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof DYBeginClassDialog);

        tapItem(page, R.id.rv_other, "抖音开课"); // the grid entry opens the empty prompt; a wrong number keeps it open
        Dialog dy = ShadowDialog.getLatestDialog();
        ((EditText) dy.findViewById(R.id.et_ding_dan)).setText("1234567890123456789");
        // Clears the same message shown earlier, so the wait only ends on the answer to this tap.
        ShadowToast.reset();
        dy.findViewById(R.id.tv_kai_ke).performClick();
        AppTest.idleUntil(() -> "未查询到该抖店订单".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog stays open so the number can be corrected.
        assertTrue(dy.isShowing());
    }
}
