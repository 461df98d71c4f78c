/*
 * Tests WatchHistoryActivity2. Three watch records are saved through the HTTP service: two for
 * lessons of course 801 and one for course 802. The screen is opened with platform 1 and must show
 * two rows, with the last-saved lesson first. The resume button of that row must start
 * CourseDetailsActivity with the course, 8101, the lesson and the saved value 600.
 */
package com.ralrovio.business.mine.history;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.course.subject.aliyunplayer.CourseDetailsActivity;
import com.ralrovio.business.mine.MineSupport;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Watch history: the lessons watched in the project, latest first; "继续学习" resumes where watching stopped. */
@RunWith(RobolectricTestRunner.class)
public class WatchHistoryActivity2Test {
    /**
     * Static, so one server serves every test in the class.
     */
    static final StubServer SERVER = StubServer.startForApp();

    @Before
    public void setUp() {
        AppTest.started();
    }

    private static WatchHistoryActivity2 open(int platformId) {
        return Robolectric.buildActivity(WatchHistoryActivity2.class, new Intent().putExtra("key_platform_id", platformId)).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void watchedLessonsAreListedAndResume() {
        AppTest.loginId(SERVER, "13800000931");
        // blockingFirst on each save makes the three records exist, in this order, before the
        // screen opens.
        AppClient.getInstance().getHttpService().saveWatchRecord(8011, "0:900", 900, 900, 801).blockingFirst();
        AppClient.getInstance().getHttpService().saveWatchRecord(8012, "0:600", 600, 600, 801).blockingFirst();
        AppClient.getInstance().getHttpService().saveWatchRecord(8021, "0:60", 60, 60, 802).blockingFirst();
        WatchHistoryActivity2 a = open(1);
        RecyclerView rv = a.findViewById(R.id.rv);
        // Two rows, not three: the lesson of course 802 is not listed for platform 1.
        AppTest.idleUntil(() -> rv.getChildCount() == 2);

        // Lesson 8012 was saved last, so it is expected as the first row.
        View latest = rv.getChildAt(0);
        assertEquals("一级消防工程师全程班", text(latest, R.id.tv_mc));
        assertEquals("第2讲 建筑分类与耐火等级", text(latest, R.id.tv_ke));
        assertEquals("已学习25%", text(latest, R.id.tv_jin_du));
        // The second row is the lesson saved first, 8011.
        assertEquals("已学习50%", text(rv.getChildAt(1), R.id.tv_jin_du));
        latest.findViewById(R.id.tv_ji_xu).performClick();
        Intent resume = AppTest.nextStarted();
        assertEquals(CourseDetailsActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals(801, resume.getIntExtra("key_extra_1", 0));
        assertEquals(8101, resume.getIntExtra("key_extra_2", 0));
        // The lesson id of the clicked row, 8012, is passed as key_extra_5.
        assertEquals(8012, resume.getIntExtra("key_extra_5", 0));
        // 600 matches the value saved with lesson 8012 above.
        assertEquals(600, resume.getIntExtra("key_extra_6", 0));
        assertEquals(1, resume.getIntExtra("key_platform_id", 0));
    }
}
