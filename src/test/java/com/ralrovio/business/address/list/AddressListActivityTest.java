/*
 * Checks AddressListActivity on addresses stored in the StubServer through the app's HTTP client
 * for a signed-in user. The first test covers the rows and default marking, the jumps to add and
 * to edit, and a reload after pause and resume. The second shows that a recreated screen loads the
 * rows again. Rows arrive after a network reply, so each check first idles until the RecyclerView
 * has the expected number of children.
 */
package com.ralrovio.business.address.list;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.address.add.AddAddressActivity;
import com.ralrovio.data.bean.course.AddressItemBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** My delivery addresses: one row each, one default; add and edit open the form; the list reloads on return. */
@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {
    static final StubServer SERVER = StubServer.startForApp();

    /**
     * Blocks on the reply, so each address is stored before the next call; all of them share one
     * phone and one detail text.
     */
    private static void addAddress(String name, int province, int city, int region, int isDefault) {
        AppClient.getInstance().getHttpService().ordersAddAddress("https://www.quizapp.example/orders/addAddress",
                name, "13800000051", province, city, region, "人民路1号", isDefault).blockingFirst();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheAddressesWithOneDefaultOpensTheFormAndReloadsOnReturn() {
        AppTest.login(SERVER, "13800000051");
        addAddress("张三", 11, 1101, 110105, 1);
        // Both addresses are sent as default, and the checks below expect only the later one to be
        // marked.
        addAddress("李四", 44, 4403, 440305, 1);
        AppTest.started();
        ActivityController<AddressListActivity> c = Robolectric.buildActivity(AddressListActivity.class).setup();
        AddressListActivity a = c.get();
        RecyclerView rv = a.findViewById(R.id.rv);
        AppTest.idleUntil(() -> rv.getChildCount() == 2);

        View first = rv.getChildAt(0), second = rv.getChildAt(1);
        // Name and phone share one label, separated by six spaces.
        assertEquals("张三      13800000051", text(first, R.id.tv_receiver_name));
        // The address line joins province, city, district and detail.
        assertEquals("北京市北京市朝阳区人民路1号", text(first, R.id.tv_address));
        assertEquals("广东省深圳市南山区人民路1号", text(second, R.id.tv_address));
        // A row that is not the default hides its mark as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.tv_default).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_default).getVisibility());

        // Tapping a row's body does not close the screen.
        first.performClick();
        assertFalse(a.isFinishing());

        a.findViewById(R.id.tv_addAddress).performClick();
        assertEquals(AddAddressActivity.class.getName(), AppTest.nextStarted().getComponent().getClassName());
        // Cleared between the jumps, so nextStarted returns the edit intent.
        AppTest.forgetLastJump();
        second.findViewById(R.id.iv_modify_address).performClick();
        Intent edit = AppTest.nextStarted();
        assertEquals(AddAddressActivity.class.getName(), edit.getComponent().getClassName());
        // The row's address travels as a Parcelable under model, the extra AddAddressActivity
        // reads to edit.
        AddressItemBean model = edit.getParcelableExtra("model");
        assertEquals("李四", model.getName());
        assertEquals(440305, model.getRegion_id());

        // Added while the screen is open and with default 0, so it lists last and the existing
        // default stays.
        addAddress("王五", 31, 3101, 310104, 0);
        // Pausing then resuming plays the return from the form; the third row must appear
        // afterwards.
        c.pause().resume();
        AppTest.idleUntil(() -> rv.getChildCount() == 3);
        assertEquals("上海市上海市徐汇区人民路1号", text(rv.getChildAt(2), R.id.tv_address));
    }

    /** A screen recreated with saved state (rotation, process restore) fetches the list again. */
    @Test
    public void aRecreatedScreenListsTheAddressesAgain() {
        AppTest.login(SERVER, "13800000052");
        addAddress("张三", 11, 1101, 110105, 1);
        AppTest.started();
        ActivityController<AddressListActivity> c = Robolectric.buildActivity(AddressListActivity.class).setup();
        c.recreate();
        // c.get() returns the new instance after recreate, so the RecyclerView is looked up only
        // after it.
        RecyclerView rv = c.get().findViewById(R.id.rv);
        AppTest.idleUntil(() -> rv.getChildCount() == 1);
        assertEquals("北京市北京市朝阳区人民路1号", text(rv.getChildAt(0), R.id.tv_address));
    }
}
