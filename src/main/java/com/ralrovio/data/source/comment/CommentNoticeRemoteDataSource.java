/*
 * Remote implementation of the comment-notice calls: both methods pass their arguments straight to
 * the HttpService that AppClient supplies once, in the constructor of the lazily created
 * singleton.
 */
package com.ralrovio.data.source.comment;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.QuestionAnswerBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;

import io.reactivex.Flowable;

public class CommentNoticeRemoteDataSource implements CommentNoticeDataSource
{
    private static volatile CommentNoticeRemoteDataSource instance;
    private final HttpService httpService;

    public static CommentNoticeRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (CommentNoticeRemoteDataSource.class) {
                if (instance == null) {
                    instance = new CommentNoticeRemoteDataSource();
                }
            }
        }
        return instance;
    }


    public CommentNoticeRemoteDataSource() {
        httpService = AppClient.getInstance().getHttpService();
    }

    @Override
    public Flowable<MsgBean<QuestionAnswerBean>>
    getCommentNotices(int do_comment, String id, String token) {

        // do_comment goes through as an int, with no range check here.
        return httpService.getCommentNotices(do_comment, id, token);

    }

    @Override
    public Flowable<MsgBean> clean_message(String type,
                                           String dataType, String examType) {
        // Unlike getCommentNotices, no user id or token is passed with this request.
        return httpService.clean_message(type, dataType, examType);
    }
}
