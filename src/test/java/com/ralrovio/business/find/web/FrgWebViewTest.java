/*
 * Robolectric tests of the Qa tab, a FrgWebView in MainActivity. The tab loads the welfare page
 * from the stub server and exposes a WelfareJs bridge named "js", which stores the chosen platform
 * in the WelfareJs.SP_NAME preferences. The page is reloaded with that platform after a
 * LoginMessage. Its customer-service buttons need a login: the phone number is fetched before
 * dialling, and the chat opens a WeChat mini program recorded by WeChatStandIn. The bridge's calls
 * take effect only after the main looper idles, hence the idleMainLooper calls.
 */
package com.ralrovio.business.find.web;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.business.main.MainActivity;
import com.ralrovio.business.welfare.WeChatStandIn;
import com.ralrovio.business.welfare.WelfareTests;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.LoginMessage;
import com.ralrovio.data.event.LoginOutMessage;
import com.ralrovio.stubserver.StubServer;
import com.ralrovio.util.SharedPrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Qa tab: the welfare H5 page from the server, its "js" bridge, and the customer-service buttons. */
@RunWith(RobolectricTestRunner.class)
public class FrgWebViewTest {
    static final StubServer SERVER = StubServer.startForApp();

    /** Opens the main screen on the Qa tab; returns the tab's view. */
    private static View openQaTab() {
        AppTest.started();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager vp = main.findViewById(R.id.vp);
        AppTest.idleUntil(() -> vp.getAdapter() != null);
        main.findViewById(R.id.rb_qa).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FrgWebView) return f.getView();
        }
        throw new AssertionError("no Qa tab");
    }

    private static SharedPreferences platforms() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(WelfareJs.SP_NAME, Context.MODE_PRIVATE);
    }

    @Test
    public void welfarePageLoadsFromTheServerAndItsBridgeStoresThePlatform() {
        String uid = WelfareTests.login(SERVER).get("id").getAsString();
        WeChatStandIn.install();
        WebView web = openQaTab().findViewById(R.id.webview_x5);
        String url = shadowOf(web).getLastLoadedUrl();
        // The first load carries the user id and a safeTop parameter and no platform, since none
        // is stored yet.
        assertTrue(url, url.startsWith(SERVER.baseUrl() + "/online_share1114.html?userId=" + uid + "&safeTop="));

        WelfareJs js = (WelfareJs) shadowOf(web).getJavascriptInterface("js");
        // "3" is stored as platform 3; the mini-program path passed in is handed to WeChat as it
        // is.
        js.selectedPlatformId("3");
        js.pushWXMiniProgram("pages/develop/pages/active/active?userId=" + uid);
        ShadowLooper.idleMainLooper();
        assertEquals(3, platforms().getInt(WelfareJs.KEY_WELFARE, 0));
        assertTrue(WeChatStandIn.last("launchWXMiniprogram").contains("pages/develop/pages/active/active?userId=" + uid));

        // A LoginMessage reloads the page, now with platform=3 ahead of userId.
        EventBus.getDefault().post(new LoginMessage(0));
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(SERVER.baseUrl() + "/online_share1114.html?platform=3&userId=" + uid));
    }

    @Test
    public void bridgeKeepsThePlatformOnAnInvalidId() {
        // Platform 4 is stored before the tab opens, so the first URL already carries platform=4.
        platforms().edit().putInt(WelfareJs.KEY_WELFARE, 4).commit();
        WebView web = openQaTab().findViewById(R.id.webview_x5);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("?platform=4&safeTop="));
        WelfareJs js = (WelfareJs) shadowOf(web).getJavascriptInterface("js");
        // An empty, non-numeric, zero or negative id is ignored, and 4 stays stored.
        for (String bad : new String[]{"", "abc", "0", "-3"}) js.selectedPlatformId(bad);
        ShadowLooper.idleMainLooper();
        assertEquals(4, platforms().getInt(WelfareJs.KEY_WELFARE, 0));
    }

    @Test
    public void customerServiceNeedsLoginThenCallsOrOpensTheMiniProgram() {
        View tab = openQaTab();
        // Discards a jump recorded while opening the tab, so the next read is the login jump.
        AppTest.nextStarted();
        tab.findViewById(R.id.view_kf).performClick();
        assertEquals(LoginActivity.class.getName(), AppTest.nextStarted().getComponent().getClassName());
        assertEquals(View.GONE, tab.findViewById(R.id.view_kf_list).getVisibility());

        String uid = WelfareTests.login(SERVER).get("id").getAsString();
        WeChatStandIn.install();
        tab.findViewById(R.id.view_kf).performClick();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.view_kf_list).getVisibility());
        // When open, the expand toggle tv_gong_ju reads "收起".
        assertEquals("收起", ((TextView) tab.findViewById(R.id.tv_gong_ju)).getText().toString());

        tab.findViewById(R.id.tv_kf_dh).performClick();
        // The dial happens only after the number comes back from the server, so started intents
        // are polled until an ACTION_DIAL to tel:4000000000 shows up.
        AppTest.idleUntil(() -> {
            Intent i = AppTest.nextStarted();
            return i != null && Intent.ACTION_DIAL.equals(i.getAction()) && "tel:4000000000".equals(i.getDataString());
        });
        tab.findViewById(R.id.tv_kf_wx).performClick();
        // The service chat opens the mini-program service page with the logged-in user's id.
        assertTrue(WeChatStandIn.last("launchWXMiniprogram").contains("pages/develop/pages/service/service?type=service&user_id=" + uid));
    }

    @Test
    public void customerServiceChatLeftOpenOverALogoutOpensNothing() {
        WelfareTests.login(SERVER);
        WeChatStandIn.install();
        View tab = openQaTab();
        tab.findViewById(R.id.view_kf).performClick();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.view_kf_list).getVisibility());

        // logged out as SettingActivity does it
        SharedPrefsUtils.setStringPreference(RuntimeEnvironment.getApplication(), Constant.token, "");
        SharedPrefsUtils.setStringPreference(RuntimeEnvironment.getApplication(), Constant.loginUser, "");
        EventBus.getDefault().post(new LoginOutMessage());
        // The chat button, still on screen, must now launch no mini program.
        tab.findViewById(R.id.tv_kf_wx).performClick();
        assertNull(WeChatStandIn.last("launchWXMiniprogram"));
    }
}
