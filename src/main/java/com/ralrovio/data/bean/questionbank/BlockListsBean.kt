/*
 * Models a list of question-bank blocks, each carrying its goods info and two progress counters
 * that share one total/answered shape.
 */
package com.ralrovio.data.bean.questionbank

data class BlockListsBean(
    val lists: List<Lists>
) {
    /**
     * unlock_status is the only var here, so it can be changed on an existing entry while every
     * other field stays fixed.
     */
    data class Lists(
        val app_id: String,
        val class_id: Int,
        val goods_id: Int,
        val goods_type: Int,
        val goods_info: GoodsInfo,
        val id: Int,
        val img_str: String,
        val is_question_num: Int,
        val jump_type: Int,
        val name: String,
        val platform_id: Int,
        val subject_id: Int,
        val unlock_type: Int,
        val url: String,
        var unlock_status: Int,
        val dir_total: TotalBean,
        val po_total: TotalBean
    ) {
        data class GoodsInfo(
            val name: String,
            val cover_img: String,
            val min_price: Float
        )

        /**
         * Used by both dir_total and po_total, so each counter pairs a question total with its
         * answered count.
         */
        data class TotalBean(
            val total: Int, //总题数
            val answer_total: Int //已答数
        )
    }
}
