package com.ralrovio.data.source.report;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.ReportBean;

import io.reactivex.Flowable;

public interface ReportDataSource {
    /**
     * Fetches one page of reports. The page number is passed as a string.
     */
    Flowable<MsgBean<ReportBean>> getPresentations(String userId, String token, String page);
}
