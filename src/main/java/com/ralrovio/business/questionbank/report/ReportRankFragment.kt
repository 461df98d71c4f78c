/*
 * Renders one tab of the ranking screen: the current user's avatar, name, rank and score, followed
 * by a ranked list. The fragment gets no data of its own. It reads the bean that
 * ReportRankActivity has already stored, and it uses its "type" argument to choose between the
 * day, overall and accuracy slices. Because onAttach casts the context to that activity, the
 * fragment can only be hosted there.
 */
package com.ralrovio.business.questionbank.report

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralrovio.R
import com.ralrovio.base.BaseDataBindFargment
import com.ralrovio.business.questionbank.report.adapter.ReportRankAdapter
import com.ralrovio.business.questionbank.report.viewmodel.ReportViewModel
import com.ralrovio.data.bean.questionbank.TotalRankBean
import com.ralrovio.databinding.FrgReportRankBinding
import com.ralrovio.dialog_ios.IOSDialogBuilder2
import com.ralrovio.ext.click
import com.ralrovio.ext.compoundDrawable

class ReportRankFragment : BaseDataBindFargment<FrgReportRankBinding, ReportViewModel>() {

    private lateinit var mActivity: ReportRankActivity
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host throws a ClassCastException here.
        mActivity = requireContext() as ReportRankActivity
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int) = ReportRankFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
            }
        }
    }

    /**
     * Falls back to 0 when there are no arguments. Type 0 takes the blank-values branch in
     * initData.
     */
    private val type by lazy { arguments?.getInt("type") ?: 0 }

    override fun initView(inflatedView: View, savedInstanceState: Bundle?) {

        // Only the accuracy tab (type 3) labels its column as a rate. Every other type labels it
        // as a question count.
        mBinding.tvTips.text = if (type==3) "正确率" else "答题数量"

        mBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        // The type is set before the adapter is attached, so the first layout pass already renders
        // rows in the right mode.
        mAdapter.type = type
        mBinding.rv.adapter = mAdapter

    }

    private val mAdapter by lazy { ReportRankAdapter() }

    override fun initData() {
        // If the activity has not stored a bean yet, nothing is rendered and the list stays empty.
        val totalRankBean = mActivity.totalRankBean
        if (totalRankBean!=null) {

            val avatar: String
            val nickname: String
            val rank: String
            val num: String

            // Starts out empty, so a type outside 1 to 3 shows an empty list.
            var lists: MutableList<TotalRankBean.DayCurrent> = mutableListOf()

            if (type == 1) {
                avatar = totalRankBean.day_current.avatar
                nickname = totalRankBean.day_current.nickname
                rank = totalRankBean.day_current.rank
                // The count gets the "道" suffix, so for example 35 becomes "35道". The accuracy
                // branch appends "%" to the rate instead.
                num = totalRankBean.day_current.num.toString() + "道"

                lists  = totalRankBean.day_lists
            } else if (type == 2) {
                avatar = totalRankBean.all_current.avatar
                nickname = totalRankBean.all_current.nickname
                rank = totalRankBean.all_current.rank
                num = totalRankBean.all_current.num.toString() + "道"

                lists  = totalRankBean.all_lists
            } else if (type == 3) {
                avatar = totalRankBean.right_rate_current.avatar
                nickname = totalRankBean.right_rate_current.nickname
                rank = totalRankBean.right_rate_current.rank
                num = totalRankBean.right_rate_current.rate.toString() + "%"

                lists  = totalRankBean.right_rate_lists

                // A rank of "-" means the user has no accuracy rank. In that case the rank view
                // gets a trailing icon, and tapping it opens a one-button dialog about the
                // 100-question threshold.
                if (rank=="-"){
                    mBinding.tvWdPm.compoundDrawable(0,0,R.drawable.ima_bank_mo_hu_3,0)
                    mBinding.tvWdPm.click {
                        IOSDialogBuilder2(requireContext())
                            .setTitle("累计达到100道题，才可计算排名")
                            .setHideNegative()
                            .setPositiveListener("知道啦~") { it.dismiss() }
                            .build().show()
                    }
                }
            } else {
                avatar = ""
                nickname = ""
                rank = ""
                num = ""
            }

            // The avatar is cropped into a circle, and the default avatar is shown if loading
            // fails.
            Glide.with(requireContext()).load(avatar)
                .apply(
                    RequestOptions()
                        .circleCrop()
                        .error(R.mipmap.default_avatar)
                ).into(mBinding.ivWd)
            mBinding.tvWdMc.text = nickname

            // "-" is shown unchanged. Any other value is wrapped, so "5" becomes "第5名".
            mBinding.tvWdPm.text = if (rank == "-") "-" else "第${rank}名"

            mBinding.tvWdFs.text = num

            mAdapter.setNewData(lists)
        }
    }

    override fun dataObserver() {

    }

    override fun initOnClick() {
    }

    override fun getViewStubLayoutResource(): Int =  R.layout.frg_report_rank
}
