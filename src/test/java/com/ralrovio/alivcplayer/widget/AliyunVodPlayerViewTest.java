/*
 * Drives AliyunVodPlayerView inside AliyunPlayerActivity2 on a lesson that the StubServer marks as
 * bought and CacheTestSupport prepares locally. Playback moves by advancing the main looper's
 * clock. The single test follows one session in order: duration and position labels, the speed
 * popup, the 15-second back seek, entering and leaving full screen, then the replay tip at the
 * end. Each expected position builds on the step before, so reordering the steps changes the
 * numbers.
 */
package com.ralrovio.alivcplayer.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.alivcplayer.util.TimeFormater;
import com.ralrovio.alivcplayer.view.function.AliyunScreenMode;
import com.ralrovio.business.cache.CacheTestSupport;
import com.ralrovio.business.course.subject.aliyunplayer.AliyunPlayerActivity2;
import com.ralrovio.greendao.dao.SGDetailBeanDBDaoOpe;
import com.ralrovio.stubserver.CourseArea;
import com.ralrovio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's player view over the player stand-in, in the course player playing a downloaded lesson. */
@RunWith(RobolectricTestRunner.class)
public class AliyunVodPlayerViewTest {
    static final StubServer SERVER = StubServer.startForApp();

    @Test
    public void controlsFollowPlaybackSpeedSeekFullScreenAndEnd() {
        // Course 801 is marked bought for the signed-in user's id before anything is opened.
        SERVER.area(CourseArea.class).markBought(AppTest.loginId(SERVER, "13800000001"), CourseArea.SG, 801);
        CacheTestSupport.newProcess();
        CacheTestSupport.downloadedCourse();
        AppTest.started();
        // key_extra_4 carries the course's detail row from SGDetailBeanDBDaoOpe, serialised with
        // Gson.
        Intent play = new Intent(RuntimeEnvironment.getApplication(), AliyunPlayerActivity2.class)
                .putExtra("key_platform_id", 1).putExtra("key_extra_1", 801).putExtra("key_extra_2", 8101)
                .putExtra("key_extra_4", new Gson().toJson(SGDetailBeanDBDaoOpe.queryById(RuntimeEnvironment.getApplication(), 801)))
                .putExtra("key_extra_5", 8011).putExtra("key_extra_7", true);
        Activity player = Robolectric.buildActivity(AliyunPlayerActivity2.class, play).setup().get();
        // The player view is found by searching the decor view, because the test needs its own
        // methods such as isPlaying and getScreenMode.
        AliyunVodPlayerView view = find(player.getWindow().getDecorView());
        // The looper runs until playback starts. at is read afterwards, so every later position is
        // relative to it.
        AppTest.idleUntil(view::isPlaying);
        TextView position = view.findViewById(R.id.tv_info_small_position);
        long at = view.getCurrentPosition();
        // The lesson lasts 60 seconds, formatted with the same TimeFormater the label uses.
        assertEquals(TimeFormater.formatMs(60_000), ((TextView) view.findViewById(R.id.tv_info_small_duration)).getText().toString());

        advance(2);
        // Two seconds of looper time at 1x move the shown position by 2000 ms.
        assertEquals(TimeFormater.formatMs(at + 2000), position.getText().toString());

        view.findViewById(R.id.tv_speed).performClick();
        PopupWindow speeds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // rb_2 in the popup opened by the tv_speed click selects 2x.
        speeds.getContentView().findViewById(R.id.rb_2).performClick();
        assertEquals("2x", ((TextView) view.findViewById(R.id.tv_speed)).getText().toString());
        advance(1);
        // One second at 2x adds another 2000 ms, so the label reads at + 4000.
        assertEquals(TimeFormater.formatMs(at + 4000), position.getText().toString());

        view.findViewById(R.id.iv_seek_15_left).performClick();
        // The back-15 button subtracts 15000 ms from the current position, so at + 4000 becomes at
        // - 11000.
        assertEquals(at + 4000 - 15_000, view.getCurrentPosition());

        view.findViewById(R.id.iv_screen_mode).performClick();
        assertEquals(AliyunScreenMode.Full, view.getScreenMode());
        // Going full screen also asks the activity for landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        // In full screen, iv_back_full returns to Small instead of closing the screen, which
        // isFinishing being false confirms.
        view.findViewById(R.id.iv_back_full).performClick();
        assertEquals(AliyunScreenMode.Small, view.getScreenMode());
        assertFalse(player.isFinishing());

        // Sixty seconds is longer than what remains of the 60-second lesson, so playback reaches
        // its end.
        advance(60);
        assertFalse(view.isPlaying());
        View replay = view.findViewById(R.id.alivc_tips_replay);
        assertEquals(View.VISIBLE, replay.getVisibility());
        // The tip shows only if both it and its parent are visible.
        assertEquals(View.VISIBLE, ((View) replay.getParent()).getVisibility());
        view.findViewById(R.id.alivc_tv_replay).performClick();
        assertTrue(view.isPlaying());
    }

    /**
     * idleFor moves the looper's clock by the given span and runs every task that falls due in it,
     * which is what advances playback.
     */
    private static void advance(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Depth first, children in index order; returns the first match, or null when the tree holds
     * none.
     */
    private static AliyunVodPlayerView find(View v) {
        if (v instanceof AliyunVodPlayerView) return (AliyunVodPlayerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AliyunVodPlayerView f = find(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }
}
