/*
 * Binds one received-reply row: a comma-separated img_str becomes up to three rounded thumbnails
 * in a flexbox strip, with a total-count label when there are more than three. Tapping a thumbnail
 * opens an image viewer over every URL in the list. The row also loads a circular avatar, marks
 * type 2 with tvGf and an accent nickname colour, and fills the time, content and
 * project/subject/source lines.
 */
package com.ralrovio.business.questionbank.comments.adapter

import android.text.Html
import android.widget.ImageView
import androidx.core.view.get
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.ralrovio.R
import com.ralrovio.WTKApp
import com.ralrovio.data.bean.questionbank.QuestionAskListsBean
import com.ralrovio.databinding.ItemReceivedRepliesBinding
import com.ralrovio.ext.click
import com.ralrovio.ext.color
import com.ralrovio.ext.gone
import com.ralrovio.ext.setVisible
import com.ralrovio.ext.visible
import com.ralrovio.util.ScreenUtils
import com.ralrovio.widgets.GlideRoundTransform

class ReceivedRepliesAdapter :
    BaseQuickAdapter<QuestionAskListsBean.Lists, BaseViewHolder>(R.layout.item_received_replies) {
    /**
     * Thumbnail side length, computed once per adapter: screen width minus 110dp, split three
     * ways. On a 1080px screen at density 3 this is (1080 - 330) / 3 = 250px.
     */
    val img_w =
        (ScreenUtils.getScreenWidth(WTKApp.instance) - ScreenUtils.dipTopx(WTKApp.instance, 110)) / 3

    override fun convert(helper: BaseViewHolder, item: QuestionAskListsBean.Lists) {
        val binding = ItemReceivedRepliesBinding.bind(helper.itemView)

        // A null or empty string hides the strip, so split never sees an empty value.
        if (item.img_str == null || item.img_str == "") {
            binding.llSrc.gone()
        } else {
            binding.llSrc.visible()
            val list = item.img_str.split(",")
            // With 5 URLs the label shows a total of 5, but only indices 0 to 2 get thumbnails
            // below.
            if (list.size > 3) {
                binding.tvImgNum.visible()
                binding.tvImgNum.text = "共${list.size}张"
            } else {
                binding.tvImgNum.gone()
            }
            // Rows are recycled, so thumbnails from a previously bound item must be cleared before
            // adding new ones.
            binding.llSrc.removeAllViews()
            list.forEachIndexed { index, s ->
                if (index < 3) {
                    val click_index = index
                    val view = ImageView(mContext)
                    val layoutParams: FlexboxLayout.LayoutParams =
                        FlexboxLayout.LayoutParams(img_w, img_w)
                    layoutParams.rightMargin = 15
                    view.layoutParams = layoutParams
                    Glide.with(mContext).load(s)
                        .apply(RequestOptions().transform(GlideRoundTransform(mContext, 4)))
                        .into(view)// 圆角图片
                    view.click {
                        XPopup.Builder(mContext)
                            .asImageViewer(view, click_index, list, { popupView, position ->
                                if (position < 3) {
                                    val view = binding.llSrc[position]
                                    popupView.updateSrcView(view as ImageView)
                                }
                            }, SmartGlideImageLoader()).show()// 大图预览
                    }
                    binding.llSrc.addView(view)
                }
            }
        }
        Glide.with(mContext).load(item.avatar)
            .apply(RequestOptions().circleCrop().error(R.mipmap.default_avatar))
            .into(binding.ivAvatar)
        binding.tvGf.setVisible(item.type == 2)
        // Type 2 gets the c_01b2ad accent and a visible tvGf; every other type uses c_1a1a1a.
        binding.tvNickname.setTextColor(if (item.type == 2) mContext.color(R.color.c_01b2ad) else mContext.color(
            R.color.c_1a1a1a))
        binding.tvNickname.text = item.nickname
        binding.tvTime.text = item.created_at
        binding.tvContent.text = item.content
        binding.tvFrom.text =
            "项目科目：${item.platform_name}/${item.subject_name}\n题目来源：${Html.fromHtml(item.question_content)}"
    }
}
