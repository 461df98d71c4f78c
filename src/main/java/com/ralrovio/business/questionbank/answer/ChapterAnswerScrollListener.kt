/*
 * Tracks which page a snapping list settles on. When that page differs from the activity's current
 * position, it updates the position and runs the activity's page handlers. Directory items also
 * get a partial rebind with the "askLists" payload.
 */
package com.ralrovio.business.questionbank.answer

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ralrovio.business.questionbank.answer.adapter.ChapterAnswerMultipleItem

class ChapterAnswerScrollListener(
    private val pagerSnapHelper: PagerSnapHelper,
    private val activity: ChapterAnswerActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Acts only once scrolling stops, so drags and flings still in progress never change the
        // page.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val snapView = pagerSnapHelper.findSnapView(recyclerView.layoutManager)
            if (snapView != null) {
                // Falls back to page 0 if the layout manager is null.
                val pos = recyclerView.layoutManager?.getPosition(snapView) ?: 0
                // Settling back on the same page does nothing; for example, a small drag that
                // snaps back to page 3 triggers no handlers.
                if (pos != activity.currentPostion) {
                    // Set before the calls below so that they read the new page.
                    activity.currentPostion = pos
                    activity.scrollStateChanged()
                    activity.onPageRequest()
                    val data = activity.mAdapter.data[activity.currentPostion]
                    if (data.type == ChapterAnswerMultipleItem.TYPE_DIR) {
                        activity.mAdapter.notifyItemChanged(activity.currentPostion, "askLists")
                    }
                }
            }
        }
    }
}
