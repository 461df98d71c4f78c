/*
 * Callback for a posted answer; the activity uses the message data as the new comment's id.
 */
package com.ralrovio.business.question.allquestions;

import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.MsgBean;

public interface IAllQuestionsView extends BaseView {

  /**
   * 回复问题
   */
  void showAnswers(MsgBean<Integer> msg);
}
