/*
 * Opens PaySuccessActivity2 for a WeChat order that openForPaidOrder creates through the app's own
 * HTTP service and marks paid on the shared StubServer, passing the order as Gson JSON. Tests read
 * its price, order number and pay way, tap its buttons and check the started intent. The static
 * ConstantConfig.isBuyCrackQuestion decides which buttons show, so resetCrackFlag puts it back
 * after each test.
 */
package com.ralrovio.business.pay.success;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.main.MainActivity;
import com.ralrovio.business.mine.course.MyCourseActivity2;
import com.ralrovio.business.mine.order.MyOrderActivity2;
import com.ralrovio.business.order.sure.ConfirmOrderActivity2;
import com.ralrovio.data.bean.OrderGenerateBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;
import com.ralrovio.stubserver.OrderArea;
import com.ralrovio.stubserver.StubServer;
import com.ralrovio.util.ConstantConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The pay result screen of a paid order: its price, number and pay way; on to my orders, courses or questions. */
@RunWith(RobolectricTestRunner.class)
public class PaySuccessActivity2Test {
    static final StubServer SERVER = StubServer.startForApp();

    @After
    public void resetCrackFlag() {
        // The flag is static and one test sets it, so without this reset it would change the
        // buttons every later test sees.
        ConstantConfig.isBuyCrackQuestion = false;
    }

    /** A course ordered by WeChat and marked paid; the screen opened with PayActivity2's extras. */
    private static PaySuccessActivity2 openForPaidOrder(String phone) {
        AppTest.login(SERVER, phone);
        HttpService http = AppClient.getInstance().getHttpService();
        http.ordersAddAddress("https://www.quizapp.example/orders/addAddress", "张三", phone, 11, 1101, 110105,
                "人民路1号", 1).blockingFirst();
        // The first entry of the user's address list, passed as a string as PayActivity2 passes
        // it.
        String addressId = "" + http.ordersAddressList().blockingFirst().getData().get(0).getId();
        // Creates the order as PayActivity2 would: goods type 1, goods id 802, spec 8201, price
        // 980.00, pay type 3 and postage 0.
        OrderGenerateBean order = http.orderGenerate(1, 802, "[{\"id\":8201}]", 1, "98021", "980.00", addressId, 3, "0")
                .blockingFirst().getData();
        // Marked paid by the trade number the create call returned.
        assertTrue(SERVER.area(OrderArea.class).markPaid(order.getOrder_detail().getTrade_no()));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity2.class);
        i.putExtra("key_extra_1", 3);
        // The whole created order as JSON; price and trade number shown on the screen come from
        // it.
        i.putExtra("key_extra_2", new Gson().toJson(order));
        i.putExtra("key_platform_id", 3);
        AppTest.started();
        return Robolectric.buildActivity(PaySuccessActivity2.class, i).setup().get();
    }

    private static String text(PaySuccessActivity2 a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePaidOrderClosesTheConfirmScreenAndOpensMyOrders() {
        AppTest.started();
        // A confirm screen built before the success screen, to check that opening the success
        // screen finishes it.
        ConfirmOrderActivity2 confirm = Robolectric.buildActivity(ConfirmOrderActivity2.class).setup().get();
        PaySuccessActivity2 a = openForPaidOrder("13800000031");
        String tradeNo = SERVER.area(OrderArea.class).orders().get(0).get("trade_no").getAsString();

        assertTrue(confirm.isFinishing());
        assertEquals("980.00", text(a, R.id.tv_jia_ge));
        assertEquals("订单编号：" + tradeNo, text(a, R.id.tv_bian_hao));
        // Pay type 3 in key_extra_1 shows as WeChat pay.
        assertEquals("支付方式：微信支付", text(a, R.id.tv_fang_shi));

        a.findViewById(R.id.tv_ding_dan).performClick();
        Intent orders = AppTest.nextStarted();
        assertEquals(MyOrderActivity2.class.getName(), orders.getComponent().getClassName());
        // MyOrderActivity2 gets the same platform id 3, and the success screen finishes.
        assertEquals(3, orders.getIntExtra("key_platform_id", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void theButtonsFollowWhetherCrackQuestionsWereBought() {
        PaySuccessActivity2 course = openForPaidOrder("13800000032");
        // Without the flag tv_xue_xi shows and tv_shua_ti is gone; tapping tv_xue_xi opens
        // MyCourseActivity2.
        assertEquals(View.VISIBLE, course.findViewById(R.id.tv_xue_xi).getVisibility());
        assertEquals(View.GONE, course.findViewById(R.id.tv_shua_ti).getVisibility());
        course.findViewById(R.id.tv_xue_xi).performClick();
        assertEquals(MyCourseActivity2.class.getName(), AppTest.nextStarted().getComponent().getClassName());

        // The same phone is used again, so this user gets a second address and order; with the
        // flag set tv_xue_xi hides, tv_kan_ke shows and tv_shua_ti opens MainActivity.
        ConstantConfig.isBuyCrackQuestion = true;
        PaySuccessActivity2 crack = openForPaidOrder("13800000032");
        assertEquals(View.GONE, crack.findViewById(R.id.tv_xue_xi).getVisibility());
        assertEquals(View.VISIBLE, crack.findViewById(R.id.tv_kan_ke).getVisibility());
        crack.findViewById(R.id.tv_shua_ti).performClick();
        assertEquals(MainActivity.class.getName(), AppTest.nextStarted().getComponent().getClassName());
    }
}
