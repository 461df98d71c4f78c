/*
 * Contract for changing the avatar, which reports through a callback, and for changing the
 * nickname, which returns a Flowable.
 */
package com.ralrovio.data.source;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.PortraitBean;

import io.reactivex.Flowable;

public interface ProfileDataSource {

    /**
     * 修改头像
     */
    void portrait(String imgUrl, UploadAvatarCallback callback);


    /**
     * 修改昵称
     */
    Flowable<MsgBean> nickname(String nickname);


    /**
     * The avatar result arrives here instead of as a return value, either as an error signal or as
     * the response bean with portrait data.
     */
    interface UploadAvatarCallback {
        void showToastError();
        void portrait(MsgBean<PortraitBean> bean);
    }
}
