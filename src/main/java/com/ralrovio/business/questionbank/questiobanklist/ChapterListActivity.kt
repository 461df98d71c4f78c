/*
 * Shows a paged chapter list with one tab and one ChapterListFragment per subject, parsed from a
 * JSON list passed in the launching intent. The intent also gives the subject to open first.
 * Picking a tab records that subject and posts a QuestionSelectSubjectEvent. EventBus registration
 * lasts from initView to onDestroy, so the night-mode flag stays current and tab colours are
 * reapplied in onResume.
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
import com.ralrovio.databinding.ActivityChapterListBinding
import com.ralrovio.ext.click
import com.ralrovio.ext.gone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 章节列表
 */
class ChapterListActivity: BaseDataBindActivity<ActivityChapterListBinding, BankListViewModel>() {
    /**
     * Defaults to 0 when the intent has no extra, and is overwritten by every tab selection.
     */
    private var subject_id: Int = 0
    private  var subjectList: MutableList<SubjectListsBean.Lists> = mutableListOf()

    override fun getViewStubLayoutResource(): Int = R.layout.activity_chapter_list

    override fun initView(inflatedView: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        subject_id = intent.getIntExtra("subject_id", 0)
        val subjectListJson = intent.getStringExtra("subjectList")

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds Lists
        // objects instead of plain maps.
        val listType = object : TypeToken<MutableList<SubjectListsBean.Lists>>() {}.type
        subjectList = Gson().fromJson(subjectListJson, listType)

        mBinding.toolbar.viewLine.gone()
        mBinding.toolbar.tvTitle.text = "章节练习"
        if (nightMode) {
            mBinding.subjectTabLayout.setTabTextColor(R.color.c_999999_night,
                R.color.c_1a1a1a_night)
        }else{
            mBinding.subjectTabLayout.setTabTextColor(R.color.c_999999,
                R.color.c_1a1a1a)
        }
        // The returned tab index for subject_id is used below to open the matching page.
        val selectPosition = mBinding.subjectTabLayout.addTabData(subject_id, subjectList)
        val listFragment: MutableList<Fragment> = mutableListOf()
        val listTitle = mutableListOf<String>()
        // Titles and fragments are added in list order, so page i, tab i and subjectList[i] always
        // refer to the same subject.
        for (lists in subjectList) {
            listTitle.add(lists.name)
            listFragment.add(ChapterListFragment.newInstance(platform_id, 2, lists.id, lists.is_select, lists.is_case))
        }
        mBinding.viewpager.adapter = MyViewPagerAdapter(supportFragmentManager, listFragment, listTitle)
        // Setting the limit to the page count keeps every subject's fragment alive while swiping.
        mBinding.viewpager.offscreenPageLimit = listFragment.size
        mBinding.subjectTabLayout.setViewPager(mBinding.viewpager)
        mBinding.viewpager.setCurrentItem(selectPosition, false)
        // Looks the subject up by tab position, which relies on the list order used to build the
        // pages.
        mBinding.subjectTabLayout.setOnTabSelectedListener { tab ->
            subject_id = subjectList.get(tab.position).id
            mBinding.subjectTabLayout.setSubjectId(subject_id)
            EventBus.getDefault().post(
                QuestionSelectSubjectEvent(
                    subject_id,
                    subjectList.get(tab.position).name
                )
            )
        }
    }

    override fun initData() {
    }

    override fun initOnClick() {
        mBinding.toolbar.tvBack.click {
            finish()
        }
    }

    override fun dataObserver() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeNightModeEvent(event : ChangeNightModeEvent){
        // Only stores the flag; tab colours change at the next onResume.
        nightMode = event.isNightMode
    }

    override fun onResume() {
        super.onResume()
        if (nightMode) {
            mBinding.subjectTabLayout.setTabTextColor(R.color.c_999999_night,
                R.color.c_1a1a1a_night)
        }else{
            mBinding.subjectTabLayout.setTabTextColor(R.color.c_999999,
                R.color.c_1a1a1a)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so the bus holds no reference to this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
