/*
 * Opens CaseSelectAnswerActivity for an exam paper and feeds it an ALFXQuestionBean through
 * showStartAll, so no load is needed. It then taps option B of the only sub-question. The check
 * reads the ChildBean held by CaseSelectSubjectAdapter, where the answer is recorded, and the
 * option's text colour on the card after it is bound again.
 */
package com.ralrovio.business.answer.example.sw;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralrovio.AppTest;
import com.ralrovio.R;
import com.ralrovio.data.bean.ALFXQuestionBean;
import com.ralrovio.data.bean.ChildBean;
import com.ralrovio.data.bean.Exam2Bean;
import com.ralrovio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Answering a paper's case questions: the sub-question cards under a case. */
@RunWith(RobolectricTestRunner.class)
public class CaseSelectAnswerActivityTest {
    static final StubServer SERVER = StubServer.startForApp();

    @Test
    public void tappingAnOptionOfASubQuestionSelectsItOnThatCard() {
        AppTest.started();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CaseSelectAnswerActivity.class)
                .putExtra("key_extra_2", CaseSelectAnswerActivity.from_type_exam)
                .putExtra("key_extra_3", new Gson().fromJson("{id:'1',name:'卷一'}", Exam2Bean.class));
        CaseSelectAnswerActivity a = Robolectric.buildActivity(CaseSelectAnswerActivity.class, i).setup().get();
        // The paper as the presenter hands it over: one case with one multi-choice sub-question, resumed on it.
        a.showStartAll(new Gson().fromJson("{exam_record_id:'9',type:1,time:'0',choice:{questions:[]},"
                + "subjective:{curr:'21',questions:[{id:'2',stem:'案例',child:[{id:'21',question_type_id:'2',"
                + "stem:'问',answer:'A,B',options:[{description:'甲'},{description:'乙'}]}]}]}}", ALFXQuestionBean.class));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rvp2 = a.findViewById(R.id.rvp2);
        // The bean is taken before the click, so the later check needs the adapter to keep this
        // object and set its answer in place.
        ChildBean sub = ((CaseSelectSubjectAdapter) rvp2.getAdapter()).getBeans().get(0);

        // ll_m_b is option B's row in the multiple-choice layout.
        rvp2.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_m_b).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Only B was tapped, so the stored answer is B alone even though the key is A,B.
        assertEquals("B", sub.getUseranswer());
        TextView b = rvp2.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_option_multiple_b);
        // The letter of a selected option turns white.
        assertEquals(Color.WHITE, b.getCurrentTextColor());
    }
}
