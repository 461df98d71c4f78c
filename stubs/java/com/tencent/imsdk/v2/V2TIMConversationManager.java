// Stand-in for Tencent IM V2TIMConversationManager: the one-to-one conversations of the logged-in user that passed
// through the local transport.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * getConversationList here takes one list callback with no paging, unlike the Tencent SDK's, which
 * takes nextSeq and count and returns a V2TIMConversationResult.
 */
public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    private final Map<String, V2TIMConversation> conversations = new ConcurrentHashMap<>();

    /** Newest first. */
    public void getConversationList(V2TIMValueCallback<List<V2TIMConversation>> callback) {
        V2TIMManager.getInstance().post(() -> {
            String self = V2TIMManager.getInstance().getLoginUser();
            List<V2TIMConversation> list = new ArrayList<>();
            for (V2TIMConversation c : conversations.values()) {
                if (c.lastMessage.sender.equals(self) || c.lastMessage.userID.equals(self)) list.add(c);
            }
            list.sort((a, b) -> Long.compare(b.lastMessage.timestamp, a.lastMessage.timestamp));
            callback.onSuccess(list);
        });
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String key = conversationID == null ? null
                : V2TIMMessageManager.c2cKey(V2TIMManager.getInstance().getLoginUser(), conversationID.replaceFirst("^c2c_", ""));
        if (key != null && conversations.remove(key) != null) V2TIMMessageManager.INSTANCE.clear(key);
        V2TIMManager.getInstance().post(callback::onSuccess);
    }

    void onMessage(V2TIMMessage msg) {
        V2TIMConversation c = conversations.computeIfAbsent(V2TIMMessageManager.c2cKey(msg.sender, msg.userID), k -> new V2TIMConversation());
        c.lastMessage = msg;
        if (msg.nickName != null) c.names.put(msg.sender, msg.nickName);
    }
}
