/*
 * Drives the My cache screens under Robolectric against a stub server, from the course tab through
 * the cached catalogue to the offline player. Each test calls loggedIn first and then myCache;
 * cachedList builds on myCache. The cache screen reads the login, purchase and downloaded video
 * that loggedIn prepares, so that order matters. Robolectric does not start activities on its own:
 * each started Intent is taken with AppTest.nextStarted, its target and extras are checked, and
 * the next screen is built from it by hand. Other tests cover editing, deleting and switching the
 * skin on the cache screen itself.
 */
package com.ralrovio.business.cache;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.alivcplayer.util.database.DatabaseManager;
import com.ralrovio.alivcplayer.widget.AliyunVodPlayerView;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.cache.list.CachedListActivity;
import com.ralrovio.business.cache.list.MyCacheActivity2;
import com.ralrovio.business.course.subject.aliyunplayer.AliyunPlayerActivity2;
import com.ralrovio.stubserver.CourseArea;
import com.ralrovio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.ralrovio.business.cache.CacheTestSupport.inRow;
import static com.ralrovio.business.cache.CacheTestSupport.text;
import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My cache: course tab -> the cached catalogue of a course -> offline playback of a downloaded lesson. */
@RunWith(RobolectricTestRunner.class)
public class MyCacheActivity2Test {
    /**
     * One stub server for the whole class, started when the class loads; every login, purchase
     * mark and data request of these tests goes to it.
     */
    static final StubServer SERVER = StubServer.startForApp();
    /**
     * The screens are searched by these visible texts, so they have to equal the course and lesson
     * titles the cached data carries.
     */
    static final String COURSE = "一级消防工程师全程班", LESSON1 = "第1讲 燃烧基础知识";

    /**
     * Logs in one of two phone numbers; only the buying user gets SG goods 801 marked bought, and
     * that happens before the process and cache are prepared. Returns the downloaded video file so
     * a test can check that deleting removes it.
     */
    private File loggedIn(boolean bought) {
        // The numeric id returned here is what markBought needs, not the phone number.
        int user = AppTest.loginId(SERVER, bought ? "13800000001" : "13800000003");
        if (bought) SERVER.area(CourseArea.class).markBought(user, CourseArea.SG, 801);
        CacheTestSupport.newProcess();
        File video = CacheTestSupport.downloadedCourse();
        AppTest.started();
        return video;
    }

