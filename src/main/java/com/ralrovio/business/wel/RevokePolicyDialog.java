/*
 * Asks the user to confirm withdrawing privacy consent. Confirming resets the first-open and
 * consent flags both in ConstantConfig and in the same preference keys PolicyDialog and
 * WelcomeActivity write, clears the stored login user and token, dismisses, and posts
 * CloseMainEvent. Cancelling just dismisses. Two explanatory paragraphs each carry one tappable
 * span that opens the policy page in X5WebViewActivity.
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
import com.ralrovio.business.webview.X5WebViewActivity;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.CloseMainEvent;
import com.ralrovio.util.ConstantConfig;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.SharedPrefsUtils;

import org.greenrobot.eventbus.EventBus;

public class RevokePolicyDialog extends Dialog {
    public RevokePolicyDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Unlike PolicyDialog, setCancelable is never called here, so the dialog keeps Dialog's
        // default cancel behaviour.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_revoke_policy, null);
        setContentView(view);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        findViewById(R.id.tv_tong_yi).setOnClickListener(view2 -> {
            // Setting isFirstOpenApp back to true means WelcomeActivity.initFirst shows
            // PolicyDialog again whenever it reads this in-memory value. The login user and token
            // are overwritten with "", not removed.
            ConstantConfig.isFirstOpenApp = true;
            ConstantConfig.agreePrivacy = false;
            SharedPrefsUtils.setBooleanPreference(getContext(), "isFirstOpenAppKey", true);
            SharedPrefsUtils.setBooleanPreference(getContext(), "agreePrivacyKey", false);
            SharedPrefsUtils.setStringPreference(getContext(), Constant.loginUser, "");
            SharedPrefsUtils.setStringPreference(getContext(), Constant.token, "");
            // The dialog is dismissed before CloseMainEvent is posted, so subscribers handle the
            // event with the dialog already gone.
            dismiss();
            EventBus.getDefault().post(new CloseMainEvent());
        });

        findViewById(R.id.tv_bu_tong_yi).setOnClickListener(view2 -> {
            dismiss();
        });

        TextView tv_xieyi = (TextView) findViewById(R.id.tv_xieyi);
        TextView tv_xieyi_2 = (TextView) findViewById(R.id.tv_xieyi_2);

        SpannableString spannableString = new SpannableString("      我们深知个人信息安全与隐私保护非常重要，并根据相关法律法规制定了《隐私政策》，该政策声明了我们是如何收集、处理使用个人信息以及如何保护您的隐私。");
        // Styled like PolicyDialog's spans: colour #28BE96, no underline, transparent highlight.
        // The tap opens the policy page with flag 0.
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
                bundle.putString("url", "https://www.questionbank.example/policy_v2.html");
                bundle.putInt("flag", 0);
                JumpUtils.jumpActivity(getContext(), X5WebViewActivity.class, bundle);
            }
        };

        // The range [38, 44) counts the six leading spaces of the literal, so changing that
        // indentation shifts where the link lands.
        spannableString.setSpan(clickableSpan, 38, 44, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_xieyi.setText(spannableString);
        tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

        // This literal starts with seven spaces, one more than the first paragraph. That shifts
        // its span to [16, 22), and both ranges are half-open character offsets.
        SpannableString spannableStringV2 = new SpannableString("       如果您选择撤回同意《隐私政策》，您的当前账号将会自动退出并强制退出应用，您需要再次同意隐私政策并登录后可以使用哇题库App的全部功能。");
        ClickableSpan clickableSpanV2 = new ClickableSpan() {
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

        // Both spans open the same page, so only the text positions differ between the two
        // paragraphs.
        spannableStringV2.setSpan(clickableSpanV2, 16, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_xieyi_2.setText(spannableStringV2);
        tv_xieyi_2.setMovementMethod(LinkMovementMethod.getInstance());

    }
}
