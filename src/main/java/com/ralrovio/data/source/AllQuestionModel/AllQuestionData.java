package com.ralrovio.data.source.AllQuestionModel;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;

import io.reactivex.Flowable;

public class AllQuestionData implements IAllQuestion {

    /**
     * Volatile so a thread that reads a non-null instance sees it fully constructed.
     */
    private static volatile AllQuestionData instance;

    private final HttpService httpService = AppClient.getInstance().getHttpService();

    public static AllQuestionData getInstance() {
        if (instance == null) {
            synchronized (AllQuestionData.class) {
                if (instance == null) {
                    instance = new AllQuestionData();
                }
            }
        }
        return instance;
    }

    @Override
    public Flowable<MsgBean<Integer>> answersQuestion(String fields, String sources, String uids, String devices, String times, String sign, String question_id, String images) {
        // The fixed answers URL goes in the seventh slot, between sign and question_id; keep this
        // order aligned with HttpService.
        return httpService.answersQuestion(fields,sources,uids,devices,times,sign,"https://www.quizsite.example/answers",question_id,images);
    }

}
