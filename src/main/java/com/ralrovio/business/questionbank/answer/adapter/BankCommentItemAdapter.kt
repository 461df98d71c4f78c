/*
 * Adapter that turns each comment or reply entry into a list row. Each bind shows a delete button
 * only to the logged-in author and lays out up to three square thumbnails that open a full image
 * viewer. It styles the author and the reply target according to their type codes and hides the
 * divider on the last row. Setting highPositionChild before a rebind makes that row's text flash
 * once, and the font scale is applied to every row after binding.
 */
package com.ralrovio.business.questionbank.answer.adapter

import android.graphics.Color
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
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
import com.ralrovio.data.bean.UserBean
import com.ralrovio.data.bean.questionbank.QuestionAskListsBean
import com.ralrovio.databinding.ItemBankCommentItemBinding
import com.ralrovio.ext.click
import com.ralrovio.ext.color
import com.ralrovio.ext.gone
import com.ralrovio.ext.setFontSize
import com.ralrovio.ext.setVisible
import com.ralrovio.ext.visible
import com.ralrovio.util.LoginUtil
import com.ralrovio.util.ScreenUtils
import com.ralrovio.widgets.GlideRoundTransform
import kotlin.math.min

/**
 * @Description 题库 - 评论条目
 */
class BankCommentItemAdapter(val fontSizeScale: Float) :
    BaseQuickAdapter<QuestionAskListsBean.Lists, BaseViewHolder>(R.layout.item_bank_comment_item) {

    /**
     * Layout position to flash on its next bind; convert resets it to -1 once used, so the flash
     * plays a single time.
     */
    var highPositionChild = -1

    /**
     * Read lazily once per adapter, so a login or logout after the first bind is not reflected in
     * the delete-button check.
     */
    private val mUserBean: UserBean? by lazy { LoginUtil.getUserBean() }

    /**
     * Width of three equal thumbnails: if the screen is 1080 px and ScreenUtils.dipTopx returns
     * 300 for 100, this is (1080 - 300) / 3 = 260.
     */
    val w3 =
        (ScreenUtils.getScreenWidth(WTKApp.instance) - ScreenUtils.dipTopx(WTKApp.instance, 100)) / 3
    /**
     * Thumbnail side: 260 in that example, unless ScreenUtils.dipTopx(…, 200) is smaller, which
     * then caps it.
     */
    val img_w = min(
        w3,
        ScreenUtils.dipTopx(WTKApp.instance, 200)
    )

    override fun convert(helper: BaseViewHolder, item: QuestionAskListsBean.Lists) {
        // Registers child clicks on the row background and the delete button so the adapter's
        // child-click listener receives them.
        helper.addOnClickListener(R.id.ll_bg, R.id.tv_del)
        val binding = ItemBankCommentItemBinding.bind(helper.itemView)
        binding.apply {
            // Delete is visible only when a user is logged in and their id equals the entry's
            // user_id rendered as text.
            tvDel.setVisible(mUserBean != null && mUserBean?.id == item.user_id.toString())
            val imgStr = item.img_str
            if (imgStr != null && imgStr.isNotEmpty()) {
                llSrc.visible()
                // Comma-separated URLs: "a,b,c,d" gives four, so "共4张" is shown and only the first
                // three get thumbnails.
                val list = imgStr.split(",")
                if (list.size > 3) {
                    tvImgNum.visible()
                    tvImgNum.text = "共${list.size}张"
                } else {
                    tvImgNum.gone()
                }
                // Rows are recycled, so thumbnails from the previously bound entry must be cleared
                // before adding new ones.
                llSrc.removeAllViews()
                list.forEachIndexed { index, s ->
                    if (index < 3) {
                        llSrc.addView(ImageView(mContext).apply {
                            layoutParams = FlexboxLayout.LayoutParams(
                                img_w,
                                img_w
                            ).apply {
                                rightMargin = 15
                            }
                            Glide.with(mContext).load(s)
                                .apply(
                                    RequestOptions()
                                        .transform(GlideRoundTransform(mContext, 4))
                                )
                                .into(this)
                            click {
                                // The viewer gets the full URL list starting at the tapped index,
                                // so images beyond the third can be swiped to.
                                XPopup.Builder(mContext).asImageViewer(
                                    this,
                                    index,
                                    list,
                                    { popupView, position ->
                                        if (position < 3) {
                                            // Only the first three images have thumbnail children,
                                            // so only those can become the viewer's
                                            // return-animation source.
                                            popupView.updateSrcView(llSrc[position] as ImageView)
                                        }
                                    },
                                    SmartGlideImageLoader()
                                ).show()
                            }
                        })
                    }
                }
            } else {
                // No images means the thumbnail container takes no space at all.
                llSrc.gone()
            }
            // INVISIBLE rather than GONE hides the last row's divider while keeping its height.
            viewLine.visibility = if ((helper.layoutPosition + 1 == data.size)) View.INVISIBLE
            else View.VISIBLE
            // Type 1 shows the avatar with a plain grey name; type 2 hides the avatar, shows tvDa
            // and draws the name as a teal pill.
            if (item.type == 1) {
                tvDa.gone()
                ivAvatar.visible()
                Glide.with(mContext).load(item.avatar).apply(RequestOptions().circleCrop())
                    .error(R.mipmap.default_avatar)
                    .into(ivAvatar)
                tvNickname.setTextColor(mContext.color(R.color.c_999999))
                tvNickname.setBackgroundColor(Color.TRANSPARENT)
                tvNickname.setPadding(0, 0, 0, 0)
            } else if (item.type == 2) {
                tvDa.visible()
                ivAvatar.gone()
                tvNickname.setTextColor(mContext.color(R.color.c_01b2ad))
                tvNickname.setBackgroundResource(R.drawable.shape_f0fcfc_50)
                tvNickname.setPadding(10, 4, 10, 4)
            }
            tvNickname.text = item.nickname
            tvText.text = item.content
            tvTime.text = """${item.created_at}     回复"""
            // The reply-target arrow and name appear only when reply_id differs from
            // main_parent_id.
            if (item.reply_id == item.main_parent_id) {
                ivBeiHuiFu.gone()
                tvBeiHuiFu.gone()
            } else {
                ivBeiHuiFu.visible()
                tvBeiHuiFu.visible()
                tvBeiHuiFu.text = item.reply_nickname
                // The reply target's name follows the same type 1 / type 2 styling as the author's
                // name.
                if (item.reply_type == 1) {
                    tvBeiHuiFu.setTextColor(mContext.color(R.color.c_999999))
                    tvBeiHuiFu.setBackgroundColor(Color.TRANSPARENT)
                    tvBeiHuiFu.setPadding(0, 0, 0, 0)
                } else if (item.reply_type == 2) {
                    tvBeiHuiFu.setTextColor(mContext.color(R.color.c_01b2ad))
                    tvBeiHuiFu.setBackgroundResource(R.drawable.shape_f0fcfc_50)
                    tvBeiHuiFu.setPadding(10, 4, 10, 4)
                }
            }
            if (helper.layoutPosition == highPositionChild) {
                highPositionChild = -1
                tvText.setBackgroundColor(mContext.color(R.color.c_01b2ad))
                // Each leg lasts 300 ms and repeats 4 times in reverse: five legs over 1500 ms,
                // going 1.0→0.3→1.0→0.3→1.0→0.3.
                val animation = AlphaAnimation(1.0f, 0.3f).apply {
                    duration = 300
                    repeatCount = 4
                    repeatMode = Animation.REVERSE
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                        }

                        // Removes the teal highlight set before the animation, so only the flash
                        // shows it.
                        override fun onAnimationEnd(animation: Animation?) {
                            tvText.setBackgroundColor(Color.TRANSPARENT)
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }
                    })
                }
                tvText.startAnimation(animation)
            }
            // Posted so the font scale runs after this bind returns and the row's views are
            // populated.
            helper.itemView.post {
                helper.itemView.setFontSize(fontSizeScale)
            }
        }
    }
}
