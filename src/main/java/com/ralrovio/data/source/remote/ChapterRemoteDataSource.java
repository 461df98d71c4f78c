/*
 * Fetches chapter listings from the shared HttpService by API key. Both methods return a Flowable
 * of MsgBean<ChapterAll>, and they differ only in the service method they call.
 */
package com.ralrovio.data.source.remote;

import com.ralrovio.data.bean.ChapterAll;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;
import com.ralrovio.data.source.ChapterDataSource;

import io.reactivex.Flowable;

public class ChapterRemoteDataSource implements ChapterDataSource {

    private volatile static ChapterRemoteDataSource instance = null;

    private final HttpService httpService;

    private ChapterRemoteDataSource() {
        httpService = AppClient.getInstance().getHttpService();
    }

    /**
     * Lazily creates the single instance with double-checked locking on the volatile field, so
     * concurrent first calls still build only one object.
     */
    public static ChapterRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (ChapterRemoteDataSource.class) {
                if (instance == null) {
                    instance = new ChapterRemoteDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public Flowable<MsgBean<ChapterAll>> getSubjectiveList(String apikey) {
        return httpService.getSubjectiveList(apikey);
    }

    @Override
    public Flowable<MsgBean<ChapterAll>> getChapter(String apikey) {
        return httpService.getChapter(apikey);
    }
}
