/*
 * Declares the question calls: comments, a single question, a random question set and paged notes,
 * each taking the user id and token and returning a stream of a wrapped result.
 */
package com.ralrovio.data.source.subject;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.NewCommentTopBean;
import com.ralrovio.data.bean.QuestionsBean;
import com.ralrovio.data.bean.SubmitExamBean;

import io.reactivex.Flowable;

import java.util.List;

public interface SubjectDataSource {
    Flowable<MsgBean<NewCommentTopBean>> newComments(String question_id, String user_id, String token);

    Flowable<MsgBean<QuestionsBean>> getQuestionBean(String choice_id, String user_id, String token);

    Flowable<MsgBean<SubmitExamBean>> randomsQuestion(String course_id, String user_id, String token);

    Flowable<MsgBean<List<QuestionsBean>>> pageNote(String course_id, String user_id, String token, String page);
}
