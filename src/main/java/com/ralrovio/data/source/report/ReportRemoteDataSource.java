/*
 * Fetches practice reports by passing the record id, data type and exam type unchanged to the HTTP
 * service. A single instance is created lazily under a class lock, and the private constructor
 * fetches the service from AppClient once.
 */
package com.ralrovio.data.source.report;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.ReportBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;

import io.reactivex.Flowable;

public class ReportRemoteDataSource implements ReportDataSource {

    private static volatile ReportRemoteDataSource instance = null;

    private final HttpService httpService;

    public static ReportRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (ReportRemoteDataSource.class) {
                if (instance == null) {
                    instance = new ReportRemoteDataSource();
                }
            }
        }
        return instance;
    }

    private ReportRemoteDataSource() {
        this.httpService = AppClient.getInstance().getHttpService();
    }

    @Override
    public Flowable<MsgBean<ReportBean>> getPresentations(String practiceRecordId, String dataType, String examType) {
        return httpService.getPresentations(practiceRecordId, dataType, examType);
    }
}
