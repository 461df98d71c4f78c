/*
 * Callbacks through which the exam list presenter delivers exam data, deblocking results and
 * exam-loading failures to its screen.
 */
package com.ralrovio.business.exam.list;

import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.ExamListBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.error.NetErrorException;

public interface ExamView extends BaseView {

    void showExamination(ExamListBean bean);

    void showDeblocking(MsgBean bean);

    void onExaminationFail(NetErrorException e);
}
