/*
 * Event object that carries one note bean; the constructor and the setter both replace the held
 * reference, which the getter returns.
 */
package com.ralrovio.data.event;

import com.ralrovio.data.bean.NoteBean;

/**
 * 更新笔记
 */
public class NoteModifyMessage {
    private NoteBean mBean;

    public NoteModifyMessage(NoteBean bean) {
        mBean = bean;
    }

    public NoteBean getBean() {
        return mBean;
    }

    public void setBean(NoteBean bean) {
        mBean = bean;
    }
}
