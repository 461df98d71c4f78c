/*
 * Lazily builds and shows a bottom-anchored dialog in which the user picks one of three answers
 * and, for the third, types a reason of up to 200 characters. The chosen answer and the reason
 * live in fields shared by the radio and submit listeners. Submit validates them, and only then
 * passes them to OnSubmitListener and dismisses. The dialog is built on the first showDialog call
 * and reused, so the selection and text persist between showings.
 */
package com.ralrovio.business.find.questionsanswers;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.util.ToastUtils;

public class UnresolvedDialog {

    private Dialog dialog;
    private Context mContext;
    private OnSubmitListener listener;
    /**
     * -1 means nothing chosen yet; 1, 2 and 3 map to the three radio buttons.
     */
    private int is_solve = -1;
    private String reason = "";

    public UnresolvedDialog(Context mContext,OnSubmitListener listener) {
        this.mContext = mContext;
        this.listener = listener;
    }


    public void showDialog() {
        // Views and listeners are wired only on the first build; later calls just show the same
        // dialog again.
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.BottomDialogTheme);
            dialog.setContentView(R.layout.dialog_unresolved);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            View rlEt = dialog.findViewById(R.id.rl_et);
            EditText et = dialog.findViewById(R.id.et);
            TextView tv_length = dialog.findViewById(R.id.tv_length);
            TextView tvSubmit = dialog.findViewById(R.id.tv_tijiao);
            RadioGroup rg = dialog.findViewById(R.id.rg);

            // Only the third choice reveals the reason field. The other choices hide it with
            // INVISIBLE, which keeps its space in the layout.
            rg.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.rb_1:
                        is_solve = 1;
                        rlEt.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.rb_2:
                        is_solve = 2;
                        rlEt.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.rb_3:
                        // 需要填写原因
                        is_solve = 3;
                        rlEt.setVisibility(View.VISIBLE);
                        break;
                }
            });


            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The counter shows length over 200 and turns c_ff3232 at 200 or more; for
                    // example, 200 characters show 200/200 in that color, while 199 show 199/200
                    // in c_333333. This watcher only reports the count, and the submit handler
                    // rejects a trimmed reason over 200.
                    tv_length.setText(s.length() + "/200");
                    if (s.length() >= 200) {
                        tv_length.setTextColor(WTKApp.getAppContext().getResources().getColor(R.color.c_ff3232));
                    } else {
                        tv_length.setTextColor(WTKApp.getAppContext().getResources().getColor(R.color.c_333333));
                    }
                }
            });

            // 提交
            tvSubmit.setOnClickListener(v -> {
                // A reason is kept only for the third choice and is trimmed, so input made only of
                // whitespace counts as empty; the other choices submit an empty string.
                if (is_solve== 3){
                    reason = et.getText().toString().trim();
                }else {
                    reason = "";
                }


                // The checks run in order: no choice, then a missing reason, then an overlong
                // reason. Any failure shows a toast and leaves the dialog open.
                if (is_solve == -1) {
                    ToastUtils.showToast(mContext, "请选择未解决的原因");
                } else if (is_solve == 3 && TextUtils.isEmpty(reason)) {
                    ToastUtils.showToast(mContext, "请说明未解决的原因");
                } else if (is_solve == 3 && reason.length() > 200) {
                    ToastUtils.showToast(mContext, "字数超出限制");
                } else {
                    if (listener != null){
                        listener.onSubmit(is_solve,reason);
                    }
                    dialog.dismiss();
                }
            });

            dialog.findViewById(R.id.iv_gb).setOnClickListener(v -> dialog.dismiss());
        }
        dialog.show();
    }

    /**
     * Receives the chosen value 1, 2 or 3 and the reason, which is empty unless the value is 3.
     */
    public interface OnSubmitListener {

        void onSubmit(int is_solve,String reason);
    }

}
