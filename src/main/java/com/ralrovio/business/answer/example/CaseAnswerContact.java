/*
 * Pairs a view and a presenter for the case-answer screen; each presenter request below reports
 * success through one show method on the view.
 */
package com.ralrovio.business.answer.example;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.CaseContinueBean;
import com.ralrovio.data.bean.CaseContinueExamBean;
import com.ralrovio.data.bean.MsgBean;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface CaseAnswerContact {

    /**
     * Receives the presenter's results. showFavorites, showAnswers, showAddNotes and
     * showAnswerSubjective get the whole MsgBean, while the other methods get only the unwrapped
     * data.
     */
    interface View extends BaseView<Presenter> {

        void showSubjectiveQuestions(CaseContinueBean result);

        void showFavorites(MsgBean result);

        void showAnswers(MsgBean result);

        void showSubjectiveAnswer(CaseContinueBean result);

        /**
         * notes is the text that was sent with the request, handed back together with the reply.
         */
        void showAddNotes(MsgBean result,String notes);

        void showSubjectiveExam(CaseContinueExamBean result);

        void showNotesubject(CaseContinueBean result);

        void showFavoriteSubjective(CaseContinueBean result);

        void showAnswerSubjective(MsgBean result);
    }

    /**
     * Each call starts one asynchronous request and returns nothing; the result arrives later
     * through the View.
     */
    interface Presenter extends BasePresenter {

        void subjectiveQuestions(String unit_id, String qid);

        void favorites(String qid, String type);

        void answerSubjective(String qid,String CARD_ID,String exam_id,String time, String answer);

        void getAnswers(String qid, String type, String time, String year, String client, String result);

        void getSubjectiveAnswer(String qid, String time);

        void addNotes(String qid,String CARD_ID,String notes);

        void subjectiveExam(String cardId);

        void notesubject(String qid,String CARD_ID);

        void favoriteSubjective(String board,String card_id);
    }
}
