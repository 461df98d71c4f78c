/*
 * Serves the case-subject calls over HTTP through the HttpService that AppClient hands over once,
 * when the lazily created singleton is built. newComments passes its arguments through unchanged,
 * while getQuestionsCaseBean first builds a full request address from the case id.
 */
package com.ralrovio.data.source.casesubject;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.NewCommentTopBean;
import com.ralrovio.data.bean.QuestionsCaseBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;

import io.reactivex.Flowable;

public class CaseSubjectRemoteDataSource implements CaseSubjectDataSource
{
    /**
     * Volatile so the double-checked locking in getInstance never lets another thread see a partly
     * constructed instance.
     */
    private static volatile CaseSubjectRemoteDataSource instance;
    private final HttpService httpService;

    public static CaseSubjectRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (CaseSubjectRemoteDataSource.class) {
                if (instance == null) {
                    instance = new CaseSubjectRemoteDataSource();
                }
            }
        }
        return instance;
    }



    private CaseSubjectRemoteDataSource() {
        httpService = AppClient.getInstance().getHttpService();
    }

    @Override
    public Flowable<MsgBean<NewCommentTopBean>>
    newComments(String appKey, String userId, String token) {

        return httpService.newComments(appKey, userId, token);
    }

    @Override
    public Flowable<MsgBean<QuestionsCaseBean>>
    getQuestionsCaseBean(String cid, String userId, String token) {
        // cid is concatenated as is, with no encoding; a null cid puts the text null at the end of
        // the address.
        String url = "https://www.exambank.example/comments/case/"+cid;
        return httpService.getQuestionsCaseBean(url, userId, token);
    }

}
