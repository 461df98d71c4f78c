/*
 * Centered dialog that advertises one product from a BlockListsBean.Lists entry and, on confirm,
 * opens its detail screen. The card shows the product name, a price built from min_price, and a
 * rounded cover image loaded by Glide. On confirm, the code sets ConstantConfig.isBuyCrackQuestion
 * and picks the target activity from goods_type. It passes platform_id through JumpUtils and
 * always dismisses afterwards.
 */
package com.ralrovio.business.questionbank.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralrovio.R
import com.ralrovio.business.course.clazz.ClazzDetailActivity2
import com.ralrovio.business.course.subject.aliyunplayer.CourseDetailsActivity
import com.ralrovio.data.bean.questionbank.BlockListsBean
import com.ralrovio.databinding.DialogCrackQuestionBinding
import com.ralrovio.ext.drawable
import com.ralrovio.ext.onClick
import com.ralrovio.util.ConstantConfig
import com.ralrovio.util.JumpUtils
import com.ralrovio.util.StringUtils
import com.ralrovio.widgets.GlideRoundTransform

class CrackQuestionDialog(context: Context,val platform_id:Int,val blockLists:BlockListsBean.Lists) : Dialog(context) {


    init {
        initView()
    }

    fun initView() {
        val binding = DialogCrackQuestionBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window!!.setGravity(Gravity.CENTER)
        // The window background is made transparent so that only the rounded white drawable on
        // llKc shows as the card.
        window!!.setBackgroundDrawable(ContextCompat.getDrawable( context ,
            android.R.color.transparent))
        binding.llKc.background =context.drawable(R.drawable.shape_ffffff_15)
        binding.tvMc.text = blockLists.goods_info.name
        // The text is "¥" followed by min_price and 起. Its spannable styling is left to
        // StringUtils.
        val spannableStringPrice = StringUtils.getSpannableStringPrice("¥${blockLists.goods_info.min_price}起",20,true)
        binding.tvJiaGe.text = spannableStringPrice

        Glide.with(context)
            .load(blockLists.goods_info.cover_img)
            .apply(RequestOptions().transform(GlideRoundTransform(context, 10)))
            .into(binding.ivLeft)
        binding.ivGb.onClick {
            dismiss()
        }

        binding.tvOk.onClick {
            // The flag is set for every goods_type, including values that open no screen.
            ConstantConfig.isBuyCrackQuestion = true
            // A goods_type of 1 opens CourseDetailsActivity and 2 opens ClazzDetailActivity2. Any
            // other value navigates nowhere but still closes the dialog.
            if (blockLists.goods_type==1){
                //课程
                val bundle = Bundle()
                bundle.putInt("key_extra_1", blockLists.goods_id)
                // Both branches use the same extras keys. key_extra_2 carries class_id here but
                // subject_id in the other branch, so each receiving screen reads it with its own
                // meaning.
                bundle.putInt("key_extra_2", blockLists.class_id)
                JumpUtils.jumpActivityPlatform(context, CourseDetailsActivity::class.java,bundle,platform_id)
            }else if(blockLists.goods_type==2){
                //班级
                val bundle = Bundle()
                bundle.putInt("key_extra_1", blockLists.goods_id)
                bundle.putInt("key_extra_2", blockLists.subject_id)
                JumpUtils.jumpActivityPlatform(context, ClazzDetailActivity2::class.java, bundle,platform_id)
            }
            // Dismisses only after the jump call, whichever branch ran.
            dismiss()
        }
    }
}
