/*
 * Checks the order detail screen and the agreement screen it opens, against an order that the test
 * builds itself through the app's own HTTP service on a shared stub server. paidOrder logs in,
 * adds an address, creates and pays an order, and returns its backend id. The tests then open the
 * screens with the same extras the app uses and compare what is displayed with what the stub
 * stored. Each test logs in with its own phone number, so orders from different tests never share
 * an owner. The last test opens an order while logged in as a different user.
 */
package com.ralrovio.business.mine.order.detail;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;
import com.ralrovio.stubserver.OrderArea;
import com.ralrovio.stubserver.StubServer;
import com.ralrovio.widgets.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order detail: amounts, payment, delivery and gifts of a paid order; each item opens its agreement. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivity2Test {
    /**
     * A single stub server, started once when the class loads, serves every test here, so records
     * made in one test remain for the next.
     */
    static final StubServer SERVER = StubServer.startForApp();

    /** A course 801 order with its handout sent to Xinjiang (postage 10), paid by WeChat; its backend id. */
    private static int paidOrder(String phone) {
        // The HTTP calls below run as this user, so the address and the order belong to this
        // phone.
        AppTest.login(SERVER, phone);
        HttpService http = AppClient.getInstance().getHttpService();
        http.ordersAddAddress("https://www.quizapp.example/orders/addAddress", "张三", phone, 65, 6501, 650102,
                "人民路1号", 1).blockingFirst();
        // Takes the first address in the list as the new one, which holds because each phone is
        // fresh and has only this address; the id is turned into a string for orderGenerate.
        String address = "" + http.ordersAddressList().blockingFirst().getData().get(0).getId();
        // blockingFirst waits for the reply, so the trade number exists before the stub is asked
        // to mark it paid.
        String tradeNo = http.orderGenerate(1, 801, "[{\"id\":8101}]", 1, "98011", "1990.0", address, 3, "10")
                .blockingFirst().getData().getOrder_detail().getTrade_no();
        OrderArea orders = SERVER.area(OrderArea.class);
        // The payment is made directly in the stub store, not through a payment screen.
        orders.markPaid(tradeNo);
        // The stub's order list is searched by trade number, because the detail screen needs the
        // backend id, not the trade number; if no order matches, the AssertionError fails the
        // test.
        for (JsonObject o : orders.orders()) if (o.get("trade_no").getAsString().equals(tradeNo)) return o.get("id").getAsInt();
        throw new AssertionError();
    }

    /** Opened as MyOrderActivity2 opens it. */
    private static OrderDetailActivity2 open(int orderId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity2.class);
        // The order id goes in key_extra_1 and the platform in key_platform_id; with other keys
        // the screen would get no order to load.
        i.putExtra("key_extra_1", orderId);
        i.putExtra("key_platform_id", 1);
        AppTest.started();
        // setup() runs create, start and resume, so the detail request is already sent when this
        // returns.
        return Robolectric.buildActivity(OrderDetailActivity2.class, i).setup().get();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAmountsPaymentDeliveryAndGiftsAndOpensTheAgreement() {
        int id = paidOrder("13800000071");
        View a = open(id).getWindow().getDecorView();
        // The trade number is the field this test waits on: once it is non-empty, the reply has
        // been drawn, and the other fields can be read without seeing an empty layout.
        AppTest.idleUntil(() -> text(a, R.id.tv_biao_hao).length() > 0);
        // Reads the order back as id - 1, which relies on the stub's order ids being their 1-based
        // positions in its list.
        JsonObject order = SERVER.area(OrderArea.class).orders().get(id - 1);

        assertEquals(order.get("trade_no").getAsString(), text(a, R.id.tv_biao_hao));
        assertEquals("共1个产品，总支付：", text(a, R.id.tv_zong_gong));
        // The paid total of 1990.0 includes the postage of 10, so the product line shows 1980.00
        // and the total shows 1990.00; the discount line is written with one decimal, and these
        // asserts pin both formats.
        assertEquals("¥1980.00", text(a, R.id.tv_jia_ge));
        assertEquals("¥10", text(a, R.id.tv_kuai_di_fei));
        assertEquals("-¥0.0", text(a, R.id.tv_you_hui));
        assertEquals("¥1990.00", text(a, R.id.tv_zong_jia_ge));
        assertEquals("微信支付", text(a, R.id.tv_fk_fs));
        assertEquals(order.get("pay_time").getAsString(), text(a, R.id.tv_fk_sj));
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_shou_huo).getVisibility());
        assertEquals("张三", text(a, R.id.tv_shou_huo_ren));
        // The shown address is the region names for the codes passed in paidOrder followed by the
        // street line given there.
        assertEquals("新疆维吾尔自治区乌鲁木齐市天山区人民路1号", text(a, R.id.tv_di_zhi));
        LinearLayout gifts = a.findViewById(R.id.view_specs_add);
        assertEquals(View.VISIBLE, gifts.getVisibility());
        assertEquals("资料", text(gifts.getChildAt(0), R.id.tv_tag));
        assertEquals("第一章讲义", text(gifts.getChildAt(0), R.id.tv_mc));

        View course = ((LinearLayout) a.findViewById(R.id.view_course_add)).getChildAt(0);
        assertEquals("一级消防工程师全程班", text(course, R.id.tv_mc));
        assertEquals("规格：消防安全技术实务", text(course, R.id.tv_gui_ge));
        // This nextStarted call's result is discarded so that any earlier recorded start is
        // cleared away, and the call after the click then reads the agreement's intent.
        AppTest.nextStarted();
        course.findViewById(R.id.tv_xie_yi).performClick();
        Intent agreement = AppTest.nextStarted();
        assertEquals(OrderAgreementDetailsActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement receives the order id, the course id 801, the platform and the course name
        // in key_extra_1 to key_extra_4, which is the same set that the next test passes by hand.
        assertEquals(id, agreement.getIntExtra("key_extra_1", 0));
        assertEquals(801, agreement.getIntExtra("key_extra_2", 0));
        assertEquals(1, agreement.getIntExtra("key_extra_3", 0));
        assertEquals("一级消防工程师全程班", agreement.getStringExtra("key_extra_4"));
    }

    @Test
    public void theAgreementShowsTheContractOfThatOrder() {
        int id = paidOrder("13800000072");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderAgreementDetailsActivity.class);
        i.putExtra("key_extra_1", id);
        i.putExtra("key_extra_2", 801);
        i.putExtra("key_extra_3", 1);
        i.putExtra("key_extra_4", "一级消防工程师全程班");
        AppTest.started();
        OrderAgreementDetailsActivity a = Robolectric.buildActivity(OrderAgreementDetailsActivity.class, i).setup().get();
        X5WebView web = a.findViewById(R.id.webview_x5);
        // The web view gets its content through loadDataWithBaseURL only after the contract
        // arrives, and until then the shadow's last call is null.
        AppTest.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);

        assertEquals("《一级消防工程师全程班》学员协议", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        String tradeNo = SERVER.area(OrderArea.class).orders().get(id - 1).get("trade_no").getAsString();
        // The whole HTML string is included as the message, so a failure shows what was actually
        // loaded.
        assertTrue(html, html.startsWith("<html><head>") && html.endsWith("</p></body></html>"));
        // The heading and the trade number tie the contract to this order, not to the course in
        // general.
        assertTrue(html, html.contains("<h3>《一级消防工程师全程班》学员协议</h3><p>订单编号：" + tradeNo + "</p>"));
        assertTrue(html, html.contains("报读项目：消防安全技术实务"));
    }

    @Test
    public void anotherUsersOrderIsNotShown() {
        int id = paidOrder("13800000073");
        // The order was created under the first phone; logging in as a second phone makes the
        // detail request come from a user who does not own it.
        AppTest.login(SERVER, "13800000074");
        View a = open(id).getWindow().getDecorView();
        // The stub's refusal reaches the user only as this toast.
        AppTest.idleUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing from the refused order is drawn: the number stays empty and the delivery section
        // stays hidden.
        assertEquals("", text(a, R.id.tv_biao_hao));
        assertEquals(View.GONE, a.findViewById(R.id.view_shou_huo).getVisibility());
    }
}
