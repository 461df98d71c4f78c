/*
 * Shows past exam papers (type 1) or mock papers (type 2) as a pager with one page per subject,
 * where the subjects come from a JSON list passed in the intent. initView reads the intent, styles
 * the toolbar and the subject tab strip, fills the tabs and then builds the pager. The tab strip
 * keeps subject_id current and broadcasts each choice as a QuestionSelectSubjectEvent. For type 1,
 * the toolbar's right text flips isExam, and initViewPager then rebuilds every page as either
 * paper lists or chapter lists. The activity is registered with EventBus from initView until
 * onDestroy.
 */
package com.ralrovio.business.questionbank.questiobanklist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrovio.R
import com.ralrovio.base.BaseDataBindActivity
import com.ralrovio.base.adapter.MyViewPagerAdapter
import com.ralrovio.business.questionbank.questiobanklist.viewmodel.BankListViewModel
import com.ralrovio.data.bean.questionbank.SubjectListsBean
import com.ralrovio.data.event.ChangeNightModeEvent
import com.ralrovio.data.event.QuestionSelectSubjectEvent
import com.ralrovio.databinding.ActivityExamListBinding
import com.ralrovio.ext.click
import com.ralrovio.ext.color
import com.ralrovio.ext.compoundDrawable
import com.ralrovio.ext.gone
import com.ralrovio.ext.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能描述：历年真题、模拟试卷列表
 */
class ExamListActivity : BaseDataBindActivity<ActivityExamListBinding, BankListViewModel>() {

    override fun getViewStubLayoutResource(): Int {
        return R.layout.activity_exam_list
    }

    private var subject_id = 0
    /**
     * Lazy, so the extra is read on first use in initView; a missing extra falls back to 1, the
     * past-paper mode.
     */
    private val type: Int by lazy { intent.getIntExtra("type", 1) }
    /**
     * Flipped by the toolbar's right text, and read by initViewPager to choose which fragment each
     * page gets.
     */
    private var isExam: Boolean = true //是否是试卷， true 试卷列表
    /**
     * Kept so the previous adapter's pages can be cleared before a rebuilt adapter replaces it.
     */
    private var pagerAdapter: MyViewPagerAdapter? = null
    private var subjectList: MutableList<SubjectListsBean.Lists> = mutableListOf()
    override fun initView(inflatedView: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        subject_id = intent.getIntExtra("subject_id", 0)
        // The TypeToken carries the generic List type to Gson. subjectList must be filled before
        // addTabData and initViewPager, which both read it.
        subjectList = Gson().fromJson(
            intent.getStringExtra("subjectList"),
            object : TypeToken<List<SubjectListsBean.Lists>>() {}.type
        )
        mBinding.toolbar.viewLine.gone()
        // The right text is made visible only for type 1, so the paper/chapter switch belongs to
        // past papers.
        if (type == 1) {
            mBinding.toolbar.tvRight.visible()
            mBinding.toolbar.tvTitle.text = "历年真题"
            mBinding.toolbar.tvRight.text = "按章节"
            if (nightMode){
                mBinding.toolbar.tvRight.setTextColor(color(this, R.color.c_1a1a1a_night))
                mBinding.toolbar.tvRight.compoundDrawable(R.drawable.ima_bank_fqb_qh_km_night)
            } else{
                mBinding.toolbar.tvRight.setTextColor(color(this, R.color.c_1a1a1a))
                mBinding.toolbar.tvRight.compoundDrawable(R.drawable.ima_bank_fqb_qh_km)
            }

        } else if (type == 2) {
            mBinding.toolbar.tvTitle.text = "模拟试卷"
        }

        if (nightMode) {
            mBinding.subjectTabLayout.setTabTextColor(
                R.color.c_999999_night,
                R.color.c_1a1a1a_night
            )
        } else {
            mBinding.subjectTabLayout.setTabTextColor(
                R.color.c_999999,
                R.color.c_1a1a1a
            )
        }
        // Tabs are filled before initViewPager, whose setViewPager call links the pager to this
        // strip.
        mBinding.subjectTabLayout.addTabData(subject_id, subjectList)
        initViewPager()
        mBinding.subjectTabLayout.setOnTabSelectedListener {
            // This relies on tab positions following subjectList order, which is also the order
            // initViewPager uses to build tabList and the pages.
            subject_id = subjectList[it.position].id
            mBinding.subjectTabLayout.setSubjectId(subject_id)
            EventBus.getDefault().post(QuestionSelectSubjectEvent(subject_id, subjectList[it.position].name))
        }
    }

    override fun initData() {
    }


    override fun initOnClick() {
        mBinding.toolbar.tvBack.click {
            finish()
        }
        mBinding.toolbar.tvRight.click {
            // Every page is rebuilt on each toggle. subject_id is current from the tab listener,
            // so the new pager reopens on the same subject. For example, with ids [5, 8, 9] and
            // subject 8 shown, select becomes 1.
            isExam = !isExam
            initViewPager()
            if (isExam) {
                mBinding.toolbar.tvRight.text = "按章节"
            } else {
                mBinding.toolbar.tvRight.text = "按试卷"
            }
        }
    }

    private fun initViewPager() {
        // If subject_id matches no subject, select stays 0 and the first page opens.
        var select = 0
        val fragmentList = ArrayList<Fragment>()
        val tabList = ArrayList<String>()
        subjectList.forEachIndexed { index, data ->
            //处理当前选择的科目
            if (subject_id == data.id) {
                select = index
            }
            tabList.add(data.name)
            if ( isExam) {
                fragmentList.add(ExamListFragment.newInstance(platform_id, type, data.id)) //考卷
            } else {
                // Chapter pages get the literal 4 instead of type, plus the subject's is_select
                // and is_case flags.
                fragmentList.add(ChapterListFragment.newInstance(platform_id, 4, data.id, data.is_select, data.is_case)) //章节
            }
        }
        // This is skipped on the first call, when no adapter exists yet. On later calls it clears
        // the old adapter from the pager before the new one is set.
        this@ExamListActivity.pagerAdapter?.clear(mBinding.viewpager)
        val myViewPagerAdapter = MyViewPagerAdapter(supportFragmentManager, fragmentList, tabList)
        this@ExamListActivity.pagerAdapter = myViewPagerAdapter
        mBinding.viewpager.adapter = myViewPagerAdapter
        // The limit equals the page count, so every subject page is kept alive rather than
        // recreated when swiped away.
        mBinding.viewpager.offscreenPageLimit = fragmentList.size
        mBinding.subjectTabLayout.setViewPager(mBinding.viewpager)
        // false jumps straight to the page without a scroll animation.
        mBinding.viewpager.setCurrentItem(select, false)
    }

    override fun dataObserver() {
    }

    /***
     * 订阅切换主题消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeNightModeEvent(event: ChangeNightModeEvent) {
        // Only the flag is stored here; the tab colours are applied again in onResume.
        nightMode = event.isNightMode
    }

    override fun onResume() {
        super.onResume()
        // Repeats the initView colouring, so a theme change received while the activity was in the
        // background shows when it returns.
        if (nightMode) {
            mBinding.subjectTabLayout.setTabTextColor(
                R.color.c_999999_night,
                R.color.c_1a1a1a_night
            )
        } else {
            mBinding.subjectTabLayout.setTabTextColor(
                R.color.c_999999,
                R.color.c_1a1a1a
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
