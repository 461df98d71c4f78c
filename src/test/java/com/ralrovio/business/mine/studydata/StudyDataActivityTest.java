/*
 * Checks the study data screens: the summary, the per-subject question data and the per-course
 * watching data, and the dialogs that open instead of them. study() stores answers and a watch
 * record on the stub server for the logged-in user, and then the screens are opened with the
 * extras the app uses for them. A user who has neither answers nor a purchase gets dialogs: one
 * sends the app to the question bank through MainActivity and an EventBus event, and the other
 * offers a call to the service phone. Each test waits until the data it checks has been drawn.
 */
package com.ralrovio.business.mine.studydata;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.main.MainActivity;
import com.ralrovio.business.mine.MineSupport;
import com.ralrovio.data.event.ToQuestionBankPageEvent;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.stubserver.CourseArea;
import com.ralrovio.stubserver.QuestionBankArea;
import com.ralrovio.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Study data: the summary of answers and watching, per-question and per-course data, and the gates between them. */
@RunWith(RobolectricTestRunner.class)
public class StudyDataActivityTest {
    static final StubServer SERVER = StubServer.startForApp();
    /**
     * Set by loginAs and read by study and markBought, so loginAs must run first.
     */
    private int uid;

    @Before
    public void setUp() {
        AppTest.started();
    }

    private void loginAs(String phone) {
        uid = AppTest.loginId(SERVER, phone);
    }

    /** Answers two questions of subject 101 (one right) and watches half of lesson 8011 of course 801. */
    private void study() {
        QuestionBankArea qb = SERVER.area(QuestionBankArea.class);
        // The report is created in the stub directly, and the two answers below are added to it.
        JsonObject rep = qb.report(uid, 101, 1, 1, 1011, "第一节");
        qb.answer(rep, 50001, 1, "B");
        qb.answer(rep, 50002, 2, "A");
        // The watch record is saved through the app's HTTP service as the logged-in user, and
        // blockingFirst waits until it is stored.
        AppClient.getInstance().getHttpService().saveWatchRecord(8011, "0:900", 900, 900, 801).blockingFirst();
    }

