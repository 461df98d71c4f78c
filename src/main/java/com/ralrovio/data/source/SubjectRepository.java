/*
 * Singleton that forwards every practice and exam call, unchanged, to the source it was first
 * built with. It adds no caching or mapping, so each Flowable, including its errors, comes
 * straight from that source.
 */
package com.ralrovio.data.source;

import com.ralrovio.data.bean.AccuracyBean;
import com.ralrovio.data.bean.ContinuesBean;
import com.ralrovio.data.bean.ContinuesExamBean;
import com.ralrovio.data.bean.ExamMaxBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.PageBean;
import com.ralrovio.data.bean.QuestionsBean;

import io.reactivex.Flowable;

import java.util.List;

public class SubjectRepository implements SubjectDataSource {
    private static volatile SubjectRepository INSTANCE;
    private SubjectDataSource mRemoteDataSource;

    /**
     * This constructor is public, so new instances can be made outside INSTANCE. getInstance still
     * hands out only the first one it built.
     */
    public SubjectRepository(SubjectDataSource remoteDataSource) {
        this.mRemoteDataSource = remoteDataSource;
    }

    /**
     * Double-checked locking on the volatile INSTANCE: the first call's source is stored, and
     * every later call returns that object whatever source it passes.
     */
    public static SubjectRepository getInstance(SubjectDataSource remoteDataSource) {
        if (INSTANCE == null) {
            synchronized (SubjectRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SubjectRepository(remoteDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<MsgBean> randomsQuestion(String token) {
        // The one-argument overload is kept apart from the three-argument one below, and each
        // forwards to the overload with the same arity.
        return mRemoteDataSource.randomsQuestion(token);
    }

    @Override
    public Flowable<MsgBean<ExamMaxBean>> answerExam(String token, String content, String timer, String answer, String examid) {
        // The five strings are forwarded in order: token, content, timer, answer, examid. timer
        // comes before answer here, the reverse of postAnswer's order.
        return mRemoteDataSource.answerExam(token, content, timer, answer, examid);
    }

    @Override
    public Flowable<MsgBean<ContinuesExamBean>> startexam(String examid) {
        return mRemoteDataSource.startexam(examid);
    }

    @Override
    public Flowable<MsgBean> favorites(String token, String courseid) {
        return mRemoteDataSource.favorites(token, courseid);
    }

    @Override
    public Flowable<MsgBean> randomsQuestion(String token, String courseid, String count) {
        return mRemoteDataSource.randomsQuestion(token, courseid, count);
    }

    @Override
    public Flowable<MsgBean<List<QuestionsBean>>> randoms(String token) {
        return mRemoteDataSource.randoms(token);
    }

    @Override
    public Flowable<MsgBean> wrongAnswer(String courseid, String token) {
        // This forward keeps the interface's courseid-then-token order, so callers must also pass
        // the course id first.
        return mRemoteDataSource.wrongAnswer(courseid, token);
    }

    @Override
    public Flowable<MsgBean<List<QuestionsBean>>> pageWrong(String token, String courseid) {
        return mRemoteDataSource.pageWrong(token, courseid);
    }

    @Override
    public Flowable<MsgBean<List<QuestionsBean>>> pageFavorite(String token, String courseid) {
        return mRemoteDataSource.pageFavorite(token, courseid);
    }

    @Override
    public Flowable<MsgBean<List<QuestionsBean>>> pageNote(String token, String courseid) {
        return mRemoteDataSource.pageNote(token, courseid);
    }

    @Override
    public Flowable<MsgBean<ContinuesBean>> getNotesContinue(String token, String courseid) {
        // The three Continue methods share the token-then-courseid order and differ only in which
        // remote call they reach.
        return mRemoteDataSource.getNotesContinue(token, courseid);
    }

    @Override
    public Flowable<MsgBean<ContinuesBean>> getCatfavoriteContinue(String token, String courseid) {
        return mRemoteDataSource.getCatfavoriteContinue(token, courseid);
    }

    @Override
    public Flowable<MsgBean<ContinuesBean>> getWrongsContinue(String token, String courseid) {
        return mRemoteDataSource.getWrongsContinue(token, courseid);
    }

    @Override
    public Flowable<MsgBean> addNotes(String courseid, String subjectid, String content) {
        // courseid comes before subjectid here, the opposite of NoteRepository.addNotes, although
        // both are Strings.
        return mRemoteDataSource.addNotes(courseid, subjectid, content);
    }

    @Override
    public Flowable<MsgBean<AccuracyBean>> postAnswer(String token, String answers, String content, String subjectid, String timer, String courseid) {
        // The order is token, answers, content, subjectid, timer, courseid, which differs from the
        // case answers call, where content precedes answers.
        return mRemoteDataSource.postAnswer(token, answers, content, subjectid, timer, courseid);
    }

    @Override
    public Flowable<MsgBean<PageBean>> getPage(String token, String courseid, String pageNum, String pageSize) {
        // Page number and page size are Strings, so any numeric formatting or validation happens
        // outside this class.
        return mRemoteDataSource.getPage(token, courseid, pageNum, pageSize);
    }

    @Override
    public Flowable<MsgBean<ContinuesBean>> getContinues(String token, String courseid) {
        return mRemoteDataSource.getContinues(token, courseid);
    }
}
