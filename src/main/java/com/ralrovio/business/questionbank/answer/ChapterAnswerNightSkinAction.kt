/*
 * Switches the activity to night skin, then invalidates the root view so it redraws.
 */
package com.ralrovio.business.questionbank.answer

internal class ChapterAnswerNightSkinAction(private val activity: ChapterAnswerActivity) : () -> Unit {
    override fun invoke() {
        activity.setNightSkin()
        activity.mBinding.root.invalidate()
    }
}
