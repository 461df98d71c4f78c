/*
 * Singleton that sends feedback content, unchanged, to the remote source it was first created
 * with.
 */
package com.ralrovio.data.source;

import com.ralrovio.data.bean.MsgBean;

import io.reactivex.Flowable;

public class FeedbackRepository implements FeedbackDataSource {
    private static volatile FeedbackRepository INSTANCE;
    private FeedbackDataSource mRemoteDataSource;

    private FeedbackRepository(FeedbackDataSource remoteDataSource) {
        this.mRemoteDataSource = remoteDataSource;
    }

    /**
     * Double-checked locking on the volatile INSTANCE: only the first call's source is used, and
     * later arguments have no effect.
     */
    public static FeedbackRepository getInstance(FeedbackDataSource remoteDataSource) {
        if (INSTANCE == null) {
            synchronized (FeedbackRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FeedbackRepository(remoteDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<MsgBean> feedback(String content) {
        return mRemoteDataSource.feedback(content);
    }
}
