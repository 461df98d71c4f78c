/*
 * Serves question requests from the HTTP service. Arguments pass through unchanged, except that
 * for a single question the request URL is built here from the choice id. A lazily created
 * instance is cached, though the public constructor also allows others.
 */
package com.ralrovio.data.source.subject;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.NewCommentTopBean;
import com.ralrovio.data.bean.QuestionsBean;
import com.ralrovio.data.bean.SubmitExamBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;

import io.reactivex.Flowable;

import java.util.List;

public class SubjectRemoteDataSource implements SubjectDataSource {

    private static volatile SubjectRemoteDataSource instance = null;

    private final HttpService httpService;

    public SubjectRemoteDataSource() {
        this.httpService = AppClient.getInstance().getHttpService();
    }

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

    @Override
    public Flowable<MsgBean<NewCommentTopBean>> newComments(String choice_id, String user_id, String token) {
        return httpService.newComments(choice_id, user_id, token);
    }

    @Override
    public Flowable<MsgBean<QuestionsBean>> getQuestionBean(String choice_id, String user_id, String token) {
        // The id is appended as given, so choice_id "42" gives .../comments/choice/42; nothing is
        // encoded.
        String url = "http://www.exam-site.example/comments/choice/" + choice_id;
        return httpService.getQuestionBean(url, user_id, token);
    }

    @Override
    public Flowable<MsgBean<SubmitExamBean>> randomsQuestion(String course_id, String user_id, String token) {
        return httpService.randomsQuestion(course_id, user_id, token);
    }

    @Override
    public Flowable<MsgBean<List<QuestionsBean>>> pageNote(String page, String perpage, String user_id, String token) {
        return httpService.pageNote(page, perpage, user_id, token);
    }
}
