package com.ralrovio.data.source.publish;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.source.uploadimg.UploadImgDataSource;

import io.reactivex.Flowable;

/**
 * Adds question publishing on top of image upload; every argument is passed as a string.
 */
public interface PublishDataSource extends UploadImgDataSource {

    Flowable<MsgBean<Integer>> answersQuestion(String m_question, String m_problemPics, String m_answer, String m_answerPics, String m_category, String m_type, String m_money_num, String m_isNmae);
}
