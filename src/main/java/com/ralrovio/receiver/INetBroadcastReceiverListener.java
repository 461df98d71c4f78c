/*
 * Callback contract for delivering a network type as an int.
 */
package com.ralrovio.receiver;

public interface INetBroadcastReceiverListener {
    /**
     * 网络类型
     */
    void onNetWorkType(int netType);
}
