/*
 * Publishing contract: inherits upload_img for pictures and adds answersQuestion, whose Flowable
 * carries an Integer result in a MsgBean.
 */
package com.ralrovio.data.source.publish;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.source.uploadimg.UploadImgDataSource;

import io.reactivex.Flowable;

public interface PublishDataSource extends UploadImgDataSource {

    Flowable<MsgBean<Integer>> answersQuestion(String questionId, String replyId, String content, String images, String type, String parentId, String dataType, String examType);
}
