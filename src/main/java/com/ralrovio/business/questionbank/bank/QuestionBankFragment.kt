/*
 * Shows a platform picker, a row of subject tabs and a two-column grid of blocks, and routes taps
 * on them to other screens. Loading runs as a chain: platformLists() picks a platform and asks the
 * view model for subjects, the subject observer picks a subject and calls blockLists(), and the
 * block observer fills the adapter. The chosen platform, and the last subject for each platform,
 * are kept in SharedPreferences, so the same selection comes back on the next load. EventBus
 * events and the isRefresh flag let other screens ask for a block reload, which onResume performs.
 * isShow stops tab callbacks from acting while the fragment is paused.
 */
package com.ralrovio.business.questionbank.bank

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.content.edit
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ralrovio.alivcplayer.util.ThreadUtils
import com.ralrovio.base.BaseDataBindFargment
import com.ralrovio.business.course.clazz.ClazzDetailActivity2
import com.ralrovio.business.course.subject.aliyunplayer.CourseDetailsActivity
import com.ralrovio.business.course.subject.list.SelectItemDialog
import com.ralrovio.business.login.LoginActivity
import com.ralrovio.business.main.MainActivity
import com.ralrovio.business.questionbank.answer.ChapterAnswerActivity
import com.ralrovio.business.questionbank.bank.adapter.QuestionBankAdapter
import com.ralrovio.business.questionbank.bank.viewmodel.BankViewModel
import com.ralrovio.business.questionbank.questiobanklist.AnswerRecordListActivity
import com.ralrovio.business.questionbank.questiobanklist.ChapterListActivity
import com.ralrovio.business.questionbank.questiobanklist.ExamListActivity
import com.ralrovio.business.questionbank.questiobanklist.HighWrongListActivity
import com.ralrovio.business.questionbank.questiobanklist.MyCollectListActivity
import com.ralrovio.business.questionbank.questiobanklist.MyNoteListActivity
import com.ralrovio.business.questionbank.questiobanklist.MyWrongListActivity
import com.ralrovio.business.questionbank.questiobanklist.PoChapterListActivity
import com.ralrovio.business.questionbank.questiobanklist.RecyclingRecordsActivity
import com.ralrovio.business.questionbank.report.QuestionBankReportActivity
import com.ralrovio.business.questionbank.view.ChooseExamTimeDialog
import com.ralrovio.business.questionbank.view.CrackQuestionDialog
import com.ralrovio.business.questionbank.view.PracticeSettingsDialog
import com.ralrovio.business.questionbank.comments.ReceivedRepliesActivity
import com.ralrovio.business.webview.X5WebViewActivity
import com.ralrovio.data.bean.questionbank.HasMsgBean
import com.ralrovio.data.bean.questionbank.SubjectListsBean
import com.ralrovio.data.event.ChangeNightModeEvent
import com.ralrovio.data.event.LoginMessage
import com.ralrovio.data.event.LoginOut412Message
import com.ralrovio.data.event.PaySuccessEvent
import com.ralrovio.data.event.QuestionBankHomeRefreshEvent
import com.ralrovio.data.event.QuestionSelectSubjectEvent
import com.ralrovio.data.event.ToQuestionBankPageEvent
import com.ralrovio.databinding.FragmentQuestionBankBinding
import com.ralrovio.dialog_ios.IOSDialogBuilder2
import com.ralrovio.ext.dividerGridSpace
import com.ralrovio.ext.click
import com.ralrovio.ext.setVisible
import com.ralrovio.ext.toJson
import com.ralrovio.util.DateUtils
import com.ralrovio.util.JumpUtils
import com.ralrovio.util.LoginUtil
import com.ralrovio.util.PlatformListsUtil
import com.ralrovio.util.ToastUtils
import com.ralrovio.wxapi.WXShareUtil
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能 : 题库
 */
class QuestionBankFragment : BaseDataBindFargment<FragmentQuestionBankBinding, BankViewModel>() {
    /**
     * Factory that returns a fresh fragment with no arguments.
     */
    companion object {
        @JvmStatic
        fun getInstance() =
                QuestionBankFragment()
    }

