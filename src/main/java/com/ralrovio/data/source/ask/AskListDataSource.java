/*
 * Contract for listing comments, posting an answer and uploading an image. The first two return
 * Flowables, while upload_img reports back through UploadImgCallback instead.
 */
package com.ralrovio.data.source.ask;

import com.ralrovio.data.bean.CommentBean;
import com.ralrovio.data.bean.ImageBean;
import com.ralrovio.data.bean.MsgBean;

import io.reactivex.Flowable;

import java.util.List;

public interface AskListDataSource {
    Flowable<MsgBean<List<CommentBean>>> commentLists(String questionId, String lastId, String type, String parentId, String dataType, String examType);

    Flowable<MsgBean<Integer>> answersQuestion(String questionId, String replyId, String content, String images, String type, String parentId, String dataType, String examType);

    void upload_img(String path, AskListDataSource.UploadImgCallback callback);

    /**
     * imgCallBack may receive null, because the remote implementation passes null on failure or
     * when the response has no body.
     */
    interface UploadImgCallback {
        void imgCallBack(MsgBean<ImageBean> bean);
    }
}
