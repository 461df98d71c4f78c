/*
 * Declares three server queries for case-type questions: examination type, comment updates and
 * case question stems. Each takes three strings and returns a Flowable of MsgBean responses.
 */
package com.ralrovio.data.source.swcasesubject;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.NewCommentTopBean;
import com.ralrovio.data.bean.QuestionsCaseBean;

import io.reactivex.Flowable;

/**
 * Case选择题干
 */

public interface CaseSelectSubjectDataSource {
    Flowable<MsgBean> examinationType(String url, String token, String sign);

    Flowable<MsgBean<NewCommentTopBean>> newComments(String url, String token, String sign);

    Flowable<MsgBean<QuestionsCaseBean>> getQuestionsCaseBean(String url, String token, String sign);
}
