/*
 * Tests the class package screen for class goods 701 under Robolectric against a stub server. open
 * builds ClazzDetailActivity2 with the extras the system class list passes and waits until the
 * pager's catalogue tab (index 1) has its list. tab, view and show reach into the pager's
 * fragments by index: 1 is the course catalogue, 2 the teachers and 3 the reviews. Started screens
 * are read as Intents through AppTest.nextStarted. The agreement screen is then built from its
 * Intent to follow the purchase to ConfirmOrderActivity2. The third test marks the class bought on
 * the server and reopens the screen to see the buyer's state.
 */
package com.ralrovio.business.course.clazz;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrovio.AppTest;
import com.flyco.tablayout.SlidingTabLayout;
import com.ralrovio.R;
import com.ralrovio.business.course.subject.aliyunplayer.CourseDetailsActivity;
import com.ralrovio.business.order.sure.ConfirmOrderActivity2;
import com.ralrovio.stubserver.CourseArea;
import com.ralrovio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.ralrovio.business.course.CourseTestKit.awaitToast;
import static com.ralrovio.AppTest.loginId;
import static com.ralrovio.business.course.CourseTestKit.row;
import static com.ralrovio.business.course.CourseTestKit.tapRow;
import static com.ralrovio.business.course.CourseTestKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The class package screen: catalogue of its courses, teachers, reviews, service phone, and buying through the agreement. */
@RunWith(RobolectricTestRunner.class)
public class ClazzDetailActivity2Test {
    /**
     * Shared by all tests; each test logs in its own phone number on it.
     */
    static final StubServer SERVER = StubServer.startForApp();

    /**
     * Set by open, and replaced when a test finishes the screen and opens it again.
     */
    private ClazzDetailActivity2 a;
    private ViewPager vp;

