/*
 * Shows the hidden ("recycled") questions of one subject in a paged list and lets the user restore
 * all of them or only the selected ones. initData resets to page 1 and asks the view model for
 * every hidden question id. errListsLiveData stores those ids, splits them into pages of ten in
 * questionMap and requests page 1's details. errDetailLiveData appends each page, and load-more
 * requests the next page until the list holds every id. A restore or a subject change reloads
 * through initData, and a QuestionBankListRefreshEvent sets a flag that onResume consumes to
 * reload once.
 */
package com.ralrovio.business.questionbank.questiobanklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.ralrovio.R
import com.ralrovio.base.BaseDataBindActivity
import com.ralrovio.business.questionbank.answer.ChapterAnswerActivity
import com.ralrovio.business.questionbank.questiobanklist.adapter.RecyclingRecordsListAdapter
import com.ralrovio.business.questionbank.questiobanklist.viewmodel.BankListViewModel
import com.ralrovio.business.questionbank.view.FilterListDialog
import com.ralrovio.business.questionbank.view.FilterListDialog.SelectItemBean
import com.ralrovio.data.bean.questionbank.SubjectListsBean
import com.ralrovio.data.event.QuestionBankListRefreshEvent
import com.ralrovio.data.event.QuestionSelectSubjectEvent
import com.ralrovio.databinding.ActivityRecyclingRecordsBinding
import com.ralrovio.dialog_ios.IOSDialogBuilder2
import com.ralrovio.ext.click
import com.ralrovio.ext.compoundDrawable
import com.ralrovio.ext.gone
import com.ralrovio.ext.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.ceil

/**
 * 回收记录
 */
class RecyclingRecordsActivity : BaseDataBindActivity<ActivityRecyclingRecordsBinding, BankListViewModel>() {
    private lateinit var mAdapter: RecyclingRecordsListAdapter
    /**
     * Stays 0 when the "subject_id" extra is missing, and that 0 is then sent to the view model.
     */
    private var subject_id: Int = 0
    /**
     * All hidden ids for the current subject; load-more and loadMoreEnd compare the adapter size
     * with its size to tell whether pages remain.
     */
    private var questionIds = arrayListOf<Int>()

    /**
     * Maps a 1-based page number to the comma-joined ids of that page; for example, 23 ids give
     * pages 1 and 2 with ten ids each and page 3 with three.
     */
    private val questionMap = mutableMapOf<Int, String>()
    private var subjectList: MutableList<SubjectListsBean.Lists> = mutableListOf()

