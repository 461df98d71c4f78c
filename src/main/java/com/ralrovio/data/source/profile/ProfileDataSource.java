/*
 * Avatar upload contract: portrait takes a picture path and reports the response or an error
 * through UploadAvatarCallback.
 */
package com.ralrovio.data.source.profile;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.PortraitBean;

public interface ProfileDataSource {

    void portrait(String m_pictureUrl, UploadAvatarCallback customDialogCallback);

    interface UploadAvatarCallback {
        void portrait(MsgBean<PortraitBean> callback);

        void showToastError();
    }
}
