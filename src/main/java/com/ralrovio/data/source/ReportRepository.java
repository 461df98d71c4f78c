/*
 * Singleton that forwards report requests, unchanged, to the remote source it was first built
 * with.
 */
package com.ralrovio.data.source;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.ReportBean;

import io.reactivex.Flowable;

public class ReportRepository implements ReportDataSource{
    private static volatile ReportRepository INSTANCE;
    private ReportDataSource mRemoteDataSource;

    private ReportRepository(ReportDataSource remoteDataSource) {
        this.mRemoteDataSource = remoteDataSource;
    }

    /**
     * Double-checked locking on the volatile INSTANCE: only the first call's source is kept, and
     * later arguments are ignored.
     */
    public static ReportRepository getInstance(ReportDataSource remoteDataSource) {
        if (INSTANCE == null) {
            synchronized (ReportRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ReportRepository(remoteDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<MsgBean<ReportBean>> getPresentations(String courseId) {
        return mRemoteDataSource.getPresentations(courseId);
    }
}
