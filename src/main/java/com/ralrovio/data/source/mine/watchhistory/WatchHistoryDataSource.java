/*
 * Declares reading the user's watch history with a token and sign, and deleting a history entry by
 * id, as Flowable calls.
 */
package com.ralrovio.data.source.mine.watchhistory;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.mine.UserAllHistory;

import io.reactivex.Flowable;

public interface WatchHistoryDataSource {

    Flowable<MsgBean<UserAllHistory>> UserHistory(String token, String sign);//我的观看记录
    Flowable<MsgBean> UserDelHistory(String token, String sign,String id);


}
