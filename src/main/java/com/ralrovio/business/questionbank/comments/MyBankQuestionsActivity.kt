/*
 * Shows the signed-in user's own question-bank questions in a paged list that can be filtered by
 * reply state, platform and subject. Each filter dropdown updates the matching field (is_teacher,
 * platform_id or subject_id) and then calls initListData. initListData resets paging and calls
 * getListData, which asks the view model for one page. The askLists observer then appends that
 * page and decides whether load-more continues. Picking a platform clears the subject filter and
 * refetches the subject list for that platform, so the subject dropdown always belongs to the
 * chosen platform.
 */
package com.ralrovio.business.questionbank.comments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrovio.R
import com.ralrovio.base.BaseDataBindActivity
import com.ralrovio.business.questionbank.comments.adapter.MyBankQuestionsAdapter
import com.ralrovio.business.questionbank.comments.viewmodel.CommentsViewModel
import com.ralrovio.business.questionbank.view.FilterListDialog
import com.ralrovio.data.bean.questionbank.SubjectListsBean
import com.ralrovio.data.event.RefreshAskListEvent
import com.ralrovio.databinding.ActivityMyBankQuestionsBinding
import com.ralrovio.dialog_ios.IOSDialogBuilder2
import com.ralrovio.ext.click
import com.ralrovio.ext.compoundDrawable
import com.ralrovio.ext.gone
import com.ralrovio.util.JumpUtils
import com.ralrovio.util.PlatformListsUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyBankQuestionsActivity : BaseDataBindActivity<ActivityMyBankQuestionsBinding, CommentsViewModel>() {
    /**
     * Set by the EventBus callback and consumed in onResume, so the list reloads once when the
     * screen comes back into view.
     */
    private var isRefresh = false
    /**
     * Stores the position picked in the reply-state dropdown (0 or 1), which is sent as-is to
     * studentAskLists.
     */
    private var is_teacher = 0
    /**
     * Zero means no subject filter; it is reset to zero whenever the platform changes.
     */
    private var subject_id = 0
    private lateinit var mAdapter: MyBankQuestionsAdapter
    /**
     * Kept index-aligned with subDialoglists minus its leading entry, so subject dropdown position
     * p maps to subjectLists[p - 1].
     */
    private var subjectLists = mutableListOf<SubjectListsBean.Lists>()
    /**
     * Backs the subject dropdown; the entry at position 0 means no subject filter and is
     * preselected.
     */
    private var subDialoglists = mutableListOf(FilterListDialog.SelectItemBean("全部", true))
    override fun initView(inflatedView: View, savedInstanceState: Bundle?) {
        // Registration here is paired with unregister in onDestroy so the subscriber does not
        // outlive the activity.
        EventBus.getDefault().register(this)
        mBinding.toolbar.tvTitle.text = "我的提问"
        mBinding.toolbar.viewLine.gone()
        mAdapter = MyBankQuestionsAdapter().apply {
            openLoadAnimation()
            setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_no_content, null))
            setEnableLoadMore(true)
            // Further pages are requested only while isNeedUp is true; the askLists observer
            // clears it once the total is reached or an empty page arrives.
            setOnLoadMoreListener({
                if (isNeedUp) {
                    getListData()
                }
            }, mBinding?.rv)
        }
        mBinding.rv.layoutManager = LinearLayoutManager(mContext)
        mBinding.rv.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.ll_bg ->{
                    val bundle1 = Bundle()
                    bundle1.putInt("question_id",mAdapter.data[position].question_id)
                    bundle1.putInt("comment_id",mAdapter.data[position].id)
                    JumpUtils.jumpActivityPlatform(mContext,BankQuestionDetailActivity::class.java,bundle1,mAdapter.data[position].platform_id)

                }
                R.id.iv_del ->{
                    IOSDialogBuilder2(mContext)
                        .setTitle("确定要删除本条提问吗？")
                        .setNegativeListener("取消") {
                            it.dismiss()
                        }
                        .setPositiveListener("确定") {
                            // The delete request carries the row position so the delete result can
                            // be used to remove that row from the adapter.
                            mViewModel.delAsk(this, mAdapter.data[position].id, position)
                            it.dismiss()
                        }
                        .build().show()
                }
            }
        }
    }

    override fun initData() {
        // Starts with no platform filter, matching the preselected first entry of the platform
        // dropdown.
        platform_id = 0
        initListData()
    }

    /**
     * Every filter change goes through here. It resets page to 1 and clears the rows so the next
     * result replaces the list instead of appending to it.
     */
    fun initListData() {
        page = 1
        isNeedUp = true
        mAdapter.setNewData(null)
        getListData()
    }

    fun getListData() {
        mViewModel.studentAskLists(this,platform_id, subject_id, is_teacher, page)
    }

    override fun dataObserver() {
        mViewModel.subjectListsBeanLiveData.observe(this) {
            it?.let {
                subjectLists.addAll(it.lists)
                it.lists.forEach { item ->
                    subDialoglists.add(FilterListDialog.SelectItemBean(item.name, false))
                }
            }
        }
        mViewModel.askListsLiveData.observe(this) {
            // Paging example: if total_num is 25 and pages hold 10, page 1 gives 10 rows and page
            // becomes 2, page 2 gives 20 rows and page becomes 3, and page 3 reaches 25 rows,
            // which ends load-more.
            if (it != null && it.lists.isNotEmpty()) {
                if (page == 1) {
                    mAdapter.setNewData(it.lists)
                } else {
                    mAdapter.addData(it.lists)
                }
                // Completion is detected by comparing the server total with the rows held, so page
                // only advances when more rows remain.
                if (it.total_num == mAdapter.data.size) {
                    isNeedUp = false
                    mAdapter.loadMoreEnd()
                } else {
                    page++
                    isNeedUp = true
                    mAdapter.loadMoreComplete()
                }
            } else {
                // An empty or null result on the first page clears the list so the empty view
                // shows. On later pages it only stops load-more.
                if (page == 1) {
                    mAdapter.setNewData(null)
                }
                isNeedUp = false
                mAdapter.loadMoreEnd()
            }

        }
        mViewModel.delAskLiveData.observe(this) {
            it?.let {
                mAdapter.remove(it)
            }
        }
    }

    override fun initOnClick() {
        mBinding.toolbar.tvBack.click {
            finish()
        }
        mBinding.tvZhuangTai.click {
            // Only one dropdown is open at a time. The other two are closed before this one is
            // shown under the filter bar.
            if (platformDialog.isShowing) {
                platformDialog.dismiss()
            }
            if (questionTypeDialog.isShowing) {
                questionTypeDialog.dismiss()
            }
            mBinding.tvZhuangTai.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_t, 0)
            stateDialog.showAsDropDown(mBinding?.llPaiXu)
        }
        mBinding.tvXiangMu.click {
            if (stateDialog.isShowing) {
                stateDialog.dismiss()
            }
            if (questionTypeDialog.isShowing) {
                questionTypeDialog.dismiss()
            }
            mBinding.tvXiangMu.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_t, 0)
            platformDialog.showAsDropDown(mBinding?.llPaiXu)
        }
        mBinding.tvKeMu.click {
            if (stateDialog.isShowing) {
                stateDialog.dismiss()
            }
            if (platformDialog.isShowing) {
                platformDialog.dismiss()
            }
            // The subject items are loaded again on each open because the platform filter may have
            // rebuilt subDialoglists since the dialog was created.
            questionTypeDialog.mAdapter.setNewData(subDialoglists)
            mBinding.tvKeMu.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_t, 0)
            questionTypeDialog.showAsDropDown(mBinding?.llPaiXu)
        }
    }

    /**
     * Created lazily, on first use, because it needs mContext and mBinding. Inside apply, mAdapter
     * refers to the dialog's own adapter, not the activity's list adapter.
     */
    private val stateDialog: FilterListDialog by lazy {
        FilterListDialog(mContext, 3).apply {
            setOnDismissListener {
                mBinding.tvZhuangTai.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_b, 0)
            }
            mAdapter.setNewData(mutableListOf(FilterListDialog.SelectItemBean("全部", true), FilterListDialog.SelectItemBean("只看老师的回复", false)))
            mAdapter.setOnItemClickListener { adapter, view, position ->
                mAdapter.data.forEach {
                    it.isSelected = false
                }
                mAdapter.data[position].isSelected = true
                // Position 0 restores the default label; any other position shows the chosen
                // option's name.
                if (position == 0) {
                    mBinding.tvZhuangTai.text = "回复状态"
                } else {
                    mBinding.tvZhuangTai.text = mAdapter.data[position].name
                }
                mAdapter.notifyDataSetChanged()
                is_teacher = position
                initListData()
                dismiss()
            }
        }
    }
    /**
     * Options are the position-0 entry followed by PlatformListsUtil.platformLists in order, which
     * gives the position - 1 lookup below.
     */
    private val platformDialog: FilterListDialog by lazy {
        FilterListDialog(mContext, 3).apply {
            setOnDismissListener {
                mBinding.tvXiangMu.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_b, 0)
            }
            val list = mutableListOf<FilterListDialog.SelectItemBean>()
            list.add(FilterListDialog.SelectItemBean("全部", true))
            PlatformListsUtil.platformLists.forEach {
                list.add(FilterListDialog.SelectItemBean(it.name, false))
            }
            mAdapter.setNewData(list)
            mAdapter.setOnItemClickListener { adapter, view, position ->
                mAdapter.data.forEach {
                    it.isSelected = false
                }
                mAdapter.data[position].isSelected = true
                // Changing the platform resets the subject filter and its option lists, because
                // the subjects belong to the previous platform.
                mBinding.tvKeMu.text = "科目"
                subject_id = 0
                subjectLists.clear()
                subDialoglists.clear()
                subDialoglists.add(FilterListDialog.SelectItemBean("全部", true))
                if (position == 0) {
                    mBinding.tvXiangMu.text = "项目"
                    platform_id = 0
                } else {
                    mBinding.tvXiangMu.text = mAdapter.data[position].name
                    // Example: position 3 maps to platformLists[2]. The qualified this is needed
                    // because a plain this here is the dialog.
                    platform_id = PlatformListsUtil.platformLists[position - 1].id
                    mViewModel.subjectLists(this@MyBankQuestionsActivity, platform_id)
                }
                mAdapter.notifyDataSetChanged()
                initListData()
                dismiss()
            }
        }
    }
    private val questionTypeDialog: FilterListDialog by lazy {
        FilterListDialog(mContext, 4).apply {
            setOnDismissListener {
                mBinding.tvKeMu.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_b, 0)
            }
            // Shares the subDialoglists instance, so edits made by the platform dialog and the
            // subjectLists observer show up here.
            mAdapter.setNewData(subDialoglists)
            mAdapter.setOnItemClickListener { adapter, view, position ->
                mAdapter.data.forEach {
                    it.isSelected = false
                }
                mAdapter.data[position].isSelected = true
                mAdapter.notifyDataSetChanged()
                if (position == 0) {
                    mBinding.tvKeMu.text = "科目"
                    subject_id = 0
                } else {
                    // Position 0 is the no-filter entry, so position p reads subjectLists[p - 1].
                    mBinding.tvKeMu.text = subjectLists[position - 1].name
                    subject_id = subjectLists[position - 1].id
                }
                initListData()
                dismiss()
            }
        }
    }

    override fun getViewStubLayoutResource(): Int {
        return R.layout.activity_my_bank_questions
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 only after a RefreshAskListEvent, then clears the flag so ordinary
        // resumes keep the current list and scroll position.
        if (isRefresh){
            initListData()
            isRefresh = false
        }
    }

    /**
     * Delivered on the main thread. It only marks the list stale, and the reload runs in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAskListEvent(message: RefreshAskListEvent) {
        isRefresh = true
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
