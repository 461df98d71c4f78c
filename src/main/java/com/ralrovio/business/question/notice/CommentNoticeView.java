/*
 * Declares the two callbacks the comment notice screen receives: the loaded comment notices and
 * the result of a clear request.
 */
package com.ralrovio.business.question.notice;

import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.QuestionAnswerBean;

public interface CommentNoticeView extends BaseView {

   void  showGetCommentNotices(QuestionAnswerBean bean);
   void  showCleanMessage(MsgBean cleanMsg);
}
