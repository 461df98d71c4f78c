/*
 * Drives AddAddressActivity against the StubServer's OrderArea. Each test signs in with its own
 * phone number, so addresses() can filter the shared address store by that user's id. open mirrors
 * the list screen's two ways in, pickRegion works the region dialog's three NumberPickers, and
 * waitToast idles until a given toast appears, which signals each request's reply. The validation
 * test compares the StubServer call count before and after to show no request leaves the form
 * while a field is wrong.
 */
package com.ralrovio.business.address.add;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.data.bean.course.AddressItemBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.stubserver.OrderArea;
import com.ralrovio.stubserver.StubServer;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Add, edit and delete a delivery address; the form's checks stop a wrong address before it is sent. */
@RunWith(RobolectricTestRunner.class)
public class AddAddressActivityTest {
    static final StubServer SERVER = StubServer.startForApp();
    /**
     * Id of the account signed in by login; addresses() keeps only rows whose user_id matches it.
     */
    private int uid;

    private void login(String phone) {
        uid = AppTest.loginId(SERVER, phone);
    }

    /** Opened as AddressListActivity opens it: no extras to add, the row's address as "model" to edit. */
    private static AddAddressActivity open(AddressItemBean model) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class);
        if (model != null) i.putExtra("model", model);
        AppTest.started();
        return Robolectric.buildActivity(AddAddressActivity.class, i).setup().get();
    }

    private List<JsonObject> addresses() {
        List<JsonObject> out = new ArrayList<>();
        // Reads the server's store on every call, so a check made after a toast sees the saved
        // row.
        for (JsonObject a : SERVER.area(OrderArea.class).addresses()) if (a.get("user_id").getAsInt() == uid) out.add(a);
        return out;
    }

    private static void type(AddAddressActivity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String text(AddAddressActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the region picker, turns its wheels to these positions and confirms. */
    private static void pickRegion(AddAddressActivity a, int province, int city, int region) {
        // The wheels are collected in view-tree order and taken as province, city and region. The
        // confirm button is the TextView whose text reads 确定.
        a.findViewById(R.id.rl_region).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), views);
        List<NumberPicker> wheels = new ArrayList<>();
        View ok = null;
        for (View v : views) {
            if (v instanceof NumberPicker) wheels.add((NumberPicker) v);
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) ok = v;
        }
        // NumberPicker.setValue does not call the change listener, so the listener is called by
        // hand with old and new values. The wheels are turned province first, so each listener
        // call acts before the next wheel moves.
        int[] at = {province, city, region};
        for (int i = 0; i < 3; i++) {
            int old = wheels.get(i).getValue();
            wheels.get(i).setValue(at[i]);
            shadowOf(wheels.get(i)).getOnValueChangeListener().onValueChange(wheels.get(i), old, at[i]);
        }
        // ok stays null if no TextView carries the confirm label, and this call then throws.
        ok.performClick();
    }

    /**
     * Pre-order walk: the view itself, then each child's subtree in index order.
     */
    private static void collect(View v, List<View> into) {
        into.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
        }
    }

    private static void waitToast(String text) {
        // Replies arrive through the looper, so it is idled until the latest toast matches instead
        // of being read at once.
        AppTest.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void addingStoresTheFormsAddressAndCloses() {
        login("13800000041");
        AddAddressActivity a = open(null);
        assertEquals("新增地址", text(a, R.id.tv_title));
        // The phone field is filled from the signed-in account.
        assertEquals("13800000041", text(a, R.id.et_phone));
        // tv_right, which deletes in edit mode, is hidden when adding.
        assertEquals(View.GONE, a.findViewById(R.id.tv_right).getVisibility());

        type(a, R.id.et_receiver, "张三");
        // Positions 3, 0, 0 select the province, city and district whose codes 65, 6501 and 650102
        // are asserted below.
        pickRegion(a, 3, 0, 0);
        assertEquals("新疆维吾尔自治区乌鲁木齐市天山区", text(a, R.id.tv_addressWheel));
        // The surrounding spaces are trimmed before sending, as the stored content shows.
        type(a, R.id.et_detailAddress, " 人民路1号 ");
        ((CheckBox) a.findViewById(R.id.switchButton)).setChecked(true);
        ((CheckBox) a.findViewById(R.id.cb)).setChecked(true);
        // switchButton makes the address the default, and cb is the consent box that the last
        // validation step requires.
        a.findViewById(R.id.tv_saveAddress).performClick();
        waitToast("添加成功");

        assertEquals(1, addresses().size());
        JsonObject s = addresses().get(0);
        assertEquals("张三", s.get("name").getAsString());
        assertEquals("13800000041", s.get("phone").getAsString());
        assertEquals(65, s.get("province_id").getAsInt());
        assertEquals(6501, s.get("city_id").getAsInt());
        assertEquals(650102, s.get("region_id").getAsInt());
        assertEquals("人民路1号", s.get("content").getAsString());
        // default is 1 because switchButton was checked.
        assertEquals(1, s.get("default").getAsInt());
        // The screen closes a short delay after success; 300 ms of looper time is enough here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(a.isFinishing());
    }

    @Test
    public void editingChangesAndDeletingRemovesTheAddress() {
        login("13800000042");
        // The address is created directly through the app's HTTP client, so the form gets a row
        // with a server id, the way the list screen passes it.
        AppClient.getInstance().getHttpService().ordersAddAddress("https://www.quizapp.example/orders/addAddress",
                "张三", "13800000042", 11, 1101, 110105, "人民路1号", 1).blockingFirst();
        // blockingFirst waits for each reply, so the row exists before the form opens.
        AddressItemBean saved = AppClient.getInstance().getHttpService().ordersAddressList().blockingFirst().getData().get(0);

        AddAddressActivity edit = open(saved);
        assertEquals("修改地址", text(edit, R.id.tv_title));
        assertEquals("修改", text(edit, R.id.tv_saveAddress));
        assertEquals("张三", text(edit, R.id.et_receiver));
        // Codes 11, 1101 and 110105 show as the joined names of province, city and district.
        assertEquals("北京市北京市朝阳区", text(edit, R.id.tv_addressWheel));
        // Checked because the row was saved with default 1.
        assertTrue(((CheckBox) edit.findViewById(R.id.switchButton)).isChecked());
        type(edit, R.id.et_receiver, "李四");
        // Positions 2, 1, 0 select the district whose code 440305 is asserted below.
        pickRegion(edit, 2, 1, 0);
        ((CheckBox) edit.findViewById(R.id.cb)).setChecked(true);
        edit.findViewById(R.id.tv_saveAddress).performClick();
        waitToast("修改成功");
        // Still one row, because editing changed the existing address instead of adding one.
        assertEquals(1, addresses().size());
        assertEquals("李四", addresses().get(0).get("name").getAsString());
        assertEquals(440305, addresses().get(0).get("region_id").getAsInt());

        // A new screen opened with the same saved row, where tv_right deletes it.
        AddAddressActivity del = open(saved);
        del.findViewById(R.id.tv_right).performClick();
        waitToast("删除成功");
        assertTrue(addresses().isEmpty());
    }

    @Test
    public void eachWrongFieldStopsTheSaveBeforeAnythingIsSent() {
        login("13800000043");
        // Calls made so far, login's included, form the baseline.
        int calls = SERVER.calls().size();
        AddAddressActivity a = open(null);
        View save = a.findViewById(R.id.tv_saveAddress);

        save.performClick();
        assertEquals("收货人不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_receiver, "张三");
        type(a, R.id.et_phone, "");
        save.performClick();
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        // A number one digit short and a full-length number starting with 2 both fail the format
        // check.
        for (String wrong : new String[]{"1380000004", "23800000043"}) {
            type(a, R.id.et_phone, wrong);
            // The toast record is reset because both numbers give the same message; without the
            // reset, the check could pass on the previous number's toast.
            ShadowToast.reset();
            save.performClick();
            assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        }
        type(a, R.id.et_phone, "13800000043");
        save.performClick();
        assertEquals("所在地区不能为空", ShadowToast.getTextOfLatestToast());
        pickRegion(a, 0, 0, 0);
        // A detail made only of spaces is rejected like an empty one.
        type(a, R.id.et_detailAddress, "   ");
        save.performClick();
        assertEquals("详细地址不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_detailAddress, "人民路1号");
        save.performClick();
        // cb is still unchecked, and the consent box is the last check before sending.
        assertEquals("请同意并勾选'收集详细地址信息'", ShadowToast.getTextOfLatestToast());

        // None of the rejected saves made a request.
        assertEquals(calls, SERVER.calls().size());
        assertFalse(a.isFinishing());
    }
}
