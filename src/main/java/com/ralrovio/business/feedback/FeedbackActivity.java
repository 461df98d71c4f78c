/*
 * Collects up to 50 characters of feedback and submits them through FeedbackPresenter. A
 * TextWatcher swaps the right label for the save button once text exists, keeps a count label, and
 * cuts input over 50 back to 50 while keeping the cursor in range. Save sends the trimmed text
 * only when it is not blank and shows a progress indicator. On success the server message is shown
 * and the screen closes 300 ms later; the failure callbacks hide the indicator. Back closes at
 * once when the field is empty and otherwise asks for confirmation.
 */
package com.ralrovio.business.feedback;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.dialog_ios.iOSDialog;
import com.ralrovio.dialog_ios.iOSDialogBuilder;
import com.ralrovio.dialog_ios.iOSDialogClickListener;
import com.ralrovio.status_bar.StatusBarUtil;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ToastUtils;

public class FeedbackActivity extends BaseActivity implements FeedbackContact.View {
    /**
     * Created in initData; setPresenter ignores its argument, so that is the only place this is
     * assigned.
     */
    FeedbackContact.Presenter mPresenter;

    /**
     * The count labels write "/50" literally, so changing this limit also means changing those
     * strings.
     */
    private static final int MAX_NUM = 50;

    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_last_w)
    TextView tvLastW;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        // Binding must come first, because initView uses the bound views.
        ButterKnife.bind(this);

        // The save listener uses mPresenter, which initData creates right after this, before any
        // tap can reach it.
        initView();
        initData();
    }

    private void initData() {
        mPresenter = new FeedbackPresenter(this, Injection.provideSchedulerProvider(), Injection.provideFeedbackRepository());
    }

    private void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.c_ffffff), 0);
        StatusBarUtil.setLightMode(this);
        et.addTextChangedListener(watcher);
        // Matches the empty starting text; the watcher updates it on each change.
        tvLastW.setText("0/50");
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable editable = et.getText();
                // Emptiness is checked after trimming, so input of only whitespace is not sent.
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    showProgressHud();
                    String content = editable.toString().trim();
                    showProgressHud();
                    // The progress indicator is hidden later by showFeedback or by the presenter's
                    // error handler.
                    mPresenter.feedback(content);
                }
            }
        });

        dismissProgressBar();
    }

    /**
     * A field initializer runs at construction, so the watcher exists before initView attaches it.
     * It reads et rather than s, so et must already be bound.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            Editable editable = et.getText();
            int len = editable.length();
            // Any text, even whitespace, shows the save button; the trim check on tap decides
            // whether anything is sent.
            if (len > 0) {
                tvRight.setVisibility(View.GONE);
                tvSave.setVisibility(View.VISIBLE);
            } else {
                tvRight.setVisibility(View.VISIBLE);
                tvSave.setVisibility(View.GONE);
            }

            // Pasting 60 characters with the cursor at 60 keeps the first 50 and moves the cursor
            // to 50. The count shows "50/50" and a toast appears.
            if (len > MAX_NUM) {
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                //截取新字符串
                String newStr = str.substring(0, MAX_NUM);
                // setText fires this watcher again, but the new length of 50 is not over the
                // limit, so that nested pass only updates the label.
                et.setText(newStr);
                editable = et.getText();
                //新字符串的长度
                int newLen = editable.length();
                //旧光标位置超过字符串长度
                if (selEndIndex > newLen) {
                    // Clamps the old cursor so setSelection stays inside the shortened text.
                    selEndIndex = editable.length();
                }
                //设置新光标所在的位置
                Selection.setSelection(editable, selEndIndex);
                tvLastW.setText("50/50");
                ToastUtils.showToast(FeedbackActivity.this, "超过最大字数限制");
            } else {
                // Shows the characters typed; for example, 12 typed gives "12/50".
                tvLastW.setText(len + "/50");
            }
        }
    };

    @OnClick(R.id.iv_back)
    public void iv_backClick(View view) {
        // Uses the untrimmed length, so text that is only whitespace still brings up the
        // confirmation dialog.
        if (et.getText().length() == 0) {
            finish();
        } else {
            // The dialog cannot be cancelled, so the user must pick a button: the positive one
            // closes the screen and the negative one only closes the dialog.
            new iOSDialogBuilder(this)
                    .setSubtitle(getString(R.string.dialog_feedback_close))
                    .setBoldPositiveLabel(true)
                    .setCancelable(false)
                    .setPositiveListener(getString(R.string.dialog_ok), new iOSDialogClickListener() {
                        @Override
                        public void onClick(iOSDialog dialog) {
                            finish();
                        }
                    })
                    .setNegativeListener(getString(R.string.dialog_dismiss), new iOSDialogClickListener() {
                        @Override
                        public void onClick(iOSDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .build()
                    .show();
        }
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_feedback;
    }

    @Override
    public void setPresenter(FeedbackContact.Presenter presenter) {

    }

    @Override
    public void showFailure(String msg) {
        // Only hides the indicator; for feedback submission the presenter's own error handler
        // shows the toast.
        dismissProgressHud();
    }

    @Override
    public void showFailureToast(String message) {
        dismissProgressHud();
    }

    @Override
    public void toLogin() {
        JumpUtils.jumpActivity(this, LoginActivity.class);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Hides the indicator, shows the server message, then finishes the screen 300 ms later.
     */
    @Override
    public void showFeedback(MsgBean bean) {
        dismissProgressHud();
        ToastUtils.showToast(this, bean.getMessage());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 300);
    }
}
