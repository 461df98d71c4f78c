/*
 * Single-method contract returning a QuestionsBean in a MsgBean, fetched by tid with the user id
 * and token, as a Flowable.
 */
package com.ralrovio.data.source.chapter;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.QuestionsBean;

import io.reactivex.Flowable;

public interface ChapterAnswerSimpleDataSource
{

    /**
     * 获取问题
     *
     * @param userId 用户Id
     */
    Flowable<MsgBean<QuestionsBean>> getQuestionBean(String tid,
                                                       String userId,
                                                       String token);

}
