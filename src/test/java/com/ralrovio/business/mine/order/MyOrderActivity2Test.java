/*
 * Tests the list of paid orders in MyOrderActivity2. Orders are created through the HTTP service
 * as the payment screen does, marked paid on the StubServer's OrderArea, and the screen is then
 * opened for platform 1. Paging is checked by counting the "GET /order/lists" entries in
 * SERVER.calls(). Each test first adds a delivery address, because order() takes the id of the
 * first address the server returns.
 */
package com.ralrovio.business.mine.order;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.mine.order.detail.OrderDetailActivity2;
import com.ralrovio.data.bean.OrderGenerateBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;
import com.ralrovio.stubserver.OrderArea;
import com.ralrovio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My orders: the paid orders of the project, ten a page; a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivity2Test {
    /**
     * Static, so one server serves both tests; its call log keeps the requests of earlier tests
     * too.
     */
    static final StubServer SERVER = StubServer.startForApp();

    /** Orders a course (801: project 1, 802: project 3) on the backend as PayActivity2 does; its trade number. */
    private static String order(int course, int spec, int document) {
        HttpService http = AppClient.getInstance().getHttpService();
        // Uses the id of the first address as a string. With no address, get(0) throws, which is
        // why each test adds one first.
        String address = "" + http.ordersAddressList().blockingFirst().getData().get(0).getId();
        // The spec goes in as a JSON array holding one id, and the document number as a string.
        OrderGenerateBean o = http.orderGenerate(1, course, "[{\"id\":" + spec + "}]", 1, "" + document, "0", address, 1, "0")
                .blockingFirst().getData();
        // The trade number is used both to mark the order paid and to find the row.
        return o.getOrder_detail().getTrade_no();
    }

    /** My orders of project 1, once its first page has answered. */
    private static RecyclerView openMyOrders() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity2.class);
        i.putExtra("key_platform_id", 1);
        // Called on every opening, since this class has no @Before; the first test opens the
        // screen twice.
        AppTest.started();
        MyOrderActivity2 a = Robolectric.buildActivity(MyOrderActivity2.class, i).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        MyOrderAdapter2 adapter = (MyOrderAdapter2) rv.getAdapter();
        // Either rows or a visible empty view means the first page has answered.
        AppTest.idleUntil(() -> adapter.getData().size() > 0 || adapter.getEmptyView().getVisibility() == View.VISIBLE);
        return rv;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsOnlyPaidOrdersOfTheProjectAndOpensTheDetail() {
        AppTest.login(SERVER, "13800000061");
        AppClient.getInstance().getHttpService().ordersAddAddress("https://www.quizapp.example/orders/addAddress",
                "张三", "13800000061", 11, 1101, 110105, "人民路1号", 1).blockingFirst();
        // This order stays unpaid, so the first opening must show the empty view.
        order(801, 8101, 98011);
        MyOrderAdapter2 none = (MyOrderAdapter2) openMyOrders().getAdapter();
        assertEquals(0, none.getData().size());
        assertEquals(View.VISIBLE, none.getEmptyView().getVisibility());

        String paid = order(801, 8101, 98011);
        String otherProject = order(802, 8201, 98021);
        OrderArea orders = SERVER.area(OrderArea.class);
        orders.markPaid(paid);
        // The order for course 802 is also paid, but it must not be listed for platform 1.
        orders.markPaid(otherProject);
        RecyclerView rv = openMyOrders();
        MyOrderAdapter2 adapter = (MyOrderAdapter2) rv.getAdapter();

        assertEquals(1, adapter.getData().size());
        assertEquals(View.GONE, adapter.getEmptyView().getVisibility());
        View row = rv.getChildAt(0);
        assertEquals("订单编号：" + paid, text(row, R.id.tv_bian_hao));
        assertEquals("¥1980.00", text(row, R.id.tv_jia_ge));
        assertEquals("一级消防工程师全程班", text(row, R.id.tv_mc));
        assertEquals("规格：消防安全技术实务", text(row, R.id.tv_gui_ge));

        // The return value is ignored, so the next call reads only what the row click starts.
        AppTest.nextStarted();
        row.findViewById(R.id.view_bg).performClick();
        Intent detail = AppTest.nextStarted();
        assertEquals(OrderDetailActivity2.class.getName(), detail.getComponent().getClassName());
        int paidId = 0;
        // The detail is given the server's order id rather than the trade number, so that id is
        // looked up by trade number.
        for (JsonObject o : orders.orders()) {
            if (o.get("trade_no").getAsString().equals(paid)) paidId = o.get("id").getAsInt();
        }
        assertEquals(paidId, detail.getIntExtra("key_extra_1", 0));
        assertEquals(1, detail.getIntExtra("key_platform_id", 0));
    }

    @Test
    public void pagesTenOrdersAtATimeAndStopsAfterAnEmptyPage() throws InterruptedException {
        AppTest.login(SERVER, "13800000062");
        AppClient.getInstance().getHttpService().ordersAddAddress("https://www.quizapp.example/orders/addAddress",
                "张三", "13800000062", 11, 1101, 110105, "人民路1号", 1).blockingFirst();
        // Eleven paid orders, one more than a page of ten.
        for (int i = 0; i < 11; i++) SERVER.area(OrderArea.class).markPaid(order(801, 8101, 98011));
        // Counted before opening, because the call log also holds the requests of earlier tests.
        int asked = listRequests();
        RecyclerView rv = openMyOrders();
        MyOrderAdapter2 adapter = (MyOrderAdapter2) rv.getAdapter();
        assertEquals(10, adapter.getData().size());

        // Opening made request 1, which returned 10 orders. This scroll makes request 2, which
        // returns the eleventh.
        scrollToEnd(rv);
        AppTest.idleUntil(() -> adapter.getData().size() == 11);
        // The next scroll makes request 3, which returns an empty page, so the count reaches asked
        // + 3.
        scrollToEnd(rv);
        AppTest.idleUntil(() -> listRequests() == asked + 3);
        scrollToEnd(rv);
        // A real pause, then idling, gives a fourth request time to show up. The count must stay
        // at asked + 3, proving the empty page stopped further loading.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, adapter.getData().size());
        assertEquals(asked + 3, listRequests());
    }

    private static void scrollToEnd(RecyclerView rv) {
        // Scrolls to the last item, including the load-more row when the adapter shows it.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // Lays the list out again so the items at the end get bound; binding them is what asks for
        // the next page.
        rv.layout(0, 0, rv.getWidth(), rv.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int listRequests() {
        int n = 0;
        // Counts only calls equal to this exact method and path string.
        for (String c : SERVER.calls()) if (c.equals("GET /order/lists")) n++;
        return n;
    }
}
