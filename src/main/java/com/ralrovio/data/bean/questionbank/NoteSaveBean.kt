/*
 * Wraps only an Int id in an immutable data class.
 */
package com.ralrovio.data.bean.questionbank

data class NoteSaveBean (val id:Int)
