/*
 * Login contract implemented by the remote, local and repository sources; each call returns a
 * Flowable of a MsgBean response.
 */
package com.ralrovio.data.source.login;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.TokenBean;

import io.reactivex.Flowable;

public interface LoginDataSource {

    Flowable<MsgBean> getCode(String m_mobile, String m_type);

    Flowable<MsgBean<TokenBean>> userLogin(String loginData, String platform, String deviceId, String pushToken);

}
