/*
 * Contract for the login flow: requesting a verification code for a telephone number, logging in
 * with telephone, code and password to get a token bean, and fetching the user's info.
 */
package com.ralrovio.data.source;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.TokenBean;
import com.ralrovio.data.bean.UserBean;

import io.reactivex.Flowable;

public interface LoginDataSource {
    //获取用户信息
    Flowable<MsgBean<UserBean>> userinfo();

    //获取验证码
    Flowable<MsgBean> getCode(String telephone);

    //用户登录
    Flowable<MsgBean<TokenBean>> userLogin(String telephone, String code, String password);
}
