/*
 * Shows a paged list of replies the user has received, narrowed by three drop-down filters: reply
 * status, platform (项目) and subject (科目). Each filter choice updates its field (is_teacher,
 * platform_id or subject_id) and calls initListData, which goes back to page 1 and fetches again
 * through getListData. The replyListsLiveData observer either replaces or appends the results,
 * moves page forward and decides whether load-more continues. Choosing a platform clears the
 * subject filter and asks for that platform's subjects, which arrive in subjectListsBeanLiveData.
 * A RefreshAskListEvent only sets a flag, and the list reloads in the next onResume.
 */
package com.ralrovio.business.questionbank.comments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrovio.R
import com.ralrovio.base.BaseDataBindActivity
import com.ralrovio.business.questionbank.comments.adapter.ReceivedRepliesAdapter
import com.ralrovio.business.questionbank.comments.viewmodel.CommentsViewModel
import com.ralrovio.business.questionbank.view.FilterListDialog
import com.ralrovio.data.bean.questionbank.SubjectListsBean
import com.ralrovio.data.event.RefreshAskListEvent
import com.ralrovio.databinding.ActivityReceivedRepliesBinding
import com.ralrovio.ext.click
import com.ralrovio.ext.color
import com.ralrovio.ext.compoundDrawable
import com.ralrovio.ext.gone
import com.ralrovio.util.JumpUtils
import com.ralrovio.util.PlatformListsUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 收到的回复
 */
class ReceivedRepliesActivity : BaseDataBindActivity<ActivityReceivedRepliesBinding, CommentsViewModel>() {

    private lateinit var mAdapter: ReceivedRepliesAdapter

    /**
     * Subjects of the selected platform, in the same order as subDialoglists minus its leading
     * "全部" item, so subject dialog position i maps to index i - 1 here.
     */
    private var subjectLists = mutableListOf<SubjectListsBean.Lists>()

    /**
     * Holds the tapped position of the status dialog: 0 is all replies, 1 is teacher replies only.
     */
    private var is_teacher = 0 //是否仅显示老师的回复

    /**
     * 0 means no subject filter.
     */
    private var subject_id = 0 //科目id

    /**
     * Set by refreshAskListEvent and cleared once onResume has reloaded the list.
     */
    private var isRefresh = false

