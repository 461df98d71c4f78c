/*
 * Drives the login screens end to end against a StubServer shared by the class: phone and SMS-code
 * login, the agreement and code gates, a new WeChat user binding a phone, and a returning WeChat
 * user. Each test builds its screens through launch, which records their controllers so tearDown
 * can destroy them. The server's store then shows which user the saved token belongs to. Requests
 * finish off the test thread, so each step that depends on the server idles until a visible result
 * appears, such as a finishing screen, a toast or a code in the store.
 */
package com.ralrovio.business.login;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.data.common.Constant;
import com.ralrovio.business.welfare.WeChatStandIn;
import com.ralrovio.stubserver.AccountArea;
import com.ralrovio.stubserver.StubServer;
import com.ralrovio.util.LoginUtil;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Login by phone + SMS code, its gates, and WeChat login through binding a phone. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Started once for the class, so its store keeps users, codes and its call log across the
     * tests here.
     */
    static final StubServer SERVER = StubServer.startForApp();
    private final Application app = RuntimeEnvironment.getApplication();
    /** Screens opened here; destroyed after each test so they leave EventBus. */
    private final List<ActivityController<?>> open = new ArrayList<>();

    @Before
    public void setUp() {
        AppTest.started();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : open) c.destroy();
    }

    private <T extends android.app.Activity> T launch(Class<T> screen, Intent intent) {
        // setup() runs the screen through create, start and resume, so its views and first dialog
        // exist when this returns.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        open.add(c);
        return c.get();
    }

    private String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The login screen of a fresh install, its privacy dialog agreed to and the page agreement ticked. */
    private LoginActivity agreedLogin() {
        LoginActivity login = launch(LoginActivity.class, null);
        // On a fresh install the first dialog shown is the privacy one, and tv_tong_yi is the view
        // tapped to agree.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tong_yi).performClick();
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        return login;
    }

    /** The phone panel with the phone typed and the agreement ticked. */
    private LoginActivity phonePanel() {
        LoginActivity login = agreedLogin();
        login.findViewById(R.id.tv_qita_dlfs).performClick();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        return login;
    }

    private String token() {
        return SharedPrefsUtils.getStringPreference(app, Constant.token);
    }

    @Test
    public void phoneAndCodeLogInStoreTokenAndUserThenChooseProject() {
        LoginActivity login = phonePanel();
        login.findViewById(R.id.tv_getCode2).performClick();
        // Both must hold: the store has issued a code, and the button label shows the countdown.
        // Together they show the send request has come back before the code is typed.
        AppTest.idleUntil(() -> SERVER.store.lastCode() != null && text(login, R.id.tv_getCode1).endsWith("秒后重试"));

        ((EditText) login.findViewById(R.id.et_code)).setText(SERVER.store.lastCode());
        login.findViewById(R.id.tv_login).performClick();
        // The screen finishing is the sign that login went through and the next screen was
        // started.
        AppTest.idleUntil(login::isFinishing);

        // The saved token must belong to a stored user, and the saved login user must carry that
        // user's nickname.
        JsonObject user = SERVER.store.userByToken(token());
        assertNotNull(user);
        assertTrue(SharedPrefsUtils.getStringPreference(app, Constant.loginUser).contains(user.get("nickname").getAsString()));
        // A new account has no project yet.
        assertEquals(SelectTestItemsActivity.class.getName(), AppTest.nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginNeedsTheAgreementAndAnIssuedUnusedCode() {
        LoginActivity login = phonePanel();
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(false);
        // The call count taken before the tap proves the unticked agreement stops the request
        // inside the app, with no server call.
        int calls = SERVER.calls().size();
        login.findViewById(R.id.tv_getCode2).performClick();
        assertEquals("请阅读并勾选页面协议", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, SERVER.calls().size());

        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_code)).setText("1234");
        login.findViewById(R.id.tv_login).performClick();
        AppTest.idleUntil(() -> "请先获取验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoginUtil.isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void weChatLoginWithoutPhoneBindsOneThenLogsIn() {
        WeChatStandIn.install();
        LoginActivity login = agreedLogin();
        login.findViewById(R.id.tv_login_wx).performClick();
        Intent toWeChat = AppTest.nextStarted();
        // The auth request goes to the WeChat package and asks for the snsapi_userinfo scope.
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", toWeChat.getStringExtra("_wxapi_sendauth_req_scope"));
        SendAuth.Resp auth = new SendAuth.Resp();
        // The server derives the unionid from this code: "wxcode7" comes back as "wxu_wxcode7", as
        // checked below.
        auth.code = "wxcode7";
        // WeChat hands its sign-in answer to the app's WXEntryActivity.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(auth);
        // A one-slot array lets the lambda keep the started intent, since captured locals must be
        // effectively final.
        Intent[] bind = new Intent[1];
        AppTest.idleUntil(() -> (bind[0] = AppTest.nextStarted()) != null);
        assertEquals(BindPhoneActivity.class.getName(), bind[0].getComponent().getClassName());
        // The unionid is passed to the bind screen so the account made there is linked to this
        // WeChat user.
        assertEquals("wxu_wxcode7", bind[0].getStringExtra("unionid"));

        BindPhoneActivity bindPhone = launch(BindPhoneActivity.class, bind[0]);
        ((EditText) bindPhone.findViewById(R.id.et_phone)).setText("13800000002");
        bindPhone.findViewById(R.id.tv_getCode2).performClick();
        AppTest.idleUntil(() -> SERVER.store.lastCode() != null);
        ((EditText) bindPhone.findViewById(R.id.et_code)).setText(SERVER.store.lastCode());
        bindPhone.findViewById(R.id.tv_login).performClick();
        // Binding finishes both the bind screen and the login screen under it.
        AppTest.idleUntil(() -> bindPhone.isFinishing() && login.isFinishing());

        // The logged-in user is the new account, and it carries the WeChat unionid.
        assertEquals("wxu_wxcode7", SERVER.store.userByToken(token()).get("unionid").getAsString());
        assertFalse(SharedPrefsUtils.getStringPreference(app, Constant.loginUser).isEmpty());
    }

    @Test
    public void boundWeChatUserReturnsToItsProjectWithoutChoosing() {
        String token = AppTest.login(SERVER, "13800000003");
        // Links the unionid that the code "wxback" yields to an existing account with last project
        // 4. The saved token is then cleared so the app starts logged out.
        SERVER.area(AccountArea.class).linkWeChat(token, "wxu_wxback", 4);
        SharedPrefsUtils.setStringPreference(app, Constant.token, "");
        LoginActivity login = launch(LoginActivity.class, null);

        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "wxback";
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(auth);
        AppTest.idleUntil(login::isFinishing);

        // Compares stored users: the WeChat login must land on the account linked above.
        assertEquals(SERVER.store.userByToken(token), SERVER.store.userByToken(token()));
        // The user's last project is saved for the Bank tab, and no screen is started afterwards
        // because the account already has a project.
        assertEquals(4, app.getSharedPreferences("sp_name_last_platform_id", 0).getInt("key_bank2", 0));
        assertNull(AppTest.nextStarted());
    }
}
