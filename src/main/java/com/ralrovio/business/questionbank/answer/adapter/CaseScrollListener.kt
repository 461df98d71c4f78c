/*
 * Responds when a case item's nested child-question list stops scrolling. It finds the page the
 * snap helper settled on and stores that index on the item. If that child has ask lists, it
 * refreshes the row with an "askLists" payload. It then hands the holder and item back to the
 * adapter.
 */
package com.ralrovio.business.questionbank.answer.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean

//题干题目列表滑动
class CaseScrollListener constructor(
    private val helper: ChapterAnswerAdapter.ViewHolder2,
    private val item: DirQuestionListsBean.Lists,
    private val adapterItem: ChapterAnswerAdapter,
    private val adapter:ChapterAnswerAdapter,
) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val view: View? = helper.pagerSnapHelper?.findSnapView(recyclerView.layoutManager)
            if (view != null) {
                // A missing layout manager makes the position fall back to 0.
                val snapPosition = recyclerView.layoutManager?.getPosition(view) ?: 0
                item.childPos = snapPosition
                // childPos is set first because this lookup reads it.
                val askLists = item.child_question_lists?.get(item.childPos)?.questionAskLists
                if (askLists != null) {
                    adapterItem.notifyItemChanged(snapPosition, "askLists")
                }
                adapter.scrollStateChanged(helper, item)
            }
        }
    }
}
