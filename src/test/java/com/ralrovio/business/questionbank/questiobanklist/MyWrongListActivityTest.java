/*
 * Drives MyWrongListActivity under Robolectric against a stub server that all tests in the class
 * share. Each test logs a phone number in, marks questions as wrong for that user on the server,
 * builds the activity for platform 1 and a subject, and waits for the loaded title before acting.
 * Filters are applied by tapping a filter button and then a row of the popup window it opens.
 * Results are read back as question ids from the list adapter, in display order. The server state
 * outlives each test, so every test logs in with its own phone number and so gets its own user and
 * marks.
 */
package com.ralrovio.business.questionbank.questiobanklist;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.questionbank.QbTest;
import com.ralrovio.business.questionbank.answer.ChapterAnswerActivity;
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean;
import com.ralrovio.stubserver.QuestionBankArea;
import com.ralrovio.stubserver.StubServer;
import com.ralrovio.data.common.Constant;
import com.ralrovio.util.SharedPrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.ralrovio.business.questionbank.QbTest.clickRow;
import static com.ralrovio.business.questionbank.QbTest.clickText;
import static com.ralrovio.business.questionbank.QbTest.dialog;
import static com.ralrovio.business.questionbank.QbTest.listIntent;
import static com.ralrovio.business.questionbank.QbTest.row;
import static com.ralrovio.business.questionbank.QbTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My wrong questions: the list with its filters (a custom range refuses a start after its end), the first-visit settings, answering, clearing, the print lock. */
@RunWith(RobolectricTestRunner.class)
public class MyWrongListActivityTest {
    /**
     * Static, so marks seeded in one test remain for later tests; the distinct phone numbers below
     * keep each test's marks under a separate user id.
     */
    static final StubServer SERVER = StubServer.startForApp();
    private MyWrongListActivity activity;
    private RecyclerView rv;
    private int uid;

    @Before
    public void setUp() {
        AppTest.started();
    }

    /**
     * Stores the logged-in user's id in uid, then adds each given question id to that user's
     * entries in the server's errs map; with no ids the user starts with no wrong questions.
     */
    private void login(String phone, int... wrong) {
        uid = AppTest.loginId(SERVER, phone);
        QuestionBankArea qb = SERVER.area(QuestionBankArea.class);
        for (int q : wrong) qb.mark(qb.errs, uid, q, null);
    }

