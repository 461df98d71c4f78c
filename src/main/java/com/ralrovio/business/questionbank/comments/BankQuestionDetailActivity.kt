/*
 * Shows one question-bank question with its analysis, difficulty and knowledge points in a list
 * header, and lists the users' asks (comments) below it, with posting, replying and deleting.
 * initData requests only the ask list. Its observer stores the count and the remaining daily
 * quota, finds the ask or reply to highlight, scrolls to it, and only then requests the question
 * detail, whose observer builds the header. The adapter's reply and delete callbacks go to
 * onAddComments and onDelAsk. Their view-model results come back through saveAskLiveData and
 * delAskLiveData. surplus_num is shared state: the list response sets it, each successful save
 * lowers it, and it decides whether the input dialog opens.
 */
package com.ralrovio.business.questionbank.comments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import anet.channel.util.Utils
import com.ralrovio.R
import com.ralrovio.base.BaseDataBindActivity
import com.ralrovio.business.main.MainActivity
import com.ralrovio.business.questionbank.answer.adapter.AnswerOptionAdapter
import com.ralrovio.business.questionbank.answer.adapter.BankCommentAdapter
import com.ralrovio.business.questionbank.comments.viewmodel.CommentsViewModel
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean
import com.ralrovio.data.event.RefreshAskListEvent
import com.ralrovio.data.event.ToQuestionBankPageEvent
import com.ralrovio.databinding.ActivityBankQuestionDetailBinding
import com.ralrovio.databinding.ItemBankQuestionDetailHeaderBinding
import com.ralrovio.databinding.ItemKnowledgePointsBinding
import com.ralrovio.dialog_ios.IOSDialogBuilder2
import com.ralrovio.ext.click
import com.ralrovio.ext.gone
import com.ralrovio.ext.visible
import com.ralrovio.util.ConstantConfig
import com.ralrovio.util.JumpUtils
import com.ralrovio.util.ScreenUtils
import com.ralrovio.widgets.dialog.EditTextSubmitDialog
import com.ralrovio.widgets.htmlspanner.HtmlSpanner
import com.ralrovio.widgets.htmlspanner.handlers.ClickableMovementMethod
import com.ralrovio.wxapi.WXShareUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * 题库——详情页
 */
class BankQuestionDetailActivity : BaseDataBindActivity<ActivityBankQuestionDetailBinding, CommentsViewModel>() {
    /**
     * Number of top-level asks from the last list load, shown in the header as "提问N条"; it is
     * already set when the header is built because the detail request is only made from the list
     * observer.
     */
    private var num: Int = 0
    lateinit var mAdapter: BankCommentAdapter
    /**
     * Both ids fall back to 0 when the extra is absent; a commentId of 0 highlights something only
     * if an ask or reply really has id 0.
     */
    private val questionId by lazy { intent.getIntExtra("question_id", 0) }
    private val commentId by lazy { intent.getIntExtra("comment_id", 0) }
    /**
     * Remaining asks allowed today; it starts at 3 until the first list response overwrites it,
     * and onAddComments shows the limit dialog instead of the input once it reaches 0 or less.
     */
    private var surplus_num = 3

    override fun initView(inflatedView: View, savedInstanceState: Bundle?) {
        mBinding.toolbar.ivRight.setImageResource(R.drawable.ima_kcml_fx_2)
        mBinding.toolbar.viewLine.gone()
        mBinding.rv.layoutManager = LinearLayoutManager(mContext)
        //创建适配器
        mAdapter = BankCommentAdapter(1.0f, { nickname, questionCommentId, position, childPosition ->
            //添加评论
            onAddComments("回复：$nickname", questionCommentId, position, childPosition)
        }, { id, isChild ->
            //删除
            onDelAsk(id, isChild)
        })
        mBinding.rv.adapter = mAdapter
    }

    override fun initData() {
        mViewModel.questionAskLists(this, questionId)
    }

