package com.ralrovio.refresh_layout.listener;

import com.ralrovio.refresh_layout.api.RefreshLayout;

/**
 * Called when a pull-down passes the header height and is released.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
