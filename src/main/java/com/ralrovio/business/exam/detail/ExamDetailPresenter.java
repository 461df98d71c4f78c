/*
 * Presenter contract for the exam detail screen: one request that loads an exam introduction from
 * four string arguments.
 */
package com.ralrovio.business.exam.detail;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;

public interface ExamDetailPresenter<V extends BaseView> extends BasePresenter<V> {
   void introduction(String is_training, String category_id, String dataType, String examType);
}
