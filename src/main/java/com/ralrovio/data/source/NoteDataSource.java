/*
 * Contract for adding a note for a subject within a course; it returns a plain message bean.
 */
package com.ralrovio.data.source;

import com.ralrovio.data.bean.MsgBean;

import io.reactivex.Flowable;

public interface NoteDataSource {
    /**
     * 不同科笔记
     */
    Flowable<MsgBean> addNotes(String subjectid, String courseid, String content);
}
