/*
 * Draws one row of a ranking list for TotalRankBean.DayCurrent items. Each row shows a place
 * badge, a round avatar, a nickname and a score column. The score column shows either a rate or a
 * count, depending on type.
 */
package com.ralrovio.business.questionbank.report.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralrovio.R
import com.ralrovio.data.bean.questionbank.TotalRankBean

class ReportRankAdapter : BaseQuickAdapter<TotalRankBean.DayCurrent, BaseViewHolder>(R.layout.item_report_rank) {

    /**
     * 3: the score column shows the rate as a percentage, otherwise the count
     */
    var type = 0

    override fun convert(helper: BaseViewHolder, item: TotalRankBean.DayCurrent) {

        when {
            // Layout positions 0, 1 and 2 get medal images instead of text. From position 3 on,
            // the rank text from the item is shown.
            helper.layoutPosition==0 -> {
                // Each branch sets both views' visibility because rows are recycled. A row that
                // once showed a medal must hide it when reused further down.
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

        // The avatar is cropped to a circle, and default_avatar is shown if the load fails.
        Glide.with(mContext).load(item.avatar)
                .apply(RequestOptions().circleCrop().error(R.mipmap.default_avatar))
                .into(helper.getView<ImageView>(R.id.iv_tx))

        helper.setText(R.id.tv_mc, item.nickname)
        // With type 3 and a rate of 85, the column reads "85%". With any other type it shows num
        // as given.
        helper.setText(R.id.tv_fs, if (type==3) "${item.rate}%" else item.num)
    }
}
