/*
 * Loads chapter questions over HTTP: getQuestionBean appends tid to a fixed choice-comments
 * address and passes it, with the user id and token, to the HttpService that AppClient supplied
 * when the singleton was built.
 */
package com.ralrovio.data.source.chapter;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.QuestionsBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;

import io.reactivex.Flowable;

public class ChapterAnswerSimpleRemoteDataSource implements ChapterAnswerSimpleDataSource
{

    private static volatile ChapterAnswerSimpleRemoteDataSource instance;
    private final HttpService httpService;

    public static ChapterAnswerSimpleRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (ChapterAnswerSimpleRemoteDataSource.class) {
                if (instance == null) {
                    instance = new ChapterAnswerSimpleRemoteDataSource();
                }
            }
        }
        return instance;
    }


    public ChapterAnswerSimpleRemoteDataSource() {
        httpService = AppClient.getInstance().getHttpService();
    }

    @Override
    public Flowable<MsgBean<QuestionsBean>>
    getQuestionBean(String tid, String userId, String token) {
        // Uses the choice path rather than the case path of the case-subject sources; tid is
        // concatenated without encoding.
        String url = "https://www.exambank.example/comments/choice/"+tid;
        return httpService.getQuestionBean(url, userId, token);
    }
}
