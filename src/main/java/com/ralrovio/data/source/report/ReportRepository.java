/*
 * Holds one process-wide wrapper around a ReportDataSource and forwards report requests to it
 * unchanged. The source passed on the first getInstance call is kept; later arguments are ignored.
 */
package com.ralrovio.data.source.report;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.ReportBean;

import io.reactivex.Flowable;

public class ReportRepository implements ReportDataSource {

    private static volatile ReportRepository instance = null;

    private ReportDataSource remote;

    private ReportRepository(ReportDataSource reportDataSource) {
        this.remote = reportDataSource;
    }

    public static ReportRepository getInstance(ReportDataSource reportDataSource) {
        if (instance == null) {
            synchronized (ReportRepository.class) {
                if (instance == null) {
                    instance = new ReportRepository(reportDataSource);
                }
            }
        }
        return instance;
    }

    @Override
    public Flowable<MsgBean<ReportBean>> getPresentations(String practiceRecordId, String dataType, String examType) {
        // The wrapped source's stream is returned as is.
        return remote.getPresentations(practiceRecordId, dataType, examType);
    }
}
