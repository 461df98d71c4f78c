/*
 * Adds to the base presenter one request that loads a question by three string keys.
 */
package com.ralrovio.business.answer.normal.simple;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;

public interface ChapterAnswerSimplePresenter<V extends BaseView> extends BasePresenter<V>{

    void getQuestionBean(String questionId, String dataType, String examType);

}
