package com.ralrovio.data.source.report;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.ReportBean;

import io.reactivex.Flowable;

public interface ReportDataSource {
    /**
     * Fetches the report of one practice record. Every argument is passed as a string.
     */
    Flowable<MsgBean<ReportBean>> getPresentations(String practiceRecordId, String dataType, String examType);
}
