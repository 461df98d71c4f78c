/*
 * Adds notes on questions 50001, 50002 and 50004 for one user and opens the notes list for
 * platform 1, subject 101. The test checks each row's note text and source question, that tapping
 * the source starts answering with the displayed id list, and that deleting one note updates both
 * the list and the title count. It then switches to the subject holding 50004 through the subject
 * popup and checks that clear-all there removes only that subject's notes.
 */
package com.ralrovio.business.questionbank.questiobanklist;

import android.content.Intent;
import android.view.View;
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

/** My notes: the subject's notes with their source question, opening one, deleting one, switching subject, clearing. */
@RunWith(RobolectricTestRunner.class)
public class MyNoteListActivityTest {
    static final StubServer SERVER = StubServer.startForApp();
    private MyNoteListActivity activity;
    private RecyclerView rv;

    private List<Integer> ids() {
        return QbTest.ids(rv, DirQuestionListsBean.Lists::getId);
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void notesOpenDeleteSwitchSubjectAndClear() {
        AppTest.started();
        int uid = AppTest.loginId(SERVER, "13800000471");
        QuestionBankArea qb = SERVER.area(QuestionBankArea.class);
        // The fourth argument is the note text shown on the row.
        qb.mark(qb.notes, uid, 50001, "记住引火源");
        qb.mark(qb.notes, uid, 50002, "冷却窒息隔离");
        qb.mark(qb.notes, uid, 50004, "报告火警");
        activity = Robolectric.buildActivity(MyNoteListActivity.class, listIntent(SERVER, MyNoteListActivity.class, 1, 101))
                .setup().get();
        rv = activity.findViewById(R.id.rv);
        // 50002 is listed above 50001 and 50004 is left out; the title counts the 2 shown.
        AppTest.idleUntil(() -> ids().equals(List.of(50002, 50001)));
        assertEquals("题库笔记(2)", text(activity.getWindow().getDecorView(), R.id.tv_title));
        // tv_mc shows the note text and tv_from the source question's stem after 来源：.
        assertEquals("冷却窒息隔离", text(row(rv, 0), R.id.tv_mc));
        assertEquals("来源：下列属于常见灭火方法的有（　）。", text(row(rv, 0), R.id.tv_from));

        // Tapping the source opens answering at 50001 with both listed ids.
        row(rv, 1).findViewById(R.id.tv_from).performClick();
        Intent go = started(ChapterAnswerActivity.class);
        assertEquals("我的笔记", go.getStringExtra("questionBankListType"));
        assertEquals(50001, go.getIntExtra("question_id", 0));
        assertEquals(List.of(50002, 50001), go.getIntegerArrayListExtra("questionIds"));

        // Deletes the 50002 note after the 清除 confirmation; the server keeps 50001 and 50004, and
        // the title drops from 2 to 1.
        row(rv, 0).findViewById(R.id.tv_del).performClick();
        clickText(dialog().getWindow().getDecorView(), "清除");
        AppTest.idleUntil(() -> ids().equals(List.of(50001)));
        assertEquals("题库笔记(1)", text(activity.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(List.of(50001, 50004), new ArrayList<>(qb.notes.get(uid).keySet()));

        activity.findViewById(R.id.tv_ke_mu).performClick();
        PopupWindow subjects = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Row 1 of the subject popup is the subject whose only note is on 50004.
        clickRow(subjects.getContentView().findViewById(R.id.rv), 1);
        AppTest.idleUntil(() -> ids().equals(List.of(50004)));

        // Clear-all in that subject leaves just the 50001 note from subject 101, and the title
        // falls to 0.
        activity.findViewById(R.id.tv_right).performClick();
        clickText(dialog().getWindow().getDecorView(), "清除");
        AppTest.idleUntil(() -> text(activity.getWindow().getDecorView(), R.id.tv_title).equals("题库笔记(0)"));
        assertEquals(List.of(50001), new ArrayList<>(qb.notes.get(uid).keySet()));
    }
}
