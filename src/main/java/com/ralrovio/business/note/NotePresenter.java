/*
 * Contract for sending one note's text for a subject with caping, data type and exam type.
 */
package com.ralrovio.business.note;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;

public interface NotePresenter<V extends BaseView> extends BasePresenter<V> {
    //添加笔记
    void addNotes(String caping, String subjectId, String content, String dataType, String examType);
}
