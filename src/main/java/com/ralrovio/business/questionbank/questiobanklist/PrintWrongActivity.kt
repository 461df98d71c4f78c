/*
 * Shows a student's wrong questions for one subject so they can be selected and turned into a
 * printable HTML document, while a local record is kept of which ones were printed. The id list is
 * fetched first, filtered against the printed-id cache by the chosen print state, and split into
 * pages of 100 ids. Only the current page's details are then fetched and shown. Printing builds
 * all questions followed by all answers as HTML, opens the web view and hands the text over as a
 * sticky event. It then stores newly printed ids both in the database and in cachePrintedList,
 * which filtering and the isPrint marks read.
 */
package com.ralrovio.business.questionbank.questiobanklist

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.ralrovio.R
import com.ralrovio.base.BaseDataBindActivity
import com.ralrovio.business.questionbank.questiobanklist.adapter.PrintWrongAdapter
import com.ralrovio.business.questionbank.questiobanklist.viewmodel.BankListViewModel
import com.ralrovio.business.questionbank.view.FilterListDialog
import com.ralrovio.business.questionbank.view.JumpPageDialog
import com.ralrovio.business.webview.X5WebViewActivity
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean
import com.ralrovio.data.bean.questionbank.PrintRecordBeanDB
import com.ralrovio.data.event.PdfPrintEvent
import com.ralrovio.databinding.ActivityPrintWrongBinding
import com.ralrovio.dialog_ios.IOSDialog2
import com.ralrovio.dialog_ios.IOSDialogBuilder2
import com.ralrovio.ext.click
import com.ralrovio.ext.compoundDrawable
import com.ralrovio.ext.gone
import com.ralrovio.ext.visible
import com.ralrovio.greendao.dao.PrintRecordBeanDBDaoOpe
import com.ralrovio.util.JumpUtils
import org.greenrobot.eventbus.EventBus

/**
 * 逻辑描述：打印我的错题
 */

class PrintWrongActivity : BaseDataBindActivity<ActivityPrintWrongBinding, BankListViewModel>() {
    /**
     * Intent extras that scope both the list request and the print records; the integer ones fall
     * back to 0 when absent.
     */
    private val subject_id by lazy { intent.getIntExtra("subject_id", 0) }
    private val type by lazy { intent.getIntExtra("type", 0) }
    /**
     * A missing extra gives Kotlin null, and toString turns it into the text "null", which is what
     * studentErrLists then passes on.
     */
    private val start_time by lazy { intent.getStringExtra("start_time").toString() }
    private val end_time by lazy { intent.getStringExtra("end_time").toString() }
    private val sort_type by lazy { intent.getIntExtra("sort_type", 0) }
    /**
     * Ids left after the print-state filter, in the order received; the jump-page dialog is given
     * this list, and when it is empty that button does nothing.
     */
    private var questionIds: MutableList<Int> = mutableListOf()

    //key 页数 value 每页的list
    private var questionMap = mutableMapOf<Int, String>()
    /**
     * Created in initView; initData and both observers use it, so they rely on initView having run
     * first.
     */
    private lateinit var mAdapter: PrintWrongAdapter

    //打印状态筛选
    //0全部 1未打印 2已打印
    private var print_state = 0

    //打印状态
    private var printStatusDialog: FilterListDialog? = null

    //打印状态记录
    private val printRecordBeanDBDaoOpe = PrintRecordBeanDBDaoOpe()
    /**
     * In-memory copy of printed question ids for this platform_id and subject_id, loaded by
     * initDB, grown after each print and emptied by the clear action; filtering and the isPrint
     * marks read only this list, not the database.
     */
    private var cachePrintedList = mutableListOf<Int>()

