package com.ralrovio.business.question.my;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;

/*
 * 描述   ${我的提问}
 */

public interface MyQuestionPresenter<V extends BaseView> extends BasePresenter<V> {
    /***
     * 获取我的提问
     */
    void getMyComments(String currentCommentId, String page, String dataType, String examType);

    /***
     * 删除评论
     */
    void delComments(String replyId, int position, String dataType, String examType);
}
