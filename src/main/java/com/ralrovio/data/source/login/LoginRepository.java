/*
 * Single shared login repository that holds a remote and a local LoginDataSource and sends both
 * operations to the remote one.
 */
package com.ralrovio.data.source.login;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.TokenBean;

import io.reactivex.Flowable;

public class LoginRepository implements LoginDataSource {
    private static volatile LoginRepository instance = null;

    /**
     * Package-private, so other classes in this package can replace either source after
     * construction.
     */
    LoginDataSource remote;
    LoginDataSource local;

    /**
     * The sources passed on the first call are kept; later calls return that same instance and
     * ignore their arguments, so the first caller fixes which sources are used.
     */
    public static LoginRepository getInstance(LoginDataSource remote, LoginDataSource local) {
        if (instance == null) {
            synchronized (LoginRepository.class) {
                if (instance == null) {
                    instance = new LoginRepository(remote, local);
                }
            }
        }
        return instance;
    }

    private LoginRepository(LoginDataSource remote, LoginDataSource local) {
        this.remote = remote;
        this.local = local;
    }

    @Override
    public Flowable<MsgBean> getCode(String m_mobile, String m_type) {
        return remote.getCode(m_mobile, m_type);
    }

    @Override
    public Flowable<MsgBean<TokenBean>> userLogin(String loginData, String platform, String deviceId, String pushToken) {
        return remote.userLogin(loginData, platform, deviceId, pushToken);
    }
}
