/*
 * Adds to the base view a callback that receives one loaded question.
 */
package com.ralrovio.business.answer.normal.simple;

import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.QuestionsBean;

public interface ChapterAnswerSimpleView extends BaseView {

    void showQuestionBean(QuestionsBean bean);

}
