/*
 * Callbacks through which CaseSelectAnswerPresenterImpl returns loaded questions, comments, note
 * and favorite results, and exam outcomes to the screen.
 */
package com.ralrovio.business.answer.example.sw;

import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.ALFXQuestionBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.NewCommentTopBean;
import com.ralrovio.data.bean.QuestionsCaseBean;
import com.ralrovio.data.bean.TimeExamAnswerExamBean;

public interface CaseSelectAnswerView extends BaseView {
    void showAddNotes(MsgBean bean, String notes);
    /**
     * isCollection is the favorite state after the change, the reverse of the state the presenter
     * acted on.
     */
    void showFavorites(boolean isCollection,MsgBean bean);
    void showNewComments(NewCommentTopBean data);
    void showStartAll(ALFXQuestionBean data);
    void showAnswerAll();
    void showtimeExamAnswerExam(TimeExamAnswerExamBean data);
    void showGetQuestionsCaseBean(QuestionsCaseBean data);

}
