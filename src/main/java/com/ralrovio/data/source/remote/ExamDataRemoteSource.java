/*
 * Forwards exam requests to the shared HttpService through a single lazily created instance: an
 * untyped deblocking call and an exam-list query by API key and last time, each returning the
 * service's Flowable unchanged.
 */
package com.ralrovio.data.source.remote;

import com.ralrovio.data.bean.ExamListBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;
import com.ralrovio.data.source.ExamDataSource;

import io.reactivex.Flowable;

public class ExamDataRemoteSource implements ExamDataSource {

    private volatile static ExamDataRemoteSource instance = null;

    private final HttpService httpService;

    private ExamDataRemoteSource() {
        httpService = AppClient.getInstance().getHttpService();
    }

    /**
     * The volatile field plus the two null checks make concurrent first calls build one instance
     * and later calls skip the lock.
     */
    public static ExamDataRemoteSource getInstance() {
        if (instance == null) {
            synchronized (ExamDataRemoteSource.class) {
                if (instance == null) {
                    instance = new ExamDataRemoteSource();
                }
            }
        }
        return instance;
    }

    @Override
    public Flowable<MsgBean> deblocking(String apikey) {
        return httpService.deblocking(apikey);
    }

    @Override
    public Flowable<MsgBean<ExamListBean>> examination(String apikey, String lasttime) {
        return httpService.examination(apikey, lasttime);
    }
}
