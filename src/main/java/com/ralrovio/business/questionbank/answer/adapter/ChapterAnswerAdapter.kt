/*
 * Binds a question-bank answer list in which each row is either a standalone question or a case
 * question whose child questions page horizontally inside a nested instance of this same adapter.
 * convert picks the row type and builds its views. convertPayloads handles partial refreshes keyed
 * by the first payload string, without a full rebind. The mode fields are plain vars read at bind
 * time, so they must be set before data is bound, and each case row copies them into its child
 * adapter. User actions change the item bean in place and are reported to the host through
 * OnClickListener.
 */
package com.ralrovio.business.questionbank.answer.adapter

import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rs.question_circle.api.AppContext
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.ralrovio.R
import com.ralrovio.alivcplayer.util.DensityUtils
import com.ralrovio.business.course.subject.aliyunplayer.AliyunPlayerOnlyActivity
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean
import com.ralrovio.databinding.ItemChapterAnswerCaseBinding
import com.ralrovio.databinding.ItemChapterAnswerDirBinding
import com.ralrovio.databinding.ItemKnowledgePointsBinding
import com.ralrovio.dialog_ios.IOSDialogBuilder2
import com.ralrovio.ext.click
import com.ralrovio.ext.color
import com.ralrovio.ext.compoundDrawable
import com.ralrovio.ext.gone
import com.ralrovio.ext.invisible
import com.ralrovio.ext.setFontSize
import com.ralrovio.ext.setVisible
import com.ralrovio.ext.visible
import com.ralrovio.util.JumpUtils
import com.ralrovio.widgets.GlideRoundTransform
import com.ralrovio.widgets.dialog.EditTextSubmitDialog
import com.ralrovio.widgets.htmlspanner.HtmlSpanner
import com.ralrovio.widgets.htmlspanner.handlers.ClickableMovementMethod
import com.ralrovio.widgets.splitview.SplitPaneLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Starts with no data; each row's layout is chosen by its item type, as registered in init.
 */
class ChapterAnswerAdapter : BaseMultiItemQuickAdapter<ChapterAnswerMultipleItem, ChapterAnswerAdapter.ViewHolder2>(null) {

    /**
     * Every callback is invoked with a safe call, so while this is null, taps only change local
     * bean state and views.
     */
    var onClickListener: OnClickListener? = null
    /**
     * Applied to the whole row after each bind, and passed to the stem view, the comment adapter
     * and child adapters.
     */
    var fontSizeScale = 1f
    /**
     * Together with report_status == 2, this puts rows in read-only mode: submit and the answer
     * box are hidden, the score cannot be edited, option taps are ignored and the analysis is
     * expanded.
     */
    var isRecite = false
    var report_status = 1
    /**
     * Both bank-type strings are compared against fixed Chinese labels to decide which controls
     * show and how answers are graded.
     */
    var questionBankType = ""
    var questionBankListType = ""

    /**
     * Shared by every row's option list, so a tap on any option within 500 ms of the previous
     * option tap in this adapter is dropped.
     */
    private var lastClickTime: Long = 0
    /**
     * Set to true only on adapters built inside case rows, and forwarded to onClickOptions and
     * onTvSubmitClick.
     */
    var isChild = false

    /**
     * TYPE_EMPTY has a layout but no branch in convert, so such rows only get the font scaling.
     */
    init {
        addItemType(ChapterAnswerMultipleItem.TYPE_EMPTY, R.layout.item_chapter_answer_empty)
        addItemType(ChapterAnswerMultipleItem.TYPE_DIR, R.layout.item_chapter_answer_dir)
        addItemType(ChapterAnswerMultipleItem.TYPE_CASE, R.layout.item_chapter_answer_case)
    }


