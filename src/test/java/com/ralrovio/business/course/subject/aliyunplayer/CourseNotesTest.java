/*
 * Robolectric test that runs the note flow of the course player against the StubServer: user
 * 13800000201 buys course 801, opens its first lesson, takes a snapshot note, writes its text in
 * EditNoteActivity, then finds it in the notes list, the note detail and its share card, and
 * deletes it. Robolectric does not launch the activities the app starts, so each jump is read with
 * AppTest.nextStarted and that activity is built by hand from the recorded intent. The static
 * SERVER and COURSES are shared by all tests in the class, and COURSES.notes() is the server-side
 * note list the assertions read.
 */
package com.ralrovio.business.course.subject.aliyunplayer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.stubserver.CourseArea;
import com.ralrovio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.ralrovio.business.course.CourseTestKit.awaitToast;
import static com.ralrovio.AppTest.loginId;
import static com.ralrovio.business.course.CourseTestKit.row;
import static com.ralrovio.business.course.CourseTestKit.tapRow;
import static com.ralrovio.business.course.CourseTestKit.tapText;
import static com.ralrovio.business.course.CourseTestKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notes while watching: snapshot note from the player, its text written in EditNoteActivity, the notes list and detail, delete. */
@RunWith(RobolectricTestRunner.class)
public class CourseNotesTest {
    /**
     * Started once for the class; the app's requests go to this server for every test here.
     */
    static final StubServer SERVER = StubServer.startForApp();
    static final CourseArea COURSES = SERVER.area(CourseArea.class);

    /**
     * Clears the last recorded jump before building, so a jump left from an earlier screen is not
     * read as one made on this screen; setup() runs the activity through create, start and resume.
     */
    private <T extends Activity> T start(Class<T> c, Intent i) {
        AppTest.forgetLastJump();
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Opens course 801 and taps its first lesson, as the catalogue does. */
    private CourseDetailsActivity watchFirstLesson() {
        AppTest.started();
        WTKApp.initDownloadInfo();
        // key_extra_1 carries the course id 801 and key_platform_id the platform 1, the same
        // extras the Course tab puts on this screen.
        CourseDetailsActivity a = start(CourseDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CourseDetailsActivity.class).putExtra("key_extra_1", 801).putExtra("key_platform_id", 1));
        ViewPager vp = a.findViewById(R.id.vp);
        // Fragment views appear only after the main looper runs, so this waits until page 1 of the
        // pager (the catalogue) has a view holding rv_mu_lu.
        AppTest.idleUntil(() -> vp.getAdapter() != null && ((FragmentPagerAdapter) vp.getAdapter()).getItem(1).getView() != null
                && ((FragmentPagerAdapter) vp.getAdapter()).getItem(1).getView().findViewById(R.id.rv_mu_lu) != null);
        RecyclerView catalogue = ((FragmentPagerAdapter) vp.getAdapter()).getItem(1).getView().findViewById(R.id.rv_mu_lu);
        // A dialog is showing when the catalogue is ready; its tv_qd button has to be clicked
        // before the catalogue rows are used.
        Dialog stages = ShadowDialog.getLatestDialog();
        stages.findViewById(R.id.tv_qd).performClick();
        // Clicking the first chapter's header expands it, and its nested lesson list only becomes
        // visible after idling; the first lesson tapped here is 8011, as the note's
        // class_subset_id shows below.
        row(catalogue, 0).findViewById(R.id.view_level_1).performClick();
        AppTest.idleUntil(() -> row(catalogue, 0).findViewById(R.id.rv).getVisibility() == View.VISIBLE);
        tapRow(row(catalogue, 0).findViewById(R.id.rv), 0);
        return a;
    }

