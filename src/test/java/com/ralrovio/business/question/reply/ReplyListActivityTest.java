/*
 * Opens the reply list for thread 5 against a local HTTP server and checks that a thread whose
 * detail carries status 1 offers no reply. The server answers /comments/details with a fixed JSON
 * body and every other path with 404. The app is pointed at the server through the app.base.url
 * system property before the activity is built.
 */
package com.ralrovio.business.question.reply;

import android.content.Intent;

import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertNull;

/** One question thread. The backend stand-in has no /comments/details, so this test serves the detail itself. */
@RunWith(RobolectricTestRunner.class)
public class ReplyListActivityTest {

    @Test
    public void aQuestionTheAskerClosedTakesNoReply() throws Exception {
        // Content-Length must be the UTF-8 byte count, which is longer than the string length
        // because of the Chinese text.
        byte[] detail = ("{\"code\":200,\"message\":\"success\",\"data\":{\"id\":5,\"user_id\":9,\"question_id\":77,"
                + "\"status\":1,\"content\":\"第3题怎么做\",\"comment\":{\"id\":9,\"nickname\":\"张三\"},\"question\":{\"id\":77}}}")
                .getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the OS pick a free loopback port, so parallel runs don't clash.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", ex -> {
            boolean found = ex.getRequestURI().getPath().equals("/comments/details");
            // A length of -1 sends no body.
            ex.sendResponseHeaders(found ? 200 : 404, found ? detail.length : -1);
            // Closing the body ends the exchange, including for a 404.
            try (OutputStream o = ex.getResponseBody()) {
                if (found) o.write(detail);
            }
        });
        http.start();
        // The port is read after start(), so it is the port actually bound.
        System.setProperty("app.base.url", "http://127.0.0.1:" + http.getAddress().getPort());
        try {
            AppTest.started();
            ReplyListActivity a = Robolectric.buildActivity(ReplyListActivity.class,
                    new Intent().putExtra("id", 5).putExtra("key_project", "FIRE_ENGINEER")).setup().get();
            // The click must come after the detail has loaded, or the screen would judge the reply
            // before knowing the status.
            AppTest.idleUntil(() -> a.mAdapter != null);
            a.findViewById(R.id.ll_bottom).performClick();
            assertNull(a.mDialogReply);
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            http.stop(0);
        }
    }
}
