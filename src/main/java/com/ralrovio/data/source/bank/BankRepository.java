/*
 * Singleton that forwards version lookups to the BankDataSource supplied on first creation,
 * holding no other state.
 */
package com.ralrovio.data.source.bank;

import android.annotation.SuppressLint;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.VersionBean;

import io.reactivex.Flowable;

public class BankRepository implements BankDataSource {
    @SuppressLint("StaticFieldLeak")
    private static volatile BankRepository instance = null;

    private BankDataSource remote;

    private BankRepository(BankDataSource remote) {
        this.remote = remote;
    }

    /**
     * remote is read only when the instance is first built; later arguments are ignored.
     */
    public static BankRepository getInstance(BankDataSource remote) {
        if (instance == null) {
            synchronized (BankRepository.class) {
                if (instance == null) {
                    instance = new BankRepository(remote);
                }
            }
        }
        return instance;
    }

    @Override
    public Flowable<MsgBean<VersionBean>> version(String platform) {
        return remote.version(platform);
    }
}
