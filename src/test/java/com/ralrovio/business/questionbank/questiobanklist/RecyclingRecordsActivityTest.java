/*
 * Tests RecyclingRecordsActivity, the list of questions a user has put aside, kept in the stub
 * server's hides map. It opens subject 101 on platform 1 and checks the row order and practising
 * one question. It then checks restoring the chosen rows and restoring all, comparing the list and
 * the server's stored entries after each.
 */
package com.ralrovio.business.questionbank.questiobanklist;

import android.content.Intent;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.ralrovio.business.questionbank.QbTest.clickText;
import static com.ralrovio.business.questionbank.QbTest.dialog;
import static com.ralrovio.business.questionbank.QbTest.listIntent;
import static com.ralrovio.business.questionbank.QbTest.row;
import static com.ralrovio.business.questionbank.QbTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Recycle bin: the questions put aside, practising one, restoring the chosen ones, restoring all. */
@RunWith(RobolectricTestRunner.class)
public class RecyclingRecordsActivityTest {
    /**
     * Shared by the class; the test seeds its own user.
     */
    static final StubServer SERVER = StubServer.startForApp();
    private RecyclerView rv;

    private List<Integer> ids() {
        return QbTest.ids(rv, DirQuestionListsBean.Lists::getId);
    }

    @Test
    public void putAsideQuestionsPractiseRestoreChosenAndRestoreAll() {
        AppTest.started();
        int uid = AppTest.loginId(SERVER, "13800000481");
        QuestionBankArea qb = SERVER.area(QuestionBankArea.class);
        // Puts aside four questions; 50004 belongs to another subject and so never shows in this
        // list.
        for (int q : new int[]{50001, 50002, 50003, 50004}) qb.mark(qb.hides, uid, q, null);
        RecyclingRecordsActivity a = Robolectric.buildActivity(RecyclingRecordsActivity.class,
                listIntent(SERVER, RecyclingRecordsActivity.class, 1, 101)).setup().get();
        rv = a.findViewById(R.id.rv);
        // Rows come in the reverse of the order the questions were marked, and 50004 is absent.
        AppTest.idleUntil(() -> ids().equals(List.of(50003, 50002, 50001)));

        // Practise on row 2 opens 50001 and passes the whole visible id list in its order.
        row(rv, 2).findViewById(R.id.tv_lian_xi).performClick();
        Intent go = started(ChapterAnswerActivity.class);
        assertEquals("回收记录", go.getStringExtra("questionBankListType"));
        assertEquals(50001, go.getIntExtra("question_id", 0));
        assertEquals(List.of(50003, 50002, 50001), go.getIntegerArrayListExtra("questionIds"));

        // Clears Robolectric's record of dialogs so the next check can tell that no dialog was
        // shown.
        ShadowDialog.reset();
        // Restoring the chosen rows with none chosen shows no confirm dialog.
        a.findViewById(R.id.tv_single).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        // Tapping ll_bg chooses a row: here 50003 and 50001.
        row(rv, 0).findViewById(R.id.ll_bg).performClick();
        row(rv, 2).findViewById(R.id.ll_bg).performClick();
        a.findViewById(R.id.tv_single).performClick();
        clickText(dialog().getWindow().getDecorView(), "还原");
        AppTest.idleUntil(() -> ids().equals(List.of(50002)));
        // The server keeps 50002 and the other subject's 50004.
        assertEquals(List.of(50002, 50004), new ArrayList<>(qb.hides.get(uid).keySet()));

        a.findViewById(R.id.tv_all).performClick();
        clickText(dialog().getWindow().getDecorView(), "还原");
        // The server is checked first and the list second, so the list assert runs after the
        // restore request has been handled.
        AppTest.idleUntil(() -> !qb.hides.get(uid).containsKey(50002));
        AppTest.idleUntil(() -> ids().isEmpty());
        // Restore all reaches only the shown subject: 50004 stays put aside.
        assertEquals(List.of(50004), new ArrayList<>(qb.hides.get(uid).keySet()));
    }
}
