/*
 * Checks how WTKApp's startup reacts to the consent flags stored in shared preferences. Each test
 * writes preferences, calls onCreate again on the Robolectric application, then reads what it set:
 * the ConstantConfig and GlobalPlayerConfig statics, the stored keys and the push notification
 * channel. Statics and preferences live in one process, so each assertion sees what the latest
 * onCreate wrote.
 */
package com.ralrovio;

import android.app.NotificationManager;
import android.content.Context;

import com.ralrovio.alivcplayer.constants.GlobalPlayerConfig;
import com.ralrovio.util.ConstantConfig;
import com.ralrovio.util.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** WTKApp's start: what runs before and after privacy consent. */
@RunWith(RobolectricTestRunner.class)
public class WTKAppTest {

    private WTKApp app() {
        return (WTKApp) RuntimeEnvironment.getApplication();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void freshInstallWaitsForConsent() {
        // Robolectric already ran onCreate once on empty preferences, so these are the values a
        // first start produces.
        assertTrue(ConstantConfig.isFirstOpenApp);
        assertFalse(ConstantConfig.agreePrivacy);
        // registerPush (consent-gated) creates the push channel
        assertNull(notifications().getNotificationChannel("aliPush"));
    }

    @Test
    public void storedConsentRunsGatedInitialisersAtNextStart() {
        // Sets the same pair of keys that onCreate writes back after consent in the next test.
        SharedPrefsUtils.setBooleanPreference(app(), "agreePrivacyKey", true);
        SharedPrefsUtils.setBooleanPreference(app(), "isFirstOpenAppKey", false);
        // A second onCreate on the same application acts as the next start; the consent-gated work
        // now creates the channel and the object returned by getIwxapi.
        app().onCreate();
        assertTrue(ConstantConfig.agreePrivacy);
        assertFalse(ConstantConfig.isFirstOpenApp);
        assertNotNull(notifications().getNotificationChannel("aliPush"));
        assertNotNull(WTKApp.getIwxapi());
    }

    @Test
    public void storedFalseFirstAppFlagMarksConsentAndWritesKeysBack() {
        // Only is_first_app is set. onCreate treats false there as consent given, rewrites the key
        // to true, and stores agreePrivacyKey true and isFirstOpenAppKey false.
        SharedPrefsUtils.setBooleanPreference(app(), "is_first_app", false);
        app().onCreate();
        assertTrue(ConstantConfig.agreePrivacy);
        // Each default passed to getBooleanPreference is the opposite of the expected value, so a
        // key onCreate never wrote makes its assertion fail.
        assertTrue(SharedPrefsUtils.getBooleanPreference(app(), "is_first_app", false));
        assertTrue(SharedPrefsUtils.getBooleanPreference(app(), "agreePrivacyKey", false));
        assertFalse(SharedPrefsUtils.getBooleanPreference(app(), "isFirstOpenAppKey", true));
    }

    @Test
    public void savedPlayAndOfflineSettingsApplyAtNextStart() {
        // Keys set to true must be copied into their statics; decode and isHttpDns are set false
        // to show that false values are copied too.
        for (String key : new String[]{"autoPip", "isSaveAliFrameWorkLog", "paper", "network", "playBackground"}) {
            SharedPrefsUtils.setBooleanPreference(app(), key, true);
        }
        SharedPrefsUtils.setBooleanPreference(app(), "decode", false);
        SharedPrefsUtils.setBooleanPreference(app(), "isHttpDns", false);
        app().onCreate();
        // Keys map to fields as follows: paper to savePaper, network to NetworkDownload,
        // playBackground to mEnablePlayBackground, decode to mEnableHardDecodeType.
        assertTrue(ConstantConfig.autoPip && ConstantConfig.isSaveAliFrameWorkLog && ConstantConfig.savePaper
                && ConstantConfig.NetworkDownload && GlobalPlayerConfig.PlayConfig.mEnablePlayBackground);
        assertFalse(GlobalPlayerConfig.mEnableHardDecodeType || GlobalPlayerConfig.isHttpDns);
    }
}
