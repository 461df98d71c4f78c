/*
 * Holds a list of UserChapterBean chapters, stored and returned as the same list reference.
 */
package com.ralrovio.data.bean;

import java.util.List;

public class TestQuestionsListBean {
    private List<UserChapterBean> chapters;

    public List<UserChapterBean> getChapters() {
        return chapters;
    }

    public void setChapters(List<UserChapterBean> chapters) {
        this.chapters = chapters;
    }
}
