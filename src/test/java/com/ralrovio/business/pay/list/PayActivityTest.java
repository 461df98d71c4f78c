/*
 * Runs the older PayActivity for a live on platform 3. The WeChat row stores an order with
 * pay_type 3; the test marks it paid on the shared StubServer and sends WeChat's OK through
 * PayTests.wechatAnswers. PaySuccessActivity is then built from the intent the pay screen started,
 * and the live list is read back through the app's HTTP service.
 */
package com.ralrovio.business.pay.list;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.pay.success.PaySuccessActivity;
import com.ralrovio.data.bean.LiveBroadcastPurchaseBean;
import com.ralrovio.data.bean.welfare.LiveListBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.stubserver.OrderArea;
import com.ralrovio.stubserver.StubServer;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old pay screen of a live: WeChat orders it unpaid; once a test marks the order paid the room is bought. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    static final StubServer SERVER = StubServer.startForApp();

    @Test
    public void aLiveMarkedPaidShowsOnPaySuccessAndIsBought() {
        AppTest.login(SERVER, "13800000041");
        // The live goes in as a LiveBroadcastPurchaseBean.AtBean extra with id 902, its name and a
        // price of 9.90.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("key_platform_id", 3)
                .putExtra("liveBroadcastPurchaseBean", new LiveBroadcastPurchaseBean.AtBean(902, "一建工程经济答疑直播",
                        "9.90", -1, -1, "2026.01.02", "2026.01.02", 1, 3));
        AppTest.started();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, i).setup().get();
        pay.findViewById(R.id.rl_wx).performClick();
        // Waits for the order, since the tap stores it only after its request returns.
        AppTest.idleUntil(() -> SERVER.area(OrderArea.class).orders().size() == 1);
        JsonObject order = SERVER.area(OrderArea.class).orders().get(0);
        assertEquals(3, order.get("pay_type").getAsInt());

        assertTrue(SERVER.area(OrderArea.class).markPaid(order.get("trade_no").getAsString()));
        PayTests.wechatAnswers(BaseResp.ErrCode.ERR_OK);
        // Steps the clock 100 ms at a time until the pay screen closes.
        AppTest.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return pay.isFinishing();
        });
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, AppTest.nextStarted()).setup().get();
        assertEquals("一建工程经济答疑直播", ((TextView) success.findViewById(R.id.tv_name)).getText().toString());
        // The duration line joins the live's start and end with a dash.
        assertEquals("2026.01.02-2026.01.02", ((TextView) success.findViewById(R.id.tv_duration)).getText().toString());
        // Platform 3's live list reports live 902 as purchased once the paid order went through.
        for (LiveListBean live : AppClient.getInstance().getHttpService().getLiveList(3).blockingFirst().getData()) {
            if (live.getId() == 902) assertEquals(1, live.getPurchase());
        }
    }
}
