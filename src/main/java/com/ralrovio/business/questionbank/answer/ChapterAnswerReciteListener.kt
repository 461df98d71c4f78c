/*
 * Turns recite mode on or off for both the activity and the adapter, then rebinds all items so
 * every page switches mode.
 */
package com.ralrovio.business.questionbank.answer

internal class ChapterAnswerReciteListener(private val activity: ChapterAnswerActivity) : (Boolean) -> Unit {
    override fun invoke(isRecite: Boolean) {
        activity.isRecite = isRecite
        activity.mAdapter.isRecite = isRecite
        activity.mAdapter.notifyDataSetChanged()
    }
}
