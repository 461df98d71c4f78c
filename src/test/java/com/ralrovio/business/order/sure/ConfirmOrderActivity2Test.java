/*
 * Drives the confirm-order screen in Robolectric against the StubServer SERVER, which every test
 * of the class shares, so each test logs in with its own phone number and sees only the addresses
 * it adds. open builds the screen from the extras and waits for the goods name. Tests then read
 * views by id through text, tap them and check the intents taken from AppTest.nextStarted. Totals
 * are traced as the backend's discount price plus the postage set by the chosen address's
 * province. A dynamic proxy view checks the older presenter's failure path.
 */
package com.ralrovio.business.order.sure;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralrovio.AppTest;
import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.business.address.add.AddAddressActivity;
import com.ralrovio.business.address.list.AddressListActivity;
import com.ralrovio.business.pay.list.PayActivity2;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.source.order.ConfirmOrderRemoteDataSource;
import com.ralrovio.data.source.order.ConfirmOrderRepository;
import com.ralrovio.stubserver.OrderArea;
import com.ralrovio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Confirm order: goods, specs, price and postage from the backend; a gift needs an address; on to pay. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivity2Test {
    /**
     * Static, so one server serves all tests of the class; distinct phone numbers keep their users
     * and addresses apart.
     */
    static final StubServer SERVER = StubServer.startForApp();

    /** The extras StudentAgreementActivity passes: goods type, specs ids, goods id, exam period, project. */
    private static ConfirmOrderActivity2 open(int goodsType, String specs, int goodsId, int serviceTime) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity2.class);
        i.putExtra("key_extra_1", goodsType);
        i.putExtra("key_extra_2", specs);
        i.putExtra("key_extra_3", goodsId);
        i.putExtra("key_extra_4", serviceTime);
        // The platform id is carried on to PayActivity2 unchanged, as the first test checks.
        i.putExtra("key_platform_id", 1);
        AppTest.started();
        ConfirmOrderActivity2 a = Robolectric.buildActivity(ConfirmOrderActivity2.class, i).setup().get();
        TextView name = a.findViewById(R.id.tv_courseName);
        // Returns only once the course name has text, so callers see loaded goods; the address
        // fills later and tests wait for it themselves.
        AppTest.idleUntil(() -> name.getText().length() > 0);
        return a;
    }

    /**
     * Adds an address for the logged-in user through the app's own HTTP service and blocks for the
     * reply, so it is stored before a screen asks for it; province, city and region are numeric
     * ids, and isDefault 1 makes it the default.
     */
    private static void addAddress(String name, String phone, int province, int city, int region, int isDefault) {
        AppClient.getInstance().getHttpService().ordersAddAddress("https://www.quizapp.example/orders/addAddress",
                name, phone, province, city, region, "人民路1号", isDefault).blockingFirst();
    }

    private static String text(ConfirmOrderActivity2 a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void confirmShowsGoodsSpecsPostageAndDefaultAddressThenOpensPay() {
        AppTest.login(SERVER, "13800000011");
        addAddress("李四", "13800000012", 11, 1101, 110105, 0);
        // The second address, added with isDefault 1, is the one the screen must show, although
        // the first was added earlier.
        addAddress("张三", "13800000011", 65, 6501, 650102, 1);
        ConfirmOrderActivity2 a = open(1, "8101,", 801, 1);
        // The user name fills after the goods, so this waits for it before any address or price is
        // read.
        AppTest.idleUntil(() -> text(a, R.id.tv_userName).length() > 0);

        assertEquals("一级消防工程师全程班", text(a, R.id.tv_courseName));
        assertEquals("规格：消防安全技术实务", text(a, R.id.tv_ke_mu));
        assertEquals("第一章讲义；", text(a, R.id.tv_shu));
        assertEquals("张三 13800000011", text(a, R.id.tv_userName));
        assertEquals("新疆维吾尔自治区乌鲁木齐市天山区人民路1号", text(a, R.id.tv_address));
        // The default address is in province 65, which costs 10 in postage: 1980 discount price
        // plus 10 gives the ¥1990 total.
        assertEquals("¥10", text(a, R.id.tv_send_price));
        assertEquals("¥1990", text(a, R.id.tv_surePrice));

        a.findViewById(R.id.tv_pay).performClick();
        Intent pay = AppTest.nextStarted();
        assertEquals(PayActivity2.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("key_extra_1", 0));
        assertEquals(801, pay.getIntExtra("key_extra_2", 0));
        // The chosen specs reach PayActivity2 as a JSON array with each spec's id, name and
        // discount price.
        assertEquals("[{\"id\":8101,\"specs_name\":\"消防安全技术实务\",\"discount_price\":\"1980.00\"}]",
                pay.getStringExtra("key_extra_3"));
        assertEquals("98011", pay.getStringExtra("key_extra_5"));
        // Here the total arrives as 1990.0, while the free-postage case below passes 1980.00 as it
        // came from the backend.
        assertEquals("1990.0", pay.getStringExtra("key_extra_6"));
        assertEquals("10", pay.getStringExtra("key_extra_8"));
        assertEquals(1, pay.getIntExtra("key_platform_id", 0));
    }

    @Test
    public void giftsNeedAnAddressPickedFromTheListWhichSetsThePostage() {
        AppTest.login(SERVER, "13800000013");
        ConfirmOrderActivity2 a = open(1, "8101,", 801, 1);
        // With no stored address the no-address row shows and the address block is gone.
        AppTest.idleUntil(() -> a.findViewById(R.id.rl_no_address).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.ll_has_address).getVisibility());

        // Takes any intent already started off the list, so the assertNull after the pay tap
        // concerns only that tap.
        AppTest.nextStarted();
        a.findViewById(R.id.tv_pay).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertNull(AppTest.nextStarted());

        a.findViewById(R.id.rl_no_address).performClick();
        Intent list = AppTest.nextStarted();
        assertEquals(AddressListActivity.class.getName(), list.getComponent().getClassName());
        // The list is opened with isConfirmOrder true; with it, tapping a row below picks the
        // address and finishes the list.
        assertTrue(list.getBooleanExtra("isConfirmOrder", false));

        // The address is added only after the confirm screen loaded, so it can reach that screen
        // only through the pick.
        addAddress("王五", "13800000013", 11, 1101, 110105, 0);
        AddressListActivity picker = Robolectric.buildActivity(AddressListActivity.class, list).setup().get();
        RecyclerView rv = picker.findViewById(R.id.rv);
        AppTest.idleUntil(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).performClick();

        // The test hands no activity result to the confirm screen, yet its fields change once the
        // list finishes.
        assertTrue(picker.isFinishing());
        assertEquals("王五 13800000013", text(a, R.id.tv_userName));
        assertEquals("北京市北京市朝阳区人民路1号", text(a, R.id.tv_address));
        // Province 11 has no postage: the total stays at the 1980.00 discount price, and
        // key_extra_8 below is 0.
        assertEquals("免费", text(a, R.id.tv_send_price));
        assertEquals("¥1980.00", text(a, R.id.tv_surePrice));
        a.findViewById(R.id.tv_pay).performClick();
        Intent pay = AppTest.nextStarted();
        assertEquals("1980.00", pay.getStringExtra("key_extra_6"));
        assertEquals("0", pay.getStringExtra("key_extra_8"));
    }

    /** A stored address whose district id is not in the app's region files (a zero id) shows without the
     *  district on the order and in the address list, and opens in the edit form for a new pick. */
    @Test
    @SuppressWarnings("unchecked")
    public void anAddressWithAnUnknownDistrictStillShows() throws Exception {
        AppTest.login(SERVER, "13800000015");
        addAddress("赵六", "13800000015", 11, 1101, 110105, 1);
        // Reaches the server's private address list by reflection and sets region_id to 0 on this
        // user's address only.
        Field stored = OrderArea.class.getDeclaredField("addresses");
        stored.setAccessible(true);
        for (JsonObject ad : (List<JsonObject>) stored.get(SERVER.area(OrderArea.class))) {
            if (ad.get("phone").getAsString().equals("13800000015")) ad.addProperty("region_id", 0);
        }
        ConfirmOrderActivity2 a = open(1, "8101,", 801, 1);
        AppTest.idleUntil(() -> text(a, R.id.tv_userName).length() > 0);
        // Province and city still show; the district is dropped and the street follows directly.
        assertEquals("北京市北京市人民路1号", text(a, R.id.tv_address));

        a.findViewById(R.id.ll_has_address).performClick();
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, AppTest.nextStarted()).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        AppTest.idleUntil(() -> rv.getChildCount() == 1);
        assertEquals("北京市北京市人民路1号", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_address)).getText().toString());
        rv.getChildAt(0).findViewById(R.id.iv_modify_address).performClick();
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class, AppTest.nextStarted()).setup().get();
        assertEquals("赵六", ((TextView) edit.findViewById(R.id.et_receiver)).getText().toString());
        // The receiver is filled from the stored address, but the region text stays empty, so the
        // region must be chosen again.
        assertEquals("", ((TextView) edit.findViewById(R.id.tv_addressWheel)).getText().toString());
    }

    @Test
    public void classGoodsQuoteTheChosenExamPeriod() {
        AppTest.login(SERVER, "13800000014");
        // Goods type 2 with exam period 2; open already waited for the course name, so it is read
        // at once.
        ConfirmOrderActivity2 a = open(2, "8101,", 701, 2);
        assertEquals("一级消防工程师系统班", text(a, R.id.tv_courseName));
        assertEquals("规格：消防安全技术实务；考期：2考期", text(a, R.id.tv_ke_mu));
        assertEquals("¥4470.00", text(a, R.id.tv_surePrice));
    }

    /** The old confirm-order presenter tells its view when the request fails (the stand-in has no such endpoint). */
    @Test
    public void aFailedConfirmationReachesTheView() {
        // A one-slot array, since the lambda below can only write through an effectively final
        // holder.
        String[] toast = new String[1];
        // The proxy implements ConfirmOrderView: it records the argument of showFailureToast and
        // answers every other call with null.
        ConfirmOrderView view = (ConfirmOrderView) Proxy.newProxyInstance(ConfirmOrderView.class.getClassLoader(),
                new Class<?>[]{ConfirmOrderView.class}, (proxy, m, args) -> {
                    if (m.getName().equals("showFailureToast")) toast[0] = (String) args[0];
                    return null;
                });
        ConfirmOrderPresenterImpl<ConfirmOrderView> presenter = new ConfirmOrderPresenterImpl<>(
                Injection.provideSchedulerProvider(), ConfirmOrderRepository.getInstance(ConfirmOrderRemoteDataSource.getInstance()));
        presenter.onAttach(view);
        // Zero ids and empty strings; the request fails and the presenter passes the failure text
        // to the attached view.
        presenter.getOrdersConfirmation(0, 0, "", "");
        AppTest.idleUntil(() -> toast[0] != null);
        assertEquals("服务器请求失败", toast[0]);
    }
}
