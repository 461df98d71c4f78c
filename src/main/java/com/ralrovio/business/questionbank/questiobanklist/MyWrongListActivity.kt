/*
 * Shows the student's wrong-question list with subject, sort, time-range and question-type
 * filters, and offers printing, clearing and a settings pop-up. Every filter change stores its
 * value in fields and calls initData, which resets to page 1 and asks the view model for all
 * matching question ids. The ids observer splits those ids into pages of ten, and each page's
 * details are fetched and appended until the adapter holds as many rows as there are ids. Two
 * SharedPreferences files remember whether the settings pop-up has been shown and whether printing
 * was unlocked for the platform, and EventBus refresh events only set a flag that is acted on at
 * the next onResume.
 */
package com.ralrovio.business.questionbank.questiobanklist

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.edit
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrovio.R
import com.ralrovio.base.BaseDataBindActivity
import com.ralrovio.business.questionbank.answer.ChapterAnswerActivity
import com.ralrovio.business.questionbank.questiobanklist.adapter.MyWrongListAdapter
import com.ralrovio.business.questionbank.questiobanklist.viewmodel.BankListViewModel
import com.ralrovio.business.questionbank.view.FilterListDialog
import com.ralrovio.business.questionbank.view.MyWrongSettingDialog
import com.ralrovio.business.questionbank.view.SelectDateDialog
import com.ralrovio.data.bean.questionbank.HighErrListsBean
import com.ralrovio.data.bean.questionbank.SubjectListsBean
import com.ralrovio.data.event.QuestionBankListRefreshEvent
import com.ralrovio.data.event.QuestionSelectSubjectEvent
import com.ralrovio.databinding.ActivityMyWrongListBinding
import com.ralrovio.dialog_ios.IOSDialogBuilder2
import com.ralrovio.ext.click
import com.ralrovio.ext.compoundDrawable
import com.ralrovio.ext.gone
import com.ralrovio.ext.onClick
import com.ralrovio.ext.visible
import com.ralrovio.util.DateUtils
import com.ralrovio.util.JumpUtils
import com.ralrovio.wxapi.WXShareUtil
import kotlin.math.ceil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyWrongListActivity : BaseDataBindActivity<ActivityMyWrongListBinding, BankListViewModel>() {

    /**
     * Selected subject, 0 until the intent supplies one; it is sent with the list, clear and print
     * requests.
     */
    private var subject_id = 0
    /**
     * Flags of the selected subject: is_select 1 adds the single- and multiple-choice rows to the
     * question-type filter, is_case 1 adds the case row.
     */
    private var is_select = 0
    private var is_case = 0
    /**
     * Question-type filter sent to the list request and the print screen; it resets to 0 whenever
     * the subject changes.
     */
    private var type = 0
    /**
     * Latest list response, kept for its print lock flag, mini program URL and app id; the print
     * button does nothing while it is null.
     */
    private var highErrListsBean: HighErrListsBean? = null
    /**
     * Date bounds in yyyy-MM-dd from a preset range or from the custom date dialog; both empty
     * means no time limit.
     */
    var start_time = ""
    var end_time = ""
    private var sort_type = 2 //1 时间正序 2时间倒序
    /**
     * Set by the refresh event and consumed in onResume, so the reload waits until the screen is
     * visible again.
     */
    private var isRefresh = false
    /**
     * All ids matching the current filters; its size is the row count that ends load-more, and the
     * whole list is passed to the answer screen.
     */
    private var questionIds: ArrayList<Int> = arrayListOf()
    /**
     * Page number starting at 1, mapped to up to ten comma-joined ids. For 23 ids the keys are 1,
     * 2 and 3, holding 10, 10 and 3 ids.
     */
    private val questionMap: MutableMap<Int, String> = mutableMapOf()
    private lateinit var mAdapter: MyWrongListAdapter
    /**
     * Holds the flag that opens the settings pop-up on the first successful list load.
     */
    private val sp: SharedPreferences by lazy {
        getSharedPreferences("sp_name_first_time_in_mywrong", Context.MODE_PRIVATE)
    }
    /**
     * Remembers, keyed by platform_id, whether the user already followed the unlock prompt, so the
     * prompt is shown once per platform.
     */
    private val sp_print_lock: SharedPreferences by lazy {
        getSharedPreferences("sp_name_print_lock", Context.MODE_PRIVATE)
    }
    private var is_first_in = true
    private var is_print_lock = false


    override fun getViewStubLayoutResource(): Int {
        return R.layout.activity_my_wrong_list
    }

    /**
     * Subjects parsed from the intent; lists gets one filter row per subject in the same order, so
     * a row index in the subject dialog also indexes subjectList.
     */
    private var subjectList: MutableList<SubjectListsBean.Lists> = arrayListOf()
    private var lists: MutableList<FilterListDialog.SelectItemBean> = arrayListOf()

    override fun initView(inflatedView: View, savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this)
        is_first_in = sp.getBoolean("is_first_in", true)
        is_print_lock = sp_print_lock.getBoolean(platform_id.toString(), false)
        subject_id = intent.getIntExtra("subject_id", 0)
        val result = intent.getStringExtra("subjectList")
        // Parses the subjects passed as JSON; the loop copies the current subject's name and flags
        // and marks its row as selected.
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
            mAdapter = MyWrongListAdapter().apply {
                // 动画
                openLoadAnimation()
                setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_no_content, null))
                setEnableLoadMore(true)
                // Load-more asks for the next chunk only while fewer rows are shown than ids
                // exist; the first chunk was already requested by the ids observer.
                setOnLoadMoreListener({
                    if (mAdapter.data.size != questionIds.size) {
                        page++
                        studentErrDetail()
                    }
                }, mBinding.rv)

            }
            rv.layoutManager = LinearLayoutManager(mContext)
            rv.adapter = mAdapter
            // Works out which ten-question page the tapped row falls on, matching the chunking in
            // the ids observer: positions 0 to 9 give 1, position 10 gives 2, position 23 gives 3.
            mAdapter.setOnItemClickListener { _, _, position ->
                val questionCurrentPage = ceil((position + 1) / 10.0f).toInt()
                ChapterAnswerActivity.newInstance(mContext, platform_id, "", 0, 0, 0, subject_id, "我的错题", 0, mAdapter.data.get(position).id, questionCurrentPage, questionIds)
            }
        }
    }

    /**
     * Resets to page 1 and clears the rows before fetching ids, so every filter change and the
     * clear action start from an empty list.
     */
    override fun initData() {
        page = 1
        mAdapter.setNewData(null)
        studentErrLists()
    }

    override fun dataObserver() {

        mViewModel.run {

            // Receives the id list for the current filters, replaces questionIds, rebuilds the
            // page map and fetches page 1; an empty result only shows the empty view.
            errListsLiveData.observe(this@MyWrongListActivity, Observer {
                if (it != null) {
                    highErrListsBean = it
                    mBinding.tvTitle.text = "我的错题(${it.lists.size})"
                    if (it.lists.isNotEmpty()) {
                        //切割
                        mAdapter.emptyView.gone()
                        questionIds = it.lists
                        questionMap.clear()
                        it.lists.chunked(10).forEachIndexed { index, list ->
                            questionMap.put(index + 1, list.joinToString(","))
                        }
                        // page is 1 here because initData reset it, so this fetches the first ten
                        // questions.
                        studentErrDetail()
                    } else {
                        mAdapter.emptyView.visible()
                    }

                    // The settings pop-up appears after the first list load ever; writing the flag
                    // to preferences keeps it from returning on later launches.
                    if (is_first_in) {
                        myWrongSettingDialog.showAsDropDown(mBinding.ivSheZhi, 0, 0)
                        sp.edit {
                            putBoolean("is_first_in", false)
                        }
                        is_first_in = false
                    }
                }
            })

            // Appends each fetched page; once the row count reaches the number of ids, load-more
            // is ended so no further page is requested.
            errDetailLiveData.observe(this@MyWrongListActivity, Observer {
                if (it != null) {
                    mAdapter.addData(it.lists)
                    if (mAdapter.data.size == questionIds.size) {
                        mAdapter.loadMoreEnd()
                    } else {
                        mAdapter.loadMoreComplete()
                    }
                }
            })

            // A successful clear reloads the list from page 1 with the same filters.
            clearErrLiveData.observe(this@MyWrongListActivity, Observer {
                if (it != null) {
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
            ivDaYin.onClick {
                // The print lock flag comes from the list response, so nothing happens before the
                // first load arrives; a lock of 1 prompts only until the local flag is set.
                if (highErrListsBean == null) return@onClick
                //等于1时需要老师解锁才能点打印按钮
                if (highErrListsBean!!.print_lock == 1 && !is_print_lock) {
                    IOSDialogBuilder2(mContext)
                        .setTitle("请您添加老师解锁错题打印功能~")
                        .setNegativeListener("取消") {
                            it.dismiss()
                        }
                        .setPositiveListener("去添加~") {
                            // Following the prompt opens the mini program named in the response
                            // and records the unlock locally for this platform, so later taps skip
                            // the prompt even while print_lock is still 1.
                            it.dismiss()
                            WXShareUtil.jumpWexMiniProgram(mContext, highErrListsBean!!.url, highErrListsBean!!.app_id)
                            is_print_lock = true
                            sp_print_lock.edit {
                                putBoolean(platform_id.toString(), true)
                            }
                        }
                        .build()
                        .show()
                    return@onClick
                }
                //其余情况可以直接打印
                JumpUtils.jumpActivityPlatform(context, PrintWrongActivity::class.java, Bundle().apply {
                    // The print screen receives the same filters as the list: subject, type, date
                    // bounds and sort order.
                    putInt("subject_id", subject_id)
                    putInt("type", type)
                    putString("start_time", start_time)
                    putString("end_time", end_time)
                    putInt("sort_type", sort_type)
                }, platform_id)
            }
            // Each filter header closes the other three drop-downs first so only one is open,
            // flips its arrow to the up icon, and that dialog's dismiss listener sets it back.
            tvKeMu.click {
                // Nothing to choose when the intent supplied no subjects.
                if (lists.isEmpty()) return@click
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
                    .setTitle("是否要一键清空全部错题记录？")
                    .setNegativeListener("取消") {
                        it.dismiss()
                    }
                    .setPositiveListener("清除") {
                        // Clears only the records of the current subject_id.
                        mViewModel.clearErr(this@MyWrongListActivity, subject_id)
                        it.dismiss()
                    }
                    .build()
                    .show()
            }
            // Opens the same settings pop-up as the first load, anchored under the custom bar
            // instead of the icon.
            ivSheZhi.onClick {
                myWrongSettingDialog.showAsDropDown(mBinding.rlCustomizeBar)
            }
        }
    }


    /**
     * Built lazily on first open; inside apply, mAdapter resolves to the dialog's own list adapter
     * rather than the activity's question adapter, and activty names the activity explicitly.
     */
    private val subjectDialog: FilterListDialog by lazy {
        FilterListDialog(mContext, 4).apply {
            val activty = this@MyWrongListActivity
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
                // The row position indexes subjectList because both lists were built in the same
                // order in initView.
                subject_id = subjectList[position].id
                is_select = subjectList[position].is_select
                is_case = subjectList[position].is_case
                // The question-type rows are rebuilt from the new subject's flags, and the type
                // filter resets to 0 because the old type may not exist for this subject.
                val list = mutableListOf(FilterListDialog.SelectItemBean("全部", true))
                if (is_select == 1) {
                    list.add(FilterListDialog.SelectItemBean("单选题"))
                    list.add(FilterListDialog.SelectItemBean("多选题"))
                }
                if (is_case == 1) {
                    list.add(FilterListDialog.SelectItemBean("案例题"))
                }
                questionTypeDialog.mAdapter.setNewData(list)
                activty.mBinding.tvTiXing.text = "题型"
                activty.type = 0
                // Tells other listeners which subject was chosen before this list reloads.
                EventBus.getDefault().post(QuestionSelectSubjectEvent(subject_id, mAdapter.data[position].name))
                activty.initData()
                dismiss()
            }
        }
    }

    private val sortDialog: FilterListDialog by lazy {
        FilterListDialog(mContext, 3).apply {
            val activty = this@MyWrongListActivity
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
                // The first row, newest first, maps to sort_type 2 and the second row to 1, per
                // the field's legend.
                sort_type = if (position == 0) 2 else 1
                activty.initData()
                dismiss()
            }
        }
    }

    private val timeDialog: FilterListDialog by lazy {
        FilterListDialog(mContext, 4).apply {
            val activty = this@MyWrongListActivity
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
                // The dialog closes before branching; the custom row reloads only when the date
                // dialog reports a range.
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
                        // Preset ranges end today and start 7 or 30 days earlier, both as
                        // yyyy-MM-dd strings.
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
                        selectDateDialog.show()
                    }
                }
            }
        }
    }

    /**
     * Its rows come from the subject flags at the moment of first access; later subject changes
     * replace them from the subject dialog.
     */
    private val questionTypeDialog: FilterListDialog by lazy {
        FilterListDialog(mContext, 4).apply {
            val activty = this@MyWrongListActivity
            setOnDismissListener {
                activty.mBinding.tvTiXing.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_b, 0)
            }
            val list = mutableListOf(FilterListDialog.SelectItemBean("全部", true))
            if (is_select == 1) {
                list.add(FilterListDialog.SelectItemBean("单选题"))
                list.add(FilterListDialog.SelectItemBean("多选题"))
            }
            if (is_case == 1) {
                list.add(FilterListDialog.SelectItemBean("案例题"))
            }
            mAdapter.setNewData(list)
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
                // type is 0 for "全部", 1 single, 2 multiple and 3 case. The row index gives it, except
                // for "案例题", which is the first row after "全部" in a subject without choice questions.
                type = if (mAdapter.data[position].name == "案例题") 3 else position
                activty.initData()
            }
        }
    }

    /**
     * Reports the custom range; the time header then shows the custom label and the list reloads
     * from page 1.
     */
    private val selectDateDialog: SelectDateDialog by lazy {
        SelectDateDialog(mContext) { startTime: String, endTime: String ->
            mBinding.tvShiJian.text = "自定义"
            start_time = startTime
            end_time = endTime
            initData()
        }
    }

    private val myWrongSettingDialog: MyWrongSettingDialog by lazy {
        MyWrongSettingDialog(mContext)
    }


    /**
     * Runs on the main thread and only marks the list as stale.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun questionBankListRefreshEvent(message: QuestionBankListRefreshEvent) {
        isRefresh = true
    }

    /**
     * Clears the flag before reloading, so one refresh event causes one reload however often the
     * screen resumes.
     */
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


    /**
     * Requests every matching id with the current filter fields; the result arrives through
     * errListsLiveData.
     */
    private fun studentErrLists() {
        mViewModel.studentErrLists(
            this,
            subject_id,
            type,
            start_time,
            end_time,
            sort_type
        )
    }

    /**
     * Fetches the chunk for the current page; a page with no entry in the map sends no request.
     */
    private fun studentErrDetail() {
        questionMap[page]?.let {
            mViewModel.studentErrDetail(this, it)
        }
    }


}
