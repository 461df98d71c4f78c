/*
 * Applies a new font scale to the activity, its adapter and the root view, then rebinds every
 * item.
 */
package com.ralrovio.business.questionbank.answer

import com.ralrovio.ext.setFontSize

internal class ChapterAnswerFontSizeListener(private val activity: ChapterAnswerActivity) : (Float) -> Unit {
    override fun invoke(fontSizeScale: Float) {
        activity.fontSizeScale = fontSizeScale
        activity.mAdapter.fontSizeScale = activity.fontSizeScale
        activity.mBinding.root.setFontSize(activity.fontSizeScale)
        // A full refresh is needed so already-bound pages pick up the adapter's new scale.
        activity.mAdapter.notifyDataSetChanged()
    }
}
