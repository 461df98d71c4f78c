/*
 * Checks the screen that lists what a live room sells, opened with a room id and a project id. The
 * main test walks the whole purchase path: list row, order confirmation, payment screen and a
 * failed payment. It then reads back the order the stub server recorded and checks its user, room,
 * amount and unpaid state. The second test opens a room id the server doesn't know and expects the
 * screen to close itself with a toast.
 */
package com.ralrovio.business.welfare.live;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.order.sure.ConfirmOrderActivity;
import com.ralrovio.business.pay.list.PayActivity;
import com.ralrovio.business.welfare.WelfareTests;
import com.ralrovio.stubserver.OrderArea;
import com.ralrovio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;

/** What a room sells: the room itself, its course and the classes holding it; buying the room orders it (unpaid). */
@RunWith(RobolectricTestRunner.class)
public class LivePlayPurchaseListActivityTest {
    static final StubServer SERVER = StubServer.startForApp();

    static LivePlayPurchaseListActivity open(int liveId, int platformId) {
        AppTest.started();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LivePlayPurchaseListActivity.class)
                .putExtra("live_id", liveId).putExtra("key_platform_id", platformId);
        return Robolectric.buildActivity(LivePlayPurchaseListActivity.class, i).setup().get();
    }

    @Test
    public void buyingTheRoomOrdersItUnpaidAtItsPrice() {
        int uid = WelfareTests.login(SERVER).get("id").getAsInt();
        RecyclerView rv = open(902, 3).findViewById(R.id.rv);
        // Waits for at least two rows: the first is the room itself, and the second is another
        // item sold with it.
        AppTest.idleUntil(() -> rv.getChildCount() > 1);
        assertEquals("¥9.90", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());

        AppTest.nextStarted();
        // Tapping buy on the second row must start no screen, which is why the next line expects
        // null.
        rv.getChildAt(1).findViewById(R.id.tv_buy).performClick();
        assertNull(AppTest.nextStarted());
        rv.getChildAt(0).findViewById(R.id.tv_buy).performClick();
        Intent order = AppTest.nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, order).setup().get();
        assertEquals("一建工程经济答疑直播", ((TextView) confirm.findViewById(R.id.tv_courseName)).getText().toString());
        assertEquals("¥9.90", ((TextView) confirm.findViewById(R.id.tv_coursePrice)).getText().toString());

        confirm.findViewById(R.id.tv_pay).performClick();
        Intent pay = AppTest.nextStarted();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // Picking rl_zfb ends in the failure toast awaited below, and by then the order is already
        // stored, as the assertions after it show.
        Robolectric.buildActivity(PayActivity.class, pay).setup().get().findViewById(R.id.rl_zfb).performClick();
        AppTest.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> orders = SERVER.area(OrderArea.class).orders();
        assertEquals(1, orders.size());
        assertEquals(uid, orders.get(0).get("user_id").getAsInt());
        assertEquals(902, orders.get(0).get("live_id").getAsInt());
        // The amount is read as a string so "9.90" is compared exactly, trailing zero included.
        assertEquals("9.90", orders.get(0).get("real_pay_money").getAsString());
        assertFalse(orders.get(0).get("paid").getAsBoolean());
    }

    @Test
    public void anUnknownRoomClosesTheList() {
        WelfareTests.login(SERVER);
        LivePlayPurchaseListActivity screen = open(999, 3);
        AppTest.idleUntil(screen::isFinishing);
        // Only the presence of a toast is checked, not its wording.
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
