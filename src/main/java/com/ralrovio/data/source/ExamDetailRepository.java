/*
 * Singleton wrapper that forwards the introduction request to the source it was first built with.
 */
package com.ralrovio.data.source;

import com.ralrovio.data.bean.IntroductionBean;
import com.ralrovio.data.bean.MsgBean;

import io.reactivex.Flowable;

public class ExamDetailRepository implements ExamDetailDataSource {
    private static volatile ExamDetailRepository INSTANCE;
    private ExamDetailDataSource mRemoteDataSource;

    /**
     * Unlike the other repositories, this constructor is public, so callers can create instances
     * outside INSTANCE. getInstance still returns only the first one it created itself.
     */
    public ExamDetailRepository(ExamDetailDataSource examDetailRemoteDataSource) {
        this.mRemoteDataSource = examDetailRemoteDataSource;
    }

    /**
     * The first call stores its source; any later call returns that instance regardless of its
     * argument.
     */
    public static ExamDetailRepository getInstance(ExamDetailDataSource remoteDataSource) {
        if (INSTANCE == null) {
            synchronized (ExamDetailRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ExamDetailRepository(remoteDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<MsgBean<IntroductionBean>> introduction(String id) {
        return mRemoteDataSource.introduction(id);
    }
}
