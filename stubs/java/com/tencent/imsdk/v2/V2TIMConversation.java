// Stand-in for Tencent IM V2TIMConversation: a one-to-one conversation of the local IM transport, seen from the
// logged-in user (the peer is the other user of its last message).
package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.Map;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    final Map<String, String> names = new HashMap<>();
    V2TIMMessage lastMessage;

    public int getType() {
        return V2TIM_C2C;
    }

    public String getConversationID() {
        return "c2c_" + getUserID();
    }

    public String getUserID() {
        return lastMessage.getUserID();
    }

    public String getShowName() {
        String name = names.get(getUserID());
        return name == null || name.isEmpty() ? getUserID() : name;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
