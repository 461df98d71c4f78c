/*
 * Declares the requests that the case-answer screen's presenter accepts: submitting and recording
 * answers, favorites, notes and comments, removing wrong questions, and loading practice,
 * timed-exam and subjective question sets. Every method returns void, so a caller gets no result
 * from the call itself. Ids and tokens travel as strings, except for a few boolean flags.
 */
package com.ralrovio.business.answer.example.formal;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;

public interface CaseAnswerPresenter<V extends BaseView> extends BasePresenter<V> {
    /**
     * Every argument is a String here, including isRight, which recordAnswer takes as a boolean.
     */
    void postAnswer(String questionId, String choice, String caseId, String isRight, String
            currentSelect, String subjectId, String examId, String token, String chapterId);
    void favoriteSubjective(String member, String subjective, String type, String token);
    /**
     * userAnswerNum is the only int parameter in this interface.
     */
    void recordAnswer(String isCollect, boolean isRight, int userAnswerNum, String
            questionId, String type);

    /**
     * questionId is a boolean here, as it also is in answerExam and favorites, unlike the String
     * questionId taken by the other methods.
     */
    void timeExamCasePapers(boolean questionId, String subjectId, String member, String
            type, String chapterId, String token, String timeExamCaseId, String startTime);
    /**
     * Takes the same three String arguments as subjectiveExam, so callers can switch between the
     * two without reshaping data.
     */
    void timeExamCaseExam(String choice, String questionId, String type);//答题卡接口
    void subjectiveExam(String choice, String questionId, String type);//答题卡接口
    void subjectiveQuestions(String subjectId, String member, String type,String chapterId);//刷题简答题下一题接口
    void wrongRemove(String questionId, String subject, String member, String token);//错题移除接口
    void getSubjectiveAnswer(String questionId, String subject, String member, String token, String
            content);
    void getQuestionsCaseBean(String token,String chapterId,String pageNum);//获取刷题试题
    /**
     * Compared with timeExamCasePapers, this adds memberClass and drops timeExamCaseId and
     * startTime.
     */
    void answerExam(boolean questionId, String subjectId, String member, String
            type, String memberClass, String chapterId, String token);

    void favorites(boolean questionId, String subjectId, String member, String
            type, String token);
    /**
     * Takes memberId, while the other note method, addNotes, takes member and adds a type.
     */
    void notesubject(String questionId, String content, String subjectId, String
            memberId);
    void addNotes(String member, String questionId,String content,String type);
    void newComments(String questionId, String info, String toUser);
}
