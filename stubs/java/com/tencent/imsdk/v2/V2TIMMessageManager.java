// Stand-in for Tencent IM V2TIMMessageManager: text messages of the local transport. A sent message is stored in
// its conversation's history and delivered to every advanced message listener (the room's chat views among them).
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, List<V2TIMMessage>> history = new ConcurrentHashMap<>();
    private final AtomicLong seq = new AtomicLong();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.textElem = new V2TIMTextElem(text);
        return msg;
    }

    /** Sends to one user (receiver) or to a group (groupID); returns the message id. */
    public String sendMessage(V2TIMMessage msg, String receiver, String groupID, V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMManager m = V2TIMManager.getInstance();
        String self = m.getLoginUser();
        msg.msgID = "local-" + seq.incrementAndGet();
        m.post(() -> {
            int code = 0;
            if (self == null) code = 6014;
            else if (TextUtils.isEmpty(receiver) == TextUtils.isEmpty(groupID)) code = 6017;
            else if (!TextUtils.isEmpty(groupID) && !m.members(groupID).contains(self)) code = 10007;
            if (code != 0) {
                msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                if (callback != null) callback.onError(code, "send failed");
                return;
            }
            msg.sender = self;
            msg.nickName = m.self.getNickName();
            msg.faceUrl = m.self.getFaceUrl();
            msg.userID = TextUtils.isEmpty(receiver) ? "" : receiver;
            msg.groupID = TextUtils.isEmpty(groupID) ? "" : groupID;
            msg.timestamp = System.currentTimeMillis() / 1000;
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            history.computeIfAbsent(key(msg), k -> new CopyOnWriteArrayList<>()).add(msg);
            if (!msg.userID.isEmpty()) V2TIMConversationManager.INSTANCE.onMessage(msg);
            if (callback != null) callback.onSuccess(msg);
            // Each successful send also reaches this instance's own listeners, the sender's chat
            // views among them, so ChatLayout shows its own messages from here. The Tencent IM SDK
            // instead reports a sent message to the sender through the send callback, and does not
            // call onRecvNewMessage for it on the device that sent it.
            for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(msg);
        });
        return msg.msgID;
    }

    /** Newest first, at most count, older than lastMsg when given. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(c2cKey(V2TIMManager.getInstance().getLoginUser(), userID), count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("group_" + groupID, count, lastMsg, callback);
    }

    private void history(String key, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.getInstance().post(() -> {
            List<V2TIMMessage> all = new ArrayList<>(history.getOrDefault(key, Collections.emptyList()));
            int end = lastMsg == null ? all.size() : Math.max(0, all.indexOf(lastMsg));
            List<V2TIMMessage> page = new ArrayList<>(all.subList(Math.max(0, end - count), end));
            Collections.reverse(page);
            callback.onSuccess(page);
        });
    }

    void clear(String conversationID) {
        history.remove(conversationID);
    }

    private static String key(V2TIMMessage msg) {
        return msg.userID.isEmpty() ? "group_" + msg.groupID : c2cKey(msg.sender, msg.userID);
    }

    /** One history per pair of users, whichever of them asks. */
    static String c2cKey(String a, String b) {
        a = String.valueOf(a);
        return "c2c_" + (a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a);
    }
}
