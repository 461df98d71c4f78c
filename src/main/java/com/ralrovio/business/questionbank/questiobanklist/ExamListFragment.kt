/*
 * Lists exam papers for one subject and paper type, and sends taps on each row to an answering,
 * report or print flow. initView builds the RecyclerView and its click routing, and initData asks
 * BankListViewModel for the papers. dataObserver handles two LiveData streams: the paper list with
 * its unlock info, and a question list that is turned into HTML for printing. unlockStatusBean,
 * filled by the first stream, gates every row action. isRefresh is set before leaving for another
 * screen so that onResume reloads the list when the user returns.
 */
package com.ralrovio.business.questionbank.questiobanklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.ralrovio.R
import com.ralrovio.base.BaseDataBindFargment
import com.ralrovio.business.course.clazz.ClazzDetailActivity2
import com.ralrovio.business.course.subject.aliyunplayer.CourseDetailsActivity
import com.ralrovio.business.questionbank.answer.ChapterAnswerActivity
import com.ralrovio.business.questionbank.answer.ExamDetailActivity
import com.ralrovio.business.questionbank.questiobanklist.adapter.PreviousExamsListAdapter
import com.ralrovio.business.questionbank.questiobanklist.viewmodel.BankListViewModel
import com.ralrovio.business.questionbank.report.AnswerReportActivity
import com.ralrovio.business.questionbank.view.CrackQuestionDialog
import com.ralrovio.business.webview.X5WebViewActivity
import com.ralrovio.data.bean.questionbank.BlockListsBean
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean
import com.ralrovio.data.bean.questionbank.PaperListsBean
import com.ralrovio.data.event.PdfPrintEvent
import com.ralrovio.databinding.FrgExamListBinding
import com.ralrovio.dialog_ios.IOSDialogBuilder2
import com.ralrovio.util.JumpUtils
import com.ralrovio.wxapi.WXShareUtil

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class ExamListFragment : BaseDataBindFargment<FrgExamListBinding, BankListViewModel>() {
    /**
     * Read once, on first use, from the arguments put in by newInstance; a missing key gives 0,
     * and type 0 makes questionBankTypeStr empty.
     */
    private val subject_id by lazy { arguments?.getInt("subject_id") ?: 0 }
    private val type by lazy { arguments?.getInt("type") ?: 0 }
    /**
     * Set to true just before opening the answer, report or unlock screens; onResume clears it and
     * reloads the list.
     */
    private var isRefresh: Boolean = false
    /**
     * Unlock info from the latest list response. While it is still null, the `unlock_status == 2`
     * checks are false, so taps go straight through.
     */
    private var unlockStatusBean: BlockListsBean.Lists? = null
    private lateinit var previousExamsListAdapter: PreviousExamsListAdapter
    override fun initView(inflatedView: View, savedInstanceState: Bundle?) {
        // platform_id comes from the base class and must be set before any jump below uses it.
        platform_id = arguments?.getInt("key_platform_id") ?: 0
        setErrorButtonClick {
            initData()
        }
        mBinding.rv.layoutManager = LinearLayoutManager(context)
        previousExamsListAdapter = PreviousExamsListAdapter()
        previousExamsListAdapter.openLoadAnimation()
        mBinding.rv.adapter = previousExamsListAdapter
        // Inflated with no parent. The adapter shows this view when dataObserver clears the list
        // with setNewData(null).
        val noContentView = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_no_content, null)
        previousExamsListAdapter.setEmptyView(noContentView)
        // Each branch first sends the tap to unlockClick when unlock_status is 2, and handles the
        // paper only otherwise.
        previousExamsListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val paper =
                previousExamsListAdapter.data[position]
            when (view.id) {
                R.id.ll_bg -> {
                    if (unlockStatusBean?.unlock_status == 2) {
                        unlockClick()
                        return@setOnItemChildClickListener
                    }
                    isRefresh = true
                    // When report_id is 0, the whole paper is serialized to JSON for
                    // ExamDetailActivity. Otherwise the answer screen reopens that report with
                    // status 1.
                    if (paper.report_id == 0) {
                        val bundle = Bundle()
                        bundle.putString("json", Gson().toJson(paper))
                        bundle.putString("questionBankType",questionBankTypeStr)
                        JumpUtils.jumpActivityPlatform(
                            requireContext(),
                            ExamDetailActivity::class.java,
                            bundle,
                            platform_id
                        )
                    } else {
                        ChapterAnswerActivity.newInstance(
                            requireContext(),
                            platform_id,
                            questionBankTypeStr,
                            id=paper.id,
                            report_id = paper.report_id,
                            status = 1
                        )
                    }
                }
                R.id.tv_bao_gao -> {
                    if (unlockStatusBean?.unlock_status == 2) {
                        unlockClick()
                        return@setOnItemChildClickListener
                    }
                    // When last_report_id is 0, only a "no report yet" toast is shown and nothing
                    // opens.
                    if (paper.last_report_id == 0) {
                        ToastUtil.toastShortMessage("暂无报告")
                        return@setOnItemChildClickListener
                    }
                    isRefresh = true
                    AnswerReportActivity.newInstance(
                        requireContext(),
                        platform_id,
                        questionBankTypeStr,
                        id=paper.id,
                        report_id = paper.last_report_id
                    )
                }
                // Print flow. The HUD shown here is dismissed by the dirQuestionListsBeanLiveData
                // observer. isRefresh is not set, so coming back from printing does not reload the
                // list.
                R.id.ll_da_yin -> {
                    if (unlockStatusBean?.unlock_status == 2) {
                        unlockClick()
                        return@setOnItemChildClickListener
                    }
                    showProgressHud()
                    mViewModel.paperQuestionLists(
                        null, id = paper.id,
                        report_id = paper.report_id, status = 1
                    )
                }
            }
        }
    }

    override fun getViewStubLayoutResource(): Int = R.layout.frg_exam_list

    override fun initData() {
        mViewModel.paperLists(this, subject_id,type)
    }

    override fun dataObserver() {
        // A null bean shows the connection-error view, whose button calls initData again. An empty
        // list is passed as null so that the empty view appears.
        mViewModel.paperListsBeanLiveData.observe(this) { bean: PaperListsBean? ->
            bean ?: return@observe showConnectError()
            dismissConnectError()
            unlockStatusBean = bean.unlock_status
            if (bean.lists.isEmpty()) {
                previousExamsListAdapter.setNewData(null)
            }else {
                previousExamsListAdapter.setNewData(bean.lists)
            }
        }
        // A null bean only hides the HUD; no error view is shown for the print request.
        mViewModel.dirQuestionListsBeanLiveData.observe(this) { bean: DirQuestionListsBean? ->
            bean ?: return@observe dismissProgressHud()
            if (bean.lists.isNotEmpty()) {
                // Flattens grouped responses. If any entry carries question_lists, all of them are
                // gathered and replace bean.lists; a flat response is left as it is. For example,
                // groups of 3 and 2 questions become 5 questions, numbered 1 to 5.
                val questionLists: MutableList<DirQuestionListsBean.Lists> = ArrayList()
                bean.lists.forEach {
                    it.question_lists?.let {  question_lists ->
                        questionLists.addAll(question_lists)
                    }
                }
                if (!questionLists.isNullOrEmpty()) {
                    bean.lists = questionLists
                }
                // all collects the question text and analsis the answers. They are joined later,
                // so every question comes before any answer.
                val all = StringBuilder()
                val analsis = StringBuilder()
                bean.lists.forEachIndexed { index, lists ->
                    val nn = index + 1
                    var str = ""
                    // Label by type: 1 single choice, 2 multiple choice, 3 material, 4 short
                    // answer; any other type gets no label.
                    str += when (lists.type) {
                        1 -> {
                            "(单选题)"
                        }
                        2 -> {
                            "(多选题)"
                        }
                        3 -> {
                            "(材料)"
                        }
                        4 -> {
                            "(简答题)"
                        }
                        else -> {
                            ""
                        }
                    }
                    // A material question prints its text, then its child questions numbered (1),
                    // (2) and so on. Child answers are keyed by the parent number and the child
                    // number, so the second child of question 3 gives "3.第(2)小题：正确答案：…".
                    if (lists.type == 3) {
                        all.append("${nn}.${str}${lists.content}<br>")
                        lists.child_question_lists?.let {
                            it.forEachIndexed { index, lists ->
                                val n = index + 1
                                var string = ""
                                string += when (lists.type) {
                                    1 -> {
                                        "(单选题)"
                                    }
                                    2 -> {
                                        "(多选题)"
                                    }
                                    4 -> {
                                        "(简答题)"
                                    }
                                    else -> {
                                        ""
                                    }
                                }
                                all.append("(${n})${string}${lists.content}")
                                if (lists.type == 1 || lists.type == 2) {
                                    // Only choice questions get options. Each option's content has
                                    // `<p>` and `</p>` stripped and its serial_no put in front,
                                    // and the options are joined by `<br>` inside one paragraph.
                                    all.append("<p>${lists.op_lists.joinToString("<br>") {
                                            it.content.replace("<p>", "").replace("</p>", "").let {vv->
                                                "${it.serial_no}.${vv}"
                                            }
                                        }}</p>")
                                }
                                // Each child adds its own answer and analysis lines to analsis.
                                analsis.append("${nn}.第(${n})小题：正确答案：${lists.answer}<br>")
                                analsis.append("解析：${lists.anal}")
                            }
                        }
                    }else{
                        all.append("${nn}.${str}${lists.content}")
                        if (lists.type == 1 || lists.type == 2){
                            all.append("<p>${lists.op_lists.joinToString("<br>"){
                                it.content.replace("<p>","").replace("</p>","").let {vv->
                                    "${it.serial_no}.${vv}"
                                }
                            }}</p>")
                        }
                        analsis.append("${nn}.正确答案：${lists.answer}<br>")
                        analsis.append("解析：${lists.anal}")
                    }
                }
                // A StringBuilder in a String template appends its text, so this is the questions
                // HTML followed by the answers HTML.
                val answer = all.toString() + analsis
                val bundle = Bundle()
                bundle.putInt("flag", 4)
                JumpUtils.jumpActivityPlatform(
                    context,
                    X5WebViewActivity::class.java,
                    bundle,
                    platform_id
                )
                // The event is posted sticky, after the web view activity has been started.
                // EventBus keeps sticky events and hands them over when a subscriber registers, so
                // the activity still receives the content and a title made of a fixed prefix plus
                // the paper's tag_name, or nothing when there is none.
                EventBus.getDefault()
                    .postSticky(
                        PdfPrintEvent(
                            answer,
                            "哇题库-" + (bean.paper_info?.tag_name ?: "")
                        )
                    )
            }
            // Also reached when the list is empty: the HUD closes and nothing opens.
            dismissProgressHud()
        }
    }


    /**
     * 解锁模块被点击
     */
    private fun unlockClick() {
        // A local snapshot, so the dialog lambdas use this non-null value even if the field
        // changes later.
        val unlockStatusBean = this.unlockStatusBean ?: return
        // unlock_type 1 asks the user to add a teacher. The positive button opens a WeChat mini
        // program with url and app_id, marks the list for reload, and records the request through
        // addTeacherRecord(1, id).
        if (unlockStatusBean.unlock_type == 1) {
            IOSDialogBuilder2(requireContext())
                .setTitle("请您添加老师解锁${unlockStatusBean.name}板块~")
                .setNegativeListener(
                    "取消"
                ) { dialog -> dialog.dismiss() }.setPositiveListener(
                    "去添加~"
                ) { dialog ->
                    dialog.dismiss()
                    WXShareUtil.jumpWexMiniProgram(
                        requireContext(),
                        unlockStatusBean.url,
                        unlockStatusBean.app_id
                    )
                    isRefresh = true
                    mViewModel.addTeacherRecord(
                        1,
                        unlockStatusBean.id
                    )
                }.build().show()
        } else if (unlockStatusBean.unlock_type == 2) {
            // For unlock_type 2, a module named "刷破题" opens CrackQuestionDialog instead of the
            // purchase path. Any other unlock_type does nothing.
            if (unlockStatusBean.name == "刷破题") {
                CrackQuestionDialog(requireContext(), platform_id, unlockStatusBean).show()
                return
            }
            // After the "unlock after buying a course" toast, goods_type 1 opens course details
            // and 2 opens class details, both with goods_id under key_extra_1. Any other
            // goods_type shows only the toast.
            ToastUtil.toastShortMessage("购买课程后解锁")
            if (unlockStatusBean.goods_type == 1) {
                JumpUtils.jumpActivityPlatform(
                    requireContext(), CourseDetailsActivity::class.java,
                    Bundle().apply { putInt("key_extra_1", unlockStatusBean.goods_id) }, platform_id
                )
            } else if (unlockStatusBean.goods_type == 2) {
                JumpUtils.jumpActivityPlatform(
                    requireContext(), ClazzDetailActivity2::class.java,
                    Bundle().apply { putInt("key_extra_1", unlockStatusBean.goods_id) }, platform_id
                )
            }
        }
    }

    override fun initOnClick() {}

    override fun onResume() {
        super.onResume()
        if (isRefresh) {
            // Waits 500 ms, then reloads. The coroutine is tied to lifecycleScope, so it is
            // cancelled if the fragment's lifecycle is destroyed before it runs.
            lifecycleScope.launch {
                delay(500)
                isRefresh = false
                mViewModel.paperLists(this@ExamListFragment, subject_id,type)
            }
        }
    }

    /**
     * The label passed to the answer and report screens: 1 is past exam papers, 2 is mock papers,
     * and any other type gives an empty string.
     */
    val questionBankTypeStr: String
        get() = if (type == 1) "历年真题"
        else if (type == 2) "模拟试卷"
        else ""

    companion object {
        /**
         * 创建一个示例
         *
         * @param type 可为历年真题 或 模拟试卷
         */
        @JvmStatic
        fun newInstance(platform_id:Int, type:Int, subject_id:Int): ExamListFragment {
            // Stores the keys that initView and the lazy fields read: key_platform_id, type and
            // subject_id.
            val fragment = ExamListFragment()
            val args = Bundle()
            args.putInt("key_platform_id", platform_id)
            args.putInt("type", type)
            args.putInt("subject_id", subject_id)
            fragment.arguments = args
            return fragment
        }
    }
}
