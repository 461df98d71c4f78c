/*
 * Tests background audio for the player. The test logs in, marks course 801 bought, caches it,
 * turns on background play and builds AliyunPlayerActivity2 on lesson 8011. Pausing and stopping
 * the player must start AliyunPlayerService, whose foreground notification names the lesson and
 * leads back to the running player. The test then refreshes the notification title through
 * refreshNotificationManager and finally checks that resuming the player stops the service. All
 * steps run in order on one player controller and one service controller.
 */
package com.ralrovio.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.alivcplayer.constants.GlobalPlayerConfig;
import com.ralrovio.business.cache.CacheTestSupport;
import com.ralrovio.business.course.subject.aliyunplayer.AliyunPlayerActivity2;
import com.ralrovio.greendao.dao.SGDetailBeanDBDaoOpe;
import com.ralrovio.stubserver.CourseArea;
import com.ralrovio.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Background audio: leaving the player while it plays starts AliyunPlayerService with its notification. */
@RunWith(RobolectricTestRunner.class)
public class AliyunPlayerServiceTest {
    static final StubServer SERVER = StubServer.startForApp();
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The setting is a static field, so it is reset after each test to keep it from carrying over
     * to other tests in the same process.
     */
    @After
    public void playBackgroundOff() {
        GlobalPlayerConfig.PlayConfig.mEnablePlayBackground = false;
    }

    @Test
    public void leavingThePlayingPlayerShowsTheLessonInANotificationThatReturnsToIt() throws Exception {
        SERVER.area(CourseArea.class).markBought(AppTest.loginId(SERVER, "13800000001"), CourseArea.SG, 801);
        CacheTestSupport.newProcess();
        CacheTestSupport.downloadedCourse();
        AppTest.started();
        GlobalPlayerConfig.PlayConfig.mEnablePlayBackground = true; // the play setting "background play"
        Intent play = new Intent(app, AliyunPlayerActivity2.class)
                .putExtra("key_platform_id", 1).putExtra("key_extra_1", 801).putExtra("key_extra_2", 8101)
                .putExtra("key_extra_4", new Gson().toJson(SGDetailBeanDBDaoOpe.queryById(app, 801)))
                .putExtra("key_extra_5", 8011).putExtra("key_extra_7", true);
        ActivityController<AliyunPlayerActivity2> player = Robolectric.buildActivity(AliyunPlayerActivity2.class, play).setup();
        // Pausing and stopping the playing screen is what must hand playback to the service.
        player.pause().stop();

        Intent[] start = new Intent[1];
        // The service start is polled for in case it comes after stop returns, and the array keeps
        // it for the assertions.
        AppTest.idleUntil(() -> (start[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        assertEquals(AliyunPlayerService.class.getName(), start[0].getComponent().getClassName());
        // startCommand(0, 1) passes flags 0 and start id 1; the second start below uses id 2.
        ServiceController<AliyunPlayerService> service = Robolectric.buildService(AliyunPlayerService.class, start[0]).create().startCommand(0, 1);
        Notification n = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull(n);
        assertEquals("第1讲 燃烧基础知识", shadowOf(n).getContentTitle().toString());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(AliyunPlayerActivity2.class.getName(), shadowOf(tap).getIntentClass().getName());
        // The tap carries no extras: CLEAR_TOP on a singleTop screen hands it to the running player, which keeps its course.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, tap.getFlags());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, app.getPackageManager().getActivityInfo(tap.getComponent(), 0).launchMode);
        // Delivering the tap to the same player controller checks that the player still shows
        // lesson 1 although the intent has no extras.
        player.newIntent(tap);
        assertEquals("第1讲 燃烧基础知识", ((TextView) player.get().findViewById(R.id.tv_title)).getText().toString());

        // refreshNotificationManager queues a new service start with the next title, which is
        // handed to the existing service controller instead of a new service.
        AliyunPlayerService.refreshNotificationManager(app, "AliyunPlayerActivity2", "第2讲 建筑分类与耐火等级");
        service.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 2);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The refreshed title is read back from the notification manager's notification 3.
        assertEquals("第2讲 建筑分类与耐火等级", shadowOf(shadowOf(nm).getNotification(3)).getContentTitle().toString());

        // Returning to the player must stop the service its leaving started.
        player.start().resume();
        assertEquals(AliyunPlayerService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }
}
