/*
 * Checks the watch record AliyunPlayerMode posts when a lesson is left, reading it back from the
 * stub server's watchRecords() by the logged-in user's id, since the server is shared across
 * tests.
 */
package com.ralrovio.business.course.subject.aliyunplayer.mode;

import com.google.gson.JsonObject;
import com.ralrovio.AppTest;
import com.ralrovio.data.bean.GoodsSubsetBean;
import com.ralrovio.stubserver.CourseArea;
import com.ralrovio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import static com.ralrovio.AppTest.loginId;
import static org.junit.Assert.assertEquals;

/** The watch record that the players hand to AliyunPlayerMode when a lesson is left. */
@RunWith(RobolectricTestRunner.class)
public class AliyunPlayerModeTest {
    static final StubServer SERVER = StubServer.startForApp();

    @Test
    public void aPauseInWatchingKeepsEverySecondOfBothStretches() {
        int uid = loginId(SERVER, "13800000602");
        CourseArea courses = SERVER.area(CourseArea.class);
        GoodsSubsetBean.ChildrenBean lesson = new GoodsSubsetBean.ChildrenBean();
        lesson.setId(8012);
        lesson.setVid("vid-8012");
        // one timestamp a second while playing: 1-3 s, a pause, then 10-12 s
        List<Long> stamps = new ArrayList<>(Arrays.asList(1000L, 2000L, 3000L, 10000L, 11000L, 12000L));
        // The third constructor argument is null here; only saveWatchRecord is used.
        new AliyunPlayerMode(RuntimeEnvironment.getApplication(), new CompositeDisposable(), null)
                .saveWatchRecord(lesson, stamps, 1f, 12000, 6);
        // The record is posted asynchronously, so the test waits until one for this uid shows up.
        AppTest.idleUntil(() -> courses.watchRecords().stream().anyMatch(r -> r.get("user_id").getAsInt() == uid));
        JsonObject w = courses.watchRecords().stream().filter(r -> r.get("user_id").getAsInt() == uid).findFirst().get();
        assertEquals("1:3, 10:12", w.get("time_part").getAsString());
        assertEquals(4, w.get("real_time").getAsLong());
    }
}
