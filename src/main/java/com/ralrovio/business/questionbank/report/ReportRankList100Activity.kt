/*
 * Shows the ranking for one paper, identified by the "id" extra. The top of the screen shows the
 * current user's avatar, name, rank, score and the total number of participants, and the list
 * below shows the other entries. initData requests paperRankLists. The observer fills the header
 * and the adapter from each non-null result. changedLayout sizes the header area to the screen,
 * both at startup and after every configuration change.
 */
package com.ralrovio.business.questionbank.report

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralrovio.R
import com.ralrovio.base.BaseDataBindActivity
import com.ralrovio.business.questionbank.report.adapter.ReportRankList100Adapter
import com.ralrovio.business.questionbank.report.viewmodel.ReportViewModel
import com.ralrovio.databinding.ActivityReportRankList100Binding
import com.ralrovio.ext.click
import com.ralrovio.ext.height
import com.ralrovio.util.ScreenUtils

class ReportRankList100Activity : BaseDataBindActivity<ActivityReportRankList100Binding, ReportViewModel>() {

    /**
     * Falls back to 0 when the intent carries no "id" extra.
     */
    private val id by lazy { intent.getIntExtra("id", 0) }

    override fun initView(inflatedView: View, savedInstanceState: Bundle?) {
        mBinding.rv.layoutManager = LinearLayoutManager(mContext)
        mBinding.rv.adapter = mAdapter

        changedLayout()
    }

    override fun initData() {
        mViewModel.paperRankLists(this,id)
    }

    override fun dataObserver() {
        mViewModel.paperRankListsLiveData.observe(this) {
            // Null results are ignored, and the previous content stays on screen.
            if (it!=null){
                Glide.with(mContext).load(it.rank.avatar)
                    .apply(
                        RequestOptions()
                            .circleCrop()
                            .error(R.mipmap.default_avatar)
                    ).into(mBinding.ivWd)

                mBinding.tvRenShu.text = "参与人数：${it.rank.total_num}人"

                mBinding.tvWdMc.text = it.rank.nickname
                mBinding.tvWdPm.text = "第${it.rank.student_rank}名"
                mBinding.tvWdFs.text = it.rank.score.toString()+"分"

                // Each result replaces the whole list.
                mAdapter.setNewData(it.lists)
            }
        }
    }

    override fun initOnClick() {
        mBinding.ivBack.click { finish() }
    }

    override fun getViewStubLayoutResource(): Int =  R.layout.activity_report_rank_list_100

    /**
     * This is lazy, so initView can attach the adapter even though the property is declared
     * further down.
     */
    private val mAdapter by lazy { ReportRankList100Adapter() }

    /**
     * Sets the header height to 584/1125 of the shorter screen side. For example, a 1080-pixel
     * side gives 1080*584/1125 = 560 in integer division. Multiplying before dividing keeps the
     * integer math from truncating early.
     */
    private fun changedLayout(){
        try {
            val maxWidth = 584
            val oldWidth = 1125
            // Taking the smaller of width and height gives the same height in portrait and
            // landscape.
            val widthPixel = ScreenUtils.getScreenWidth(mContext)
                .coerceAtMost(ScreenUtils.getScreenHeight(mContext))
            val height = widthPixel * maxWidth / oldWidth
            mBinding.rl.height(height)
        } catch (e: Exception) {
            // On failure the header keeps whatever height it had before.
            e.printStackTrace()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes the header height after a rotation or resize, because this activity handles
        // the configuration change itself.
        changedLayout()
    }
}
