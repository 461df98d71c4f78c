/*
 * Contract for loading a course's full chapter structure, either as the subjective list or as the
 * chapter list.
 */
package com.ralrovio.data.source;

import com.ralrovio.data.bean.ChapterAll;
import com.ralrovio.data.bean.MsgBean;

import io.reactivex.Flowable;

public interface ChapterDataSource {
    Flowable<MsgBean<ChapterAll>> getSubjectiveList(String courseid);

    Flowable<MsgBean<ChapterAll>> getChapter(String courseid);
}
