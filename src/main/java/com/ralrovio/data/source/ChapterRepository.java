/*
 * Singleton that forwards both chapter requests, unchanged, to the source given when it was first
 * created.
 */
package com.ralrovio.data.source;

import com.ralrovio.data.bean.ChapterAll;
import com.ralrovio.data.bean.MsgBean;

import io.reactivex.Flowable;

public class ChapterRepository implements ChapterDataSource {

    private static volatile ChapterRepository INSTANCE;
    private ChapterDataSource mRemoteDataSource;

    private ChapterRepository(ChapterDataSource remoteDataSource) {
        this.mRemoteDataSource = remoteDataSource;
    }

    /**
     * Double-checked locking on the volatile INSTANCE: the first caller's source is kept, and
     * later arguments are ignored.
     */
    public static ChapterRepository getInstance(ChapterDataSource remoteDataSource) {
        if (INSTANCE == null) {
            synchronized (ChapterRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ChapterRepository(remoteDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<MsgBean<ChapterAll>> getSubjectiveList(String token) {
        return mRemoteDataSource.getSubjectiveList(token);
    }

    @Override
    public Flowable<MsgBean<ChapterAll>> getChapter(String token) {
        return mRemoteDataSource.getChapter(token);
    }
}
