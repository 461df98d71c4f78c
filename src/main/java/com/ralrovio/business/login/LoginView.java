/*
 * Callbacks through which the login presenter delivers a sent-code message, a login token, or an
 * error.
 */
package com.ralrovio.business.login;

import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.TokenBean;
import com.ralrovio.data.http.error.NetErrorException;

public interface LoginView extends BaseView {

    void showCode(String message);

    void showLogin(TokenBean bean);

    void showCodeError(NetErrorException exception);

}
