package com.ralrovio.business.report.normal;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;

public interface ReportPresenter<V extends BaseView> extends BasePresenter<V> {
    /**
     * Loads report data for the given data type, exam type and category.
     */
    void getPresentations(String data_type,String exam_type,String category_id);
}
