// Stand-in for Tencent IM V2TIMGroupListener: group events (the local transport has no server, so none arrive).
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMGroupListener {
    public void onGroupInfoChanged(String groupID, List<V2TIMGroupChangeInfo> changeInfos) {
    }

    public void onReceiveRESTCustomData(String groupID, byte[] customData) {
    }
}
