package com.ralrovio.business.note;

import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.MsgBean;

/**
 * Receives the server message and the sent note text after a successful save.
 */
public interface NoteView extends BaseView {
    void showAddNotes(MsgBean bean, String content);
}
