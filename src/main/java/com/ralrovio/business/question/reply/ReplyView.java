/*
 * View contract for the reply screen, adding upload-result and answer-result callbacks to the
 * ask-list view.
 */
package com.ralrovio.business.question.reply;

import com.ralrovio.business.question.list.AskListView;
import com.ralrovio.data.bean.ImageBean;
import com.ralrovio.data.bean.MsgBean;

public interface ReplyView extends AskListView {

    void showUploadImg(ImageBean bean);

    void showAnswers(MsgBean<Integer> data);
}
