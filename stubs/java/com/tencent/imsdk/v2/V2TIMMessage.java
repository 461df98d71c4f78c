// Stand-in for Tencent IM V2TIMMessage: a text message of the local IM transport. getUserID() is the peer of a
// one-to-one message as the logged-in user sees it (the sender when that user received it) and empty for a group
// message; getGroupID() the reverse.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;

    String msgID;
    long timestamp;
    String sender;
    String nickName;
    String faceUrl;
    String userID = "";
    String groupID = "";
    int status = V2TIM_MSG_STATUS_SENDING;
    V2TIMTextElem textElem;

    public String getMsgID() {
        return msgID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getUserID() {
        return !userID.isEmpty() && userID.equals(V2TIMManager.getInstance().getLoginUser()) ? sender : userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public int getStatus() {
        return status;
    }

    public int getElemType() {
        return textElem == null ? V2TIM_ELEM_TYPE_NONE : V2TIM_ELEM_TYPE_TEXT;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }
}
