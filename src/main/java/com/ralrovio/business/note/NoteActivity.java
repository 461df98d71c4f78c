/*
 * Screen for writing a note on a subject, or editing or deleting an existing one, capped at 500
 * characters. initData reads the note, subjectId and caping from the launching intent; a non-empty
 * note switches to modify mode and fills the editor. A text watcher keeps the counter and the save
 * button in step with the editor and cuts any excess. Saving hands the text to
 * NotePresenter.addNotes, whose success callback showAddNotes posts a NoteAddMessage on EventBus
 * and closes the screen, while back asks before discarding edits.
 */
package com.ralrovio.business.note;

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

import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.NoteBean;
import com.ralrovio.data.event.NoteAddMessage;
import com.ralrovio.dialog_ios.IOSDialog;
import com.ralrovio.dialog_ios.IOSDialogBuilder;
import com.ralrovio.dialog_ios.IOSDialogClickListener;
import com.ralrovio.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import skin.support.annotation.Skinable;

/**
 * 添加笔记
 */
@Skinable
public class NoteActivity extends BaseActivity implements NoteView {

    /**
     * Values for option_type: option_add when the screen opened without a note, option_modify when
     * it opened with one.
     */
    private static final int option_add = 1;
    private static final int option_modify = 2;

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
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    /**
     * 上个界面传递进来的数据
     */
    String mNote;
    private String subjectId;//题目ID 传过来的值
    private String caping;

    private static final int MAX_NUM = 500;//最大字数

