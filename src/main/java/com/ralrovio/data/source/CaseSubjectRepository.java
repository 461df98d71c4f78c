/*
 * Singleton that passes every case-question call straight to the data source it was first built
 * with. It adds no caching or transformation, so results and errors come from that source.
 */
package com.ralrovio.data.source;

import com.ralrovio.data.bean.CaseContinueBean;
import com.ralrovio.data.bean.CaseContinueExamBean;
import com.ralrovio.data.bean.MsgBean;

import io.reactivex.Flowable;

public class CaseSubjectRepository implements CaseSubjectDataSource {
    /**
     * This field is volatile so that, under double-checked locking, another thread never sees a
     * partly built repository.
     */
    private static volatile CaseSubjectRepository INSTANCE;
    private CaseSubjectDataSource mRemoteDataSource;

    private CaseSubjectRepository(CaseSubjectDataSource remoteDataSource) {
        this.mRemoteDataSource = remoteDataSource;
    }

    /**
     * Only the first call's source is kept; later calls return the existing instance even when
     * they pass a different source.
     */
    public static CaseSubjectRepository getInstance(CaseSubjectDataSource remoteDataSource) {
        if (INSTANCE == null) {
            synchronized (CaseSubjectRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CaseSubjectRepository(remoteDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<MsgBean> addNotes(String courseid, String subjectid, String content) {
        return mRemoteDataSource.addNotes(courseid, subjectid, content);
    }

    @Override
    public Flowable<MsgBean> answerSubjective(String token, String courseid, String subjectid, String answers, String timer) {
        // The argument order here is token, course, subject, answers, timer. The answers method
        // below takes token, content, subject, timer, answers, course instead. Since every
        // argument is a String, mixing the two orders would compile and silently swap values.
        return mRemoteDataSource.answerSubjective(token, courseid, subjectid, answers, timer);
    }

    @Override
    public Flowable<MsgBean<CaseContinueExamBean>> subjectiveExam(String examId) {
        return mRemoteDataSource.subjectiveExam(examId);
    }

    @Override
    public Flowable<MsgBean<CaseContinueBean>> notesubject(String caseId, String courseId) {
        return mRemoteDataSource.notesubject(caseId, courseId);
    }

    @Override
    public Flowable<MsgBean<CaseContinueBean>> favoriteSubjective(String caseId, String courseId) {
        return mRemoteDataSource.favoriteSubjective(caseId, courseId);
    }

    @Override
    public Flowable<MsgBean<CaseContinueBean>> subjectiveQuestions(String caseId, String courseId) {
        return mRemoteDataSource.subjectiveQuestions(caseId, courseId);
    }

    @Override
    public Flowable<MsgBean> favorites(String token, String subjectId) {
        return mRemoteDataSource.favorites(token, subjectId);
    }

    @Override
    public Flowable<MsgBean<CaseContinueBean>> subjectiveAnswer(String caseId, String courseId) {
        return mRemoteDataSource.subjectiveAnswer(caseId, courseId);
    }

    @Override
    public Flowable<MsgBean> answers(String token, String content, String subjectid, String timer, String answers, String courseid) {
        // Arguments are forwarded in exactly the order received, so content must come before
        // subjectid, and timer before answers.
        return mRemoteDataSource.answers(token, content, subjectid, timer, answers, courseid);
    }
}
