/*
 * Routes both watch history calls, with their arguments unchanged, to the WatchHistoryDataSource
 * it holds. It returns whatever that source returns and keeps no state besides it.
 */
package com.ralrovio.data.source.mine.watchhistory;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.mine.UserAllHistory;

import io.reactivex.Flowable;

public class WatchHistoryRepository implements WatchHistoryDataSource {
    private static volatile WatchHistoryRepository instance;

    private WatchHistoryDataSource remote;

    private WatchHistoryRepository(WatchHistoryDataSource dataSource) {
        this.remote = dataSource;
    }

    /**
     * Only the first call creates the repository, so its dataSource is the one kept. Later calls
     * get that same object, and their argument is dropped.
     */
    public static WatchHistoryRepository getInstance(WatchHistoryDataSource dataSource) {
        if (instance == null) {
            synchronized (WatchHistoryRepository.class) {
                if (instance == null) {
                    instance = new WatchHistoryRepository(dataSource);
                }
            }
        }
        return instance;
    }


    @Override
    public Flowable<MsgBean<UserAllHistory>> UserHistory(String token, String sign) {
        return remote.UserHistory(token, sign);
    }

    @Override
    public Flowable<MsgBean> UserDelHistory(String token, String sign,String id) {
        return remote.UserDelHistory(token,sign,id);
    }
}
