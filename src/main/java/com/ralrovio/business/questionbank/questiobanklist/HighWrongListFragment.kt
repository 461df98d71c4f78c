/*
 * Shows one subject's high-frequency wrong questions as a paged list that the user can filter by
 * question type. initData resets paging and asks the view model for all question ids. The
 * errListsLiveData observer splits those ids into pages of ten and requests the details for page
 * 1. errDetailLiveData then appends each page, and load-more walks the later pages until every id
 * is shown. A locked block sends taps to unlock flows. Those flows, or a
 * QuestionBankListRefreshEvent, set isRefresh, so the list reloads on the next onResume.
 */
package com.ralrovio.business.questionbank.questiobanklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.ralrovio.R
import com.ralrovio.base.BaseDataBindFargment
import com.ralrovio.business.course.clazz.ClazzDetailActivity2
import com.ralrovio.business.course.subject.aliyunplayer.CourseDetailsActivity
import com.ralrovio.business.questionbank.answer.ChapterAnswerActivity
import com.ralrovio.business.questionbank.questiobanklist.adapter.HighWrongListAdapter
import com.ralrovio.business.questionbank.questiobanklist.viewmodel.BankListViewModel
import com.ralrovio.business.questionbank.view.CrackQuestionDialog
import com.ralrovio.business.questionbank.view.FilterListDialog
import com.ralrovio.data.bean.questionbank.BlockListsBean
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean
import com.ralrovio.data.event.QuestionBankListRefreshEvent
import com.ralrovio.databinding.FrgHighListBinding
import com.ralrovio.dialog_ios.IOSDialogBuilder2
import com.ralrovio.ext.click
import com.ralrovio.ext.compoundDrawable
import com.ralrovio.ext.gone
import com.ralrovio.ext.visible
import com.ralrovio.util.JumpUtils
import com.ralrovio.wxapi.WXShareUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import kotlin.math.ceil

class HighWrongListFragment : BaseDataBindFargment<FrgHighListBinding, BankListViewModel>() {

    private lateinit var mAdapter: HighWrongListAdapter
    /**
     * Gives 0 when arguments is null or the key is absent; the value is read once, on first use.
     */
    private val subject_id: Int by lazy { arguments?.getInt("subject_id") ?: 0 }
    private val is_select: Int by lazy { arguments?.getInt("is_select") ?: 0 }
    private val is_case: Int by lazy { arguments?.getInt("is_case") ?: 0 }
    /**
     * The question-type filter sent with the id request: 0 means all types. Only the filter dialog
     * changes it.
     */
    private var type: Int = 0
    /**
     * Set by the refresh event and by the add-teacher flow, and consumed once by onResume.
     */
    private var isRefresh = false

    companion object {
        @JvmStatic
        fun newInstance(
            platform_id: Int, subject_id: Int, is_select: Int, is_case: Int
        ): HighWrongListFragment {
            val fragment = HighWrongListFragment()
            val bundle = Bundle()
            bundle.putInt("key_platform_id", platform_id)
            bundle.putInt("subject_id", subject_id)
            bundle.putInt("is_select", is_select)
            bundle.putInt("is_case", is_case)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(inflatedView: View, savedInstanceState: Bundle?) {
        // Registration here is paired with the unregister in onDestroy; without it,
        // questionBankListRefreshEvent is never delivered.
        EventBus.getDefault().register(this)

        setErrorButtonClick {
            initData()
        }

        // Falls back to 0 when the key is missing, and is passed on to the answer screen and the
        // unlock flows.
        platform_id = arguments?.getInt("key_platform_id") ?: 0

        mAdapter = HighWrongListAdapter().apply {
            openLoadAnimation()
            setEmptyView(LayoutInflater.from(requireContext()).inflate(R.layout.layout_no_content, null))
            setEnableLoadMore(true)
            setOnLoadMoreListener({
                // Load-more only asks for the next page while fewer items are shown than there are
                // ids. With 23 ids, it stops after page 3.
                if (mAdapter.data.size != questionIds.size) {
                    page++
                    highErrDetail()
                }
            }, mBinding.rv)
        }

        mBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rv.adapter = mAdapter

        // Uses the unlock state from the last id-list response; while it is 2, a tap opens an
        // unlock flow instead of answering.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (unlockStatusBean?.unlock_status == 2 ) {
                unlockClick()
            } else {
                // The page argument is ceil((position + 1) / 10). Position 9 gives 1 and position
                // 10 gives 2 (1.1 rounded up), matching the 10-id chunks in questionMap.
                ChapterAnswerActivity.newInstance(
                    requireContext(),
                    platform_id,
                    "高频错题",
                    0, 0, 0, subject_id, "", 0,
                    (adapter.data[position] as DirQuestionListsBean.Lists).id,
                    ceil(((position + 1) / 10f).toDouble()).toInt(),
                    questionIds
                )
            }
        }
    }

