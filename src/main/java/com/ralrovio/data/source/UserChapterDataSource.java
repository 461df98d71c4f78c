/*
 * Contract for listing a user's chapters that hold notes, favorites or wrong answers. Each
 * category has a counterpart for subjective questions, and every method is keyed by token and
 * returns a message-wrapped list of user chapters.
 */
package com.ralrovio.data.source;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.UserChapter;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 用户章节数据获取
 */
public interface UserChapterDataSource {

    //我的笔记
    Flowable<MsgBean<List<UserChapter>>> getNotes(String token);

    /**
     * Subjective counterpart of getNotes, with the same token argument and list type.
     */
    Flowable<MsgBean<List<UserChapter>>> notesubjective(String token);

    //我的收藏
    Flowable<MsgBean<List<UserChapter>>> getFavorites(String token);

    Flowable<MsgBean<List<UserChapter>>> favoritesubjective(String token);

    //我的错题
    Flowable<MsgBean<List<UserChapter>>> getWrongs(String token);

    /**
     * Subjective counterpart of getWrongs; the naming pattern differs from the other pairs, with
     * wrong placed after subjective.
     */
    Flowable<MsgBean<List<UserChapter>>> subjectivewrong(String token);
}
