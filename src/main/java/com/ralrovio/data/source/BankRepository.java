/*
 * Process-wide singleton that forwards the version request, unchanged, to the data source it was
 * first created with.
 */
package com.ralrovio.data.source;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.VersionBean;

import io.reactivex.Flowable;

public class BankRepository implements BankDataSource {
    private static volatile BankRepository INSTANCE;
    private BankDataSource mRemoteDataSource;

    private BankRepository(BankDataSource remoteDataSource) {
        mRemoteDataSource = remoteDataSource;
    }

    /**
     * Double-checked locking on the volatile INSTANCE means only the first call builds the
     * repository from its argument; every later call returns that same object and ignores the
     * source it is passed.
     */
    public static BankRepository getInstance(BankDataSource remoteDataSource) {
        if (INSTANCE == null) {
            synchronized (BankRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BankRepository(remoteDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<MsgBean<VersionBean>> version(String systemType) {
        // The parameter is named systemType here, but it fills the interface's version slot and is
        // passed through as is.
        return mRemoteDataSource.version(systemType);
    }
}
