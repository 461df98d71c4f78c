/*
 * Callback with one no-argument method, so implementers must read any time values elsewhere.
 */
package com.rs.pickerview.listener;

public interface ISelectTimeCallback {
    public void onTimeSelectChanged();
}
