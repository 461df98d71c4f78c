/*
 * Hosts a horizontally paged question-answering screen: each page of the RecyclerView is one
 * question, or one case question holding its own inner list of sub-questions, and the screen
 * loads, navigates, marks and submits them. Intent extras pick a loading mode, and fromListData()
 * asks AnswerViewModel for either the whole set or one ten-id page. The dataObserver() observers
 * turn results into ChapterAnswerMultipleItem rows and mirror later server replies back into the
 * adapter beans. currentPostion is the shared cursor: scroll, button, answer-sheet and
 * auto-advance paths set it, then call smoothScrollToPositionWithCallback() and
 * scrollStateChanged() to move the pager and redraw the toolbar. submit() sends answers on back,
 * stop and hand-in, and the reply code decides whether the screen closes, opens a report or
 * restarts.
 */
package com.ralrovio.business.questionbank.answer

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.ralrovio.R
import com.ralrovio.base.BaseDataBindActivity
import com.ralrovio.business.main.MainActivity
import com.ralrovio.business.questionbank.answer.adapter.ChapterAnswerAdapter
import com.ralrovio.business.questionbank.answer.adapter.ChapterAnswerMultipleItem
import com.ralrovio.business.questionbank.answer.adapter.NoScrollHorizontalLinearLayoutManager
import com.ralrovio.business.questionbank.answer.viewmodel.AnswerViewModel
import com.ralrovio.business.questionbank.report.AnswerReportActivity
import com.ralrovio.business.questionbank.view.AnswerSheetDialog
import com.ralrovio.business.questionbank.view.BankSettingsDialog
import com.ralrovio.business.questionbank.view.NoviceGuideView
import com.ralrovio.business.questionbank.view.SketchDialog
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean
import com.ralrovio.data.event.QuestionBankHomeRefreshEvent
import com.ralrovio.data.event.QuestionBankListRefreshEvent
import com.ralrovio.data.event.ToQuestionBankPageEvent
import com.ralrovio.databinding.ActivityChapterAnswerBinding
import com.ralrovio.dialog_ios.IOSDialogBuilder2
import com.ralrovio.ext.click
import com.ralrovio.ext.color
import com.ralrovio.ext.compoundDrawable
import com.ralrovio.ext.gone
import com.ralrovio.ext.setVisible
import com.ralrovio.ext.visible
import com.ralrovio.util.ConstantConfig
import com.ralrovio.util.DateUtils
import com.ralrovio.util.JumpUtils
import com.ralrovio.util.SharedPrefsUtils
import com.ralrovio.widgets.dialog.EditTextSubmitDialog
import com.ralrovio.wxapi.WXShareUtil
import kotlin.math.abs
import kotlin.math.ceil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Implements both the adapter's OnClickListener and the answer sheet's listener, so actions from a
 * page or from the sheet come back here and act on mAdapter.data at currentPostion.
 */
class ChapterAnswerActivity : BaseDataBindActivity<ActivityChapterAnswerBinding, AnswerViewModel>(), ChapterAnswerAdapter.OnClickListener, AnswerSheetDialog.OnAnswerSheetDialogClickListener {

    /**
     * Created on the first settings tap and reused afterwards, so the values passed to its
     * constructor are those of that moment; later changes reach this activity only through its
     * callbacks.
     */
    private var bankSettingsDialog: BankSettingsDialog? = null
    /**
     * Assigned in initView(); every method that reads mAdapter, scrollStateChanged() included,
     * needs initView() to have run first.
     */
    lateinit var mAdapter: ChapterAnswerAdapter

    /**
     * Mode keys read once from the intent. A missing string extra becomes the text "null" through
     * toString(), which matches none of the compared values, so no type-specific branch runs for
     * it.
     */
    private val questionBankType: String by lazy { intent.getStringExtra("questionBankType").toString() }
    private val questionBankListType: String by lazy { intent.getStringExtra("questionBankListType").toString() }
    /**
     * id, status and subject_id default to 0 when absent and are handed to the view model
     * unchanged by fromListData().
     */
    private val id: Int by lazy { intent.getIntExtra("id", 0) }
    private val status: Int by lazy { intent.getIntExtra("status", 0) }
    private val subject_id: Int by lazy { intent.getIntExtra("subject_id", 0) }
    /**
     * parseType 2 keeps only questions whose answerContent.result is not 1, 3 keeps only those
     * with is_indistinct == 1, and any other value keeps every question and restores the last
     * answered position.
     */
    private val parseType: Int by lazy { intent.getIntExtra("parseType", 0) }
    /**
     * Starts from the intent in initData() and is replaced by the value in each full data load; it
     * is sent with answers and with indistinct marks.
     */
    private var report_id = 0
    /**
     * Question to open once data arrives; 0 means open at currentPostion. The paged observer
     * resets it to 0 after jumping, so later page loads do not jump again.
     */
    private var question_id = 0
    /**
     * Adapter index of the page on screen. It has to be inside mAdapter.data whenever
     * scrollStateChanged() or the toolbar handlers run, because they index the list directly.
     */
    var currentPostion = 0
    /**
     * Page the last programmatic scroll ended on; smoothScrollToPositionWithCallback() uses it to
     * measure how far the next smooth scroll must travel.
     */
    private var oldCurrentPostion = 0
    /**
     * Limit taken from paper_info; startTimer() raises the hand-in dialog when complete_time
     * reaches it.
     */
    private var time = 0
    /**
     * Elapsed seconds, seeded from the server and raised once per second by startTimer(); it is
     * multiplied by 1000 before formatting and is sent along in submit().
     */
    private var complete_time = 0
    /**
     * Pause flag shared by onPause(), onResume() and the time-up dialog; startTimer() skips
     * counting while it is true.
     */
    private var isTimeStop = false

    /**
     * isAutoJump and isRecite come from preferences or are forced by list type in initView(), and
     * the settings dialog may change them later; isRecite is also copied into the adapter and the
     * answer sheet.
     */
    var isAutoJump = false
    var isRecite = false

    /**
     * Ids used for paged loading. An absent extra gives an empty list, so questionMap is empty and
     * fromListData() sends no paged request.
     */
    private val questionIds: ArrayList<Int> by lazy { intent.getIntegerArrayListExtra("questionIds") ?: arrayListOf() }

    /**
     * 1到n组，每组10个id，key是第几页
     */
    private val questionMap: HashMap<Int, String> by lazy {
        // For 23 ids, chunked(10) gives keys 1, 2 and 3 holding 10, 10 and 3 comma-joined ids; the
        // page number from onPageRequest() or the intent is the lookup key.
        val ids = hashMapOf<Int, String>()
        // 使用 chunked 将列表拆分为每组最多 10 个元素
        questionIds.chunked(10).forEachIndexed { index, chunk ->
            val key = index + 1  // 因为是从 0 开始，所以要加上 1
            val value = chunk.joinToString(",")  // 将本组数字拼接成字符串，以逗号分隔
            ids[key] = value
        }
        ids
    }

    /**
     * Read once; when true in the "我的错题" list, a correct answer calls deleteErr() on the current
     * item from onClickOptions() or onTvSubmitClick().
     */
    private val isRemoveWrong: Boolean by lazy { SharedPrefsUtils.getBooleanPreference(context, "isRemoveWrong", false) }
    /**
     * Stays 3 until questionAskListsData supplies the server value; each accepted ask lowers it,
     * and onAddComments() shows the limit dialog instead of the input at 0.
     */
    private var surplus_num = 3 //本日剩余提问次数

    private val sketchDialog: SketchDialog by lazy { SketchDialog(mContext) }
    /**
     * Built on first use with this activity as its listener, so the dialog callbacks overridden
     * below drive jumping, submitting and closing.
     */
    private val answerSheetDialog: AnswerSheetDialog by lazy { AnswerSheetDialog(mContext, questionBankType, questionBankListType, this) }

    /**
     * Copied into the adapter in initView(); the settings dialog updates both copies and rebinds
     * every page.
     */
    var fontSizeScale = 1.0f