    /**
     * 使用了payload，大部分情况无需注释 super
     *
     * @param helper   A fully initialized helper.
     * @param item     The item that needs to be updated.
     * @param payloads payload list
     */
    override fun convertPayloads(helper: ViewHolder2, item: ChapterAnswerMultipleItem?, payloads: List<Any?>) {
        // Only payloads[0] is examined, so later entries in a merged batch are ignored. In this
        // helper, setGone(id, true) shows a view and false hides it. Any exception thrown while
        // updating is swallowed, and the row keeps its previous state.
        if (payloads.isNotEmpty() && item != null) {
            if (item.bean == null) return
            try {
                // "note" re-applies the note block the same way initDirView does: a non-empty note
                // shows its text, a modify label and a delete button.
                if (payloads[0] == "note") {
                    if (item.bean!!.note_content != null && item.bean!!.note_content?.content != "") {
                        helper.setGone(R.id.tv_my_note, true)
                        helper.setText(R.id.tv_my_note, item.bean!!.note_content?.content)
                        helper.setText(R.id.tv_add_note, "修改笔记")
                        helper.setGone(R.id.tv_del_note, true)
                    } else {
                        helper.setGone(R.id.tv_my_note, false)
                        helper.setText(R.id.tv_my_note, "")
                        helper.setText(R.id.tv_add_note, "添加笔记")
                        helper.setGone(R.id.tv_del_note, false)
                    }
                } else if (payloads[0] == "recycl") {
                    // "recycl" repeats the recycle label styling from initDirView, with red for
                    // recycled and teal otherwise.
                    val tv_hui_shou: TextView = helper.getView(R.id.tv_hui_shou)
                    if (item.bean!!.isRecycl) {
                        tv_hui_shou.text = "已进回收站"
                        tv_hui_shou.setTextColor(mContext.color(R.color.c_fb4664))
                        tv_hui_shou.compoundDrawable(R.drawable.ima_bank_ica_sc_2)
                    } else {
                        tv_hui_shou.text = "放至回收站"
                        tv_hui_shou.setTextColor(mContext.color(R.color.c_01b2ad))
                        tv_hui_shou.compoundDrawable(R.drawable.ima_bank_ica_sc_1)
                    }
                } else if (payloads[0] == "indistinct") {
                    // "indistinct" refreshes only the fuzzy-mark icon for the child now on screen,
                    // and does nothing if childPos is out of range. Image _2 means is_indistinct
                    // == 1.
                    if ((item.bean!!.child_question_lists != null)
                        && (item.bean!!.child_question_lists!!.isNotEmpty())
                    ) {
                        item.bean!!.let {
                            if (it.childPos < it.child_question_lists!!.size) {
                                if (it.child_question_lists!![it.childPos].is_indistinct == 1) {
                                    helper.setImageResource(R.id.iv_mo_hu, R.drawable.ima_bank_mo_hu_2)
                                } else {
                                    helper.setImageResource(R.id.iv_mo_hu, R.drawable.ima_bank_mo_hu_1)
                                }
                            }
                        }
                    }
                } else if (payloads[0] == "childScroll") {
                    // "childScroll" jumps the child pager to childPos, then updates the header
                    // counter and icon for that child.
                    val rv_child: RecyclerView = helper.getView(R.id.rv_child)
                    rv_child.scrollToPosition(item.bean!!.childPos)
                    scrollStateChanged(helper, item.bean!!)
                } else if (payloads[0] == "askLists") {
                    // "askLists" on a plain row swaps the comment list. A null questionAskLists
                    // means it is still loading, so the progress bar shows and the count is blank.
                    // On a case row the payload is forwarded to the child adapter at childPos, so
                    // only the visible child refreshes.
                    if (item.type == ChapterAnswerMultipleItem.TYPE_DIR) {
                        val rv_comments =
                            helper.itemView.findViewById<RecyclerView>(R.id.rv_comments)
                        val adapter = rv_comments?.adapter as BankCommentAdapter?
                        if (item.bean!!.questionAskLists == null) {
                            helper.setGone(R.id.progressBar, true)
                            adapter?.setNewData(null)
                            helper.setText(R.id.tv_comments_num, "")
                        } else {
                            helper.setGone(R.id.progressBar, false)
                            adapter?.setNewData(item.bean!!.questionAskLists)
                            helper.setText(
                                R.id.tv_comments_num, "提问" + item.bean!!.questionAskLists!!.size + "条"
                            )
                        }
                    } else if (item.type == ChapterAnswerMultipleItem.TYPE_CASE) {
                        val rv_child: RecyclerView? = helper.itemView.findViewById(R.id.rv_child)
                        val adapter: ChapterAnswerAdapter? = rv_child?.adapter as ChapterAnswerAdapter?
                        adapter?.notifyItemChanged(item.bean!!.childPos, "askLists")
                    }
                }
            } catch (e: Exception) {
            }
        } else {
            super.convertPayloads(helper, item, payloads)
        }
    }

    /**
     * Rows with no bean return before binding. layoutPosition is captured by click handlers for
     * their later notifyItemChanged calls.
     */
    override fun convert(helper: ViewHolder2, item: ChapterAnswerMultipleItem?) {
        if (item == null || item.bean == null) return
        when (helper.itemViewType) {
            ChapterAnswerMultipleItem.TYPE_DIR -> {
                initDirView(helper.itemView, helper.layoutPosition, item.bean!!)
            }
            ChapterAnswerMultipleItem.TYPE_CASE -> {
                initCaseView(helper.itemView, helper.layoutPosition, item.bean!!, helper)
            }
        }
        // Posted, so the font scale runs after this bind returns and covers the views it set up.
        helper.itemView.post {
            helper.itemView.setFontSize(fontSizeScale)
        }
    }

