package com.ralrovio.ext

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap

/** View helpers used across the Kotlin screens. */

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** VISIBLE when true, GONE when false. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.click(block: () -> Unit) {
    setOnClickListener { block() }
}

fun View.onClick(block: () -> Unit) {
    setOnClickListener { block() }
}

fun View.color(id: Int): Int = ContextCompat.getColor(context, id)

/** The laid-out width, or the width the view wants when it has not been laid out yet. */
fun View.getViewWidth(): Int {
    if (width > 0) return width
    measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    return measuredWidth
}

fun View.height(height: Int) {
    val lp = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    lp.height = height
    layoutParams = lp
}

fun View.widthAndHeight(width: Int, height: Int) {
    val lp = layoutParams ?: ViewGroup.LayoutParams(width, height)
    lp.width = width
    lp.height = height
    layoutParams = lp
}

/** Drawable resource ids for the four sides; 0 leaves a side empty. */
fun TextView.compoundDrawable(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}

/** Drawable resource ids for the four sides; null leaves a side empty. */
fun TextView.compoundDrawable(
    drawableLeft: Int? = null,
    drawableTop: Int? = null,
    drawableRight: Int? = null,
    drawableBottom: Int? = null
) {
    setCompoundDrawablesWithIntrinsicBounds(drawableLeft ?: 0, drawableTop ?: 0, drawableRight ?: 0, drawableBottom ?: 0)
}

private val baseTextSizes = WeakHashMap<TextView, Float>()

/**
 * Scales every TextView under this view to scale times the size it had when first scaled, so
 * calling it again with another scale does not compound.
 */
fun View.setFontSize(scale: Float) {
    if (this is TextView) {
        val base = baseTextSizes.getOrPut(this) { textSize }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, base * scale)
    } else if (this is ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).setFontSize(scale)
    }
}

/** Equal gaps of space dp between the cells of a grid with spanCount columns. */
fun RecyclerView.dividerGridSpace(spanCount: Int, space: Float, includeEdge: Boolean) {
    val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, space, resources.displayMetrics).toInt()
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return
            val column = position % spanCount
            if (includeEdge) {
                outRect.left = px - column * px / spanCount
                outRect.right = (column + 1) * px / spanCount
                if (position < spanCount) outRect.top = px
                outRect.bottom = px
            } else {
                outRect.left = column * px / spanCount
                outRect.right = px - (column + 1) * px / spanCount
                if (position >= spanCount) outRect.top = px
            }
        }
    })
}
