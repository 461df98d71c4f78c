/*
 * Drives X5WebViewActivity under Robolectric: each test builds the activity from an Intent
 * carrying a URL and an integer flag, then calls its JavaScript bridge directly on the Java side,
 * as page script would. The bridge is the object registered under the name "js", fetched from the
 * shadow WebView. After each bridge call the main looper is idled, so any work the call posted
 * runs before the assertions. Login state comes from WelfareTests, and URL checks are made against
 * the shared stub server's base URL.
 */
package com.ralrovio.business.webview;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.business.welfare.WeChatStandIn;
import com.ralrovio.business.welfare.WelfareTests;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.PdfPrintEvent;
import com.ralrovio.data.event.LoginOutMessage;
import com.ralrovio.stubserver.StubServer;
import com.ralrovio.util.SharedPrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Any H5 page: loaded from the server through the base-URL setting, with the "js" bridge (AndroidJs). */
@RunWith(RobolectricTestRunner.class)
public class X5WebViewActivityTest {
    /**
     * Started once when the class loads and shared by every test. As the first test shows, the
     * host of a URL passed to open is replaced by this base URL: the path /privacy.html is kept.
     */
    static final StubServer SERVER = StubServer.startForApp();

    /**
     * Runs the activity through setup (create, start, resume), so the page has already loaded when
     * this returns. In these tests the flag selects the page's mode: 0 keeps the custom title bar
     * visible, 3 hides it, and 4 shows the print panel filled from a sticky event.
     */
    static X5WebViewActivity open(String url, int flag) {
        AppTest.started();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), X5WebViewActivity.class)
                .putExtra(X5WebViewActivity.URL, url).putExtra(X5WebViewActivity.FLAG, flag);
        return Robolectric.buildActivity(X5WebViewActivity.class, i).setup().get();
    }

    /**
     * Reads back the object the activity registered as a JavaScript interface named "js". Only
     * valid after open has built the page holding webview_x5.
     */
    static AndroidJs js(X5WebViewActivity page) {
        return (AndroidJs) shadowOf((WebView) page.findViewById(R.id.webview_x5)).getJavascriptInterface("js");
    }

    @Test
    public void pageLoadsFromTheServerAndGoBackClosesIt() {
        X5WebViewActivity page = open("https://www.quizsite.example/privacy.html", 0);
        assertEquals(SERVER.baseUrl() + "/privacy.html", shadowOf((WebView) page.findViewById(R.id.webview_x5)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_customizeBar).getVisibility());

        // The idle lets anything goBack posted to the main thread run before isFinishing is
        // checked.
        js(page).goBack();
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }

    /** Records the logout event the bridge posts. */
    public static class Events {
        final List<Object> seen = new ArrayList<>();

        @Subscribe
        public void on(LoginOutMessage m) {
            seen.add(m);
        }
    }

    @Test
    public void tokenInvalidLogsOutAndOpensLoginWhilePayCallbackDoesNothing() {
        // Logs in first so that a token and a stored user exist and can be seen cleared later.
        WelfareTests.login(SERVER);
        X5WebViewActivity page = open("https://www.quizsite.example/h5/evaluation/index.html", 3);
        assertEquals(View.GONE, page.findViewById(R.id.rl_customizeBar).getVisibility());
        // The result is read and discarded, so the null check after payCallback concerns only
        // starts made from here on.
        AppTest.nextStarted();
        js(page).payCallback("T20260101");
        ShadowLooper.idleMainLooper();
        assertFalse(page.isFinishing());
        assertNull(AppTest.nextStarted());

        // Registered only around tokenInvalid and unregistered in finally, so a failing call
        // cannot leave this subscriber on the default bus for later tests.
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            js(page).tokenInvalid();
            ShadowLooper.idleMainLooper();
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // After tokenInvalid, both the token and the stored user read back as empty strings. Then
        // LoginActivity is the next start and the page finishes.
        assertEquals("", SharedPrefsUtils.getStringPreference(page, Constant.token));
        assertEquals("", SharedPrefsUtils.getStringPreference(page, Constant.loginUser));
        assertEquals(1, events.seen.size());
        assertEquals(LoginActivity.class.getName(), AppTest.nextStarted().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void targetFunGetNeedsLoginThenOpensServiceAndEvaluationOpensItsPage() {
        // No login has been made in this test, so targetFun("get") sends the user to LoginActivity
        // and leaves the page open.
        X5WebViewActivity page = open("https://www.quizsite.example/lingziliao/index.html", 1);
        AppTest.nextStarted();
        js(page).targetFun("get");
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), AppTest.nextStarted().getComponent().getClassName());
        assertFalse(page.isFinishing());

        // The returned stored user supplies the id that must appear as user_id in the mini-program
        // path later.
        String uid = WelfareTests.login(SERVER).get("id").getAsString();
        // Makes com.tencent.mm look installed and records the OpenSDK provider queries, so the
        // launch can be checked as text with WeChatStandIn.last.
        WeChatStandIn.install();
        // Type surmise with datatype FIRE_ENGINEER opens a new X5WebViewActivity. Its url is
        // /h5/evaluation/surmise.html with datatype carried as the query, and its flag is 3.
        js(page).getEstimateInteractionData("{\"type\":\"surmise\",\"datatype\":\"FIRE_ENGINEER\"}");
        ShadowLooper.idleMainLooper();
        Intent surmise = AppTest.nextStarted();
        assertEquals(X5WebViewActivity.class.getName(), surmise.getComponent().getClassName());
        assertEquals("https://www.quizsite.example/h5/evaluation/surmise.html?datatype=FIRE_ENGINEER", surmise.getStringExtra("url"));
        assertEquals(3, surmise.getIntExtra("flag", 0));

        // Now logged in and with the app present, the same call launches the mini program at the
        // service page with user_id=<uid> and finishes this page.
        js(page).targetFun("get");
        ShadowLooper.idleMainLooper();
        assertTrue(WeChatStandIn.last("launchWXMiniprogram").contains("pages/develop/pages/service/service?user_id=" + uid));
        assertTrue(page.isFinishing());
    }

    @Test
    public void printContentShowsOnTheFlag4PageOnlyNotOnTheNextPage() {
        // Posted sticky before the activity exists, so the flag-4 page can receive it once it
        // registers. A null URL is passed for this mode.
        EventBus.getDefault().postSticky(new PdfPrintEvent("<p>1.题目</p>", "哇题库-我的错题"));
        X5WebViewActivity print = open(null, 4);
        // Advances the main looper's clock by one second, so delayed work runs before
        // ll_html_print is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, print.findViewById(R.id.ll_html_print).getVisibility());

        // This test never removes the sticky event. The check therefore shows that a flag-0 page
        // keeps the print panel hidden and loads its own URL as usual.
        X5WebViewActivity next = open("https://www.quizsite.example/privacy.html", 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, next.findViewById(R.id.ll_html_print).getVisibility());
        assertEquals(SERVER.baseUrl() + "/privacy.html", shadowOf((WebView) next.findViewById(R.id.webview_x5)).getLastLoadedUrl());
    }
}
