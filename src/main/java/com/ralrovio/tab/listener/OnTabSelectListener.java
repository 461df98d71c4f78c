/*
 * Told when a tab is newly selected or tapped again.
 */
package com.ralrovio.tab.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
