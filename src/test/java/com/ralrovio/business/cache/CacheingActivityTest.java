/*
 * Tests CacheingActivity, the list of downloads, over records that a previous process left behind.
 * Before each test, lesson 1 is stored as started at 40 percent and lesson 2 as waiting; a restart
 * then makes the download queue read them, and mobile downloads are allowed. One test checks the
 * limit of three running downloads and what happens when the network is lost. The other checks
 * resuming, pausing and deleting a single download, along with the foreground notification of
 * VideoAudioDownloadService. The counts come from the in-memory queue, while the per-record states
 * come from the database.
 */
package com.ralrovio.business.cache;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.alivcplayer.util.database.DatabaseManager;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadManager;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadMediaInfo;
import com.ralrovio.business.cache.cacheing.CacheingActivity;
import com.ralrovio.business.course.CourseTestKit;
import com.ralrovio.service.VideoAudioDownloadService;
import com.ralrovio.stubserver.StubServer;
import com.ralrovio.util.ConstantConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import static com.ralrovio.business.cache.CacheTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The download list (CacheingActivity, bound to VideoAudioDownloadService) over records of an earlier run. */
@RunWith(RobolectricTestRunner.class)
public class CacheingActivityTest {
    static final StubServer SERVER = StubServer.startForApp();
    static final String LESSON1 = "第1讲 燃烧基础知识", LESSON2 = "第2讲 建筑分类与耐火等级";

    @Before
    public void unfinishedDownloadsOfTheLastRun() {
        AppTest.loginId(SERVER, "13800000001");
        CacheTestSupport.newProcess();
        record("vid-8011", LESSON1, 8011, AliyunDownloadMediaInfo.Status.Start, 40);
        record("vid-8012", LESSON2, 8012, AliyunDownloadMediaInfo.Status.Wait, 0);
        CacheTestSupport.restart();
        AppTest.started();
        // Set after restart, because newProcess clears it.
        ConstantConfig.NetworkDownload = true;
    }

    /**
     * Size is 1000 KiB, that is 1,024,000 bytes, and the bytes done are progress times 10 KiB; at
     * progress 40 that is 409,600 bytes, 40 percent of the size.
     */
    private static void record(String vid, String title, int subsetId, AliyunDownloadMediaInfo.Status status, int progress) {
        AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
        info.setVid(vid);
        info.setTitle(title);
        info.setSubset_id(subsetId);
        info.setStage_goods_id(801);
        info.setStatus(status);
        info.setSize(1000 * 1024);
        info.setProgress(progress);
        info.setCurrentTotol(progress * 10 * 1024);
        DatabaseManager.getInstance().insert(info);
    }

    /** Rules: "start all" runs three downloads and queues the rest, "pause all" stops them; losing the network
     * stops every download and blocks starting one. */
    @Test
    public void atMostThreeRunAndLosingTheNetworkStopsAll() {
        // Three more stopped records, vid-x3 to vid-x5, bring the total to five once the queue
        // rereads them.
        for (int i = 3; i <= 5; i++) record("vid-x" + i, "讲" + i, 9000 + i, AliyunDownloadMediaInfo.Status.Stop, 0);
        CacheTestSupport.restart();
        ConstantConfig.NetworkDownload = true;
        Activity a = Robolectric.buildActivity(CacheingActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv);
        TextView all = a.findViewById(R.id.tv_option);

        // With five downloads stopped, start all runs three and leaves two waiting; the next click
        // stops all five.
        all.performClick();
        assertEquals(3, count(AliyunDownloadMediaInfo.Status.Start));
        assertEquals(2, count(AliyunDownloadMediaInfo.Status.Wait));
        all.performClick();
        assertEquals(5, count(AliyunDownloadMediaInfo.Status.Stop));
        AppTest.idleUntil(() -> true);
        // Position 4 is the fifth row.
        assertEquals("暂停中", speedAt(list, 4));

        all.performClick();
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the broadcast below makes the list react as if the connection
        // dropped.
        shadowOf(cm).setActiveNetworkInfo(null);
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppTest.idleUntil(() -> "当前无网络".equals(speedAt(list, 4)));
        assertEquals(0, count(AliyunDownloadMediaInfo.Status.Start) + count(AliyunDownloadMediaInfo.Status.Wait));
        // A tap without a network starts nothing; the toast tells why and the counts do not
        // change.
        CourseTestKit.row(list, 4).performClick();
        assertEquals("当前无网络请检查", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(AliyunDownloadMediaInfo.Status.Start) + count(AliyunDownloadMediaInfo.Status.Wait));
    }

