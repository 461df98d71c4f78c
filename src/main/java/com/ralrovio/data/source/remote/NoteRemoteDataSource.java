/*
 * Offers the single note-saving operation, forwarding the access token, subject id and chapter id
 * to the same HttpService.addNotes call that the case-subject and subject sources use, through one
 * lazily created instance.
 */
package com.ralrovio.data.source.remote;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;
import com.ralrovio.data.source.NoteDataSource;

import io.reactivex.Flowable;

public class NoteRemoteDataSource implements NoteDataSource {

    private volatile static NoteRemoteDataSource instance = null;

    private final HttpService httpService;

    private NoteRemoteDataSource() {
        this.httpService = AppClient.getInstance().getHttpService();
    }

    /**
     * Double-checked locking with the volatile field yields exactly one instance under concurrent
     * first calls.
     */
    public static NoteRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (NoteRemoteDataSource.class) {
                if (instance == null) {
                    instance = new NoteRemoteDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public Flowable<MsgBean> addNotes(String accessToken, String subjectId, String chapterId) {
        return httpService.addNotes(accessToken, subjectId, chapterId);
    }
}
