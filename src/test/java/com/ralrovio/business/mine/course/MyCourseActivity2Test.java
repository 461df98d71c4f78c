/*
 * Checks MyCourseActivity2 under Robolectric against one StubServer shared by the whole class.
 * Each test logs in with its own number and marks courses bought on the server's CourseArea. It
 * then opens the screen with a platform id and waits for the RecyclerView to fill. Assertions read
 * the row views directly, and read the intent that AppTest.nextStarted returns after a row is
 * clicked.
 */
package com.ralrovio.business.mine.course;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.course.subject.aliyunplayer.CourseDetailsActivity;
import com.ralrovio.business.mine.MineSupport;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.stubserver.CourseArea;
import com.ralrovio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** My courses: the bought courses of the project; a row opens the course. */
@RunWith(RobolectricTestRunner.class)
public class MyCourseActivity2Test {
    /**
     * Static, so a single server is started for the class and every test talks to it.
     */
    static final StubServer SERVER = StubServer.startForApp();

    @Before
    public void setUp() {
        // Runs before each test, ahead of any login or screen launch in the test body.
        AppTest.started();
    }

    /** As the Mine page opens it: jumpActivityPlatform with the page's platform id. */
    private static MyCourseActivity2 open(int platformId) {
        // setup() takes the activity through create, start and resume, so its list request is
        // already sent when this returns. The rows come later, which is why each caller waits with
        // idleUntil.
        return Robolectric.buildActivity(MyCourseActivity2.class, new Intent().putExtra("key_platform_id", platformId)).setup().get();
    }

    @Test
    public void boughtCoursesAreListedAndOpen() {
        int uid = AppTest.loginId(SERVER, "13800000921");
        SERVER.area(CourseArea.class).markBought(uid, CourseArea.SG, 801);
        MyCourseActivity2 a = open(1);
        RecyclerView rv = a.findViewById(R.id.rv);
        // Waiting for exactly one child also shows that only the one bought course is listed.
        AppTest.idleUntil(() -> rv.getChildCount() == 1);

        assertEquals("一级消防工程师全程班", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_mc)).getText().toString());
        rv.getChildAt(0).performClick();
        Intent course = AppTest.nextStarted();
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        // The row passes the course id it shows (801) as key_extra_1 and forwards the platform id
        // (1) the screen was opened with.
        assertEquals(801, course.getIntExtra("key_extra_1", 0));
        assertEquals(1, course.getIntExtra("key_platform_id", 0));
    }

    @Test
    public void aCourseNeverWatchedSaysSoUntilItIsWatched() {
        int uid = AppTest.loginId(SERVER, "13800000923");
        SERVER.area(CourseArea.class).markBought(uid, CourseArea.SG, 801);
        RecyclerView rv = open(1).findViewById(R.id.rv);
        AppTest.idleUntil(() -> rv.getChildCount() == 1);
        TextView tip = rv.getChildAt(0).findViewById(R.id.tv_ti_shi);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("还没有听过此课程哦", tip.getText().toString());

        // Saves a watch record for lesson 8011 of course 801 straight through the HTTP service.
        // blockingFirst waits for the server, so the record exists before the screen is opened
        // again.
        AppClient.getInstance().getHttpService().saveWatchRecord(8011, "0:900", 900, 900, 801).blockingFirst();
        // A second screen is built so its list request is made after the watch record exists. Its
        // row must then hide the never-watched tip.
        RecyclerView again = open(1).findViewById(R.id.rv);
        AppTest.idleUntil(() -> again.getChildCount() == 1);
        assertEquals(View.GONE, again.getChildAt(0).findViewById(R.id.tv_ti_shi).getVisibility());
    }

    @Test
    public void otherProjectsCoursesDoNotShowAndNothingBoughtIsEmpty() {
        int uid = AppTest.loginId(SERVER, "13800000922");
        // Course 802 is bought, but for this user platform 1 is expected to list nothing.
        SERVER.area(CourseArea.class).markBought(uid, CourseArea.SG, 802);
        MyCourseActivity2 a = open(1);
        // rl_empty is read as a field of the activity, and its becoming visible marks the end of
        // the load.
        AppTest.idleUntil(() -> a.rl_empty.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rv)).getAdapter().getItemCount());
        // No toast confirms that an empty result shows the empty view rather than an error
        // message.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
