/*
 * Shows one chapter's question-bank directory as a list and opens the answer screen for the tapped
 * item, unless the block is locked. The arguments from newInstance fix the chapter and which
 * question kinds exist, and the tabs switch the mutable type code between its multiple-choice and
 * case-question variants. Each reload goes through initData, which clears the list and asks
 * BankListViewModel for the directory, and dataObserver fills the adapter and keeps the unlock
 * info used by every click handler. Leaving for another screen sets isRefresh, so the next
 * onResume reloads the list after a short delay.
 */
package com.ralrovio.business.questionbank.questiobanklist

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
import com.ralrovio.data.bean.questionbank.BlockListsBean
import com.ralrovio.data.bean.questionbank.DirListsBean
import com.ralrovio.databinding.FrgChapterListBinding
import com.ralrovio.dialog_ios.IOSDialogBuilder2
import com.ralrovio.ext.setVisible
import com.ralrovio.util.JumpUtils
import com.ralrovio.wxapi.WXShareUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChapterListFragment : BaseDataBindFargment<FrgChapterListBinding, BankListViewModel>() {
    companion object {
        @JvmStatic
        fun newInstance(
            platform_id: Int,
            type: Int,
            type_id: Int,
            is_select: Int,
            is_case: Int
        ): ChapterListFragment {
            // Every value goes into the arguments Bundle, so Android can rebuild the fragment with
            // the same chapter and flags.
            val fragment = ChapterListFragment()
            val args = Bundle()
            args.putInt("key_platform_id", platform_id)
            args.putInt("type", type)
            args.putInt("type_id", type_id)//章节ID
            args.putInt("is_select", is_select)//有无选择题   0无 1有
            args.putInt("is_case", is_case)//有无案例题   0无 1有
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Read lazily from the arguments, so this must not be used before the arguments are attached;
     * it falls back to 0 when they are missing.
     */
    private val type_id by lazy { arguments?.getInt("type_id") ?: 0 }//章节ID

    //有无选择题   0无 1有
    private val is_select by lazy { arguments?.getInt("is_select") ?: 0 }
    //有无案例题   0无 1有
    private val is_case by lazy { arguments?.getInt("is_case") ?: 0 }

    /**
     * Type code sent with the request: 2 and 3 are chapter practice, 4 and 5 are past exams, and
     * the odd one of each pair is the case-question variant picked by tab 1.
     */
    private var type = 2//章节练习

    override fun getViewStubLayoutResource(): Int = R.layout.frg_chapter_list

    private lateinit var questionBankListAdapter: QuestionBankListAdapter
    /**
     * Lock state from the last loaded directory; null until a response arrives, and while null,
     * clicks are never blocked.
     */
    private var unlockStatusBean: BlockListsBean.Lists? = null

    override fun initView(inflatedView: View, savedInstanceState: Bundle?) {
        //platform id
        platform_id = arguments?.getInt("key_platform_id") ?: 0
        // The argument seeds the type code, and the tabs then change it in place.
        type = arguments?.getInt("type") ?: 2

        // The error view's retry re-runs the same load that tab changes and onResume use.
        setErrorButtonClick {
            initData()
        }

        with(mBinding) {
            if (is_select == 1) {
                tabLayout.addTab(tabLayout.newTab().setText("选择题"))
            }
            if (is_case == 1) {
                tabLayout.addTab(tabLayout.newTab().setText("案例题"))
            }
            // With only one kind of question, the tab bar stays hidden, and initData picks the
            // case variant itself when only case questions exist.
            tabLayout.setVisible(tabLayout.tabCount >= 2)
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    when {
                        tab.position == 0 -> {
                            // Tab 0 turns a case variant back into its base code, for example 5
                            // becomes 4; codes 2 and 4 are left unchanged.
                            if (type == 3) type = 2
                            else if (type == 5) type = 4
                        }
                        tab.position == 1 -> {
                            // Tab 1 moves to the case variant, for example 2 becomes 3, so
                            // repeated selections never step past 3 or 5.
                            if (type == 2) type = 3
                            else if (type == 4) type = 5
                        }
                    }
                    initData()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })

            rv.layoutManager = LinearLayoutManager(context)
            questionBankListAdapter = QuestionBankListAdapter({ posData, position ->
                unlockStatusBean?.let {
                    // A block with unlock_status 2 is locked, so the tap shows the unlock path
                    // instead of opening questions.
                    if (it.unlock_status == 2) {
                        unlockClick()
                        return@QuestionBankListAdapter
                    }
                }

                // Set before launching, so that returning to this screen reloads any report_id the
                // answer screen created.
                isRefresh = true
                ChapterAnswerActivity.newInstance(
                    requireContext(),
                    platform_id,
                    getQuestionBankTypeStr(),
                    posData.id,
                    posData.report_id,
                    if (posData.report_id == 0) 0 else 1
                )
            }, { posData, position ->
                unlockStatusBean?.let {
                    if (it.unlock_status == 2) {
                        unlockClick()
                        return@QuestionBankListAdapter
                    }
                }

                isRefresh = true
                ChapterAnswerActivity.newInstance(
                    requireContext(),
                    platform_id,
                    getQuestionBankTypeStr(),
                    posData.id,
                    posData.report_id,
                    2
                )
            }, { posData, position ->
                unlockStatusBean?.let {
                    if (it.unlock_status == 2) {
                        unlockClick()
                        return@QuestionBankListAdapter
                    }
                }

                isRefresh = true
                // Opens the answer screen in mode 1 for each child marked is_last == 1, so two
                // such children start two screens.
                posData.child.forEach {
                    if (it.is_last == 1) {
                        ChapterAnswerActivity.newInstance(
                            requireContext(),
                            platform_id,
                            getQuestionBankTypeStr(),
                            it.id,
                            it.report_id,
                            1
                        )
                    }
                }
            })

            questionBankListAdapter.openLoadAnimation()
            val emptyView =
                LayoutInflater.from(requireContext()).inflate(R.layout.layout_no_content, null)
            questionBankListAdapter.setEmptyView(emptyView)
            rv.adapter = questionBankListAdapter
        }
    }

    override fun initOnClick() {
    }

    override fun initData() {
        // Cleared first, so stale lock data cannot block or allow clicks while the new request is
        // in flight.
        unlockStatusBean = null

        questionBankListAdapter.setNewData(null)

        var type = this.type
        // With case questions only and no tab bar, the base code is swapped for its case variant
        // for this request alone, for example 4 is sent as 5; the stored type stays unchanged.
        if (is_select != 1 && is_case == 1) {
            if (this.type == 2) type = 3
            if (this.type == 4) type = 5
        }
        mViewModel.dirLists(
            this,
            type,
            type_id
        )
    }

    override fun dataObserver() {
        with(mViewModel) {
            dirListsBeanLiveData.observe(this@ChapterListFragment) { bean: DirListsBean? ->
                if (bean == null) {
                    // A null result means the load failed, so the error view with its retry is
                    // shown and the list stays empty.
                    showConnectError()
                    return@observe
                }

                dismissConnectError()
                unlockStatusBean = bean.unlock_status
                // An empty list goes to the adapter as null, which lets it show the
                // layout_no_content empty view.
                if (bean.lists.isEmpty()) {
                    questionBankListAdapter.setNewData(null)
                } else {
                    questionBankListAdapter.setNewData(bean.lists)
                }
            }
        }
    }

    private fun unlockClick() {
        unlockStatusBean?.let {
            // unlock_type 1 unlocks by adding a teacher through a WeChat mini program; 2 unlocks
            // by a purchase; other values do nothing.
            if (it.unlock_type == 1) {
                IOSDialogBuilder2(requireContext())
                    .setTitle("请您添加老师解锁${it.name}板块~")
                    .setNegativeListener("取消") { dialog ->
                        dialog.dismiss()
                    }
                    .setPositiveListener("去添加~") { dialog ->
                        dialog.dismiss()
                        WXShareUtil.jumpWexMiniProgram(
                            requireContext(),
                            it.url,
                            it.app_id
                        )
                        // Returning from the mini program reloads the list, so a block unlocked in
                        // the meantime shows up as open.
                        isRefresh = true;
                        // Records the add-teacher action for this block id with kind 1.
                        mViewModel.addTeacherRecord(1, it.id)//跳转添加老师 添加记录
                    }
                    .build()
                    .show();
            } else if (it.unlock_type == 2) {
                // The block with this exact name has its own dialog; every other purchase block
                // opens a goods page.
                if (it.name == "刷破题") {
                    CrackQuestionDialog(
                        requireContext(),
                        platform_id,
                        it
                    ).show()
                } else {
                    ToastUtil.toastShortMessage("购买课程后解锁")
                    // goods_type 1 opens course details and 2 opens class details, each with
                    // goods_id under "key_extra_1"; other goods types show only the toast.
                    if (it.goods_type == 1) {
                        JumpUtils.jumpActivityPlatform(
                            requireContext(),
                            CourseDetailsActivity::class.java,
                            Bundle().apply {
                                putInt("key_extra_1", it.goods_id)
                            },
                            platform_id
                        )
                    } else if (it.goods_type == 2) {
                        JumpUtils.jumpActivityPlatform(
                            requireContext(),
                            ClazzDetailActivity2::class.java,
                            Bundle().apply {
                                putInt("key_extra_1", it.goods_id)
                            },
                            platform_id
                        )
                    }
                }
            }
        }
    }

    /**
     * Label passed to the answer screen: both codes of a pair map to the same text, and unknown
     * codes give an empty string.
     */
    private fun getQuestionBankTypeStr() = when (type) {
        2, 3 -> "章节练习"
        4, 5 -> " 历年真题"
        else -> ""
    }

    private var isRefresh = false

    override fun onResume() {
        super.onResume()

        if (isRefresh) {
            // Runs on lifecycleScope, so the delayed reload is cancelled if the fragment's
            // lifecycle ends first; isRefresh is cleared before reloading, so each departure
            // causes one reload.
            lifecycleScope.launch {
                delay(500)
                isRefresh = false
                initData()
            }
        }
    }

}
