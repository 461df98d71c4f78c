/*
 * Requests the presenter accepts for the reply screen: image upload, posting an answer, and paging
 * comment lists by last_id.
 */
package com.ralrovio.business.question.reply;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;

public interface ReplyPresenter<V extends BaseView> extends BasePresenter<V> {


    //上传图片
    void upload_img( String path);

    void answersQuestion(String questions_id, String reply_id, String content, String img_url, String type, String parent_id,String dataType,String examType);

    void commentLists(String questions_id, String last_id, String mark,String comment_id,String dataType,String examType);
}