    private Activity myCache() {
        // Platform id 1 is the same value the course screen tests pass.
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), MyCacheActivity2.class).putExtra("key_platform_id", 1);
        Activity my = Robolectric.buildActivity(MyCacheActivity2.class, mine).setup().get();
        // The course list fills in after setup, so tab colours and rows are inspected only once
        // the course title is on screen.
        AppTest.idleUntil(() -> text(my.getWindow().getDecorView(), COURSE) != null);
        SlidingTabLayout tabs = my.findViewById(R.id.tl);
        // Title 0 is the course tab and title 1 the handout tab, the tab that
        // cancellingEditingEndsItOnBothTabs switches to.
        assertEquals(0xff333333, tabs.getTitleView(0).getCurrentTextColor()); // dark titles on the light strip
        assertEquals(0xff666666, tabs.getTitleView(1).getCurrentTextColor());
        return my;
    }

    /** From the course tab of My cache to the cached catalogue; returns it showing lesson 1. */
    private Activity cachedList() {
        View root = myCache().getWindow().getDecorView();
        // Counts the single video that CacheTestSupport.downloadedCourse put in place.
        assertNotNull(text(root, "已下载1个视频"));
        // Tapping the row's background starts CachedListActivity; the Intent is then read back
        // rather than the activity being started for real.
        inRow(root, COURSE, R.id.view_bg).performClick();
        Intent list = AppTest.nextStarted();
        assertEquals(CachedListActivity.class.getName(), list.getComponent().getClassName());
        Activity cached = Robolectric.buildActivity(CachedListActivity.class, list).setup().get();
        AppTest.idleUntil(() -> text(cached.getWindow().getDecorView(), LESSON1) != null);
        AppTest.idleUntil(() -> text(cached.getWindow().getDecorView(), "切换阶段") != null); // the stage switch is labelled
        // The chapter row is found by its title and its iv_geng_xin mark is expected hidden.
        assertEquals(View.GONE, inRow(cached.getWindow().getDecorView(), "第一章 燃烧基础知识", R.id.iv_geng_xin).getVisibility()); // no update mark
        return cached;
    }

    @Test
    public void downloadedLessonPlaysOfflineFromMyCache() {
        loggedIn(true);
        Activity cached = cachedList();
        inRow(cached.getWindow().getDecorView(), LESSON1, R.id.view_bg).performClick();

        Intent play = AppTest.nextStarted();
        assertEquals(AliyunPlayerActivity2.class.getName(), play.getComponent().getClassName());
        // key_extra_7 set to true and key_extra_5 holding lesson id 8011 are the same extras
        // AliyunPlayerActivity2Test sets when it opens a lesson as the cache list does.
        assertTrue(play.getBooleanExtra("key_extra_7", false));
        assertEquals(8011, play.getIntExtra("key_extra_5", 0));
        Activity player = Robolectric.buildActivity(AliyunPlayerActivity2.class, play).setup().get();
        AliyunVodPlayerView view = find(player.getWindow().getDecorView());
        // find walks the player's view tree for the player view, and the test ends once it reports
        // playing.
        AppTest.idleUntil(view::isPlaying);
    }

    @Test
    public void notBoughtCourseDoesNotPlayOffline() {
        loggedIn(false);
        Activity cached = cachedList();
        inRow(cached.getWindow().getDecorView(), LESSON1, R.id.view_bg).performClick();
        // A user without the purchase gets this toast, and no player Intent follows.
        assertEquals("课程已过期", ShadowToast.getTextOfLatestToast());
        assertNull(AppTest.nextStarted());
    }

    @Test
    public void deletingACachedCourseDeletesItsVideos() {
        File video = loggedIn(true);
        Activity my = myCache();
        View root = my.getWindow().getDecorView();
        // tv_right toggles edit mode; in edit mode each course row shows its iv_xuan_ze select
        // box.
        my.findViewById(R.id.tv_right).performClick();
        AppTest.idleUntil(() -> true);
        inRow(root, COURSE, R.id.iv_xuan_ze).performClick();
        my.findViewById(R.id.tv_shan_chu).performClick();
        // The row disappears only after the deletion completes; then the database record for
        // vid-8011 and the video file are both gone and the empty text is shown.
        AppTest.idleUntil(() -> text(root, COURSE) == null);
        assertNull(DatabaseManager.getInstance().selectByVid("vid-8011"));
        assertFalse(video.exists());
        assertNotNull(text(root, "暂无下载信息"));
    }

    @Test
    public void cancellingEditingEndsItOnBothTabs() {
        loggedIn(true);
        Activity my = myCache();
        View root = my.getWindow().getDecorView();
        TextView edit = my.findViewById(R.id.tv_right);
        ViewPager vp = my.findViewById(R.id.vp);
        edit.performClick();
        // Two taps enter and leave edit mode, and the label is back to its starting text.
        edit.performClick(); // cancelled before the handout tab was ever shown
        assertEquals("编辑", edit.getText().toString());
        edit.performClick();
        // Waits until the course row's select box is actually shown before switching tabs, so edit
        // mode is known to be on.
        AppTest.idleUntil(() -> inRow(root, COURSE, R.id.iv_xuan_ze).isShown());
        vp.setCurrentItem(1, false);
        AppTest.idleUntil(() -> true);
        edit.performClick(); // cancelled on the handout tab
        // Back on the course tab, the select box must be hidden: ending edit on the handout tab
        // ends it on the course tab too.
        vp.setCurrentItem(0, false);
        AppTest.idleUntil(() -> text(root, COURSE) != null);
        assertFalse(inRow(root, COURSE, R.id.iv_xuan_ze).isShown());
    }

    @Test
    public void tabTitlesFollowASkinSwitchWhileTheScreenIsOpen() {
        // A user who has not bought suffices, since only the tab title colours are checked.
        loggedIn(false);
        BaseActivity my = (BaseActivity) myCache();
        SlidingTabLayout tabs = my.findViewById(R.id.tl);
        // Each setNightSkin call flips the skin: the first switches to night, and the call in
        // finally switches back, as the day colour checked afterwards shows.
        my.setNightSkin();
        try {
            assertEquals(0xffcccccc, tabs.getTitleView(0).getCurrentTextColor()); // c_333333_night
            assertEquals(0xff999999, tabs.getTitleView(1).getCurrentTextColor()); // c_666666_night
        } finally {
            my.setNightSkin(); // the skin is process-wide
        }
        assertEquals(0xff333333, tabs.getTitleView(0).getCurrentTextColor());
    }

    /**
     * Depth-first search that returns the first player view in child order, or null when there is
     * none.
     */
    private static AliyunVodPlayerView find(View v) {
        if (v instanceof AliyunVodPlayerView) return (AliyunVodPlayerView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                AliyunVodPlayerView f = find(g.getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }
}
