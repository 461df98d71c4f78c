/*
 * Contract for posting an answer or question: every value is passed as a string, and the result
 * reaches the view's showAnswers.
 */
package com.ralrovio.business.question.allquestions;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;

public interface IAllQuestionsPresenter<V extends BaseView> extends BasePresenter<V> {

  void answersQuestion(String questionsId,
                       String replyId,
                       String content,
                       String photo,
                       String type,
                       String parentId,
                       String dataType,
                       String examType);
}
