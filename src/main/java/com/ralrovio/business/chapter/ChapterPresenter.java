/*
 * Declares the chapter-list request that a presenter bound to a BaseView must support.
 */
package com.ralrovio.business.chapter;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;

public interface ChapterPresenter <V extends BaseView> extends BasePresenter<V> {

    void getChapters(String caping,String categoryId, String dataType, String examType);

}
