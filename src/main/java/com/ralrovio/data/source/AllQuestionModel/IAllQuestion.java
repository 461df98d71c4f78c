/*
 * Contract for posting an answer, yielding a Flowable of MsgBean with an Integer payload.
 */
package com.ralrovio.data.source.AllQuestionModel;

import com.ralrovio.data.bean.MsgBean;

import io.reactivex.Flowable;

public interface IAllQuestion {
    Flowable<MsgBean<Integer>> answersQuestion(String questionId, String replyId, String content, String images, String type, String parentId, String dataType, String examType);

}
