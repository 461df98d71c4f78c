/*
 * Callback that stores the automatic next-question toggle on the answer activity whenever invoked.
 */
package com.ralrovio.business.questionbank.answer

internal class ChapterAnswerAutoJumpListener(private val activity: ChapterAnswerActivity) : (Boolean) -> Unit {
    override fun invoke(isAutoJump: Boolean) {
        activity.isAutoJump = isAutoJump //自动下一题
    }
}
