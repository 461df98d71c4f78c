/*
 * Robolectric tests of the Course tab in MainActivity against the StubServer. openTab finds
 * CourseFragment2, pages to its second child fragment so both the stage list and the system-class
 * list exist, waits until both have data, and drains any recorded jumps. After that, tap and
 * tapRowOf each clear the last jump, click, and return the next started intent. Tests cover a
 * logged-in user with course 801 bought, a load that is answered after the screen is destroyed,
 * and a logged-out user whose taps all lead to LoginActivity.
 */
package com.ralrovio.business.course.subject.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.cache.list.MyCacheActivity2;
import com.ralrovio.business.course.clazz.ClazzDetailActivity2;
import com.ralrovio.business.course.subject.aliyunplayer.CourseDetailsActivity;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.business.main.MainActivity;
import com.ralrovio.business.mine.course.MyCourseActivity2;
import com.ralrovio.stubserver.CourseArea;
import com.ralrovio.stubserver.StubServer;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import static org.robolectric.Shadows.shadowOf;

import static com.ralrovio.AppTest.loginId;
import static com.ralrovio.business.course.CourseTestKit.row;
import static com.ralrovio.business.course.CourseTestKit.tapRow;
import static com.ralrovio.business.course.CourseTestKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The Course tab: project pick, stage courses, system classes, My courses / My cache entries, service phone, login gates. */
@RunWith(RobolectricTestRunner.class)
public class CourseFragment2Test {
    static final StubServer SERVER = StubServer.startForApp();

    /**
     * The controller is kept so a test can destroy the main screen mid-request.
     */
    private ActivityController<MainActivity> mainScreen;
    private View root;
    private RecyclerView stageRv, systemRv;