    /** As MineContentFragment opens it: JumpUtils.jumpActivityPlatform with key_project and key_platform_id. */
    private static <T extends Activity> T open(Class<T> screen, int platformId) {
        Intent i = new Intent();
        i.putExtra("key_project", "FIRE_ENGINEER");
        // The platform id decides which data the screens ask for, and the tests pass 1 or 3.
        i.putExtra("key_platform_id", platformId);
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void summaryCountsAnswersAndWatching() {
        loginAs("13800000901");
        study();
        StudyDataActivity a = open(StudyDataActivity.class, 1);
        // The last summary field is filled only when the reply arrives, so waiting on it keeps the
        // earlier asserts from reading placeholders.
        AppTest.idleUntil(() -> text(a, R.id.tv_kanke_tianshu).contains("看课天数")); // the summary has arrived

        assertEquals("1天", text(a, R.id.tv_xuexi));
        assertEquals("刷题总量 2", text(a, R.id.tv_zongji));
        assertEquals("1\n正确", text(a, R.id.tv_zheng_que));
        // Two answers with one right give 1 / 2 = 50%.
        assertEquals("50%\n正确率", text(a, R.id.tv_zheng_que_lv));
        assertEquals("0.3h\n看课总计", text(a, R.id.tv_zongji_r));
        assertEquals("1天\n看课天数", text(a, R.id.tv_kanke_tianshu));
    }

    /**
     * Collects each ToQuestionBankPageEvent posted while it is registered, so the test can count
     * them.
     */
    public static class Events {
        final List<ToQuestionBankPageEvent> got = new ArrayList<>();

        @Subscribe
        public void on(ToQuestionBankPageEvent e) {
            got.add(e);
        }
    }

    @Test
    public void withoutAnswersOrPurchaseTheDialogsOpenInstead() {
        loginAs("13800000902");
        // This user has answered nothing and bought nothing, and the screen is opened on platform
        // 3.
        StudyDataActivity a = open(StudyDataActivity.class, 3);
        AppTest.idleUntil(() -> text(a, R.id.tv_kanke_tianshu).contains("看课天数")); // the summary has arrived
        Events events = new Events();
        EventBus.getDefault().register(events);

        a.findViewById(R.id.rl_l).performClick();
        Dialog jump = ShadowDialog.getLatestDialog();
        assertTrue(jump instanceof JumpQuestionBankDialog);
        jump.findViewById(R.id.tv_ok).performClick();
        assertEquals(MainActivity.class.getName(), AppTest.nextStarted().getComponent().getClassName());
        // Confirming the dialog opens MainActivity and posts exactly one event asking for the
        // question bank page.
        assertEquals(1, events.got.size());
        // Unregistered right away, so it catches no event from later steps.
        EventBus.getDefault().unregister(events);

        a.findViewById(R.id.tv_kc).performClick();
        Dialog notBought = ShadowDialog.getLatestDialog();
        assertTrue(notBought instanceof NotPurchasedCoursesDialog);
        // With no purchase, the course row shows a dialog and starts no page.
        assertEquals(null, AppTest.nextStarted());
        // The phone number loads after the dialog opens, so the tap is repeated until the dialog
        // closes, which happens only once the number is there.
        AppTest.idleUntil(() -> {
            notBought.findViewById(R.id.iv_dh).performClick(); // call the service phone, once its number has loaded
            return !notBought.isShowing();
        });
        Intent dial = AppTest.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Dialling goes through ACTION_DIAL with a tel: URI, which opens the dialler without
        // placing the call.
        assertEquals("tel:4000000000", dial.getData().toString());
    }

    @Test
    public void answeredAndBoughtOpenProblemAndCourseData() {
        loginAs("13800000903");
        study();
        // With the purchase and the answers both present, the two rows open their pages directly.
        SERVER.area(CourseArea.class).markBought(uid, CourseArea.SG, 801);
        StudyDataActivity a = open(StudyDataActivity.class, 1);
        AppTest.idleUntil(() -> text(a, R.id.tv_kanke_tianshu).contains("看课天数")); // the summary has arrived

        a.findViewById(R.id.rl_l).performClick();
        Intent problem = AppTest.nextStarted();
        assertEquals(ProblemDataActivity.class.getName(), problem.getComponent().getClassName());
        assertEquals(1, problem.getIntExtra("key_platform_id", 0));
        // Clears the problem page's jump, so the next nextStarted reports only the course page.
        AppTest.forgetLastJump();
        a.findViewById(R.id.tv_kc).performClick();
        assertEquals(CourseDataActivity.class.getName(), AppTest.nextStarted().getComponent().getClassName());
    }

    @Test
    public void problemDataListsEachSubject() {
        loginAs("13800000904");
        study();
        ProblemDataActivity a = open(ProblemDataActivity.class, 1);
        RecyclerView rv = a.findViewById(R.id.rv);
        // Waits until the adapter holds three subjects and at least one row is laid out, so
        // getChildAt(0) exists.
        AppTest.idleUntil(() -> rv.getAdapter().getItemCount() == 3 && rv.getChildCount() > 0);

        assertEquals("消防安全技术实务", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_xm)).getText().toString());
        // The first row carries the answers from study(): 2 answered, 1 right, 50%.
        assertEquals("刷题量2", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_zong_liang)).getText().toString());
        assertEquals("正确量1", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_zq)).getText().toString());
        assertEquals("正确率50%", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_zqlv)).getText().toString());
    }

    @Test
    public void courseDataShowsWatchedShareOfBoughtClasses() {
        loginAs("13800000905");
        study();
        SERVER.area(CourseArea.class).markBought(uid, CourseArea.SG, 801);
        CourseDataActivity a = open(CourseDataActivity.class, 1);
        ViewPager vp = a.findViewById(R.id.viewpager);
        // The adapter is set only after the course list arrives; the one bought course gives one
        // page.
        AppTest.idleUntil(() -> vp.getAdapter() != null);
        assertEquals(1, vp.getAdapter().getCount());
        assertEquals("消防安全技术实务", vp.getAdapter().getPageTitle(0).toString());
        // The page's view is inflated after the adapter is set, so the check waits for the view to
        // exist before it waits for its text.
        AppTest.idleUntil(() -> a.findViewById(R.id.tv_yi_bo) != null && !text(a, R.id.tv_yi_bo).isEmpty());

        assertEquals("视频总时长1.2h", text(a, R.id.tv_zong));
        assertEquals("已看0.3h", text(a, R.id.tv_yi_bo));
        assertEquals("总完播率21.4%", text(a, R.id.tv_wan_bo_lv));

        RecyclerView classes = a.findViewById(R.id.rv);
        // The list holds one class, so exactly one row is laid out.
        AppTest.idleUntil(() -> classes.getChildCount() == 1);
        View row = classes.getChildAt(0);
        assertEquals("2025年技术实务精讲班", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // Expanding a class fills its inner list, and the wait below looks that row up again
        // before reading its two lessons.
        row.findViewById(R.id.ll_zk_sq).performClick(); // expand: the class's lessons
        AppTest.idleUntil(() -> ((RecyclerView) classes.getChildAt(0).findViewById(R.id.rv)).getChildCount() == 2);
        View lesson = ((RecyclerView) classes.getChildAt(0).findViewById(R.id.rv)).getChildAt(0);
        assertEquals("第1讲 燃烧基础知识", ((TextView) lesson.findViewById(R.id.tv_mc)).getText().toString());
        // A lesson's completion is shown with one decimal place.
        assertEquals("50.0%", ((TextView) lesson.findViewById(R.id.tv_wan_bo_lv)).getText().toString());
    }
}
