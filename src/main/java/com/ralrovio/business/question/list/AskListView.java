/*
 * Declares the view callback that receives a list of comments plus page and cursor strings.
 */
package com.ralrovio.business.question.list;

import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.CommentBean;

import java.util.List;

public interface AskListView extends BaseView {
    void showCommentLists(List<CommentBean> result, String page, String last_id);

}
