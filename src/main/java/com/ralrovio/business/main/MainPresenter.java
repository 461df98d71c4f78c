/*
 * Contract for the main screen presenter: version lookup, announcement list loading, and behavior
 * record entry.
 */
package com.ralrovio.business.main;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;

public interface MainPresenter<V extends BaseView> extends BasePresenter<V> {

    void getVersion();

    void announcement_list();

    void behavior_record_entry();
}
