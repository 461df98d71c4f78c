/*
 * Defines the feedback contract: the presenter submits text, and the view receives the server's
 * MsgBean reply.
 */
package com.ralrovio.business.feedback;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.MsgBean;

public interface FeedbackContact {
    interface View extends BaseView<FeedbackContact.Presenter> {
        void showFeedback(MsgBean bean);
    }

    interface Presenter extends BasePresenter {
        void feedback(String content);
    }
}
