/*
 * Contract for case-question operations: submitting objective and subjective answers, adding
 * notes, the favorites call, and loading case content for favorites, notes, exams, questions and
 * answers. Each call returns a Flowable of a message bean, typed with a case bean when data comes
 * back.
 */
package com.ralrovio.data.source;

import com.ralrovio.data.bean.CaseContinueBean;
import com.ralrovio.data.bean.CaseContinueExamBean;
import com.ralrovio.data.bean.MsgBean;

import io.reactivex.Flowable;

public interface CaseSubjectDataSource {
    /**
     * 客观案例答题
     */
    Flowable<MsgBean> answers(String token, String content, String subjectid, String timer, String answers, String courseid);


    /**
     * 客观题笔记
     */
    Flowable<MsgBean> addNotes(String courseid, String subjectid, String content);


    /**
     * 主观题案例答题
     */
    Flowable<MsgBean> answerSubjective(String token, String courseid, String subjectid, String answers, String timer);


    /**
     * The four case loaders below share the same case id and course id arguments and the same
     * CaseContinueBean result; only the endpoint they stand for differs.
     */
    Flowable<MsgBean<CaseContinueBean>> favoriteSubjective(String caseid, String courseid);

    Flowable<MsgBean<CaseContinueBean>> notesubject(String caseid, String courseid);

    /**
     * This one is keyed by exam id alone, unlike the case loaders, and it returns the exam variant
     * of the case bean.
     */
    Flowable<MsgBean<CaseContinueExamBean>> subjectiveExam(String examid);

    Flowable<MsgBean<CaseContinueBean>> subjectiveQuestions(String caseid, String courseid);

    Flowable<MsgBean<CaseContinueBean>> subjectiveAnswer(String caseid, String courseid);

    Flowable<MsgBean> favorites(String subjectid, String courseid);

}
