package com.ralrovio.widgets.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.ralrovio.R
import com.ralrovio.databinding.DialogEdittextSubmitBinding
import com.ralrovio.util.ToastUtils

/**
 * Bottom input dialog: a title, a text box prefilled with content, and cancel / send. Send with
 * text hands the trimmed text to onSubmit and closes the dialog.
 * type 2 is a note, 3 a question; title replaces the default heading of the type.
 */
class EditTextSubmitDialog(
    context: Context,
    val type: Int,
    val content: String? = null,
    val title: String? = null,
    val onSubmit: (String) -> Unit
) : Dialog(context, R.style.BottomDialogTheme) {

    init {
        val binding = DialogEdittextSubmitBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        binding.tvTitle.text = title ?: if (type == 2) "笔记" else "提问"
        binding.et.hint = if (type == 2) "请输入笔记内容" else "请输入内容"
        content?.let {
            binding.et.setText(it)
            binding.et.setSelection(it.length)
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvSend.setOnClickListener {
            val text = binding.et.text.toString().trim()
            if (text.isEmpty()) {
                ToastUtils.showToast(context, "请输入内容")
                return@setOnClickListener
            }
            onSubmit(text)
            dismiss()
        }
    }
}
