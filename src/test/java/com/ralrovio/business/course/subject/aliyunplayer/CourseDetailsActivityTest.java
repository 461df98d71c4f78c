/*
 * Tests CourseDetailsActivity for course 801 under Robolectric against a stub server whose
 * CourseArea counts watch requests and keeps watch records, handout downloads, comments and notes.
 * open builds the screen as the stage list does and waits until the catalogue tab (index 1) has
 * chapter data. show switches the pager to another tab: 0 intro, 2 handouts, 3 reviews. pickStage
 * answers the stage dialog the catalogue shows, and tapLesson opens a chapter and taps a lesson in
 * its nested list. Tests that need a purchase mark it on the server, finish the screen and open it
 * again. consented runs WTKApp.initDownloadInfo before every test.
 */
package com.ralrovio.business.course.subject.aliyunplayer;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvovio.rating_bar.ScaleRatingBar;
import com.google.gson.JsonObject;
import com.ralrovio.AppTest;
import com.flyco.tablayout.SlidingTabLayout;
import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.business.course.clazz.StudentAgreementActivity;
import com.ralrovio.alivcplayer.util.database.DatabaseManager;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadMediaInfo;
import com.ralrovio.stubserver.CourseArea;
import com.ralrovio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ralrovio.business.course.CourseTestKit.awaitToast;
import static com.ralrovio.AppTest.loginId;
import static com.ralrovio.business.course.CourseTestKit.row;
import static com.ralrovio.business.course.CourseTestKit.tapRow;
import static com.ralrovio.business.course.CourseTestKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course detail screen: intro, catalogue, handouts, reviews; lessons play bought or audition; watch counts. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailsActivityTest {
    static final StubServer SERVER = StubServer.startForApp();
    /**
     * The course part of the stub server, read by the assertions on watches, records, documents,
     * comments and notes.
     */
    static final CourseArea COURSES = SERVER.area(CourseArea.class);

    /**
     * Set by open; tests that reopen the screen replace both fields.
     */
    private CourseDetailsActivity a;
    private ViewPager vp;

    @Before
    public void consented() {
        WTKApp.initDownloadInfo(); // as after the privacy agreement: the download records the player reads
    }

    /** Opens the course as the stage list does and waits for the catalogue. */
    private void open(int courseId) {
        AppTest.started();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class)
                .putExtra("key_extra_1", courseId).putExtra("key_platform_id", 1);
        a = Robolectric.buildActivity(CourseDetailsActivity.class, i).setup().get();
        vp = a.findViewById(R.id.vp);
        // Waits past inflation until the catalogue's adapter holds at least one chapter, so that
        // row 0 exists for the tests.
        AppTest.idleUntil(() -> vp.getAdapter() != null && tab(1).getView() != null
                && tab(1).getView().findViewById(R.id.rv_mu_lu) != null
                && ((BaseQuickAdapter<?, ?>) catalogue().getAdapter()).getData().size() > 0);
    }

    private Fragment tab(int i) {
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i);
    }

    /** Shows the tab and returns its view once the part with this id is inflated. */
    private View show(int i, int id) {
        vp.setCurrentItem(i);
        // Waits for the given id rather than any view, since a tab's view can exist before its
        // list or review area is inflated.
        AppTest.idleUntil(() -> tab(i).getView() != null && tab(i).getView().findViewById(id) != null);
        return tab(i).getView();
    }

    private RecyclerView catalogue() {
        // Only valid after open, which has waited for this list.
        return tab(1).getView().findViewById(R.id.rv_mu_lu);
    }

    /** Opens chapter `group` of the catalogue and taps its lesson `lesson`. */
    private void tapLesson(int group, int lesson) {
        // Each catalogue row is a chapter whose lessons sit in a nested rv; tapping view_level_1
        // toggles that list.
        View header = row(catalogue(), group).findViewById(R.id.view_level_1);
        // The header is tapped only when the lesson list is not yet visible, because tapping an
        // open chapter would close it again.
        if (row(catalogue(), group).findViewById(R.id.rv).getVisibility() != View.VISIBLE) header.performClick();
        AppTest.idleUntil(() -> row(catalogue(), group).findViewById(R.id.rv).getVisibility() == View.VISIBLE);
        tapRow(row(catalogue(), group).findViewById(R.id.rv), lesson);
    }

    /** Picks a stage in the directory dialog the catalogue opens when it has several. */
    private void pickStage(int stage) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The stage index decides which chapters the catalogue lists: stage 0 starts with chapter
        // one, stage 1 with chapter two.
        tapRow(d.findViewById(R.id.rv), stage);
        // tv_qd confirms the choice and closes the dialog.
        d.findViewById(R.id.tv_qd).performClick();
        AppTest.idleUntil(() -> true);
    }

    @Test
    public void courseShowsIntroAndCatalogueAndAnAuditionLessonPlays() {
        int uid = loginId(SERVER, "13800000101");
        open(801);

        assertTrue(text(a.getWindow().getDecorView(), R.id.tv_totalPrice).contains("1980.00"));
        assertTrue(text(a.getWindow().getDecorView(), R.id.tv_learners_number).endsWith("人已购买"));
        assertEquals(1, vp.getCurrentItem());
        assertEquals(0xff333333, ((SlidingTabLayout) a.findViewById(R.id.tl)).getTitleView(1).getCurrentTextColor()); // readable tab titles
        // view_bottom, the buy bar, is shown to a user who has not bought; after a purchase it is
        // gone.
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_bottom).getVisibility());
        assertEquals("第一章 燃烧基础知识", text(row(catalogue(), 0), R.id.tv_mc));
        pickStage(0);

        tapLesson(0, 0);
        // Lesson 8011 plays for a user who has not bought, as an audition lesson; one watch
        // request and a hidden cover show that playback began.
        AppTest.idleUntil(() -> COURSES.watchTimes(uid, 8011) == 1);
        assertEquals(View.GONE, a.findViewById(R.id.rl_vlms_cover).getVisibility());

        View intro = show(0, R.id.tv_jian_jie);
        assertEquals("一级消防工程师全程班", text(intro, R.id.tv_mc));
        assertEquals("精讲+习题+串讲", text(intro, R.id.tv_jian_jie));
    }

    @Test
    public void onlyBoughtOrAuditionLessonsPlayAndHandoutsOpenWhenBought() {
        int uid = loginId(SERVER, "13800000102");
        open(801);
        pickStage(1);
        assertEquals("第二章 建筑防火", text(row(catalogue(), 0), R.id.tv_mc));
        tapLesson(0, 0);
        // Lesson 8012, the first lesson of stage 1, is not an audition lesson, so without a
        // purchase it is refused and no watch request is sent.
        awaitToast("请购买后观看");
        assertEquals(0, COURSES.watchTimes(uid, 8012));
        View handouts = show(2, R.id.rv);
        RecyclerView docs = row(handouts.findViewById(R.id.rv), 0).findViewById(R.id.rv);
        // Row 0 of the handout list holds its own nested list of documents, and each document has
        // a download button.
        row(docs, 0).findViewById(R.id.tv_xia_zai).performClick();
        awaitToast("请购买课程后下载");
        assertEquals(0, COURSES.documentRecords().size());

        COURSES.markBought(uid, CourseArea.SG, 801);
        a.finish();
        open(801);
        assertEquals(View.GONE, a.findViewById(R.id.view_bottom).getVisibility());
        pickStage(1);
        tapLesson(0, 0);
        AppTest.idleUntil(() -> COURSES.watchTimes(uid, 8012) == 1);
        handouts = show(2, R.id.rv);
        docs = row(handouts.findViewById(R.id.rv), 0).findViewById(R.id.rv);
        row(docs, 0).findViewById(R.id.tv_xia_zai).performClick();
        // After the purchase, the same download is recorded on the server with document id 98011.
        AppTest.idleUntil(() -> COURSES.documentRecords().size() == 1);
        assertEquals(98011, COURSES.documentRecords().get(0).get("document_id").getAsInt());
    }

    @Test
    public void aReviewNeedsTheCourseBoughtAStarAndTextThenJoinsTheList() {
        int uid = loginId(SERVER, "13800000103");
        open(801);
        View reviews = show(3, R.id.view_pl);
        AppTest.idleUntil(() -> text(reviews, R.id.tv_ping_fen).endsWith("人评分"));
        reviews.findViewById(R.id.view_pl).performClick();
        // Without the purchase, tapping the review area only shows this toast.
        awaitToast("未购买此课程无法评论");

        COURSES.markBought(uid, CourseArea.SG, 801);
        a.finish();
        open(801);
        View list = show(3, R.id.view_pl);
        AppTest.idleUntil(() -> text(list, R.id.tv_ping_fen).endsWith("人评分"));
        list.findViewById(R.id.view_pl).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_tijiao).performClick();
        // Submitting checks the rating first and then the text, so each missing part gives its own
        // toast.
        awaitToast("请打分");
        ((ScaleRatingBar) d.findViewById(R.id.scaleRatingBar)).setRating(4.5f);
        d.findViewById(R.id.tv_tijiao).performClick();
        awaitToast("评论不能为空");
        ((EditText) d.findViewById(R.id.et)).setText(" 讲得很清楚 ");
        d.findViewById(R.id.tv_tijiao).performClick();

        AppTest.idleUntil(() -> !d.isShowing());
        assertEquals(1, COURSES.comments().size());
        // A 4.5-star rating is sent as 9, twice the star value, and the text is sent trimmed of
        // its surrounding spaces.
        assertEquals(9, COURSES.comments().get(0).get("star").getAsInt());
        assertEquals("讲得很清楚", COURSES.comments().get(0).get("content").getAsString());
        AppTest.idleUntil(() -> "已有1人评分".equals(text(list, R.id.tv_ping_fen)));
        // The score the list shows, "9.0", is the stored 9, not the 4.5 stars.
        assertEquals("9.0", text(list, R.id.tv_fen));
        // The new review is at row 1 of the review list.
        assertEquals("讲得很清楚", text(row(list.findViewById(R.id.rv), 1), R.id.tv_neirong));
    }

    @Test
    public void watchingADownloadedLessonSavesTheWatchRecordOnLeaving() {
        int uid = loginId(SERVER, "13800000104");
        COURSES.markBought(uid, CourseArea.SG, 801);
        AliyunDownloadMediaInfo done = new AliyunDownloadMediaInfo();
        done.setVid("vid-8011");
        done.setSavePath(RuntimeEnvironment.getApplication().getFilesDir() + "/vid-8011.mp4");
        done.setStatus(AliyunDownloadMediaInfo.Status.Complete);
        // A Complete record for vid-8011 makes lesson 8011 count as downloaded when the screen
        // opens.
        DatabaseManager.getInstance().insert(done);
        open(801);
        pickStage(0);
        tapLesson(0, 0);
        // Six seconds of main looper time pass while the lesson plays.
        for (int s = 0; s < 6; s++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        tapLesson(0, 0); // the lesson playing: nothing happens
        assertEquals(0, COURSES.watchRecords().size());
        pickStage(1);
        // Leaving lesson 8011 for 8012 sends one watch record for 8011 with at least 4 seconds
        // watched.
        tapLesson(0, 0); // another lesson: the one left is recorded
        AppTest.idleUntil(() -> COURSES.watchRecords().size() == 1);
        JsonObject w = COURSES.watchRecords().get(0);
        assertEquals(8011, w.get("subset_id").getAsInt());
        assertTrue(w.get("real_time").getAsLong() >= 4);
        // The count for 8011 stays at 1, so switching away sends no second watch request for it.
        assertEquals(1, COURSES.watchTimes(uid, 8011));
        AppTest.idleUntil(() -> COURSES.watchTimes(uid, 8012) == 1); // the new lesson's own request

        a.finish();
        // Reopened, the catalogue lands on the lesson left, with its continue mark shown and the
        // share played.
        open(801); // the course reopens at the lesson left, marked to continue
        View left = row(row(catalogue(), 0).findViewById(R.id.rv), 0);
        assertEquals("第1讲 燃烧基础知识", text(left, R.id.tv_mc));
        assertEquals(View.VISIBLE, left.findViewById(R.id.tv_ji_xu).getVisibility());
        assertEquals("已播1%", text(left, R.id.tv_yi_bo));
    }

    @Test
    public void buyingACourseNeedsASubjectAndLeadsToItsAgreement() {
        loginId(SERVER, "13800000105");
        open(801);
        a.findViewById(R.id.tv_buy).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        buy.findViewById(R.id.tv_buy).performClick();
        // Unlike the class screen, a course purchase asks for no exam period, only a subject.
        awaitToast("请选择项目");
        tapRow(buy.findViewById(R.id.rv), 0);
        assertEquals("包含科目：消防安全技术实务；", text(buy.getWindow().getDecorView(), R.id.tv_ke_mu));
        assertEquals("第一章讲义；", text(buy.getWindow().getDecorView(), R.id.tv_shu));
        AppTest.forgetLastJump();
        buy.findViewById(R.id.tv_buy).performClick();
        Intent agree = AppTest.nextStarted();
        assertEquals(StudentAgreementActivity.class.getName(), agree.getComponent().getClassName());
        // Course purchases carry 1 in key_extra_1, against 2 for a class, and add the course name
        // in key_extra_2.
        assertEquals(1, agree.getIntExtra("key_extra_1", 0));
        assertEquals("一级消防工程师全程班", agree.getStringExtra("key_extra_2"));
        assertEquals(801, agree.getIntExtra("key_extra_3", 0));
        assertEquals("8101", agree.getStringExtra("key_extra_4"));
        assertEquals("消防安全技术实务", agree.getStringExtra("key_extra_5"));
        assertEquals(1, agree.getIntExtra("key_platform_id", 0));
    }

    @Test
    public void notesAndCastingNeedTheCourseBought() {
        int uid = loginId(SERVER, "13800000106");
        open(801);
        pickStage(0);
        // The audition lesson plays, so the note and cast buttons are tried while a lesson is
        // open.
        tapLesson(0, 0);
        AppTest.idleUntil(() -> COURSES.watchTimes(uid, 8011) == 1);
        a.findViewById(R.id.iv_add_note).performClick();
        awaitToast("课程未购买");
        // Clears the first toast, so the next wait can only be met by the cast button's own toast.
        ShadowToast.reset();
        a.findViewById(R.id.iv_tv_small).performClick();
        awaitToast("课程未购买");
        // Casting starts no screen, and adding a note stores nothing on the server.
        assertNull(AppTest.nextStarted());
        assertTrue(COURSES.notes().isEmpty());
    }
}
