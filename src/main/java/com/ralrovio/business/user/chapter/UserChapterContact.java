/*
 * Defines the contract between a presenter and a view for a user's chapter lists. Each of the six
 * presenter calls takes a user id. Each of the six view callbacks receives a list of UserChapter.
 * The view names mirror the presenter names one to one, for example getWrongs and showWrongs.
 */
package com.ralrovio.business.user.chapter;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.UserChapter;

import java.util.List;

public interface UserChapterContact {

    interface Presenter extends BasePresenter {
        void getFavorites(String uid);
        void getWrongs(String uid);
        void getNotes(String uid);
        void favoritesubjective(String uid);
        void subjectivewrong(String uid);
        void notesubjective(String uid);
    }

    interface View extends BaseView<Presenter> {
        void showFavorites(List<UserChapter> userChapters);
        void showWrongs(List<UserChapter> userChapters);
        void showNotes(List<UserChapter> userChapters);
        void showFavoritesubjective(List<UserChapter> userChapters);
        void showSubjectivewrong(List<UserChapter> userChapters);
        void showNotesubjective(List<UserChapter> userChapters);
    }
}
