/*
 * Tests the launch screen's consent flow under Robolectric. Building WelcomeActivity either shows
 * the policy dialog, whose buttons and link are clicked through ShadowDialog, or, once the
 * first-open flag is stored as false, goes straight on. Outcomes are read from the application's
 * started-activity record through nextStarted and from flags kept by SharedPrefsUtils. Before each
 * test a static field of JumpUtils is reset by reflection. Tests that stand for a new process call
 * the application's onCreate again, so it rereads the stored flags.
 */
package com.ralrovio.business.wel;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.business.main.MainActivity;
import com.ralrovio.business.mine.set.SettingActivity;
import com.ralrovio.business.questionbank.comments.BankQuestionDetailActivity;
import com.ralrovio.business.webview.X5WebViewActivity;
import com.ralrovio.stubserver.StubServer;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.SharedPrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start's first screens: policy dialog on first open, agree/disagree, second launch, deep link. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /**
     * Started once when the class loads. No test here reads it directly.
     */
    static final StubServer SERVER = StubServer.startForApp();

    private WTKApp app() {
        return (WTKApp) RuntimeEnvironment.getApplication();
    }

    /**
     * Takes one Intent from those Robolectric recorded as started on the application, or returns
     * null when none is left. Each call consumes the Intent it returns.
     */
    private Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** JumpUtils drops a second jump to the same screen within a second; each launch here is a new one. */
    @Before
    public void forgetLastJump() throws Exception {
        // Reflection on the private static lastClass. The receiver is null because the field is
        // static, and getDeclaredField throws NoSuchFieldException if the name no longer exists.
        Field last = JumpUtils.class.getDeclaredField("lastClass");
        last.setAccessible(true);
        last.set(null, null);
    }

    @Test
    public void firstOpenShowsPolicyAndAgreeRunsConsentInitialisers() {
        // With no flags stored yet, setup stops at the policy dialog and nothing is started.
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        assertNull(nextStarted());

        // This one click must store agreement, clear the first-open flag, create WTKApp's WeChat
        // API object, start MainActivity and finish the welcome screen.
        policy.findViewById(R.id.tv_tong_yi).performClick();

        assertTrue(SharedPrefsUtils.getBooleanPreference(app(), "agreePrivacyKey", false));
        assertFalse(SharedPrefsUtils.getBooleanPreference(app(), "isFirstOpenAppKey", true));
        assertNotNull(WTKApp.getIwxapi());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(welcome.get().isFinishing());
    }

    @Test
    public void disagreeAlsoGoesOnWithoutConsent() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Disagreeing still continues to MainActivity; agreePrivacyKey stays at its default of
        // false.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bu_tong_yi).performClick();

        assertFalse(SharedPrefsUtils.getBooleanPreference(app(), "agreePrivacyKey", false));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void policyLinkOpensTheWebPage() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        android.widget.TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_xieyi);
        // Collects every ClickableSpan across the whole text. The first one in the returned array
        // is expected to open the privacy page.
        android.text.style.ClickableSpan[] links = ((android.text.Spanned) text.getText())
                .getSpans(0, text.getText().length(), android.text.style.ClickableSpan.class);
        // Calling onClick directly skips touch dispatch; the span starts X5WebViewActivity with a
        // url extra ending in privacy.html.
        links[0].onClick(text);
        Intent web = nextStarted();
        assertEquals(X5WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().getString("url").endsWith("privacy.html"));
    }

    @Test
    public void secondLaunchSkipsTheDialog() throws Exception {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tong_yi).performClick();
        // Consumes the start from the first launch, so the final check sees only what the second
        // launch started.
        nextStarted();
        // Clears ShadowDialog's record, so assertNull can fail only if the second launch shows a
        // dialog.
        ShadowDialog.reset();
        // Needed because the second launch jumps to MainActivity, the same screen the first launch
        // jumped to only moments before.
        forgetLastJump();
        app().onCreate(); // the next process start reads the stored flags

        Robolectric.buildActivity(WelcomeActivity.class).setup();

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void deepLinkOpensTheQuestionDetail() {
        // Storing the flag as false and rerunning onCreate puts the app past the first-open dialog
        // before the link arrives.
        SharedPrefsUtils.setBooleanPreference(app(), "isFirstOpenAppKey", false);
        app().onCreate();
        // The id=42 in the query must arrive at the detail screen as the int extra question_id,
        // and MainActivity is started as well.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.questionbank.example/question?id=42"));

        Robolectric.buildActivity(WelcomeActivity.class, link).setup();

        Intent detail = nextStarted();
        assertEquals(BankQuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(42, detail.getExtras().getInt("question_id"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Settings' 撤销 row: the dialog links just 《隐私政策》; withdrawing makes the next launch ask again. */
    @Test
    public void withdrawnConsentIsAskedAgainAtTheNextLaunch() {
        // Stands for a running app whose user agreed earlier, so SettingActivity opens with
        // consent in place.
        SharedPrefsUtils.setBooleanPreference(app(), "isFirstOpenAppKey", false);
        SharedPrefsUtils.setBooleanPreference(app(), "agreePrivacyKey", true);
        app().onCreate();
        AppTest.started();
        // rl_che_xiao_ys opens the withdrawal dialog.
        Robolectric.buildActivity(SettingActivity.class).setup().get()
                .findViewById(R.id.rl_che_xiao_ys).performClick();
        Dialog revoke = ShadowDialog.getLatestDialog();
        android.text.Spanned text = (android.text.Spanned) ((android.widget.TextView) revoke.findViewById(R.id.tv_xieyi_2)).getText();
        // The span's start and end give exactly the characters it covers, so the check fails if
        // the link takes in more or less text.
        Object link = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0];
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        // tv_tong_yi in this dialog confirms the withdrawal.
        revoke.findViewById(R.id.tv_tong_yi).performClick();

        // Without any onCreate rerun, the next launch must still show PolicyDialog and start
        // nothing. The withdrawal therefore has to take effect inside the running process.
        Robolectric.buildActivity(WelcomeActivity.class).setup(); // the app's process is still running
        assertTrue(ShadowDialog.getLatestDialog() instanceof PolicyDialog);
        assertNull(nextStarted());
    }
}
