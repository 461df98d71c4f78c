/*
 * Contract for loading the mock exam report of one course, wrapped in a message bean.
 */
package com.ralrovio.data.source;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.ReportBean;

import io.reactivex.Flowable;

public interface ReportDataSource {
    /**
     * 模拟报告
     */
    Flowable<MsgBean<ReportBean>> getPresentations(String courseId);
}
