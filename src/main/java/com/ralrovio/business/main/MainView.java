/*
 * Callbacks the main presenter uses to deliver the version result and the unseen announcements.
 */
package com.ralrovio.business.main;

import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.AnnouncementListBean;
import com.ralrovio.data.bean.VersionBean;

import java.util.List;

public interface MainView extends BaseView {
    void showVersion(VersionBean versionBean);
    void showAnnouncementList(List<AnnouncementListBean> listBeans);
}
