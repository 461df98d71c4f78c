/*
 * Declares the operations offered by a presenter that is attached to a view of type V. Every
 * argument is passed as a String, and three of the calls also take a leading boolean flag.
 */
package com.ralrovio.business.answer.example.sw;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;

/**
 * V is bounded by BaseView, matching the bound that BasePresenter places on the view it is given.
 */
public interface CaseSelectAnswerPresenter<V extends BaseView> extends BasePresenter<V> {

    void getQuestionsCaseBean(String exam, String zlzj, String caseExamId);

    void answerExam(boolean isChange, String examId, String paperId, String questionId, String userAnswer, String userId, String token);

    void timeExamCasePapers(boolean isVisibleChange, String exam, String zlzj, String questionId, String caseExamId, String second, String examId2, String token);

    void addNotes(String examId, String exam, String questionId, String openToThePublic, String noteContent);

    void timeExamCaseExam(String exam, String imageName, String caseExamId);

    void favorites(boolean isAddCollect, String examId, String paperId, String questionId, String caseExamId);

    void newComments(String questionId, String evaluateContent, String evaluateType);

    void startAll(String code, String token, String id);
}