    override fun dataObserver() {
        // Each emission inflates a new header binding and finally replaces the adapter's header,
        // so reloads never stack headers.
        mViewModel.questionDetailData.observe(this) {
            it?.let { it1 ->
                var question: DirQuestionListsBean.Lists = it1.lists
                mBinding.tvMingCheng.text = it1.lists.tag_name
                val headerView = LayoutInflater.from(mContext).let { inflater ->
                    ItemBankQuestionDetailHeaderBinding.inflate(inflater)
                }
                // Type 3 is shown as a material question: the material goes into the upper split
                // pane at 30% with a 50dp minimum pane, and the header then describes the first
                // child question; if child_question_lists is null, the parent stays as question.
                if (it1.lists.type == 3) {
                    mBinding.splitLayout.paneSizeMin = ScreenUtils.dipTopx(mContext, 50)
                    mBinding.splitLayout.splitterPositionPercent = 0.3f
                    mBinding.splitLayout.setVisible(true)
                    mBinding.tvMingCheng2.visible()
                    val content = "<font color='#01B2AD'>(材料)</font>" + (it1.lists.content)
                    // Content with an image tag is rendered on the io thread and set on the main
                    // thread; other content is rendered inline. In both branches a null result
                    // shows "加载失败".
                    if (content.contains("<img"))
                        Observable.just(content)
                            .map {
                                HtmlSpanner(mContext).topicRichText(it)
                            }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                mBinding.tvDry.text = it ?: "加载失败"
                            }, {
                                mBinding.tvDry.text = "加载失败"
                            })
                    else {
                        val html = HtmlSpanner(Utils.context).topicRichText(content)
                        mBinding.tvDry.text = html ?: "加载失败"
                    }
                    mBinding.tvDry.movementMethod = ClickableMovementMethod()
                    question = it1.lists.child_question_lists?.get(0) ?: question
                } else {
                    // Non-material questions collapse the split pane to zero so only the list is
                    // visible.
                    mBinding.splitLayout.paneSizeMin = 0
                    mBinding.splitLayout.splitterPositionPercent = 0.0f
                    mBinding.splitLayout.setVisible(false)
                    mBinding.tvMingCheng2.gone()
                }
                // Kept for the share button, which does nothing until the first detail arrives.
                detail = question
                //题目
                headerView.llDry.setDry(question.content, true, question.type, question.is_discard == 1, question.year, false)
                // Types 3 and 4 hide the option list and correct-answer row; other types get an
                // AnswerOptionAdapter in recite mode bound to this question and its op_lists.
                if (question.type == 3 || question.type == 4) {
                    headerView.rvOptions.gone()
                    headerView.llChoiceQuestions.gone()
                } else {
                    headerView.rvOptions.visible()
                    headerView.llChoiceQuestions.visible()
                    headerView.rvOptions.layoutManager = LinearLayoutManager(mContext)
                    val adapter = AnswerOptionAdapter()
                    adapter.isRecite = true
                    adapter.questionBankType = ""
                    adapter.item = question
                    headerView.rvOptions.adapter = adapter
                    adapter.setNewData(question.op_lists)
                    headerView.tvCorrectAnswer.text = question.answer
                    //正确率
                    headerView.tvCorrectness.text = if (question.is_show_hard == 1) {
                        "${(question.right_rate)}%"
                    } else {
                        "——"
                    }
                    // Tapping the correct-rate text explains when and how the rate is shown, in a
                    // dialog with only a confirm button.
                    headerView.tvCorrectness.click {
                        val mClickDialog = IOSDialogBuilder2(mContext)
                        mClickDialog.setTitle("1.当答题人数达到某个阶段后，便会展示该数据\n2.计算所有学员首次答题的平均正确率")
                        mClickDialog.setHideNegative()
                        mClickDialog.setPositiveListener("知道啦~") { dialog ->
                            dialog.dismiss()
                        }.build().show()
                    }
                }
                //解析
                Observable.just(question.anal)
                    .map {
                        HtmlSpanner(mContext, 2).topicRichText(it)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        headerView.tvParse.text = it ?: "加载失败"
                    }, {
                        headerView.tvParse.text = "加载失败"
                    })
                headerView.tvParse.movementMethod = ClickableMovementMethod()

