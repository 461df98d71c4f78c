/*
 * Tests AliyunPlayerActivity2 opened the way the cache list opens it, with the lesson catalogue
 * stored locally first. openFromCache fetches subset 8101 of course 801 through the app's own HTTP
 * client from the stub server. It converts and stores that subset in the local course database,
 * then builds the player with the course detail JSON and the chosen lesson id. A lesson is treated
 * as downloaded when a Complete record for its vid is in DatabaseManager before the player opens.
 * The first test inserts such a record for vid-8012; the second inserts none for 8011, so that
 * lesson goes to the player online.
 */
package com.ralrovio.business.course.subject.aliyunplayer;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.alivcplayer.util.database.DatabaseManager;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadMediaInfo;
import com.ralrovio.business.course.subject.aliyunplayer.mode.AliyunPlayerMode;
import com.ralrovio.data.bean.GoodsSubsetBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.greendao.dao.GoodsSubsetDBDaoOpe;
import com.ralrovio.stubserver.CourseArea;
import com.ralrovio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.ralrovio.AppTest.loginId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The offline player: a downloaded lesson opened from the cache list plays and its watch record is saved on leaving. */
@RunWith(RobolectricTestRunner.class)
public class AliyunPlayerActivity2Test {
    /**
     * Serves login, purchase, catalogue and course detail requests, and counts watch requests and
     * records.
     */
    static final StubServer SERVER = StubServer.startForApp();

    @Test
    public void aDownloadedLessonPlaysOfflineAndItsWatchingIsRecorded() {
        int uid = loginId(SERVER, "13800000601");
        CourseArea courses = SERVER.area(CourseArea.class);
        courses.markBought(uid, CourseArea.SG, 801);
        AppTest.started();
        // Prepares the download records the player reads; it has to run before a record is
        // inserted and before the player opens.
        WTKApp.initDownloadInfo();
        AliyunDownloadMediaInfo done = new AliyunDownloadMediaInfo();
        done.setVid("vid-8012");
        // The save path only has to name a file under the app's files directory; the Complete
        // status is what marks lesson 8012 as downloaded.
        done.setSavePath(RuntimeEnvironment.getApplication().getFilesDir() + "/vid-8012.mp4");
        done.setStatus(AliyunDownloadMediaInfo.Status.Complete);
        DatabaseManager.getInstance().insert(done);
        ActivityController<AliyunPlayerActivity2> c = openFromCache(8012);

        // One watch request for lesson 8012 reaching the server shows that playback began, and the
        // cover is hidden by then.
        AppTest.idleUntil(() -> courses.watchTimes(uid, 8012) == 1);
        assertEquals(View.GONE, c.get().findViewById(R.id.rl_vlms_cover).getVisibility());
        // Advances the main looper clock by six seconds in one-second steps; the watched time
        // checked later needs at least 4.
        for (int s = 0; s < 6; s++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Leaving the screen (pause, then stop) is what sends the watch record.
        c.pause().stop();
        AppTest.idleUntil(() -> courses.watchRecords().size() == 1);
        JsonObject w = courses.watchRecords().get(0);
        assertEquals(8012, w.get("subset_id").getAsInt());
        // The record ties lesson 8012 to stage goods 801, the course passed in key_extra_1.
        assertEquals(801, w.get("stage_goods_id").getAsInt());
        assertTrue(w.get("real_time").getAsLong() >= 4);
    }

    /** A lesson not downloaded is played online: its vid reaches the player, which refuses it without the licence (none ships). */
    @Test
    public void aLessonNotDownloadedIsGivenToThePlayerByItsVid() {
        int uid = loginId(SERVER, "13800000602");
        SERVER.area(CourseArea.class).markBought(uid, CourseArea.SG, 801);
        AppTest.started();
        WTKApp.initDownloadInfo();
        // With no download record for 8011, the lesson is played online by its vid.
        openFromCache(8011);

        AppTest.idleUntil(() -> SERVER.area(CourseArea.class).watchTimes(uid, 8011) == 1);
        // String.valueOf turns a missing toast into "null", so the check simply fails until a
        // toast mentioning the licence appears.
        AppTest.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("licence"));
    }

    /** Stores the catalogue of subset 8101 as the download screen does, then opens a lesson of it as the cache list does. */
    private static ActivityController<AliyunPlayerActivity2> openFromCache(int lessonId) {
        // blockingFirst fetches on the calling thread, so the subset is stored before the player
        // is built.
        GoodsSubsetBean subset = AppClient.getInstance().getHttpService().goodsSubset(8101, 801).blockingFirst().getData();
        // The lesson lists are converted with AliyunPlayerMode.convertData before storing.
        subset.setLists(AliyunPlayerMode.convertData(subset.getLists()));
        // Stored under course 801 and subset 8101, the same ids passed to the player in
        // key_extra_1 and key_extra_2.
        GoodsSubsetDBDaoOpe.insertData(RuntimeEnvironment.getApplication(), 801, 8101, subset);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AliyunPlayerActivity2.class)
                .putExtra("key_extra_1", 801).putExtra("key_extra_2", 8101)
                .putExtra("key_extra_4", new Gson().toJson(AppClient.getInstance().getHttpService().sgDetail(801).blockingFirst().getData()))
                .putExtra("key_extra_5", lessonId).putExtra("key_extra_7", true).putExtra("key_platform_id", 1);
        // setup runs the activity through create, start and resume and returns the controller, so
        // tests can later pause and stop it.
        return Robolectric.buildActivity(AliyunPlayerActivity2.class, i).setup();
    }
}
