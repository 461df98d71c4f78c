// Stand-in for Tencent IM V2TIMCallback (local IM transport; see V2TIMManager).
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onError(int code, String desc);

    void onSuccess();
}
