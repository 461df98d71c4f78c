/*
 * Lets the user write a new text answer or change an existing one, up to 500 characters, and hands
 * the trimmed result to other components by posting a CaseAnswerBean on the default EventBus. The
 * screen then closes 100 ms later. The "key_extra_1" intent extra picks the mode: a non-empty
 * value is loaded into the editor and makes this a modify, otherwise it is an add. A TextWatcher
 * keeps the remaining-count label and the save button's visibility in step with the editor, and it
 * cuts longer input back to the limit. Leaving with unsaved changes, or clearing an existing
 * answer, first asks for confirmation in a dialog.
 */
package com.ralrovio.business.answer.example.formal.edit;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.data.bean.CaseAnswerBean;
import com.ralrovio.dialog_ios.IOSDialog;
import com.ralrovio.dialog_ios.IOSDialogBuilder;
import com.ralrovio.dialog_ios.IOSDialogClickListener;
import com.ralrovio.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import skin.support.annotation.Skinable;

@Skinable
public class EditAnswerActivity extends BaseActivity {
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
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    /**
     * Limit enforced by the watcher and shown as remaining/limit, so 120 typed characters reads
     * "380/500".
     */
    private static final int MAX_NUM = 500;
    private static final int answer_add = 1;//添加新答案
    private static final int answer_modify = 2;//修改当前答案
    /**
     * Only a starting value; initView sets it again from the intent before any click can read it.
     */
    private int option_type = answer_add;
    /**
     * The original text that edits are compared with. It becomes null when the intent has no such
     * extra, but it is only compared in the back handler in modify mode, where it is non-empty.
     */
    String answerStr = "";

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        // Binding must come first because initView reads and writes the bound views.
        ButterKnife.bind(this);
        initStatus();
        initView();
        initData();
    }

    private void initView() {
        dismissProgressBar();
        answerStr = getIntent().getStringExtra("key_extra_1");
        // A non-empty extra means an answer already exists, so the editor is prefilled and later
        // checks treat the screen as modifying.
        if (!TextUtils.isEmpty(answerStr)) {
            et.setText(answerStr);
            option_type = answer_modify;
        } else {
            option_type = answer_add;
        }
        // The listener is added after setText, so loading the existing answer does not run the
        // watcher and does not change the save button's starting visibility.
        et.addTextChangedListener(watcher);
        // The watcher has not run yet, so the counter is set here; a loaded 30-character answer
        // shows "470/500".
        tvLastW.setText((MAX_NUM - et.length()) + "/" + MAX_NUM);
    }

    @OnClick(R.id.iv_back)
    public void iv_backClick(View view) {
        // Uses the untrimmed length, so an add screen holding only spaces still asks before
        // closing.
        int count = et.getText().length();
        if (option_type == answer_add && count == 0) {
            finish();
            return;
        } else if (option_type == answer_modify && et.getText().toString().trim().equals(answerStr)) {
            finish();
            return;
        }
        // Not cancelable, so the user must tap one of the two buttons.
        new IOSDialogBuilder(this)
                .setSubtitle("\n" +
                        "您的答案未保存，确定关闭吗?\n")
                .setBoldPositiveLabel(true)
                .setCancelable(false)
                .setPositiveListener(getString(R.string.dialog_ok), new IOSDialogClickListener() {
                    @Override
                    public void onClick(IOSDialog dialog) {
                        finish();
                        dialog.dismiss();
                    }
                })
                .setNegativeListener(getString(R.string.dialog_dismiss), new IOSDialogClickListener() {
                    @Override
                    public void onClick(IOSDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build().show();
    }

    @OnClick(R.id.tv_save)
    public void tv_saveClick(View view) {
        submitNote();
    }

    /**
     * 保存答案
     */
    private void submitNote() {
        // The trimmed text is what gets posted and what the emptiness checks look at.
        final String saveinfo = et.getText().toString().trim();
        if (option_type == answer_add) {
            if (TextUtils.isEmpty(saveinfo)) {
                ToastUtils.showToast(this, "请输入答案内容");
                return;
            }
            // Posts the answer at once, then closes the screen 100 ms later through a Handler on
            // the current thread's looper.
            EventBus.getDefault().post(new CaseAnswerBean(saveinfo));
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    finish();
                }
            }, 100);
        } else if (option_type == answer_modify) {
            // Saving an empty editor over an existing answer posts an empty answer, so it needs
            // confirmation first.
            if (TextUtils.isEmpty(saveinfo)) {
                new IOSDialogBuilder(this)
                        .setSubtitle("\n" +
                                "确定清空答案吗？\n")
                        .setBoldPositiveLabel(true)
                        .setCancelable(false)
                        .setPositiveListener(getString(R.string.dialog_ok), new IOSDialogClickListener() {
                            @Override
                            public void onClick(IOSDialog dialog) {
                                // An empty string is posted in place of the cleared answer, and
                                // the dialog is dismissed together with the screen after the
                                // delay.
                                EventBus.getDefault().post(new CaseAnswerBean(""));
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        finish();
                                        dialog.dismiss();
                                    }
                                }, 100);
                            }
                        })
                        .setNegativeListener(getString(R.string.dialog_dismiss), new IOSDialogClickListener() {
                            @Override
                            public void onClick(IOSDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .build().show();
                return;
            }
            EventBus.getDefault().post(new CaseAnswerBean(saveinfo));
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    finish();
                }
            }, 100);
        }
    }

    private void initData() {
    }

    /**
     * Runs after every edit, including the setText it performs itself when truncating.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            Editable editable = et.getText();
            String str = editable.toString();
            int len = 0;
            // Empty text keeps len at 0, so the counter shows the full 500.
            if (!TextUtils.isEmpty(str)) {
                len = et.length();
            }
            // Compares the untrimmed text, so adding only a trailing space still shows save. In
            // add mode, any text differs from the empty or absent original.
            if (!str.equals(answerStr)) {
                tvSave.setVisibility(View.VISIBLE);
            } else {
                tvSave.setVisibility(View.GONE);
            }
            // For example, pasting until there are 510 characters keeps the first 500. The caret
            // is clamped, the counter shows "0/500", and a toast is shown.
            if (len > MAX_NUM) {
                // Read before setText, because replacing the text resets the selection.
                int selEndIndex = Selection.getSelectionEnd(editable);
                String newStr = editable.toString().substring(0, MAX_NUM);
                // This setText runs the watcher again with 500 characters; that inner call takes
                // the else branch, and the outer call then sets the same label.
                et.setText(newStr);
                // Fetched again because setText installs new content, not the Editable read
                // earlier.
                editable = et.getText();

                int newLen = editable.length();
                // A caret that was past the cut point moves to the new end.
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                }
                Selection.setSelection(editable, selEndIndex);
                tvLastW.setText((MAX_NUM - newLen) + "/" + MAX_NUM);
                ToastUtils.showToast(EditAnswerActivity.this, "超过最大字数限制");
            } else {
                tvLastW.setText((MAX_NUM - len) + "/" + MAX_NUM);
            }
        }
    };

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_case_answer_edit;
    }
}
