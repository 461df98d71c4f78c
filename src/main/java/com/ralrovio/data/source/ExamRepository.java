/*
 * Singleton that forwards exam list and unlock requests, unchanged, to the remote source it was
 * first built with.
 */
package com.ralrovio.data.source;

import com.ralrovio.data.bean.ExamListBean;
import com.ralrovio.data.bean.MsgBean;

import io.reactivex.Flowable;

public class ExamRepository implements ExamDataSource {
    private static volatile ExamRepository INSTANCE;
    private ExamDataSource mRemoteDataSource;

    private ExamRepository(ExamDataSource remoteDataSource) {
        this.mRemoteDataSource = remoteDataSource;
    }

    /**
     * Double-checked locking on the volatile INSTANCE creates the repository once; later sources
     * passed in are ignored.
     */
    public static ExamRepository getInstance(ExamDataSource remoteDataSource) {
        if (INSTANCE == null) {
            synchronized (ExamRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ExamRepository(remoteDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<MsgBean<ExamListBean>> examination(String orderby, String courseid) {
        return mRemoteDataSource.examination(orderby, courseid);
    }

    @Override
    public Flowable<MsgBean> deblocking(String examid) {
        return mRemoteDataSource.deblocking(examid);
    }
}
