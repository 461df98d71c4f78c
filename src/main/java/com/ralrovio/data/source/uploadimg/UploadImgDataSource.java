/*
 * Image upload contract: upload_img takes a picture path and reports the MsgBean result to
 * UploadImgCallback.
 */
package com.ralrovio.data.source.uploadimg;

import com.ralrovio.data.bean.ImageBean;
import com.ralrovio.data.bean.MsgBean;

public interface UploadImgDataSource {

    void upload_img(String pictureUrl, UploadImgCallback uploadImgCallback);

    interface UploadImgCallback {
        void imgCallBack(MsgBean<ImageBean> imageBean);
    }

}
