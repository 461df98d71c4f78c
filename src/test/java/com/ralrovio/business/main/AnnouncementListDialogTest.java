/*
 * Checks the announcement dialog on the main screen, both logged in and logged out. openMain
 * counts earlier list requests so it waits for this screen's own request, then gives the reply a
 * short window to show a dialog. announcement picks that dialog out by its background image. Once
 * an announcement has been opened its id is stored, so a second openMain returns null.
 */
package com.ralrovio.business.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.business.webview.X5WebViewActivity;
import com.ralrovio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** New announcements on the main screen: shown once, a tap opens their page (or login when logged out), close hides them. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementListDialogTest {
    static final StubServer SERVER = StubServer.startForApp();

    @Before
    public void setUp() {
        AppTest.started();
    }

    /** Opens the main screen and returns the announcement dialog once its list has answered, or null. */
    private Dialog openMain() {
        // Calls from earlier screens or tests are counted first, so the wait below only ends on a
        // new list request.
        long asked = SERVER.calls().stream().filter("GET /announcement/v2/list"::equals).count();
        // Clears the dialogs recorded earlier so announcement() cannot return one left over from
        // before.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTest.idleUntil(() -> SERVER.calls().stream().filter("GET /announcement/v2/list"::equals).count() > asked);
        long until = System.currentTimeMillis() + 300; // the reply reaches the screen shortly after
        // Ends when the dialog shows or after 300 ms. In the second case the method returns null,
        // which is how "no dialog" is checked.
        AppTest.idleUntil(() -> System.currentTimeMillis() > until || announcement() != null);
        return announcement();
    }

    private static Dialog announcement() {
        // Only a showing dialog that holds iv_bg counts, which keeps out any other dialog the main
        // screen opens.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.iv_bg) != null) return d;
        return null;
    }

    @Test
    public void newAnnouncementShowsOnceAndOpensItsPage() {
        AppTest.login(SERVER, "13800000001");
        Dialog dialog = openMain();
        dialog.findViewById(R.id.iv_bg).performClick();

        Intent page = AppTest.nextStarted();
        assertEquals(X5WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.quizapp.example/notice/31.html", page.getStringExtra("url"));
        assertFalse(dialog.isShowing());
        // The opened announcement's id, 31, is recorded as seen.
        assertEquals("31", RuntimeEnvironment.getApplication().getSharedPreferences("sp_announcement_list",
                Context.MODE_PRIVATE).getString("announcement_list", ""));

        // Clears the start recorded by the tap so later reads see only new starts.
        AppTest.forgetLastJump();
        assertNull(openMain());
    }

    @Test
    public void tapWhenLoggedOutOpensLoginAndKeepsTheAnnouncement() {
        Dialog dialog = openMain();
        dialog.findViewById(R.id.iv_bg).performClick();
        assertEquals(LoginActivity.class.getName(), AppTest.nextStarted().getComponent().getClassName());
        // The announcement stays up so it can still be opened after logging in.
        assertTrue(dialog.isShowing());

        ImageView close = dialog.findViewById(R.id.iv_close); // the way out of the non-cancelable dialog is shown
        assertNotNull(close.getDrawable());
        close.performClick();
        assertFalse(dialog.isShowing());
    }
}
