package com.ralrovio.business.answer.example.report;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;

/**
 * Pairs the case report view and presenter contracts, each adding nothing to its base interface.
 */
public interface CaseReportContact {

    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
