/*
 * ApiSubscriber base whose connect-error and 412 login hooks do nothing, so subclasses need not
 * implement them.
 */
package com.ralrovio.data.http.subscriber;

import com.ralrovio.data.http.error.NetErrorException;

/***
 *
 * 错误码为两个的特殊处理
 *
 */
public abstract class ABApiSubscriber<T> extends ApiSubscriber<T> {

    @Override
    protected void onConnectError(NetErrorException exception) {
    }
    @Override
    protected void onLogin(NetErrorException exception) {
    }
}
