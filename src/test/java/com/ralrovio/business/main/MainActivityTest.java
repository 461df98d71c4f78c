/*
 * Checks the main screen's tab pager. The first test waits for the adapter, which is set only
 * after the project list arrives, then posts a ToQuestionBankPageEvent and expects tab 1. The
 * second test starts from the Mine tab and goes through study data's dialog to jump to the main
 * screen. It checks that the existing instance, declared singleTask, moved to the Bank tab.
 */
package com.ralrovio.business.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.TextView;

import com.ralrovio.AppTest;

import com.ralrovio.MyActivityLifecycle;
import com.ralrovio.R;
import com.ralrovio.business.mine.studydata.StudyDataActivity;
import com.ralrovio.data.event.ToQuestionBankPageEvent;
import com.ralrovio.stubserver.StubServer;
import com.ralrovio.widgets.viewPager.NoScrollViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.widget.RadioButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: five tabs once the project list has loaded; ToQuestionBankPageEvent switches the tab. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final StubServer SERVER = StubServer.startForApp();

    @Test
    public void tabsLoadAndTheEventSwitchesTab() throws Exception {
        MyActivityLifecycle.getInstance().setAppStatus(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NoScrollViewPager vp = main.findViewById(R.id.vp);
        // Polls up to 100 times, 30 ms apart, which is about 3 s in all. The adapter is only set
        // after an async load posts back to the main looper, so the looper is idled on each round.
        for (int i = 0; i < 100 && vp.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        assertNotNull(vp.getAdapter());
        assertEquals(5, vp.getAdapter().getCount());
        assertEquals(0, vp.getCurrentItem());

        // With fields 1 and 0 the event leads to tab 1, whose radio button rb_course is checked.
        EventBus.getDefault().post(new ToQuestionBankPageEvent(1, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, vp.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_course)).isChecked());
    }

    /** Study data's 去刷题 (opened from the Mine tab) brings the running main screen forward on the Bank tab. */
    @Test
    public void aJumpFromAnotherScreenSwitchesTheRunningMainScreen() throws Exception {
        AppTest.started();
        AppTest.login(SERVER, "13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NoScrollViewPager vp = main.findViewById(R.id.vp);
        AppTest.idleUntil(() -> vp.getAdapter() != null);
        main.findViewById(R.id.rb_mine).performClick();
        // Mine is item 4 of the five tabs, and the jump below must bring the pager back from here.
        assertEquals(4, vp.getCurrentItem());

        StudyDataActivity data = Robolectric.buildActivity(StudyDataActivity.class,
                new Intent().putExtra("key_project", "FIRE_ENGINEER").putExtra("key_platform_id", 1)).setup().get();
        // Waits for the study data to load, shown by the label's text.
        AppTest.idleUntil(() -> ((TextView) data.findViewById(R.id.tv_kanke_tianshu)).getText().toString().contains("看课天数"));
        data.findViewById(R.id.rl_l).performClick(); // nothing answered yet: the dialog offering the question bank
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();

        Intent jump = AppTest.nextStarted();
        assertEquals(MainActivity.class.getName(), jump.getComponent().getClassName());
        // singleTask means the intent reuses this running instance rather than creating a new one.
        // So the pager and radio button checked below belong to the screen already open.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(jump.getComponent(), 0).launchMode);
        // Tab 0 is the Bank tab.
        assertEquals(0, vp.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_bank)).isChecked());
    }
}
