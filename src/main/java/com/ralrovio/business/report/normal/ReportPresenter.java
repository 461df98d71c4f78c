package com.ralrovio.business.report.normal;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;

public interface ReportPresenter<V extends BaseView> extends BasePresenter<V> {
    /**
     * Loads report data for the given practice record, data type and exam type.
     */
    void getPresentations(String practice_record_id,String dataType,String examType);
}
