/*
 * After a short delay, saves an inner scroll position on an item, then rebinds the current page
 * with a partial payload.
 */
package com.ralrovio.business.questionbank.answer

import com.ralrovio.business.questionbank.answer.adapter.ChapterAnswerMultipleItem
import kotlinx.coroutines.delay

internal suspend fun ChapterAnswerActivity.positionJumpUpdate(data: ChapterAnswerMultipleItem, childPos: Int) {
    // Waits 300 ms before saving the position.
    delay(300L)
    // Throws if the item's bean is null.
    data.bean!!.childPos = childPos //记录当前位置
    mAdapter.notifyItemChanged(currentPostion, "childScroll")
}
