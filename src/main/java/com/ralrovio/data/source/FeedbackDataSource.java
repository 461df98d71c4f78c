package com.ralrovio.data.source;

import com.ralrovio.data.bean.MsgBean;

import io.reactivex.Flowable;

/**
 * Feedback is a single content string with no token argument.
 */
public interface FeedbackDataSource {
    /**
     * 意见反馈
     *
     * @param content String  反馈内容
     */
    Flowable<MsgBean> feedback(String content);
}
