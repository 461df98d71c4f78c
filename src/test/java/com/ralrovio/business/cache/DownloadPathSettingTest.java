/*
 * Tests the choice between phone storage and an SD card for video downloads in
 * OfflineSettingActivity, and checks that the choice is read again after a restart. The card
 * exists only when PolyvUserClient.sdCardFilePath points at a folder; the @After method clears it
 * again. Choosing the card stores false under DownloadVideoFilePath, finishes the screen and posts
 * CloseMainEvent, which this test counts by subscribing itself to EventBus. A later newProcess
 * opens the screen with the card selected. Without a card, a stored card choice is reset to the
 * phone, and choosing the card only shows a toast.
 */
package com.ralrovio.business.cache;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.mine.set.OfflineSettingActivity;
import com.ralrovio.data.event.CloseMainEvent;
import com.ralrovio.polyvsdk.PolyvUserClient;
import com.ralrovio.stubserver.StubServer;
import com.ralrovio.util.SharedPrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Where videos download (OfflineSettingActivity, SP DownloadVideoFilePath), read again at the next start. */
@RunWith(RobolectricTestRunner.class)
public class DownloadPathSettingTest {
    static final StubServer SERVER = StubServer.startForApp();
    /**
     * Counts CloseMainEvent posts received while this test is registered on EventBus.
     */
    private int closed;

    @Subscribe
    public void onClose(CloseMainEvent e) {
        closed++;
    }

    @After
    public void noCard() {
        // sdCardFilePath is static, so a card left set here would reach the next test.
        PolyvUserClient.sdCardFilePath = null;
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * Kept so the test can take the screen through the rest of its lifecycle after it finishes.
     */
    private ActivityController<OfflineSettingActivity> screen;

    private Activity open() {
        AppTest.started();
        screen = Robolectric.buildActivity(OfflineSettingActivity.class).setup();
        return screen.get();
    }

    @Test
    public void choosingTheSdCardSavesItAndTheNextStartDownloadsThere() {
        CacheTestSupport.newProcess();
        // Robolectric has one storage volume; a second one is what setDefaultDownloadPath takes as the SD card
        File card = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null).getParentFile(), "sdcard/aliplayer/download");
        // The folder is created because setDefaultDownloadPath takes an existing second volume as
        // the card.
        card.mkdirs();
        PolyvUserClient.sdCardFilePath = card.getPath();
        EventBus.getDefault().register(this);
        Activity a = open();
        assertTrue(((RadioButton) a.findViewById(R.id.rb_zhu)).isChecked());
        assertEquals("当前路径：" + PolyvUserClient.DEFAULT_DOWNLOAD_FILE, ((TextView) a.findViewById(R.id.tv_path)).getText().toString());

        a.findViewById(R.id.rl_2).performClick();
        AppTest.idleUntil(() -> true);
        CacheTestSupport.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(R.string.dialog_ok)).performClick();
        AppTest.idleUntil(() -> true);
        assertTrue(a.isFinishing());
        // The screen is taken through pause, stop and destroy before the stored choice and the
        // event count are checked.
        screen.pause().stop().destroy();
        // Read with a default of true, so false proves that the card choice was written.
        assertEquals(false, SharedPrefsUtils.getBooleanPreference(a, "DownloadVideoFilePath", true));
        assertEquals(1, closed); // the app closes its main screen to start over

        // sdCardFilePath still points at the card, so the restarted process can use the stored
        // choice.
        CacheTestSupport.newProcess();
        Activity again = open();
        assertTrue(((RadioButton) again.findViewById(R.id.rb_sd)).isChecked());
        assertEquals("当前路径：" + card.getPath(), ((TextView) again.findViewById(R.id.tv_path)).getText().toString());
    }

    /** Rule: without an SD card the card cannot be chosen, and a stored card choice falls back to the phone. */
    @Test
    public void withoutACardThePhoneIsUsed() {
        // The card choice is stored before the restart, but no card path is set.
        SharedPrefsUtils.setBooleanPreference(RuntimeEnvironment.getApplication(), "DownloadVideoFilePath", false);
        CacheTestSupport.newProcess();
        Activity a = open();
        assertTrue(((RadioButton) a.findViewById(R.id.rb_zhu)).isChecked());
        assertEquals("不可用", ((TextView) a.findViewById(R.id.tv_sd_size)).getText().toString());
        // Read with a default of false, so true shows that the choice was rewritten to the phone.
        assertEquals(true, SharedPrefsUtils.getBooleanPreference(a, "DownloadVideoFilePath", false));
        a.findViewById(R.id.rl_2).performClick();
        assertEquals("外置卡存储不可用", ShadowToast.getTextOfLatestToast());
    }
}
