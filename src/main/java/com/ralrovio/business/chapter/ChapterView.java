/*
 * Callbacks the chapter presenter uses to deliver a loaded chapter tree or a request failure.
 */
package com.ralrovio.business.chapter;

import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.ChapterAll;
import com.ralrovio.data.http.error.NetErrorException;

public interface ChapterView extends BaseView {

    void showChapters(String caping, ChapterAll chapter);

    void onChaptersFail(NetErrorException error);
}
