/*
 * Contract for the exam list presenter: fetch a category's papers, and request that one paper be
 * unlocked by id.
 */
package com.ralrovio.business.exam.list;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;

public interface ExamPresenter<V extends BaseView> extends BasePresenter<V> {

    void getExamination(String exhibition, String mark, String categoryId,
                        String j_dataType, String j_examType);

    void deblocking(String exhibition, String id, String j_dataType, String j_examType);
}
