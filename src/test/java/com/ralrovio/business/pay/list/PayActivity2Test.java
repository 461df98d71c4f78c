/*
 * Tests PayActivity2 from tap to result. openPay logs in, stores one address and opens the screen
 * with the extras ConfirmOrderActivity2 passes, saving the user id in uid. Each tap on a pay row
 * creates an order, which orders reads back from the shared StubServer filtered by that uid.
 * enquiryShown steps the main looper until a PayEnquireDialog shows, and PayTests.wechatAnswers
 * delivers WeChat's reply. A logged-out case checks that no order is made.
 */
package com.ralrovio.business.pay.list;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.order.sure.PayEnquireDialog;
import com.ralrovio.business.pay.success.PaySuccessActivity2;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.stubserver.OrderArea;
import com.ralrovio.stubserver.StubServer;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pay: each tap creates an order on the backend and opens Alipay or WeChat; their stand-ins leave it unpaid and
 * PayEnquireDialog offers to pay again. The success screen opens only for a paid order (marked by the test).
 */
@RunWith(RobolectricTestRunner.class)
public class PayActivity2Test {
    static final StubServer SERVER = StubServer.startForApp();
    /**
     * Set by openPay and read by orders, so orders only works after openPay ran.
     */
    private int uid;

    /** Logs in with one address (Beijing: no postage) and opens the pay screen with ConfirmOrderActivity2's extras. */
    private PayActivity2 openPay(String phone) {
        uid = AppTest.loginId(SERVER, phone);
        AppClient.getInstance().getHttpService().ordersAddAddress("https://www.quizapp.example/orders/addAddress",
                "张三", phone, 11, 1101, 110105, "人民路1号", 1).blockingFirst();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PayActivity2.class);
        i.putExtra("key_extra_1", 1);
        i.putExtra("key_extra_2", 801);
        i.putExtra("key_extra_3", "[{\"id\":8101,\"specs_name\":\"消防安全技术实务\",\"discount_price\":\"1980.00\"}]");
        i.putExtra("key_extra_4", 1);
        i.putExtra("key_extra_5", "98011");
        i.putExtra("key_extra_6", "1980.00");
        // The id the backend gave the address just added, passed as a string.
        i.putExtra("key_extra_7", "" + addressIdOf(phone));
        // Postage 0, matching the address in province 11.
        i.putExtra("key_extra_8", "0");
        i.putExtra("key_platform_id", 1);
        AppTest.started();
        return Robolectric.buildActivity(PayActivity2.class, i).setup().get();
    }

    /**
     * Returns the id of the first stored address with this phone; each test uses its own phone, so
     * it is the one openPay added.
     */
    private static int addressIdOf(String phone) {
        for (JsonObject a : SERVER.area(OrderArea.class).addresses()) {
            if (a.get("phone").getAsString().equals(phone)) return a.get("id").getAsInt();
        }
        throw new AssertionError("no address");
    }

    /** The backend's orders of the logged-in user. */
    private List<JsonObject> orders() {
        List<JsonObject> out = new ArrayList<>();
        // Keeps the server's order, so get(0) is this user's first order.
        for (JsonObject o : SERVER.area(OrderArea.class).orders()) if (o.get("user_id").getAsInt() == uid) out.add(o);
        return out;
    }

    /** Waits (the result shows after 500 ms) for a shown PayEnquireDialog. */
    private static Dialog enquiryShown() {
        AppTest.idleUntil(() -> {
            // Each poll moves the main looper's clock 100 ms forward, so the dialog delayed by 500
            // ms shows after about five polls without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof PayEnquireDialog && d.isShowing();
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void alipayLeavesTheOrderUnpaidAndTheEnquiryOrdersAgain() {
        PayActivity2 pay = openPay("13800000021");
        // The rl_zfb tap stores an order with pay_type 1 and the passed total as real_pay_money.
        pay.findViewById(R.id.rl_zfb).performClick();
        Dialog enquiry = enquiryShown();

        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        List<JsonObject> orders = orders();
        assertEquals(1, orders.size());
        assertEquals(1, orders.get(0).get("pay_type").getAsInt());
        assertEquals("1980.00", orders.get(0).get("real_pay_money").getAsString());
        assertFalse(orders.get(0).get("paid").getAsBoolean());
        // An unpaid order starts no success screen.
        assertNull(AppTest.nextStarted());

        // tv_buy pays again: a second order is stored and a new dialog shows rather than the old
        // one.
        enquiry.findViewById(R.id.tv_buy).performClick();
        Dialog again = enquiryShown();
        assertTrue(again != enquiry);
        assertEquals(2, orders().size());
        assertFalse(orders().get(1).get("paid").getAsBoolean());

        // tv_qu_xiao only closes the dialog; the pay screen stays open and nothing starts.
        again.findViewById(R.id.tv_qu_xiao).performClick();
        assertFalse(again.isShowing());
        assertFalse(pay.isFinishing());
        assertNull(AppTest.nextStarted());
    }

    @Test
    public void wechatReachesPaySuccessOnlyForAPaidOrder() {
        PayActivity2 pay = openPay("13800000022");
        pay.findViewById(R.id.rl_wx).performClick();
        // The WeChat tap stores its order before any answer, so the test waits for it; pay_type 3
        // marks the WeChat row.
        AppTest.idleUntil(() -> orders().size() == 1);
        JsonObject order = orders().get(0);
        assertEquals(3, order.get("pay_type").getAsInt());

        // A user cancel brings up the enquiry; closing it with iv_gb leaves the order unpaid.
        PayTests.wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        enquiryShown().findViewById(R.id.iv_gb).performClick();
        assertFalse(orders().get(0).get("paid").getAsBoolean());
        assertNull(AppTest.nextStarted());

        // markPaid returns true when it finds the trade number; WeChat's OK answer follows this
        // change.
        assertTrue(SERVER.area(OrderArea.class).markPaid(order.get("trade_no").getAsString()));
        PayTests.wechatAnswers(BaseResp.ErrCode.ERR_OK);
        // Steps the clock 100 ms at a time until the pay screen finishes after starting
        // PaySuccessActivity2.
        AppTest.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return pay.isFinishing();
        });
        Intent success = AppTest.nextStarted();
        assertEquals(PaySuccessActivity2.class.getName(), success.getComponent().getClassName());
        // The success screen gets pay type 3, the order as JSON holding its trade number, and the
        // platform id.
        assertEquals(3, success.getIntExtra("key_extra_1", 0));
        assertTrue(success.getStringExtra("key_extra_2").contains("\"trade_no\":\"" + order.get("trade_no").getAsString()));
        assertEquals(1, success.getIntExtra("key_platform_id", 0));
    }

    @Test
    public void aLoggedOutUserGetsNoOrder() {
        // No login and only the first three extras, so the tap must fail before any order is
        // stored.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PayActivity2.class);
        i.putExtra("key_extra_1", 1);
        i.putExtra("key_extra_2", 801);
        i.putExtra("key_extra_3", "[{\"id\":8101}]");
        AppTest.started();
        PayActivity2 pay = Robolectric.buildActivity(PayActivity2.class, i).setup().get();
        // All users' orders, counted before the tap, so the assert below shows the tap added none.
        int orders = SERVER.area(OrderArea.class).orders().size();
        pay.findViewById(R.id.rl_wx).performClick();

        AppTest.idleUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(orders, SERVER.area(OrderArea.class).orders().size());
        // The latest dialog is not a PayEnquireDialog and is no longer showing.
        Dialog hud = ShadowDialog.getLatestDialog();
        assertFalse(hud instanceof PayEnquireDialog);
        assertFalse(hud.isShowing());
        assertNull(AppTest.nextStarted());
    }
}
