package com.ralrovio.data.bean.questionbank

/**
 * The text explaining how a report's score was reached, shown in a dialog.
 */
data class ScoreContentBean(val content: String)
