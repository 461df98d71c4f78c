/*
 * Fetches case questions over HTTP with the same address building as the full case-subject remote
 * source: cid is appended to a fixed comments path, and the result goes to
 * HttpService.getQuestionsCaseBean with the user id and token.
 */
package com.ralrovio.data.source.casesubject;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.QuestionsCaseBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;

import io.reactivex.Flowable;

public class CaseSubjectSimpleRemoteSource implements CaseSubjectSimpleDataSource
{
    private static volatile CaseSubjectSimpleRemoteSource instance;
    private final HttpService httpService;

    public static CaseSubjectSimpleRemoteSource getInstance() {
        if (instance == null) {
            synchronized (CaseSubjectSimpleRemoteSource.class) {
                if (instance == null) {
                    instance = new CaseSubjectSimpleRemoteSource();
                }
            }
        }
        return instance;
    }

    /**
     * Public, so extra instances can be made beside the singleton; each takes the HttpService that
     * AppClient returns at that moment.
     */
    public CaseSubjectSimpleRemoteSource() {
        httpService = AppClient.getInstance().getHttpService();
    }

    @Override
    public Flowable<MsgBean<QuestionsCaseBean>>
    getQuestionsCaseBean(String cid, String userId, String token) {
        String url = "https://www.exambank.example/comments/case/"+cid;
        return httpService.getQuestionsCaseBean(url, userId, token);
    }

}
