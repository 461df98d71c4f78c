/*
 * Contract for comment notices: getCommentNotices yields a QuestionAnswerBean chosen by
 * do_comment, id and token, and clean_message sends three type strings and yields an untyped
 * MsgBean.
 */
package com.ralrovio.data.source.comment;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.QuestionAnswerBean;

import io.reactivex.Flowable;

public interface CommentNoticeDataSource
{
    Flowable<MsgBean<QuestionAnswerBean>> getCommentNotices(int do_comment,
                                                            String id,
                                                            String token);

    Flowable<MsgBean> clean_message(String type,
                                    String dataType,
                                    String examType);

}
