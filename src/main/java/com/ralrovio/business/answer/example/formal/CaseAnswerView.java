/*
 * Declares the callbacks through which the case-answer screen receives results. There is one show
 * method for each kind of response, and each takes the response bean or nothing. It extends
 * BaseView, so it meets the bound on CaseAnswerPresenter's type parameter.
 */
package com.ralrovio.business.answer.example.formal;

import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.AccuracyBean;
import com.ralrovio.data.bean.CaseContinueBean;
import com.ralrovio.data.bean.CaseContinueExamBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.NewCommentTopBean;
import com.ralrovio.data.bean.QuestionsCaseBean;
import com.ralrovio.data.bean.TimeExamAnswerExamBean;

public interface CaseAnswerView extends BaseView{
    /**
     * length comes as a String next to the message bean.
     */
    void showAddNotes(MsgBean msgBean,String length);

    void showNewComments(NewCommentTopBean bean);

    /**
     * The only callback with no arguments.
     */
    void showAnswerSubjective();
    void showSubjectiveQuestions(CaseContinueBean chapter);
    void showAnswers(MsgBean<AccuracyBean> answers);
    void showFavoriteSubjective(CaseContinueBean favoriteSubjective);
    /**
     * isCollection arrives alongside msgBean, so the screen learns the new favorite state together
     * with the response.
     */
    void showFavorites(boolean isCollection,MsgBean msgBean);
    void showSubjectiveExam(CaseContinueExamBean exam);
    void showNotesubject(CaseContinueBean subject);
    void showSubjectiveAnswer(CaseContinueBean subject);
    void showGetQuestionsCaseBean(QuestionsCaseBean data);
    /**
     * isCorrect is passed as a String, not a boolean.
     */
    void showtimeExamAnswerExam(TimeExamAnswerExamBean bean,String isCorrect);
}
