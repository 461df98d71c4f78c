/*
 * Opens the high-frequency wrong question list for a subject and checks the order, the accuracy
 * label, the intent a row starts and the type filter; a second test checks that a locked block
 * sends the user to a class page. open waits for HighWrongListFragment keyed by subject_id, keeps
 * it in page for later view lookups, and returns its list once it has items.
 */
package com.ralrovio.business.questionbank.questiobanklist;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.course.clazz.ClazzDetailActivity2;
import com.ralrovio.business.questionbank.answer.ChapterAnswerActivity;
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean;
import com.ralrovio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.ralrovio.business.questionbank.QbTest.clickRow;
import static com.ralrovio.business.questionbank.QbTest.fragment;
import static com.ralrovio.business.questionbank.QbTest.listIntent;
import static com.ralrovio.business.questionbank.QbTest.row;
import static com.ralrovio.business.questionbank.QbTest.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** High-frequency wrong questions: most missed first with the all-users accuracy, type filter, answering, lock. */
@RunWith(RobolectricTestRunner.class)
public class HighWrongListActivityTest {
    static final StubServer SERVER = StubServer.startForApp();
    /**
     * Set by open; the filter step finds tv_ti_xing through this fragment's view.
     */
    private HighWrongListFragment page;

    @Before
    public void setUp() {
        AppTest.started();
    }

    private RecyclerView open(int platformId, int subjectId) {
        HighWrongListActivity a = Robolectric.buildActivity(HighWrongListActivity.class,
                listIntent(SERVER, HighWrongListActivity.class, platformId, subjectId)).setup().get();
        AppTest.idleUntil(() -> fragment(a, HighWrongListFragment.class, "subject_id", subjectId) != null
                && fragment(a, HighWrongListFragment.class, "subject_id", subjectId).getView() != null);
        page = fragment(a, HighWrongListFragment.class, "subject_id", subjectId);
        RecyclerView rv = page.getView().findViewById(R.id.rv);
        AppTest.idleUntil(() -> ids(rv).size() > 0);
        return rv;
    }

    /**
     * The cast is unchecked because the adapter is only typed as RecyclerView.Adapter; an empty
     * result while no adapter is set lets open keep polling.
     */
    @SuppressWarnings("unchecked")
    private static List<Integer> ids(RecyclerView rv) {
        List<Integer> out = new ArrayList<>();
        if (rv.getAdapter() == null) return out;
        for (DirQuestionListsBean.Lists q : ((BaseQuickAdapter<DirQuestionListsBean.Lists, ?>) rv.getAdapter()).getData()) out.add(q.getId());
        return out;
    }

    @Test
    public void mostMissedFirstFilteredByTypeAndAQuestionOpensAnswering() {
        AppTest.login(SERVER, "13800000441");
        RecyclerView rv = open(1, 101);
        // Most missed first: 50003, then 50002, then 50001.
        assertEquals(List.of(50003, 50002, 50001), ids(rv));
        assertEquals("全网正确率：31%", ((TextView) row(rv, 0).findViewById(R.id.tv_zql)).getText().toString());

        // Row 1 is question 50002; the intent carries it as question_id, with page 1 and the full
        // id list in displayed order.
        row(rv, 1).performClick();
        Intent go = started(ChapterAnswerActivity.class);
        assertEquals("高频错题", go.getStringExtra("questionBankType"));
        assertEquals(101, go.getIntExtra("subject_id", 0));
        assertEquals(50002, go.getIntExtra("question_id", 0));
        assertEquals(1, go.getIntExtra("page", 0));
        assertEquals(List.of(50003, 50002, 50001), go.getIntegerArrayListExtra("questionIds"));

        page.getView().findViewById(R.id.tv_ti_xing).performClick();
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Row 2 of the type popup is 多选题, which in subject 101 leaves only 50002.
        clickRow(filter.getContentView().findViewById(R.id.rv), 2);
        AppTest.idleUntil(() -> ids(rv).equals(List.of(50002)));
        assertEquals("多选题", ((TextView) page.getView().findViewById(R.id.tv_ti_xing)).getText().toString());
    }

    @Test
    public void aLockedBlockSendsToTheClassToBuy() {
        AppTest.login(SERVER, "13800000442");
        // On platform 3, subject 301 a row tap opens ClazzDetailActivity2 with key_extra_1 702 and
        // platform 3 instead of answering.
        RecyclerView rv = open(3, 301);
        row(rv, 0).performClick();
        Intent buy = started(ClazzDetailActivity2.class);
        assertEquals(702, buy.getIntExtra("key_extra_1", 0));
        assertEquals(3, buy.getIntExtra("key_platform_id", 0));
    }
}
