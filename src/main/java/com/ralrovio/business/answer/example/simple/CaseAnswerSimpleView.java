/*
 * View callback that receives the loaded case question from the presenter.
 */
package com.ralrovio.business.answer.example.simple;

import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.QuestionsCaseBean;

public interface CaseAnswerSimpleView extends BaseView {

    void showGetQuestionsCaseBean(QuestionsCaseBean questionsCaseBean);
}
