/*
 * Shows a ranking screen with three tabs for one subject. initData asks ReportViewModel for the
 * subject's totals. When totalRankBeanLiveData delivers a non-null bean, the observer stores it in
 * totalRankBean and only then builds the ReportRankFragment pages. Each page reads that field in
 * its own initData, so the field has to be set before the pager is created.
 */
package com.ralrovio.business.questionbank.report

import android.os.Bundle
import android.view.View
import com.ralrovio.R
import com.ralrovio.base.BaseDataBindActivity
import com.ralrovio.base.adapter.MyViewPagerAdapter
import com.ralrovio.business.questionbank.report.viewmodel.ReportViewModel
import com.ralrovio.data.bean.questionbank.TotalRankBean
import com.ralrovio.databinding.ActivityReportRankBinding
import com.ralrovio.ext.click
import com.ralrovio.ext.gone

class ReportRankActivity : BaseDataBindActivity<ActivityReportRankBinding, ReportViewModel>() {

    /**
     * Falls back to 0 when the intent carries no "subject_id" extra.
     */
    private val subject_id by lazy { intent.getIntExtra("subject_id", 0) }

    private var pagerAdapter: MyViewPagerAdapter? = null

    override fun initView(inflatedView: View, savedInstanceState: Bundle?) {
        mBinding.toolbar.tvTitle.text = "排行榜"
        mBinding.toolbar.viewLine.gone()
    }



    /**
     * This field is public so that ReportRankFragment can read it through its host activity
     * instead of receiving the data in its arguments.
     */
    var totalRankBean: TotalRankBean? = null

    override fun initData() {
        mViewModel.totalRank(this,subject_id)
    }

    override fun dataObserver() {
        mViewModel.totalRankBeanLiveData.observe(this) {

            // A null emission leaves the pager without an adapter, so no tabs appear.
            if (it!=null) {
                totalRankBean = it

                // The numbers 1, 2 and 3 choose the day, overall and accuracy data in
                // ReportRankFragment.initData. They must match the order of titles below.
                val fragments = listOf(
                    ReportRankFragment.newInstance(1),
                    ReportRankFragment.newInstance(2),
                    ReportRankFragment.newInstance(3)
                )
                val titles = listOf("每日答题榜","总答题榜","正确率榜")
                // Every non-null emission replaces the adapter with a fresh set of three
                // fragments.
                pagerAdapter = MyViewPagerAdapter(supportFragmentManager, fragments, titles)
                mBinding.viewpager.adapter = pagerAdapter
                mBinding.tablayout.setViewPager(mBinding.viewpager)
                mBinding.tablayout.updateTabSelection(0)

                // With a limit equal to the page count (3), every page stays alive once it has
                // been created.
                mBinding.viewpager.offscreenPageLimit = fragments.size
            }
        }
    }

    override fun initOnClick() {
        mBinding.toolbar.tvBack.click { finish() }
    }

    override fun getViewStubLayoutResource(): Int =  R.layout.activity_report_rank
}
