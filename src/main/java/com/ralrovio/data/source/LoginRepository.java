/*
 * Singleton that keeps both a remote and a local login source. It forwards user info, code
 * requests and login to the remote one, returning that source's Flowable directly.
 */
package com.ralrovio.data.source;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.TokenBean;
import com.ralrovio.data.bean.UserBean;

import io.reactivex.Flowable;

public class LoginRepository implements LoginDataSource {
    private static volatile LoginRepository INSTANCE;
    /**
     * Both source fields are package-private rather than private, so other classes in this package
     * can reach them directly.
     */
    LoginDataSource mRemoteDataSource;
    LoginDataSource mLocalDataSource;

    private LoginRepository(LoginDataSource remoteDataSource, LoginDataSource localDataSource) {
        this.mRemoteDataSource = remoteDataSource;
        this.mLocalDataSource = localDataSource;
    }

    /**
     * The first call fixes both sources. Later calls return that instance and ignore both
     * arguments, so a different local source passed afterwards is never stored.
     */
    public static LoginRepository getInstance(LoginDataSource remoteDataSource,
                                              LoginDataSource localDataSource) {
        if (INSTANCE == null) {
            synchronized (LoginRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LoginRepository(remoteDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<MsgBean<UserBean>> userinfo() {
        // userinfo takes no token argument, so any credentials must be supplied by the remote
        // source's own means.
        return mRemoteDataSource.userinfo();
    }

    @Override
    public Flowable<MsgBean> getCode(String telephone) {
        return mRemoteDataSource.getCode(telephone);
    }

    @Override
    public Flowable<MsgBean<TokenBean>> userLogin(String telephone, String code, String password) {
        // All three strings go through in the same order, telephone first, then code, then
        // password.
        return mRemoteDataSource.userLogin(telephone, code, password);
    }
}
