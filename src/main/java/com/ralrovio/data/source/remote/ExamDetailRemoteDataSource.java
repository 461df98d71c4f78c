/*
 * Fetches exam introduction data by API key from the shared HttpService and returns the Flowable
 * of MsgBean<IntroductionBean> unchanged, normally through one lazily created instance.
 */
package com.ralrovio.data.source.remote;

import com.ralrovio.data.bean.IntroductionBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;
import com.ralrovio.data.source.ExamDetailDataSource;

import io.reactivex.Flowable;

public class ExamDetailRemoteDataSource implements ExamDetailDataSource {

    private static volatile ExamDetailRemoteDataSource instance = null;

    private final HttpService httpService;

    /**
     * Double-checked locking on the volatile field builds the shared instance once, even when
     * threads race.
     */
    public static ExamDetailRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (ExamDetailRemoteDataSource.class) {
                if (instance == null) {
                    instance = new ExamDetailRemoteDataSource();
                }
            }
        }
        return instance;
    }

    /**
     * This constructor is public, so new creates a separate object outside getInstance; that
     * object still asks AppClient for its HttpService.
     */
    public ExamDetailRemoteDataSource() {
        this.httpService = AppClient.getInstance().getHttpService();
    }

    @Override
    public Flowable<MsgBean<IntroductionBean>> introduction(String apikey) {
        return httpService.introduction(apikey);
    }
}
