/*
 * Draws one row of a paper ranking list for PaperRankListsBean.Lists items. The top three layout
 * positions show medal images and later rows show the item's rank text. The avatar and nickname
 * come from the nested student_info, and score is shown as given.
 */
package com.ralrovio.business.questionbank.report.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralrovio.R
import com.ralrovio.data.bean.questionbank.PaperRankListsBean

class ReportRankList100Adapter : BaseQuickAdapter<PaperRankListsBean.Lists, BaseViewHolder>(R.layout.item_report_rank_list_100) {

    override fun convert(helper: BaseViewHolder, item: PaperRankListsBean.Lists) {

        // Positions 0 to 2 take the three medal drawables in order. Every other position hides the
        // image and shows item.rank.
        when {
            helper.layoutPosition==0 -> {
                // Each branch sets both the image and text visibility, so a recycled row never
                // keeps a stale medal or rank label.
                helper.getView<View>(R.id.iv_pm).visibility = View.VISIBLE
                helper.getView<View>(R.id.tv_pm).visibility = View.GONE
                helper.setImageResource(R.id.iv_pm, R.drawable.ima_tk_phb_1)
            }
            helper.layoutPosition==1 -> {
                helper.getView<View>(R.id.iv_pm).visibility = View.VISIBLE
                helper.getView<View>(R.id.tv_pm).visibility = View.GONE
                helper.setImageResource(R.id.iv_pm, R.drawable.ima_tk_phb_2)
            }
            helper.layoutPosition==2 -> {
                helper.getView<View>(R.id.iv_pm).visibility = View.VISIBLE
                helper.getView<View>(R.id.tv_pm).visibility = View.GONE
                helper.setImageResource(R.id.iv_pm, R.drawable.ima_tk_phb_3)
            }
            else -> {
                helper.getView<View>(R.id.iv_pm).visibility = View.GONE
                helper.getView<View>(R.id.tv_pm).visibility = View.VISIBLE
                helper.setText(R.id.tv_pm, item.rank)
            }
        }

        // student_info is dereferenced directly. Glide crops the avatar to a circle and shows
        // default_avatar on a load error.
        Glide.with(mContext).load(item.student_info.avatar)
                .apply(RequestOptions().circleCrop().error(R.mipmap.default_avatar))
                .into(helper.getView<ImageView>(R.id.iv_tx))

        helper.setText(R.id.tv_mc, item.student_info.nickname)
        helper.setText(R.id.tv_fs, item.score)

    }

}
