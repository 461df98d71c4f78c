/*
 * Keeps one process-wide wrapper around a SubjectDataSource and forwards all four question calls
 * to it with the same argument order and unchanged results. It adds no caching or transformation,
 * so callers see exactly the wrapped source's behaviour.
 */
package com.ralrovio.data.source.subject;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.NewCommentTopBean;
import com.ralrovio.data.bean.QuestionsBean;
import com.ralrovio.data.bean.SubmitExamBean;

import io.reactivex.Flowable;

import java.util.List;

public class SubjectRepository implements SubjectDataSource {

    private static volatile SubjectRepository instance = null;

    private SubjectDataSource remote;

    public SubjectRepository(SubjectDataSource remote) {
        this.remote = remote;
    }

    /**
     * The source from the first caller is stored; later calls return that instance whatever they
     * pass, and the public constructor can still build separate ones.
     */
    public static SubjectRepository getInstance(SubjectDataSource dataRepository) {
        if (instance == null) {
            synchronized (SubjectRepository.class) {
                if (instance == null) {
                    instance = new SubjectRepository(dataRepository);
                }
            }
        }
        return instance;
    }

    @Override
    public Flowable<MsgBean<NewCommentTopBean>> newComments(String choice_id, String user_id, String token) {
        return remote.newComments(choice_id, user_id, token);
    }

    @Override
    public Flowable<MsgBean<QuestionsBean>> getQuestionBean(String choice_id, String user_id, String token) {
        return remote.getQuestionBean(choice_id, user_id, token);
    }

    @Override
    public Flowable<MsgBean<SubmitExamBean>> randomsQuestion(String course_id, String user_id, String token) {
        return remote.randomsQuestion(course_id, user_id, token);
    }

    @Override
    public Flowable<MsgBean<List<QuestionsBean>>> pageNote(String page, String perpage, String user_id, String token) {
        // Passed on by position, in the same order as the remote source receives them.
        return remote.pageNote(page, perpage, user_id, token);
    }
}
