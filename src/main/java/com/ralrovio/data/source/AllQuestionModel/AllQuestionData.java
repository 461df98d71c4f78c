/*
 * Lazily created singleton that posts an answer. It forwards its eight arguments to HttpService,
 * inserts one fixed URL among them, and returns the resulting Flowable.
 */
package com.ralrovio.data.source.AllQuestionModel;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;

import io.reactivex.Flowable;

public class AllQuestionData implements IAllQuestion {

    /**
     * volatile makes the fully built instance visible to other threads once the double-checked
     * locking in getInstance publishes it.
     */
    private static volatile AllQuestionData instance;

    /**
     * Fetched once, when the single instance is constructed.
     */
    private final HttpService httpService = AppClient.getInstance().getHttpService();

    public static AllQuestionData getInstance() {
        if (instance == null) {
            synchronized (AllQuestionData.class) {
                // Checked again inside the lock so that two threads that both saw null create only
                // one instance.
                if (instance == null) {
                    instance = new AllQuestionData();
                }
            }
        }
        return instance;
    }

    @Override
    public Flowable<MsgBean<Integer>> answersQuestion(String questionId, String replyId, String content, String images, String type, String parentId, String dataType, String examType) {
        // The fixed answers URL goes in the seventh slot, between parentId and dataType; keep this
        // order aligned with HttpService.
        return httpService.answersQuestion(questionId,replyId,content,images,type,parentId,"https://www.quizsite.example/answers",dataType,examType);
    }

}
