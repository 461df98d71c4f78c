/*
 * Lists the callbacks through which the chapter answering screen receives results: question lists
 * and continuation data, answer and exam results, comments, notes, favorites and accuracy. It
 * extends BaseView. Each method except showAnswerExam takes data beans or lists of QuestionsBean.
 */
package com.ralrovio.business.answer.normal.formal;

import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.AccuracyBean;
import com.ralrovio.data.bean.ChoiceContinueBean;
import com.ralrovio.data.bean.ContinuesBean;
import com.ralrovio.data.bean.ContinuesExamBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.NewCommentTopBean;
import com.ralrovio.data.bean.QuestionsBean;
import com.ralrovio.data.bean.SubmitExamBean;
import com.ralrovio.data.bean.TimeExamAnswerExamBean;

import java.util.List;

public interface ChapterAnswerView extends BaseView {

    /**
     * Receives the continuation data together with a separate list of the user's earlier answers.
     */
    void showContinues(ContinuesBean continuesBean, List<ChoiceContinueBean.UserAnswerBean> userAnswerBeans);

    void showAnswerExam();

    void showNewComments(NewCommentTopBean bean);

    void showAddNotes(MsgBean msgBean, String s);

    void showFavorites(boolean tag, MsgBean msgBean);

    void showWrongsContinue(ContinuesBean continuesBean);

    void showStartexam(ContinuesExamBean continuesExamBean);

    void showCatfavoriteContinue(ContinuesBean continuesBean);

    void showCatnotesContinue(ContinuesBean continuesBean);

    void showRandoms(List<QuestionsBean> continuesBean);

    void showRandomsQuestion(SubmitExamBean submitExamBean);

    void showtimeExamAnswerExam(TimeExamAnswerExamBean answerExamBean, String content);

    /**
     * The only callback that also gets the request's from type and a total count besides the list;
     * showPageFavorite, showPageNote and showPageWrong get the list alone.
     */
    void showPages(int fromtype, int totalCount, List<QuestionsBean> continuesBean);

    void showQuestionBean(QuestionsBean bean);

    void showPostAnswer(AccuracyBean bean);

    void showPageFavorite(List<QuestionsBean> continuesBean);

    void showPageNote(List<QuestionsBean> continuesBean);

    void showPageWrong(List<QuestionsBean> continuesBean);

}
