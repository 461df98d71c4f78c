package com.ralrovio.business.main;

import android.os.Looper;

import com.ralrovio.MyActivityLifecycle;
import com.ralrovio.R;
import com.ralrovio.data.event.ToQuestionBankPageEvent;
import com.ralrovio.stubserver.StubServer;
import com.ralrovio.widgets.viewPager.NoScrollViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        for (int i = 0; i < 100 && vp.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        assertNotNull(vp.getAdapter());
        assertEquals(5, vp.getAdapter().getCount());
        assertEquals(0, vp.getCurrentItem());

        EventBus.getDefault().post(new ToQuestionBankPageEvent(1, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, vp.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_course)).isChecked());
    }
}
