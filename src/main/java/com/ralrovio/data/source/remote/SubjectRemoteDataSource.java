/*
 * Acts as the HTTP backend for question practice. It covers saving notes, toggling favorites,
 * recording wrong answers, fetching random questions, paging through wrong, favorite and note
 * lists, resuming from a continuation point, posting single answers, fetching chapter pages, and
 * starting and submitting mock exams. Each method forwards its arguments in order to an
 * HttpService method and returns that Flowable unchanged, so callers own threading and error
 * handling. Almost every method calls a service method of the same name; getNotesContinue is the
 * exception and calls getNoteContinue.
 */
package com.ralrovio.data.source.remote;

import com.ralrovio.data.bean.AccuracyBean;
import com.ralrovio.data.bean.ContinuesBean;
import com.ralrovio.data.bean.ContinuesExamBean;
import com.ralrovio.data.bean.ExamMaxBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.PageBean;
import com.ralrovio.data.bean.QuestionsBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;
import com.ralrovio.data.source.SubjectDataSource;

import io.reactivex.Flowable;

import java.util.List;

public class SubjectRemoteDataSource implements SubjectDataSource {

    private volatile static SubjectRemoteDataSource instance = null;

    private final HttpService httpService;

    /**
     * Double-checked locking on the volatile field builds one shared instance even when first
     * calls race.
     */
    public static SubjectRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (SubjectRemoteDataSource.class) {
                if (instance == null) {
                    instance = new SubjectRemoteDataSource();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor is public, so new makes extra objects outside getInstance, each of which
     * asks AppClient for the HttpService.
     */
    public SubjectRemoteDataSource() {
        httpService = AppClient.getInstance().getHttpService();
    }

    @Override
    public Flowable<MsgBean> addNotes(String accessToken, String subjectId, String chapterId) {
        return httpService.addNotes(accessToken, subjectId, chapterId);
    }

    @Override
    public Flowable<MsgBean> randomsQuestion(String apiKey) {
        return httpService.randomsQuestion(apiKey);
    }

    // 模拟考试提交
    @Override
    public Flowable<MsgBean<ExamMaxBean>> answerExam(String accessToken, String subjectId, String answers, String endTimes, String startTimes) {
        // Forwarded in the order accessToken, subjectId, answers, endTimes, startTimes, with end
        // time before start time. All are Strings, so a swapped pair still compiles, and the typed
        // ExamMaxBean result comes back unchanged.
        return httpService.answerExam(accessToken, subjectId, answers, endTimes, startTimes);
    }

    @Override
    public Flowable<MsgBean<ContinuesExamBean>> startexam(String accessToken) {
        // Only the access token is sent; the returned ContinuesExamBean comes straight from the
        // service.
        return httpService.startexam(accessToken);
    }

    @Override
    public Flowable<MsgBean> favorites(String accessToken, String subjectId) {
        return httpService.favorites(accessToken, subjectId);
    }

    @Override
    public Flowable<MsgBean> randomsQuestion(String apiKey, String chapterId, String sequence) {
        return httpService.randomsQuestion(apiKey, chapterId, sequence);
    }

    @Override
    public Flowable<MsgBean<List<QuestionsBean>>> randoms(String apiKey) {
        // Unlike randomsQuestion, which yields an untyped MsgBean, this returns a typed list of
        // QuestionsBean.
        return httpService.randoms(apiKey);
    }

    @Override
    public Flowable<MsgBean> wrongAnswer(String accessToken, String subjectId) {
        return httpService.wrongAnswer(accessToken, subjectId);
    }


    @Override
    public Flowable<MsgBean<List<QuestionsBean>>> pageWrong(String accessToken, String pageIndex) {
        // pageIndex stays a String and is not parsed or range-checked here. pageFavorite and
        // pageNote share this shape and differ only in the service method called.
        return httpService.pageWrong(accessToken, pageIndex);
    }

    @Override
    public Flowable<MsgBean<List<QuestionsBean>>> pageFavorite(String accessToken, String pageIndex) {
        return httpService.pageFavorite(accessToken, pageIndex);
    }

    @Override
    public Flowable<MsgBean<List<QuestionsBean>>> pageNote(String accessToken, String pageIndex) {
        return httpService.pageNote(accessToken, pageIndex);
    }


    @Override
    public Flowable<MsgBean<ContinuesBean>> getNotesContinue(String accessToken, String notId) {
        // The only method here whose HttpService target has a different name: getNotesContinue
        // calls getNoteContinue.
        return httpService.getNoteContinue(accessToken, notId);
    }

    @Override
    public Flowable<MsgBean<ContinuesBean>> getCatfavoriteContinue(String accessToken, String catfavoriteId) {
        return httpService.getCatfavoriteContinue(accessToken, catfavoriteId);
    }

    @Override
    public Flowable<MsgBean<ContinuesBean>> getWrongsContinue(String accessToken, String wrongId) {
        return httpService.getWrongsContinue(accessToken, wrongId);
    }

    @Override
    public Flowable<MsgBean<AccuracyBean>> postAnswer(String accessToken, String subjectId, String catId, String answer, String useTime, String s) {
        // The six Strings, ending with s, are forwarded in declaration order, and the AccuracyBean
        // result is returned as the service emits it.
        return httpService.postAnswer(accessToken, subjectId, catId, answer, useTime, s);
    }

    @Override
    public Flowable<MsgBean<PageBean>> getPage(String accessToken, String type, String subjectId, String chapterId) {
        // type, subjectId and chapterId are passed on in that order to fetch a PageBean.
        return httpService.getPage(accessToken, type, subjectId, chapterId);
    }

    @Override
    public Flowable<MsgBean<ContinuesBean>> getContinues(String accessToken, String chapterId) {
        // Resumes by chapter id, returning the same ContinuesBean type as the note, favorite and
        // wrong-answer continuation calls above.
        return httpService.getContinues(accessToken, chapterId);
    }
}
