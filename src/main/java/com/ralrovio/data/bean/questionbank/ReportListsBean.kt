/*
 * Holds a read-only list of report entries, each with integer codes, a name and a timestamp
 * string.
 */
package com.ralrovio.data.bean.questionbank

data class ReportListsBean(
    val lists:List<Lists>
){

    data class Lists(
        val tag:Int,
        val report_id:Int,
        val type:Int,
        val type_id:Int,
        val status:Int,
        val updated_at:String,
        val name:String
    )
}