    /**
     * Each stop sends the current answers through submit() with flag 3 and mode 1; submit() sends
     * nothing for report views, empty data or types outside its list.
     */
    override fun onStop() {
        super.onStop()
        submit(3, 1)
    }

    /**
     * Pausing freezes the exam timer without cancelling its coroutine; onResume() lets it count
     * again.
     */
    override fun onPause() {
        super.onPause()
        isTimeStop = true
    }

    override fun onResume() {
        super.onResume()
        isTimeStop = false
    }

    /**
     * Sets the answering mode, builds the pager and adapter, and installs the back handling;
     * initData() is expected to start loading only after this, since the observers use mAdapter.
     */
    override fun initView(inflatedView: View, savedInstanceState: Bundle?) {

        setErrorButtonClick {
            initData()
        }

        // These three list types force recite mode and leave isAutoJump false; the exam types show
        // the hand-in button instead; all other types take both flags from preferences.
        if (questionBankListType == "我的笔记" || questionBankListType == "回收记录" || questionBankListType == "答题报告") {
            isRecite = true
        } else if (questionBankType == "历年真题" || questionBankType == "模拟试卷") {
            mBinding.tvBankKaSubmit.visible()
        } else {
            isAutoJump = SharedPrefsUtils.getBooleanPreference(context, "isAutoJump", false)
            isRecite = SharedPrefsUtils.getBooleanPreference(context, "isRecite", false)
        }

        fontSizeScale = ConstantConfig.getBankFontScale(mContext)

        // Keeps the display awake for the whole answering session.
        mBinding.root.keepScreenOn = true

        mBinding.rv.apply {
            // The custom manager's canScrollHorizontally flag is switched by
            // onSplitterPositionChangedListener() so dragging a splitter inside a page does not
            // turn the page.
            layoutManager = NoScrollHorizontalLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            // The snap helper settles on exactly one page after a fling, and findSnapView() below
            // reports that page when scrolling stops.
            val helper = PagerSnapHelper()
            helper.attachToRecyclerView(mBinding.rv)
            mAdapter = ChapterAnswerAdapter().apply {
                questionBankType = this@ChapterAnswerActivity.questionBankType
                questionBankListType = this@ChapterAnswerActivity.questionBankListType
                fontSizeScale = this@ChapterAnswerActivity.fontSizeScale
                isRecite = this@ChapterAnswerActivity.isRecite
                onClickListener = this@ChapterAnswerActivity
                isChild = false
            }
            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only the idle state is handled, so currentPostion changes once per settled
                    // page rather than during the drag; onPageRequest() then fetches the page if
                    // the settled row is still a placeholder.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 翻页停止后同步当前题目，并按需加载本页数据
                        val snapView = helper.findSnapView(recyclerView.layoutManager) ?: return
                        val position = recyclerView.getChildAdapterPosition(snapView)
                        if (position != RecyclerView.NO_POSITION) {
                            currentPostion = position
                            scrollStateChanged()
                            onPageRequest()
                        }
                    }
                }
            })
        }

        // " 历年真题" with a leading space is a separate mode key from "历年真题" here and in
        // fromListData() and submit(), and both show the answer-card bar.
        mBinding.llCard.setVisible(questionBankType == "章节练习" || questionBankType == " 历年真题" || questionBankType == "刷破题" || questionBankType == "历年真题" || questionBankType == "模拟试卷"
                || questionBankType == "随机练习" || questionBankListType == "做题记录")

        mBinding.toolbar.tvJiShi.setVisible(questionBankType == "历年真题" || questionBankType == "模拟试卷")
        mBinding.toolbar.ivShanChu.setVisible(questionBankListType == "我的错题")
        mBinding.toolbar.tvHuanYuan.setVisible(questionBankListType == "回收记录")

        // The recycled-records view hides the draft, favourite, share and settings buttons,
        // leaving only restore in the toolbar.
        if (questionBankListType == "回收记录") {
            mBinding.toolbar.ivCaoGao.gone()
            mBinding.toolbar.ivShouCang.gone()
            mBinding.toolbar.ivFenXiang.gone()
            mBinding.toolbar.ivSheZhi.gone()
        }

        // Back closes the first open dialog in this order; with none open it tries to submit.
        onBackPressedDispatcher.addCallback {
            if (bankSettingsDialog?.isShowing == true) {
                bankSettingsDialog?.dismiss()
            } else if (sketchDialog.isShowing) {
                sketchDialog.dismiss()
            } else if (answerSheetDialog.isShowing) {
                answerSheetDialog.dismiss()
            } else {
                // submit() returns false once it has sent answers, so the screen stays open and
                // closing is left to the answerQuestionLiveData reply; it returns true when
                // nothing was sent and the screen finishes at once.
                if (submit(1, 1)) {
                    finish()
                }
            }
        }

    }

    /**
     * Also used by the error button, so a retry re-reads question_id, report_id and page from the
     * intent and starts again from those values.
     */
    override fun initData() {
        question_id = intent.getIntExtra("question_id", 0)
        report_id = intent.getIntExtra("report_id", 0)
        page = intent.getIntExtra("page", 1)
        fromListData()
    }

    /**
     * Wires every view-model stream to the adapter; each handler looks items up by id in
     * mAdapter.data and, for case pages, in child_question_lists.
     */
    override fun dataObserver() {
        mViewModel.run {

            // Full-set loads: null means the request failed and shows the connection error;
            // otherwise the result replaces every page.
            dirQuestionListsBeanLiveData.observe(this@ChapterAnswerActivity) {
                if (it == null) {
                    showConnectError()
                    return@observe
                }
                dismissEmpty()
                dismissConnectError()

                initNoviceGuideView()

                // The response report_id overrides the intent one, so later answers and marks go
                // to this report.
                this@ChapterAnswerActivity.report_id = it.report_id
                // Only responses with paper_info start the timer; complete_time resumes from the
                // server value, for example 125 shows as the formatted value of 125000 ms.
                it.paper_info?.apply {
                    this@ChapterAnswerActivity.time = this.time
                    this@ChapterAnswerActivity.complete_time = it.complete_time
                    mBinding.toolbar.tvJiShi.text = DateUtils.getMsToDate(this@ChapterAnswerActivity.complete_time * 1000L)

                    // Report views show the recorded time without counting. Each other load with
                    // paper_info launches a startTimer() loop in lifecycleScope, which ends when
                    // the lifecycle is destroyed.
                    if (questionBankListType != "答题报告") {
                        lifecycleScope.launch {
                            startTimer()
                        }
                    }
                }

                val mutiLists = mutableListOf<ChapterAnswerMultipleItem>()

                if (it.lists.isNotEmpty()) {

                    // Grouped responses carry questions inside question_lists; these are flattened
                    // in order into one list.
                    val childLists = arrayListOf<DirQuestionListsBean.Lists>()
                    it.lists.forEach { lists ->
                        lists.question_lists?.apply {
                            childLists.addAll(this)
                        }
                    }

                    // When no group has question_lists, it.lists is kept as it came and is read as
                    // the questions themselves.
                    if (childLists.isNotEmpty()) {
                        it.lists = childLists
                    }

                    // caseNumber counts type 3 items in list order before any filtering, so with
                    // parseType 2 a kept case can show number 3 even when case 2 was dropped.
                    var caseNumber = 0
                    it.lists.forEachIndexed { index, lists ->
                        if (it.dir_info?.tag_name?.isNotEmpty() == true) {
                            lists.tag_name = it.dir_info?.tag_name
                        }
                        if (it.paper_info?.tag_name?.isNotEmpty() == true) {
                            lists.tag_name = it.paper_info?.tag_name
                        }
                        if (questionBankType == "随机练习") {
                            lists.tag_name = "随机练习"
                        }
                        if (lists.type == 3) {
                            caseNumber++
                            lists.caseNumber = caseNumber
                            // For case items the filters act on the children: the child list is
                            // replaced in place with the matching children, and the whole case is
                            // dropped when none match.
                            when (parseType) {
                                2 -> { //解析错题
                                    val wrongLists = lists.child_question_lists?.filter { it.answerContent.result != 1 }
                                    if (!wrongLists.isNullOrEmpty()) {
                                        lists.child_question_lists?.clear()
                                        lists.child_question_lists?.addAll(wrongLists)
                                        mutiLists.add(ChapterAnswerMultipleItem(ChapterAnswerMultipleItem.TYPE_CASE, lists))
                                    }
                                }

                                3 -> { //解析模糊题
                                    val indistinctLists = lists.child_question_lists?.filter { it.is_indistinct == 1 }
                                    if (!indistinctLists.isNullOrEmpty()) {
                                        lists.child_question_lists?.clear()
                                        lists.child_question_lists?.addAll(indistinctLists)
                                        mutiLists.add(ChapterAnswerMultipleItem(ChapterAnswerMultipleItem.TYPE_CASE, lists))
                                    }
                                }

                                else -> {
                                    // Resume logic for case items: each case with an answered
                                    // child sets currentPostion to its index and childPos to the
                                    // next child; for 4 children with child 1 answered last,
                                    // childPos is 2, and with child 3 answered it stays 3.
                                    if (questionBankListType != "答题报告") {
                                        lists.child_question_lists?.forEachIndexed { i, childLists ->
                                            if (childLists.is_answer == 1) {
                                                currentPostion = index
                                                lists.childPos = if (i + 1 == lists.child_question_lists?.size) {
                                                    i
                                                } else {
                                                    i + 1
                                                }
                                            }
                                        }
                                    }
                                    mutiLists.add(ChapterAnswerMultipleItem(ChapterAnswerMultipleItem.TYPE_CASE, lists))
                                }
                            }
                        } else {
                            // Single questions are kept or dropped by the same parseType rules,
                            // wrapped as TYPE_DIR rows.
                            when (parseType) {
                                2 -> { //解析错题
                                    if (lists.answerContent.result != 1) {
                                        mutiLists.add(ChapterAnswerMultipleItem(ChapterAnswerMultipleItem.TYPE_DIR, lists))
                                    }
                                }

                                3 -> { //解析模糊题
                                    if (lists.is_indistinct == 1) {
                                        mutiLists.add(ChapterAnswerMultipleItem(ChapterAnswerMultipleItem.TYPE_DIR, lists))
                                    }
                                }

                                else -> {
                                    // Only this branch adds every item, so index here equals the
                                    // adapter position. With 5 questions and items 0 to 2
                                    // answered, the last answered index 2 gives currentPostion 3;
                                    // if item 4 is answered it stays 4.
                                    if (questionBankListType != "答题报告") {
                                        if (lists.is_answer == 1) {
                                            currentPostion = if (index + 1 == it.lists.size) {
                                                index
                                            } else {
                                                index + 1
                                            }
                                        }
                                    }
                                    mutiLists.add(ChapterAnswerMultipleItem(ChapterAnswerMultipleItem.TYPE_DIR, lists))
                                }
                            }
                        }
                    }

                }

                // report_status is handed to the adapter before the rows, and submit() sends it
                // back with the answers.
                mAdapter.report_status = it.report_status

                mAdapter.setNewData(mutiLists)

                // With no target question the pager jumps without animation to the resume
                // position; otherwise positionJump() looks the id up among pages and children.
                if (mutiLists.isNotEmpty()) {
                    if (question_id == 0) {
                        smoothScrollToPositionWithCallback(false)
                    } else {
                        positionJump(question_id, false)
                    }
                } else {
                    // An empty result after filtering shows the empty view plus a message for the
                    // two parse modes.
                    showEmpty()
                    if (parseType == 2) {
                        ToastUtil.toastShortMessage("暂无错题")
                    } else if (parseType == 3) {
                        ToastUtil.toastShortMessage("暂未标记模糊")
                    }
                }
            }

            // Paged loads: the progress HUD shown by fromListData() is dismissed first, and a null
            // result offers a retry dialog that calls fromListData() again for the same page.
            errDetailLiveData.observe(this@ChapterAnswerActivity) {
                dismissProgressHud()
                if (it == null) {
                    IOSDialogBuilder2(mContext)
                        .setTitle("数据请求失败，点击重试")
                        .setCancelable(false)
                        .setNegativeListener("退出") {
                            finish()
                            it.dismiss()
                        }
                        .setPositiveListener("重试") {
                            fromListData()
                            it.dismiss()
                        }
                        .build()
                        .show()
                    return@observe
                }
                dismissEmpty()
                dismissConnectError()

                initNoviceGuideView()

                // On the first page load the adapter is filled with one TYPE_EMPTY row per id, so
                // the total count and page numbers are right before other pages arrive.
                if (mAdapter.data.isEmpty()) {
                    val mutiLists = mutableListOf<ChapterAnswerMultipleItem>()
                    questionIds.forEach { _ ->
                        mutiLists.add(ChapterAnswerMultipleItem(ChapterAnswerMultipleItem.TYPE_EMPTY, null))
                    }
                    mAdapter.setNewData(mutiLists)
                }

                // Rows are built the same way as for full loads, numbering cases within this page,
                // but without parse filtering or resume logic.
                val mutiLists = mutableListOf<ChapterAnswerMultipleItem>()

                if (it.lists.isNotEmpty()) {
                    var caseNumber = 0
                    it.lists.forEach { lists ->
                        if (lists.type == 3) {
                            caseNumber++
                            lists.caseNumber = caseNumber
                            mutiLists.add(ChapterAnswerMultipleItem(ChapterAnswerMultipleItem.TYPE_CASE, lists))
                        } else {
                            mutiLists.add(ChapterAnswerMultipleItem(ChapterAnswerMultipleItem.TYPE_DIR, lists))
                        }
                    }
                }

                if (mutiLists.isNotEmpty()) {

                    // The fetched rows replace the placeholder slice of this page; for page 3 of
                    // 23 ids, startIndex is 20 and endIndex is min(30, 23) = 23, so rows 20 to 22
                    // are swapped.
                    val startIndex = (page - 1) * 10
                    val endIndex = minOf(startIndex + 10, mAdapter.data.size)

                    // The edit goes straight to mAdapter.data without per-item notifications; the
                    // else branch below rebinds everything with notifyDataSetChanged().
                    mAdapter.data.subList(startIndex, endIndex).clear()
                    mAdapter.data.addAll(startIndex, mutiLists)

                    // A target from the intent is jumped to once and then cleared, so later pages
                    // keep the user's current position.
                    if (question_id != 0){
                        positionJump(question_id, false)
                        question_id = 0
                    } else {
                        smoothScrollToPositionWithCallback(false)
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }

            // Flips is_fav between 1 and 2 on the first top-level bean or child carrying the
            // reported id, refreshes the toolbar icon, and stops scanning through return@observe.
            favSaveLiveData.observe(this@ChapterAnswerActivity) {
                it?.apply {
                    mAdapter.data.forEach { adapterData ->
                        if (adapterData.bean?.id == this) {
                            adapterData.bean?.is_fav = if (adapterData.bean?.is_fav == 1) 2 else 1
                            scrollStateChanged()
                            return@observe
                        } else {
                            adapterData.bean?.child_question_lists?.forEach { child ->
                                if (child.id == it) {
                                    child.is_fav = if (child.is_fav == 1) 2 else 1
                                    scrollStateChanged()
                                    return@observe
                                }
                            }
                        }
                    }
                }
            }

            noteSaveLiveData.observe(this@ChapterAnswerActivity) {
                it?.apply {
                    // The map must hold an Int "question_id", a String "content" and an Int "id";
                    // the as casts throw if a key is missing or has another type.
                    val question_id = this["question_id"] as Int
                    val content = this["content"] as String
                    val id = this["id"] as Int
                    mAdapter.data.forEachIndexed { index, adapterData ->
                        if (adapterData.bean?.id == question_id) {
                            adapterData.bean?.noteContent?.id = id
                            adapterData.bean?.noteContent?.content = content
                            mAdapter.notifyItemChanged(index, "note")
                            return@observe
                        } else {
                            adapterData.bean?.child_question_lists?.forEachIndexed { pos, child ->
                                if (child.id == question_id) {
                                    child.noteContent?.id = id
                                    child.noteContent?.content = content
                                    // A child's page view is found through the layout manager and
                                    // its rv_child list; when that page is not attached the lookup
                                    // gives null, so only the data changes and shows at the next
                                    // bind.
                                    val childAdapter = (mBinding.rv.layoutManager as? NoScrollHorizontalLinearLayoutManager)?.findViewByPosition(index)?.findViewById<RecyclerView>(R.id.rv_child)?.adapter as ChapterAnswerAdapter?
                                    childAdapter?.notifyItemChanged(pos, "note")
                                    return@observe
                                }
                            }
                        }
                    }
                }
            }

            // Clears the note of the matching question by setting its id to 0 and its content to
            // empty, then rebinds only the note part through the "note" payload.
            noteDelLiveData.observe(this@ChapterAnswerActivity) {
                it?.apply {
                    mAdapter.data.forEachIndexed { index, adapterData ->
                        if (adapterData.bean?.id == it) {
                            adapterData.bean?.noteContent?.id = 0
                            adapterData.bean?.noteContent?.content = ""
                            mAdapter.notifyItemChanged(index, "note")
                            return@observe
                        } else {
                            adapterData.bean?.child_question_lists?.forEachIndexed { pos, child ->
                                if (child.id == it) {
                                    child.noteContent?.id = 0
                                    child.noteContent?.content = ""
                                    val childAdapter = (mBinding.rv.layoutManager as? NoScrollHorizontalLinearLayoutManager)?.findViewByPosition(index)?.findViewById<RecyclerView>(R.id.rv_child)?.adapter as ChapterAnswerAdapter?
                                    childAdapter?.notifyItemChanged(pos, "note")
                                    return@observe
                                }
                            }
                        }
                    }
                }
            }

            // Sets isRecycl to false on the matching question; the page is redrawn only when it is
            // the current one, other pages pick the change up when bound.
            recyclLiveData.observe(this@ChapterAnswerActivity) {
                it?.apply {
                    mAdapter.data.forEachIndexed { index, adapterData ->
                        if (adapterData.bean?.id == it) {
                            adapterData.bean?.isRecycl = false
                            if (index == currentPostion) {
                                mAdapter.notifyItemChanged(index, "recycl")
                            }
                            return@observe
                        } else {
                            adapterData.bean?.child_question_lists?.forEachIndexed { pos, child ->
                                if (child.id == it) {
                                    child.isRecycl = false
                                    if (index == currentPostion) {
                                        val childAdapter = (mBinding.rv.layoutManager as? NoScrollHorizontalLinearLayoutManager)?.findViewByPosition(index)?.findViewById<RecyclerView>(R.id.rv_child)?.adapter as ChapterAnswerAdapter?
                                        childAdapter?.notifyItemChanged(pos, "recycl")
                                    }
                                    return@observe
                                }
                            }
                        }
                    }
                }
            }

            // Each non-null reply first posts QuestionBankHomeRefreshEvent, then the code picks
            // the follow-up; other codes do nothing more.
            answerQuestionLiveData.observe(this@ChapterAnswerActivity) {
                it?.apply {
                    EventBus.getDefault().post(QuestionBankHomeRefreshEvent(questionBankType))
                    when (this) {
                        1 -> {
                            finish()
                        }

                        2 -> {
                            // Opens the report for this paper and report, then closes the
                            // answering screen.
                            AnswerReportActivity.newInstance(mContext, platform_id, questionBankType, this@ChapterAnswerActivity.id, this@ChapterAnswerActivity.report_id)
                            finish()
                        }

                        // Ends change-answer mode on every loaded question and case child;
                        // placeholder rows with a null bean are skipped.
                        3 -> { //取消修改答案
                            mAdapter.data.forEach { data ->
                                if (data.type == ChapterAnswerMultipleItem.TYPE_DIR && data.bean != null) {
                                    data.bean?.isChangeAnswer = false
                                } else if (data.type == ChapterAnswerMultipleItem.TYPE_CASE && data.bean != null) {
                                    data.bean?.child_question_lists?.forEach { child ->
                                        child.isChangeAnswer = false
                                    }
                                }
                            }
                        }

                        4 -> { //错题重做
                            // Reopens this screen for the same paper and report, with 2 passed as
                            // the status argument, and closes the current one.
                            newInstance(mContext, platform_id, questionBankType, this@ChapterAnswerActivity.id, this@ChapterAnswerActivity.report_id, 2)
                            finish()
                        }

                    }
                }
            }

            // Flips is_indistinct between 1 and 2 for the matching question; a top-level match
            // redraws the toolbar button, a child match redraws its page only when that page is
            // current.
            indistinctLiveData.observe(this@ChapterAnswerActivity) {
                it?.apply {
                    mAdapter.data.forEachIndexed { index, adapterData ->
                        if (adapterData.bean?.id == it) {
                            adapterData.bean?.is_indistinct = if (adapterData.bean?.is_indistinct == 1) 2 else 1
                            scrollStateChanged()
                            return@observe
                        } else {
                            adapterData.bean?.child_question_lists?.forEach { child ->
                                if (child.id == it) {
                                    child.is_indistinct = if (child.is_indistinct == 1) 2 else 1
                                    if (index == currentPostion) {
                                        mAdapter.notifyItemChanged(index, "indistinct")
                                    }
                                    return@observe
                                }
                            }
                        }
                    }
                }
            }

            // Clears the isWrongDel mark that deleteErr() sets before its request, and redraws the
            // toolbar only when the item is on the current page.
            deleteErrLiveData.observe(this@ChapterAnswerActivity) {
                it?.apply {
                    mAdapter.data.forEachIndexed { index, adapterData ->
                        if (adapterData.bean?.id == it) {
                            adapterData.bean?.isWrongDel = false
                            if (index == currentPostion) {
                                scrollStateChanged()
                            }
                            return@observe
                        } else {
                            adapterData.bean?.child_question_lists?.forEach { child ->
                                if (child.id == it) {
                                    child.isWrongDel = false
                                    if (index == currentPostion) {
                                        scrollStateChanged()
                                    }
                                    return@observe
                                }
                            }
                        }
                    }
                }
            }

            // The emitted value is converted with toInt() before comparing; the match clears the
            // isRestore mark that hideDel() sets before its request.
            hideDelLiveData.observe(this@ChapterAnswerActivity) {
                it?.apply {
                    mAdapter.data.forEachIndexed { index, adapterData ->
                        if (adapterData.bean?.id == this.toInt()) {
                            adapterData.bean?.isRestore = false
                            if (index == currentPostion) {
                                scrollStateChanged()
                            }
                            return@observe
                        } else {
                            adapterData.bean?.child_question_lists?.forEach { child ->
                                if (child.id == this.toInt()) {
                                    child.isRestore = false
                                    if (index == currentPostion) {
                                        scrollStateChanged()
                                    }
                                    return@observe
                                }
                            }
                        }
                    }
                }
            }

            // Code 1 means the ask was saved: the current page's ask list is redrawn through the
            // "askLists" payload and one ask is taken off surplus_num.
            saveAskLiveData.observe(this@ChapterAnswerActivity) { code ->
                code?.apply {
                    when (this) {
                        1 -> {
                            mAdapter.notifyItemChanged(currentPostion, "askLists")
                            surplus_num--
                        }
                        2001015 -> { //问题数量已达上限，不能再提问了
                            IOSDialogBuilder2(mContext)
                                .setTitle("每日提问已上限。购买本科目的课程，\n可解锁本科目无限次数提问")
                                .setNegativeListener("取消") {
                                    it.dismiss()
                                }
                                .setPositiveListener("去购买") {
                                    // Answers are saved with submit(3, 1) before this screen is
                                    // replaced by MainActivity and the question-bank page event.
                                    it.dismiss()
                                    submit(3, 1)
                                    ConstantConfig.isBuyCrackQuestion = true
                                    JumpUtils.jumpActivity(mContext, MainActivity::class.java)
                                    EventBus.getDefault().post(ToQuestionBankPageEvent(1, platform_id))
                                    finish()
                                }
                                .build().show()
                        }
                    }
                }
            }

            // The emitted number becomes the remaining ask count and the current page's ask area
            // is redrawn to reflect it.
            questionAskListsData.observe(this@ChapterAnswerActivity) {
                it?.apply {
                    surplus_num = this
                    mAdapter.notifyItemChanged(currentPostion, "askLists")
                }
            }

        }
    }

    /**
     * Toolbar handlers act on the item at currentPostion; for case pages they use the child at
     * childPos, the sub-question shown inside the page.
     */
    override fun initOnClick() {

        mBinding.toolbar.tvBack.click {
            // Routing through the dispatcher makes the toolbar back button follow the same dialog
            // and submit rules as system back.
            onBackPressedDispatcher.onBackPressed()
        }

        // Restore asks for confirmation only when the current question, or the current case child,
        // is not yet restored.
        mBinding.toolbar.tvHuanYuan.click {
            if (mAdapter.data.isEmpty()) {
                return@click
            }
            val bean = mAdapter.data[currentPostion].bean
            bean?.apply {
                if (mAdapter.data[currentPostion].type == ChapterAnswerMultipleItem.TYPE_DIR) {
                    if (this.isRestore) {
                        ToastUtil.toastShortMessage("该题目已还原")
                        return@click
                    }
                } else if (mAdapter.data[currentPostion].type == ChapterAnswerMultipleItem.TYPE_CASE) {
                    if (this.child_question_lists?.get(this.childPos)?.isRestore == true) {
                        ToastUtil.toastShortMessage("该题目已还原")
                        return@click
                    }
                }
            }
            IOSDialogBuilder2(mContext)
                .setTitle("还原的题目将在答题页面重新展示")
                .setNegativeListener("取消") {
                    it.dismiss()
                }
                .setPositiveListener("还原") {
                    hideDel()
                    it.dismiss()
                }
                .build().show()
        }

        // Removal from the wrong list asks for confirmation only when the current question or case
        // child is not yet marked removed.
        mBinding.toolbar.ivShanChu.click {
            if (mAdapter.data.isEmpty()) {
                return@click
            }
            val bean = mAdapter.data[currentPostion].bean
            bean?.apply {
                if (mAdapter.data[currentPostion].type == ChapterAnswerMultipleItem.TYPE_DIR) {
                    if (this.isWrongDel) {
                        ToastUtil.toastShortMessage("该错题已移除")
                        return@click
                    }
                } else if (mAdapter.data[currentPostion].type == ChapterAnswerMultipleItem.TYPE_CASE) {
                    if (this.child_question_lists?.get(this.childPos)?.isWrongDel == true) {
                        ToastUtil.toastShortMessage("该错题已移除")
                        return@click
                    }
                }
            }
            IOSDialogBuilder2(mContext)
                .setTitle("是否删除当前错题记录？")
                .setNegativeListener("取消") {
                    it.dismiss()
                }
                .setPositiveListener("清除") {
                    deleteErr()
                    it.dismiss()
                }
                .build().show()
        }

        // The draft dialog is keyed by the page bean id, which for case pages is the case itself
        // rather than the child.
        mBinding.toolbar.ivCaoGao.click {
            if (mAdapter.data.isEmpty()) {
                return@click
            }
            mAdapter.data[currentPostion].bean?.run {
                sketchDialog.setQuestionid(this.id)
                sketchDialog.show()
            }
        }

        // The favourite flag is flipped and the icon redrawn before the request is sent, so the
        // toolbar changes without waiting for the reply; the list-refresh event is posted first.
        mBinding.toolbar.ivShouCang.click {
            if (mAdapter.data.isEmpty()) {
                return@click
            }
            val bean = mAdapter.data[currentPostion].bean
            bean?.apply {
                EventBus.getDefault().post(QuestionBankListRefreshEvent())
                if (mAdapter.data[currentPostion].type == ChapterAnswerMultipleItem.TYPE_DIR) {
                    this.is_fav = if (this.is_fav == 1) 2 else 1
                    ToastUtil.toastShortMessage(if (this.is_fav == 1) "收藏成功" else "取消收藏")
                    scrollStateChanged()
                    mViewModel.favSave(null, this.id, this.is_fav)
                } else if (mAdapter.data[currentPostion].type == ChapterAnswerMultipleItem.TYPE_CASE) {
                    this.child_question_lists?.get(this.childPos)?.apply {
                        this.is_fav = if (this.is_fav == 1) 2 else 1
                        ToastUtil.toastShortMessage(if (this.is_fav == 1) "收藏成功" else "取消收藏")
                        scrollStateChanged()
                        mViewModel.favSave(null, this.id, this.is_fav)
                    }
                }
            }
        }

        mBinding.toolbar.ivFenXiang.click {
            if (mAdapter.data.isEmpty()) {
                return@click
            }
            val bean = mAdapter.data[currentPostion].bean
            // The shared path carries the id of the current page bean.
            val path = "/pages/topic/pages/topicDetail/topicDetail?id=" + bean?.id
            val title = "哇题库—刷题学习领福利，证书轻松拿到手！【一建|二建|消防|注安】"
            WXShareUtil.WexMiniProgram(mContext, path, title, R.drawable.ima_bank_share_wx)
        }

        // The dialog's callbacks change font size, night mode, auto jump and recite mode in this
        // activity and in the adapter.
        mBinding.toolbar.ivSheZhi.click {
            if (bankSettingsDialog == null) {
                bankSettingsDialog = BankSettingsDialog(
                    mContext,
                    questionBankType,
                    questionBankListType,
                    nightMode,
                    fontSizeScale,
                    isAutoJump,
                    isRecite,
                    { scale ->
                        this@ChapterAnswerActivity.fontSizeScale = scale
                        mAdapter.fontSizeScale = scale
                        mAdapter.notifyDataSetChanged()
                    },
                    {
                        // After the skin changes, changedLayout() closes open dialogs, this
                        // settings dialog included, and rebinds all pages.
                        setNightSkin()
                        changedLayout()
                    },
                    { isAutoSkip ->
                        this@ChapterAnswerActivity.isAutoJump = isAutoSkip
                    },
                    { recite ->
                        this@ChapterAnswerActivity.isRecite = recite
                        mAdapter.isRecite = recite
                        mAdapter.notifyDataSetChanged()
                    }
                )
            }
            bankSettingsDialog?.showAsDropDown(mBinding.toolbar.rlCustomizeBar)
        }

        // scrollStateChanged() shows this button only for non-case items outside the listed list
        // types, so the toggle acts on the page bean; the new value is sent through
        // onIndistinct().
        mBinding.ivMoHu.click {
            if (questionBankListType == "答题报告") {
                ToastUtil.toastShortMessage("已交卷、查看解析时，无法标记")
                return@click
            }
            val bean = mAdapter.data[currentPostion].bean
            bean?.run {
                this.is_indistinct = if (this.is_indistinct == 1) 2 else 1
                ToastUtil.toastShortMessage(
                    if (this.is_indistinct == 1) {
                        "添加模糊"
                    } else {
                        "移除模糊"
                    }
                )
                scrollStateChanged()
                onIndistinct(this)
            }
        }

        // mapNotNull drops placeholder rows whose bean is null, so before all pages load the sheet
        // lists fewer questions than the pager holds.
        mBinding.tvDaTiKa.click {
            if (mAdapter.data.isEmpty()) {
                return@click
            }
            answerSheetDialog.run {
                isRecite = this@ChapterAnswerActivity.isRecite
                setData(mAdapter.data.mapNotNull { it.bean })
                show()
            }
        }

        mBinding.tvBankKaSubmit.click {
            submitAnswerDialogClick()
        }

        // Previous and next stop at the first and last page with a message, and otherwise move one
        // page with animation.
        mBinding.tvShang.click {
            if (currentPostion != 0) {
                currentPostion -= 1
                smoothScrollToPositionWithCallback()
            } else {
                ToastUtil.toastShortMessage("已经是第一题了")
            }
        }
        mBinding.tvXia.click {
            if (currentPostion + 1 < mAdapter.data.size) {
                currentPostion += 1
                smoothScrollToPositionWithCallback()
            } else if (currentPostion + 1 == mAdapter.data.size) {
                ToastUtil.toastShortMessage("已经是最后一题了")
            }
        }

    }


    /**
     * Builds the extras read by the lazy fields and initData(); defaults cover the callers that
     * need only the bank type, id, report and status.
     */
    companion object {
        @JvmStatic
        fun newInstance(
                context: Context,
                platform_id: Int,
                questionBankType: String,
                id: Int,
                report_id: Int,
                status: Int,
                subject_id: Int = 0,
                questionBankListType: String = "",
                parseType: Int = 0,
                question_id: Int = 0,
                page: Int = 1,
                questionIds: ArrayList<Int> = arrayListOf()
        ) {
            val bundle = bundleOf(
                    "questionBankType" to questionBankType,
                    "id" to id,
                    "subject_id" to subject_id,
                    "report_id" to report_id,
                    "status" to status,
                    "questionBankListType" to questionBankListType,
                    "parseType" to parseType,
                    "question_id" to question_id,
                    "page" to page
            )
            // putIntegerArrayList stores the ids in the form that getIntegerArrayListExtra() reads
            // back.
            bundle.putIntegerArrayList("questionIds", questionIds)
            // platform_id is not put into the bundle; it goes to JumpUtils.jumpActivityPlatform()
            // with the bundle.
            JumpUtils.jumpActivityPlatform(context, ChapterAnswerActivity::class.java, bundle, platform_id)
        }

    }

    override fun getViewStubLayoutResource(): Int {
        return R.layout.activity_chapter_answer
    }

    /**
     * Called on every successful load, full or paged, with the views the guide points at.
     */
    private fun initNoviceGuideView() {
        //新手引导
        NoviceGuideView(
            this,
            mBinding.viewSpot,
            mBinding.toolbar.ivCaoGao,
            mBinding.toolbar.ivShouCang,
            mBinding.toolbar.ivFenXiang,
            mBinding.toolbar.ivSheZhi,
            mBinding.ivMoHu,
            mBinding.tvDaTiKa
        )
    }

    /**
     * Finds the page holding question_id, either as a page bean or as a case child, and moves
     * there; an id that matches nothing leaves the pager where it is.
     */
    fun positionJump(question_id: Int, isSmooth: Boolean) {
        mAdapter.data.forEachIndexed { index, adapterData ->
            if (adapterData.bean?.id == question_id) {
                currentPostion = index
                smoothScrollToPositionWithCallback(isSmooth)
                return
            } else {
                adapterData.bean?.child_question_lists?.forEachIndexed { pos, child ->
                    if (child.id == question_id) {
                        currentPostion = index
                        smoothScrollToPositionWithCallback(isSmooth)

                        // The 300 ms wait lets the page scroll finish so its rv_child view exists
                        // before the inner list is scrolled to the child and the toolbar is
                        // redrawn for it.
                        lifecycleScope.launch {
                            // 等待翻页完成后再定位到对应小题
                            delay(300)
                            adapterData.bean?.childPos = pos
                            (mBinding.rv.layoutManager as? NoScrollHorizontalLinearLayoutManager)?.findViewByPosition(currentPostion)
                                ?.findViewById<RecyclerView>(R.id.rv_child)?.scrollToPosition(pos)
                            scrollStateChanged()
                        }
                        return
                    }
                }
            }
        }
    }

    /**
     * Counts one second per loop in the caller's coroutine and never returns on its own; the loop
     * ends only when that coroutine is cancelled.
     */
    suspend fun startTimer() {
        while (true) {
            if (!isTimeStop) {
                complete_time++
                mBinding.toolbar.tvJiShi.text = DateUtils.getMsToDate(complete_time * 1000L)
                // The dialog appears only when the count lands exactly on time, and counting stays
                // paused until the user picks continue; hand-in sends submit(2, 2).
                if (complete_time == time) {
                    isTimeStop = true
                    IOSDialogBuilder2(mContext).setCancelable(false)
                        .setTitle("考试时间已到，是否立即交卷？")
                        .setNegativeListener("继续作答") {
                            isTimeStop = false
                            it.dismiss()
                        }
                        .setPositiveListener("立即交卷") {
                            submit(2, 2)
                            it.dismiss()
                        }
                        .build()
                        .show()
                }
            }
            delay(1000)
        }
    }

    /**
     * Page numbers are 1-based groups of ten: position 0 and 9 give page 1, position 10 gives page
     * 2. Only a TYPE_EMPTY row at currentPostion triggers a load, so loaded pages are not fetched
     * again.
     */
    fun onPageRequest() {
        page = ceil((currentPostion + 1).toFloat() / 10).toInt()
        if (mAdapter.data[currentPostion].type == ChapterAnswerMultipleItem.TYPE_EMPTY) {
            fromListData()
        }
    }

    /**
     * Moves the pager to currentPostion, records it as the new start point and redraws the
     * toolbar; the non-smooth form jumps without animation.
     */
    private fun smoothScrollToPositionWithCallback(isSmooth: Boolean = true) {
        if (isSmooth) {
            // Long moves are shortened first: going from 0 to 10 jumps to 8 at once, so the smooth
            // scroll then animates only two pages.
            if (abs(currentPostion - oldCurrentPostion) > 2) {
                if (currentPostion > oldCurrentPostion) {
                    mBinding.rv.scrollToPosition(currentPostion - 2)
                } else {
                    mBinding.rv.scrollToPosition(currentPostion + 2)
                }
            }
            val itemAnimator: RecyclerView.ItemAnimator? = mBinding.rv.getItemAnimator()
            if (itemAnimator != null) {
                // isRunning with a listener runs the smooth scroll once pending item animations
                // have finished, or at once when none are running.
                itemAnimator.isRunning {
                    mBinding.rv.smoothScrollToPosition(currentPostion)
                }
            }
        } else {
            mBinding.rv.scrollToPosition(currentPostion)
        }

        oldCurrentPostion = currentPostion

        scrollStateChanged()
    }

    /**
     * Redraws the toolbar and counters for the item at currentPostion, so it needs a non-empty
     * list and an index inside it; case items show the state of their child at childPos.
     */
    fun scrollStateChanged() {
        val bean = mAdapter.data[currentPostion].bean
        // The indistinct button is hidden for the listed modes and for case items, and is drawn
        // filled when is_indistinct is 1.
        if (questionBankType == "高频错题" || questionBankListType == "我的错题" || questionBankListType == "我的收藏" || questionBankListType == "我的笔记" || questionBankListType == "回收记录") {
            mBinding.ivMoHu.gone()
        } else if (bean?.type == 3) {
            mBinding.ivMoHu.gone()
        } else if (bean != null) {
            mBinding.ivMoHu.visible()
            mBinding.ivMoHu.setImageResource(
                if (bean.is_indistinct == 1) {
                    R.drawable.ima_bank_mo_hu_2
                } else {
                    R.drawable.ima_bank_mo_hu_1
                }
            )
        }
        if (bean?.type == 3) {
            mBinding.toolbar.ivShouCang.setImageResource(
                if (bean.child_question_lists?.get(bean.childPos)?.is_fav == 1) {
                    R.drawable.ima_bank_shou_cang_2
                } else {
                    R.drawable.ima_bank_shou_cang_1
                }
            )
            if (questionBankListType == "我的错题") {
                mBinding.toolbar.ivShanChu.setImageResource(
                    if (bean.child_question_lists?.get(bean.childPos)?.isWrongDel == true) {
                        R.drawable.ima_wdbj_sc_2
                    } else {
                        R.drawable.ima_wdbj_sc
                    }
                )
            }
            if (questionBankListType == "回收记录") {
                val isRecycl = bean.child_question_lists?.get(bean.childPos)?.isRestore == true
                mBinding.toolbar.tvHuanYuan.compoundDrawable(if (isRecycl) R.drawable.ima_bank_hytm_2 else R.drawable.ima_bank_hytm_1)
                mBinding.toolbar.tvHuanYuan.text = if (isRecycl) "题目已还原" else "还原题目"
                if (nightMode) {
                    mBinding.toolbar.tvHuanYuan.setTextColor(color(if (isRecycl) R.color.c_999999_night else R.color.c_1a1a1a_night))
                } else {
                    mBinding.toolbar.tvHuanYuan.setTextColor(color(if (isRecycl) R.color.c_999999 else R.color.c_1a1a1a))
                }
            }
        } else if (bean != null) {
            mBinding.toolbar.ivShouCang.setImageResource(
                if (bean.is_fav == 1) {
                    R.drawable.ima_bank_shou_cang_2
                } else {
                    R.drawable.ima_bank_shou_cang_1
                }
            )
            if (questionBankListType == "我的错题") {
                mBinding.toolbar.ivShanChu.setImageResource(
                    if (bean.isWrongDel) {
                        R.drawable.ima_wdbj_sc_2
                    } else {
                        R.drawable.ima_wdbj_sc
                    }
                )
            }
            if (questionBankListType == "回收记录") {
                val isRecycl = bean.isRestore
                mBinding.toolbar.tvHuanYuan.compoundDrawable(if (isRecycl) R.drawable.ima_bank_hytm_2 else R.drawable.ima_bank_hytm_1)
                mBinding.toolbar.tvHuanYuan.text = if (isRecycl) "题目已还原" else "还原题目"
                if (nightMode) {
                    mBinding.toolbar.tvHuanYuan.setTextColor(color(if (isRecycl) R.color.c_999999_night else R.color.c_1a1a1a_night))
                } else {
                    mBinding.toolbar.tvHuanYuan.setTextColor(color(if (isRecycl) R.color.c_999999 else R.color.c_1a1a1a))
                }
            }
        }
        // Counters are 1-based: currentPostion 4 of 30 rows shows 5 and 30, placeholder rows
        // included.
        mBinding.tvTiHao.text = (currentPostion + 1).toString()
        mBinding.tvZong.text = mAdapter.data.size.toString()
        mBinding.tvMingCheng.text = bean?.tag_name
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any configuration change closes the dialogs and rebinds all pages through
        // changedLayout().
        changedLayout()
    }

    /**
     * Dismisses every open dialog and rebinds all loaded pages so layout and skin changes take
     * effect.
     */
    private fun changedLayout() {
        bankSettingsDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        if (sketchDialog.isShowing) {
            sketchDialog.dismiss()
        }
        if (answerSheetDialog.isShowing) {
            answerSheetDialog.dismiss()
        }
        if (mAdapter.data.isNotEmpty()) {
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Two independent lookups: the bank type may start a full load, and the list type may start a
     * paged load; a value matching neither sends nothing.
     */
    private fun fromListData() {
        when (questionBankType) {
            "刷破题" -> {
                mViewModel.dirQuestionLists(
                    this, id, report_id, status
                )
            }

            "历年真题" -> {
                mViewModel.paperQuestionLists(
                    this, id, report_id, status
                )
            }

            " 历年真题" -> {
                mViewModel.paperDirQuestionLists(
                    this, id, report_id, status
                )
            }

            "模拟试卷" -> {
                mViewModel.paperQuestionLists(
                    this, id, report_id, status
                )
            }

            "章节练习" -> {
                mViewModel.dirQuestionLists(
                    this, id, report_id, status
                )
            }

            "随机练习" -> {
                mViewModel.dayQuestionLists(
                    this, subject_id, report_id, status
                )
            }

            "高频错题" -> {
                // Paged requests send the comma-joined ids for the current page and show the
                // progress HUD; with no entry for that page nothing is sent and no HUD appears.
                questionMap[page]?.apply {
                    showProgressHud()
                    mViewModel.highErrDetail(
                        this@ChapterAnswerActivity,
                        this
                    )
                }
            }
        }

        when (questionBankListType) {
            "回收记录" -> {
                questionMap[page]?.apply {
                    showProgressHud()
                    mViewModel.studentHideDetail(
                        this@ChapterAnswerActivity, this
                    )
                }
            }

            "我的收藏" -> {
                questionMap[page]?.apply {
                    showProgressHud()
                    mViewModel.studentFavDetail(
                        this@ChapterAnswerActivity,
                        this
                    )
                }
            }

            "我的笔记" -> {
                questionMap[page]?.apply {
                    showProgressHud()
                    mViewModel.studentNoteDetail(
                        this@ChapterAnswerActivity, this
                    )
                }
            }

            "我的错题" -> {
                questionMap[page]?.apply {
                    showProgressHud()
                    mViewModel.studentErrDetail(
                        this@ChapterAnswerActivity,
                        this
                    )
                }
            }
        }
    }

    /**
     * Marks the current question, or the current case child, as restored before the request,
     * refreshes the toolbar, and sends its id as text.
     */
    private fun hideDel() {
        val bean = mAdapter.data[currentPostion].bean
        bean?.apply {
            EventBus.getDefault().post(QuestionBankListRefreshEvent())
            if (mAdapter.data[currentPostion].type == ChapterAnswerMultipleItem.TYPE_DIR) {
                this.isRestore = true
                scrollStateChanged()
                mViewModel.hideDel(null, this.id.toString())
            } else if (mAdapter.data[currentPostion].type == ChapterAnswerMultipleItem.TYPE_CASE) {
                this.child_question_lists?.get(this.childPos)?.apply {
                    this.isRestore = true
                    scrollStateChanged()
                    mViewModel.hideDel(null, this.id.toString())
                }
            }
        }
    }

    /**
     * Marks the current question, or the current case child, as removed from the wrong list before
     * the request and refreshes the toolbar; the view-model reply may clear the mark again.
     */
    private fun deleteErr() {
        val bean = mAdapter.data[currentPostion].bean
        bean?.apply {
            EventBus.getDefault().post(QuestionBankListRefreshEvent())
            if (mAdapter.data[currentPostion].type == ChapterAnswerMultipleItem.TYPE_DIR) {
                this.isWrongDel = true
                scrollStateChanged()
                mViewModel.deleteErr(null, this.id)
            } else if (mAdapter.data[currentPostion].type == ChapterAnswerMultipleItem.TYPE_CASE) {
                this.child_question_lists?.get(this.childPos)?.apply {
                    this.isWrongDel = true
                    scrollStateChanged()
                    mViewModel.deleteErr(null, this.id)
                }
            }
        }
    }

    /**
     * Returns true when nothing was sent (report view, empty data, or a type outside the listed
     * six) and false after sending; flag and mode are passed to the view model unchanged, together
     * with the whole adapter list.
     */
    private fun submit(flag: Int, mode: Int): Boolean {
        if (questionBankListType == "答题报告") {
            return true
        }
        if (mAdapter.data.isEmpty()) {
            return true
        }
        when (questionBankType) {
            "刷破题", "历年真题", " 历年真题", "模拟试卷", "章节练习", "随机练习" -> {
                mViewModel.answerQuestion(this, flag, mode, report_id, complete_time, mAdapter.report_status, mAdapter.data, questionBankType)
                return false
            }
        }
        return true
    }

    /**
     * Exam types advance after 300 ms for every top-level answer, right or wrong; other types
     * advance only with auto jump on and a correct answer. Neither moves past the last page, and
     * child answers never move the pager.
     */
    override fun onClickOptions(item: DirQuestionListsBean.Lists, isTrue: Boolean, isChild: Boolean) {
        if (questionBankListType == "我的错题" && isTrue && isRemoveWrong) {
            deleteErr()
        }
        if (questionBankType == "历年真题" || questionBankType == "模拟试卷") {
            if (!isChild && currentPostion < mAdapter.data.size - 1) {
                lifecycleScope.launch {
                    delay(300)
                    currentPostion++
                    smoothScrollToPositionWithCallback()
                }
            }
        } else {
            if (isAutoJump && !isChild && isTrue && currentPostion < mAdapter.data.size - 1) {
                lifecycleScope.launch {
                    delay(300)
                    currentPostion++
                    smoothScrollToPositionWithCallback()
                }
            }
        }
    }

    /**
     * Handles explicit submits only for items of type 2 outside exam types, advancing after 500 ms
     * under the same auto-jump rules as option clicks.
     */
    override fun onTvSubmitClick(item: DirQuestionListsBean.Lists, isTrue: Boolean, isChild: Boolean) {
        if (questionBankType != "历年真题" && questionBankType != "模拟试卷" && item.type == 2) {
            if (isAutoJump && !isChild && isTrue && currentPostion < mAdapter.data.size - 1) {
                lifecycleScope.launch {
                    delay(500)
                    currentPostion++
                    smoothScrollToPositionWithCallback()
                }
            }
            if (questionBankListType == "我的错题" && isTrue && isRemoveWrong) {
                deleteErr()
            }
        }
    }

    /**
     * An existing note id is sent so the save updates that note; 0 is sent when the item has none
     * yet.
     */
    override fun onNoteSave(item: DirQuestionListsBean.Lists, content: String) {
        //记笔记
        EventBus.getDefault().post(QuestionBankListRefreshEvent())
        mViewModel.noteSave(this, item.id, content, item.noteContent?.id ?: 0)
    }

    /**
     * Deletion runs only after confirmation; the list-refresh event is posted before the request.
     */
    override fun onNoteDel(item: DirQuestionListsBean.Lists) {
        IOSDialogBuilder2(mContext)
            .setTitle("确定要删除笔记吗？")
            .setPositiveListener("确定") {
                EventBus.getDefault().post(QuestionBankListRefreshEvent())
                mViewModel.noteDel(this, item.id)
                it.dismiss()
            }
            .setNegativeListener("取消") {
                it.dismiss()
            }
            .build().show()
    }

    override fun onRecycl(item: DirQuestionListsBean.Lists) {
        EventBus.getDefault().post(QuestionBankListRefreshEvent())
        mViewModel.recycl(null, item.id)
    }

    /**
     * Sends the value already toggled by the caller, so the server receives the new state.
     */
    override fun onIndistinct(item: DirQuestionListsBean.Lists) {
        mViewModel.indistinct(null, report_id, item.id, item.is_indistinct)
    }

    /**
     * The ask input opens only while surplus_num is above 0; the recycled-records view ignores
     * asks altogether.
     */
    override fun onAddComments(item: DirQuestionListsBean.Lists, title: String, askId: Int, parentPos: Int, chidPos: Int) {
        if (questionBankListType == "回收记录") {
            return
        }
        if (surplus_num > 0) {
            EditTextSubmitDialog(
                mContext,
                3,
                null,
                title,
            ) {
                mViewModel.saveAsk(this, item, it, askId, parentPos, chidPos)
            }.show()
        } else {
            IOSDialogBuilder2(mContext)
                .setTitle("每日提问已上限。购买本科目的课程，\n可解锁本科目无限次数提问")
                .setNegativeListener("取消") {
                    it.dismiss()
                }
                .setPositiveListener("去购买") {
                    it.dismiss()
                    submit(3, 1)
                    ConstantConfig.isBuyCrackQuestion = true
                    JumpUtils.jumpActivity(mContext, MainActivity::class.java)
                    EventBus.getDefault().post(ToQuestionBankPageEvent(1, platform_id))
                    finish()
                }
                .build().show()
        }
    }

    /**
     * A child page change inside a case updates childPos, so the toolbar is redrawn for the newly
     * shown child.
     */
    override fun childChangeListener(child: DirQuestionListsBean.Lists) {
        scrollStateChanged()
    }

    /**
     * While a splitter inside a page is dragged, horizontal paging is turned off and turned back
     * on when the drag ends.
     */
    override fun onSplitterPositionChangedListener(isDragging: Boolean) {
        (mBinding.rv.layoutManager as NoScrollHorizontalLinearLayoutManager).canScrollHorizontally = !isDragging
    }

    /**
     * Loads asks once per item: a loaded list or an active request returns early, and isAskLoading
     * is set before the request to stop duplicate calls. Exam types load only in the report view
     * or for type 4 items.
     */
    override fun onGetAskLists(item: DirQuestionListsBean.Lists) {
        if (item.questionAskLists != null) {
            return
        }
        if (item.isAskLoading) {
            return
        }
        if (questionBankType == "历年真题" || questionBankType == "模拟试卷") {
            if (questionBankListType == "答题报告" || item.type == 4) {
                item.isAskLoading = true
                mViewModel.questionAskLists(item)
            }
        } else {
            item.isAskLoading = true
            mViewModel.questionAskLists(item)
        }
    }

    override fun onDelAsk(askId: Int, isChild: Boolean) {
        // 观察数据变化
        // The last result is cleared, so the null replayed on observe is skipped like a failure.
        mViewModel.delAskLiveData.removeObservers(this)
        mViewModel.delAskLiveData.value = null
        mViewModel.delAskLiveData.observe(this) {
            it?.apply {
                // The removal acts on the page current when the reply arrives, so its bean is
                // taken at that moment.
                val bean = mAdapter.data[currentPostion].bean!!

                // 获取当前bean的问题列表
                val questionAskLists = bean.questionAskLists
                if (questionAskLists != null) {
                    // A top-level ask is removed by id from the page list; a child ask is removed
                    // from every ask's lists2 and reply_lists, whichever holds it.
                    if (!isChild) {
                        // 如果不是子问题，直接在当前列表中移除
                        questionAskLists.removeAll { it.id == askId }
                    } else {
                        // 遍历问题，移除子问题和回复
                        questionAskLists.forEach { lists ->
                            lists.lists2?.removeAll { lists2 -> lists2.id == askId }
                            lists.reply_lists?.removeAll { replyLists -> replyLists.id == askId }
                        }
                    }
                }

                // 通知适配器更新
                mAdapter.notifyItemChanged(currentPostion, "askLists")
            }
        }
        // The request is sent only after the fresh observer is attached, so its reply is handled
        // by the observer above.
        mViewModel.delAsk(this, askId, 0)
    }

    override fun backReportDialogClick() {
        finish()
    }

    override fun answerSheetDialogClick(question_id: Int) {
        // Sheet picks animate to the chosen question, including case children through
        // positionJump().
        positionJump(question_id, true)
    }


    override fun reAnswerQuestionDialogClick() {
        // Redo is sent as flag 4 and mode 2; the reply code then decides what opens next.
        submit(4, 2)
    }

    /**
     * The view model summarises the answers in a map, and all three keys are cast directly, so
     * each must be present with the expected type.
     */
    override fun submitAnswerDialogClick() {
        val dataMap = mViewModel.getIsAnswerStatus(mAdapter.data)
        val isAll = dataMap["isAll"] as Boolean
        val noScoreNum = dataMap["noScoreNum"] as Int
        val noScoreNumPos = dataMap["noScoreNumPos"] as Int

        // Exam types warn before hand-in: unanswered questions give a confirm dialog, and unscored
        // short answers offer to jump to noScoreNumPos instead; other types hand in at once.
        if (questionBankType == "历年真题" || questionBankType == "模拟试卷") {
            if (isAll) {
                if (noScoreNum > 0) {
                    IOSDialogBuilder2(mContext)
                        .setTitle("您的试卷还有" + noScoreNum + "道简答题未手动评分\n是否放弃评分？")
                        .setPositiveListener("立即交卷") {
                            submit(2, 2)
                            it.dismiss()
                        }
                        .setNegativeListener("立即手动评分") {
                            currentPostion = noScoreNumPos
                            smoothScrollToPositionWithCallback()
                            it.dismiss()
                        }
                        .build().show()
                } else {
                    submit(2, 2)
                }
            } else {
                IOSDialogBuilder2(mContext)
                        .setTitle("还有未作答的题目，是否立即交卷？")
                        .setPositiveListener("立即交卷") {
                            submit(2, 2)
                            it.dismiss()
                        }
                        .setNegativeListener("继续作答") {
                            it.dismiss()
                        }
                        .build().show()
            }
        } else {
            submit(2, 2)
        }
    }
}
