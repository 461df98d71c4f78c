/*
 * Forwards both login calls straight to the HttpService taken from AppClient and returns its
 * Flowables unchanged. One instance is created lazily and shared by all callers.
 */
package com.ralrovio.data.source.login;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.TokenBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;

import io.reactivex.Flowable;

public class LoginRemoteDataSource implements LoginDataSource {

    /**
     * Fetched once at construction, so every call on the singleton goes through the same
     * HttpService.
     */
    private final HttpService mHttpService = AppClient.getInstance().getHttpService();

    private LoginRemoteDataSource() {

    }

    /**
     * Public and volatile, so code outside getInstance can read or overwrite the shared instance
     * directly.
     */
    public static volatile LoginRemoteDataSource instance = null;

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
    public Flowable<MsgBean> getCode(String m_mobile, String m_type) {
        return mHttpService.getCode(m_mobile, m_type);
    }

    @Override
    public Flowable<MsgBean<TokenBean>> userLogin(String loginData, String platform, String deviceId, String pushToken) {
        return mHttpService.userLogin(loginData, platform, deviceId, pushToken);
    }
}
