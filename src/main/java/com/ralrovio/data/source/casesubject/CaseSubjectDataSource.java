/*
 * Declares the two case-subject calls, each delivering a MsgBean wrapper through a Flowable; the
 * remote source and the repository both implement it, so either can be used by callers.
 */
package com.ralrovio.data.source.casesubject;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.NewCommentTopBean;
import com.ralrovio.data.bean.QuestionsCaseBean;

import io.reactivex.Flowable;

public interface CaseSubjectDataSource
{
    Flowable<MsgBean<NewCommentTopBean>> newComments(String appKey,
                                                     String userId,
                                                     String token);

    Flowable<MsgBean<QuestionsCaseBean>> getQuestionsCaseBean(String cid,
                                                             String userId,
                                                             String token);
}
