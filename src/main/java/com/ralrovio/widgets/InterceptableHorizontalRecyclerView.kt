/*
 * Horizontal list that takes touch handling from its parent when a touch goes down. During a move
 * it gives control back once it cannot scroll further in the swipe direction, so an enclosing
 * scrolling container can take over at the edges.
 */
package com.ralrovio.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.ralrovio.widgets.skinview.SkinRecyclerView

/**
 *@description: 用于解决水平方向的 recyclerView 滑动的滑动冲突问题
 */
class InterceptableHorizontalRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SkinRecyclerView(context, attrs) {

    /**
     * X of the down event; moves are compared against it, and it is not updated during a move.
     */
    private var lastX = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val xDiff = ev.x - lastX
                val canScrollLeft = canScrollHorizontally(-1)
                val canScrollRight = canScrollHorizontally(1)
                // Example: at the left edge a rightward drag has xDiff > 0 and canScrollLeft
                // false, so the parent may intercept.
                if (xDiff > 0 && !canScrollLeft || xDiff < 0 && !canScrollRight) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }
}
