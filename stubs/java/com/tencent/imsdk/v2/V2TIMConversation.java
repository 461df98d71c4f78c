// Stand-in for Tencent IM V2TIMConversation: a one-to-one conversation of the local IM transport.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    final String userID;
    String showName;
    V2TIMMessage lastMessage;

    V2TIMConversation(String userID) {
        this.userID = userID;
    }

    public int getType() {
        return V2TIM_C2C;
    }

    public String getConversationID() {
        return "c2c_" + userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return showName == null || showName.isEmpty() ? userID : showName;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
