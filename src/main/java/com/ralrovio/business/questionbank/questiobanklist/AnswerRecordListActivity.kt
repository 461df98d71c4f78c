/*
 * Shows the user's paged answer-record list for one subject, filtered by practice kind, and opens
 * practice or report screens from each row. The subject id and subject list arrive as intent
 * extras. Subject and filter choices from two drop-down dialogs change subject_id and tag, and
 * each change calls initData to restart paging. reportLists asks the view model for one page, and
 * dataObserver either replaces or appends rows and advances page. Delete actions go through the
 * view model, and their result either reloads the list or removes one row. The EventBus
 * registration made in initView is released in onDestroy.
 */
package com.ralrovio.business.questionbank.questiobanklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrovio.R
import com.ralrovio.base.BaseDataBindActivity
import com.ralrovio.base.BaseView
import com.ralrovio.business.questionbank.answer.ChapterAnswerActivity
import com.ralrovio.business.questionbank.questiobanklist.adapter.AnswerRecordListAdapter
import com.ralrovio.business.questionbank.questiobanklist.viewmodel.BankListViewModel
import com.ralrovio.business.questionbank.report.AnswerReportActivity
import com.ralrovio.business.questionbank.view.FilterListDialog
import com.ralrovio.data.bean.questionbank.ReportListsBean
import com.ralrovio.data.bean.questionbank.SubjectListsBean
import com.ralrovio.data.event.QuestionBankHomeRefreshEvent
import com.ralrovio.data.event.QuestionSelectSubjectEvent
import com.ralrovio.databinding.ActivityAnswerRecordListBinding
import com.ralrovio.dialog_ios.IOSDialogBuilder2
import com.ralrovio.ext.click
import com.ralrovio.ext.compoundDrawable
import com.ralrovio.ext.gone
import com.ralrovio.ext.onClick
import com.ralrovio.ext.visible

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AnswerRecordListActivity : BaseDataBindActivity<ActivityAnswerRecordListBinding, BankListViewModel>() {

    // 科目id
    private var subject_id = 0

    // 筛选（筛选列表中选中的下标）
    private var tag = 0

    // 一体化筛选
    private val filterListDialog by lazy { FilterListDialog(mContext, 4) }

    /**
     * Row adapter for the records, created in initView; the subject dialog below uses the dialog's
     * own adapter, not this one.
     */
    private lateinit var mAdapter: AnswerRecordListAdapter

    // 科目
    private var subjectList: MutableList<SubjectListsBean.Lists> = mutableListOf()

    /**
     * Built in initView in the same order as subjectList, so a row index in the subject dialog is
     * also an index into subjectList.
     */
    private var lists: MutableList<FilterListDialog.SelectItemBean> = mutableListOf()

    /**
     * Created on the first tap of tvKeMu, which returns early while lists is empty, so the rows
     * are already filled by then.
     */
    private val subjectDialog by lazy {
        FilterListDialog(mContext, 4).apply {
            setOnDismissListener {
                mBinding.tvKeMu.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_b, 0)
            }
            // 设置新的数据
            mAdapter.setNewData(lists)
            // Marks only the tapped row as selected, shows its name, posts the new subject and
            // reloads page 1 for it.
            mAdapter.setOnItemClickListener { adapter, view, i ->
                mAdapter.data.forEach {
                    it.isSelected = false
                }
                mAdapter.data[i].isSelected = true
                mAdapter.notifyDataSetChanged()
                mBinding.tvKeMu.text = mAdapter.data[i].name
                // 科目id
                subject_id = subjectList[i].id

                EventBus.getDefault().post(QuestionSelectSubjectEvent(subject_id, mAdapter.data[i].name))

                this@AnswerRecordListActivity.initData()
                dismiss()
            }
        }
    }

    override fun initView(inflatedView: View, savedInstanceState: Bundle?) {
        // 注册Eventbus
        EventBus.getDefault().register(this)

        // Falls back to 0 when the extra is missing; with that value no subject is marked as
        // selected.
        subject_id = intent.getIntExtra("subject_id", 0)

        val subjectListJson = intent.getStringExtra("subjectList")
        subjectList = Gson().fromJson(subjectListJson, object : TypeToken<List<SubjectListsBean.Lists>>() {}.type)

        // Shows the matching subject's name in the header and marks it as the selected row in the
        // dialog data.
        subjectList.forEachIndexed { index, lists ->
            if (lists.id == subject_id) {
                mBinding.tvKeMu.text = lists.name
            }
            this.lists.add(FilterListDialog.SelectItemBean(lists.name, lists.id == subject_id))
        }

        // 初始化适配器
        mAdapter = AnswerRecordListAdapter().apply {
            // 动画
            openLoadAnimation()

            // 空布局
            setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_no_content, null))

            // 加载更多
            setEnableLoadMore(true)
            // Loads the next page only while isNeedUp is true; after a page arrives with no rows
            // it stays false until initData runs again.
            setOnLoadMoreListener({
                if (isNeedUp) {
                    reportLists()
                }
            }, mBinding.rv)

            // 初始化布局管理器
            val layoutManager = LinearLayoutManager(mContext)
            mBinding.rv.layoutManager = layoutManager
            mBinding.rv.adapter = this

            // Row buttons: delete one record, redo (flag 2), continue (flag 1), or open the
            // report.
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    // 删除做题记录
                    R.id.tv_del -> {
                        mViewModel.clearReport(this@AnswerRecordListActivity, subject_id, mAdapter.data[position].report_id)
                    }

                    // 重做
                    R.id.tv_chong_xin -> {
                        jumpChapterAnswerActivity(data[position], 2)
                    }

                    // 继续做
                    R.id.tv_ji_xu -> {
                        jumpChapterAnswerActivity(data[position], 1)
                    }

                    // 报告
                    R.id.tv_bao_gao -> {
                        jumpAnswerReportActivity(data[position])
                    }
                }
            }
        }

        // 初始化筛选
        filterListDialog.mAdapter.apply {
            // The position in this list becomes tag, which is sent with each page request, so the
            // order of these labels has to match the tag values the requests use.
            setNewData(listOf("全部", "章节练习", "刷破题", "历年真题", "模拟试卷", "随机练习").map {
                FilterListDialog.SelectItemBean(it)
            }.apply {
                this[0].isSelected = true
            })
            setOnItemClickListener { adapter, view, position ->
                data.forEach {
                    it.isSelected = false
                }
                data[position].isSelected = true
                notifyDataSetChanged()

                mBinding.tvShaiXuan.text = data[position].name
                // Stores the chosen index as the filter that reportLists sends, before the reload
                // below.
                this@AnswerRecordListActivity.tag = position
                initData()
                filterListDialog.dismiss()
            }
        }

        // 选择筛选回调
        filterListDialog.apply {
            setOnDismissListener {
                mBinding.tvShaiXuan.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_b, 0)
            }
        }
    }

    // 打开章节练习
    fun jumpChapterAnswerActivity(item: ReportListsBean.Lists, flag: Int) {
        // Picks the screen title from item.tag; for tag 3 the title also depends on item.type, and
        // unknown tags get an empty title.
        val bankTitle = when (item.tag) {
            1 -> "章节练习"
            2 -> "刷破题"
            3 -> if (item.type == 1) "历年真题" else " 历年真题"
            4 -> "模拟试卷"
            5 -> "随机练习"
            else -> ""
        }
        // For tag 5 the type id passed is 0 and the current subject_id is also passed; every other
        // tag passes the row's type_id instead.
        if (item.tag == 5){
            ChapterAnswerActivity.newInstance(mContext,
                platform_id,
                bankTitle,
                0, item.report_id, flag, subject_id)
        }else {
            ChapterAnswerActivity.newInstance(mContext,
                platform_id,
                bankTitle,
                item.type_id, item.report_id, flag)
        }

    }

    // 打开报告
    fun jumpAnswerReportActivity(item: ReportListsBean.Lists) {
        val bankTitle = when (item.tag) {
            1 -> "章节练习"
            2 -> "刷破题"
            3 -> if (item.type == 1) "历年真题" else " 历年真题"
            4 -> "模拟试卷"
            5 -> "随机练习"
            else -> ""
        }
        // Builds the same title as jumpChapterAnswerActivity and opens the report for this
        // record's type_id and report_id.
        AnswerReportActivity.newInstance(mContext, platform_id, bankTitle, item.type_id, item.report_id)
    }

    /**
     * Reloads from page 1 whenever a QuestionBankHomeRefreshEvent is posted, delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun questionBankHomeRefreshEvent(message: QuestionBankHomeRefreshEvent) {
        initData()
    }


    /**
     * Resets paging so the next response replaces the list instead of being appended to it.
     */
    override fun initData() {
        // 分页
        page = 1
        // 可以分页
        isNeedUp = true
        // 请求数据
        reportLists()
    }


    override fun dataObserver() {
        // 监听做题记录列表
        mViewModel.reportListsLiveData.observe(this, Observer {
            // A null result on page 1 clears the rows and shows the empty view; on any page the
            // load-more footer is marked as failed.
            if (it == null) {
                // 是不是第一次加载
                if (page == 1) {
                    mAdapter.setNewData(null)
                    mAdapter.emptyView.visible()
                }

                mAdapter.loadMoreFail()
            } else {
                // 是否有数据
                if (it.lists.isEmpty()) {
                    // 是不是第一次加载
                    if (page == 1) {
                        mAdapter.setNewData(null)
                        mAdapter.emptyView.visible()
                    }
                    // 修改分页状态
                    isNeedUp = false
                    // 加载更多结束
                    mAdapter.loadMoreEnd()
                    // 返回
                    return@Observer
                }

                // 是不是第一次加载
                if (page == 1) {
                    // page is incremented only after a non-empty result, so after page 1 loads,
                    // page becomes 2 and the next load-more request asks for page 2.
                    mAdapter.setNewData(it.lists)
                } else {
                    // 追加数据
                    mAdapter.addData(it.lists)
                }

                // 分页+1
                page++
                // 修改分页状态
                isNeedUp = true
                // 加载完成
                mAdapter.loadMoreComplete()
                // 隐藏空布局
                mAdapter.emptyView.gone()
            }
        })

        // 清理做题记录
        mViewModel.clearReportLiveData.observe(this, Observer {
            // A result of 0 reloads the whole list; any other value is treated as a report_id, and
            // only the first row with that id is removed.
            if (it != null) {
                if (it == 0) {
                    initData()
                } else {
                    mAdapter.data.forEachIndexed { index, lists ->
                        if (lists.report_id == it) {
                            // Returns right after the removal, so iteration does not continue over
                            // the list that was just changed.
                            mAdapter.remove(index)
                            // 返回
                            return@Observer
                        }
                    }
                }
            }
        })
    }

    override fun initOnClick() {
        // 返回
        mBinding.tvBack.onClick {
            finish()
        }

        // 清空记录
        mBinding.tvRight.onClick {
            // 没有数据，不让点击
            if (mAdapter.data.isEmpty()) {
                return@onClick
            }
            IOSDialogBuilder2(mContext)
                    .setTitle("是否要清除全部的做题记录？")
                    .setNegativeListener("取消") {
                        it.dismiss()
                    }
                    .setPositiveListener("清除") {
                        // 清除全部记录
                        mViewModel.clearReport(this@AnswerRecordListActivity, subject_id)
                        it.dismiss()
                    }.build().show()
        }


        // 切换科目
        mBinding.tvKeMu.click {
            // 没有数据不进行操作
            if (lists.isEmpty()) {
                return@click
            }

            // 收起一体化筛选
            if (filterListDialog.isShowing) {
                filterListDialog.dismiss()
            }

            // 切换图标
            mBinding.tvKeMu.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_t, 0)
            // Both dialogs drop below llShaiXuan.
            subjectDialog.showAsDropDown(mBinding.llShaiXuan)
        }

        // 一体化筛选
        mBinding.tvShaiXuan.onClick {
            // 收起切换科目
            if (subjectDialog.isShowing) {
                subjectDialog.dismiss()
            }

            // 切换图标
            mBinding.tvShaiXuan.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_t, 0)
            filterListDialog.showAsDropDown(mBinding.llShaiXuan, 0, 0)
        }
    }

    override fun getViewStubLayoutResource(): Int {
        return R.layout.activity_answer_record_list
    }


    private fun reportLists() {
        // Sends the current subject_id, filter tag and page; the result arrives through
        // reportListsLiveData in dataObserver.
        mViewModel.reportLists(this, subject_id, tag, page)
    }

    /**
     * 销毁
     */
    override fun onDestroy() {
        // Unregisters the subscriber registered in initView, so events stop reaching this activity
        // after it is destroyed.
        super.onDestroy()
        // 销毁Eventbus
        EventBus.getDefault().unregister(this)
    }

}
