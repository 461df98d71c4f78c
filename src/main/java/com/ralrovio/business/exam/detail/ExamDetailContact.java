/*
 * Defines the exam detail contract: the presenter fetches an introduction by id, and the view
 * shows the resulting IntroductionBean.
 */
package com.ralrovio.business.exam.detail;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.IntroductionBean;

public interface ExamDetailContact {
    interface View extends BaseView<Presenter> {
        void showIntroduction(IntroductionBean bean);
    }

    interface Presenter extends BasePresenter {
        void introduction(String id);
    }
}
