/*
 * Lists the student's favourite questions with filters for subject, sort order, time range and
 * question type, and can clear every favourite of the subject. Loading goes through
 * BankListViewModel in two steps. studentFavLists fetches the ids of the questions that match. Its
 * observer splits them into pages of ten joined by commas, and studentFavDetail fetches one page
 * at a time as the list scrolls to its end. Each filter changes a field and calls initData, which
 * goes back to page 1 and starts over; a clear, or a refresh event seen on resume, does the same.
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
import com.ralrovio.business.questionbank.answer.ChapterAnswerActivity
import com.ralrovio.business.questionbank.from_list_collect
import com.ralrovio.business.questionbank.questiobanklist.adapter.MyCollectListAdapter
import com.ralrovio.business.questionbank.questiobanklist.viewmodel.BankListViewModel
import com.ralrovio.business.questionbank.view.FilterListDialog
import com.ralrovio.business.questionbank.view.SelectDateDialog
import com.ralrovio.data.bean.questionbank.SubjectListsBean
import com.ralrovio.data.event.QuestionBankListRefreshEvent
import com.ralrovio.data.event.QuestionSelectSubjectEvent
import com.ralrovio.databinding.ActivityMyCollectListBinding
import com.ralrovio.dialog_ios.IOSDialogBuilder2
import com.ralrovio.ext.click
import com.ralrovio.ext.compoundDrawable
import com.ralrovio.ext.gone
import com.ralrovio.ext.onClick
import com.ralrovio.ext.visible
import com.ralrovio.util.DateUtils
import kotlin.math.ceil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的收藏：按科目、添加时间、时间范围和题型筛选收藏的题目，可一键清空
 */
class MyCollectListActivity : BaseDataBindActivity<ActivityMyCollectListBinding, BankListViewModel>() {

    /**
     * Starts from the intent extra, changes with the subject dialog, and goes to the id request,
     * the clear call and the answer screen.
     */
    private var subject_id = 0
    /**
     * is_select and is_case hold the chosen subject's flags; a 1 adds the single and multiple
     * choice items, or the case item, to the type dialog.
     */
    private var is_select = 0
    private var is_case = 0
    /**
     * 0 means every type; otherwise the type dialog stores the item's position, or 3 for case
     * questions.
     */
    private var type = 0
    /**
     * start_time and end_time stay empty for no time limit; otherwise the time dialog or the date
     * picker sets them.
     */
    var start_time = ""
    var end_time = ""
    private var sort_type = 2 //1 时间正序 2时间倒序
    /**
     * The refresh event only raises this flag, so the reload waits until onResume.
     */
    private var isRefresh = false
    /**
     * Ids of every matching question in the order returned; the list is complete once the adapter
     * holds this many rows.
     */
    private var questionIds: ArrayList<Int> = arrayListOf()
    /**
     * Maps a page number, starting at 1, to the comma-joined ids of that page's questions.
     */
    private val questionMap: MutableMap<Int, String> = mutableMapOf()
    private lateinit var mAdapter: MyCollectListAdapter

    override fun getViewStubLayoutResource(): Int {
        return R.layout.activity_my_collect_list
    }

    private var subjectList: MutableList<SubjectListsBean.Lists> = arrayListOf()
    private var lists: MutableList<FilterListDialog.SelectItemBean> = arrayListOf()

