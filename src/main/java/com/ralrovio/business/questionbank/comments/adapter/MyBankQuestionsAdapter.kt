/*
 * Binds one question-list row: it sets the time and a project/subject line with the HTML-rendered
 * question source, and shows the tvLaoShi marker only when reply_status is 1. When the marker is
 * shown, the content text is indented on its first line by the marker's width, so the marker sits
 * inline before the text.
 */
package com.ralrovio.business.questionbank.comments.adapter

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralrovio.R
import com.ralrovio.data.bean.questionbank.QuestionAskListsBean
import com.ralrovio.databinding.ItemMyBankQuestionsBinding
import com.ralrovio.ext.getViewWidth
import com.ralrovio.ext.setVisible

class MyBankQuestionsAdapter :
    BaseQuickAdapter<QuestionAskListsBean.Lists, BaseViewHolder>(R.layout.item_my_bank_questions) {

    override fun convert(helper: BaseViewHolder, item: QuestionAskListsBean.Lists) {
        // Taps on ll_bg and iv_del are passed to the adapter's child-click listener and are not
        // handled here.
        helper.addOnClickListener(R.id.ll_bg, R.id.iv_del)
        val binding = ItemMyBankQuestionsBinding.bind(helper.itemView)

        binding.tvLaoShi.setVisible(item.reply_status == 1)
        binding.tvTime.text = item.created_at
        binding.tvFrom.text =
            "项目科目：${item.platform_name}/${item.subject_name}\n题目来源：${Html.fromHtml(item.question_content)}"
        // 内容
        binding.tvLaoShi.post {
            val string = SpannableString(item.content)
            // 设置缩进
            if (item.reply_status == 1) {
                // LeadingMarginSpan.Standard(count, 0) indents only the first line; a 60px marker
                // gives a 70px first-line indent, and later lines start at 0.
                val count = binding.tvLaoShi.getViewWidth().toInt() + 10
                val span = LeadingMarginSpan.Standard(count, 0)
                string.setSpan(span, 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvContent.text = string
        }
    }
}
