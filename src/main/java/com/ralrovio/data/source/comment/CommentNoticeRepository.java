/*
 * Repository over a CommentNoticeDataSource that adds no logic: notices and message cleaning both
 * return the delegate's Flowable as is.
 */
package com.ralrovio.data.source.comment;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.QuestionAnswerBean;

import io.reactivex.Flowable;

public class CommentNoticeRepository implements CommentNoticeDataSource
{
    private static volatile CommentNoticeRepository instance;

    private CommentNoticeDataSource remote;

    public CommentNoticeRepository(CommentNoticeDataSource remote) {
        this.remote = remote;
    }

    /**
     * Double-checked lazy singleton keyed by class, not by argument: only the first call's remote
     * is stored, and later calls with a different source still receive the original repository.
     * The public constructor creates separate instances outside this check.
     */
    public static CommentNoticeRepository getInstance(CommentNoticeDataSource remote) {

        if (instance == null) {
            synchronized (CommentNoticeRepository.class) {
                if (instance == null) {
                    instance = new CommentNoticeRepository(remote);
                }
            }
        }
        return instance;
    }

    @Override
    public Flowable<MsgBean<QuestionAnswerBean>>
    getCommentNotices(int do_comment, String id, String token) {
        return remote.getCommentNotices(do_comment, id, token);
    }

    @Override
    public Flowable<MsgBean> clean_message(String type,
                                           String dataType, String examType) {
        return remote.clean_message(type, dataType, examType);
    }
}
