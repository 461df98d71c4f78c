package com.ralrovio.data.source.mine.question;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.MyQuestionBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Server access for the user's comments; calls only forward to the shared HttpService.
 */
public class MyQuestionRemoteDataSource implements MyQuestionDataSource {

    private final HttpService httpService;
    /**
     * volatile lets the unlocked first check see a fully constructed instance.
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
    public Flowable<MsgBean<List<MyQuestionBean>>> getMyComments(String type, String id, String token, String sign) {
        return httpService.getMyComments(type, id, token, sign);
    }

    @Override
    public Flowable<MsgBean> delComments(String type, String id, String token, String sign) {
        // type and id become path segments, e.g. type "1" and id "7" give .../comments/del/1/7.
        String url = "https://www.studyapp.example/comments/del/" + type +"/"+id;
        return httpService.delComments(url,token,sign);
    }
}
