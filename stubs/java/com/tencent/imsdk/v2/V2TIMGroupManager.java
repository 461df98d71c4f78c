// Stand-in for Tencent IM V2TIMGroupManager: the online count is the number of members joined through the local transport.
package com.tencent.imsdk.v2;

public class V2TIMGroupManager {
    static final V2TIMGroupManager INSTANCE = new V2TIMGroupManager();

    public void getGroupOnlineMemberCount(String groupID, V2TIMValueCallback<Integer> callback) {
        V2TIMManager m = V2TIMManager.getInstance();
        m.post(() -> callback.onSuccess(groupID == null ? 0 : m.members(groupID).size()));
    }
}
