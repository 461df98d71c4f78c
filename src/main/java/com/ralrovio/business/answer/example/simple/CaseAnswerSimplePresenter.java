/*
 * Presenter contract for loading a case question by id, data type and exam type.
 */
package com.ralrovio.business.answer.example.simple;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;

public interface CaseAnswerSimplePresenter<V extends BaseView> extends BasePresenter<V> {

    void getQuestionsCaseBean(String questionId, String dataType, String examType);
}
