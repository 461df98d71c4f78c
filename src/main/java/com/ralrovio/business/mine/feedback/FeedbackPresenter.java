/*
 * Declares the two requests the feedback screen makes: uploading one image by its path, and
 * submitting the feedback content together with the image JSON.
 */
package com.ralrovio.business.mine.feedback;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;

public interface FeedbackPresenter<V extends BaseView> extends BasePresenter<V> {
    void feedback(String content, String img_urlarr, String type, String exam_origin_type);//反馈信息上傳

    void upload_img(String path);//上传图片
}
