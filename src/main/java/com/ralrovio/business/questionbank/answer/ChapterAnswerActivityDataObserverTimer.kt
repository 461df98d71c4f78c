/*
 * Suspending hook on the answer activity that simply starts its timer.
 */
package com.ralrovio.business.questionbank.answer

internal suspend fun ChapterAnswerActivity.observeDataTimer() {
    startTimer()
}
