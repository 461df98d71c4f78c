/*
 * Binds each comment row with its nested reply list, a delete button for the logged-in user's own
 * comments, and one-shot highlighting. Click and delete events go to the constructor callbacks and
 * are not handled here. Each holder's nested reply adapter is created on the first bind and reused
 * after that. Rows with more than three replies keep their visible subset in the item's lists2, so
 * the expanded state survives rebinding.
 */
package com.ralrovio.business.questionbank.answer.adapter

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralrovio.R
import com.ralrovio.data.bean.UserBean
import com.ralrovio.data.bean.questionbank.QuestionAskListsBean
import com.ralrovio.databinding.ItemBankCommentBinding
import com.ralrovio.ext.click
import com.ralrovio.ext.color
import com.ralrovio.ext.gone
import com.ralrovio.ext.setFontSize
import com.ralrovio.ext.setVisible
import com.ralrovio.ext.visible
import com.ralrovio.util.LoginUtil

class BankCommentAdapter(
    val fontSizeScale: Float,
    val onClick: (String, Int, Int, Int) -> Unit,
    val onDel: (Int, Boolean) -> Unit,
) : BaseQuickAdapter<QuestionAskListsBean.Lists, ViewHolder2>(R.layout.item_bank_comment) {
    var highPosition = -1
    /**
     * -1 flashes the parent comment's text; any other value goes to the reply adapter, and every
     * reply is shown.
     */
    var highPositionChild = -1
    private val mUserBean: UserBean? by lazy {
        LoginUtil.getUserBean()
    }

    override fun convert(helper: ViewHolder2, item: QuestionAskListsBean.Lists) {
        val binding = ItemBankCommentBinding.bind(helper.itemView)

        binding.llBg.click {
            // Parent clicks pass 0 as the last argument, while reply clicks pass the reply's index
            // in the nested list.
            onClick(item.nickname, item.id, helper.layoutPosition, 0)
        }

        binding.tvDel.click {
            onDel(item.id, false)
        }

        binding.tvNickname.text = item.nickname
        binding.tvText.text = item.content
        binding.tvTop.setVisible(item.top_time > 0)
        binding.tvTime.text = item.created_at + "     回复"
        // Compares the user's id with user_id as strings; when no user is logged in, the button
        // stays hidden.
        binding.tvDel.setVisible(mUserBean?.id == item.user_id.toString())

        binding.rv.run {
            // Only a holder's first bind gets here, and later binds just swap data, so listeners
            // read helper.layoutPosition at click time rather than binding time.
            if (helper.adapterItem == null) {
                layoutManager = LinearLayoutManager(mContext)
                setRecycledViewPool(RecyclerView.RecycledViewPool())
                helper.adapterItem = BankCommentItemAdapter(fontSizeScale)
                adapter = helper.adapterItem

                helper.adapterItem!!.setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        R.id.ll_bg -> onClick(
                            helper.adapterItem!!.data[position].nickname,
                            helper.adapterItem!!.data[position].id, helper.layoutPosition, position
                        )
                        R.id.tv_del -> onDel(helper.adapterItem!!.data[position].id, true)
                    }
                }
            }
        }

        when {
            item.reply_lists == null -> {
                binding.llAdd.gone()
                helper.adapterItem?.setNewData(null)
            }
            // For example, with 8 replies lists2 starts at 3, the first expand makes it 6, the
            // second makes it 8, and then the label switches to collapse.
            item.reply_lists!!.size > 3 -> {
                binding.llAdd.visible()

                if (item.lists2 == null) {
                    item.lists2 = mutableListOf()
                    item.lists2!!.addAll(item.reply_lists!!.take(3))
                }

                helper.adapterItem?.setNewData(item.lists2)

                // The label and arrow depend only on whether every reply is visible.
                if (item.lists2!!.size == item.reply_lists!!.size) {
                    binding.tvMore.text = "收起"
                    binding.ivJianTou.rotation = 0f
                } else {
                    binding.tvMore.text = "展开更多"
                    binding.ivJianTou.rotation = 180f
                }
            }
            else -> {
                binding.llAdd.gone()
                helper.adapterItem?.setNewData(item.reply_lists)
            }
        }

        // Shows up to three more replies, or collapses back to the first three
        binding.llAdd.click {
            if (binding.tvMore.text == "展开更多") {
                item.lists2!!.addAll(item.reply_lists!!.filter {
                    !item.lists2!!.contains(it)
                }.take(3))
            } else {
                item.lists2!!.clear()
                item.lists2!!.addAll(item.reply_lists!!.take(3))
            }
            // Rebinds the row, so the branch above runs again with the changed lists2.
            this@BankCommentAdapter.notifyItemChanged(helper.layoutPosition)
        }

        if (helper.layoutPosition == highPosition) {
            if (highPositionChild == -1) {
                binding.tvText.setBackgroundColor(color(mContext, R.color.c_01b2ad))
                val animation = AlphaAnimation(1.0f, 0.3f)
                animation.duration = 300
                // With REVERSE mode, 4 repeats give 5 passes of 300 ms each, so the text fades in
                // and out over 1.5 s.
                animation.repeatCount = 4
                animation.repeatMode = Animation.REVERSE
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        binding.tvText.setBackgroundColor(0)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                })
                binding.tvText.startAnimation(animation)
            } else {
                // When a reply is highlighted, the full reply list is shown, even if lists2 holds
                // fewer.
                binding.tvMore.text = "收起"
                binding.ivJianTou.rotation = 0f
                helper.adapterItem?.highPositionChild = highPositionChild
                helper.adapterItem?.setNewData(item.reply_lists)
            }

            highPosition = -1
            highPositionChild = -1
        }

        // Runs after this bind, through the view's message queue, so the scaling applies to the
        // fully bound row.
        helper.itemView.post {
            helper.itemView.setFontSize(fontSizeScale)
        }
    }
}
