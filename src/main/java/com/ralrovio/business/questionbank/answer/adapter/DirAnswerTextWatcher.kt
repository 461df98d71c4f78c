/*
 * Watches the score field of a subjective question and keeps at most one decimal place. It checks
 * the score against the item's full score and records the custom score and a result code on the
 * item's answer. Calling setText inside onTextChanged fires this watcher again, so
 * afterTextChanged sees the trimmed text.
 */
package com.ralrovio.business.questionbank.answer.adapter

import android.text.Editable
import android.text.TextWatcher
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean
import com.ralrovio.databinding.ItemChapterAnswerDirBinding

class DirAnswerTextWatcher constructor(
    private val binding: ItemChapterAnswerDirBinding,
    private val item: DirQuestionListsBean.Lists,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        var editable = s.toString()
        val contains = editable.contains(".") //判断是否包含小数点
        if (contains) {
            val indexOf = editable.indexOf(".")
            // For "3.25", indexOf is 1 and length is 2, so substring(0, 3) keeps "3.2".
            val length = editable.length - indexOf - 1 // 判断小数点后面有几位数字
            if (length > 1) {      // 如果大于一位数字则保留一位
                binding.etMyScore.setText(editable.substring(0, indexOf + 2))
                binding.etMyScore.setSelection(binding.etMyScore.text.length) // 把光标移到最后
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        // Clearing the field, or a lone decimal point, marks the item as unchanged.
        if (s.isEmpty() || s.toString() == ".") {
            item.isChangeAnswer = false
            return
        }
        val inputScore = s.toString()
        val isMoreTotal = inputScore.toFloat() > item.score.toFloat()
        if (isMoreTotal) {
            ToastUtil.toastShortMessage("超过总分数了")
            // Clearing the field runs afterTextChanged again with empty text, which sets
            // isChangeAnswer back to false.
            binding.etMyScore.setText("")
            return
        }
        item.answerContent.custom_score = inputScore
        // The exact text "0" gives 3 and a full score gives 1; anything else gives 2, including
        // "0.0".
        if (inputScore == "0")
            item.answerContent.result = 3
        else {
            if (inputScore.toFloat() == item.score.toFloat())
                item.answerContent.result = 1
            else
                item.answerContent.result = 2
        }
        item.isChangeAnswer = true
    }


}
