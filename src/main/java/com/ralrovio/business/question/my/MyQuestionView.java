package com.ralrovio.business.question.my;

import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.MyQuestionBean;

import java.util.List;

/*
 * 描述    ${我的提问}
 */


public interface MyQuestionView extends BaseView {
    /**
     * 展示我的提问
     */
    void showMyComments(List<MyQuestionBean> myCommentsList, String currentCommendId);

    /**
     * 删除评论
     */
    void showDelComments(MsgBean bean, int position);
}
