/*
 * Shows a non-cancellable consent dialog whose text holds two tappable spans that open policy
 * pages in X5WebViewActivity. Agreeing records consent in ConstantConfig and shared preferences,
 * starts the WTKApp services, then notifies the listener and dismisses. Declining only notifies
 * and dismisses, so consent stays unrecorded and nothing is started.
 */
package com.ralrovio.business.wel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.business.webview.X5WebViewActivity;
import com.ralrovio.util.ConstantConfig;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.SharedPrefsUtils;

public class PolicyDialog extends Dialog {

    /**
     * May be null; both buttons check it before calling, and the dialog still dismisses.
     */
    private OnPolicyClickListener listener;

    public PolicyDialog(Context context, OnPolicyClickListener listener) {
        super(context);
        this.listener = listener;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_policy, null);
        setContentView(view);
        // Back and outside taps cannot close it, so the user leaves only through one of the two
        // buttons.
        setCancelable(false);

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        // A transparent window background lets the inflated layout's own background define the
        // visible shape.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        findViewById(R.id.tv_tong_yi).setOnClickListener(view1 -> {
            // Consent is saved in memory and under "agreePrivacyKey" before any WTKApp initialiser
            // runs, and the listener is called only after all five have returned.
            ConstantConfig.agreePrivacy = true;
            SharedPrefsUtils.setBooleanPreference(getContext(), "agreePrivacyKey", ConstantConfig.agreePrivacy);
            WTKApp.initBugly();
            WTKApp.initWX();
            WTKApp.registerPush();
            WTKApp.initTUIKit();
            WTKApp.initDownloadInfo();
            if (listener != null) {
                listener.onAgree();
            }
            dismiss();
        });

        findViewById(R.id.tv_bu_tong_yi).setOnClickListener(view1 -> {
            if (listener != null) {
                listener.onDisagree();
            }
            dismiss();
        });

        TextView tv_xieyi = (TextView) findViewById(R.id.tv_xieyi);
        SpannableString spannableString = new SpannableString("请您在点击同意之前仔细阅读并充分理解相关条款。点击“同意并继续”，即表示您同意上述内容及《哇题库用户协议》《哇题库用户隐私声明》");
        // Both spans draw in #28BE96 with no underline and a fully transparent highlight. Each
        // opens its page with flag 0, which X5WebViewActivity loads as a plain GET with the title
        // bar.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#28BE96"));
                ds.setUnderlineText(false);
                ds.bgColor = Color.parseColor("#00000000");
            }

            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.questionbank.example/privacy.html");
                bundle.putInt("flag", 0);
                JumpUtils.jumpActivity(getContext(), X5WebViewActivity.class, bundle);
            }
        };

        // Offsets are fixed character indices into the literal, half-open [44, 53) and [53, 64),
        // and the second span starts where the first ends. Any edit to the sentence needs both
        // ranges recounted.
        spannableString.setSpan(clickableSpan, 44, 53, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#28BE96"));
                ds.setUnderlineText(false);
                ds.bgColor = Color.parseColor("#00000000");
            }

            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.questionbank.example/policy_v2.html");
                bundle.putInt("flag", 0);
                JumpUtils.jumpActivity(getContext(), X5WebViewActivity.class, bundle);
            }
        };

        spannableString.setSpan(clickableSpan2, 53, 64, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tv_xieyi.setText(spannableString);

        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans.
        tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());
    }


    public interface OnPolicyClickListener {
        void onAgree();

        void onDisagree();
    }
}
