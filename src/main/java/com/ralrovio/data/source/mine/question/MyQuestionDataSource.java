package com.ralrovio.data.source.mine.question;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.MyQuestionBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * type and page choose which comments are listed, and commentId and type which one is deleted;
 * all travel as strings.
 */
public interface MyQuestionDataSource {

    Flowable<MsgBean<List<MyQuestionBean>>> getMyComments(String type, String page, String dataType, String examType);//我的提问

    Flowable<MsgBean> delComments(String commentId, String type, String dataType, String examType);
}
