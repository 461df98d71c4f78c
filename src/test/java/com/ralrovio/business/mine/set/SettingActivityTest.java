/*
 * Checks the main settings screen and the pages it opens: the version check, binding and unbinding
 * WeChat, the rows that need login, logging out and withdrawing privacy consent. Every screen
 * started by start is kept in open and destroyed after the test, so it leaves EventBus before the
 * next test posts events. The WeChat reply is simulated by posting a SendAuth.Resp on EventBus,
 * and the stub server turns that code into a union id. Process-wide statics and the stub's version
 * record are put back after use, so later tests start from the same state.
 */
package com.ralrovio.business.mine.set;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.about.AboutActivity;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.business.main.MainActivity;
import com.ralrovio.business.mine.MineSupport;
import com.ralrovio.business.wel.RevokePolicyDialog;
import com.ralrovio.business.webview.X5WebViewActivity;
import com.ralrovio.data.common.Constant;
import com.ralrovio.polyvsdk.PolyvUserClient;
import com.ralrovio.stubserver.StubServer;
import com.ralrovio.update.UpdataFragment;
import com.ralrovio.util.ConstantConfig;
import com.ralrovio.util.SharedPrefsUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: update check, WeChat bind/unbind, the pages it opens, withdrawing consent, logging out, and its login gates. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    static final StubServer SERVER = StubServer.startForApp();
    /**
     * Controllers of every screen this test started, kept so that tearDown can destroy them.
     */
    private final List<ActivityController<?>> open = new ArrayList<>();
    /**
     * The settings screen opened most recently, used by text and tap.
     */
    private SettingActivity settings;
    /**
     * Saved when the test object is made, so tearDown can restore the path after a test changes
     * it.
     */
    private final String sdCard = PolyvUserClient.sdCardFilePath;

    @Before
    public void setUp() {
        AppTest.started();
    }

    /** Screens of a test leave EventBus, so a later test's events reach only its own screens. */
    @After
    public void tearDown() {
        // Pause, stop and destroy run in the lifecycle's order on each screen, which lets them
        // unregister from EventBus.
        for (ActivityController<?> c : open) c.pause().stop().destroy();
        ConstantConfig.NetworkDownload = false; // process-wide statics back to their start values
        PolyvUserClient.sdCardFilePath = sdCard;
    }

    private <T extends Activity> T start(Class<T> screen) {
        // An empty intent is enough for these screens, since none of them needs extras here.
        ActivityController<T> c = Robolectric.buildActivity(screen, new Intent()).setup();
        open.add(c);
        return c.get();
    }

    private SettingActivity openSettings() {
        settings = start(SettingActivity.class);
        return settings;
    }

    /** Opens settings and waits until the version check has been answered and shown. */
    private void openSettingsAndCheckVersion() throws InterruptedException {
        // The count is taken before opening, so the wait ends on this screen's own request and not
        // on an earlier one.
        long before = versionChecks();
        openSettings();
        AppTest.idleUntil(() -> versionChecks() > before);
        // The answer can reach the server before the screen shows it; ten rounds of a 20 ms sleep
        // followed by running the main looper, about 200 ms in all, let the result get through.
        for (int i = 0; i < 10; i++) { // the reply reaches the screen through the main looper right after
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static long versionChecks() {
        // Counts only requests recorded exactly as "GET /version/android".
        return SERVER.calls().stream().filter(c -> c.equals("GET /version/android")).count();
    }

    private String text(int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        // Clears the last recorded jump, so nextStarted afterwards reports only what this tap
        // started.
        AppTest.forgetLastJump();
        settings.findViewById(id).performClick();
    }

    private static String prefs(String key) {
        return SharedPrefsUtils.getStringPreference(RuntimeEnvironment.getApplication(), key);
    }

    /** The privacy policy was agreed at an earlier start, so this start sets up WeChat (WTKApp.initWX). */
    private static void agreedEarlier() {
        SharedPrefsUtils.setBooleanPreference(RuntimeEnvironment.getApplication(), "isFirstOpenAppKey", false);
        SharedPrefsUtils.setBooleanPreference(RuntimeEnvironment.getApplication(), "agreePrivacyKey", true);
        // Runs the application's onCreate again, so its start-up code now sees the consent stored
        // in the two lines above.
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** WeChat answers the sign-in request: WXEntryActivity posts its SendAuth.Resp. */
    private static void wechatReturns(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // Posting the response on EventBus delivers it to whatever is registered for it, such as
        // the open settings screen.
        EventBus.getDefault().post(resp);
    }

    @Test
    public void updateCheckOffersOnlyANewerVersion() throws Exception {
        openSettingsAndCheckVersion();
        // With the seeded version the app is not behind, and tapping the row adds no update
        // fragment.
        assertEquals("已是最新版本", text(R.id.tv_updata));
        tap(R.id.rl_updata);
        assertTrue(settings.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof UpdataFragment));

        // Raising the seed's versionCode to 420 makes the next check report a newer version.
        SERVER.store.seed.getAsJsonObject("version").addProperty("versionCode", 420);
        openSettingsAndCheckVersion();
        assertEquals("升级到新版本", text(R.id.tv_updata));
        tap(R.id.rl_updata);
        // The fragment transaction runs later unless it is forced here, and without this the
        // fragment list would not include it yet.
        settings.getSupportFragmentManager().executePendingTransactions();
        assertTrue(settings.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UpdataFragment));
        // Sets the seed to 419 so the server does not report 420 to tests that run after this one.
        SERVER.store.seed.getAsJsonObject("version").addProperty("versionCode", 419);
    }

    @Test
    public void wechatBindsThenUnbinds() {
        agreedEarlier();
        int uid = AppTest.loginId(SERVER, "13800000971");
        openSettings();
        assertEquals("未绑定", text(R.id.tv_is_bind_wx));
        tap(R.id.rl_bind_wx);
        // The test device has no WeChat, so the tap shows this toast; the reply is then posted
        // directly.
        assertEquals("您未安装微信，请先安装再重试!", ShadowToast.getTextOfLatestToast());

        wechatReturns("wxcode971");
        AppTest.idleUntil(() -> "已绑定".equals(text(R.id.tv_is_bind_wx)));
        JsonObject user = SERVER.store.user(uid);
        // The stub gives the union id "wxu_" plus the code, so code wxcode971 binds wxu_wxcode971.
        assertEquals("wxu_wxcode971", user.get("unionid").getAsString());
        // The app refreshes its stored login user, which then marks unionid as 1; after unbinding
        // it is 0.
        assertTrue(prefs(Constant.loginUser).contains("\"unionid\":1"));

        tap(R.id.rl_bind_wx);
        // Unbinding asks first, and only the dialog's confirm button sends the request.
        MineSupport.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppTest.idleUntil(() -> "未绑定".equals(text(R.id.tv_is_bind_wx)));
        assertEquals("", SERVER.store.user(uid).get("unionid").getAsString());
        assertTrue(prefs(Constant.loginUser).contains("\"unionid\":0"));
    }

    @Test
    public void wechatOfAnotherAccountIsRefused() {
        AppTest.loginId(SERVER, "13800000972");
        openSettings();
        wechatReturns("wxcode972");
        AppTest.idleUntil(() -> "已绑定".equals(text(R.id.tv_is_bind_wx)));
        // Destroys the first user's screens so that the second post reaches only the new screen,
        // then clears the list so those controllers are not destroyed a second time.
        tearDown();
        open.clear();

        int uid = AppTest.loginId(SERVER, "13800000973");
        openSettings();
        // The same code gives the same union id, which the first user already holds, so the stub
        // refuses the bind.
        wechatReturns("wxcode972");
        AppTest.idleUntil(() -> ShadowDialog.getLatestDialog() != null && MineSupport.withText(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView(), "\n绑定未成功，该微信号已绑定其他账号，请先解绑。\n") != null);
        assertEquals("未绑定", text(R.id.tv_is_bind_wx));
        assertEquals("", SERVER.store.user(uid).get("unionid").getAsString());
    }

    @Test
    public void settingRowsOpenTheirPages() {
        AppTest.loginId(SERVER, "13800000974");
        openSettings();
        // The phone is masked so that only its first three and last four digits show, which turns
        // 13800000974 into 138****0974.
        assertEquals("138****0974", text(R.id.tv_zhsz));
        // ids and pages are parallel arrays, and tapping ids[i] must start pages[i].
        int[] ids = {R.id.rl_ziti, R.id.rl_bo_fang, R.id.rl_offline, R.id.rl_about, R.id.rl_zhsz};
        Class<?>[] pages = {FontSizeActivity.class, PlaySettingActivity.class, OfflineSettingActivity.class,
                AboutActivity.class, AccountSettingsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tap(ids[i]);
            assertEquals(pages[i].getName(), AppTest.nextStarted().getComponent().getClassName());
        }
        tap(R.id.rl_yin_si_zc);
        Intent web = AppTest.nextStarted();
        assertEquals(X5WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The privacy row opens the web page screen with the policy address in its url extra.
        assertEquals("https://www.studyapp.example/policy_v2.html", web.getStringExtra("url"));
    }

    @Test
    public void offlineAndAboutPagesShowTheirTitles() {
        assertEquals("离线缓存设置", ((TextView) start(OfflineSettingActivity.class).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("关于我们", ((TextView) start(AboutActivity.class).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void mobileDownloadAndStorageChoicesAreStored() {
        ConstantConfig.NetworkDownload = false;
        openSettings();
        tap(R.id.iv_toggle_network);
        assertTrue(ConstantConfig.NetworkDownload);
        // The toggle writes both the static and the "network" preference.
        assertTrue(SharedPrefsUtils.getBooleanPreference(RuntimeEnvironment.getApplication(), "network", false));

        // An empty path stands for no external card, so choosing it only shows a toast.
        PolyvUserClient.sdCardFilePath = "";
        OfflineSettingActivity noCard = start(OfflineSettingActivity.class);
        noCard.findViewById(R.id.rl_2).performClick();
        assertEquals("外置卡存储不可用", ShadowToast.getTextOfLatestToast());

        // Points the card path at a real directory, so the card choice can go ahead.
        PolyvUserClient.sdCardFilePath = RuntimeEnvironment.getApplication().getExternalFilesDir(null).getPath(); // a card is mounted
        OfflineSettingActivity card = start(OfflineSettingActivity.class);
        card.findViewById(R.id.rl_2).performClick();
        MineSupport.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(card.isFinishing());
        // Read with a default of true, so false shows that the card choice was stored.
        assertFalse(SharedPrefsUtils.getBooleanPreference(RuntimeEnvironment.getApplication(), "DownloadVideoFilePath", true));
    }

    @Test
    public void loggedOutRowsAskForLogin() {
        openSettings();
        for (int id : new int[]{R.id.rl_offline, R.id.rl_zhsz, R.id.rl_bind_wx}) {
            // Reset for each row, so a toast from the previous row cannot pass this one.
            ShadowToast.reset();
            tap(id);
            assertEquals("当前未登录", ShadowToast.getTextOfLatestToast());
        }
        // None of the gated rows started a page.
        assertNull(AppTest.nextStarted());
    }

    @Test
    public void logOutForgetsTheSessionAndOpensLogin() {
        AppTest.loginId(SERVER, "13800000975");
        openSettings();
        tap(R.id.tv_logout);
        assertEquals("", prefs(Constant.token));
        assertEquals("", prefs(Constant.loginUser));
        assertEquals(LoginActivity.class.getName(), AppTest.nextStarted().getComponent().getClassName());
        // Logging out also finishes the settings screen.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void withdrawingConsentLogsOutAndClosesTheMainScreen() {
        AppTest.loginId(SERVER, "13800000976");
        // Re-runs the app's start-up with consent already given, after logging in.
        agreedEarlier();
        // The main screen is started too, so the test can check that withdrawing consent closes it
        // as well.
        MainActivity main = start(MainActivity.class);
        openSettings();

        tap(R.id.rl_che_xiao_ys);
        Dialog revoke = ShadowDialog.getLatestDialog();
        assertTrue(revoke instanceof RevokePolicyDialog);
        // The refuse button closes the dialog and keeps the session.
        revoke.findViewById(R.id.tv_bu_tong_yi).performClick(); // keep consent: nothing changes
        assertFalse(settings.isFinishing());
        assertTrue(prefs(Constant.token).length() > 0);

        tap(R.id.rl_che_xiao_ys);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tong_yi).performClick();
        assertEquals("", prefs(Constant.token));
        assertEquals("", prefs(Constant.loginUser));
        assertFalse(SharedPrefsUtils.getBooleanPreference(RuntimeEnvironment.getApplication(), "agreePrivacyKey", true));
        // Withdrawing consent clears the session, stores the consent as not given and marks the
        // next start as a first open, so the policy is asked for again.
        assertTrue(SharedPrefsUtils.getBooleanPreference(RuntimeEnvironment.getApplication(), "isFirstOpenAppKey", false));
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
    }
}
