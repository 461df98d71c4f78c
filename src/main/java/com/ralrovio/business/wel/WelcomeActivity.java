/*
 * Launch screen that either shows PolicyDialog on first open or goes straight on to initData.
 * Either answer in the dialog also leads to initData. initData clears the first-open flag, marks
 * the app status normal, opens MainActivity and finishes. Incoming links of the form path
 * "/question" with an "id" query open a question detail screen, both at creation and when a new
 * Intent reaches an existing instance.
 */
package com.ralrovio.business.wel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrovio.AppStatusConstant;
import com.ralrovio.MyActivityLifecycle;
import com.ralrovio.R;
import com.ralrovio.business.main.MainActivity;
import com.ralrovio.business.questionbank.comments.BankQuestionDetailActivity;
import com.ralrovio.util.ConstantConfig;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.SharedPrefsUtils;

public class WelcomeActivity extends AppCompatActivity {

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wel);
        mContext = this;
        // When no dialog is needed, initData calls finish() here, but finish does not stop
        // onCreate. The link below is still handled in the same call.
        initFirst();
        //处理外部跳转
        getSchemeData(getIntent());
    }

    private void initFirst() {
        if (ConstantConfig.isFirstOpenApp) {
            new PolicyDialog(this, new PolicyDialog.OnPolicyClickListener() {
                @Override
                public void onAgree() {
                    initData();
                }

                @Override
                public void onDisagree() {
                    initData();
                }
            }).show();
        } else {
            initData();
        }
    }

    private void initData() {
        // The first-open flag is cleared in memory and under "isFirstOpenAppKey" before
        // MainActivity starts.
        ConstantConfig.isFirstOpenApp = false;
        SharedPrefsUtils.setBooleanPreference(
                WelcomeActivity.this,
                "isFirstOpenAppKey",
                ConstantConfig.isFirstOpenApp);

        MyActivityLifecycle.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
        JumpUtils.jumpActivity(mContext, MainActivity.class);
        finish();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        /* 处理外部跳转 */
        getSchemeData(intent);
    }


    private void getSchemeData(Intent intent) {

        try {

            if (intent == null) {
                return;
            }

            if (intent.getData() == null) {
                return;
            }

            Uri uri = intent.getData();
            // For a link such as "…/question?id=42", question_id 42 is passed on as an int. A
            // missing or non-numeric id makes Integer.parseInt throw, and the catch swallows it so
            // nothing opens. Any other path is ignored.
            if (TextUtils.equals(uri.getPath(), "/question")) {
                String question_id = uri.getQueryParameter("id");
                Bundle bundle = new Bundle();
                bundle.putInt("question_id", Integer.parseInt(question_id));
                JumpUtils.jumpActivityPlatform(this, BankQuestionDetailActivity.class, bundle, 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
