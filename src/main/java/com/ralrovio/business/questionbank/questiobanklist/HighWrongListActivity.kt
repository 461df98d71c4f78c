/*
 * Shows the high-frequency wrong-question list as a pager with one HighWrongListFragment per
 * subject, where the subjects come from a JSON list passed in the intent. initView reads the
 * intent, colours the tab strip by night mode, and fills the tabs. It then wires tab selection to
 * update subject_id and broadcast a QuestionSelectSubjectEvent, and builds the pager once, opening
 * at the position addTabData returned. There is no mode switch, so the pages are never rebuilt.
 * The right icon only opens a notice dialog. The activity is registered with EventBus from
 * initView until onDestroy.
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
import com.ralrovio.databinding.ActivityHighWrongListBinding
import com.ralrovio.dialog_ios.IOSDialogBuilder2
import com.ralrovio.ext.click
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能描述：
 * 高频错题集合
 */
class HighWrongListActivity : BaseDataBindActivity<ActivityHighWrongListBinding, BankListViewModel>() {
    override fun getViewStubLayoutResource(): Int {
        return R.layout.activity_high_wrong_list
    }

    private var subject_id = 0
    private var subjectList: MutableList<SubjectListsBean.Lists> = mutableListOf()
    override fun initView(inflatedView: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        subject_id = intent.getIntExtra("subject_id", 0)
        // The TypeToken carries the generic List type to Gson. The list must be filled before
        // addTabData and the page loop below read it.
        subjectList = Gson().fromJson(
            intent.getStringExtra("subjectList"),
            object : TypeToken<List<SubjectListsBean.Lists>>() {}.type
        )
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
        // The returned value is kept and later used as the pager's starting page.
        val selectPosition = mBinding.subjectTabLayout.addTabData(subject_id, subjectList)
        mBinding.subjectTabLayout.setOnTabSelectedListener {
            // This relies on tab positions following subjectList order, which the page loop below
            // also follows.
            subject_id = subjectList[it.position].id
            mBinding.subjectTabLayout.setSubjectId(subject_id)
            EventBus.getDefault().post(QuestionSelectSubjectEvent(subject_id, subjectList[it.position].name))

        }
        val fragmentList = ArrayList<Fragment>()
        val tabList = ArrayList<String>()
        // Pages and titles are added in list order, so pager index i, tab i and subjectList[i] all
        // refer to the same subject.
        subjectList.forEachIndexed { index, data ->
            tabList.add(data.name)
            fragmentList.add(HighWrongListFragment.newInstance(platform_id, data.id, data.is_select, data.is_case))
        }
        val myViewPagerAdapter = MyViewPagerAdapter(supportFragmentManager, fragmentList, tabList)
        mBinding.viewpager.adapter = myViewPagerAdapter
        // The limit equals the page count, so every subject page stays alive once created.
        mBinding.viewpager.offscreenPageLimit = fragmentList.size
        mBinding.subjectTabLayout.setViewPager(mBinding.viewpager)
        mBinding.viewpager.setCurrentItem(selectPosition, false)
    }

    override fun initData() {
    }


    override fun initOnClick() {
        mBinding.tvBack.click {
            finish()
        }
        mBinding.ivRight.click {
            // A one-button notice: the negative button is hidden, and the positive button only
            // dismisses the dialog.
            IOSDialogBuilder2(mContext)
                .setTitle("注：【高频错题】不包含\n案例题中的简答题！")
                .setHideNegative()
                .setPositiveListener("知道啦~") { dialog -> dialog.dismiss() }
                .build()
                .show()
        }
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
        // Colours the tabs again on every resume, so a theme change received in the background
        // takes effect when the activity returns.
        if (nightMode) {
            mBinding.subjectTabLayout.setTabTextColor(
                R.color.c_999999_night,
                R.color.c_1a1a1a_night
            )
        } else {
            mBinding.subjectTabLayout.setTabTextColor(
                R.color.c_78807F,
                R.color.c_1a1a1a
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
