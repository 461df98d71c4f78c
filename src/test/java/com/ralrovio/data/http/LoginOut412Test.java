/*
 * Sets up a logged-in state with the main screen on the Mine tab and a live room joined to its
 * chat. It then swaps the stored token for one the stub server doesn't know and saves a nickname
 * through ModifyTextActivity. The 412 answer to that save must finish the live room, clear the
 * login and show the logged-out nickname on the Mine tab, while the editing screen itself stays
 * open.
 */
package com.ralrovio.data.http;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.main.MainActivity;
import com.ralrovio.business.mine.MineFragment;
import com.ralrovio.business.modify.ModifyTextActivity;
import com.ralrovio.business.welfare.live.AliyunLiveActivity;
import com.ralrovio.business.welfare.live.view.ChatLayoutView;
import com.ralrovio.data.common.Constant;
import com.ralrovio.stubserver.StubServer;
import com.ralrovio.util.LoginUtil;
import com.ralrovio.util.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A 412 answer (token no longer valid) to any request logs the app out and closes the screens that need a login. */
@RunWith(RobolectricTestRunner.class)
public class LoginOut412Test {
    static final StubServer SERVER = StubServer.startForApp();

    @Test
    public void expiredTokenAnswer412LogsOutAndClosesTheLiveRoom() {
        Application app = RuntimeEnvironment.getApplication();
        AppTest.started();
        AppTest.login(SERVER, "13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.idleUntil(() -> ((ViewPager) main.findViewById(R.id.vp)).getAdapter() != null); // the tabs have loaded
        main.findViewById(R.id.rb_mine).performClick();
        // A one-element array lets the lambda keep the found view for the final checks, since a
        // lambda can't assign a local variable.
        TextView[] nickname = new TextView[1];
        // Waits until the Mine tab's view exists and shows the logged-in nickname, so the final
        // check sees a real change to the logged-out text.
        AppTest.idleUntil(() -> (nickname[0] = nickname(main)) != null && nickname[0].getText().toString().startsWith("学员"));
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
        // The save sends the request that draws the 412; the room expected to close is a different
        // screen from the one that sent it.
        modify.findViewById(R.id.tv_save).performClick();

        AppTest.idleUntil(room::isFinishing);
        // The screen that made the request is not among those closed.
        assertFalse(modify.isFinishing());
        assertFalse(LoginUtil.isLogin());
        assertEquals("未登录", nickname[0].getText().toString());
    }

    /**
     * Returns the Mine tab's nickname view, or null while that fragment or its view isn't created
     * yet, which keeps the wait above polling.
     */
    private static TextView nickname(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment && f.getView() != null) return f.getView().findViewById(R.id.tv_nickname);
        }
        return null;
    }
}