                // Difficulty maps the correct rate to 0–5 stars: right_rate 60 gives (100 − 60) /
                // 10 / 2 = 2.0, 100 gives 0 and 0 gives 5.
                if (question.is_show_hard == 1 && question.type != 4) {
                    headerView.llParseDifficulty.visible()
                    headerView.scaleRatingBar.rating = ((100 - question.right_rate.toFloat()) / 10) / 2
                } else {
                    headerView.llParseDifficulty.gone()
                }
                //知识点
                if (!question.all_kp_lists.isNullOrEmpty()) {
                    headerView.llKnowledgePoints.visible()
                    // One row is inflated per knowledge point; an empty page string leaves out the
                    // page suffix, otherwise page 12 ends the source text with "；P12".
                    headerView.llAddKnowledgePoints.removeAllViews()
                    for (knowledgePoint in question.all_kp_lists!!) {
                        val kpView = LayoutInflater.from(mContext).let {
                            ItemKnowledgePointsBinding.inflate(it)
                        }
                        kpView.tvKnowledgePoints.text = knowledgePoint.name
                        if (knowledgePoint.page == "") {
                            kpView.tvKnowledgePointsSource.text = "考点来源：${knowledgePoint.collection_name} > ${knowledgePoint.first_name} > ${knowledgePoint.second_name}；"
                        } else {
                            kpView.tvKnowledgePointsSource.text = "考点来源：${knowledgePoint.collection_name} > ${knowledgePoint.first_name} > ${knowledgePoint.second_name}；P${knowledgePoint.page}"
                        }
                        headerView.llAddKnowledgePoints.addView(kpView.root)
                    }
                } else {
                    headerView.llKnowledgePoints.gone()
                }
                headerView.tvCommentsNum.text = "提问${num}条"
                headerView.tvAddComments.click {
                    // A top-level ask uses id 0 and positions 0, 0, so saveAsk receives −1 as the
                    // parent position.
                    onAddComments("请输入内容", 0, 0, 0)
                }
                mAdapter.setHeaderView(headerView.root)
                mAdapter.setHeaderAndEmpty(true)
            }
        }

        // Every list emission also asks for the detail again, so the header is rebuilt after any
        // list reload.
        mViewModel.questionAskListsData.observe(this, {
            it?.let {
                mViewModel.questionDetail(this, questionId)
                //修改适配器数据
                num = it.lists.size
                surplus_num = it.surplus_num
                // Later matches overwrite earlier ones. A top-level match sets only highPosition;
                // otherwise findLast picks the last reply in that ask with commentId and records
                // both indexes.
                for ((position, ask) in it.lists.withIndex()) {
                    if (ask.id == commentId) {
                        //顶级评论
                        mAdapter.highPosition = position
                    } else {
                        //子评论
                        val childIndex = ask.reply_lists?.withIndex()?.findLast { item ->
                            //判断是否包含被高亮的评论
                            item.value.id == commentId
                        }
                        if (childIndex != null) {
                            mAdapter.highPosition = position
                            mAdapter.highPositionChild = childIndex.index
                        }
                    }
                }
                //跳转到高亮的位置
                val layoutManager = mBinding.rv.layoutManager as? LinearLayoutManager
                // A reply at index 2 scrolls its parent 160dp above the top (2 × 80dp in pixels)
                // to bring that reply near view; index 0 scrolls like a top-level ask. Scrolling
                // happens before setNewData replaces the list.
                if (mAdapter.highPositionChild > 0) {
                    layoutManager?.scrollToPositionWithOffset(mAdapter.highPosition, -ScreenUtils.dipTopx(mContext, 80) * (mAdapter.highPositionChild))
                } else {
                    layoutManager?.scrollToPositionWithOffset(mAdapter.highPosition, 0)
                }
                mAdapter.setNewData(it.lists)
            }
        })
        // The refresh event is posted for every non-null result. Code 1 counts as success, 2001015
        // as the daily limit, and any other code only posts the event.
        mViewModel.saveAskLiveData.observe(this, {
            it?.let {
                //修改适配器数据
                EventBus.getDefault().post(RefreshAskListEvent())
                when (it) {
                    1 -> {
                        // No new list is set here, only a redraw, so a new ask appears only if it
                        // is already in mAdapter.data, the list handed to saveAsk.
                        mAdapter.notifyDataSetChanged()
                        surplus_num -= 1
                    }
                    2001015 -> {
                        val mIOSDialog = IOSDialogBuilder2(mContext)
                        mIOSDialog.setTitle("每日提问已上限。购买本科目的课程，\n可解锁本科目无限次数提问")
                        mIOSDialog.setNegativeListener("取消") { dialog ->
                            dialog.dismiss()
                        }
                        mIOSDialog.setPositiveListener("去购买") { dialog ->
                            dialog.dismiss()
                            // The purchase path sets a global flag, opens MainActivity, posts
                            // ToQuestionBankPageEvent with platform_id and closes this screen;
                            // onAddComments repeats the same steps.
                            ConstantConfig.isBuyCrackQuestion = true
                            JumpUtils.jumpActivity(mContext, MainActivity::class.java)
                            EventBus.getDefault().post(ToQuestionBankPageEvent(1, platform_id))
                            finish()
                        }
                        mIOSDialog.build().show()
                    }
                }
            }
        })
    }

    override fun initOnClick() {
        mBinding.toolbar.tvBack.click {
            finish()
        }
        mBinding.toolbar.ivRight.click {
            // Sharing is ignored until a detail has loaded, and the shared path carries that
            // question's id.
            if (detail == null) return@click
            //微信分享
            WXShareUtil.WexMiniProgram(mContext, "/pages/topic/pages/topicDetail/topicDetail?id=${detail?.id}", "示例学堂—刷题学习领福利，证书轻松拿到手！【一建|二建|消防|注安】", R.drawable.ima_bank_share_wx)
        }
    }

    override fun getViewStubLayoutResource(): Int {
        return R.layout.activity_bank_question_detail
    }

    private var detail: DirQuestionListsBean.Lists? = null

    //添加评论
    fun onAddComments(title: String, id: Int, parentPos: Int, chidPos: Int) {
        // The quota is checked before the dialog opens; the server can still refuse the save with
        // 2001015, which saveAskLiveData handles.
        if (surplus_num > 0) {
            EditTextSubmitDialog(
                mContext, 3,
                title = title
            ) { text ->
                mViewModel.saveAsk(
                    this@BankQuestionDetailActivity,
                    questionId,
                    text,
                    id,
                    parentPos - 1,
                    chidPos,
                    mAdapter.data
                )
            }.show()
        } else {
            val mIOSDialog = IOSDialogBuilder2(mContext)
            mIOSDialog.setTitle("每日提问已上限。购买本科目的课程，\n可解锁本科目无限次数提问")
            mIOSDialog.setNegativeListener("取消") { dialog ->
                dialog.dismiss()
            }
            mIOSDialog.setPositiveListener("去购买") { dialog ->
                dialog.dismiss()
                ConstantConfig.isBuyCrackQuestion = true
                JumpUtils.jumpActivity(mContext, MainActivity::class.java)
                EventBus.getDefault().post(ToQuestionBankPageEvent(1, platform_id))
                finish()
            }
            mIOSDialog.build().show()
        }
    }

    /**
     * The refresh event goes out before the delete request finishes. The observer is re-attached
     * on each call so its closure holds this call's id and isChild; removing earlier observers
     * stops older closures from also acting.
     */
    fun onDelAsk(id: Int, isChild: Boolean) {
        EventBus.getDefault().post(RefreshAskListEvent())
        // The last result is cleared, so the null replayed on observe is skipped like a failure.
        mViewModel.delAskLiveData.removeObservers(this)
        mViewModel.delAskLiveData.value = null
        mViewModel.delAskLiveData.observe(this) {
            it?.let {
                //修改适配器数据
                if (!isChild) {
                    // A top-level delete removes every ask with that id; a child delete searches
                    // both lists2 and reply_lists of every ask, so a reply stored in either list
                    // disappears.
                    mAdapter.data.removeAll { it.id == id }
                } else {
                    //删除子评论
                    mAdapter.data.forEach { lists ->
                        lists.lists2?.removeAll { lists2 ->
                            lists2.id == id
                        }
                        lists.reply_lists?.removeAll {
                            it.id == id
                        }
                    }
                }
                mAdapter.notifyDataSetChanged()
            }
        }
        // The request is sent only after the fresh observer is attached, so its result is observed
        // by this call's closure.
        mViewModel.delAsk(this, id, 0)
    }
}
