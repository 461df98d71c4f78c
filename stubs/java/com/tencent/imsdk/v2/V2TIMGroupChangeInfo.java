// Stand-in for Tencent IM V2TIMGroupChangeInfo: one changed group field (type 3 = notification).
package com.tencent.imsdk.v2;

public class V2TIMGroupChangeInfo {
    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_NAME = 1;
    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_INTRODUCTION = 2;
    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_NOTIFICATION = 3;

    private final int type;
    private final String value;

    V2TIMGroupChangeInfo(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
