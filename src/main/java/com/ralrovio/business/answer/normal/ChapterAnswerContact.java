/*
 * Declares the contract between the answer screen's view and presenter: presenter methods take all
 * their arguments as strings, and results reach the view as beans or question lists through its
 * show methods.
 */
package com.ralrovio.business.answer.normal;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.AccuracyBean;
import com.ralrovio.data.bean.ContinuesBean;
import com.ralrovio.data.bean.ContinuesExamBean;
import com.ralrovio.data.bean.ExamMaxBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.QuestionsBean;

import java.util.List;

public interface ChapterAnswerContact {
    /**
     * BaseView is parameterised with this contract's Presenter, which ties each view to that
     * presenter type.
     */
    interface View extends BaseView<Presenter> {

        void showContinues(ContinuesBean continuesBean);

        void showPageWrong(List<QuestionsBean> questionsBeans);

        void showPageFavorite(List<QuestionsBean> questionsBeans);

        void showFavorites(MsgBean favoritesBeans);

        void showRandoms(List<QuestionsBean> questionsBeans);

        void showRandomsQuestion(MsgBean randomsQuestionBeans);

        /**
         * Unlike most show methods, this one, showAddNotes and showPages also receive a string
         * with the result: the question id, the note text or the sequence.
         */
        void showAnswerExam(ExamMaxBean answerExamBeans, String quesid);

        void showPostAnswer(AccuracyBean accuracyBean);

        void showWrongsContinue(ContinuesBean wrongsContinueBeans);

        void showCatfavoriteContinue(ContinuesBean continueBeans);

        void showAddNotes(MsgBean addNotesBeans, String note);

        void showPageNote(List<QuestionsBean> pageNoteBeans);

        void showCatnotesContinue(ContinuesBean catnotesContinueBeans);

        void showStartexam(ContinuesExamBean startexamBeans);

        void showPages(List<QuestionsBean> bean, String sequence);
    }

    interface Presenter extends BasePresenter {
        void getContinues(String type, String sequence);

        void pageWrong(String chapterid, String collectionid);

        void pageFavorite(String chapterid, String collectionid);

        void favorites(String questionid, String operation);

        void randoms(String quantity);

        /**
         * Overloaded: the one-argument form takes only a quantity, and the three-argument form
         * takes a sequence, a type and a chapter id.
         */
        void randomsQuestion(String quantity);

        void randomsQuestion(String sequence, String type, String chapterid);

        void answerExam(String examid, String quesid, String useranswer, String chapterid, String sequence);

        void wrongAnswer(String quesid, String questionanswer);

        /**
         * Takes both the user's answer and the question's answer, together with the type, chapter
         * and sequence strings.
         */
        void postAnswer(String quesid, String useranswer, String questionanswer, String type, String chapterid, String sequence);

        void getWrongsContinue(String direction, String chapterid);

        void getcCatfavoriteContinue(String direction, String chapterid);

        void addNotes(String quesid, String context, String chapterid);

        void getPageNote(String chapterid, String collectionid);

        void getCatnotesContinue(String direction, String chapterid);

        void startexam(String type);

        void getPage(String examid, String chapterid, String collectionid, String bookid);
    }
}
