// Stand-in for Tencent IM V2TIMValueCallback (local IM transport; see V2TIMManager).
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
