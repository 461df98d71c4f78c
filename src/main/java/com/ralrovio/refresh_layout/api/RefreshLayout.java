package com.ralrovio.refresh_layout.api;

/**
 * The layout handed to refresh and load-more listeners.
 */
public interface RefreshLayout {
    void finishRefresh();

    void finishLoadmore();

    boolean isRefreshing();
}
