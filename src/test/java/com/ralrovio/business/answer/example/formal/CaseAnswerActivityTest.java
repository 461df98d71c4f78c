/*
 * Opens CaseAnswerActivity for a chapter, then calls showSubjectiveAnswer directly with a
 * Gson-built CaseContinueBean, so the test supplies the data without a load. After each change the
 * main looper is idled and the card is looked up again by adapter position, because the adapter
 * may rebind or replace the item view.
 */
package com.ralrovio.business.answer.example.formal;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.data.bean.CaseContinueBean;
import com.ralrovio.data.bean.ChapterBean;
import com.ralrovio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Practising a chapter's case question: the sub-question cards and their analysis. */
@RunWith(RobolectricTestRunner.class)
public class CaseAnswerActivityTest {
    static final StubServer SERVER = StubServer.startForApp();

    @Test
    public void anUnrevealedSubQuestionOffersTheAnalysisButtonUntilTapped() {
        AppTest.started();
        // Gson's fromJson parses leniently, so the single-quoted JSON with unquoted keys used here
        // is accepted.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CaseAnswerActivity.class)
                .putExtra("key_extra_1", new Gson().fromJson("{id:'5',title:'第一章'}", ChapterBean.class))
                .putExtra("key_extra_2", CaseAnswerActivity.from_type_chapter);
        CaseAnswerActivity a = Robolectric.buildActivity(CaseAnswerActivity.class, i).setup().get();
        // The chapter's case as the presenter hands it over, resumed on its one sub-question, not answered yet.
        a.showSubjectiveAnswer(new Gson().fromJson("{curr:'21',chapter_id:'5',practice_record_id:'3',questions:{id:'2',"
                + "stem:'案例',child:[{id:'21',question_type_id:'1',stem:'问',answer:'A',analyze:'解析'}]}}", CaseContinueBean.class));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rvp2 = a.findViewById(R.id.rvp2);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // is why the looper is idled first.
        View card = rvp2.findViewHolderForAdapterPosition(0).itemView;
        // ll_view holds the button that reveals the analysis; it shows while the sub-question is
        // not yet revealed.
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_view).getVisibility());

        card.findViewById(R.id.tv_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Fetched again because the click may rebind the card.
        card = rvp2.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, card.findViewById(R.id.ll_view).getVisibility());
        // After the tap the button row hides and ll_resolve, holding the analysis, shows.
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_resolve).getVisibility());
    }
}
