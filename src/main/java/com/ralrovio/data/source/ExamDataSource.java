/*
 * Contract for the exam contest list, fetched with an order key and a second string, and for
 * unlocking one exam by id.
 */
package com.ralrovio.data.source;

import com.ralrovio.data.bean.ExamListBean;
import com.ralrovio.data.bean.MsgBean;

import io.reactivex.Flowable;

public interface ExamDataSource {
    // 模考大赛列表
    Flowable<MsgBean<ExamListBean>> examination(String orderby, String params);

    // 解锁
    Flowable<MsgBean> deblocking(String examid);
}