    /**
     * Built lazily on first tap, after initView has run.
     */
    private val stateDialog by lazy {
        FilterListDialog(mContext, 3).apply {
            setOnDismissListener { mBinding.tvZhuangTai.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_b, 0) }
            // Inside apply, mAdapter resolves to the dialog's own adapter, not the activity's
            // reply adapter.
            mAdapter.setNewData(
                arrayListOf(
                    FilterListDialog.SelectItemBean("全部", isSelected = true),
                    FilterListDialog.SelectItemBean("只看老师的回复")
                )
            )

            // Single selection: every flag is cleared before the tapped item is marked.
            mAdapter.setOnItemClickListener { _, _, i ->
                mAdapter.data.forEach { it.isSelected = false }
                mAdapter.data[i].isSelected = true
                if (i == 0) {
                    mBinding.tvZhuangTai.text = "回复状态"
                } else {
                    mBinding.tvZhuangTai.text = mAdapter.data[i].name
                }
                mAdapter.notifyDataSetChanged()
                is_teacher = i
                initListData()
                dismiss()
            }
        }
    }

    private val platformDialog by lazy {
        FilterListDialog(mContext, 3).apply {
            setOnDismissListener { mBinding.tvXiangMu.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_b, 0) }
            // Built once when the dialog is first created, so item i (i >= 1) corresponds to
            // PlatformListsUtil.platformLists[i - 1] as it was then.
            val lists = arrayListOf<FilterListDialog.SelectItemBean>()
            lists.add(FilterListDialog.SelectItemBean("全部", isSelected = true))
            PlatformListsUtil.platformLists.forEach {
                lists.add(FilterListDialog.SelectItemBean(it.name))
            }
            mAdapter.setNewData(lists)
            mAdapter.setOnItemClickListener { _, _, i ->
                mAdapter.data.forEach { it.isSelected = false }
                mAdapter.data[i].isSelected = true
                // Any platform change drops the current subject filter, because the loaded
                // subjects belong to the old platform.
                mBinding.tvKeMu.text = "科目"
                subject_id = 0
                subjectLists.clear()
                subDialoglists.clear()
                subDialoglists.add(FilterListDialog.SelectItemBean("全部", isSelected = true))
                if (i == 0) {
                    mBinding.tvXiangMu.text = "项目"
                    platform_id = 0
                } else {
                    mBinding.tvXiangMu.text = mAdapter.data[i].name
                    platform_id = PlatformListsUtil.platformLists[i - 1].id //项目id
                    // The subjects load asynchronously; the observer appends them to subjectLists
                    // and subDialoglists, which were emptied just above.
                    mViewModel.subjectLists(this@ReceivedRepliesActivity, platform_id)
                }
                mAdapter.notifyDataSetChanged()
                initListData()
                dismiss()
            }
        }
    }

    /**
     * One list instance shared with the subject dialog; the subjectListsBeanLiveData observer
     * appends to it after a platform is chosen.
     */
    private var subDialoglists = arrayListOf(FilterListDialog.SelectItemBean("全部", isSelected = true))

    private val questionTypeDialog by lazy {
        FilterListDialog(mContext, 4).apply {
            setOnDismissListener { mBinding.tvKeMu.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_b, 0) }
            mAdapter.setNewData(subDialoglists)
            mAdapter.setOnItemClickListener { _, _, i ->
                mAdapter.data.forEach { it.isSelected = false }
                mAdapter.data[i].isSelected = true
                mAdapter.notifyDataSetChanged()
                if (i == 0) {
                    mBinding.tvKeMu.text = "科目"
                    subject_id = 0
                } else {
                    // Position i - 1 skips the leading "全部" item, e.g. tapping position 2 selects
                    // subjectLists[1].
                    mBinding.tvKeMu.text = subjectLists[i - 1].name
                    subject_id = subjectLists[i - 1].id //科目id
                }
                initListData()
                dismiss()
            }
        }
    }

    override fun initView(inflatedView: View, savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroy, so refreshAskListEvent is only delivered
        // while the activity exists.
        EventBus.getDefault().register(this)
        mBinding.toolbar.tvTitle.text = "收到的回复"
        mBinding.toolbar.tvRight.text = "我的提问"
        mBinding.toolbar.tvRight.setTextColor(color(R.color.c_01b2ad))

        mBinding.toolbar.viewLine.gone()
        mAdapter = ReceivedRepliesAdapter()
        with(mAdapter) {
            openLoadAnimation()
            setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_no_content, null))
            setEnableLoadMore(true)
            setOnLoadMoreListener({
                // isNeedUp is false once the last page has arrived or a page came back empty, so
                // further scroll triggers do not fetch.
                if (isNeedUp) {
                    getListData()
                }
            }, mBinding.rv)
        }
        mBinding.rv.layoutManager = LinearLayoutManager(mContext)
        mBinding.rv.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, i ->


            val bundle = Bundle()
            // The tapped reply's question and comment ids go to the detail screen, which opens
            // under that reply's own platform_id.
            bundle.putInt("question_id", mAdapter.data[i].question_id)
            bundle.putInt("comment_id", mAdapter.data[i].id)

            JumpUtils.jumpActivityPlatform(
                mContext,
                BankQuestionDetailActivity::class.java, bundle,
                mAdapter.data[i].platform_id
            )


        }

    }

    override fun initData() {
        // Starts with no platform filter and marks replies as read before the first page is
        // requested.
        platform_id = 0
        mViewModel.setReadStatus()
        initListData()
    }

    /**
     * 初始化列表数据
     */
    fun initListData() {
        page = 1                                                                         //第一页
        isNeedUp = true
        // Clears the old rows at once so results from the previous filter do not stay visible
        // while page 1 loads.
        mAdapter.setNewData(null)
        getListData()
    }

    /**
     * 获取回复列表数据
     */
    fun getListData() {
        // Sends the current values of all three filters with the page, so every filter change must
        // call initListData and not only this method.
        mViewModel.studentReplyLists(this, platform_id, subject_id, is_teacher, page)
    }

    override fun dataObserver() {
        mViewModel.subjectListsBeanLiveData.observe(this) {
            it?.let {
                // Appends to the lists, relying on the platform dialog having cleared them before
                // it requested subjects.
                subjectLists.addAll(it.lists)
                it.lists.forEach { lists ->
                    subDialoglists.add(FilterListDialog.SelectItemBean(name = lists.name))
                }
            }
        }
        //回复列表返回数据
        mViewModel.replyListsLiveData.observe(this) {
            if (it != null && it.lists.isNotEmpty()) {
                if (page == 1) mAdapter.setNewData(it.lists)
                else mAdapter.addData(it.lists)
                // Load-more stops when the adapter holds as many rows as total_num: with total_num
                // 25 and 25 rows shown, isNeedUp becomes false; with 20 rows, page goes up and the
                // next scroll fetches the next page.
                if (it.total_num == mAdapter.data.size) {
                    isNeedUp = false
                    mAdapter.loadMoreEnd()
                } else {
                    page++
                    isNeedUp = true
                    mAdapter.loadMoreComplete()
                }
            } else {
                // A null or empty response on page 1 clears the list so the empty view appears; on
                // later pages the rows already shown stay.
                if (page == 1) mAdapter.setNewData(null)
                isNeedUp = false
                mAdapter.loadMoreEnd()
            }
        }
    }

    override fun initOnClick() {
        mBinding.toolbar.tvBack.click {
            finish()
        }
        //我的提问click
        mBinding.toolbar.tvRight.click {
            JumpUtils.jumpActivityPlatform(mContext, MyBankQuestionsActivity::class.java, null, platform_id)
        }

        //回复状态click
        mBinding.tvZhuangTai.click {
            // Closes the other two drop-downs so only one shows under llPaiXu at a time.
            if (platformDialog.isShowing) platformDialog.dismiss()
            if (questionTypeDialog.isShowing) questionTypeDialog.dismiss()
            mBinding.tvZhuangTai.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_t, 0)
            stateDialog.showAsDropDown(mBinding.llPaiXu)

        }

        //项目click
        mBinding.tvXiangMu.click {
            if (stateDialog.isShowing) stateDialog.dismiss()
            if (questionTypeDialog.isShowing) questionTypeDialog.dismiss()
            mBinding.tvXiangMu.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_t, 0)
            platformDialog.showAsDropDown(mBinding.llPaiXu)
        }

        //科目click
        mBinding.tvKeMu.click {
            if (stateDialog.isShowing) stateDialog.dismiss()
            if (platformDialog.isShowing) platformDialog.dismiss()
            // Data is set again before each showing because subjects may have arrived since the
            // dialog was created.
            questionTypeDialog.mAdapter.setNewData(subDialoglists)
            mBinding.tvKeMu.compoundDrawable(0, 0, R.drawable.ima_kcml_lb_t, 0)
            questionTypeDialog.showAsDropDown(mBinding.llPaiXu)
        }

    }

    override fun getViewStubLayoutResource(): Int {
        return R.layout.activity_received_replies
    }

    override fun onResume() {
        super.onResume()
        // The reload waits for onResume so it runs when the user comes back to this screen, not
        // while another screen is in front.
        if (isRefresh) {
            initListData()
            isRefresh = false
        }
    }

    //收到刷新事件后，在onResume中刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAskListEvent(message: RefreshAskListEvent) {
        isRefresh = true
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
