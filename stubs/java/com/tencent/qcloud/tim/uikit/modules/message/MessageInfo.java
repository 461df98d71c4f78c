// Stand-in for the app's customised TUIKit module: a chat row built from an IM message (type 0 = text, extra = its text).
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0;

    private final V2TIMMessage timMessage;

    public MessageInfo(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public boolean isSelf() {
        return timMessage.isSelf();
    }

    public int getMsgType() {
        return MSG_TYPE_TEXT;
    }

    public Object getExtra() {
        return timMessage.getTextElem() == null ? null : timMessage.getTextElem().getText();
    }

    public String getFromUser() {
        return timMessage.getSender();
    }
}
