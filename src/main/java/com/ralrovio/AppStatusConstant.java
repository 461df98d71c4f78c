/*
 * Two integer app-status codes, held and read through MyActivityLifecycle's status field.
 */
package com.ralrovio;

public class AppStatusConstant {
    public static final int STATUS_NORMAL = 1;
    public static final int STATUS_FORCE_KILLED = -1;
}
