// Stand-in for XXPermissions (com.hjq.permissions): permission name constants.
package com.hjq.permissions;

public final class Permission {
    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    public static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";

    private Permission() {
    }
}
