/*
 * Sends case-subject requests straight to the shared HttpService: saving notes, submitting
 * subjective answers and answer sets, starting the subjective exam, and fetching note, favorite,
 * question and answer data for a subject. Each method passes its arguments through in the same
 * order and returns the service's Flowable without retrying, mapping or caching, so callers handle
 * errors and threading. A single lazily created instance holds the service, which is fetched once
 * in the constructor.
 */
package com.ralrovio.data.source.remote;

import com.ralrovio.data.bean.CaseContinueBean;
import com.ralrovio.data.bean.CaseContinueExamBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;
import com.ralrovio.data.source.CaseSubjectDataSource;

import io.reactivex.Flowable;

public class CaseSubjectRemoteDataSource implements CaseSubjectDataSource {

    private static volatile CaseSubjectRemoteDataSource instance;

    private final HttpService httpService;

    /**
     * The outer null check avoids the lock after first use. The inner check, together with the
     * volatile field, ensures only one instance is built when threads race.
     */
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
    public Flowable<MsgBean> addNotes(String accessToken, String subjectId, String chapterId) {
        return httpService.addNotes(accessToken, subjectId, chapterId);
    }

    @Override
    public Flowable<MsgBean> answerSubjective(String accessToken, String subjectId, String result, String
            startTimes, String xSignature) {
        return httpService.answerSubjective(accessToken, subjectId, result, startTimes, xSignature);
    }

    @Override
    public Flowable<MsgBean<CaseContinueExamBean>> subjectiveExam(String accessToken) {
        return httpService.subjectiveExam(accessToken);
    }

    @Override
    public Flowable<MsgBean<CaseContinueBean>> notesubject(String accessToken, String subjectId) {
        return httpService.notesubject(accessToken, subjectId);
    }

    @Override
    public Flowable<MsgBean<CaseContinueBean>> favoriteSubjective(String accessToken, String subjectId) {
        return httpService.favoriteSubjective(accessToken, subjectId);
    }

    @Override
    public Flowable<MsgBean<CaseContinueBean>> subjectiveQuestions(String accessToken, String subjectId) {
        return httpService.subjectiveQuestions(accessToken, subjectId);
    }

    @Override
    public Flowable<MsgBean> favorites(String accessToken, String subjectId) {
        return httpService.favorites(accessToken, subjectId);
    }

    @Override
    public Flowable<MsgBean<CaseContinueBean>> subjectiveAnswer(String accessToken, String subjectId) {
        return httpService.subjectiveAnswer(accessToken, subjectId);
    }

    @Override
    public Flowable<MsgBean> answers(String accessToken, String subjectId, String answers, String endTimes, String
            startTimes, String xSignature) {
        return httpService.answers(accessToken, subjectId, answers, endTimes, startTimes, xSignature);
    }
}
