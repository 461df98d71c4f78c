/*
 * Matches an ask-list entry only when its id equals the id supplied to the constructor.
 */
package com.ralrovio.business.questionbank.answer

import com.ralrovio.data.bean.questionbank.QuestionAskListsBean

internal class OnDelAskFilterThird(private val id: Int) : (QuestionAskListsBean.Lists) -> Boolean {
    override fun invoke(it: QuestionAskListsBean.Lists): Boolean {
        return it.id == id
    }
}
