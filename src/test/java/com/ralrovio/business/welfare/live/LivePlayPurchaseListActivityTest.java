package com.ralrovio.business.welfare.live;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.order.sure.ConfirmOrderActivity2;
import com.ralrovio.business.welfare.WelfareTests;
import com.ralrovio.data.bean.LiveBroadcastPurchaseBean;
import com.ralrovio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;

/** What a room sells: the room itself, its course and the classes holding it; buying the room opens the order. */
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
    public void buyingTheRoomOpensTheOrderWithIt() {
        WelfareTests.login(SERVER);
        RecyclerView rv = open(902, 3).findViewById(R.id.rv);
        AppTest.idleUntil(() -> rv.getChildCount() > 1);
        assertEquals("一建工程经济答疑直播", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("¥9.90", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());

        AppTest.nextStarted();
        rv.getChildAt(1).findViewById(R.id.tv_buy).performClick();
        assertNull(AppTest.nextStarted());
        rv.getChildAt(0).findViewById(R.id.tv_buy).performClick();
        Intent order = AppTest.nextStarted();
        assertEquals(ConfirmOrderActivity2.class.getName(), order.getComponent().getClassName());
        assertEquals(3, order.getIntExtra("key_platform_id", 0));
        LiveBroadcastPurchaseBean.AtBean bean = order.getParcelableExtra("liveBroadcastPurchaseBean");
        assertEquals(902, bean.getId());
        assertEquals(1, bean.getType());
    }

    @Test
    public void anUnknownRoomClosesTheList() {
        WelfareTests.login(SERVER);
        LivePlayPurchaseListActivity screen = open(999, 3);
        AppTest.idleUntil(screen::isFinishing);
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
