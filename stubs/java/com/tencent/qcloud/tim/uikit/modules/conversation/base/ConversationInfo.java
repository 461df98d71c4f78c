// Stand-in for the app's customised TUIKit module: one row of the conversation list (a one-to-one chat).
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.imsdk.v2.V2TIMConversation;

public class ConversationInfo {
    private final V2TIMConversation conversation;

    public ConversationInfo(V2TIMConversation conversation) {
        this.conversation = conversation;
    }

    public String getConversationId() {
        return conversation.getConversationID();
    }

    /** The peer's user id. */
    public String getId() {
        return conversation.getUserID();
    }

    public String getTitle() {
        return conversation.getShowName();
    }

    public boolean isGroup() {
        return false;
    }

    public String getLastMessageText() {
        if (conversation.getLastMessage() == null || conversation.getLastMessage().getTextElem() == null) return "";
        return conversation.getLastMessage().getTextElem().getText();
    }
}
