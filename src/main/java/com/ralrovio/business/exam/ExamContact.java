/*
 * Defines the exam list contract: the presenter loads exams for a category and type or unlocks one
 * by id, and the view shows the list or the unlock reply.
 */
package com.ralrovio.business.exam;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.ExamListBean;
import com.ralrovio.data.bean.MsgBean;

public interface ExamContact {
    interface View extends BaseView<Presenter> {
        void showExamination(ExamListBean bean);
        void showDeblocking(MsgBean bean);
    }

    interface Presenter extends BasePresenter {
        void getExamination(String categoryId, String type);
        void deblocking(String id);
    }
}
