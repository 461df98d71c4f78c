/*
 * Declares the calls the notice screen makes on its presenter: fetch one page of notices, and
 * clear the notices of a given type.
 */
package com.ralrovio.business.question.notice;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;

/**
 * @description: 评论通知，回复提醒
 */
public interface CommentNoticePresenter<V extends BaseView> extends BasePresenter<V> {
    void getCommentNotices(int page, String dataType, String examType);

    void clean_message(String type, String dataType, String examType);
}