    private static String speedAt(RecyclerView list, int pos) {
        return ((TextView) CourseTestKit.row(list, pos).findViewById(R.id.tv_cacheing_speed)).getText().toString();
    }

    /**
     * Counts states in the download manager's in-memory queue, not in the database.
     */
    private static long count(AliyunDownloadMediaInfo.Status s) {
        return AliyunDownloadManager.getInstance(RuntimeEnvironment.getApplication()).getAllMediaInfo().values()
                .stream().filter(i -> i.getStatus() == s).count();
    }

    /**
     * Finds the row by title, unlike speedAt, which finds it by position.
     */
    private static String speed(View root, String title) {
        return ((TextView) row(root, title).findViewById(R.id.tv_cacheing_speed)).getText().toString();
    }

    /** A download resumes, pauses and is deleted from the list; its row and notification follow. Resumed, the vid
     * reaches the player downloader, which refuses it without the player licence (none ships). */
    @Test
    public void startPauseResumeAndDelete() {
        // The service is created but not started, so its foreground state reflects only what the
        // list's taps do.
        ServiceController<VideoAudioDownloadService> service = Robolectric.buildService(VideoAudioDownloadService.class).create();
        Activity a = Robolectric.buildActivity(CacheingActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        AppTest.idleUntil(() -> CacheTestSupport.text(root, LESSON1) != null);
        // 40 comes from the stored progress of lesson 1.
        assertEquals(40, ((ProgressBar) row(root, LESSON1).findViewById(R.id.progressbar)).getProgress());
        assertEquals("暂停中", speed(root, LESSON1));
        TextView all = a.findViewById(R.id.tv_option);
        assertEquals("全部开始", all.getText().toString());

        // The first tap resumes lesson 1: its record turns Start, the all button switches to pause
        // all, and the service shows a notification titled with the lesson whose tap reopens this
        // list.
        row(root, LESSON1).performClick();
        assertEquals(AliyunDownloadMediaInfo.Status.Start, DatabaseManager.getInstance().selectByVid("vid-8011").getStatus());
        assertEquals("全部暂停", all.getText().toString());
        Notification n = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(LESSON1, shadowOf(n).getContentTitle().toString());
        assertEquals(CacheingActivity.class.getName(),
                shadowOf(shadowOf(n.contentIntent).getSavedIntent()).getIntentClass().getName());

        // A second tap pauses the download and ends the service's foreground state.
        row(root, LESSON1).performClick();
        AppTest.idleUntil(() -> true);
        assertEquals("暂停中", speed(root, LESSON1));
        assertEquals("全部开始", all.getText().toString());
        assertEquals(AliyunDownloadMediaInfo.Status.Stop, DatabaseManager.getInstance().selectByVid("vid-8011").getStatus());
        assertTrue(shadowOf(service.get()).isForegroundStopped());

        row(root, LESSON1).performClick();
        AppTest.idleUntil(() -> speed(root, LESSON1).startsWith("下载出错"));
        // the service retries a failed download ten times, then tells why
        AppTest.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("licence"));
        // The retry count is read from the queue's copy of the record.
        assertEquals(10, AliyunDownloadManager.getInstance(a).getAllMediaInfo().get("vid-8011").getConnectionTimes());

        // In edit mode the row tap selects lesson 2; delete removes its row and record and leaves
        // lesson 1.
        a.findViewById(R.id.tv_right).performClick();
        row(root, LESSON2).performClick();
        a.findViewById(R.id.tv_delete).performClick();
        AppTest.idleUntil(() -> CacheTestSupport.text(root, LESSON2) == null);
        assertNull(DatabaseManager.getInstance().selectByVid("vid-8012"));
        assertTrue(CacheTestSupport.text(root, LESSON1) != null);
    }
}
