/*
 * Tests the Live tab of the main screen. openLiveTab seeds the remembered project under "key_live"
 * in the "sp_name_last_platform_id" preferences, builds MainActivity, switches to the Live tab and
 * returns its KindFragment. shownPage then finds the project page the tab's pager is on and waits
 * until its room list has rows. The tests chain the two helpers and check row text, the intents a
 * tap starts, and the project remembered after switching pages. They also check that a logged-out
 * tap on a room, the replay link or the floating image goes to login instead.
 */
package com.ralrovio.business.welfare.live;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.business.main.KindFragment;
import com.ralrovio.business.webview.X5WebViewActivity;
import com.ralrovio.business.welfare.WeChatStandIn;
import com.ralrovio.business.welfare.WelfareTests;
import com.ralrovio.business.main.MainActivity;
import com.ralrovio.stubserver.StubServer;
import com.ralrovio.widgets.SlidingTabLayout2;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The Live tab: one page per project with its rooms; a room, the replays and the floating image need a login. */
@RunWith(RobolectricTestRunner.class)
public class LiveWelfareFragmentTest {
    static final StubServer SERVER = StubServer.startForApp();

    /** Opens the main screen on the Live tab with project 3 remembered; returns the Live tab. */
    private static KindFragment openLiveTab() {
        AppTest.started();
        // commit() writes synchronously, so the value is stored before the main screen is built
        // below.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_name_last_platform_id", Context.MODE_PRIVATE)
                .edit().putInt("key_live", 3).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager vp = main.findViewById(R.id.vp);
        // The tab click waits until the main pager has an adapter, that is, until the tabs have
        // loaded.
        AppTest.idleUntil(() -> vp.getAdapter() != null);
        main.findViewById(R.id.rb_live).performClick();
        // The first KindFragment among the activity's fragments is taken as the Live tab; if there
        // is none, the test fails with an AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof KindFragment) return (KindFragment) f;
        }
        throw new AssertionError("no Live tab");
    }

    /** The project page the Live tab shows, once its list has rows. */
    private static View shownPage(KindFragment kind) {
        ViewPager pager = kind.getView().findViewById(R.id.vp);
        AppTest.idleUntil(() -> pager.getAdapter() != null);
        // The page for the pager's current index comes from the adapter's getItem, and that
        // fragment's view holds the rv_zhibo list.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView rv = page.getView().findViewById(R.id.rv_zhibo);
        // Returns only once the list has at least one row, so callers can read getChildAt(0) right
        // away.
        AppTest.idleUntil(() -> rv.getChildCount() > 0);
        return page.getView();
    }

    @Test
    public void liveTabListsTheRoomsOfTheRememberedProjectAndOpensARoom() {
        WelfareTests.login(SERVER);
        View page = shownPage(openLiveTab());
        RecyclerView rv = page.findViewById(R.id.rv_zhibo);

        View row = rv.getChildAt(0);
        assertEquals("一建工程经济答疑直播", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("李老师", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
        // The first row of project 3 is room 902, the paid room the purchase-list tests also use.
        assertEquals("已结束", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("¥9.90", ((TextView) row.findViewById(R.id.tv_jiage)).getText().toString());

        AppTest.nextStarted();
        row.performClick();
        Intent room = AppTest.nextStarted();
        assertNotNull(room);
        assertEquals(AliyunLiveActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(902, room.getIntExtra("live_id", 0));
        // Both extras default to -1 here, so a missing extra fails the check instead of passing as
        // 0.
        assertEquals(1, room.getIntExtra("sign", -1));
        assertEquals(0, room.getIntExtra("purchase", -1));
        // The project id handed to the room, and to the replay list below, is the 3 seeded by
        // openLiveTab.
        assertEquals(3, room.getIntExtra("key_platform_id", 0));

        page.findViewById(R.id.tv_huifang).performClick();
        Intent replays = AppTest.nextStarted();
        assertEquals(LivePlayBackListActivity.class.getName(), replays.getComponent().getClassName());
        assertEquals(3, replays.getIntExtra("key_platform_id", 0));
    }

    @Test
    public void switchingProjectShowsItsRoomsAndIsRemembered() {
        // No login here, because switching pages and listing rooms work logged out.
        KindFragment kind = openLiveTab();
        shownPage(kind);
        ViewPager pager = kind.getView().findViewById(R.id.vp);
        // Four project pages; page 0 is project 1, as the stored value checked below shows.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0xFF28BE96, ((SlidingTabLayout2) kind.getView().findViewById(R.id.tablayout)).getIndicatorColor());
        // Selecting page 0 must store its project id under "key_live" at once, replacing the 3
        // seeded by openLiveTab.
        pager.setCurrentItem(0);
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("sp_name_last_platform_id",
                Context.MODE_PRIVATE).getInt("key_live", 0));
        View row = ((RecyclerView) shownPage(kind).findViewById(R.id.rv_zhibo)).getChildAt(0);
        assertEquals("一消考前冲刺直播", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // Project 1's first room is free, so its price text differs from the ¥9.90 of room 902.
        assertEquals("免费", ((TextView) row.findViewById(R.id.tv_jiage)).getText().toString());
    }

    @Test
    public void floatingImageOpensTheMiniProgramForTheUser() {
        String uid = WelfareTests.login(SERVER).get("id").getAsString();
        // install runs after login and before the tab opens; the last launchWXMiniprogram call
        // WeChatStandIn reports must carry the page path with the user id and a bgImg parameter.
        WeChatStandIn.install();
        openLiveTab().getView().findViewById(R.id.iv_xcx).performClick();

        String call = WeChatStandIn.last("launchWXMiniprogram");
        assertNotNull(call);
        assertTrue(call, call.contains("/pages/develop/pages/active/active?userId=" + uid + "&bgImg="));
    }

    @Test
    public void loggedOutTheRoomTheReplaysAndTheFloatingImageOpenLogin() {
        KindFragment kind = openLiveTab();
        View page = shownPage(kind);
        RecyclerView rv = page.findViewById(R.id.rv_zhibo);

        // The same three entry points the logged-in test uses must each send a logged-out user to
        // login.
        AppTest.nextStarted();
        rv.getChildAt(0).performClick();
        assertEquals(LoginActivity.class.getName(), AppTest.nextStarted().getComponent().getClassName());

        AppTest.forgetLastJump();
        page.findViewById(R.id.tv_huifang).performClick();
        assertEquals(LoginActivity.class.getName(), AppTest.nextStarted().getComponent().getClassName());
        AppTest.forgetLastJump();
        kind.getView().findViewById(R.id.iv_xcx).performClick();
        assertEquals(LoginActivity.class.getName(), AppTest.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theProjectsBannerOpensItsPage() {
        KindFragment kind = openLiveTab();
        ((ViewPager) kind.getView().findViewById(R.id.vp)).setCurrentItem(0);
        Banner<?, ?> banner = shownPage(kind).findViewById(R.id.banner);
        AppTest.idleUntil(() -> banner.getVisibility() == View.VISIBLE);
        // ViewPager2 holds its pages in a RecyclerView, its first child, and the clickable banner
        // items are that RecyclerView's rows.
        RecyclerView items = (RecyclerView) banner.getViewPager2().getChildAt(0);
        AppTest.idleUntil(() -> items.getChildCount() > 0);

        AppTest.nextStarted();
        items.getChildAt(0).performClick();
        Intent page = AppTest.nextStarted();
        assertEquals(X5WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The tapped item's link is passed to the web view screen in the "url" extra.
        assertEquals("https://www.quizsite.example/lingziliao/index.html", page.getStringExtra("url"));
    }
}
