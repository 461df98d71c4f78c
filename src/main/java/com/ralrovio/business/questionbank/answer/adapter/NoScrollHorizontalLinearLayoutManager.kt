/*
 * A LinearLayoutManager whose horizontal scrolling can be switched off at runtime through a public
 * flag; the flag starts true, so it scrolls normally until set to false.
 */
package com.ralrovio.business.questionbank.answer.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NoScrollHorizontalLinearLayoutManager : LinearLayoutManager {
    var canScrollHorizontally: Boolean

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    ) {
        canScrollHorizontally = true
    }

    override fun canScrollHorizontally(): Boolean {
        return canScrollHorizontally
    }
}