    /**
     * Lazy so the dialog is built on the first tap, after initView has filled lists.
     */
    private val subjectDialog: FilterListDialog by lazy {
        FilterListDialog(mContext, 4).apply {
            // Puts back the arrow drawable that the tvKeMu click swapped in before showing the
            // dropdown.
            setOnDismissListener {
                mBinding.tvKeMu.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_b)
            }
            mAdapter.setNewData(lists)
            mAdapter.setOnItemClickListener { adapter, view, position ->
                mAdapter.data.forEach { if (it is SelectItemBean) it.isSelected = false }
                mAdapter.data[position].isSelected = true
                mAdapter.notifyDataSetChanged()
                mBinding.tvKeMu.text = mAdapter.data[position].name
                // The position indexes subjectList directly, which holds because initView adds
                // exactly one entry to lists per subjectList item, in the same order.
                subject_id = subjectList[position].id
                EventBus.getDefault().post(QuestionSelectSubjectEvent(subject_id, mAdapter.data[position].name))
                initData()
                dismiss()
            }
        }
    }

    override fun getViewStubLayoutResource(): Int {
        return R.layout.activity_recycling_records
    }

    override fun initView(inflatedView: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        subject_id = intent.getIntExtra("subject_id", 0)
        // The "subjectList" extra is a JSON array that is parsed into subject entries.
        subjectList = Gson().fromJson(intent.getStringExtra("subjectList"), object : TypeToken<MutableList<SubjectListsBean.Lists>>() {}.type)
        subjectList.forEach {
            // If no subject matches subject_id, tvKeMu keeps its layout text.
            if (it.id == subject_id) mBinding.tvKeMu.text = it.name
            lists.add(SelectItemBean(it.name, it.id == subject_id))
        }
        mBinding.apply {
            toolbar.tvTitle.text = "回收记录"
            toolbar.viewLine.gone()
            mAdapter = RecyclingRecordsListAdapter()
            //开启动画
            mAdapter.openLoadAnimation()
            mAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_no_content, null))
            mAdapter.setEnableLoadMore(true)
            //上拉加载
            mAdapter.setOnLoadMoreListener({
                //当前listsize!=搜索到的所有题目数量
                if (mAdapter.data.size != questionIds.size) {
                    // The page number advances before the request, and studentHideDetail sends
                    // nothing if that page has no entry in questionMap.
                    page++
                    studentHideDetail()
                }
            }, rv)
            rv.layoutManager = LinearLayoutManager(mContext)
            rv.adapter = mAdapter
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.tv_lian_xi -> {
                        //跳转答题页
                        ChapterAnswerActivity.newInstance(
                            mContext, platform_id, "", 0, 0,
                            0, subject_id, "回收记录",
                            question_id = mAdapter.data[position].id,
                            page = ceil((position + 1) / 10F).toInt(), questionIds = questionIds
                        )
                    }
                    R.id.ll_bg -> {
                        // Toggles the row's selection for the restore-selected action, and the
                        // "select" payload lets the adapter rebind only part of that row.
                        mAdapter.data[position].isSelect = !mAdapter.data[position].isSelect
                        mAdapter.notifyItemChanged(position, "select")
                    }
                }
            }
        }
    }

    override fun initData() {
        // Clears the shown rows and resets page to 1 before fetching the full id list, so details
        // are appended starting from the first page again.
        page = 1
        mAdapter.setNewData(null)
        studentHideLists()
    }

    override fun dataObserver() {
        mViewModel.apply {
            errListsLiveData.observe(this@RecyclingRecordsActivity, {
                it?.apply {
                    // With no hidden questions, only the empty view is shown and no detail request
                    // is made.
                    if (it.lists.isEmpty()) {
                        mAdapter.emptyView.visible()
                    } else {
                        mAdapter.emptyView.gone()
                        // The id list and page map are replaced rather than merged, so ids from an
                        // earlier subject or load do not remain.
                        questionIds = lists
                        questionMap.clear()
                        lists.chunked(10).forEachIndexed { index, ints ->
                            questionMap[index + 1] = ints.joinToString(",")
                        }
                        studentHideDetail()
                    }
                }
            })
            errDetailLiveData.observe(this@RecyclingRecordsActivity, {
                it?.apply {
                    mAdapter.addData(it.lists)
                    // Ends load-more once every id has been loaded; otherwise it re-arms load-more
                    // for the next page.
                    if (mAdapter.data.size == questionIds.size) {
                        mAdapter.loadMoreEnd()
                    } else {
                        mAdapter.loadMoreComplete()
                    }
                }
            })
            // After every hidden question of the subject is restored, the list is reloaded from
            // the server.
            clearErrLiveData.observe(this@RecyclingRecordsActivity, {
                it?.apply {
                    initData()
                }
            })
            // After the selected questions are restored, the list is reloaded so those rows
            // disappear.
            hideDelLiveData.observe(this@RecyclingRecordsActivity, {
                it?.apply {
                    initData()
                }
            })
        }
    }

    override fun initOnClick() {
        mBinding.apply {
            toolbar.tvBack.click { finish() }
            tvKeMu.click {
                // With no subjects parsed, the dropdown is not opened.
                if (lists.isEmpty()) return@click
                tvKeMu.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_t)
                subjectDialog.showAsDropDown(llPaiXu)
            }
            tvAll.click {
                if (mAdapter.data.isEmpty()) return@click
                // Restoring all is sent by subject_id, so it also covers hidden questions on pages
                // that are not loaded yet.
                IOSDialogBuilder2(mContext)
                    .setTitle("""是否要一键还原全部题目？""")
                    .setNegativeListener("取消") { dialog -> dialog.dismiss() }
                    .setPositiveListener("还原") { dialog ->
                        mViewModel.clearHide(this@RecyclingRecordsActivity, subject_id)
                        dialog.dismiss()
                    }
                    .build().show()
            }
            tvSingle.click {
                // Only rows that are already loaded and toggled through ll_bg can be chosen.
                val selectedList = mAdapter.data.filter { it.isSelect }
                if (selectedList.isEmpty()) {
                    ToastUtil.toastShortMessage("请选择题目")
                    return@click
                }
                IOSDialogBuilder2(mContext)
                    .setTitle("还原的题目将在答题页面重新展示")
                    .setNegativeListener("取消") { dialog -> dialog.dismiss() }
                    .setPositiveListener("还原") { dialog ->
                        val ids = selectedList.map { it.id }.joinToString(",")
                        // The ids are sent as one comma-separated string, such as "5,9".
                        mViewModel.hideDel(this@RecyclingRecordsActivity, ids)
                        dialog.dismiss()
                    }
                    .build().show()
            }
        }
    }

    private fun studentHideLists() {
        mViewModel.studentHideLists(this, subject_id)
    }

    private fun studentHideDetail() {
        // The page number selects which chunk of ids to request; a page past the last chunk sends
        // nothing.
        questionMap[page]?.let {
            mViewModel.studentHideDetail(this, it)
        }
    }


    /**
     * A refresh event is only recorded here, so the reload happens once when the screen is next
     * resumed.
     */
    private var isRefresh = false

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
        // Pairs with the register call in initView so the destroyed activity gets no further
        // events.
        EventBus.getDefault().unregister(this)
    }
    /**
     * Filled once in initView, one entry per subject, and shared with the subject dropdown.
     */
    private val lists: MutableList<FilterListDialog.SelectItemBean> by lazy { mutableListOf() }
}
