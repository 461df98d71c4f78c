// Stand-in for Tencent IM V2TIMManager (imsdk 5.1.62 lacks addGroupListener/removeGroupListener, and its native
// library cannot load off-device): an in-process IM transport without network. login accepts any user with a
// non-empty UserSig, joinGroup records membership (10013 when already a member), and messages sent through
// V2TIMMessageManager are delivered to the room's listeners. Callbacks run on the main thread, as the SDK's do.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    private final Map<String, Set<String>> groupMembers = new ConcurrentHashMap<>();
    final V2TIMUserFullInfo self = new V2TIMUserFullInfo();
    private volatile int status = V2TIM_STATUS_LOGOUT;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return V2TIMGroupManager.INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public int getLoginStatus() {
        return status;
    }

    public String getLoginUser() {
        return status == V2TIM_STATUS_LOGINED ? self.userID : null;
    }

    /**
     * Needs no initSDK call first, while the Tencent SDK fails login until initSDK has run.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            post(() -> callback.onError(70001, "invalid userID or userSig"));
            return;
        }
        status = V2TIM_STATUS_LOGINING;
        post(() -> {
            if (!userID.equals(self.userID)) {
                self.setNickname(null);
                self.setFaceUrl(null);
            }
            self.userID = userID;
            status = V2TIM_STATUS_LOGINED;
            callback.onSuccess();
        });
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        post(() -> {
            if (status != V2TIM_STATUS_LOGINED) {
                callback.onError(6014, "not logged in");
                return;
            }
            if (info.getNickName() != null) self.setNickname(info.getNickName());
            if (info.getFaceUrl() != null) self.setFaceUrl(info.getFaceUrl());
            callback.onSuccess();
        });
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        post(() -> {
            if (status != V2TIM_STATUS_LOGINED) {
                callback.onError(6014, "not logged in");
            } else if (TextUtils.isEmpty(groupID)) {
                callback.onError(10015, "invalid group id");
            } else if (!members(groupID).add(self.userID)) {
                callback.onError(10013, "already group member");
            } else {
                callback.onSuccess();
            }
        });
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !groupListeners.contains(listener)) groupListeners.add(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    Set<String> members(String groupID) {
        return groupMembers.computeIfAbsent(groupID, k -> ConcurrentHashMap.newKeySet());
    }

    void post(Runnable r) {
        main.post(r);
    }
}
