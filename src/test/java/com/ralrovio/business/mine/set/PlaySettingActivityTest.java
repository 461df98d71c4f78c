/*
 * Checks the play settings switches and the font size page. Each switch writes both a process-wide
 * static field and a stored preference, and the tests assert both. Because the statics outlive a
 * test, they are put back to their start values before and after each test. The font size test
 * drives the size slider with real touch events and confirms through the dialog that leaving the
 * page brings up.
 */
package com.ralrovio.business.mine.set;

import android.content.pm.PackageManager;
import android.widget.CheckBox;

import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.alivcplayer.constants.GlobalPlayerConfig;
import com.ralrovio.business.mine.MineSupport;
import com.ralrovio.stubserver.StubServer;
import com.ralrovio.util.ConstantConfig;
import com.ralrovio.util.SharedPrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Play settings (background play, auto picture-in-picture, HTTP DNS) and the font size page. */
@RunWith(RobolectricTestRunner.class)
public class PlaySettingActivityTest {
    static final StubServer SERVER = StubServer.startForApp();

    @Before
    public void setUp() {
        // Also resets the statics before each test, so this test does not depend on what an
        // earlier class left behind.
        AppTest.started();
        defaults();
    }

    /** The settings are process-wide statics: each test, and the tests after these, start from the defaults. */
    @After
    public void defaults() {
        // Start values: background play and auto picture-in-picture off, HTTP DNS on.
        GlobalPlayerConfig.PlayConfig.mEnablePlayBackground = false;
        ConstantConfig.autoPip = false;
        GlobalPlayerConfig.isHttpDns = true;
    }

    private static boolean stored(String key) {
        // A key that was never written reads as false here.
        return SharedPrefsUtils.getBooleanPreference(RuntimeEnvironment.getApplication(), key, false);
    }

    @Test
    public void playSettingsSwitchAndAreStored() {
        // The shadow package manager reports picture-in-picture support, so the auto-pip switch is
        // allowed to turn on.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        PlaySettingActivity a = Robolectric.buildActivity(PlaySettingActivity.class).setup().get();
        a.findViewById(R.id.cb_hou_tai).performClick();
        a.findViewById(R.id.cb_auto_pip).performClick();
        // Each click flips a switch from its start value: the first two go on, and HTTP DNS, which
        // starts on, goes off.
        a.findViewById(R.id.cb_dns).performClick();

        assertTrue(GlobalPlayerConfig.PlayConfig.mEnablePlayBackground && stored("playBackground"));
        assertTrue(ConstantConfig.autoPip && stored("autoPip"));
        assertFalse(GlobalPlayerConfig.isHttpDns);
        // Read with a default of true, so the result is false only if false was actually written.
        assertFalse(SharedPrefsUtils.getBooleanPreference(RuntimeEnvironment.getApplication(), "isHttpDns", true));
        assertTrue(((CheckBox) a.findViewById(R.id.cb_auto_pip)).isChecked());

        // A second click on the same switch turns it back off and stores false.
        a.findViewById(R.id.cb_hou_tai).performClick();
        assertFalse(GlobalPlayerConfig.PlayConfig.mEnablePlayBackground || stored("playBackground"));
    }

    @Test
    public void autoPipNeedsADeviceWithPictureInPicture() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, false);
        PlaySettingActivity a = Robolectric.buildActivity(PlaySettingActivity.class).setup().get();
        // Without device support, the click is refused with a toast and nothing changes: the
        // static, the preference and the box all stay off.
        a.findViewById(R.id.cb_auto_pip).performClick();
        assertEquals("当前设备不支持画中画", ShadowToast.getTextOfLatestToast());
        assertFalse(ConstantConfig.autoPip || stored("autoPip"));
        assertFalse(((CheckBox) a.findViewById(R.id.cb_auto_pip)).isChecked());
    }

    @Test
    public void fontSizeIsKeptOnlyWhenConfirmed() {
        FontSizeActivity a = Robolectric.buildActivity(FontSizeActivity.class).setup().get();
        // Nothing changed, so back closes the page without asking.
        a.onBackPressed(); // unchanged: just closes
        assertTrue(a.isFinishing());

        FontSizeActivity b = Robolectric.buildActivity(FontSizeActivity.class).setup().get();
        android.view.View scale = b.findViewById(R.id.fsv_font_size);
        // Gives the unmeasured slider a width of 1000, so a touch at x = 990 lands at its right
        // end.
        scale.layout(0, 0, 1000, 300);
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a single tap on the slider.
        scale.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 990, 200, 0));
        scale.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 990, 200, 0));
        b.findViewById(R.id.iv_back).performClick();
        // With a new size chosen, back asks first instead of closing.
        assertFalse(b.isFinishing());
        MineSupport.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");

        assertTrue(b.isFinishing());
        // The tap at the right end stores a scale of 1.375, and the delta of 0 requires that exact
        // float.
        assertEquals(1.375f, SharedPrefsUtils.getFloatPreference(RuntimeEnvironment.getApplication(), "fontSizeScale", 0), 0);
        // The app's own getter gives back the same stored scale.
        assertEquals(1.375f, ConstantConfig.getBankFontScale(RuntimeEnvironment.getApplication()), 0);
    }
}
