/*
 * Presenter contract: attach a view, detach it, and cancel subscriptions.
 */
package com.ralrovio.base;

public interface BasePresenter<V extends BaseView> {
    void onAttach(V view);

    void onDetach();

    void unsubscribe();
}
