/*
 * Wraps a single Int field, is_has, in an immutable data class.
 */
package com.ralrovio.data.bean.questionbank

data class HasMsgBean(val is_has :Int)
