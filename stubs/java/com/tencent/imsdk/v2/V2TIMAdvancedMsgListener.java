// Stand-in for Tencent IM V2TIMAdvancedMsgListener: new messages of the local IM transport.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
