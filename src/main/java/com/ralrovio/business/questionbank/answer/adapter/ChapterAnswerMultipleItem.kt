/*
 * Pairs a question bean with a row type so a multi-type adapter can choose a layout per row;
 * getItemType returns whatever type was passed in.
 */
package com.ralrovio.business.questionbank.answer.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean

class ChapterAnswerMultipleItem(
    var type: Int,
    var bean: DirQuestionListsBean.Lists?,
) : MultiItemEntity {
    companion object {

        /**
         * 空数据
         */
        const val TYPE_EMPTY = 0

        /**
         * 普通题型
         */
        const val TYPE_DIR = 1


        /**
         * 材料题型
         */
        const val TYPE_CASE = 3


    }

    override fun getItemType(): Int {
        return type
    }
}
