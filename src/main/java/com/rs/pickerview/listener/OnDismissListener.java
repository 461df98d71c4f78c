/*
 * Callback whose single method receives one untyped Object, which implementers must cast
 * themselves.
 */
package com.rs.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