    /**
     * A full reload: page goes back to 1 and the list is cleared before the id list is requested
     * again, so old pages never mix with a new filter.
     */
    override fun initData() {
        page = 1
        mAdapter.setNewData(null)
        highErrLists()
    }

    private fun highErrLists() {
        mViewModel.highErrLists(this, subject_id, type)
    }

    override fun dataObserver() {
        // A null result shows the connection-error view, and its retry button calls initData
        // again.
        mViewModel.errListsLiveData.observe(this, Observer {
            if (it != null) {
                dismissConnectError()
                unlockStatusBean = it.unlock_status
                // An empty list only shows the empty view; questionIds and questionMap keep their
                // previous contents.
                if (it.lists.isNotEmpty()) {
                    mAdapter.emptyView.gone()
                    questionIds = it.lists
                    questionMap.clear()
                    // Each chunk of ten ids is stored under a 1-based page key. For 23 ids, pages
                    // 1 and 2 hold ten ids each and page 3 holds three, joined with commas.
                    it.lists.chunked(10).forEachIndexed { index, list ->
                        questionMap[index + 1] = list.joinToString(separator = ",")
                    }
                    highErrDetail()
                } else {
                    mAdapter.emptyView.visible()
                }
            } else {
                showConnectError()
            }
        })

        mViewModel.errDetailLiveData.observe(this, Observer {
            if (it != null) {
                mAdapter.addData(it.lists)
                // Once the shown count reaches the id count, loadMoreEnd stops further load-more
                // calls; otherwise loadMoreComplete lets the next scroll fire again.
                if (mAdapter.data.size == questionIds.size) {
                    mAdapter.loadMoreEnd()
                } else {
                    mAdapter.loadMoreComplete()
                }
            }
        })
    }

    /**
     * Clears the list again on page 1, then requests the comma-joined ids for the current page. If
     * the page has no entry in questionMap, no request is sent.
     */
    private fun highErrDetail() {
        if (page == 1) {
            mAdapter.setNewData(null)
        }
        questionMap[page]?.let {
            mViewModel.highErrDetail(
                this,
                it
            )
        }
    }

    /** 到底标记 : 一共有多少道题 */
    private var questionIds: ArrayList<Int> = ArrayList()

    /** page 和 分页   1 - 10, 2 - 20 */
    private val questionMap = mutableMapOf<Int, String>()


