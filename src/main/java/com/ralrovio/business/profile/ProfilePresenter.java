/*
 * Declares the presenter contract for uploading a profile portrait from a path.
 */
package com.ralrovio.business.profile;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;

public interface ProfilePresenter <V extends BaseView> extends BasePresenter<V> {
    void portrait(String path);
}
