/*
 * Shows the chapter rows of a question bank for one year entry, with tabs that switch between two
 * question kinds. initData clears the state and asks the view model for the years under type_id.
 * The years observer picks an entry, stores po_id and po_name, and calls getList; the chapters
 * observer then stores the unlock status and fills the adapter. A row click either starts the
 * unlock flow or opens ChapterAnswerActivity and sets isRefresh, so onResume reloads the chapters.
 * The host must be PoChapterListActivity, because onAttach casts to it.
 */
package com.ralrovio.business.questionbank.questiobanklist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.ralrovio.R
import com.ralrovio.base.BaseDataBindFargment
import com.ralrovio.business.course.clazz.ClazzDetailActivity2
import com.ralrovio.business.course.subject.aliyunplayer.CourseDetailsActivity
import com.ralrovio.business.questionbank.answer.ChapterAnswerActivity
import com.ralrovio.business.questionbank.questiobanklist.adapter.QuestionBankListAdapter
import com.ralrovio.business.questionbank.questiobanklist.viewmodel.BankListViewModel
import com.ralrovio.business.questionbank.view.CrackQuestionDialog
import com.ralrovio.business.questionbank.view.PoYearListDialog
import com.ralrovio.data.bean.questionbank.BlockListsBean
import com.ralrovio.databinding.FrgChapterListBinding
import com.ralrovio.dialog_ios.IOSDialogBuilder2
import com.ralrovio.ext.setVisible
import com.ralrovio.util.JumpUtils
import com.ralrovio.wxapi.WXShareUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PoChapterListFragment : BaseDataBindFargment<FrgChapterListBinding, BankListViewModel>() {

    private lateinit var questionBankListAdapter: QuestionBankListAdapter
    private var unlockStatusBean: BlockListsBean.Lists? = null
    /**
     * Built on first use, which is the setData call in initData, so a context must already be
     * attached. Its callback runs when the user picks a year: it updates the toolbar title and
     * reloads the chapters for that year only, without fetching the year list again.
     */
    val poYearListDialog by lazy {
        PoYearListDialog(requireContext()) { id, name ->

            po_name = name
            mActivity?.mBinding?.toolbar?.tvTitle?.text = po_name
            po_id = id
            getList()
        }
    }
    var mActivity: PoChapterListActivity? = null

    var po_id = 0
    var po_name = ""
    /**
     * 6 is the multiple-choice kind and 7 the case kind, as the tab comments mark. This value is
     * replaced from the arguments in initView and changed again by tab selection.
     */
    private var type = 6
    private val type_id by lazy { arguments?.getInt("type_id") ?: 0 }
    private val is_select by lazy { arguments?.getInt("is_select") ?: 0 }
    private val is_case by lazy { arguments?.getInt("is_case") ?: 0 }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the fragment is attached to any other activity.
        mActivity = context as PoChapterListActivity
    }

    override fun initView(inflatedView: View, savedInstanceState: Bundle?) {
        // Every answer-screen, purchase and crack-dialog jump below is passed this platform id.
        platform_id = arguments?.getInt("key_platform_id") ?: 0
        type = arguments?.getInt("type") ?: 6

        setErrorButtonClick() {
            initData()
        }
        mBinding.apply {
            // A tab is added only when its flag equals 1, so tab positions do not always match
            // kinds. For example, with is_select=0 and is_case=1 there is one case tab at position
            // 0, and it is hidden. getList corrects the kind in that case.
            if (is_select == 1) {
                tabLayout.addTab(tabLayout.newTab().setText("选择题"))
            }
            if (is_case == 1) {
                tabLayout.addTab(tabLayout.newTab().setText("案例题"))
            }

            // The tabs are shown only when both kinds exist.
            tabLayout.setVisible(tabLayout.tabCount >= 2)

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (tab.position == 0) {
                        type =
                            6 //选择题
                    } else if (tab.position == 1) {
                        type = 7 //案例题
                    }
                    // Reloads from the year list, not just the chapters, so the year selection is
                    // redone for the new kind.
                    initData()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }

            })


            rv.layoutManager = LinearLayoutManager(context)
            // The adapter takes three click callbacks, and each one checks for a locked status (2)
            // before it opens anything. The first opens mode 0 when the row has no report
            // (report_id 0) and mode 1 otherwise. The second always opens mode 2.
            questionBankListAdapter = QuestionBankListAdapter({ item, _ ->

                if (unlockStatusBean?.unlock_status == 2) {
                    unlockClick()
                } else {
                    // Marks the list as stale, so returning to this page reloads it through
                    // onResume.
                    isRefresh = true
                    ChapterAnswerActivity.newInstance(
                        requireContext(),
                        platform_id,
                        "刷破题",
                        item.id,
                        item.report_id,
                        if (item.report_id == 0) 0 else 1
                    )

                }
            }, { item, _ ->

                if (unlockStatusBean?.unlock_status == 2) {
                    unlockClick()
                } else {

                    isRefresh = true
                    ChapterAnswerActivity.newInstance(
                        requireContext(), platform_id, "刷破题", item.id, item.report_id, 2
                    )

                }

            }, { item, _ ->
                if (unlockStatusBean?.unlock_status == 2) {
                    unlockClick()
                } else {
                    isRefresh = true
                    // Opens an answer screen, in mode 1, for every child whose is_last equals 1.
                    // This can be zero, one or several screens.
                    item.child.forEach {

                        if (it.is_last == 1) {

                            ChapterAnswerActivity.newInstance(
                                requireContext(), platform_id, "刷破题", it.id, it.report_id,
                                1
                            )
                        }
                    }
                }
            })
            questionBankListAdapter.openLoadAnimation()
            // Shown by the adapter when it has no rows, for example after setNewData(null).
            questionBankListAdapter.emptyView = LayoutInflater.from(requireContext())
                .inflate(R.layout.layout_no_content, null)

            rv.adapter = questionBankListAdapter
        }
    }

    override fun initData() {
        // Clearing the unlock status first means clicks made during the reload are not gated by
        // the previous result. This uses questionBankListAdapter, so it must run after initView
        // has set it.
        unlockStatusBean = null
        poYearListDialog.setData(null)
        questionBankListAdapter.setNewData(null)
        mViewModel.poYearLists(this, type_id)

    }

    override fun initOnClick() {
    }

    override fun dataObserver() {
        mViewModel.poYearListsBeanLiveData.observe(this) {
            // A null value marks a failed request. The error view's button (set in initView)
            // retries through initData.
            if (it == null) {
                showConnectError()
                return@observe
            }
            dismissConnectError()
            if (it.lists.isNotEmpty()) {
                // setData returns the index of the year to use; its id and name drive the title
                // (written only while this page is the one shown) and the chapter fetch. An empty
                // year list fetches nothing, and the rows stay cleared.
                val i = poYearListDialog.setData(it.lists)
                po_id = it.lists[i].id
                po_name = it.lists[i].name
                // The title is written only when this page is visible.
                if (isVisibleToUser) mActivity?.mBinding?.toolbar?.tvTitle?.text = po_name
                getList()
            }
        }
        mViewModel.dirListsBeanLiveData.observe(this) {
            if (it == null) {
                showConnectError()
                return@observe
            }
            dismissConnectError()
            // Kept for the click callbacks. A value of 2 sends every click to unlockClick.
            unlockStatusBean = it.unlock_status
            if (it.lists.isEmpty()) {
                questionBankListAdapter.setNewData(null)
            } else {
                questionBankListAdapter.setNewData(it.lists)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            platform_id: Int,
            type: Int, type_id: Int, is_select: Int, is_case: Int
        ): PoChapterListFragment {
            // These argument keys must match the ones read in initView and by the lazy properties.
            return PoChapterListFragment().apply {
                arguments = Bundle().apply {
                    putInt("key_platform_id", platform_id)
                    putInt("type", type)
                    putInt("type_id", type_id)
                    putInt("is_select", is_select)
                    putInt("is_case", is_case)

                }
            }
        }
    }

    override fun getViewStubLayoutResource(): Int {
        return R.layout.frg_chapter_list
    }

    private var isRefresh = false

    /**
     * When unlock_type is 1, the user is offered a WeChat mini program to add a teacher, and the
     * visit is recorded. When it is 2, the crack dialog opens for the "刷破题" block, and any other
     * block gets a toast and a jump to a course (goods_type 1) or class (goods_type 2) detail
     * page. Other values, or a null status, do nothing.
     */
    private fun unlockClick() {
        unlockStatusBean?.let {

            if (it.unlock_type == 1) {
                IOSDialogBuilder2(requireContext()).setTitle("请您添加老师解锁${it.name}板块~")
                    .setNegativeListener("取消") { dialog ->

                        dialog.dismiss()
                    }.setPositiveListener("去添加~") { dialog ->
                        dialog.dismiss()

                        WXShareUtil.jumpWexMiniProgram(
                            requireContext(),
                            it.url, it.app_id
                        )
                        // Reloads the chapters when the user comes back from the mini program,
                        // because the unlock status may have changed.
                        isRefresh = true
                        mViewModel.addTeacherRecord(1, it.id)

                    }.build().show()
            } else if (it.unlock_type == 2) {

                if (it.name == "刷破题") {
                    CrackQuestionDialog(requireContext(), platform_id, it).show()

                } else {
                    ToastUtil.toastShortMessage("购买课程后解锁")

                    if (it.goods_type == 1) {

                        val bundle = Bundle()
                        bundle.putInt("key_extra_1", it.goods_id)
                        JumpUtils.jumpActivityPlatform(
                            requireContext(),
                            CourseDetailsActivity::class.java, bundle, platform_id
                        )

                    } else if (it.goods_type == 2) {
                        val bundle = Bundle()
                        bundle.putInt("key_extra_1", it.goods_id)
                        JumpUtils.jumpActivityPlatform(
                            requireContext(),
                            ClazzDetailActivity2::class.java, bundle, platform_id
                        )
                    }
                }


            }
        }
    }


    override fun onResume() {
        super.onResume()
        // The flag is cleared before the fetch, so one return triggers one reload. The fetch
        // starts 500 ms after resume and is tied to the fragment's lifecycleScope.
        if (isRefresh) {
            lifecycleScope.launch {
                delay(500)
                isRefresh = false
                getList()
            }
        }
    }

    fun getList() {
        // The local copy shadows the field, so the tab's stored kind is not changed. Kind 6
        // becomes 7 only when is_select is not 1 and is_case is 1. For example, with is_select=0,
        // is_case=1 and type=6, the request is sent with 7.
        var type = type
        if (is_select != 1) {
            if (is_case == 1) {
                if (type == 6) {
                    type = 7
                }

            }
        }
        mViewModel.dirLists(this, type, po_id)

    }


}
