/*
 * Declares the requests the chapter answering screen can make, from loading questions and
 * recording answers to favorites, notes, wrong-question lists, random sets and timed exams. It
 * extends BasePresenter with a view type bounded by BaseView. Every method returns void, so any
 * results must reach the caller some other way, such as through the attached view. Ids are passed
 * as strings, while getPage and recordAnswer also take int values.
 */
package com.ralrovio.business.answer.normal.formal;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;

public interface ChapterAnswerPresenter<V extends BaseView> extends BasePresenter<V> {

    void getContinues(String paper_id, String exam_id, String user_id, String single, String multiple);

    /**
     * timeExamAnswerExam below takes these same seven parameters plus kaoshi_answer_limit.
     */
    void answerExam(boolean tag, String question_id, String answer, String paper_id, String user_id, String time, String paper_type);

    void newComments(String question_id, String tiaojian, String user_id);

    void addNotes(String question_id, String notes, String tiaojian, String user_id);

    void favorites(boolean tag, String question_Id, String tiaojian, String user_id, String paperType);

    void recordAnswer(String questionId, boolean tag, int position, String categroyId, String userId);

    void wrongRemove(String question_Id, String tiaojian, String user_id, String paperType);

    /**
     * getCatfavoriteContinue and getCatnotesContinue share this exact parameter list of category,
     * page size, user and last_id.
     */
    void getWrongsContinue(String category_id, String page_size, String user_id, String last_id);

    void startexam(String exam_id, String user_id, String paper_type);

    void getCatfavoriteContinue(String category_id, String page_size, String user_id, String last_id);

    void getCatnotesContinue(String category_id, String page_size, String user_id, String last_id);

    /**
     * randomsQuestion takes the same three parameters; only the third one's name is spelled
     * differently.
     */
    void randoms(String category_id, String user_id, String longOrshort);

    void randomsQuestion(String category_id, String user_id, String long_or_short);

    void timeExamAnswerExam(boolean tag, String question_id, String answer, String paper_id, String user_id, String time, String paper_type, String kaoshi_answer_limit);

    void timeExamChoiceExam(String question_id, String user_id, String paper_id);

    /**
     * Unlike the other requests, the mode is passed as two ints, from_type and to_type, alongside
     * string filters.
     */
    void getPage(int from_type, int to_type, String category_id, String user_id, String paper_type, String keyword, String vague);

    void getQuestionBean(String question_id, String time, String num);

    void postAnswer(String exam_id, String user_id, String left_time, String paper_type, String question_id, String userAnser, String trueAnser, String rightOrWrong, String num);


}
