/*
 * Singleton that forwards note creation, unchanged, to the remote source it was first built with.
 */
package com.ralrovio.data.source;

import com.ralrovio.data.bean.MsgBean;

import io.reactivex.Flowable;

public class NoteRepository implements NoteDataSource {
    private static volatile NoteRepository INSTANCE;
    private NoteDataSource mRemoteDataSource;

    private NoteRepository(NoteDataSource remoteDataSource) {
        this.mRemoteDataSource = remoteDataSource;
    }

    /**
     * Double-checked locking on the volatile INSTANCE: the first source wins, and later arguments
     * are ignored.
     */
    public static NoteRepository getInstance(NoteDataSource remoteDataSource) {
        if (INSTANCE == null) {
            synchronized (NoteRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NoteRepository(remoteDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<MsgBean> addNotes(String subjectid, String courseid, String content) {
        // The order here is subjectid before courseid, while the case and subject sources take
        // courseid first. All are Strings, so a swap would compile.
        return mRemoteDataSource.addNotes(subjectid, courseid, content);
    }
}