    /** Opens class goods 701 as the system class list does and waits for its catalogue. */
    private void open() {
        AppTest.started();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ClazzDetailActivity2.class)
                .putExtra("key_extra_1", 701).putExtra("key_platform_id", 1);
        a = Robolectric.buildActivity(ClazzDetailActivity2.class, i).setup().get();
        vp = a.findViewById(R.id.vp);
        // view returns null until the catalogue fragment has a view, so this waits for both the
        // adapter and the inflated list.
        AppTest.idleUntil(() -> vp.getAdapter() != null && view(1, R.id.rv_mu_lu) != null);
    }

    private Fragment tab(int i) {
        // Returns the fragment the adapter gives for that index. view and show depend on it being
        // the fragment whose view is on screen.
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i);
    }

    private View view(int tab, int id) {
        // Null while that tab's fragment has not created its view yet.
        return tab(tab).getView() == null ? null : tab(tab).getView().findViewById(id);
    }

    private View show(int i, int id) {
        // Selecting the page is what gets its fragment's view created; the wait then holds until
        // the wanted part is inflated.
        vp.setCurrentItem(i);
        AppTest.idleUntil(() -> view(i, id) != null);
        return tab(i).getView();
    }

    private Intent next() {
        // Waits until some activity has been started and then takes its Intent; used where the
        // start follows asynchronous work.
        AppTest.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return AppTest.nextStarted();
    }

    @Test
    public void classShowsItsCoursesTeachersReviewsAndServicePhone() {
        loginId(SERVER, "13800000301");
        open();

        assertTrue(text(a.getWindow().getDecorView(), R.id.tv_totalPrice).contains("2980.00"));
        // The screen opens on the catalogue tab, index 1, not on tab 0.
        assertEquals(1, vp.getCurrentItem());
        assertEquals(0xff333333, ((SlidingTabLayout) a.findViewById(R.id.tl)).getTitleView(1).getCurrentTextColor()); // readable tab titles
        RecyclerView courses = (RecyclerView) view(1, R.id.rv_mu_lu);
        assertEquals("一级消防工程师全程班", text(row(courses, 0), R.id.tv_mc));
        // Called before each tap whose started Intent is then checked.
        AppTest.forgetLastJump();
        tapRow(courses, 0);
        Intent course = AppTest.nextStarted();
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(801, course.getIntExtra("key_extra_1", 0));
        // The course of the class opens with course id 801 and subset 8101, the same ids the
        // course detail and player tests use.
        assertEquals(8101, course.getIntExtra("key_extra_2", 0));
        assertEquals(1, course.getIntExtra("key_platform_id", 0));

        assertEquals("王老师", text(row(show(2, R.id.rv).findViewById(R.id.rv), 0), R.id.tv_ls));
        View reviews = show(3, R.id.view_pl);
        AppTest.idleUntil(() -> "已有0人评分".equals(text(reviews, R.id.tv_ping_fen)));

        a.findViewById(R.id.tv_kf).performClick();
        Dialog service = ShadowDialog.getLatestDialog();
        // The tap on the phone row is repeated inside the polled condition until an activity has
        // been started.
        AppTest.idleUntil(() -> {
            service.findViewById(R.id.tv_dh).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent dial = AppTest.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The service number is dialled through ACTION_DIAL with a tel: URI, not called directly.
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void buyingAClassNeedsPeriodAndSubjectThenTheAgreementLeadsToTheOrder() {
        loginId(SERVER, "13800000302");
        open();
        a.findViewById(R.id.tv_buy).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        // Buying checks the exam period first: with nothing chosen, only the period toast appears.
        buy.findViewById(R.id.tv_buy).performClick();
        awaitToast("请选择考期");
        tapRow(buy.findViewById(R.id.rv_nian_xian), 1);
        assertEquals("考期说明：购课日期-下个考期结束日期", text(buy.getWindow().getDecorView(), R.id.tv_kqsm));
        buy.findViewById(R.id.tv_buy).performClick();
        awaitToast("请选择项目");
        tapRow(buy.findViewById(R.id.rv), 0);
        // Once subject row 0 is chosen, the dialog shows the price and subject list for that
        // period and subject.
        assertEquals("¥4470", text(buy.getWindow().getDecorView(), R.id.tv_jia_ge));
        assertEquals("包含科目：消防安全技术实务；", text(buy.getWindow().getDecorView(), R.id.tv_ke_mu));
        AppTest.forgetLastJump();
        buy.findViewById(R.id.tv_buy).performClick();
        Intent agree = next();
        assertEquals(StudentAgreementActivity.class.getName(), agree.getComponent().getClassName());
        // Class purchases carry 2 in key_extra_1; a course purchase in CourseDetailsActivityTest
        // carries 1. Goods 701 is in key_extra_3, and subset 8101 is in key_extra_4 as a String.
        assertEquals(2, agree.getIntExtra("key_extra_1", 0));
        assertEquals(701, agree.getIntExtra("key_extra_3", 0));
        assertEquals("8101", agree.getStringExtra("key_extra_4"));
        assertEquals("消防安全技术实务", agree.getStringExtra("key_extra_5"));
        assertEquals(2, agree.getIntExtra("key_extra_6", 0));
        assertFalse(buy.isShowing());

        StudentAgreementActivity s = Robolectric.buildActivity(StudentAgreementActivity.class, agree).setup().get();
        assertEquals("《一级消防工程师系统班》学员协议", text(s.getWindow().getDecorView(), R.id.tv_title));
        WebView web = s.findViewById(R.id.webview_x5);
        // The agreement HTML is loaded through loadDataWithBaseURL after a request, so the test
        // waits until the shadow has recorded a load.
        AppTest.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<body><h3>《一级消防工程师系统班》学员协议</h3><p>报读项目：消防安全技术实务</p>"));
        AppTest.forgetLastJump();
        s.findViewById(R.id.tv_tongyi).performClick();
        Intent order = AppTest.nextStarted();
        assertEquals(ConfirmOrderActivity2.class.getName(), order.getComponent().getClassName());
        // The order keeps type 2 and goods 701, but the subset moves from key_extra_4 to
        // key_extra_2 and the value in key_extra_6 moves to key_extra_4.
        assertEquals(2, order.getIntExtra("key_extra_1", 0));
        assertEquals("8101", order.getStringExtra("key_extra_2"));
        assertEquals(701, order.getIntExtra("key_extra_3", 0));
        assertEquals(2, order.getIntExtra("key_extra_4", 0));
        assertEquals(1, order.getIntExtra("key_platform_id", 0));
        // Agreeing starts the order and finishes the agreement screen.
        assertTrue(s.isFinishing());
    }

    @Test
    public void coursesOfAClassAreAuditionUntilTheClassIsBoughtAndOnlyBuyersReview() {
        int uid = loginId(SERVER, "13800000303");
        open();
        // For a user without the class, each course row's right label reads as an audition.
        assertEquals("试听", text(row((RecyclerView) view(1, R.id.rv_mu_lu), 0), R.id.tv_right));
        View reviews = show(3, R.id.view_pl);
        AppTest.idleUntil(() -> text(reviews, R.id.tv_ping_fen).endsWith("人评分"));
        reviews.findViewById(R.id.view_pl).performClick();
        awaitToast("未购买此课程无法评论");

        // The purchase is marked on the server, and the screen is finished and opened again to
        // show the buyer's state.
        SERVER.area(CourseArea.class).markBought(uid, CourseArea.GG, 701);
        a.finish();
        open();
        assertEquals("去学习", text(row((RecyclerView) view(1, R.id.rv_mu_lu), 0), R.id.tv_right));
        View mine = show(3, R.id.view_pl);
        AppTest.idleUntil(() -> text(mine, R.id.tv_ping_fen).endsWith("人评分"));
        mine.findViewById(R.id.view_pl).performClick();
        // A buyer's tap on the review area opens the review dialog with its submit button instead
        // of the toast.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_tijiao) != null);
    }
}
