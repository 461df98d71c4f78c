package com.ralrovio.business.report;

/**
 * 练习报告 as opened by the plain old chapter answering (answer/normal): the same screen and extras
 * (practice_record_id, key_extra_2..9, max) as report/normal/ReportActivity.
 */
@Deprecated
public class ReportActivity extends com.ralrovio.business.report.normal.ReportActivity {
}
