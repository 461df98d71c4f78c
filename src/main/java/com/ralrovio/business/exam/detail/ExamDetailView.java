/*
 * View callback that receives a loaded exam introduction for display.
 */
package com.ralrovio.business.exam.detail;

import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.IntroductionBean;

public interface ExamDetailView extends BaseView {

    void showIntroduction(IntroductionBean data);
}
