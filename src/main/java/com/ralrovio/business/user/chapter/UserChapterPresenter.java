/*
 * Contract for loading the three user lists; each call takes case flag, category, data type and
 * exam type and answers through the view.
 */
package com.ralrovio.business.user.chapter;

import com.ralrovio.base.BasePresenter;

public interface UserChapterPresenter<V extends UserChapterView> extends BasePresenter<V> {
    void getWrongs(String caseFlag, String categoryId, String dataType, String examType);

    void getNotes(String caseFlag, String categoryId, String dataType, String examType);

    void getFavorites(String caseFlag, String categoryId, String dataType, String examType);
}