    override fun initOnClick() {
        with(mBinding) {
            tvTiXing.click {
                // The arrow icon swaps while the dropdown is open, and the dismiss listener below
                // swaps it back.
                tvTiXing.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_t, 0)
                questionTypeDialog.showAsDropDown(llPaiXu)
            }
        }
    }

    /**
     * Built lazily on the first tap, so the rows depend on is_select and is_case as read at that
     * moment and stay fixed afterwards.
     */
    private val questionTypeDialog by lazy {
        FilterListDialog(requireContext(), 4).apply {
            setOnDismissListener {
                mBinding.tvTiXing.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_b, 0)
            }
            val datas: MutableList<FilterListDialog.SelectItemBean> = mutableListOf(
                FilterListDialog.SelectItemBean("全部", true)
            )
            if (is_select == 1) {
                datas.add(FilterListDialog.SelectItemBean("单选题"))
                datas.add(FilterListDialog.SelectItemBean("多选题"))
            }
            if (is_case == 1) {
                datas.add(FilterListDialog.SelectItemBean("案例题"))
            }
            // Inside apply, mAdapter resolves to the dialog's own adapter, because the lambda
            // receiver is searched before the fragment. These rows and this click listener are the
            // dialog's, not the question list's.
            mAdapter.setNewData(datas)
            mAdapter.setOnItemClickListener { adapter, view, position ->
                for (item in mAdapter.data) {
                    item.isSelected = false
                }
                mAdapter.data[position].isSelected = true

                // Row 0 is "全部", so the label goes back to the generic "题型".
                if (position == 0) {
                    mBinding.tvTiXing.text = "题型"
                } else {
                    mBinding.tvTiXing.text = mAdapter.data[position].name
                }
                mAdapter.notifyDataSetChanged()
                dismiss()
                // The chosen row's position is sent as the question type, with 0 being all types;
                // "案例题" is always type 3, also when it is the only row after "全部".
                type = if (mAdapter.data[position].name == "案例题") 3 else position
                initData()
            }
        }
    }

    override fun getViewStubLayoutResource(): Int = R.layout.frg_high_list

    /**
     * Only marks the list stale; the reload waits for onResume, so it runs when this screen is
     * visible again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun questionBankListRefreshEvent(message: QuestionBankListRefreshEvent) {
        isRefresh = true
    }

    private var unlockStatusBean: BlockListsBean.Lists? = null
    /**「UnlockType:1. 添加老师 2. 添加课程」 */
    private fun unlockClick() {
        // The lambda parameter shadows the field, so the flows below use one non-null snapshot.
        unlockStatusBean?.let { unlockStatusBean ->
            when (unlockStatusBean.unlock_type) {
                // In unlock type 1, confirming jumps to the mini program with the block's url and
                // app_id. It also flags a reload for when the user returns and records the request
                // with the block id.
                1 -> {
                    IOSDialogBuilder2(requireContext())
                        .setTitle("请您添加老师解锁${unlockStatusBean.name}板块~")
                        .setNegativeListener("取消") {
                            it.dismiss()
                        }
                        .setPositiveListener("去添加~") {
                            it.dismiss()
                            WXShareUtil.jumpWexMiniProgram(requireContext(), unlockStatusBean.url, unlockStatusBean.app_id)
                            isRefresh = true
                            mViewModel.addTeacherRecord(1, unlockStatusBean.id)
                        }
                        .build().show()
                }
                2 -> {
                    // The block named "刷破题" opens its own dialog; any other type-2 block shows a
                    // toast and opens a goods page.
                    if (unlockStatusBean.name == "刷破题") {
                        CrackQuestionDialog(requireContext(), platform_id, unlockStatusBean).show()
                    } else {
                        ToastUtil.toastShortMessage("购买课程后解锁")
                        // goods_type 1 opens the course page and 2 opens the class page, each with
                        // goods_id under "key_extra_1". Any other value shows only the toast.
                        when (unlockStatusBean.goods_type){
                            1 -> {
                                JumpUtils.jumpActivityPlatform(requireContext(), CourseDetailsActivity::class.java, Bundle().also { it.putInt("key_extra_1", unlockStatusBean.goods_id) }, platform_id)
                            }
                            2 -> {
                                JumpUtils.jumpActivityPlatform(requireContext(), ClazzDetailActivity2::class.java, Bundle().also { it.putInt("key_extra_1", unlockStatusBean.goods_id) }, platform_id)
                            }
                        }
                    }
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so one event causes exactly one reload.
        if (isRefresh) {
            isRefresh = false
            initData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
