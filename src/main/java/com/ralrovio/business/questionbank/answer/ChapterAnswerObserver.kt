/*
 * Wraps a plain function as a lifecycle Observer that forwards each changed value to it. Equality
 * and hash follow the wrapped function, so two wrappers of one lambda count as the same observer.
 */
package com.ralrovio.business.questionbank.answer

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ChapterAnswerObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Matches any Observer that is also a FunctionAdapter holding the same delegate, regardless of
     * its concrete class.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