    override fun initView(inflatedView: View, savedInstanceState: Bundle?) {
        mBinding.run {
            mAdapter = PrintWrongAdapter().apply {
                openLoadAnimation()
                // This empty view is shown or hidden explicitly by the list observer, depending on
                // whether any ids survive the filter.
                emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_no_content, null)
                rv.layoutManager = LinearLayoutManager(mContext)
                rv.adapter = this
                // Tapping a row only flips its selection flag and rebinds that one row with the
                // "select" payload, leaving the other rows untouched.
                setOnItemClickListener { adapter, _, position ->
                    (adapter.data[position] as DirQuestionListsBean.Lists).run {
                        isSelect = !isSelect
                        notifyItemChanged(position,"select")
                    }
                }
            }
        }
        initDB()
    }

    private fun initDB() {
        // queryBy may yield null or an empty list; either case leaves cachePrintedList empty,
        // otherwise it is replaced by the stored question ids.
        printRecordBeanDBDaoOpe.queryBy(mContext, platform_id, subject_id)?.let { it ->
            if (it.isNotEmpty()) {
                cachePrintedList = it.map { it.question_id }.toMutableList()
            }
        }
    }

    /**
     * Each reload, including after a filter change or clearing records, goes back to page 1 and
     * empties the adapter before requesting the id list again, so rows from the previous filter
     * are not shown while waiting.
     */
    override fun initData() {
        page = 1
        mAdapter.setNewData(null)
        studentErrLists()
    }

    override fun dataObserver() {
        mViewModel.errListsLiveData.observe(this) { it ->
            it?.let {
                // Print state 1 keeps ids not in cachePrintedList, 2 keeps only those in it, and
                // any other value keeps all; for ids [5, 6, 7] with 6 printed that gives [5, 7]
                // for 1 and [6] for 2.
                questionIds = when (print_state) {
                    1 -> {
                        it.lists.filter { !cachePrintedList.contains(it) }.toMutableList()
                    }
                    2 -> {
                        it.lists.filter { cachePrintedList.contains(it) }.toMutableList()
                    }
                    else -> {
                        it.lists.toMutableList()
                    }
                }
                if (questionIds.isNotEmpty()) {
                    mAdapter.emptyView.gone()
                    // The map is rebuilt from scratch so pages from an earlier, longer result do
                    // not linger; with 250 ids it becomes 1 → first 100, 2 → next 100, 3 → last
                    // 50, each a comma-separated string, and studentErrDetail then loads whichever
                    // page is current.
                    questionMap.clear()
                    //一页100条  生成 key 页 value List<questionIds>
                    questionIds.chunked(100).forEachIndexed { index, chunk ->
                        questionMap[index + 1] = chunk.joinToString(",")
                    }
                    studentErrDetail()
                } else {
                    // When nothing survives the filter, only the empty view is shown and no detail
                    // request is made.
                    mAdapter.emptyView.visible()
                }
            }
        }
        mViewModel.errDetailLiveData.observe(this) {
            // The page label is refreshed on every detail result, with the current page number
            // highlighted in HTML.
            mBinding.tvPage.text = Html.fromHtml("当前第<font color=\"#01B2AD\">$page</font>页")
            it?.let { it ->
                when (print_state) {
                    0 -> {
                        it.lists.forEach { it1 ->
                            it1.isPrint = cachePrintedList.contains(it1.id)
                        }
                    }
                    1 -> {
                        it.lists.forEach { it1 ->
                            it1.isPrint = false
                        }
                    }
                    2 -> {
                        it.lists.forEach { it1 ->
                            it1.isPrint = true
                        }
                    }
                }
                mAdapter.setNewData(it.lists)
            }
        }
    }

    override fun initOnClick() {
        mBinding.run {
            tvBack.click { finish() }
            // After confirmation, the dao's deleteAll runs and the cache is emptied to match.
            // initData then reloads from page 1, so the filter and marks show no printed
            // questions.
            tvRight.click {
                //删除打印记录
                val builder = IOSDialogBuilder2(mContext)
                    .setTitle("是否要一键清空全部错题打印状态？")
                    .setNegativeListener("取消") {
                        it.dismiss()
                    }
                val iosDialog: IOSDialog2 = builder.setPositiveListener("清除") {
                    printRecordBeanDBDaoOpe.deleteAll(mContext)
                    cachePrintedList.clear()
                    initData()
                    it.dismiss()
                }.build()
                iosDialog.show()
            }
            tvTzYm.click {
                if (questionIds.isEmpty()) return@click
                // The dialog receives the filtered ids and returns a page number; details are
                // re-requested only when it differs from the current page.
                JumpPageDialog(mContext, questionIds) {
                    if (page != it) {
                        page = it
                        studentErrDetail()
                    }
                }.show()
            }
            tvDyZt.click {
                // The drop-down is built once and reused; its item positions 0, 1 and 2 map
                // directly onto the print_state values all, not printed and printed.
                if (printStatusDialog == null) {
                    printStatusDialog = FilterListDialog(mContext, 3).also {
                        // Closing the drop-down in any way restores the down-arrow icon, which is
                        // swapped for the up arrow when it opens.
                        it.setOnDismissListener {
                            tvDyZt.compoundDrawable(drawableRight = R.drawable.ima_kcml_lb_b)
                        }
                        it.mAdapter.setNewData(
                            mutableListOf(
                                FilterListDialog.SelectItemBean("全部", true),
                                FilterListDialog.SelectItemBean("未打印"),
                                FilterListDialog.SelectItemBean("已打印")
                            )
                        )
                        // Picking an item makes it the only selected entry and shows its name on
                        // the button, or the default label for position 0. Its position is stored
                        // as print_state, and the list reloads from page 1 before the drop-down
                        // closes.
                        it.mAdapter.setOnItemClickListener { adapter, view, position ->
                            it.mAdapter.data.forEach { it1 ->
                                it1.isSelected = false
                            }
                            it.mAdapter.data[position].isSelected = true
                            if (position == 0) {
                                tvDyZt.text = "打印状态"
                            } else {
                                tvDyZt.text = it.mAdapter.data[position].name
                            }
                            print_state = position
                            it.mAdapter.notifyDataSetChanged()
                            initData()
                            printStatusDialog!!.dismiss()
                        }
                    }
                }
                tvDyZt.compoundDrawable(drawableRight = R.drawable.ima_kcml_lb_t)
                printStatusDialog?.showAsDropDown(tvDyZt)
            }
            tvAll.click {
                if (mAdapter.data.isEmpty()) return@click
                // The toggle state is read from the button's own text, and it changes only the
                // rows currently in the adapter, i.e. the current page.
                if (tvAll.text == "全选") {
                    tvAll.text = "取消全选"
                    mAdapter.data.forEach { it ->
                        it.isSelect = true
                    }
                    mAdapter.notifyDataSetChanged()
                } else if (tvAll.text == "取消全选") {
                    tvAll.text = "全选"
                    mAdapter.data.forEach { it ->
                        it.isSelect = false
                    }
                    mAdapter.notifyDataSetChanged()

                }
            }
            tvPdf.click {
                // Only selected rows of the current page are printed; their ids are sent
                // comma-joined, e.g. "12,15,40", and the progress indicator stays up until the
                // print observer dismisses it.
                val selectedIds = mAdapter.data.filter { it.isSelect }.map { it.id }
                if (selectedIds.isEmpty()) {
                    ToastUtil.toastShortMessage("请选择题目")
                    return@click
                } else {
                    showProgressHud()
                    studentErrDetailPrint(selectedIds.joinToString(","))
                }
            }
        }
    }


    override fun getViewStubLayoutResource(): Int {
        return R.layout.activity_print_wrong
    }

    private fun studentErrLists() {
        mViewModel.studentErrLists(this, subject_id, type, start_time, end_time, sort_type)
    }


    /**
     * Looks up the current page in questionMap; if there is no entry for it, the adapter is left
     * empty and nothing is requested.
     */
    fun studentErrDetail() {
        mAdapter.setNewData(null)
        //传题目id  获取题目详情
        questionMap[page]?.let {
            mViewModel.studentErrDetail(this, it)
        }
    }

    private fun studentErrDetailPrint(str: String) {
        // The previous tap's observer and result are dropped, so only this request's result builds
        // the document, opens the web view and records the selected items as printed.
        mViewModel.errDetailPrintLiveData.removeObservers(this)
        mViewModel.errDetailPrintLiveData.value = null
        mViewModel.studentErrDetailPrint(this, str)
        // observe() can hand over the current value at once while the activity is active; the flag
        // is still false during that call, so that delivery is skipped and only later results are
        // handled.
        var observerAttached = false
        mViewModel.errDetailPrintLiveData.observe(this) {
            if (!observerAttached) return@observe
            it?.let { resultBean ->
                if (resultBean.lists.isNotEmpty()) {
                    val answerSb = StringBuilder()
                    val answerSbBottom = StringBuilder()
                    // Questions go into answerSb and answers with explanations into
                    // answerSbBottom, so the final text lists all questions first and all answers
                    // after them. Type codes 1, 2, 3 and 4 become the labels single choice,
                    // multiple choice, material and short answer; any other code gets no label.
                    resultBean.lists.forEachIndexed { index, lists ->
                        val t = when (lists.type) {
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
                        // Type 3 is material: its text is followed by its child questions numbered
                        // (1), (2) and so on. Each child's answer is labelled with both numbers,
                        // e.g. "2.第(1)小题：正确答案：..." for the first child of the second item.
                        if (lists.type == 3) {
                            answerSb.append("${index + 1}.${t}${lists.content}<br>")
                            lists.child_question_lists?.forEachIndexed { index1, questionlist ->
                                val t1 = when (questionlist.type) {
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
                                answerSb.append("(${index1 + 1})${t1}${questionlist.content}")
                                if (questionlist.type == 1 || questionlist.type == 2) {
                                    // Options are written only for choice types. Their <p> tags
                                    // are stripped so each becomes one line like "A.text", and the
                                    // lines are joined with <br> inside a single paragraph.
                                    answerSb.append("<p>${questionlist.op_lists.joinToString("<br>") { op ->
                                        val opContent = op.content.replace("<p>", "").replace("</p>", "")
                                        "${op.serial_no}.${opContent}"
                                    }}</p>")
                                }
                                answerSbBottom.append("${index + 1}.第(${index1 + 1})小题：正确答案：${questionlist.answer}<br>解析：${questionlist.anal}")
                            }
                        } else {
                            answerSb.append("${index + 1}.${t}${lists.content}")
                            if (lists.type == 1 || lists.type == 2) {
                                answerSb.append("<p>${lists.op_lists.joinToString("<br>") { op ->
                                    val opContent = op.content.replace("<p>", "").replace("</p>", "")
                                    "${op.serial_no}.${opContent}"
                                }}</p>")
                            }
                            answerSbBottom.append("${index + 1}.正确答案：${lists.answer}<br>解析：${lists.anal}")
                        }
                    }
                    //第一个参数为富文本字符
                    val s: String = answerSb.toString() + answerSbBottom
                    // The web view is opened with flag 4, and the text is posted as a sticky event
                    // so the newly started screen can still receive it after it registers with
                    // EventBus.
                    JumpUtils.jumpActivityPlatform(context, X5WebViewActivity::class.java, Bundle().apply {
                        putInt("flag", 4)
                    }, platform_id)
                    EventBus.getDefault().postSticky(
                        PdfPrintEvent(
                            s,
                            "哇题库-我的错题"
                        )
                    )
                    //打印成功 记录打印记录
                    val printRecordBeanDBs = mutableListOf<PrintRecordBeanDB>()
                    // Records are created only for selected ids not yet in cachePrintedList, so
                    // printing the same question again adds no duplicate row; the question id also
                    // serves as the record's Long key.
                    mAdapter.data.filter { it.isSelect }.forEach {
                        it.isPrint = true
                        if (!cachePrintedList.contains(it.id)) {
                            cachePrintedList.add(it.id)
                            printRecordBeanDBs.add(
                                PrintRecordBeanDB(
                                    it.id.toLong(),
                                    platform_id,
                                    subject_id, it.id
                                )
                            )
                        }
                    }
                    printRecordBeanDBDaoOpe.insertData(mContext, printRecordBeanDBs)
                    // Redraws the rows whose isPrint flag was just set, so they show as printed.
                    mAdapter.notifyDataSetChanged()
                }
                dismissProgressHud()
            } ?: run {
                // A null result also dismisses the progress indicator without building anything.
                dismissProgressHud()
                return@observe
            }
        }
        observerAttached = true
    }
}
