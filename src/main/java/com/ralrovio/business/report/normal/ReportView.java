/*
 * View contract that receives the loaded report from ReportPresenterImpl.
 */
package com.ralrovio.business.report.normal;

import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.ReportBean;

public interface ReportView extends BaseView {
    void showPresentations(ReportBean bean);
}
