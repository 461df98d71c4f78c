/*
 * Gathers answer statistics: the day and overall totals arrive as strings, while the all-time,
 * weekly and monthly breakdowns are nullable nested records with Int counts and String rates.
 */
package com.ralrovio.data.bean.questionbank

data class TotalDataBean(
    val day_total: String,//本日答题量
    val all_total: String,//总答题量
    val all_data: AllData?,//总数据
    val week_data: WeekData?,//本周数据
    val month_data: MonthData?//本月数据
) {


    data class AllData(
        val select_total: Int,
        val select_right_total: Int,
        val case_all_total: Int,
        val case_select_total: Int,
        val case_select_right_total: Int,
        val case_short_answer_total: Int,
        val select_rate: String,
        val case_select_rate: String
    )

    /**
     * MonthData and WeekData have the same shape apart from the name of their own rate field.
     */
    data class MonthData(
        val all_total: Int,
        val select_total: Int,
        val select_right_total: Int,
        val month_rate: String,
        val compare_rate: String
    )

    data class WeekData(
        val all_total: Int,
        val select_total: Int,
        val select_right_total: Int,
        val week_rate: String,
        val compare_rate: String
    )
}
