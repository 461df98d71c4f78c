/*
 * Declares feedback submission with text, an image reference, a type and an exam type, and
 * inherits image upload from UploadImgDataSource.
 */
package com.ralrovio.data.source.feedback;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.source.uploadimg.UploadImgDataSource;

import io.reactivex.Flowable;

/**
 * 意见反馈
 */
public interface FeedbackDataSource extends UploadImgDataSource{
    Flowable<MsgBean> feedback(String content,String image,String type,String examType);
}
