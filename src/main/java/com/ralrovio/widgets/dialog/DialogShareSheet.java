/*
 * Bottom sheet dialog offering four share targets plus a cancel button, built once in the
 * constructor and shown on demand. Tapping a target calls the matching method of the ABShareClick
 * callback and then dismisses the sheet, while cancel only dismisses. The configuration methods
 * return this so they can be chained before show().
 */
package com.ralrovio.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrovio.R;

/**
 * 分享的底部弹窗dialog
 */
public class DialogShareSheet {
    private Dialog dialog;
    /**
     * 朋友圈
     */
    private RelativeLayout rl_pyq;
    /**
     * 微信
     */
    private RelativeLayout rl_wx;
    /**
     * QQ
     */
    private RelativeLayout rl_qq;
    /**
     * 空间
     */
    private RelativeLayout rl_kj;
    private TextView tv_content;

    /**
     * Read by the item listeners at tap time, so it has to be set before the user can tap a
     * target; the cancel button never uses it.
     */
    private ABShareClick mShareClick;

    public DialogShareSheet(Context context) {
        init(context);
    }

    public DialogShareSheet setShareClick(ABShareClick shareClick) {
        this.mShareClick = shareClick;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing(){
        return dialog.isShowing();
    }

    /**
     * 控制分享到哪些平台
     *
     * @param wx 微信
     * @param pyq 朋友圈
     * @param qq 腾讯qq
     * @param kj 空间
     * @return
     */
    public DialogShareSheet setItemVisibility(boolean wx, boolean pyq, boolean qq, Boolean kj) {
        // true maps to VISIBLE and false to GONE, so hidden items take no space; for example
        // (true, true, false, false) leaves only rl_wx and rl_pyq in the sheet. kj is a boxed
        // Boolean and is unboxed by the comparison.
        rl_wx.setVisibility(wx == true ? View.VISIBLE : View.GONE);
        rl_pyq.setVisibility(pyq == true ? View.VISIBLE : View.GONE);
        rl_qq.setVisibility(qq == true ? View.VISIBLE : View.GONE);
        rl_kj.setVisibility(kj == true ? View.VISIBLE : View.GONE);
        return this;
    }

    private void init(Context context) {
        // requestWindowFeature has to run before setContentView; the window is then set to full
        // width, content height and bottom gravity so the sheet sits along the bottom edge.
        dialog = new Dialog(context, R.style.BottomDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_bottom_share);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        rl_wx = (RelativeLayout) dialog.findViewById(R.id.rl_wx);
        rl_pyq = (RelativeLayout) dialog.findViewById(R.id.rl_pyq);
        rl_qq = (RelativeLayout) dialog.findViewById(R.id.rl_qq);
        rl_kj = (RelativeLayout) dialog.findViewById(R.id.rl_kj);
        tv_content = (TextView) dialog.findViewById(R.id.tv_content);

        rl_wx.setOnClickListener(v -> {
            mShareClick.wxOnclick();
            dialog.dismiss();
        });
        rl_pyq.setOnClickListener(v -> {
            mShareClick.pyqOnclick();
            dialog.dismiss();
        });
        rl_qq.setOnClickListener(v -> {
            mShareClick.qqOnclick();
            dialog.dismiss();
        });

        rl_kj.setOnClickListener(v -> {
            mShareClick.kjOnclick();
            dialog.dismiss();
        });

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });

    }

    /**
     * 设置分享内容说明
     *
     * @param text
     */
    public void setContent(String text) {
        // Null or empty text hides the description entirely instead of leaving a blank line; any
        // other text is shown.
        if (TextUtils.isEmpty(text)) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(text);
        }

    }

    public interface ShareClick {

        /**
         * 微信的分享事件
         */
        void wxOnclick();

        /**
         * 朋友圈的分享事件
         */
        void pyqOnclick();

        /**
         * qq的分享事件
         */
        void qqOnclick();

        /**
         * 空间的分享事件
         */
        void kjOnclick();
    }

    /**
     * Empty defaults for three targets leave wxOnclick as the only method a subclass must
     * implement.
     */
    public static abstract class ABShareClick implements ShareClick {
        @Override
        public void pyqOnclick() {

        }

        @Override
        public void qqOnclick() {

        }

        @Override
        public void kjOnclick() {

        }
    }
}
