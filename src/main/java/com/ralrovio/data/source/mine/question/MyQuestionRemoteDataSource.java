/*
 * Implements listing and deleting the user's comments over the HttpService from the AppClient
 * singleton. Listing passes its four strings to the service untouched. Deletion first folds
 * commentId and type into the request URL, then sends only dataType and examType alongside it.
 * getInstance returns one lazily created shared instance.
 */
package com.ralrovio.data.source.mine.question;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.MyQuestionBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;

import io.reactivex.Flowable;

import java.util.List;

public class MyQuestionRemoteDataSource implements MyQuestionDataSource {

    private final HttpService httpService;
    /**
     * volatile lets the first null check run without the lock while still seeing a fully built
     * instance.
     */
    private static volatile MyQuestionRemoteDataSource instance;

    public MyQuestionRemoteDataSource() {
        httpService = AppClient.getInstance().getHttpService();
    }

    public static MyQuestionRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (MyQuestionRemoteDataSource.class) {
                if (instance == null) {
                    instance = new MyQuestionRemoteDataSource();
                }
            }
        }
        return instance;
    }


    @Override
    public Flowable<MsgBean<List<MyQuestionBean>>> getMyComments(String type, String page, String dataType, String examType) {
        return httpService.getMyComments(type, page, dataType, examType);
    }

    @Override
    public Flowable<MsgBean> delComments(String commentId, String type, String dataType, String examType) {
        // commentId and type become path segments, e.g. commentId "7" and type "1" give
        // .../comments/del/7/1.
        String url = "https://www.studyapp.example/comments/del/" + commentId +"/"+type;
        return httpService.delComments(url,dataType,examType);
    }
}
