/*
 * Shows a full-width popup of question-bank reading settings: font size, night mode, auto-jump and
 * recite. The constructor values seed the controls. Font size, auto-jump and recite changes are
 * saved through SharedPrefsUtils and then passed to the matching optional callback. Night mode
 * changes only call their callback, so the caller applies each change to its own screen. Dismissal
 * is forwarded to onDismissListener.
 */
package com.ralrovio.business.questionbank.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.ralrovio.R
import com.ralrovio.databinding.DialogBankSettingsBinding
import com.ralrovio.ext.gone
import com.ralrovio.ext.onClick
import com.ralrovio.ext.setFontSize
import com.ralrovio.ext.visible
import com.ralrovio.util.SharedPrefsUtils

class BankSettingsDialog constructor(
    var context: Context,var questionBankType: String,val questionBankListType: String,var nightMode: Boolean = false,var fontSizeScale: Float = 1.0f,
    var isAutoJump: Boolean = true,var isRecite: Boolean = false,var onChangeFontSizeListener: ((float: Float) -> Unit)? = null,
    var onChangeNightModeListener: (() -> Unit)? = null,var onAutoJumpListener: ((isAutoJump: Boolean,) -> Unit)? = null,
    var onReciteListener: ((isRecite: Boolean,) -> Unit)? = null,var onDismissListener: (() -> Unit)? = null) : PopupWindow() {


    /**
     * Every control gets its starting state before its change listener is attached, so opening the
     * popup never fires a callback or writes a preference.
     */
    init {
        val binding = DialogBankSettingsBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isClippingEnabled = false
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
        // The root view takes the click, so a tap anywhere not consumed by a child control closes
        // the popup.
        contentView.onClick { dismiss() }
        // Past exams, mock papers, notes, recycle records and answer reports hide auto-jump and recite
        if (questionBankType.equals("历年真题")||questionBankType.equals("模拟试卷")||questionBankListType.equals("我的笔记")||questionBankListType.equals("回收记录")||questionBankListType.equals("答题报告")){
            binding.rlAutoJump.gone()
            binding.rlRecite.gone()
        }else{
            binding.rlAutoJump.visible()
            binding.rlRecite.visible()
        }
        // The radio button is chosen by exact float comparison. A scale outside these five values,
        // such as 1.1f, leaves every button unchecked, though the text below is still scaled by
        // it.
        if (fontSizeScale==0.875f){
            binding.rbXiao.isChecked = true
        }else if (fontSizeScale==1.000f){
            binding.rbBiaoZhun.isChecked = true
        }else if (fontSizeScale==1.125f){
            binding.rbZhong.isChecked = true
        }else if (fontSizeScale==1.250f){
            binding.rbDa.isChecked = true
        }else if (fontSizeScale==1.375f){
            binding.rbChaoDa.isChecked = true

        }
        // Scales the popup's own text so it previews the current setting.
        contentView.setFontSize(fontSizeScale)
        binding.rgFont.setOnCheckedChangeListener { group, checkedId ->
            fontSizeScale = if(checkedId == R.id.rb_xiao){
                0.875f
            }else if(checkedId == R.id.rb_biao_zhun){
                1.000f
            }else if(checkedId == R.id.rb_zhong){
                1.125f
            }else if(checkedId == R.id.rb_da){
                1.250f
            }else if(checkedId == R.id.rb_chao_da){
                1.375f
            }else{
                // An unrecognised id keeps the previous scale, so the save and callback below
                // repeat the old value. For example, checking rb_da stores and reports 1.250f.
                fontSizeScale
            }
            // Saved under "bankFontSizeScale" before the caller is notified, so the value persists
            // even when no listener is set.
            SharedPrefsUtils.setFloatPreference(context, "bankFontSizeScale", fontSizeScale)
            onChangeFontSizeListener?.invoke(fontSizeScale)
            contentView.setFontSize(fontSizeScale)
        }
        binding.cbNight.isChecked = nightMode
        // The listener receives no checked state, so the caller decides what the toggle means.
        binding.cbNight.setOnCheckedChangeListener { _, b ->  onChangeNightModeListener?.invoke()
        }
        binding.cbAutoJump.isChecked = isAutoJump
        // Saved under "isAutoJump" first, then reported with the same checked value.
        binding.cbAutoJump.setOnCheckedChangeListener { _, isChecked ->  SharedPrefsUtils.setBooleanPreference(binding.cbAutoJump.context,"isAutoJump",isChecked)
            onAutoJumpListener?.invoke(isChecked)
        }
        binding.cbRecite.isChecked = isRecite
        binding.cbRecite.setOnCheckedChangeListener { _, isChecked ->
            SharedPrefsUtils.setBooleanPreference(binding.cbRecite.context,"isRecite",isChecked)
            onReciteListener?.invoke(isChecked) }
        setOnDismissListener {
            onDismissListener?.invoke()
        }
    }
}