    override fun initView(inflatedView: View, savedInstanceState: Bundle?) {
        // Registered before anything loads so refresh events are caught; onDestroy unregisters.
        EventBus.getDefault().register(this)
        subject_id = intent.getIntExtra("subject_id", 0)
        // The subject list arrives as a JSON string. The subject whose id matches sets the title
        // and the type flags, and each subject becomes an item of the subject dialog, selected
        // when it matches.
        val result = intent.getStringExtra("subjectList")
        subjectList = Gson().fromJson(result, object : TypeToken<MutableList<SubjectListsBean.Lists>>() {}.type)
        subjectList.forEach {
            if (it.id == subject_id) {
                mBinding.tvKeMu.text = it.name
                is_select = it.is_select
                is_case = it.is_case
            }
            lists.add(FilterListDialog.SelectItemBean(it.name, it.id == subject_id))
        }
        mBinding.run {
            mAdapter = MyCollectListAdapter().apply {
                openLoadAnimation()
                setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_no_content, null))
                setEnableLoadMore(true)
                setOnLoadMoreListener({
                    // Another page is fetched only while fewer rows than ids are shown; page is
                    // advanced before the fetch reads it.
                    if (mAdapter.data.size != questionIds.size) {
                        page++
                        studentFavDetail()
                    }
                }, mBinding.rv)
            }
            rv.layoutManager = LinearLayoutManager(mContext)
            rv.adapter = mAdapter
            mAdapter.setOnItemClickListener { _, _, position ->
                val questionCurrentPage = ceil((position + 1) / 10.0f).toInt()
                ChapterAnswerActivity.newInstance(mContext, platform_id, "", 0, 0, 0, subject_id, from_list_collect, 0, mAdapter.data[position].id, questionCurrentPage, questionIds)
            }
        }
    }

    override fun initData() {
        page = 1
        // Emptying the adapter before the id request keeps rows of the previous filter out of the
        // new pages.
        mAdapter.setNewData(null)
        studentFavLists()
    }

    override fun dataObserver() {
        mViewModel.run {
            errListsLiveData.observe(this@MyCollectListActivity, Observer {
                if (it != null) {
                    mBinding.tvTitle.text = "我的收藏(${it.lists.size})"
                    if (it.lists.isNotEmpty()) {
                        mAdapter.emptyView.gone()
                        // The id list and page map are rebuilt from this reply, then the current
                        // page is fetched; after initData that is page 1.
                        questionIds = it.lists
                        questionMap.clear()
                        // 每页10题，页码从1开始
                        it.lists.chunked(10).forEachIndexed { index, list ->
                            questionMap[index + 1] = list.joinToString(",")
                        }
                        studentFavDetail()
                    } else {
                        // The adapter was already emptied by initData, so only the empty view
                        // shows.
                        mAdapter.emptyView.visible()
                    }
                }
            })

            errDetailLiveData.observe(this@MyCollectListActivity, Observer {
                if (it != null) {
                    mAdapter.addData(it.lists)
                    // Loading more stops once the row count reaches the id count. For example, 23
                    // ids load as pages of 10, 10 and 3, and the third page ends it.
                    if (mAdapter.data.size == questionIds.size) {
                        mAdapter.loadMoreEnd()
                    } else {
                        mAdapter.loadMoreComplete()
                    }
                }
            })

            clearErrLiveData.observe(this@MyCollectListActivity, Observer {
                if (it != null) {
                    // A successful clear runs the same reload, which fetches the now shorter id
                    // list.
                    initData()
                }
            })
        }
    }

    override fun initOnClick() {
        mBinding.run {
            tvBack.click {
                finish()
            }
            tvKeMu.click {
                if (lists.isEmpty()) return@click
                // Each filter tab first dismisses the other three dialogs, so only one hangs below
                // llPaiXu at a time. The tab's arrow turns up here and back down in that dialog's
                // dismiss listener.
                if (sortDialog.isShowing) sortDialog.dismiss()
                if (timeDialog.isShowing) timeDialog.dismiss()
                if (questionTypeDialog.isShowing) questionTypeDialog.dismiss()
                tvKeMu.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_t, 0)
                subjectDialog.showAsDropDown(llPaiXu)
            }
            tvPaiXu.onClick {
                if (subjectDialog.isShowing) subjectDialog.dismiss()
                if (timeDialog.isShowing) timeDialog.dismiss()
                if (questionTypeDialog.isShowing) questionTypeDialog.dismiss()
                tvPaiXu.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_t, 0)
                sortDialog.showAsDropDown(llPaiXu)
            }
            tvShiJian.onClick {
                if (subjectDialog.isShowing) subjectDialog.dismiss()
                if (sortDialog.isShowing) sortDialog.dismiss()
                if (questionTypeDialog.isShowing) questionTypeDialog.dismiss()
                tvShiJian.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_t, 0)
                timeDialog.showAsDropDown(llPaiXu)
            }
            tvTiXing.onClick {
                if (subjectDialog.isShowing) subjectDialog.dismiss()
                if (timeDialog.isShowing) timeDialog.dismiss()
                if (sortDialog.isShowing) sortDialog.dismiss()
                tvTiXing.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_t, 0)
                questionTypeDialog.showAsDropDown(llPaiXu)
            }
            ivShanChu.onClick {
                IOSDialogBuilder2(mContext)
                    .setTitle("是否要一键清空全部收藏？")
                    .setNegativeListener("取消") {
                        it.dismiss()
                    }
                    .setPositiveListener("清除") {
                        mViewModel.clearFav(this@MyCollectListActivity, subject_id)
                        it.dismiss()
                    }
                    .build()
                    .show()
            }
        }
    }

    private val subjectDialog: FilterListDialog by lazy {
        FilterListDialog(mContext, 4).apply {
            val activty = this@MyCollectListActivity
            setOnDismissListener {
                activty.mBinding.tvKeMu.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_b, 0)
            }
            mAdapter.setNewData(lists)
            mAdapter.setOnItemClickListener { _, _, position ->
                mAdapter.data.forEach {
                    it.isSelected = false
                }
                mAdapter.data[position].isSelected = true
                mAdapter.notifyDataSetChanged()
                activty.mBinding.tvKeMu.text = mAdapter.data[position].name
                // Dialog positions line up with subjectList because the dialog items were built
                // from it in the same order.
                subject_id = subjectList[position].id
                is_select = subjectList[position].is_select
                is_case = subjectList[position].is_case
                // A new subject may offer other question types, so the type items are rebuilt and
                // the type filter goes back to all.
                questionTypeDialog.mAdapter.setNewData(questionTypes())
                activty.mBinding.tvTiXing.text = "题型"
                activty.type = 0
                // The new subject id and name are posted on the event bus before the list reloads.
                EventBus.getDefault().post(QuestionSelectSubjectEvent(subject_id, mAdapter.data[position].name))
                activty.initData()
                dismiss()
            }
        }
    }

    private val sortDialog: FilterListDialog by lazy {
        FilterListDialog(mContext, 3).apply {
            val activty = this@MyCollectListActivity
            setOnDismissListener {
                activty.mBinding.tvPaiXu.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_b, 0)
            }
            mAdapter.setNewData(
                arrayListOf(
                    FilterListDialog.SelectItemBean("新添加在前", true),
                    FilterListDialog.SelectItemBean("新添加在后")
                )
            )
            mAdapter.setOnItemClickListener { _, _, position ->
                mAdapter.data.forEach {
                    it.isSelected = false
                }
                mAdapter.data[position].isSelected = true
                activty.mBinding.tvPaiXu.text = mAdapter.data[position].name
                mAdapter.notifyDataSetChanged()
                // The first item, newest first, maps to sort_type 2 and the second to 1.
                sort_type = if (position == 0) 2 else 1
                activty.initData()
                dismiss()
            }
        }
    }

    private val timeDialog: FilterListDialog by lazy {
        FilterListDialog(mContext, 4).apply {
            val activty = this@MyCollectListActivity
            setOnDismissListener {
                activty.mBinding.tvShiJian.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_b, 0)
            }
            mAdapter.setNewData(
                arrayListOf(
                    FilterListDialog.SelectItemBean("不限制", true),
                    FilterListDialog.SelectItemBean("7天内"),
                    FilterListDialog.SelectItemBean("30天内"),
                    FilterListDialog.SelectItemBean("自定义"),
                )
            )
            mAdapter.setOnItemClickListener { _, _, position ->
                mAdapter.data.forEach {
                    it.isSelected = false
                }
                mAdapter.data[position].isSelected = true
                mAdapter.notifyDataSetChanged()
                dismiss()
                when (position) {
                    0 -> {
                        activty.mBinding.tvShiJian.text = "按时间"
                        start_time = ""
                        end_time = ""
                        activty.initData()
                    }
                    1 -> {
                        activty.mBinding.tvShiJian.text = "7天内"
                        // The preset ranges end today and start 7 or 30 days before it, both
                        // worked out by DateUtils.
                        end_time = DateUtils.getTodayDateTime("yyyy-MM-dd")
                        start_time = DateUtils.addOrSubtractDays(end_time, -7)
                        activty.initData()
                    }
                    2 -> {
                        activty.mBinding.tvShiJian.text = "30天内"
                        end_time = DateUtils.getTodayDateTime("yyyy-MM-dd")
                        start_time = DateUtils.addOrSubtractDays(end_time, -30)
                        activty.initData()
                    }
                    3 -> {
                        // Custom only opens the date picker; its callback sets the range and
                        // reloads, so nothing reloads here.
                        selectDateDialog.show()
                    }
                }
            }
        }
    }

    private val questionTypeDialog: FilterListDialog by lazy {
        FilterListDialog(mContext, 4).apply {
            val activty = this@MyCollectListActivity
            setOnDismissListener {
                activty.mBinding.tvTiXing.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_b, 0)
            }
            mAdapter.setNewData(questionTypes())
            mAdapter.setOnItemClickListener { _, _, position ->
                mAdapter.data.forEach {
                    it.isSelected = false
                }
                mAdapter.data[position].isSelected = true
                if (position == 0) {
                    activty.mBinding.tvTiXing.text = "题型"
                } else {
                    activty.mBinding.tvTiXing.text = mAdapter.data[position].name
                }
                mAdapter.notifyDataSetChanged()
                dismiss()
                // Other types follow their position, 1 single and 2 multiple. A case item always
                // sends 3, even at position 1 when the subject has no choice types.
                type = if (mAdapter.data[position].name == "案例题") 3 else position
                activty.initData()
            }
        }
    }

    /** 题型筛选项：全部，有选择题时加单选、多选，有案例题时加案例 */
    private fun questionTypes(): MutableList<FilterListDialog.SelectItemBean> {
        // All is always first and selected, so position 0 in the type dialog means no type filter.
        val list = mutableListOf(FilterListDialog.SelectItemBean("全部", true))
        if (is_select == 1) {
            list.add(FilterListDialog.SelectItemBean("单选题"))
            list.add(FilterListDialog.SelectItemBean("多选题"))
        }
        if (is_case == 1) {
            list.add(FilterListDialog.SelectItemBean("案例题"))
        }
        return list
    }

    private val selectDateDialog: SelectDateDialog by lazy {
        SelectDateDialog(mContext) { startTime: String, endTime: String ->
            mBinding.tvShiJian.text = "自定义"
            start_time = startTime
            end_time = endTime
            initData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun questionBankListRefreshEvent(message: QuestionBankListRefreshEvent) {
        isRefresh = true
    }

    override fun onResume() {
        super.onResume()
        if (isRefresh) {
            isRefresh = false
            initData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun studentFavLists() {
        mViewModel.studentFavLists(this, subject_id, type, start_time, end_time, sort_type)
    }

    private fun studentFavDetail() {
        // A page with no entry in the map fetches nothing.
        questionMap[page]?.let {
            mViewModel.studentFavDetail(this, it)
        }
    }
}
