/*
 * Puts an introduction containing <br> on live room 901 in StubServer and opens AliyunLiveActivity
 * for that room. It then goes from the chat input's first child, through the popup window, to the
 * details dialog. The test checks that the dialog's tv_neirong text begins with the two lines
 * split by a newline.
 */
package com.ralrovio.util;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.welfare.live.AliyunLiveActivity;
import com.ralrovio.business.welfare.live.view.ChatLayoutView;
import com.ralrovio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Texts cleaned by HtmlReplace keep their line breaks, e.g. the introduction in a live room's details. */
@RunWith(RobolectricTestRunner.class)
public class HtmlReplaceTest {
    static final StubServer SERVER = StubServer.startForApp();

    @Test
    public void liveDetailsShowTheIntroductionInLines() {
        Application app = RuntimeEnvironment.getApplication();
        AppTest.started();
        AppTest.login(SERVER, "13800000001");
        // The store is shared with the server's request handling, so the edit is made while
        // holding the store's own monitor.
        synchronized (SERVER.store) {
            // Changed before the activity opens, so the room data loaded by the screen already
            // holds the <br>.
            SERVER.store.find("live_rooms", 901).addProperty("introduction", "第一行<br>第二行");
        }
        AliyunLiveActivity room = Robolectric.buildActivity(AliyunLiveActivity.class, new Intent(app, AliyunLiveActivity.class)
                .putExtra("live_id", 901).putExtra("project_id", 1).putExtra("key_platform_id", 1)).setup().get();
        ChatLayoutView chat = room.findViewById(R.id.chat_layout);
        // The details come from the chat info, so the clicks below wait until it has been loaded.
        AppTest.idleUntil(() -> chat.getChatInfo() != null);

        chat.getInputLayout().getChildAt(0).performClick();
        // The latest popup is the one the click above opened, and its view_xq opens the details
        // dialog read next.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.view_xq).performClick();
        String text = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_neirong)).getText().toString();
        // startsWith allows text after the two lines. Passing text as the message shows the actual
        // value when the check fails.
        assertTrue(text, text.startsWith("第一行\n第二行"));
    }
}
