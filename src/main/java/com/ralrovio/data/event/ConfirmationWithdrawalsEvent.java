/*
 * Holds no data; its explicit constructor does nothing beyond what the default one would.
 */
package com.ralrovio.data.event;

/**
 * 提现
 */

public class ConfirmationWithdrawalsEvent {
    public ConfirmationWithdrawalsEvent() {
    }
}
