package com.ralrovio.data.source.mine.question;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.MyQuestionBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * type and id choose which comments are listed or deleted; both travel as strings.
 */
public interface MyQuestionDataSource {

    Flowable<MsgBean<List<MyQuestionBean>>> getMyComments(String type, String id, String token, String sign);//我的提问

    Flowable<MsgBean> delComments(String type,String id, String token, String sign);
}
