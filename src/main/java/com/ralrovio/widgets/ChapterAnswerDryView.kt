/*
 * Shows a question stem as HTML-styled text, with optional badges for deleted, exam year and
 * question type placed before it. setDry styles and shows the badges, optionally prefixes a
 * coloured type tip, then adds up the badge widths into a first-line indent so the text starts
 * beside them. HtmlSpanner parses the stem: content with an image tag is parsed on an IO thread
 * and shown on the main thread, and other content is parsed right away. Each setDry call disposes
 * any pending parse, so an older result cannot replace a newer one.
 */
package com.ralrovio.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ralrovio.R
import com.ralrovio.databinding.ItemChapterAnswerDryBinding
import com.ralrovio.ext.color
import com.ralrovio.ext.getViewWidth
import com.ralrovio.ext.setFontSize
import com.ralrovio.widgets.htmlspanner.HtmlSpanner
import com.ralrovio.widgets.htmlspanner.handlers.ClickableMovementMethod
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * description： 题干布局
 */
class ChapterAnswerDryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {

    private lateinit var mBinding: ItemChapterAnswerDryBinding

    /**
     * Pending background parse from the most recent setDry; it is disposed and replaced on every
     * call.
     */
    private var mDryDisposable: Disposable? = null

    init {
        initView()
    }

    private fun initView() {
        // Inflates the layout into this view with attachToRoot true; every other method relies on
        // mBinding being set here.
        mBinding = ItemChapterAnswerDryBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_chapter_answer_dry, this, true))
    }

    fun setFontSizeScale(fontSizeScale: Float) {
        mBinding.llBg.setFontSize(fontSizeScale)
    }

    /**
     * 设置内容
     * @param content String 内容
     * @param isShowQuestionType Boolean 是否显示题目类型
     * @param question_type Int 题目类型
     * @param isShowDel Boolean 是否已删除
     * @param yearExam Int 年份
     * @param isShowLabel Boolean 是否显示类型标签
     * @param isClick Boolean 是否可点击
     */
    @SuppressLint("SetTextI18n")
    fun setDry(content: String, isShowQuestionType: Boolean, question_type: Int, isShowDel: Boolean, yearExam: Int, isShowLabel: Boolean, isFromList: Boolean = false, isClick: Boolean = true) {
        // List mode uses white text on a filled badge; otherwise the text is coloured on an
        // outlined badge.
        if (isFromList) {
            mBinding.tvSource.setTextColor(context.color(R.color.c_ffffff))
            mBinding.tvSource.setBackgroundResource(R.drawable.shape_01b2ad_3)
            mBinding.tvQuestionType.setTextColor(context.color(R.color.c_ffffff))
            mBinding.tvQuestionType.setBackgroundResource(R.drawable.shape_01b2ad_3)
        } else {
            mBinding.tvSource.setTextColor(context.color(R.color.c_01b2ad))
            mBinding.tvSource.setBackgroundResource(R.drawable.stroke_f0fcfc_01b2ad_3)
            mBinding.tvQuestionType.setTextColor(context.color(R.color.c_01b2ad))
            mBinding.tvQuestionType.setBackgroundResource(R.drawable.stroke_f0fcfc_01b2ad_3)
        }

        mBinding.tvSource.setApplySkin(false)
        mBinding.tvQuestionType.setApplySkin(false)

        mBinding.tvDeleted.visibility = if (isShowDel) View.VISIBLE else View.GONE

        // A year of 0 hides the source badge, so it adds nothing to the indent.
        if (yearExam != 0) {
            mBinding.tvSource.visibility = View.VISIBLE
            mBinding.tvSource.text = "${yearExam}年真题"
        } else {
            mBinding.tvSource.visibility = View.GONE
        }

        if (isShowLabel) {
            // Type codes outside 1 to 4 give an empty label, but the badge still stays visible.
            val type = when (question_type) {
                1 -> "单"
                2 -> "多"
                3 -> "案"
                4 -> "简"
                else -> ""
            }
            mBinding.tvQuestionType.text = type
            mBinding.tvQuestionType.visibility = View.VISIBLE
        } else {
            mBinding.tvQuestionType.visibility = View.GONE
        }

        // 题型文字放在题干内容前面
        val dryContent = if (isShowQuestionType) {
            // An unknown type still gets a coloured tip holding a single space.
            val tip = when (question_type) {
                1 -> "(单选题) "
                2 -> "(多选题) "
                3 -> "(材料题) "
                4 -> "(简答题) "
                else -> " "
            }
            "<font color='#01B2AD'>$tip</font>$content"
        } else {
            content
        }
        // Example: a deleted badge 40 wide and a year badge 80 wide give 40 + 10 + 80 + 10 = 140
        // of first-line margin.
        var indent = 0
        // 内容中增加 setSpan的 leadIndent
        fun appearAddSpace() {
            if (isShowDel) {
                indent += mBinding.tvDeleted.getViewWidth().toInt() + 10
            }
            if (yearExam != 0) {
                indent += mBinding.tvSource.getViewWidth().toInt() + 10
            }
            if (isShowLabel) {
                indent += mBinding.tvQuestionType.getViewWidth().toInt() + 10
            }
        }
        appearAddSpace()
        // Drops any parse still running from an earlier call before starting a new one.
        mDryDisposable?.dispose()
        mDryDisposable = null
        if (dryContent.contains("<img")) {
            mDryDisposable = Observable.just(dryContent)
                    .map { t ->
                        val handler = HtmlSpanner(context)
                        handler.topicRichText(t)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The span covers only the first character; LeadingMarginSpan indents just
                        // the first line by indent and later lines by 0.
                        it?.setSpan(LeadingMarginSpan.Standard(indent, 0), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        mBinding.tvDry.text = it ?: "加载失败"
                    }, {
                        mBinding.tvDry.text = "加载失败"
                    })
        } else {
            val handler = HtmlSpanner(context)
            val resultSpan = handler.topicRichText(dryContent)
            // Setting a span on range 0 to 1 needs at least one character, so empty results are
            // skipped.
            if (resultSpan.isNotEmpty()) {
                resultSpan.setSpan(LeadingMarginSpan.Standard(indent, 0), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            mBinding.tvDry.text = resultSpan ?: "加载失败"
        }
        // Passing false does not clear a movement method set by an earlier call.
        if (isClick) {
            mBinding.tvDry.movementMethod = ClickableMovementMethod()
        }
    }

    /**
     * 设置最大限制列数
     * @param maxLine Int 列数
     */
    fun setTextLine(maxLine: Int) {
        mBinding.tvDry.maxLines = maxLine
    }

    fun setTextIsSelectable(selectable: Boolean) {
        mBinding.tvDry.setTextIsSelectable(selectable)
    }
}
