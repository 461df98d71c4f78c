package com.ralrovio.data.http;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.modify.ModifyTextActivity;
import com.ralrovio.business.welfare.live.AliyunLiveActivity;
import com.ralrovio.business.welfare.live.view.ChatLayoutView;
import com.ralrovio.data.common.Constant;
import com.ralrovio.stubserver.StubServer;
import com.ralrovio.util.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;

/** A 412 answer (token no longer valid) to any request closes the screens that need a login. */
@RunWith(RobolectricTestRunner.class)
public class LoginOut412Test {
    static final StubServer SERVER = StubServer.startForApp();

    @Test
    public void expiredTokenAnswer412ClosesTheLiveRoom() {
        Application app = RuntimeEnvironment.getApplication();
        AppTest.started();
        AppTest.login(SERVER, "13800000001");
        AliyunLiveActivity room = Robolectric.buildActivity(AliyunLiveActivity.class,
                new Intent(app, AliyunLiveActivity.class).putExtra("live_id", 901).putExtra("project_id", 1)
                        .putExtra("key_platform_id", 1)).setup().get();
        ChatLayoutView chat = room.findViewById(R.id.chat_layout);
        AppTest.idleUntil(() -> chat.getChatInfo() != null); // the room has loaded and joined its chat
        assertFalse(room.isFinishing());

        // The server no longer knows the stored token.
        SharedPrefsUtils.setStringPreference(app, Constant.token, "expired0token");
        ModifyTextActivity modify = Robolectric.buildActivity(ModifyTextActivity.class,
                new Intent(app, ModifyTextActivity.class).putExtra("key_extra_1", "学员")).setup().get();
        ((EditText) modify.findViewById(R.id.et)).setText("小明");
        modify.findViewById(R.id.tv_save).performClick();

        AppTest.idleUntil(room::isFinishing);
        assertFalse(modify.isFinishing());
    }
}
