/*
 * Wraps one NoteBean reference, returned exactly as stored by the constructor or setter, null
 * included.
 */
package com.ralrovio.data.event;

import com.ralrovio.data.bean.NoteBean;

public class NoteAddMessage {
    private NoteBean mBean;

    public NoteAddMessage(NoteBean bean) {
        mBean = bean;
    }

    public NoteBean getBean() {
        return mBean;
    }

    public void setBean(NoteBean bean) {
        mBean = bean;
    }
}
