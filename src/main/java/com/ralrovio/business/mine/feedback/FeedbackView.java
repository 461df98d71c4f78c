/*
 * View callbacks for a submitted feedback's reply and for an uploaded image's data.
 */
package com.ralrovio.business.mine.feedback;

import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.ImageBean;
import com.ralrovio.data.bean.MsgBean;

public interface FeedbackView extends BaseView {

    void showFeedback(MsgBean response);
    void showUploadImg(ImageBean response);

}
