package com.ralrovio.data.source.AllQuestionModel;

import com.ralrovio.data.bean.MsgBean;

import io.reactivex.Flowable;

/**
 * Posts an answer; the implementation supplies the endpoint URL itself.
 */
public interface IAllQuestion {
    Flowable<MsgBean<Integer>> answersQuestion(String fields, String sources, String uids, String devices, String times, String sign, String question_id, String images);

}
