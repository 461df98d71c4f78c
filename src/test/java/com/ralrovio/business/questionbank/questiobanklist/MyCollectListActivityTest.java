/*
 * Marks questions 50001, 50002 and 50004 as favourites for one user, opens the collection for
 * platform 1, subject 101, and checks that only the first two are listed and counted in the title.
 * Tapping a row must start answering with the displayed id list, the type filter must narrow the
 * list, and clear-all must remove this subject's favourites on the server while 50004 stays.
 */
package com.ralrovio.business.questionbank.questiobanklist;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.questionbank.QbTest;
import com.ralrovio.business.questionbank.answer.ChapterAnswerActivity;
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean;
import com.ralrovio.stubserver.QuestionBankArea;
import com.ralrovio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.ralrovio.business.questionbank.QbTest.clickRow;
import static com.ralrovio.business.questionbank.QbTest.clickText;
import static com.ralrovio.business.questionbank.QbTest.dialog;
import static com.ralrovio.business.questionbank.QbTest.listIntent;
import static com.ralrovio.business.questionbank.QbTest.row;
import static com.ralrovio.business.questionbank.QbTest.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My collection: the subject's favourites, opening one, the type filter, clearing them. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectListActivityTest {
    static final StubServer SERVER = StubServer.startForApp();
    private RecyclerView rv;

    private List<Integer> ids() {
        return QbTest.ids(rv, DirQuestionListsBean.Lists::getId);
    }

    @Test
    public void favouritesOpenFilterAndClear() {
        AppTest.started();
        int uid = AppTest.loginId(SERVER, "13800000495");
        QuestionBankArea qb = SERVER.area(QuestionBankArea.class);
        // null passes no text with the mark; the notes test passes note text in the same slot.
        for (int q : new int[]{50001, 50002, 50004}) qb.mark(qb.favs, uid, q, null);
        MyCollectListActivity a = Robolectric.buildActivity(MyCollectListActivity.class,
                listIntent(SERVER, MyCollectListActivity.class, 1, 101)).setup().get();
        rv = a.findViewById(R.id.rv);
        // 50004 is left out of this subject's list, so the title counts 2.
        AppTest.idleUntil(() -> ids().equals(List.of(50002, 50001)));
        assertEquals("我的收藏(2)", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());

        row(rv, 0).performClick();
        Intent go = started(ChapterAnswerActivity.class);
        // The collection screen passes its list type under questionBankListType rather than
        // questionBankType.
        assertEquals("我的收藏", go.getStringExtra("questionBankListType"));
        assertEquals(50002, go.getIntExtra("question_id", 0));
        assertEquals(List.of(50002, 50001), go.getIntegerArrayListExtra("questionIds"));

        a.findViewById(R.id.tv_ti_xing).performClick();
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickRow(types.getContentView().findViewById(R.id.rv), 2);
        // Row 2 of the type popup leaves only 50002.
        AppTest.idleUntil(() -> ids().equals(List.of(50002)));

        // Although the filter shows only 50002, clearing removes 50001 as well; the server keeps
        // only 50004.
        a.findViewById(R.id.iv_shan_chu).performClick();
        clickText(dialog().getWindow().getDecorView(), "清除");
        AppTest.idleUntil(() -> ((TextView) a.findViewById(R.id.tv_title)).getText().toString().equals("我的收藏(0)"));
        assertEquals(List.of(50004), new ArrayList<>(qb.favs.get(uid).keySet()));
    }
}
