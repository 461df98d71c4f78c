/*
 * Narrower contract exposing only the case-question fetch, by case id, user id and token.
 */
package com.ralrovio.data.source.casesubject;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.QuestionsCaseBean;

import io.reactivex.Flowable;

public interface CaseSubjectSimpleDataSource
{

    Flowable<MsgBean<QuestionsCaseBean>> getQuestionsCaseBean(String cid,
                                                              String userId,
                                                              String token);
}
