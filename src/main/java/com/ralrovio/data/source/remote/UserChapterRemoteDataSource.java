/*
 * Serves a user's chapter lists over HTTP. Each of the six methods sends its single key to the
 * HttpService method of the same name and returns a Flowable of MsgBean with a List of
 * UserChapter, with no caching or mapping. UserChapterRepository takes a UserChapterDataSource to
 * wrap, and this class is one such source. Only one lazily created instance normally exists.
 */
package com.ralrovio.data.source.remote;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.UserChapter;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.HttpService;
import com.ralrovio.data.source.UserChapterDataSource;

import io.reactivex.Flowable;

import java.util.List;

public class UserChapterRemoteDataSource implements UserChapterDataSource {

    /**
     * volatile lets the unlocked first check in getInstance safely see an instance published by
     * another thread.
     */
    private volatile static UserChapterRemoteDataSource instance = null;

    private final HttpService httpService;

    private UserChapterRemoteDataSource() {
        this.httpService = AppClient.getInstance().getHttpService();
    }

    /**
     * The outer check skips the lock after creation, and the inner check prevents duplicate
     * construction under a race.
     */
    public static UserChapterRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (UserChapterRemoteDataSource.class) {
                if (instance == null) {
                    instance = new UserChapterRemoteDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public Flowable<MsgBean<List<UserChapter>>> notesubjective(String apiKey) {
        // The parameter is called apiKey here, while UserChapterRepository calls the same argument
        // token. The string passes through both layers unchanged.
        return httpService.notesubjective(apiKey);
    }

    @Override
    public Flowable<MsgBean<List<UserChapter>>> favoritesubjective(String apiKey) {
        return httpService.favoritesubjective(apiKey);
    }

    @Override
    public Flowable<MsgBean<List<UserChapter>>> subjectivewrong(String apiKey) {
        // subjectivewrong and getWrongs return the same type and differ only in which HttpService
        // method they call, as do the note and favorite pairs.
        return httpService.subjectivewrong(apiKey);
    }

    @Override
    public Flowable<MsgBean<List<UserChapter>>> getWrongs(String apiKey) {
        return httpService.getWrongs(apiKey);
    }

    @Override
    public Flowable<MsgBean<List<UserChapter>>> getFavorites(String apiKey) {
        return httpService.getFavorites(apiKey);
    }

    @Override
    public Flowable<MsgBean<List<UserChapter>>> getNotes(String apiKey) {
        return httpService.getNotes(apiKey);
    }
}