    /**
     * Builds a plain question row. Its type selects the controls: 1 is single choice, 2 multiple
     * choice and 4 short answer. Any other type gets no options and leaves submit as it was.
     */
    private fun initDirView(view: View, pos: Int, item: DirQuestionListsBean.Lists) {
        val binding = ItemChapterAnswerDirBinding.bind(view)
        // Asks the host for this question's asks on every bind. The list is then read from
        // questionAskLists here and in the "askLists" payload branch.
        onClickListener?.onGetAskLists(item)
        binding.llDry.setFontSizeScale(fontSizeScale)
        // For the past-paper bank the year passed to the stem is 0 instead of item.year.
        binding.llDry.setDry(
            item.content, true, item.type,
            item.is_discard == 1,
            if (questionBankType == "历年真题") 0 else item.year,
            false
        )

        when (item.type) {
            1 -> {
                addOptions(1, pos, item, binding)
                binding.tvSubmit.gone()
            }
            2 -> {
                addOptions(2, pos, item, binding)
                // In past-paper and mock banks, multiple choice has no submit button, because
                // addOptions marks these answered as soon as an option is picked.
                if (questionBankType == "历年真题" || questionBankType == "模拟试卷") {
                    binding.tvSubmit.gone()
                } else if (item.is_answer == 1 || isRecite || report_status == 2) {
                    binding.tvSubmit.gone()
                } else {
                    binding.tvSubmit.visible()
                }
                // Submit is enabled only once at least one option is chosen. addOptions updates
                // this live as options toggle.
                binding.tvSubmit.isEnabled = item.answerContent.result_content != ""
            }
            4 -> {
                if (item.is_answer == 1 || isRecite || report_status == 2) {
                    binding.tvSubmit.gone()
                } else {
                    binding.tvSubmit.visible()
                }
                // Short answers can be submitted with empty text.
                binding.tvSubmit.isEnabled = true
            }
        }

        // Marks the question answered and rebinds the row, then reports correctness. Correctness
        // is a plain string comparison of result_content with answer.
        binding.tvSubmit.click {
            // A short answer takes the typed text as the answer.
            if (item.type == 4) {
                item.answerContent.result_content = binding.etShortAnswer.text.toString()
                item.isChangeAnswer = true
            }
            item.is_answer = 1
            // The row is rebound so the marks, the result and the analysis of the answer show.
            notifyItemChanged(pos)

            // In these three list types the result is recomputed as 1 for an exact match and 3
            // otherwise, which overwrites a partial 2 from checkAnswer. The host hears about it
            // only for single choice, and only when the result flips. For example, a result of 3
            // that becomes 1 fires the callback, and resubmitting the same answer does not.
            if (questionBankListType == "答题报告" || questionBankListType == "错题练习" || questionBankListType == "模拟试卷") {
                val old = item.answerContent.result
                val newT = if (item.answerContent.result_content == item.answer) 1 else 3
                item.answerContent.result = newT
                if (item.type == 1 && old != newT) {//只针对单项选择题
                    onClickListener?.onTvSubmitClick(item, item.answerContent.result_content == item.answer, isChild)
                }
            } else {
                onClickListener?.onTvSubmitClick(item, item.answerContent.result_content == item.answer, isChild)
            }
        }

        if (item.type == 1 || item.type == 2) {
            binding.rvOptions.visible()
            binding.etShortAnswer.gone()
            binding.llChoiceQuestions.visible()//是否是选择题，控制 在试题中，回答正确的提示，的显示和隐藏，如果有选项就显示，没有就隐藏
            binding.llMyAnswer.gone()
            binding.llScore.gone()

            // Note and recycle-record lists hide the correctness header and its divider rows.
            if (questionBankListType == "我的笔记" || questionBankListType == "回收记录") {
                binding.tvZqCw.gone()
                binding.line.gone()
                binding.line2.gone()
                binding.ll2.gone()
            }
            // Status text: an empty answer reads as unanswered, result 1 as correct, 2 as partly
            // correct, and any other value as wrong.
            if (item.answer_content == null || item.answer_content?.result_content == "") {
                binding.tvZqCw.text = "未作答"
                binding.tvZqCw.setTextColor(mContext.color(R.color.c_fb4664))
                binding.tvYourAnswer.setTextColor(mContext.color(R.color.c_fb4664))
            } else if (item.answer_content?.result == 1) {
                binding.tvZqCw.text = "回答正确"
                binding.tvZqCw.setTextColor(mContext.color(R.color.c_01b2ad))
                binding.tvYourAnswer.setTextColor(mContext.color(R.color.c_01b2ad))
            } else if (item.answer_content?.result == 2) {
                binding.tvZqCw.text = "不全对"
                binding.tvZqCw.setTextColor(mContext.color(R.color.c_fb4664))
                binding.tvYourAnswer.setTextColor(mContext.color(R.color.c_fb4664))
            } else {
                binding.tvZqCw.text = "回答错误"
                binding.tvZqCw.setTextColor(mContext.color(R.color.c_fb4664))
                binding.tvYourAnswer.setTextColor(mContext.color(R.color.c_fb4664))
            }
            binding.tvCorrectAnswer.text = item.answer//获取正确答案
            binding.tvYourAnswer.text = if (item.answer_content?.result_content.isNullOrEmpty()) {//显示个人答案
                "无"//从输入框或自己选择的选项中获取
            } else {
                item.answer_content?.result_content.toString()
            }
            //题目正确率
            binding.tvCorrectness.text = if (item.is_show_hard == 1) {
                item.right_rate.toString() + "%"
            } else {
                "——"
            }
            //正确率的提示
            binding.tvCorrectness.click {
                IOSDialogBuilder2(mContext)
                    .setTitle(
                        "1.当答题人数达到某个阶段后，便会展示该数据\n2" +
                            ".计算所有学员首次答题的平均正确率"
                    )
                    .setHideNegative()
                    .setPositiveListener("知道啦~") {
                        it.dismiss()
                    }.build().show()
            }
        } else if (item.type == 4) {
            // Short answer swaps the option list for a text box, the saved answer and a
            // self-scoring field.
            binding.rvOptions.gone()
            if (item.is_answer == 1 || isRecite || report_status == 2) {
                binding.etShortAnswer.gone()
            } else {
                binding.etShortAnswer.visible()
            }
            binding.llChoiceQuestions.gone()
            binding.llMyAnswer.visible()
            binding.llScore.visible()

            binding.etShortAnswer.setText(if (item.answer_content == null) "" else item.answer_content?.result_content.toString())
            binding.tvMyAnswer.text = if (item.answer_content == null) "" else item.answer_content?.result_content.toString()//显示个人答案
            binding.tvScore.text = "总分" + item.score + "分"
            binding.etMyScore.isEnabled = !isRecite && report_status != 2 && report_status != 2
            (binding.etMyScore.tag as? TextWatcher)?.let { binding.etMyScore.removeTextChangedListener(it) }
            // Filled before the new watcher is added, so loading the saved score does not count as
            // an edit.
            binding.etMyScore.setText(if (item.answer_content == null) "" else item.answer_content?.custom_score.toString())
            val scoreWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Empty or non-numeric text counts as 0, and a score above the total is
                    // clamped. For example, with a total of "10", typing "12" resets the text to
                    // "10" with the cursor at the end and stores "10". The reset re-enters this
                    // method once with 10, which is not above the total, so it does not loop.
                    // Nothing is stored when answer_content is null.
                    var score = s?.toString()?.toBigDecimalOrNull() ?: 0.toBigDecimal()
                    if (score > item.score.toBigDecimal()) {
                        binding.etMyScore.setText(item.score)
                        binding.etMyScore.setSelection(item.score.length)
                        score = item.score.toBigDecimal()
                    }
                    item.answer_content?.custom_score = score.toString()
                }
            }
            binding.etMyScore.tag = scoreWatcher
            binding.etMyScore.addTextChangedListener(scoreWatcher)
        }
        // The recycle button is hidden for the listed bank types and in recycle records. It shows
        // for source_type 1 or chapter practice, and stays hidden otherwise.
        if (questionBankType == "刷破题" || questionBankType == " 历年真题" || questionBankType == "历年真题" || questionBankType == "模拟试卷" || questionBankListType == "回收记录") {
            binding.tvHuiShou.invisible()//刷破题，历年真题，模拟试卷不允许放回回收站
        } else if (item.source_type == 1 || questionBankType == "章节练习") {
            binding.tvHuiShou.visible()
            if (item.isRecycl) {
                binding.tvHuiShou.text = "已进回收站"
                binding.tvHuiShou.setTextColor(mContext.color(R.color.c_fb4664))
                binding.tvHuiShou.compoundDrawable(R.drawable.ima_bank_ica_sc_2)
            } else {
                binding.tvHuiShou.text = "放至回收站"
                binding.tvHuiShou.setTextColor(mContext.color(R.color.c_01b2ad))
                binding.tvHuiShou.compoundDrawable(R.drawable.ima_bank_ica_sc_1)
            }
            // After confirmation the item is marked recycled and the label updates at once.
            // Nothing in this adapter sets isRecycl back to false.
            binding.tvHuiShou.click {
                IOSDialogBuilder2(mContext)
                    .setTitle("是否进入回收站？")
                    .setNegativeListener("再想想") {
                        it.dismiss()
                    }
                    .setPositiveListener("确定") {
                        it.dismiss()
                        item.isRecycl = true
                        binding.tvHuiShou.text = "已进回收站"
                        binding.tvHuiShou.setTextColor(mContext.color(R.color.c_fb4664))
                        binding.tvHuiShou.compoundDrawable(R.drawable.ima_bank_ica_sc_2)
                        onClickListener?.onRecycl(item)
                    }.build().show()
            }
        } else {
            binding.tvHuiShou.invisible()//非回收站 后台的试题默认不允许放回回收站
        }
        (binding.tvParse.tag as? Disposable)?.dispose()
        binding.tvParse.tag = Observable.just(item.anal)
            .map {
                // Rich-text parsing runs on the io scheduler and the text is set on the main
                // thread. A null result or an error shows the failure text.
                val spanner = HtmlSpanner(mContext, 2)
                spanner.topicRichText(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                binding.tvParse.text = it ?: "加载失败"
            }, {
                binding.tvParse.text = "加载失败"
            })
        binding.tvParse.movementMethod = ClickableMovementMethod()

        if (item.is_show_hard == 1 && item.type != 4) {
            binding.llParseDifficulty.visible()
            // Maps the correct rate onto the star bar as (100 − rate) / 20. For example, a rate of
            // 60 gives 2 stars, 100 gives 0 and 0 gives 5.
            binding.scaleRatingBar.rating =
                ((100F - item.right_rate.toFloat()) / 10) / 2
        } else {
            binding.llParseDifficulty.gone()
        }

        //知识点
        if (item.all_kp_lists.isNullOrEmpty()) {
            binding.llKnowledgePoints.gone()
        } else {
            binding.llKnowledgePoints.visible()
            // The extension clears the container first, so rebinding does not duplicate the
            // knowledge-point views.
            binding.llAddKnowledgePoints.addKnowledgePoints(item, pos)
        }

        //知识点微课
        if (item.vid == "") {
            binding.llKnowledgePointsVideo.gone()
        } else {
            if (item.po_cover_img != "") {
                Glide.with(mContext)
                    .load(item.po_cover_img)
                    .apply(RequestOptions().transform(GlideRoundTransform(mContext, 10)))
                    .into(binding.ivKnowledgePointsVideo)
            }
            binding.llKnowledgePointsVideo.visible()
            binding.llKnowledgePointsVideo.click {
                // Opens the player with the video id and the start and end of the clip.
                JumpUtils.jumpActivityPlatform(mContext, AliyunPlayerOnlyActivity::class.java,
                    Bundle().apply {
                        putString("vid", item.vid)
                        putInt("start_time", item.start_time)
                        putInt("end_time", item.end_time)
                    }, 0)
            }
        }

        // Recycle-record lists hide the note add and delete buttons.
        if (questionBankListType == "回收记录") {
            binding.tvAddNote.gone()
            binding.tvDelNote.gone()
        } else {
            if (item.note_content?.content == "" || item.note_content == null) {
                binding.tvMyNote.gone()
                binding.tvAddNote.text = "添加笔记"
                binding.tvDelNote.gone()
            } else {
                binding.tvMyNote.visible()
                binding.tvMyNote.text = item.note_content?.content
                binding.tvAddNote.text = "修改笔记"
                binding.tvDelNote.visible()
            }
            binding.tvAddNote.click {
                // The dialog is prefilled with the current note and hands the text to onNoteSave.
                // The "note" payload branch can refresh these views without a full rebind.
                EditTextSubmitDialog(
                    mContext, 2,
                    item.noteContent.content
                ) { content ->
                    onClickListener?.onNoteSave(item, content)
                }.show()
            }
            binding.tvDelNote.click {
                onClickListener?.onNoteDel(item)
            }
        }
        binding.tvAddComments.setVisible(questionBankListType != "回收记录")
        binding.tvAddComments.click {
            // A new top-level ask passes 0 for the id and both positions. Replies below pass the
            // target's id and positions instead.
            onClickListener?.onAddComments(item, "请输入内容", 0, 0, 0)
        }
        // A new comment adapter is created on every bind. Its reply callback sends a reply title
        // with the nickname, and its delete callback asks for confirmation before onDelAsk.
        var adapter: BankCommentAdapter? = BankCommentAdapter(fontSizeScale,
            { nickname, idValue, parentPos, chidPos ->
                onClickListener?.onAddComments(item, "回复：$nickname", idValue, parentPos, chidPos)
            }, { idValue, isChild ->
                IOSDialogBuilder2(mContext)
                    .setTitle("确定要删除本条提问吗？")
                    .setNegativeListener("取消") {
                        it.dismiss()
                    }.setPositiveListener("确定") {
                        it.dismiss()
                        onClickListener?.onDelAsk(idValue, isChild)
                    }.build().show()
            })

        binding.rvComments.layoutManager = LinearLayoutManager(mContext)
        binding.rvComments.adapter = adapter

        // A null list means still loading, matching the "askLists" payload branch.
        if (item.questionAskLists == null) {
            binding.progressBar.visible()
            adapter!!.setNewData(null)
            binding.tvCommentsNum.text = ""
        } else {
            binding.progressBar.gone()
            adapter!!.setNewData(item.questionAskLists)
            binding.tvCommentsNum.text = "提问" + item.questionAskLists!!.size + "条"
        }

        // The analysis always opens in read-only mode. In past-paper and mock banks it opens only
        // for answered short answers, and elsewhere once the question is answered.
        if (isRecite || report_status == 2) {
            binding.llExpanded.visible()
        } else if (questionBankType == "历年真题" || questionBankType == "模拟试卷") {
            if (item.type == 4 && item.is_answer == 1) {
                binding.llExpanded.visible()
            } else {
                binding.llExpanded.gone()
            }
        } else {
            if (item.is_answer == 1) {
                binding.llExpanded.visible()
            } else {
                binding.llExpanded.gone()
            }
        }
    }

    /**
     * Builds a case row: the material stem above or beside a horizontal pager of its child
     * questions, with a header showing which child is on screen.
     */
    private fun initCaseView(view: View, pos: Int, item: DirQuestionListsBean.Lists, helper: ViewHolder2) {
        val binding = ItemChapterAnswerCaseBinding.bind(view)
        val dry = "<font color='#01B2AD'>(材料)</font>" + item.content
        (binding.tvDry.tag as? Disposable)?.dispose()
        // Stems with images are parsed off the main thread. Plain stems are parsed inline, so they
        // show at once.
        if (dry.contains("<img")) {
            binding.tvDry.tag = Observable.just(dry)
                .map {
                    val spanner = HtmlSpanner(mContext)
                    spanner.topicRichText(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    binding.tvDry.text = it ?: "加载失败"
                }, {
                    binding.tvDry.text = "加载失败"
                })
        } else {
            val spanner = HtmlSpanner(mContext)
            spanner.topicRichText(dry).let {
                binding.tvDry.text = it ?: "加载失败"
            }
        }
        binding.tvDry.movementMethod = ClickableMovementMethod()

        // Reports every splitter move to the host with whether the user is dragging.
        binding.splitLayout.setOnSplitterPositionChangedListener { _, _ ->
            onClickListener?.onSplitterPositionChangedListener(binding.splitLayout
                .isDragging)
        }
        // Only on pads: landscape splits side by side at 50%, portrait stacks at 40%. Each
        // position is applied 300 ms later instead of immediately.
        if (DensityUtils.isPad(mContext)) {
            when (AppContext.getResources().configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> { //横屏
                    binding.splitLayout.setOrientation(SplitPaneLayout.ORIENTATION_HORIZONTAL)
                    binding.splitLayout.postDelayed({
                        binding.splitLayout.setSplitterPositionPercent(0.5f)
                    }, 300)
                }
                Configuration.ORIENTATION_PORTRAIT -> { //竖屏
                    binding.splitLayout.setOrientation(SplitPaneLayout.ORIENTATION_VERTICAL)
                    binding.splitLayout.postDelayed({
                        binding.splitLayout.setSplitterPositionPercent(0.4f)
                    }, 300)
                }
            }
        }

        val rv_child = binding.rvChild
        // Created once per holder and kept on it. Attaching a second snap helper to the same
        // RecyclerView throws, because its fling listener is already set.
        if (helper.pagerSnapHelper == null) {
            helper.pagerSnapHelper = PagerSnapHelper()
            helper.pagerSnapHelper!!.attachToRecyclerView(binding.rvChild)
        }

        // A fresh child adapter is built on every bind. setOnScrollListener replaces the previous
        // listener, so listeners do not pile up.
        rv_child.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        val adapter = ChapterAnswerAdapter()
        rv_child.adapter = adapter
        // 翻页停止后记录当前小题位置并刷新材料题头部
        rv_child.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When paging settles, the first visible child becomes childPos. The range check
                // skips NO_POSITION (-1) and stale positions.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    val position = layoutManager.findFirstVisibleItemPosition()
                    if (position >= 0 && position < adapter.data.size) {
                        item.childPos = position
                        this@ChapterAnswerAdapter.scrollStateChanged(helper, item)
                    }
                }
            }
        })

        // The child inherits every mode, is flagged as a child, and shares the listener, so child
        // actions reach the same host.
        adapter.questionBankType = questionBankType
        adapter.questionBankListType = questionBankListType
        adapter.fontSizeScale = fontSizeScale
        adapter.isRecite = isRecite
        adapter.isChild = true
        adapter.report_status = report_status
        adapter.onClickListener = onClickListener

        // Each child is wrapped as TYPE_DIR, so children always render as plain questions.
        val childs = mutableListOf<ChapterAnswerMultipleItem>()
        item.child_question_lists?.forEach {
            childs.add(ChapterAnswerMultipleItem(ChapterAnswerMultipleItem.TYPE_DIR, it))
        }
        adapter.setNewData(childs)
        // Restores the previously viewed child and its header after a rebind.
        rv_child.scrollToPosition(item.childPos)
        scrollStateChanged(helper, item)
        binding.ivMoHu.click {
            // Fuzzy marks are refused in the answer report, with a toast.
            if (questionBankListType == "答题报告") {
                ToastUtil.toastShortMessage("已交卷、查看解析时，无法标记")
                return@click
            }
            if ((item.child_question_lists != null)
                && (item.child_question_lists!!.isNotEmpty())
                && (item.childPos < item.child_question_lists!!.size)
            ) {
                val multipleItem = adapter.data[item.childPos]
                multipleItem?.bean?.let { bean ->
                    bean.is_indistinct = if (bean.is_indistinct == 1) 2 else 1
                    ToastUtil.toastShortMessage(if (bean.is_indistinct == 1) "添加模糊" else "移除模糊")
                    scrollStateChanged(helper, item)

                    onClickListener?.onIndistinct(bean)
                }
            }
        }
    }

    /**
     * Fills the case header: "材料" plus caseNumber, a 1-based index and the child count. For
     * example, childPos 0 of 3 children shows 1 and 3. The fuzzy icon is hidden for the listed
     * bank types. Then the current child goes to childChangeListener. Nothing happens when there
     * are no children or childPos is out of range.
     */
    fun scrollStateChanged(helper: ViewHolder2, item: DirQuestionListsBean.Lists) {
        if ((item.child_question_lists != null)
            && (item.child_question_lists!!.isNotEmpty())
            && (item.childPos < item.child_question_lists!!.size)
        ) {
            helper.setText(R.id.tv_ming_cheng, "材料" + item.caseNumber)
            helper.setText(R.id.tv_ti_hao, (item.childPos + 1).toString())
            helper.setText(R.id.tv_zong, (item.child_question_lists!!.size).toString())
            if (questionBankType == "高频错题" || questionBankListType == "我的错题" || questionBankListType == "我的收藏" || questionBankListType == "我的笔记" || questionBankListType == "回收记录") {
                helper.setGone(R.id.iv_mo_hu, false)
            } else {
                item.child_question_lists!![item.childPos].run {
                    if (is_indistinct == 1) {
                        helper.setImageResource(R.id.iv_mo_hu, R.drawable.ima_bank_mo_hu_2)
                    } else {
                        helper.setImageResource(R.id.iv_mo_hu, R.drawable.ima_bank_mo_hu_1)
                    }
                }
            }
            onClickListener?.childChangeListener(item.child_question_lists!![item.childPos])
        }
    }

    /**
     * 添加选项
     */
    private fun addOptions(flag: Int, pos: Int, item: DirQuestionListsBean.Lists, parentBinding: ItemChapterAnswerDirBinding) {
        // The option adapter gets the read-only modes, the bank type and the question itself. flag
        // is the question type, 1 or 2.
        parentBinding.rvOptions.layoutManager = LinearLayoutManager(mContext)
        val adapter = AnswerOptionAdapter().apply {
            isRecite = this@ChapterAnswerAdapter.isRecite
            report_status = this@ChapterAnswerAdapter.report_status
            questionBankType = this@ChapterAnswerAdapter.questionBankType
            this.item = item
        }
        parentBinding.rvOptions.adapter = adapter
        adapter.setNewData(item.op_lists)

        adapter.setOnItemClickListener { _, _, optionPosition ->
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime < 500) {
                return@setOnItemClickListener
            }
            lastClickTime = currentTime

            // Read-only mode ignores taps, and so do answered questions, except in past-paper and
            // mock banks, where the choice stays editable.
            if (isRecite || report_status == 2) return@setOnItemClickListener
            if (item.is_answer == 1 && questionBankType != "历年真题" && questionBankType != "模拟试卷") return@setOnItemClickListener
            when (flag) {
                // Single choice is graded on tap, with 3 for wrong and 1 for right, and the whole
                // row is rebound to show the result.
                1 -> {
                    item.is_answer = 1
                    item.isChangeAnswer = true
                    item.answerContent.result_content = adapter.data[optionPosition].serial_no//获取用户点击的答案，A，B，C，D
                    item.answerContent.result = if (item.answerContent.result_content != item.answer) 3 else 1//回答错误为3，回答正确为1
                    onClickListener?.onClickOptions(item, item.answerContent.result_content == item.answer, isChild)
                    //选项的点击事件，返回是否回答正确
                    notifyItemChanged(pos)//局部刷新当前题目
                }
                // Multiple choice toggles the tapped serial in a comma list kept sorted. For
                // example, "A,C" with B tapped becomes "A,B,C", and tapping C then gives "A,B".
                // Only the option list is refreshed. The question is marked answered at once only
                // in past-paper and mock banks, where any non-empty choice counts.
                2 -> {
                    item.isChangeAnswer = true
                    val set = if (item.answerContent.result_content.isNotEmpty()) {
                        item.answerContent.result_content.split(",").toMutableSet()
                    } else {
                        mutableSetOf()
                    }
                    val changeValue = adapter.data[optionPosition].serial_no

                    if (set.contains(changeValue)) {
                        set.remove(changeValue)
                    } else {
                        set.add(changeValue)
                    }
                    item.answerContent.result_content = set.sorted().joinToString(",")
                    item.answerContent.result = checkAnswer(item.answer, item.answerContent.result_content)
                    if (questionBankType == "历年真题" || questionBankType == "模拟试卷") {
                        item.is_answer = if (item.answerContent.result_content != "") 1 else 0
                    }
                    parentBinding.tvSubmit.isEnabled = item.answerContent.result_content != ""
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Trims, upper-cases and drops empty entries, so " a, ,C" becomes {A, C}, and order or
     * duplicates do not matter.
     */
    private fun parseSet(s: String) =
        s.split(",").map { it.trim().uppercase() }
            .filter { it.isNotEmpty() }.toSet()

    /**
     * Compares the answers as sets. With correct "A,B,C": "C,B,A" gives 1, "A,B" gives 2, "A,D"
     * gives 3, and an empty answer gives 3.
     */
    private fun checkAnswer(correct: String, user: String): Int {
        val correctSet = parseSet(correct)
        val userSet = parseSet(user)

        if (userSet.isEmpty()) return 3         // 未作答
        if ((userSet - correctSet).isNotEmpty()) return 3   // 选错了 → 选错

        return if (userSet == correctSet) 1          // 完全正确
        else 2                                              // 少选 → 不全对
    }

    /**
     * 添加知识点内容
     */
    private fun LinearLayout.addKnowledgePoints(item: DirQuestionListsBean.Lists, pos: Int) {
        // Clears old rows first, then inflates one row per knowledge point.
        removeAllViews()
        item.all_kp_lists?.forEach {
            val binding = ItemKnowledgePointsBinding.inflate(LayoutInflater.from(mContext))
            binding.tvKnowledgePoints.text = it.name
            // An empty page leaves off the page suffix. Otherwise "P" plus the page number is
            // appended after the source path.
            if (it.page == "") {
                binding.tvKnowledgePointsSource.text = "考点来源：" + it.collection_name + " > " + it.first_name + " > " + it.second_name + "；"
            } else {
                binding.tvKnowledgePointsSource.text = "考点来源：" + it.collection_name + " > " + it.first_name + " > " + it.second_name + "；P" + it.page
            }
            addView(binding.root)
        }
    }

    /**
     * Holds the child pager's snap helper, so it is attached only once however often the holder is
     * rebound.
     */
    class ViewHolder2(view: View) : BaseViewHolder(view) {
        var pagerSnapHelper: PagerSnapHelper? = null
    }

    /**
     * Host callbacks. onGetAskLists fires on every plain-question bind. onClickOptions fires only
     * for single-choice taps. isChild tells child questions of a case row apart from plain rows.
     */
    interface OnClickListener {
        fun onGetAskLists(item: DirQuestionListsBean.Lists)
        fun onIndistinct(item: DirQuestionListsBean.Lists)
        fun childChangeListener(child: DirQuestionListsBean.Lists)
        fun onClickOptions(item: DirQuestionListsBean.Lists, isTrue: Boolean, isChild: Boolean)
        fun onTvSubmitClick(item: DirQuestionListsBean.Lists, isTrue: Boolean, isChild: Boolean)

        fun onNoteSave(item: DirQuestionListsBean.Lists, content: String)
        fun onNoteDel(item: DirQuestionListsBean.Lists)
        fun onAddComments(item: DirQuestionListsBean.Lists, title: String, id: Int, parentPos: Int, chidPos: Int)
        fun onDelAsk(id: Int, isChild: Boolean)
        fun onSplitterPositionChangedListener(isDragging: Boolean)
        fun onRecycl(item: DirQuestionListsBean.Lists)
    }


}
