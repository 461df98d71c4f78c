/*
 * A full-width, centered dialog that cannot be cancelled and shows an icon, a title and an
 * optional message, closing only through its OK button. All values come through the constructor
 * and are applied in onCreate, so they take effect when the dialog is first shown.
 */
package com.ralrovio.business.find.questionsanswers;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrovio.R;

public class SuccessDialog extends Dialog {

    private String title;
    private String content;
    private int resId;


    public SuccessDialog(Context context, int themeResId, String title, String content, int resId) {
        super(context, themeResId);
        this.title = title;
        this.content = content;
        this.resId = resId;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_qa_success);

        // These window settings follow setContentView so they apply to the inflated layout;
        // setCancelable(false) means back presses and outside taps leave the dialog open.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(false);

        // 标题
        TextView tvTitle = findViewById(R.id.tv_1);
        // 内容
        TextView tvContent = findViewById(R.id.tv_2);
        //确定
        TextView tvOk = findViewById(R.id.tv_ok);

        // 图片id
        ImageView iv = findViewById(R.id.iv);
        iv.setImageResource(resId);


        // 显示标题
        tvTitle.setText(title + "");
        // 有内容显示内容,没有内容隐藏
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }

        // 确定
        tvOk.setOnClickListener(v->{
            dismiss();
        });
    }
}
