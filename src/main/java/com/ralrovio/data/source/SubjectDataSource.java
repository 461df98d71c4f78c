/*
 * Contract for objective-question practice. It covers fetching questions at random, in order or by
 * page; submitting practice and exam answers; listing wrong, favorite and noted questions;
 * resuming a session; and starting or answering an exam. Every call returns a Flowable of a
 * message bean, typed with the matching data bean when data comes back.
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

public interface SubjectDataSource {

    /**
     * This method is overloaded by a three-argument randomsQuestion that also takes a course id
     * and a count; the compiler picks between them by argument count.
     */
    Flowable<MsgBean> randomsQuestion(String token);


    //模考
    Flowable<MsgBean<ExamMaxBean>> answerExam(String token, String content, String timer, String answer, String examid);


    /**
     * It takes only an exam id and returns the exam variant of the continue bean.
     */
    Flowable<MsgBean<ContinuesExamBean>> startexam(String examid);


    Flowable<MsgBean> favorites(String token, String courseid);


    Flowable<MsgBean> randomsQuestion(String token, String courseid, String count);


    /**
     * 顺序随机答题
     */
    Flowable<MsgBean<List<QuestionsBean>>> randoms(String courseid);


    /**
     * This method takes courseid before token, the reverse of the other token-and-course methods
     * in this interface. Both are Strings, so swapped arguments would still compile.
     */
    Flowable<MsgBean> wrongAnswer(String courseid, String token);


    /**
     * The three page methods return lists of question beans, while getNotesContinue,
     * getCatfavoriteContinue and getWrongsContinue return a single ContinuesBean.
     */
    Flowable<MsgBean<List<QuestionsBean>>> pageWrong(String token, String courseid);


    Flowable<MsgBean<List<QuestionsBean>>> pageFavorite(String token, String courseid);


    Flowable<MsgBean<List<QuestionsBean>>> pageNote(String token, String courseid);


    //客观题笔记
    Flowable<MsgBean> addNotes(String courseid, String subjectid, String content);


    //笔记
    Flowable<MsgBean<ContinuesBean>> getNotesContinue(String token, String courseid);


    //收藏
    Flowable<MsgBean<ContinuesBean>> getCatfavoriteContinue(String token, String courseid);


    //答错
    Flowable<MsgBean<ContinuesBean>> getWrongsContinue(String token, String courseid);


    //随机练习答
    Flowable<MsgBean<AccuracyBean>> postAnswer(String token, String answers, String content, String subjectid, String timer, String courseid);


    //顺序练习页面  分页
    Flowable<MsgBean<PageBean>> getPage(String token, String courseid, String pageNum, String pageSize);


    //继续答题   顺序，随机
    Flowable<MsgBean<ContinuesBean>> getContinues(String token, String courseid);
}
