/*
 * Binds each question-bank block row: a progress counter for two named block kinds, then a cover
 * image chosen by night mode and lock state. The image data comes from a JSON string in the item,
 * parsed on every bind. The image is sized to half the screen width and keeps the image's own
 * height-to-width ratio. nightMode, set by the owner, drives both the URL choice and the ratio
 * choice.
 */
package com.ralrovio.business.questionbank.bank.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.ralrovio.R
import com.ralrovio.data.bean.questionbank.BlockListsBean
import com.ralrovio.data.bean.questionbank.ImgStr
import com.ralrovio.ext.widthAndHeight
import com.ralrovio.util.ScreenUtils

class QuestionBankAdapter :
    BaseQuickAdapter<BlockListsBean.Lists, BaseViewHolder>(R.layout.item_question_bank) {

    override fun convert(helper: BaseViewHolder, item: BlockListsBean.Lists?) {
        // Rows for the two named blocks show answered/total from their own totals. Any other row
        // clears both texts, so a recycled view does not keep an earlier row's counts.
        if (item != null) {
            if (item.is_question_num == 1 && item.name == "章节练习") {
                helper.setTextColor(R.id.tv_1, Color.parseColor("#f2f7f6"))
                helper.setTextColor(R.id.tv_2, Color.parseColor("#f2f7f6"))
                helper.setText(R.id.tv_1, item.dir_total.answer_total.toString() + "/")
                helper.setText(R.id.tv_2, item.dir_total.total.toString())
            } else if (item.is_question_num == 1 && item.name == "刷破题") {
                helper.setTextColor(R.id.tv_1, Color.parseColor("#533d24"))
                helper.setTextColor(R.id.tv_2, Color.parseColor("#533d24"))
                helper.setText(R.id.tv_1, item.po_total.answer_total.toString() + "/")
                helper.setText(R.id.tv_2, item.po_total.total.toString())
            } else {
                helper.setText(R.id.tv_1, "")
                helper.setText(R.id.tv_2, "")
            }

            val imgStr = Gson().fromJson(item.img_str, ImgStr::class.java)

            val url = if (nightMode) {
                if (item.unlock_status == 1) {
                    imgStr.unlock_b
                } else {
                    imgStr.lock_b
                }
            } else {
                if (item.unlock_status == 1) {
                    imgStr.unlock_w
                } else {
                    imgStr.lock_w
                }
            }

            // The ratio comes from the same night/lock variant as the URL, so the view's shape
            // matches the image that will load.
            val bl = if (nightMode) {
                if (item.unlock_status == 1) {
                    imgStr.unlock_b_height / imgStr.unlock_b_width
                } else {
                    imgStr.lock_b_height / imgStr.lock_b_width
                }
            } else {
                if (item.unlock_status == 1) {
                    imgStr.unlock_w_height / imgStr.unlock_w_width
                } else {
                    imgStr.lock_w_height / imgStr.lock_w_width
                }
            }
            // Two columns across the screen, minus 30dp of spacing. For example, 1080 px wide at
            // 3x density gives (1080 − 90) / 2 = 495 px.
            val wd = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dipTopx(mContext, 30)) / 2
            helper.getView<ImageView>(R.id.iv).widthAndHeight(wd, (wd * bl).toInt())
            Glide.with(mContext).load(url).error(R.color.c_999999).into(helper.getView<ImageView>(R.id.iv))
            // Left padding scales with column width: for 495 px, 20 × 495 / 183 = 54 px.
            helper.getView<TextView>(R.id.tv_1).setPadding(20 * wd / 183, 0, 0, 0)
        }
    }

    /**
     * Read only at bind time, so rows already bound keep their images until they are bound again.
     */
    var nightMode: Boolean = false

}
