/*
 * Drives the replay list screen against the shared stub server. open builds the screen for a
 * project id the way the app would launch it, and each test logs in, waits for rows, then checks
 * row text or the screen a tap starts. The first test follows a free replay into the player. The
 * second shows that a paid room stays out of the list until the stub server records it as bought
 * for that user, after which a newly opened screen lists it.
 */
package com.ralrovio.business.welfare.live;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.course.subject.aliyunplayer.AliyunPlayerOnlyActivity;
import com.ralrovio.business.welfare.WelfareTests;
import com.ralrovio.stubserver.LiveArea;
import com.ralrovio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** My replays: the ended rooms of the project the user may watch; a replay opens the player on its vid. */
@RunWith(RobolectricTestRunner.class)
public class LivePlayBackListActivityTest {
    /**
     * One stub server per test class, started when the class loads and shared by both tests.
     */
    static final StubServer SERVER = StubServer.startForApp();

    static LivePlayBackListActivity open(int platformId) {
        AppTest.started();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LivePlayBackListActivity.class)
                .putExtra("key_platform_id", platformId);
        // setup() runs create, start and resume, so the list request is already under way when the
        // screen is returned.
        return Robolectric.buildActivity(LivePlayBackListActivity.class, i).setup().get();
    }

    @Test
    public void replayOpensThePlayerOnItsVid() {
        WelfareTests.login(SERVER);
        LivePlayBackListActivity screen = open(1);
        RecyclerView rv = screen.findViewById(R.id.rv);
        AppTest.idleUntil(() -> rv.getChildCount() > 0);
        assertEquals("一消考前冲刺直播", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("王老师", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString());

        // Drains any earlier start, so the call after the click returns the player intent.
        AppTest.nextStarted();
        rv.getChildAt(0).performClick();
        Intent play = AppTest.nextStarted();
        assertEquals(AliyunPlayerOnlyActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("vid-live-901", play.getStringExtra("vid"));
        assertEquals(1, play.getIntExtra("key_platform_id", 0));
    }

    @Test
    public void aPaidRoomIsReplayedOnlyOnceBought() {
        int uid = WelfareTests.login(SERVER).get("id").getAsInt();
        LivePlayBackListActivity screen = open(3);
        // Before the purchase, project 3 lists nothing for this user, so the list ends empty and
        // its empty view shows.
        AppTest.idleUntil(() -> screen.rl_empty.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter().getItemCount());

        SERVER.area(LiveArea.class).markBought(uid, 902);
        // A new screen is opened because the first one has already loaded its empty list.
        RecyclerView rv = open(3).findViewById(R.id.rv);
        AppTest.idleUntil(() -> rv.getChildCount() > 0);
        assertEquals("一建工程经济答疑直播", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }
}
