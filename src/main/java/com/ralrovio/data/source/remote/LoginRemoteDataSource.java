/*
 * Carries the login flow to the shared HttpService: requesting a verification code for a phone
 * number, logging in with grant type, account and password to obtain a TokenBean, and fetching
 * user info. Each call returns the service's Flowable unchanged, and one lazily created instance
 * holds the service.
 */
package com.ralrovio.data.source.remote;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.TokenBean;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;
import com.ralrovio.data.source.LoginDataSource;

import io.reactivex.Flowable;

public class LoginRemoteDataSource implements LoginDataSource {
    /**
     * The field is public, so other code can read it directly, and it sees null until getInstance
     * has run once.
     */
    public volatile static LoginRemoteDataSource instance = null;

    private final HttpService httpService;

    private LoginRemoteDataSource() {
        this.httpService = AppClient.getInstance().getHttpService();
    }

    public static LoginRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (LoginRemoteDataSource.class) {
                if (instance == null) {
                    instance = new LoginRemoteDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public Flowable<MsgBean<UserBean>> userinfo() {
        return httpService.userinfo();
    }

    @Override
    public Flowable<MsgBean> getCode(String phone) {
        return httpService.getCode(phone);
    }

    @Override
    public Flowable<MsgBean<TokenBean>> userLogin(String grantType, String account, String password) {
        return httpService.userLogin(grantType, account, password);
    }
}
