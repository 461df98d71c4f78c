/*
 * Contract for fetching an exam's introduction by id, wrapped in a message bean.
 */
package com.ralrovio.data.source;

import com.ralrovio.data.bean.IntroductionBean;
import com.ralrovio.data.bean.MsgBean;

import io.reactivex.Flowable;

public interface ExamDetailDataSource {
    // 介绍
    Flowable<MsgBean<IntroductionBean>> introduction(String id);
}
