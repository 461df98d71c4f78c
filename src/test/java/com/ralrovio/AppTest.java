package com.ralrovio;

import android.content.Intent;
import android.os.Looper;

import com.ralrovio.data.common.Constant;
import com.ralrovio.stubserver.AccountArea;
import com.ralrovio.stubserver.StubServer;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.SharedPrefsUtils;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the screen tests share: a running app, a login stored as LoginActivity stores it, waiting for replies. */
public final class AppTest {
    private AppTest() {
    }

    /** The app counts as started through WelcomeActivity, so a BaseActivity screen opens as it does for a user. */
    public static void started() {
        MyActivityLifecycle.getInstance().setAppStatus(1);
        forgetLastJump();
    }

    /** JumpUtils drops a second jump to the same screen within a second; each test's jump is a new one. */
    public static void forgetLastJump() {
        try {
            Field last = JumpUtils.class.getDeclaredField("lastClass");
            last.setAccessible(true);
            last.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs this phone in on the server and stores its token and user (as user_info sends it) as the login screen does. */
    public static String login(StubServer server, String phone) {
        String token = server.store.loginAs(phone);
        SharedPrefsUtils.setStringPreference(RuntimeEnvironment.getApplication(), Constant.token, token);
        SharedPrefsUtils.setStringPreference(RuntimeEnvironment.getApplication(), Constant.loginUser,
                AccountArea.view(server.store.userByToken(token)).toString());
        return token;
    }

    /** login; returns the user id. */
    public static int loginId(StubServer server, String phone) {
        return server.store.userByToken(login(server, phone)).get("id").getAsInt();
    }

    /** Runs the main looper until the condition holds (replies arrive on background threads); fails after 15 s. */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 750; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not reached", done.getAsBoolean());
    }

    /** The latest screen started and not yet taken, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
