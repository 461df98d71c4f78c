/*
 * Checks the two account flows in settings, changing the phone number and cancelling the account.
 * Each flow passes through a notes screen that must be ticked before the app moves on. Every
 * screen is built by hand from the intent that the screen before it started, and follow checks
 * which screen that intent targets. Verification codes are not read from the UI; after the app's
 * "code sent" toast they are taken from the stub server's store. At the end each test checks the
 * stub's user record and the stored session preferences.
 */
package com.ralrovio.business.mine.set;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.business.mine.MineSupport;
import com.ralrovio.data.common.Constant;
import com.ralrovio.stubserver.StubServer;
import com.ralrovio.util.SharedPrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Account settings: notes to agree to, then changing the phone (two codes) or cancelling the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountActivitiesTest {
    /**
     * One stub server serves all tests in the class, and each test uses different phone numbers so
     * their users stay apart.
     */
    static final StubServer SERVER = StubServer.startForApp();

    @Before
    public void setUp() {
        // Runs before each test so that jumps recorded by a previous test do not count in this
        // one.
        AppTest.started();
    }

    private static <T extends Activity> T follow(Class<T> screen, Intent started) {
        // Fails fast when the previous screen started the wrong page, and only then builds that
        // page from the same intent so its extras arrive.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The jump has been used, so it is forgotten before the next screen records its own.
        AppTest.forgetLastJump();
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Account settings -> the notes of this kind (1 phone, 2 cancel) -> ticked and confirmed -> the next screen. */
    private static <T extends Activity> T throughNotes(int kindButton, Class<T> next) {
        AccountSettingsActivity account = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        account.findViewById(kindButton).performClick();
        MattersNeedingAttentionActivity notes = follow(MattersNeedingAttentionActivity.class, AppTest.nextStarted());
        // The first press comes before the box is ticked, so the screen must only toast and must
        // start nothing.
        notes.findViewById(R.id.tv_zhuxiao).performClick();
        assertEquals("未勾选同意注意事项", ShadowToast.getTextOfLatestToast());
        assertNull(AppTest.nextStarted());
        notes.findViewById(R.id.cb).performClick();
        notes.findViewById(R.id.tv_zhuxiao).performClick();
        // After ticking, confirming closes the notes screen and hands over to the next one.
        assertTrue(notes.isFinishing());
        return follow(next, AppTest.nextStarted());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps "get code" and waits for the server to send one; returns it. */
    private static String code(Activity a, int button) {
        // Clears the last toast so that a toast left from an earlier step cannot end the wait
        // early.
        ShadowToast.reset();
        a.findViewById(button).performClick();
        AppTest.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // lastCode is the most recent code the stub issued, which is why the method waits for the
        // sent toast first.
        return SERVER.store.lastCode();
    }

    private static String prefs(String key) {
        return SharedPrefsUtils.getStringPreference(RuntimeEnvironment.getApplication(), key);
    }

    @Test
    public void phoneIsChangedWithACodeForEachPhone() {
        int uid = AppTest.loginId(SERVER, "13800000981");
        ModifyPhoneActivity m = throughNotes(R.id.tv_genghuan, ModifyPhoneActivity.class);
        assertEquals("13800000981", ((TextView) m.findViewById(R.id.tv_sjh)).getText().toString());

        String oldCode = code(m, R.id.tv_yzh);
        type(m, R.id.et_yzm, oldCode);
        m.findViewById(R.id.tv_xyb).performClick();
        // The second step, for the new phone, appears only after the old phone's code is accepted.
        AppTest.idleUntil(() -> m.findViewById(R.id.ll_2).getVisibility() == View.VISIBLE);

        type(m, R.id.et_sjh_xin, "13900000981");
        String newCode = code(m, R.id.tv_yzh_xin);
        type(m, R.id.et_yzm_xin, newCode);
        m.findViewById(R.id.tv_wancheng).performClick();
        AppTest.idleUntil(m::isFinishing);

        // A successful change updates the stub user, clears the token and the stored login user,
        // and sends the app to login.
        assertEquals("13900000981", SERVER.store.user(uid).get("phone").getAsString());
        assertEquals("", prefs(Constant.token));
        assertEquals("", prefs(Constant.loginUser));
        assertEquals(LoginActivity.class.getName(), AppTest.nextStarted().getComponent().getClassName());
    }

    @Test
    public void wrongCodeOrTakenPhoneKeepsTheOldPhone() {
        AppTest.loginId(SERVER, "13800000983");
        // The first login only registers 13800000983, so that number is already taken when
        // 13800000982, the user under test, tries to move to it.
        int uid = AppTest.loginId(SERVER, "13800000982");
        ModifyPhoneActivity m = throughNotes(R.id.tv_genghuan, ModifyPhoneActivity.class);
        String oldCode = code(m, R.id.tv_yzh);
        // Chooses a code that cannot match the real one: when the real code is "0000" it types
        // "1111", and otherwise it types "0000".
        type(m, R.id.et_yzm, oldCode.equals("0000") ? "1111" : "0000");
        m.findViewById(R.id.tv_xyb).performClick();
        AppTest.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the wrong code the new-phone step stays hidden.
        assertEquals(View.GONE, m.findViewById(R.id.ll_2).getVisibility());

        type(m, R.id.et_yzm, oldCode);
        m.findViewById(R.id.tv_xyb).performClick();
        AppTest.idleUntil(() -> m.findViewById(R.id.ll_2).getVisibility() == View.VISIBLE);
        type(m, R.id.et_sjh_xin, "13800000983");
        type(m, R.id.et_yzm_xin, code(m, R.id.tv_yzh_xin));
        m.findViewById(R.id.tv_wancheng).performClick();
        AppTest.idleUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // A taken number keeps the screen open, leaves the stub user's phone as it was, and keeps
        // the session.
        assertFalse(m.isFinishing());
        assertEquals("13800000982", SERVER.store.user(uid).get("phone").getAsString());
        assertTrue(prefs(Constant.token).length() > 0);
    }

    @Test
    public void accountIsCancelledWithTheCode() {
        int uid = AppTest.loginId(SERVER, "13800000984");
        CancelAccountActivity c = throughNotes(R.id.tv_zhuxiao, CancelAccountActivity.class);
        // Pressing with an empty code field stops at the toast, before any request.
        c.findViewById(R.id.tv_zhuxiao).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        type(c, R.id.et, code(c, R.id.tv_yzh));
        c.findViewById(R.id.tv_zhuxiao).performClick();
        AppTest.idleUntil(c::isFinishing);
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        // Cancelling removes the user from the stub store, so the lookup returns null.
        assertNull(SERVER.store.user(uid));
        assertEquals("", prefs(Constant.token));
        assertEquals(LoginActivity.class.getName(), AppTest.nextStarted().getComponent().getClassName());
    }
}
