// Stand-in for Tencent IM V2TIMSendCallback (local IM transport; see V2TIMManager).
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
