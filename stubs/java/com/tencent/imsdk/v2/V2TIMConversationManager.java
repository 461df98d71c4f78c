// Stand-in for Tencent IM V2TIMConversationManager: the one-to-one conversations that passed through the local transport.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    private final Map<String, V2TIMConversation> conversations = new ConcurrentHashMap<>();

    /** Newest first. */
    public void getConversationList(V2TIMValueCallback<List<V2TIMConversation>> callback) {
        V2TIMManager.getInstance().post(() -> {
            List<V2TIMConversation> list = new ArrayList<>(conversations.values());
            list.sort((a, b) -> Long.compare(b.lastMessage.timestamp, a.lastMessage.timestamp));
            callback.onSuccess(list);
        });
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMConversation c = conversationID == null ? null : conversations.remove(conversationID);
        if (c != null) V2TIMMessageManager.INSTANCE.clear(c.getConversationID());
        V2TIMManager.getInstance().post(callback::onSuccess);
    }

    void onMessage(V2TIMMessage msg) {
        V2TIMConversation c = conversations.computeIfAbsent("c2c_" + msg.userID, k -> new V2TIMConversation(msg.userID));
        c.lastMessage = msg;
        if (!msg.isSelf() && msg.nickName != null) c.showName = msg.nickName;
    }
}