    /**
     * Host activity, set in onAttach. hasMsgBeanEvent checks it before touching the binding, and
     * the night-mode code reads and writes its nightMode.
     */
    var mActivity: MainActivity? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a MainActivity; any other context makes this cast throw
        // ClassCastException.
        mActivity = context as MainActivity
    }

    /**
     * Set by actions that may change which blocks are unlocked or shown: adding a teacher, a
     * successful payment, refresh events and subject-select events. onResume consumes it once and
     * then reloads the blocks.
     */
    private var isRefresh = false
    /**
     * Id of the selected subject; 0 means no subject is loaded yet, and most routes that pass
     * subject_id return early on 0.
     */
    var subject_id = 0
    /**
     * Holds "key_bank2" for the chosen platform id and "key_bank2_<platform id>" for the last
     * subject of each platform, for example "key_bank2_3" for platform 3. It is lazy because
     * requireActivity() needs the fragment to be attached.
     */
    private val sp by lazy { requireActivity().getSharedPreferences("sp_name_last_platform_id", Context.MODE_PRIVATE) }
    /**
     * Platform picker whose adapter is filled by platformLists(). Picking a different platform
     * updates the label, saves the id and reloads the subjects.
     */
    private val selectItemDialog: SelectItemDialog by lazy {
        SelectItemDialog(requireContext()).apply {
            // Inside apply the receiver is the dialog, so fragment members are reached through the
            // qualified this@QuestionBankFragment.
            getAdapter().setOnItemClickListener { adapter, view, i ->
                if (this@QuestionBankFragment.platform_id == getAdapter().data[i].id) {
                    // Picking the current platform again only closes the dialog, with no reload
                    // and no write.
                    dismiss()
                    return@setOnItemClickListener
                }
                this@QuestionBankFragment.platform_id = getAdapter().data[i].id
                mBinding.tvXiangMu.text = getAdapter().data[i].name

                // Saved before the request, so a later platformLists() call restores this
                // platform.
                sp.edit {
                    putInt("key_bank2", this@QuestionBankFragment.platform_id)
                }
                mViewModel.subjectLists(this@QuestionBankFragment,this@QuestionBankFragment.platform_id)
                dismiss()
            }
        }
    }
    /**
     * Replaced on each subject load. Most destinations receive it as JSON via toJson, and the tab
     * listener indexes it by tab position.
     */
    var subjectList: MutableList<SubjectListsBean.Lists> = ArrayList()
    private val mAdapter by lazy { QuestionBankAdapter() }

    /**
     * Sets up the grid and its click routing; the EventBus registration here pairs with the
     * unregister in onDestroy.
     */
    override fun initView(inflatedView: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // Retrying from the error view starts the whole chain again from the platform list.
        setErrorButtonClick {
            platformLists()
        }
        mBinding.rv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mAdapter.openLoadAnimation()
        mAdapter.nightMode = nightMode
        mBinding.rv.adapter = mAdapter
        mBinding.rv.dividerGridSpace(2, 10f, true)
        // The checks run in order: login, then locked blocks, then fixed block names, then
        // jump_type. Each earlier stage returns, so a tap reaches only one stage.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (!LoginUtil.isLogin(requireContext())) {
                JumpUtils.jumpActivity(requireContext(), LoginActivity::class.java)
                return@setOnItemClickListener
            }
            // The block is taken from the adapter's current data at the tapped position.
            val blockBean = mAdapter.data[position]
            if (blockBean.unlock_status == 2) {//未解锁
                //是否需要添加老师
                when (blockBean.unlock_type) {
                    // The positive button opens the block's mini program, records the request
                    // through addTeacherRecord(1, id) and sets isRefresh, so the grid reloads when
                    // the user comes back.
                    1 -> {
                        IOSDialogBuilder2(requireContext())
                                .setTitle("请您添加老师解锁${blockBean.name}板块~")
                                .setNegativeListener("取消") {
                                    it.dismiss()
                                }
                                .setPositiveListener("去添加~") {
                                    it.dismiss()
                                    WXShareUtil.jumpWexMiniProgram(requireContext(), blockBean.url, blockBean.app_id)
                                    isRefresh = true
                                    mViewModel.addTeacherRecord(1, blockBean.id)
                                }
                                .build()
                                .show()
                    }
                    // The block named "刷破题" opens its own dialog. Other blocks show a toast and
                    // open a goods page by goods_type: 1 goes to CourseDetailsActivity and 2 to
                    // ClazzDetailActivity2. Any other goods_type shows only the toast.
                    2 -> {
                        if (blockBean.name == "刷破题") {
                            CrackQuestionDialog(requireContext(), platform_id, blockBean).show()
                        } else {
                            ToastUtils.showToast(requireContext(), "购买课程后解锁")
                            if (blockBean.goods_type == 1) {
                                val bundle = Bundle()
                                bundle.putInt("key_extra_1", blockBean.goods_id)
                                JumpUtils.jumpActivityPlatform(requireContext(), CourseDetailsActivity::class.java, bundle,platform_id)
                            } else if (blockBean.goods_type == 2) {
                                val bundle = Bundle()
                                bundle.putInt("key_extra_1", blockBean.goods_id)
                                JumpUtils.jumpActivityPlatform(requireContext(), ClazzDetailActivity2::class.java, bundle,platform_id)
                            }
                        }
                    }
                }
                // A locked block never reaches the routing below, even when unlock_type matches
                // neither case.
                return@setOnItemClickListener
            }
            // Blocks are matched by their display name. Each listed name returns after acting, and
            // names not listed fall through to the jump_type routing.
            when (blockBean.name) {
                "历年真题" -> {
                    // Opens the same screen as "模拟试卷", but with type 1. Unlike the other subject
                    // routes, it does not check subject_id, so it can open with subject_id 0.
                    val bundle = Bundle()
                    bundle.putInt("type", 1)
                    bundle.putInt("subject_id", subject_id)
                    bundle.putString("subjectList", subjectList.toJson())
                    JumpUtils.jumpActivityPlatform(context, ExamListActivity::class.java, bundle,platform_id)
                    return@setOnItemClickListener
                }
                "章节练习" -> {
                    // Block routes that need a subject wait until the subject observer has set
                    // one.
                    if (subject_id == 0) {
                        return@setOnItemClickListener
                    }
                    val bundle = Bundle()
                    bundle.putInt("subject_id", subject_id)
                    bundle.putString("subjectList", subjectList.toJson())
                    JumpUtils.jumpActivityPlatform(context, ChapterListActivity::class.java, bundle,platform_id)
                    return@setOnItemClickListener
                }
                "模拟试卷" -> {
                    if (subject_id == 0) {
                        return@setOnItemClickListener
                    }
                    val bundle = Bundle()
                    bundle.putInt("type", 2)
                    bundle.putInt("subject_id", subject_id)
                    bundle.putString("subjectList", subjectList.toJson())
                    JumpUtils.jumpActivityPlatform(context, ExamListActivity::class.java, bundle,platform_id)
                    return@setOnItemClickListener
                }
                "随机练习" -> {
                    // No screen opens here. The response arrives in daySetInfoBeanLiveData, whose
                    // observer shows the practice settings dialog.
                    mViewModel.daySetInfo(this@QuestionBankFragment,platform_id)
                    return@setOnItemClickListener
                }
                "刷破题" -> {
                    if (subject_id == 0) {
                        return@setOnItemClickListener
                    }
                    val bundle = Bundle()
                    bundle.putInt("subject_id", subject_id)
                    bundle.putString("subjectList", subjectList.toJson())
                    JumpUtils.jumpActivityPlatform(context, PoChapterListActivity::class.java, bundle,platform_id)
                    return@setOnItemClickListener
                }
                "高频错题" -> {
                    if (subject_id == 0) {
                        return@setOnItemClickListener
                    }
                    val bundle = Bundle()
                    bundle.putInt("subject_id", subject_id)
                    bundle.putString("subjectList", subjectList.toJson())
                    JumpUtils.jumpActivityPlatform(context, HighWrongListActivity::class.java, bundle,platform_id)
                    return@setOnItemClickListener
                }
            }
            // jump_type 1 opens a mini program with url and app_id, 2 opens url in
            // X5WebViewActivity, and any other value does nothing.
            when (blockBean.jump_type) {
                1 -> {
                    //小程序
                    WXShareUtil.jumpWexMiniProgram(requireContext(), blockBean.url, blockBean.app_id)
                }
                2 -> {
                    //h5
                    val bundle = Bundle()
                    bundle.putString("url", blockBean.url)
                    JumpUtils.jumpActivityPlatform(context, X5WebViewActivity::class.java, bundle,platform_id)
                }
                else -> {
                }
            }


        }
    }

    /**
     * Runs at startup and again from the login and logout events, so each of these rebuilds from
     * the platform list.
     */
    override fun initData() {
        platformLists()
    }

    /**
     * The first two observers drive the subject-then-block chain; the last two carry the two-step
     * random practice flow.
     */
    override fun dataObserver() {
        mViewModel.apply {
            subjectListsBeanLiveData.observe(this@QuestionBankFragment) {
                // A null result is treated as a connection failure and shows the error view, whose
                // retry calls platformLists().
                if (it == null) {
                    showConnectError()
                    return@observe
                }
                dismissConnectError()
                // Cleared first, so that if the new list is empty, the subject routes stay
                // disabled and no block request is made.
                subject_id = 0
                subjectList = it.lists.toMutableList()
                if (subjectList.isEmpty()) {
                    return@observe
                }
                // is_set 1 means an exam date exists. exam_time 0 shows the fixed text; any other
                // value is shown as a day count inside a colored font tag.
                if (it.is_set == 1) {
                    if (it.exam_time == 0) {
                        mBinding.tvKsShiJian.text = "今日要考试"
                    } else {
                        mBinding.tvKsShiJian.text = Html.fromHtml("距离考试还有<font color=\"#fa6464\">" + it.exam_time + "</font>天")
                    }
                } else {
                    mBinding.tvKsShiJian.text = "设置您的考试时间"
                }
                // Restores the subject last chosen under this platform's key, or 0 when none was
                // saved.
                val lastSubject_id = sp.getInt("key_bank2_$platform_id", 0)
                // Example: with list ids [5, 7, 9] and saved id 7, position is 1 and the subject
                // is 7. A saved id of 3 or 0 gives -1, so position is 0 and the subject is 5.
                val cposition = subjectList.indexOfFirst { it.id == lastSubject_id }.takeIf { it != -1 } ?: 0 //寻找上次存储的科目在列表中的位置，如果不存在则定位到第一位
                subject_id = subjectList[cposition].id
                mBinding.subjectTabLayout.apply {
                    setPlatformId(platform_id)
                    // Cleared before the new listener is set on each subject load, so the handler
                    // set below is the one that reacts to tab changes.
                    clearOnTabSelectedListeners()
                    if (nightMode) {
                        setTabTextColor(com.ralrovio.R.color.c_78807F, com.ralrovio.R.color.c_1a1a1a_night)
                    } else {
                        setTabTextColor(com.ralrovio.R.color.c_78807F, com.ralrovio.R.color.c_1a1a1a)
                    }
                    // addTabData returns a position. A nonzero position is selected after a 500 ms
                    // delay through ThreadUtils, and position 0 gets no setSelect call.
                    val position = addTabData(subject_id, subjectList)
                    ThreadUtils.runOnUiThread({
                        if (position > 0) setSelect(position)
                    }, 500)
                    // Blocks for the restored subject are requested before the listener exists, so
                    // the first load does not depend on a tab callback.
                    blockLists()
                    setOnTabSelectedListener { tab ->
                        if (isShow) {
                            subject_id = subjectList[tab.position].id
                            setSubjectId(subject_id)
                            // Saves the subject under the current platform, so the next subject
                            // load finds it in the index lookup above.
                            sp.edit {
                                putInt("key_bank2_$platform_id", subject_id)
                            }
                            blockLists()
                        }
                    }
                }

            }
            blockListsBeanLiveData.observe(this@QuestionBankFragment) {
                if (it == null) {
                    showConnectError()
                    return@observe
                }
                // Replaces the grid data as a whole with the new block list; a null result shows
                // the error view and keeps the old blocks.
                mAdapter.setNewData(it.lists)
            }
            daySetInfoBeanLiveData.observe(this@QuestionBankFragment) {
                if (it != null) {
                    // When diffSet is true, the chosen settings are submitted through daySet and
                    // the flow waits for daySetBeanLiveData. When it is false, random practice
                    // opens at once for selectedSubjectId.
                    PracticeSettingsDialog(requireContext(), it, subject_id, subjectList) { selectedSubjectId, question_source, question_type, question_num, diffSet ->
                        if (diffSet) { //提交
                            //根据设置提交学习计划，再进行下一页面跳转
                            mViewModel.daySet(this@QuestionBankFragment, selectedSubjectId, platform_id, question_source, question_type, question_num)
                        } else { //取消
                            ChapterAnswerActivity.newInstance(requireContext(), platform_id, "随机练习", 0, 0, 0, selectedSubjectId)
                        }
                    }.show()
                }
            }
            daySetBeanLiveData.observe(this@QuestionBankFragment) {
                if (it != null) {
                    // The daySet result itself is passed as the subject argument to
                    // ChapterAnswerActivity.
                    ChapterAnswerActivity.newInstance(requireContext(), platform_id, "随机练习", 0, 0, 0, it)
                }
            }
        }
    }

    /**
     * Six of the buttons share one pattern. Logged-out users go to LoginActivity, the tap is
     * ignored while subject_id is 0, and otherwise the target opens with subject_id and the JSON
     * subject list for platform_id.
     */
    override fun initOnClick() {
        mBinding.tvJiLu.click {
            if (!LoginUtil.isLogin(requireContext())) {
                JumpUtils.jumpActivity(requireContext(), LoginActivity::class.java)
                return@click
            }
            if (subject_id == 0) {
                return@click
            }
            val bundle = Bundle()
            bundle.putInt("subject_id", subject_id)
            bundle.putString("subjectList", subjectList.toJson())
            JumpUtils.jumpActivityPlatform(context, AnswerRecordListActivity::class.java, bundle,platform_id)
        }
        mBinding.tvCuoTi.click {
            if (!LoginUtil.isLogin(requireContext())) {
                JumpUtils.jumpActivity(requireContext(), LoginActivity::class.java)
                return@click
            }
            if (subject_id == 0) {
                return@click
            }
            val bundle = Bundle()
            bundle.putInt("subject_id", subject_id)
            bundle.putString("subjectList", subjectList.toJson())
            JumpUtils.jumpActivityPlatform(context, MyWrongListActivity::class.java, bundle,platform_id)
        }
        mBinding.tvShouCang.click {
            if (!LoginUtil.isLogin(requireContext())) {
                JumpUtils.jumpActivity(requireContext(), LoginActivity::class.java)
                return@click
            }
            if (subject_id == 0) {
                return@click
            }
            val bundle = Bundle()
            bundle.putInt("subject_id", subject_id)
            bundle.putString("subjectList", subjectList.toJson())
            JumpUtils.jumpActivityPlatform(context, MyCollectListActivity::class.java, bundle,platform_id)
        }
        mBinding.tvBiJi.click {
            if (!LoginUtil.isLogin(requireContext())) {
                JumpUtils.jumpActivity(requireContext(), LoginActivity::class.java)
                return@click
            }
            if (subject_id == 0) {
                return@click
            }
            val bundle = Bundle()
            bundle.putInt("subject_id", subject_id)
            bundle.putString("subjectList", subjectList.toJson())
            JumpUtils.jumpActivityPlatform(context, MyNoteListActivity::class.java, bundle,platform_id)
        }
        mBinding.tvXiangMu.click {
            // The list is empty until platformLists() has run, so taps before that do nothing.
            if (selectItemDialog.getAdapter().data.isNotEmpty()) {
                selectItemDialog.showDialog(mBinding.tvXiangMu)
            }
        }
        mBinding.tvKsShiJian.click {
            if (!LoginUtil.isLogin()) {
                JumpUtils.jumpActivity(requireContext(), LoginActivity::class.java)
                return@click
            }
            // Sends the chosen date through setExamTime and updates the label locally without
            // waiting for the response.
            ChooseExamTimeDialog(requireContext()) {
                mViewModel.setExamTime(this@QuestionBankFragment, platform_id, it)
                val diff = DateUtils.date2TimeStamp(it, DateUtils.getTodayDateTime("yyyy-MM-dd"), "yyyy-MM-dd")
                // If diff is a millisecond count, the divisions truncate to whole days. For
                // example, 172800000 gives 2, and anything under 86400000 gives 0, which shows the
                // fixed text.
                val diffDays = diff / 1000 / 60 / 60 / 24
                if (diffDays.toInt() == 0) {
                    mBinding.tvKsShiJian.text = "今日要考试"
                } else {
                    mBinding.tvKsShiJian.text = Html.fromHtml("距离考试还有<font color=\"#fa6464\">" + diffDays + "</font>天")
                }
            }.show()
        }
        mBinding.tvTiWen.click {
            if (!LoginUtil.isLogin(requireContext())) {
                JumpUtils.jumpActivity(requireContext(), LoginActivity::class.java)
                return@click
            }
            // Posting a sticky HasMsgBean(0) hides the dot through hasMsgBeanEvent. It also
            // replaces the earlier sticky value, so a later registration receives 0.
            EventBus.getDefault().postSticky(HasMsgBean(0))
            JumpUtils.jumpActivityPlatform(requireContext(), ReceivedRepliesActivity::class.java, null,platform_id)
        }
        mBinding.tvHuiShou.click {
            if (!LoginUtil.isLogin(requireContext())) {
                JumpUtils.jumpActivity(requireContext(), LoginActivity::class.java)
                return@click
            }
            if (subject_id == 0) {
                return@click
            }
            val bundle = Bundle()
            bundle.putInt("subject_id", subject_id)
            bundle.putString("subjectList", subjectList.toJson())
            JumpUtils.jumpActivityPlatform(context, RecyclingRecordsActivity::class.java, bundle,platform_id)
        }
        mBinding.tvBaoGao.click {
            if (!LoginUtil.isLogin(requireContext())) {
                JumpUtils.jumpActivity(requireContext(), LoginActivity::class.java)
                return@click
            }
            if (subject_id == 0) {
                return@click
            }
            val bundle = Bundle()
            bundle.putInt("subject_id", subject_id)
            bundle.putString("subjectList", subjectList.toJson())
            JumpUtils.jumpActivityPlatform(context, QuestionBankReportActivity::class.java, bundle,platform_id)

        }
    }

    override fun getViewStubLayoutResource(): Int {
        return com.ralrovio.R.layout.fragment_question_bank
    }

    /**
     * Must run before subject loading. It fills the picker, restores the saved platform or falls
     * back to the first one, and requests that platform's subjects.
     */
    fun platformLists() {
        selectItemDialog.getAdapter().setNewData(PlatformListsUtil.platformLists)
        platform_id = sp.getInt("key_bank2", 0)
        mBinding.tvXiangMu.text = if (platform_id != 0) {//是否有本地存储
            // If the saved id is not in the list, the label is empty, but the saved id is still
            // used for the request.
            PlatformListsUtil.platformLists.filter { it.id == this@QuestionBankFragment.platform_id }.firstOrNull()?.name ?: ""//本地id 在列表中查找和赋值，没有则为空
        } else {
            // Assumes a non-empty platform list; this fallback id is not written to sp here.
            platform_id = PlatformListsUtil.platformLists[0].id//没有则取第一个
            PlatformListsUtil.platformLists[0].name
        }
        mViewModel.subjectLists(this, platform_id)
    }

    /**
     * Requests blocks for the current subject_id; the result arrives in blockListsBeanLiveData.
     */
    fun blockLists() {
        mViewModel.blockLists(this, subject_id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeNightModeEvent(event: ChangeNightModeEvent) {
        // Updates the host activity's flag, which onResume reads for the tab colors, and the
        // adapter's flag, then redraws every item.
        mActivity?.nightMode = event.isNightMode
        mAdapter.nightMode = event.isNightMode
        mAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(message: LoginMessage) {
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginOutEvent(message: LoginOut412Message) {
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun questionBankHomeRefreshEvent(message: QuestionBankHomeRefreshEvent) {
        // Only these two block types set the flag; other types leave the grid as it is.
        if (message.questionBankType == "章节练习"
                || message.questionBankType == "刷破题") {
            isRefresh = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(message: PaySuccessEvent) {
        isRefresh = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuestionSelectSubjectEvent(message: QuestionSelectSubjectEvent) {
        // subject_id is set directly, and isRefresh forces a block reload in onResume. The tab
        // moves only when the id is in the current list.
        isRefresh = true
        subject_id = message.subject_id
        val selectPosition = subjectList.indexOfFirst { it.id == message.subject_id }
        if (selectPosition != -1) {
            mBinding.subjectTabLayout.setSelect(selectPosition)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toQuestionBankPageEvent(event: ToQuestionBankPageEvent) {
        // The same platform is ignored, so there is no reload and no write.
        if (this.platform_id == event.platform_id) { //没有改变
            return
        }
        this.platform_id = event.platform_id
        // The label is taken from the picker's data, which platformLists() fills.
        mBinding.tvXiangMu.text = selectItemDialog.getAdapter().data.filter { it.id == this@QuestionBankFragment.platform_id }.map { it.name }.first()
        sp.edit {
            putInt("key_bank2", this@QuestionBankFragment.platform_id)
        }
        selectItemDialog.dismiss()
        mViewModel.subjectLists(this@QuestionBankFragment,this@QuestionBankFragment.platform_id)
    }

    /**
     * Because the subscription is sticky, the last posted HasMsgBean is delivered at registration
     * in initView, as well as later posts. An is_has value above 0 shows the dot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun hasMsgBeanEvent(message: HasMsgBean) {
        if (mActivity != null) {
            mBinding.viewDot.setVisible(message.is_has > 0)
        }
    }

    /**
     * Runs after a configuration change: closes the picker if it is open and redraws the grid if
     * it has items.
     */
    private fun changedLayout() {
        if (selectItemDialog.isShowing) {
            selectItemDialog.dismiss()
        }
        if (mAdapter.data.isNotEmpty()) {
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        changedLayout()
    }

    /**
     * True between onResume and onPause; the tab listener reads it.
     */
    var isShow = true

    override fun onResume() {
        super.onResume()
        try {
            isShow = true
            if (isRefresh) {
                // Cleared before the reload, so any number of events set before this resume lead
                // to one request.
                isRefresh = false
                // Without a subject there are no blocks to fetch, but the flag is still consumed.
                if (subject_id != 0) {
                    blockLists()
                }
            } else {
                // With no pending refresh, the existing items are only redrawn.
                if (mAdapter.data.isNotEmpty()) {
                    mAdapter.notifyDataSetChanged()
                }
            }
            // Tab colors follow the host activity's nightMode; a null activity gets the day
            // colors.
            if (mActivity?.nightMode == true) {
                mBinding.subjectTabLayout.setTabTextColor(com.ralrovio.R.color.c_78807F, com.ralrovio.R.color.c_1a1a1a_night)
            } else {
                mBinding.subjectTabLayout.setTabTextColor(com.ralrovio.R.color.c_78807F, com.ralrovio.R.color.c_1a1a1a)
            }
        } catch (e: Exception) {

        }
    }

    override fun onPause() {
        super.onPause()
        // Stops tab selections from saving or reloading while the fragment is not in front.
        isShow = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this)
    }
}
