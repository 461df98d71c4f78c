/*
 * Popup with one checkbox that mirrors the boolean preference isRemoveWrong. The stored value sets
 * the box's state when the popup is built, and every change to the box is written back. Tapping
 * the root view dismisses the popup.
 */
package com.ralrovio.business.questionbank.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import com.ralrovio.databinding.DialogMyWrongSettingsBinding
import com.ralrovio.ext.onClick
import com.ralrovio.util.SharedPrefsUtils

class MyWrongSettingDialog(var context: Context) : PopupWindow() {
    /**
     * Read once, on first access during init; it is only used for the checkbox's starting state.
     */
    private val isRemoveWrong by lazy {
        SharedPrefsUtils.getBooleanPreference(context, "isRemoveWrong", false)
    }
    init {
        val binding = DialogMyWrongSettingsBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        setClippingEnabled(false)
        setBackgroundDrawable(
            ColorDrawable(
                Color.parseColor("#00000000")
            )
        )
        contentView.onClick {
            dismiss()
        }

        binding.cbRemoveWrong.isChecked = isRemoveWrong
        // Attached after the starting state is set, so that first assignment does not write the
        // preference back.
        binding.cbRemoveWrong.setOnCheckedChangeListener { buttonView, isChecked ->
            SharedPrefsUtils.setBooleanPreference(buttonView.context,"isRemoveWrong",isChecked)
        }

        dismiss()
    }
}
