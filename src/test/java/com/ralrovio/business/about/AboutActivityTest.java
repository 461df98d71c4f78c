/*
 * Exercises AboutActivity against the StubServer: the version label, the two agreement links that
 * start X5WebViewActivity with a url extra, and the list dialog for choosing a DNS server. The DNS
 * test builds MainActivity first so it can watch that screen finish once the about screen is
 * destroyed.
 */
package com.ralrovio.business.about;

import android.content.Intent;
import android.widget.TextView;

import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.main.MainActivity;
import com.ralrovio.business.webview.X5WebViewActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About: version, the agreement pages, and choosing a DNS-over-HTTPS server, which closes the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    static final StubServer SERVER = StubServer.startForApp();

    @Before
    public void setUp() {
        AppTest.started();
        // Cleared before each test as well as after, so no test depends on what an earlier test
        // class in the same process left.
        ConstantConfig.dnsUrl = "";
    }

    @Test
    public void agreementPagesOpenInTheWebView() {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("示例应用 v4.1.9", ((TextView) a.findViewById(R.id.tv_version)).getText().toString());
        a.findViewById(R.id.tv_xieyi).performClick();
        Intent web = AppTest.nextStarted();
        assertEquals(X5WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.app.example/privacy.html", web.getStringExtra("url"));
        // Called between the clicks so that nextStarted returns the intent from the second click.
        AppTest.forgetLastJump();
        a.findViewById(R.id.tv_yinsi).performClick();
        assertEquals("https://www.app.example/policy_v2.html", AppTest.nextStarted().getStringExtra("url"));
    }

    @Test
    public void chosenDnsIsStoredAndTheMainScreenCloses() {
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class).setup();
        about.get().findViewById(R.id.tv_dns).performClick();
        // Index 2 is the third entry of the list dialog, the one whose URL is asserted below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);

        // The choice is kept both in the static and in the network_dns preference.
        assertEquals("https://dns.alidns.com/dns-query", ConstantConfig.dnsUrl);
        assertEquals("https://dns.alidns.com/dns-query",
                SharedPrefsUtils.getStringPreference(RuntimeEnvironment.getApplication(), "network_dns"));
        assertFalse(main.isFinishing());
        // The main screen is still running after the pick and finishes only once AboutActivity is
        // destroyed.
        about.pause().stop().destroy();
        assertTrue(main.isFinishing());
        // MainActivity is torn down as well, so no activity outlives the test.
        mainScreen.pause().stop().destroy();
    }

    /** The choice is a process-wide static; later tests start without a DNS server. */
    @After
    public void tearDown() {
        ConstantConfig.dnsUrl = "";
    }
}
