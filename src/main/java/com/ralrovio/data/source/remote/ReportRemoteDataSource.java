/*
 * Fetches report presentations by API key from the shared HttpService through a single lazily
 * created instance, returning the Flowable of MsgBean<ReportBean> unchanged.
 */
package com.ralrovio.data.source.remote;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.ReportBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;
import com.ralrovio.data.source.ReportDataSource;

import io.reactivex.Flowable;

public class ReportRemoteDataSource implements ReportDataSource {

    private volatile static ReportRemoteDataSource instance = null;

    private final HttpService httpService;

    private ReportRemoteDataSource() {
        this.httpService = AppClient.getInstance().getHttpService();
    }

    /**
     * The volatile field and the second null check inside the class lock keep racing first calls
     * from constructing two objects.
     */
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

    @Override
    public Flowable<MsgBean<ReportBean>> getPresentations(String apikey) {
        return httpService.getPresentations(apikey);
    }
}