    NotePresenter mPresenter;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_note;
    }

    private int option_type = option_add;

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStubInflated, Bundle savedInstanceState) {
        // The presenter is created whenever it is missing, including after a restore.
        if(mPresenter == null) {
            mPresenter = new NotePresenterImpl<>(Injection.provideSchedulerProvider());
            mPresenter.onAttach(this);
        }
        // Binding must precede initView and initData, which use the bound editor and labels;
        // initView attaches the watcher before initData may call setText, so a preloaded note also
        // updates the counter.
        ButterKnife.bind(this);
        initStatus();
        initView();
        initData();
    }


    /**
     * Text the editor started with, empty for a new note; the watcher shows save only while the
     * editor differs from it.
     */
    private String originalContent = "";

    private void initData() {
        // Assumes the intent carries extras; a null bundle makes the next line throw.
        Bundle bundle = getIntent().getExtras();
        mNote = bundle.getString("note");
        if(TextUtils.isEmpty(mNote)) {
            //当笔记内容为空的时候是添加
            option_type = option_add;
        } else {
            //当笔记内容非空的时候是修改
            option_type = option_modify;
            // originalContent is set before setText because setText fires the watcher, which must
            // then see the text as unchanged and keep save hidden.
            originalContent = mNote;
            et.setText(mNote);
        }
        subjectId = bundle.getString("subjectId");
        caping = bundle.getString("caping");
    }


    private void initView() {
        dismissProgressBar();
        et.addTextChangedListener(watcher);
        tvLastW.setText("0/" + MAX_NUM);
    }


    /**
     * Runs on every edit, including the setText calls from initData and from itself; only
     * afterTextChanged does any work.
     */
    TextWatcher watcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            /** 得到输入框 */
            Editable editable = et.getText();

            String contents = editable.toString();
            /** 得到输入的长度 */
            int len = 0;
            if (!TextUtils.isEmpty(contents)) {
                len = et.length();
            }

            //如果不等于原始文字，则显示确定按钮
            if (!contents.equals(originalContent)) {
                tvSave.setVisibility(View.VISIBLE);
            } else {
                tvSave.setVisibility(View.GONE);
            }


            // Over the cap, e.g. a paste giving 510 characters with the cursor at 510: the text is
            // cut to the first 500, setText re-enters this watcher with exactly 500 so that pass
            // takes the else branch, then the cursor is clamped from 510 to 500.
            if(len > MAX_NUM){
                int selEndIndex = Selection.getSelectionEnd(editable);
                String text = editable.toString();
                //这里重新设置了下EditText的内容
                String newStr = text.substring(0, MAX_NUM);
                et.setText(newStr);
                editable = et.getText();
                /** 新字符串的长度 */
                int newLen = editable.length();
                /** 旧光标位置超过字符串长度 */
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                }
                /** 设置新光标所在的位置 */
                Selection.setSelection(editable, selEndIndex);
                tvLastW.setText(MAX_NUM + "/" + MAX_NUM);
                ToastUtils.showToast(NoteActivity.this, "超过最大字数限制");
            } else {
                // The label shows characters left, e.g. 120 typed gives 380/500.
                tvLastW.setText(MAX_NUM - len + "/" + MAX_NUM);
            }
        }

    };

    @OnClick(R.id.iv_back)
    public void iv_backClick(View v) {
        // Back leaves at once only in add mode with an empty editor, or in modify mode when the
        // trimmed text equals the original; otherwise a non-cancelable dialog must confirm before
        // the edit is thrown away.
        int len = et.getText().length();
        //是添加的时候，如果用户没有输入笔记，则可以直接退出
        if ((option_type == option_add) && (len == 0)) {
            finish();
        } else if ((option_type == option_modify) && (et.getText().toString().trim().equals(originalContent))) {
            //如果是修改，且没有任何变化的时候，也可以直接退出
            finish();
        } else {
            IOSDialog iosDialog = new IOSDialogBuilder(this)
                    .setSubtitle(getString(R.string.dialog_note_close))
                    .setBoldPositiveLabel(true)
                    .setCancelable(false)
                    .setPositiveListener(getString(R.string.dialog_ok), new IOSDialogClickListener() {
                        @Override
                        public void onClick(IOSDialog dialog) {
                            finish();
                            dialog.dismiss();
                        }
                    }).setNegativeListener(getString(R.string.dialog_dismiss), new IOSDialogClickListener() {
                        @Override
                        public void onClick(IOSDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .build();
            iosDialog.show();

        }
    }

    //保存并提交笔记
    private void submitNote() {
        String note = et.getText().toString();
        // In add mode empty text is refused with a toast; in modify mode empty text needs dialog
        // confirmation and is then sent as an empty note, which is how a note is deleted.
        if (option_type == option_add) {
            if (TextUtils.isEmpty(note)) {
                ToastUtils.showToast(this, "请输入笔记内容");
                return;
            }

            mNote = note;
            // The HUD stays up until the presenter reports back; both its success and failure
            // paths dismiss it.
            showProgressHud();
            if (mPresenter != null) {
                mPresenter.addNotes(caping, subjectId, mNote, j_dataType, j_examType);
            }
        } else if (option_type == option_modify) {
            if (TextUtils.isEmpty(note)) {
                IOSDialog iosDialog = new IOSDialogBuilder(this)
                        .setSubtitle(getString(R.string.dialog_note_delete))
                        .setBoldPositiveLabel(true)
                        .setCancelable(false)
                        .setPositiveListener(getString(R.string.dialog_ok), dialog -> {
                            //调用删除接口，即添加笔记为空
                            showProgressHud();
                            if (mPresenter != null) {
                                mPresenter.addNotes(caping, subjectId, "", j_dataType, j_examType);
                            }
                            dialog.dismiss();
                        }).setNegativeListener(getString(R.string.dialog_dismiss), dialog -> {
                            dialog.dismiss();
                        })
                        .build();
                iosDialog.show();
            } else {
                mNote = note;
                showProgressHud();
                if (mPresenter != null) {
                    mPresenter.addNotes(caping, subjectId, mNote, j_dataType, j_examType);
                }
            }
        }
    }

    @OnClick(R.id.tv_save)
    public void tv_saveClick(View v) {
        submitNote();
    }

    @Override
    public void showAddNotes(MsgBean bean, String note) {
        dismissProgressHud();
        NoteBean noteBean = new NoteBean();
        mNote = note;
        noteBean.setNodeContent(mNote);
        noteBean.setId(subjectId);
        NoteAddMessage message = new NoteAddMessage(noteBean);
        EventBus.getDefault().post(message);
        ToastUtils.showToast(NoteActivity.this, bean.getMessage());
        //0.1秒钟之后结束当前的笔记界面
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 100);
    }
}
