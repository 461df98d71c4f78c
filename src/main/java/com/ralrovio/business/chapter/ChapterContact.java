/*
 * Pairs a view and a presenter: the presenter loads chapter data or a subjective list for a
 * category string, and the view displays each resulting ChapterAll.
 */
package com.ralrovio.business.chapter;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.ChapterAll;

public interface ChapterContact {

    interface View extends BaseView<Presenter> {

        void showChapters(ChapterAll mChapterBeans);

        void showSubjectiveList(ChapterAll testPerformanceDTO);
    }

    interface Presenter extends BasePresenter {

        void getChapters(String category);

        void getSubjectiveList(String category);
    }
}
