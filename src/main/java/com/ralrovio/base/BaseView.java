/*
 * Contract a presenter drives a screen through: progress, empty and stub states, failure toasts,
 * error and finish callbacks, and its context.
 */
package com.ralrovio.base;

import android.content.Context;

public interface BaseView {

    void showProgressBar();

    void dismissProgressBar();

    void showEmpty();

    void dismissEmpty();

    void dismissViewStub();

    void showFailureToast(String err);

    Context getContext();

    void onConnectError();

    void onFinish();

    void dismissProgressHud();
}
