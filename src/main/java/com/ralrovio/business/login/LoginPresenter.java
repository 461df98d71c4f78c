/*
 * Contract LoginActivity calls: getCode requests a verification code, userLogin submits encrypted
 * login data with device and push ids.
 */
package com.ralrovio.business.login;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;

public interface LoginPresenter<V extends BaseView> extends BasePresenter<V> {
    void getCode(String number, String title);
    void userLogin(String loginData, String platform, String deviceId, String pushToken);
}
