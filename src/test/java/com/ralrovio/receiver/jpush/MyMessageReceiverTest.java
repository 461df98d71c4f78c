/*
 * Checks what tapping a push notification does. onNotificationOpened must start PopupPushActivity
 * with the new-task flag. Run with that intent, the screen starts login when no user is logged in
 * and starts nothing when one is, finishing itself in both cases.
 */
package com.ralrovio.receiver.jpush;

import android.content.Intent;

import com.ralrovio.AppTest;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Tapping a push notification: through PopupPushActivity, which opens login when logged out. */
@RunWith(RobolectricTestRunner.class)
public class MyMessageReceiverTest {
    static final StubServer SERVER = StubServer.startForApp();

    @Before
    public void setUp() {
        AppTest.started();
    }

    /** Taps a notification and runs the screen the receiver starts; returns that screen. */
    private PopupPushActivity tapNotification() {
        new MyMessageReceiver().onNotificationOpened(RuntimeEnvironment.getApplication(), "新消息", "有人回复了你",
                "{\"mr_type\":\"1\"}");
        Intent popup = AppTest.nextStarted();
        assertEquals(PopupPushActivity.class.getName(), popup.getComponent().getClassName());
        // The new-task flag is checked because the receiver is given the application, not an
        // activity, as its context.
        assertTrue((popup.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return Robolectric.buildActivity(PopupPushActivity.class, popup).setup().get();
    }

    @Test
    public void tapWhenLoggedOutOpensLogin() {
        PopupPushActivity popup = tapNotification();
        assertEquals(LoginActivity.class.getName(), AppTest.nextStarted().getComponent().getClassName());
        assertTrue(popup.isFinishing());
    }

    @Test
    public void tapWhenLoggedInDoesNotAskToLogIn() {
        AppTest.login(SERVER, "13800000001");
        PopupPushActivity popup = tapNotification();
        // Null means no screen was started after the popup.
        assertNull(AppTest.nextStarted());
        assertTrue(popup.isFinishing());
    }
}
