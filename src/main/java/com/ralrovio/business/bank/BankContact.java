/*
 * Pairs a view that displays a VersionBean with a presenter that fetches one for a given platform
 * string.
 */
package com.ralrovio.business.bank;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.VersionBean;

public interface BankContact {
    interface View extends BaseView<BankContact.Presenter> {

        void showVersion(VersionBean bean);
    }

    interface Presenter extends BasePresenter {
        void version(String platform);

    }
}
