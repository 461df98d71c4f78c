/*
 * Lazily creates one shared LoginDataSource through double-checked locking in getInstance; getCode
 * and userLogin each return null rather than a Flowable.
 */
package com.ralrovio.data.source.local;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.TokenBean;
import com.ralrovio.data.source.login.LoginDataSource;

import io.reactivex.Flowable;

public class LoginLocalDataSource implements LoginDataSource {

    private LoginLocalDataSource() {
    }

    /**
     * Declared volatile so a thread that sees a non-null value in the unsynchronized first check
     * also sees a fully constructed object.
     */
    private static volatile LoginLocalDataSource instance = null;

    public static LoginLocalDataSource getInstance() {
        if (instance == null) {
            synchronized (LoginLocalDataSource.class) {
                if (instance == null) {
                    instance = new LoginLocalDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public Flowable<MsgBean> getCode(String m_mobile, String m_type) {
        return null;
    }

    @Override
    public Flowable<MsgBean<TokenBean>> userLogin(String loginData, String platform, String deviceId, String pushToken) {
        return null;
    }
}