    /**
     * Always opens platform 1, subject 101; the wait ends only once the title carries a bracketed
     * count, so callers act after the count has been filled in.
     */
    private void open() {
        activity = Robolectric.buildActivity(MyWrongListActivity.class, listIntent(SERVER, MyWrongListActivity.class, 1, 101))
                .setup().get();
        rv = activity.findViewById(R.id.rv);
        AppTest.idleUntil(() -> title().startsWith("我的错题("));
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    private List<Integer> ids() {
        return QbTest.ids(rv, DirQuestionListsBean.Lists::getId);
    }

    /**
     * Uses the latest popup the application has shown, so the button click must be the one that
     * opens it; rowIndex counts from 0 in the popup's own list.
     */
    private void filter(int button, int rowIndex) {
        activity.findViewById(button).performClick();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickRow(p.getContentView().findViewById(R.id.rv), rowIndex);
    }

    @Test
    public void wrongQuestionsListFilterAndOpenAnswering() {
        // 50001 and 50002 belong to subject 101; 50004 only appears once the subject filter
        // switches subject below.
        login("13800000451", 50001, 50002, 50004);
        // Backdates 50001's mark by ten days (10 × 24 × 3600 × 1000 = 864,000,000 ms), so the
        // default order puts 50002 first and the first time filter row drops 50001.
        SERVER.area(QuestionBankArea.class).errs.get(uid).get(50001)
                .addProperty("time", System.currentTimeMillis() - 10L * 24 * 3600 * 1000);
        open();
        AppTest.idleUntil(() -> ids().equals(List.of(50002, 50001)));
        assertEquals("我的错题(2)", title());
        // The first visit shows the settings once; its switch is the answering screen's "remove when right".
        PopupWindow settings = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(settings.isShowing());
        ((CheckBox) settings.getContentView().findViewById(R.id.cb_remove_wrong)).setChecked(true);
        // Checking the box writes the preference at once, with no confirm step.
        assertTrue(SharedPrefsUtils.getBooleanPreference(activity, "isRemoveWrong", false));
        // The first-visit flag defaults to true when absent, so reading false proves the screen
        // wrote it.
        assertFalse(activity.getSharedPreferences("sp_name_first_time_in_mywrong", Context.MODE_PRIVATE).getBoolean("is_first_in", true));

        // Row 1 is 50001 in the default order; the intent carries the whole visible id list in
        // display order, not just the tapped question.
        row(rv, 1).performClick();
        Intent go = started(ChapterAnswerActivity.class);
        assertEquals("我的错题", go.getStringExtra("questionBankListType"));
        assertEquals(50001, go.getIntExtra("question_id", 0));
        assertEquals(101, go.getIntExtra("subject_id", 0));
        assertEquals(List.of(50002, 50001), go.getIntegerArrayListExtra("questionIds"));

        // The second sort row reverses the default, putting the older, backdated mark first.
        filter(R.id.tv_pai_xu, 1);
        AppTest.idleUntil(() -> ids().equals(List.of(50001, 50002)));
        filter(R.id.tv_shi_jian, 1);
        AppTest.idleUntil(() -> ids().equals(List.of(50002)));
        // Row 0 of the time filter brings 50001 back, still in the order chosen by the sort above.
        filter(R.id.tv_shi_jian, 0);
        AppTest.idleUntil(() -> ids().equals(List.of(50001, 50002)));
        // The second type row keeps 50001 and drops 50002, a question of another kind.
        filter(R.id.tv_ti_xing, 1);
        AppTest.idleUntil(() -> ids().equals(List.of(50001)));
        // Switching subject changes the label and the title count, which is 1 because only 50004
        // is marked in that subject.
        filter(R.id.tv_ke_mu, 1);
        AppTest.idleUntil(() -> ids().equals(List.of(50004)));
        assertEquals("消防安全技术综合能力", ((TextView) activity.findViewById(R.id.tv_ke_mu)).getText().toString());
        assertEquals("我的错题(1)", title());
    }

    /** A subject with case questions only: its "案例题" filter asks for case questions (type 3). */
    @Test
    public void caseFilterOfACaseOnlySubject() {
        JsonObject q = SERVER.store.find("questions", 50007).deepCopy(); // a short answer, counted with the case questions
        // The copy gets a fresh id and subject 103, so that subject holds exactly one question,
        // the short answer.
        q.addProperty("id", 59001);
        q.addProperty("subject_id", 103);
        SERVER.store.list("questions").add(q);
        login("13800000457", 59001);
        activity = Robolectric.buildActivity(MyWrongListActivity.class, listIntent(SERVER, MyWrongListActivity.class, 1, 103))
                .setup().get();
        rv = activity.findViewById(R.id.rv);
        AppTest.idleUntil(() -> ids().equals(List.of(59001)));
        // The list still shows 59001 after the case filter, so a short answer passes the case
        // filter.
        filter(R.id.tv_ti_xing, 1);
        assertEquals("案例题", ((TextView) activity.findViewById(R.id.tv_ti_xing)).getText().toString());
        AppTest.idleUntil(() -> ids().equals(List.of(59001)));
    }

    @Test
    public void clearingEmptiesTheSubjectsWrongQuestionsOnly() {
        // One mark in subject 101 and one elsewhere, so the result shows how far clearing reaches.
        login("13800000452", 50001, 50004);
        open();
        AppTest.idleUntil(() -> ids().equals(List.of(50001)));
        activity.findViewById(R.id.iv_shan_chu).performClick();
        clickText(dialog().getWindow().getDecorView(), "清除");
        AppTest.idleUntil(() -> title().equals("我的错题(0)"));
        // Only 50004 is left on the server: clearing removed the shown subject's marks and left
        // the other subject's.
        assertEquals(List.of(50004), new ArrayList<>(SERVER.area(QuestionBankArea.class).errs.get(uid).keySet()));
    }

    @Test
    public void printStaysLockedUntilTheTeacherIsAddedThenOpensWithTheFilters() {
        login("13800000453", 50001);
        open();
        // The first tap shows the lock dialog instead of opening the print screen.
        activity.findViewById(R.id.iv_da_yin).performClick();
        assertTrue(dialog().isShowing());
        clickText(dialog().getWindow().getDecorView(), "取消");
        // After cancelling, the lock still holds: a second tap starts nothing.
        activity.findViewById(R.id.iv_da_yin).performClick();
        assertEquals(null, AppTest.nextStarted());
        // Choosing the add option stores true under key "1" in the print lock preferences, and
        // that unlocks the next tap.
        clickText(dialog().getWindow().getDecorView(), "去添加~");
        assertTrue(activity.getSharedPreferences("sp_name_print_lock", Context.MODE_PRIVATE).getBoolean("1", false));

        // Picks the second sort row first, so the print intent shows it passes on the list's
        // filters: sort_type 1, type 0 and an empty start_time.
        filter(R.id.tv_pai_xu, 1);
        activity.findViewById(R.id.iv_da_yin).performClick();
        Intent print = started(PrintWrongActivity.class);
        assertEquals(101, print.getIntExtra("subject_id", 0));
        assertEquals(1, print.getIntExtra("sort_type", 0));
        assertEquals(0, print.getIntExtra("type", -1));
        assertEquals("", print.getStringExtra("start_time"));
    }

    /** Turns the year wheel of the custom range dialog as a swipe does. */
    private static void pickYear(Dialog d, int year) {
        // The year wheel is taken as child 0 of the date wheel layout.
        NumberPicker wheel = (NumberPicker) ((ViewGroup) d.findViewById(R.id.dateWheelLayout)).getChildAt(0);
        int old = wheel.getValue();
        // NumberPicker.setValue does not notify the change listener, so the listener is called by
        // hand with the old and new values, as a swipe would do.
        wheel.setValue(year);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, year);
    }

    @Test
    public void customRangeRefusesAStartAfterTheEnd() {
        login("13800000454");
        open();
        // The fourth time filter row opens the custom range dialog, not a preset.
        filter(R.id.tv_shi_jian, 3);
        Dialog range = dialog();
        pickYear(range, 2016);
        // rb_2 moves the wheel from the start date to the end date, so the second pickYear sets
        // the end year to 2015, before the start.
        range.findViewById(R.id.rb_2).performClick();
        pickYear(range, 2015);
        range.findViewById(R.id.tv_submit).performClick();
        AppTest.idleUntil(() -> "开始时间不能大于结束时间".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog stays open after the refusal, so the user can correct the range.
        assertTrue(range.isShowing());
    }

    @Test
    public void anExpiredLoginClosesTheList() {
        // The stored token is replaced before the activity is built, so its first request goes out
        // with the expired token.
        SharedPrefsUtils.setStringPreference(RuntimeEnvironment.getApplication(), Constant.token, "expired");
        activity = Robolectric.buildActivity(MyWrongListActivity.class, listIntent(SERVER, MyWrongListActivity.class, 1, 101))
                .setup().get();
        AppTest.idleUntil(() -> activity.isFinishing());
    }
}
