/*
 * Lets the user write or edit a short answer of at most MAX_NUM characters and hands it back by
 * posting a CaseAnswerBean on the default EventBus. The intent extra decides the mode: a non-empty
 * starting answer means modify, otherwise add. A text watcher keeps the remaining-characters
 * counter current, cuts input beyond the limit, and shows the save button only while the text
 * differs from the starting answer. Back and save both check the mode before finishing or asking
 * for confirmation.
 */
package com.ralrovio.business.answer.example.edit;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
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

import com.ralrovio.R;
import com.ralrovio.data.bean.CaseAnswerBean;
import com.ralrovio.dialog_ios.iOSDialog;
import com.ralrovio.dialog_ios.iOSDialogBuilder;
import com.ralrovio.dialog_ios.iOSDialogClickListener;
import com.ralrovio.status_bar.StatusBarUtil;
import com.ralrovio.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class EditAnswerActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_last_w)
    TextView tvLastW;

    private static final int MAX_NUM = 10;
    /**
     * The mode is set once in initView: add when no starting answer was passed, modify when one
     * was.
     */
    private static final int answer_add = 1;
    private static final int answer_modify = 2;
    private int option_type = answer_add;
    /**
     * The starting answer, used to detect unsaved changes; getStringExtra leaves it null when the
     * intent has no such extra.
     */
    String answerStr = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_answer_edit);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        answerStr = getIntent().getStringExtra("key_extra_1");
        if (!TextUtils.isEmpty(answerStr)) {
            et.setText(answerStr);
            option_type = answer_modify;
        } else {
            option_type = answer_add;
        }

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.c_ffffff), 0);

        et.addTextChangedListener(watcher);

        // The counter shows characters left, so a 3-character starting answer gives "7/10".
        tvLastW.setText((MAX_NUM - et.length()) + "/10");
    }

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
            String stringBuffer = et.getText().toString();
            int len;
            if (!TextUtils.isEmpty(stringBuffer)) {
                len = et.length();
            } else {
                len = 0;
            }
            // Compares untrimmed text, so adding only a trailing space still shows save, and with
            // a null starting answer every change shows it.
            if (!stringBuffer.equals(answerStr)) {
                tvSave.setVisibility(View.VISIBLE);
            } else {
                tvSave.setVisibility(View.GONE);
            }
            // Example: typing an 11th character with the cursor at 11 keeps the first 10
            // characters and moves the cursor to 10. setText re-enters this watcher with 10
            // characters, which updates the counter and save button before the outer call restores
            // the cursor and returns early.
            if (len > MAX_NUM) {
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                String newStr = str.substring(0, MAX_NUM);
                et.setText(newStr);
                editable = et.getText();
                int newLen = editable.length();
                // The old cursor may sit past the shortened text, and clamping keeps setSelection
                // within its bounds.
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                }
                Selection.setSelection(editable, selEndIndex);
                tvLastW.setText("0/10");
                ToastUtils.showToast(EditAnswerActivity.this, "超过最大字数限制");
                return;
            }
            tvLastW.setText((MAX_NUM - len) + "/10");
        }
    };

    private void initData() {

    }

    @OnClick(R.id.iv_back)
    public void iv_backClick(View view) {
        // Closes at once when nothing was typed in add mode, or when the trimmed text still equals
        // the starting answer in modify mode; anything else asks for confirmation first.
        int length = et.getText().length();
        if (option_type == answer_add && length == 0) {
            finish();
            return;
        } else if (option_type == answer_modify && et.getText().toString().trim().equals(answerStr)) {
            finish();
            return;
        }
        new iOSDialogBuilder(this)
                .setSubtitle("您的答案未保存，确定关闭吗?")
                .setBoldPositiveLabel(true)
                .setCancelable(false)
                .setPositiveListener(getString(R.string.dialog_ok), new iOSDialogClickListener() {
                    @Override
                    public void onClick(iOSDialog dialog) {
                        finish();
                        dialog.dismiss();
                    }
                })
                .setNegativeListener(getString(R.string.dialog_dismiss), new iOSDialogClickListener() {
                    @Override
                    public void onClick(iOSDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build().show();
    }

    @OnClick(R.id.tv_save)
    public void tv_saveClick(View view) {
        submitNote();
    }

    private void submitNote() {
        // The trimmed text is what gets posted, so leading and trailing whitespace is never passed
        // on.
        String text = et.getText().toString().trim();
        if (option_type == answer_add) {
            // In add mode, empty text is refused with a toast and the screen stays open.
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showToast(this, "请输入答案内容");
            } else {
                // Subscribers receive the answer first, and finishing is deferred 100 ms on a
                // Handler tied to the current thread's looper.
                EventBus.getDefault().post(new CaseAnswerBean(text));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 100);
            }
        } else if (option_type == answer_modify) {
            // In modify mode, empty text means clearing the answer, which needs confirmation and
            // then posts an empty string.
            if (TextUtils.isEmpty(text)) {
                new iOSDialogBuilder(this)
                        .setSubtitle("确定清空答案吗？")
                        .setBoldPositiveLabel(true)
                        .setCancelable(false)
                        .setPositiveListener(getString(R.string.dialog_ok), new iOSDialogClickListener() {
                            @Override
                            public void onClick(iOSDialog dialog) {
                                EventBus.getDefault().post(new CaseAnswerBean(""));
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        finish();
                                        dialog.dismiss();
                                    }
                                }, 100);

                            }
                        })
                        .setNegativeListener(getString(R.string.dialog_dismiss), new iOSDialogClickListener() {
                            @Override
                            public void onClick(iOSDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .build().show();
            } else {
                EventBus.getDefault().post(new CaseAnswerBean(text));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 100);
            }
        }

    }
}