    @Test
    public void aSnapshotNoteIsWrittenListedAndDeleted() {
        int uid = loginId(SERVER, "13800000201");
        // Buying course 801 for this user comes before opening the screen, so the lesson can be
        // played and noted.
        COURSES.markBought(uid, CourseArea.SG, 801);
        CourseDetailsActivity a = watchFirstLesson();

        // The snapshot note is posted to the server before any text is written: one note for
        // lesson 8011 with an image path ending in .jpg.
        a.findViewById(R.id.iv_add_note).performClick();
        AppTest.idleUntil(() -> COURSES.notes().size() == 1);
        assertEquals(8011, COURSES.notes().get(0).get("class_subset_id").getAsInt());
        assertTrue(COURSES.notes().get(0).get("img").getAsString().endsWith(".jpg"));
        // A popup then appears; clicking its content view is what opens EditNoteActivity.
        AppTest.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppTest.forgetLastJump();
        pop.getContentView().performClick();
        Intent edit = AppTest.nextStarted();
        assertEquals(EditNoteActivity.class.getName(), edit.getComponent().getClassName());

        EditNoteActivity e = start(EditNoteActivity.class, edit);
        EditText et = e.findViewById(R.id.et);
        // Three saves check the length rule: an empty save gives the "请输入内容" toast, 101 characters
        // give the over-100 toast, and a valid text saves and finishes the screen.
        e.findViewById(R.id.tv_save).performClick();
        awaitToast("请输入内容");
        // 101 NUL characters each replaced by 字 make a 101-character text, one past the 100 limit.
        et.setText(new String(new char[101]).replace('\0', '字'));
        e.findViewById(R.id.tv_save).performClick();
        awaitToast("字数超过了100字");
        et.setText("燃烧三要素：可燃物、助燃物、引火源");
        e.findViewById(R.id.tv_save).performClick();
        AppTest.idleUntil(e::isFinishing);
        // Still one note on the server: saving the text updates the snapshot note instead of
        // adding a second one.
        assertEquals(1, COURSES.notes().size());
        assertEquals("燃烧三要素：可燃物、助燃物、引火源", COURSES.notes().get(0).get("content").getAsString());

        View catalogue = ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.vp)).getAdapter()).getItem(1).getView();
        AppTest.forgetLastJump();
        // tv_bi_ji on the catalogue page opens the notes list with key_extra_1 8101 and
        // key_extra_2 801.
        catalogue.findViewById(R.id.tv_bi_ji).performClick();
        Intent list = AppTest.nextStarted();
        assertEquals(8101, list.getIntExtra("key_extra_1", 0));
        assertEquals(801, list.getIntExtra("key_extra_2", 0));
        MyCourseNotesListActivity notes = start(MyCourseNotesListActivity.class, list);
        RecyclerView chapters = notes.findViewById(R.id.rv);
        // The notes list is grouped by chapter; the note's text only shows in the first lesson row
        // after the first chapter is expanded.
        row(chapters, 0).findViewById(R.id.view_level_1).performClick();
        AppTest.idleUntil(() -> row(chapters, 0).findViewById(R.id.rv).getVisibility() == View.VISIBLE);
        View lesson = row(row(chapters, 0).findViewById(R.id.rv), 0);
        assertEquals("燃烧三要素：可燃物、助燃物、引火源", text(lesson, R.id.tv_bj));

        AppTest.forgetLastJump();
        a.findViewById(R.id.iv_bi_ji_small).performClick();
        Intent detail = AppTest.nextStarted();
        assertEquals(MyNoteDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The controller is kept so the result code can be read after the back press at the end.
        ActivityController<MyNoteDetailsActivity> dc = Robolectric.buildActivity(MyNoteDetailsActivity.class, detail).setup();
        RecyclerView rv = dc.get().findViewById(R.id.rv);
        assertEquals("燃烧三要素：可燃物、助燃物、引火源", text(row(rv, 0), R.id.tv_bj));
        // The share icon opens a card dialog with the note text, the course name and the video
        // name; cancelling it leaves the list as it was.
        row(rv, 0).findViewById(R.id.iv_fen_xiang).performClick();
        View card = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("燃烧三要素：可燃物、助燃物、引火源", text(card, R.id.tv_bi_ji));
        assertEquals("课程名称：2025年技术实务精讲班", text(card, R.id.tv_kc_mc));
        assertEquals("视频名称：第1讲 燃烧基础知识", text(card, R.id.tv_sp_mc));
        card.findViewById(R.id.tv_quxiao).performClick();
        // Delete asks for confirmation; after "确定" the test waits for both the server list and the
        // adapter's data to empty.
        row(rv, 0).findViewById(R.id.iv_shan_chu).performClick();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppTest.idleUntil(() -> COURSES.notes().isEmpty());
        AppTest.idleUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
        assertEquals(View.VISIBLE, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getEmptyView().getVisibility()); // "no content", not a blank list
        // After a deletion, leaving the detail screen reports RESULT_OK to its caller.
        dc.get().onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(dc.get()).getResultCode());
    }
}
