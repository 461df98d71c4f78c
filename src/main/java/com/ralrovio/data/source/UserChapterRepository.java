/*
 * Forwards each request for a user's chapter lists (notes, favorites and wrong answers, plus their
 * subjective variants) to one wrapped UserChapterDataSource and returns that source's Flowable
 * unchanged. One process-wide instance holds the wrapped source. It is created by the first
 * getInstance call, and the source passed at that moment is used by every later call.
 */
package com.ralrovio.data.source;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.UserChapter;

import io.reactivex.Flowable;

import java.util.List;

public class UserChapterRepository implements UserChapterDataSource {

    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed object rather than a half-initialised one.
     */
    private volatile static UserChapterRepository instance = null;

    private UserChapterDataSource repository;

    private UserChapterRepository(UserChapterDataSource repository) {
        this.repository = repository;
    }

    /**
     * Only the first call's argument counts: once an instance exists, later calls return it and
     * ignore the repository they pass. The outer null check skips the lock after creation, and the
     * inner check stops two racing threads from both constructing.
     */
    public static UserChapterRepository getInstance(UserChapterDataSource repository) {
        if (instance == null) {
            synchronized (UserChapterRepository.class) {
                if (instance == null) {
                    instance = new UserChapterRepository(repository);
                }
            }
        }
        return instance;
    }

    @Override
    public Flowable<MsgBean<List<UserChapter>>> notesubjective(String token) {
        // Nothing is cached or mapped here, so emissions and errors reach the caller exactly as
        // the wrapped source produces them, for this and the five methods below.
        return repository.notesubjective(token);
    }

    @Override
    public Flowable<MsgBean<List<UserChapter>>> favoritesubjective(String token) {
        return repository.favoritesubjective(token);
    }

    @Override
    public Flowable<MsgBean<List<UserChapter>>> subjectivewrong(String token) {
        return repository.subjectivewrong(token);
    }

    @Override
    public Flowable<MsgBean<List<UserChapter>>> getWrongs(String token) {
        return repository.getWrongs(token);
    }

    @Override
    public Flowable<MsgBean<List<UserChapter>>> getFavorites(String token) {
        return repository.getFavorites(token);
    }

    @Override
    public Flowable<MsgBean<List<UserChapter>>> getNotes(String token) {
        return repository.getNotes(token);
    }
}
