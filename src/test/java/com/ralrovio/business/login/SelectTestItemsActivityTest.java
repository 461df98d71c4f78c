/*
 * Logs in a fresh account and opens the project chooser. It first checks that confirming with
 * nothing picked is stopped inside the app. It then picks the row "一级建造师" and checks that platform
 * 3 is saved on the server and under every tab key, and that the web page opens.
 */
package com.ralrovio.business.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.webview.X5WebViewActivity;
import com.ralrovio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Choosing the study project after login: saved on the server and for every tab. */
@RunWith(RobolectricTestRunner.class)
public class SelectTestItemsActivityTest {
    static final StubServer SERVER = StubServer.startForApp();

    @Test
    public void chosenProjectIsSavedOnServerAndForEveryTab() {
        AppTest.started();
        JsonObject user = SERVER.store.userByToken(AppTest.login(SERVER, "13800000001"));
        SelectTestItemsActivity select = Robolectric.buildActivity(SelectTestItemsActivity.class).setup().get();
        RecyclerView rv = select.findViewById(R.id.rv);
        // Waits until at least two rows are laid out, since row 1 is tapped below.
        AppTest.idleUntil(() -> rv.getChildCount() > 1);

        int calls = SERVER.calls().size();
        select.findViewById(R.id.tv_xyb).performClick();
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        // No new server call was made: the empty choice is refused inside the app.
        assertEquals(calls, SERVER.calls().size());

        assertEquals("一级建造师", ((TextView) rv.getChildAt(1).findViewById(R.id.tv)).getText().toString());
        rv.getChildAt(1).performClick();
        select.findViewById(R.id.tv_xyb).performClick();
        AppTest.idleUntil(select::isFinishing);

        // Locks the store while reading the user object, which the server thread changes when the
        // choice is saved.
        synchronized (SERVER.store) {
            assertEquals(3, user.get("platform_id").getAsInt());
        }
        SharedPreferences last = select.getSharedPreferences("sp_name_last_platform_id", Context.MODE_PRIVATE);
        for (String tab : new String[]{"key_bank2", "key_course", "key_live", "key_mine", "key_welfare"}) {
            assertEquals(tab, 3, last.getInt(tab, 0));
        }
        assertEquals(X5WebViewActivity.class.getName(), AppTest.nextStarted().getComponent().getClassName());
        // The loaded project list is also cached locally.
        assertFalse(select.getSharedPreferences("sp_name_platform_lists", Context.MODE_PRIVATE).getString("data", "").isEmpty());
    }
}
