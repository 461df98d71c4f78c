package com.ralrovio.refresh_layout.listener;

import com.ralrovio.refresh_layout.api.RefreshLayout;

/**
 * Called when a pull-up passes the footer height, or when the content is scrolled to its end with
 * auto load-more on.
 */
public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
