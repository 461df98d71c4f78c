/*
 * Tests the main screen's update check end to end against StubServer. publishVersion sets the
 * release the server offers. openMain opens MainActivity, waits for a new GET /version/android in
 * the server's call log, then waits briefly for the update dialog. Each test then clicks the
 * dialog's buttons and checks the result: the started install intent read via AppTest.nextStarted,
 * a toast, or the ok button's label. A null from openMain or nextStarted means no dialog or no
 * started activity.
 */
package com.ralrovio.update;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.main.MainActivity;
import com.ralrovio.stubserver.MainArea;
import com.ralrovio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The update check of the main screen: a newer release offers the dialog, which downloads and installs it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    static final StubServer SERVER = StubServer.startForApp();

    @Before
    public void setUp() {
        AppTest.started();
    }

    /** Opens the main screen and lets its version check answer; returns the update dialog or null. */
    private DialogFragment openMain() {
        // The count is taken before the activity opens, so the wait below needs a request newer
        // than those already logged. For example, on the third openMain in
        // onlyANewerReleaseNotDeclinedIsOffered, two requests may already be in the log, so it
        // waits for a third.
        long asked = SERVER.calls().stream().filter("GET /version/android"::equals).count();
        // setup() drives the activity through create, start and resume, which is where the version
        // check is triggered.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.idleUntil(() -> SERVER.calls().stream().filter("GET /version/android"::equals).count() > asked);
        // A wall-clock deadline: the loop stops as soon as the fragment appears or 300 ms after
        // the request was seen. When no update is offered, openMain therefore returns null after
        // about 300 ms instead of hanging.
        long until = System.currentTimeMillis() + 300; // the reply reaches the screen shortly after
        AppTest.idleUntil(() -> System.currentTimeMillis() > until
                || main.getSupportFragmentManager().findFragmentByTag("UpdataFragment") != null);
        // The tag is matched exactly as spelled. A missing fragment gives null, and casting null
        // is allowed, so openMain returns null.
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("UpdataFragment");
    }

    @Test
    public void newerReleaseIsOfferedDownloadedAndInstalled() throws Exception {
        SERVER.area(MainArea.class).publishVersion(420, "4.2.0", "新增错题本");
        DialogFragment update = openMain();
        // The fragment can be added before its dialog exists, so the test waits for a showing
        // dialog before reading its views.
        AppTest.idleUntil(() -> update.getDialog() != null && update.getDialog().isShowing());
        assertEquals("新增错题本", ((TextView) update.getDialog().findViewById(R.id.tv_desc)).getText().toString());

        update.getDialog().findViewById(R.id.tv_ok).performClick();
        // A one-element array, because the lambda cannot assign a local variable. Each poll stores
        // the next started intent until one is non-null.
        Intent[] install = new Intent[1];
        AppTest.idleUntil(() -> (install[0] = AppTest.nextStarted()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The install intent's data URI is read back through the content resolver. The file must
        // carry the published name and number, "4.2.0" and 420.
        try (InputStream apk = update.requireContext().getContentResolver().openInputStream(install[0].getData())) {
            assertTrue(new String(apk.readAllBytes(), StandardCharsets.UTF_8).contains("APK 4.2.0 420"));
        }
    }

    /** Closing the dialog while the release downloads installs nothing and does not crash the app. */
    @Test
    public void closingTheDialogDuringTheDownloadInstallsNothing() {
        SERVER.area(MainArea.class).publishVersion(422, "4.2.2", "优化体验");
        DialogFragment update = openMain();
        AppTest.idleUntil(() -> update.getDialog() != null && update.getDialog().isShowing());
        TextView ok = update.getDialog().findViewById(R.id.tv_ok);
        Thread main = Thread.currentThread();
        // The thread's handler is swapped so that an uncaught exception on this thread is
        // collected rather than ending the run. The finally block restores it for later tests.
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        List<Throwable> crashes = new ArrayList<>(); // what ends the app on a phone
        main.setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            ok.performClick();
            // Cancel is clicked straight after ok, while the download just started is still in
            // progress.
            update.getDialog().findViewById(R.id.tv_cancel).performClick();
            AppTest.idleUntil(() -> "安装".contentEquals(ok.getText()));
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
        // Compared with an empty list so that a failure prints every collected exception.
        assertEquals(List.of(), crashes);
        // Null means no activity was started, so no install intent was sent.
        assertNull(AppTest.nextStarted());
    }

    /** A release file the server no longer has (404) is reported and offered again, not installed. */
    @Test
    public void aMissingReleaseFileIsReportedNotInstalled() {
        SERVER.area(MainArea.class).publishVersion(423, "4.2.3", "修复已知问题");
        DialogFragment update = openMain();
        AppTest.idleUntil(() -> update.getDialog() != null && update.getDialog().isShowing());
        // The dialog still offers 4.2.3, so clicking ok asks for a file the server now answers
        // with 404.
        SERVER.area(MainArea.class).publishVersion(424, "4.2.4", "修复已知问题"); // 4.2.3's file is gone now
        TextView ok = update.getDialog().findViewById(R.id.tv_ok);
        ok.performClick();
        // The button's label turning to 重新下载 marks the failed download being offered again. The
        // toast must carry the 404.
        AppTest.idleUntil(() -> "重新下载".contentEquals(ok.getText()));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"));
        assertNull(AppTest.nextStarted());
    }

    @Test
    public void onlyANewerReleaseNotDeclinedIsOffered() {
        // Null here because no dialog appears within openMain's wait when the server's release is
        // the installed one.
        assertNull(openMain()); // the seed's release is the installed one

        SERVER.area(MainArea.class).publishVersion(421, "4.2.1", "修复已知问题");
        DialogFragment update = openMain();
        AppTest.idleUntil(() -> update.getDialog() != null && update.getDialog().isShowing());
        // tv_no_prompt declines 4.2.1. The third openMain below, with 4.2.1 still published, must
        // then give null.
        update.getDialog().findViewById(R.id.tv_no_prompt).performClick();
        AppTest.forgetLastJump();
        assertNull(openMain());
    }
}