    /** Opens the main screen, taps the Course tab and waits for the stage list. */
    private void openTab() {
        AppTest.started();
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        AppTest.idleUntil(() -> ((ViewPager) main.findViewById(R.id.vp)).getAdapter() != null);
        main.findViewById(R.id.rb_course).performClick();
        CourseFragment2 tab = null;
        // The Course tab's fragment is looked up by type among the activity's fragments after its
        // radio button is clicked.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseFragment2) tab = (CourseFragment2) f;
        }
        CourseFragment2 course = tab;
        AppTest.idleUntil(() -> course.getView() != null && course.getView().findViewById(R.id.tv_xiang_mu) != null);
        root = course.getView();
        // Child fragment 0 holds the stage courses and child 1 the system classes; page 1 is
        // selected before the second one's view is read.
        Fragment stage = course.getChildFragmentManager().getFragments().get(0);
        AppTest.idleUntil(() -> stage.getView().findViewById(R.id.rv) != null);
        stageRv = stage.getView().findViewById(R.id.rv);
        ((ViewPager) root.findViewById(R.id.viewpager)).setCurrentItem(1);
        Fragment system = course.getChildFragmentManager().getFragments().get(1);
        AppTest.idleUntil(() -> system.getView().findViewById(R.id.rv) != null);
        systemRv = system.getView().findViewById(R.id.rv);
        // Both lists are filled from the server, so the tests wait until each adapter holds at
        // least one row.
        AppTest.idleUntil(() -> ((BaseQuickAdapter<?, ?>) stageRv.getAdapter()).getData().size() > 0
                && ((BaseQuickAdapter<?, ?>) systemRv.getAdapter()).getData().size() > 0);
        while (AppTest.nextStarted() != null) ;
    }

    /**
     * Clicks a view in the tab's root and returns the intent it started, or null if it started
     * none.
     */
    private Intent tap(int id) {
        AppTest.forgetLastJump();
        root.findViewById(id).performClick();
        AppTest.idleUntil(() -> true);
        return AppTest.nextStarted();
    }

    /**
     * Like tap, but for a row of a RecyclerView.
     */
    private Intent tapRowOf(RecyclerView rv, int pos) {
        AppTest.forgetLastJump();
        tapRow(rv, pos);
        return AppTest.nextStarted();
    }

    private static String target(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void tabListsCoursesAndClassesOfTheProjectAndPickingAnotherProjectReloads() {
        // Course 801 is bought, so "My courses" shows one entry and view_kc_wdkc becomes visible.
        int uid = loginId(SERVER, "13800000001");
        SERVER.area(CourseArea.class).markBought(uid, CourseArea.SG, 801);
        openTab();

        assertEquals("一级消防工程师", text(root, R.id.tv_xiang_mu));
        assertEquals("一级消防工程师全程班", text(row(stageRv, 0), R.id.tv_mc));
        assertEquals("一级消防工程师系统班", text(row(systemRv, 0), R.id.tv_mc));
        AppTest.idleUntil(() -> root.findViewById(R.id.view_kc_wdkc).getVisibility() == View.VISIBLE);
        RecyclerView mine = root.findViewById(R.id.rv_wdkc);
        assertEquals(1, mine.getAdapter().getItemCount());
        assertEquals("今日已听课0min", text(root, R.id.tv_ting_ke));

        // Stage rows open CourseDetailsActivity with course 801 on platform 1, system rows open
        // ClazzDetailActivity2 with class 701, and the My-courses row opens course 801.
        Intent open = tapRowOf(stageRv, 0);
        assertEquals(CourseDetailsActivity.class.getName(), target(open));
        assertEquals(801, open.getIntExtra("key_extra_1", 0));
        assertEquals(1, open.getIntExtra("key_platform_id", 0));
        Intent clazz = tapRowOf(systemRv, 0);
        assertEquals(ClazzDetailActivity2.class.getName(), target(clazz));
        assertEquals(701, clazz.getIntExtra("key_extra_1", 0));
        assertEquals(801, tapRowOf(mine, 0).getIntExtra("key_extra_1", 0));
        assertEquals(MyCourseActivity2.class.getName(), target(tap(R.id.tv_ckqb)));
        assertEquals(MyCacheActivity2.class.getName(), target(tap(R.id.tv_huan_cun)));

        // view_kf expands the service list; the phone number comes from the server, so the test
        // waits for the dial intent before reading it.
        tap(R.id.view_kf);
        assertEquals(View.VISIBLE, root.findViewById(R.id.view_kf_list).getVisibility());
        root.findViewById(R.id.tv_kf_dh).performClick();
        AppTest.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent dial = AppTest.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        // Picking row 1 in the project popup switches to 一级建造师, stores platform 3 under
        // key_course, and reloads both lists; this user owns nothing there, so view_kc_wxx is
        // shown.
        root.findViewById(R.id.tv_xiang_mu).performClick();
        PopupWindow pick = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapRow(pick.getContentView().findViewById(R.id.rv), 1);
        assertEquals("一级建造师", text(root, R.id.tv_xiang_mu));
        assertEquals(3, RuntimeEnvironment.getApplication()
                .getSharedPreferences("sp_name_last_platform_id", Context.MODE_PRIVATE).getInt("key_course", 0));
        AppTest.idleUntil(() -> "一级建造师工程经济精讲班".equals(text(row(stageRv, 0), R.id.tv_mc)));
        AppTest.idleUntil(() -> "一级建造师系统班".equals(text(row(systemRv, 0), R.id.tv_mc)));
        AppTest.idleUntil(() -> root.findViewById(R.id.view_kc_wxx).getVisibility() == View.VISIBLE);
    }

    /** The phone answered after the tab is gone reaches no callback (on a phone the app would crash). */
    @Test
    public void leavingWhileTheServicePhoneLoadsDialsNothingAfterwards() {
        List<Throwable> crashes = new ArrayList<>();
        // RxJava errors with no subscriber left are collected here instead of thrown, so an answer
        // reaching the destroyed screen would show up in crashes.
        RxJavaPlugins.setErrorHandler(crashes::add);
        loginId(SERVER, "13800000001");
        openTab();
        tap(R.id.view_kf);
        // Only calls made after this index are searched, so an earlier qrcode request is not
        // counted.
        int asked = SERVER.calls().size();
        root.findViewById(R.id.tv_kf_dh).performClick();
        // The main screen is destroyed right after the dial tap, before the request for the number
        // returns.
        mainScreen.pause().stop().destroy();
        AppTest.idleUntil(() -> SERVER.calls().subList(asked, SERVER.calls().size()).contains("GET /user_qrcode/qrcode"));
        // After the request is seen, the test waits a further second for its answer before
        // checking that nothing was dialled or raised.
        long answered = System.currentTimeMillis() + 1000;
        AppTest.idleUntil(() -> System.currentTimeMillis() > answered);
        // The error handler is reset before asserting, so a failure here does not leave it set for
        // later tests.
        RxJavaPlugins.setErrorHandler(null);
        assertEquals("[]", crashes.toString());
        assertNull(AppTest.nextStarted());
    }

    @Test
    public void loggedOutTheTabAsksToLogInBeforeCoursesCacheOrService() {
        // No login here; calls from this point must include no buy_lists request.
        int asked = SERVER.calls().size();
        openTab();

        assertEquals(View.VISIBLE, root.findViewById(R.id.view_kc_wdl).getVisibility());
        assertEquals(LoginActivity.class.getName(), target(tapRowOf(stageRv, 0)));
        assertEquals(LoginActivity.class.getName(), target(tapRowOf(systemRv, 0)));
        assertEquals(LoginActivity.class.getName(), target(tap(R.id.tv_huan_cun)));
        // Logged out, view_kf sends the user to log in and leaves the service list collapsed.
        assertEquals(LoginActivity.class.getName(), target(tap(R.id.view_kf)));
        assertEquals(View.GONE, root.findViewById(R.id.view_kf_list).getVisibility());
        assertEquals(LoginActivity.class.getName(), target(tap(R.id.tv_wdl_dl)));
        assertNull(AppTest.nextStarted());
        for (String c : SERVER.calls().subList(asked, SERVER.calls().size())) {
            assertEquals(-1, c.indexOf("buy_lists"));
        }
    }
}
