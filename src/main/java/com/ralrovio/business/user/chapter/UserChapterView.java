/*
 * Callbacks through which the presenter hands a loaded list to the screen, one per list type, with
 * the case flag it requested.
 */
package com.ralrovio.business.user.chapter;

import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.UserChapterBean;

import java.util.List;

public interface UserChapterView extends BaseView {
    void showNotes(String caseFlag, List<UserChapterBean> chapters);

    void showFavorites(String caseFlag, List<UserChapterBean> chapters);

    void showWrongs(String caseFlag, List<UserChapterBean> chapters);
}
