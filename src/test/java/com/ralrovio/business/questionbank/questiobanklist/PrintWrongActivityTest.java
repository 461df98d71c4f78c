/*
 * Tests PrintWrongActivity, opened with the extras that the wrong-question list's print button
 * passes: subject, type, empty time range and sort type. Chosen questions are printed by posting a
 * sticky PdfPrintEvent with the HTML and starting the web view screen, and each printed row then
 * reads as printed. A popup filters the rows by printed state, and clearing resets every row to
 * not printed. Before each print the test removes any old sticky event, so that waiting for a new
 * one proves the later print.
 */
package com.ralrovio.business.questionbank.questiobanklist;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.business.questionbank.view.JumpPageDialog;
import com.ralrovio.business.webview.X5WebViewActivity;
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean;
import com.ralrovio.data.event.PdfPrintEvent;
import com.ralrovio.stubserver.QuestionBankArea;
import com.ralrovio.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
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
import static com.ralrovio.business.questionbank.QbTest.row;
import static com.ralrovio.business.questionbank.QbTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Printing wrong questions: pick, print to PDF through the web view, printed state kept and filtered, cleared. */
@RunWith(RobolectricTestRunner.class)
public class PrintWrongActivityTest {
    /**
     * Shared by the class; the single test seeds its own user by phone number.
     */
    static final StubServer SERVER = StubServer.startForApp();
    private PrintWrongActivity activity;
    private RecyclerView rv;

    /**
     * Reads ids straight from the adapter's data in display order; the cast is unchecked because
     * the adapter's view holder type is unknown here.
     */
    @SuppressWarnings("unchecked")
    private List<Integer> ids() {
        List<Integer> out = new ArrayList<>();
        for (DirQuestionListsBean.Lists q : ((BaseQuickAdapter<DirQuestionListsBean.Lists, ?>) rv.getAdapter()).getData()) out.add(q.getId());
        return out;
    }

    private String printed(int position) {
        return ((TextView) row(rv, position).findViewById(R.id.tv_da_yin)).getText().toString();
    }

    /**
     * Opens the print state popup and picks a row: 0 shows all, 1 only unprinted and 2 only
     * printed, as the test's results show.
     */
    private void printState(int rowIndex) {
        activity.findViewById(R.id.tv_dy_zt).performClick();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickRow(p.getContentView().findViewById(R.id.rv), rowIndex);
    }

    @Test
    public void chosenQuestionsPrintAsPdfAndStayMarkedPrinted() {
        AppTest.started();
        int uid = AppTest.loginId(SERVER, "13800000461");
        QuestionBankArea qb = SERVER.area(QuestionBankArea.class);
        qb.mark(qb.errs, uid, 50001, null);
        qb.mark(qb.errs, uid, 50003, null);
        // Sort type 1 lists the two marked questions with 50001 first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrintWrongActivity.class).putExtra("key_platform_id", 1)
                .putExtra("subject_id", 101).putExtra("type", 0).putExtra("start_time", "").putExtra("end_time", "")
                .putExtra("sort_type", 1);
        activity = Robolectric.buildActivity(PrintWrongActivity.class, intent).setup().get();
        rv = activity.findViewById(R.id.rv);
        AppTest.idleUntil(() -> ids().equals(List.of(50001, 50003)));
        assertEquals("未打印", printed(0));

        // The jump page dialog opens and is submitted with its default entry; the list stays as it
        // is.
        activity.findViewById(R.id.tv_tz_ym).performClick();
        assertTrue(dialog() instanceof JumpPageDialog);
        dialog().findViewById(R.id.tv_submit).performClick();

        // With no question chosen, the PDF button starts no activity.
        activity.findViewById(R.id.tv_pdf).performClick();
        assertNull(AppTest.nextStarted());
        row(rv, 1).performClick();
        // Drops any sticky event left earlier, so the wait below can only end on the event from
        // this print.
        EventBus.getDefault().removeStickyEvent(PdfPrintEvent.class);
        activity.findViewById(R.id.tv_pdf).performClick();
        AppTest.idleUntil(() -> EventBus.getDefault().getStickyEvent(PdfPrintEvent.class) != null);
        // The web view screen is started with flag 4 for the print.
        assertEquals(4, started(X5WebViewActivity.class).getIntExtra("flag", 0));
        PdfPrintEvent pdf = EventBus.getDefault().getStickyEvent(PdfPrintEvent.class);
        assertEquals("哇题库-我的错题", pdf.getFileName());
        // The HTML numbers the chosen questions from 1 and puts each question with its options
        // first and the answers and analysis at the end.
        assertTrue(pdf.getHtml().startsWith("1.(单选题)高层民用建筑是指建筑高度大于（　）的住宅建筑。<p>A.21m<br>B.24m"));
        assertTrue(pdf.getHtml().endsWith("1.正确答案：C<br>解析：建筑高度大于27m的住宅建筑为高层住宅建筑。"));
        assertEquals("已打印", printed(1));

        // Unprinted shows only 50001; printed shows only 50003, which now reads as printed.
        printState(1);
        AppTest.idleUntil(() -> ids().equals(List.of(50001)));
        printState(2);
        AppTest.idleUntil(() -> ids().equals(List.of(50003)));
        assertEquals("已打印", printed(0));

        // Clearing while the printed filter is on empties the list, because no question is printed
        // any more.
        activity.findViewById(R.id.tv_right).performClick();
        clickText(dialog().getWindow().getDecorView(), "清除");
        AppTest.idleUntil(() -> ids().isEmpty());
        // With all shown, 50003 at row 1 reads as not printed again.
        printState(0);
        AppTest.idleUntil(() -> ids().equals(List.of(50001, 50003)));
        assertEquals("未打印", printed(1));

        // A second print waits for its own questions instead of printing the first one's again.
        row(rv, 0).performClick();
        EventBus.getDefault().removeStickyEvent(PdfPrintEvent.class);
        activity.findViewById(R.id.tv_pdf).performClick();
        // Right after the click no event exists yet; it is posted only once the newly chosen
        // questions have loaded, so an old result is never printed again.
        assertNull(EventBus.getDefault().getStickyEvent(PdfPrintEvent.class));
        AppTest.idleUntil(() -> EventBus.getDefault().getStickyEvent(PdfPrintEvent.class) != null);
        assertTrue(EventBus.getDefault().getStickyEvent(PdfPrintEvent.class).getHtml().startsWith("1.(单选题)燃烧的三个必要条件"));
    }
}
