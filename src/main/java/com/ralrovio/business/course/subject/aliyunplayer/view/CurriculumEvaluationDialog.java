/*
 * Shows a centered dialog where the user picks a star rating and types a comment of under 200
 * characters, then posts both to one of two comment endpoints. The submit button routes to the
 * stage or group save method depending on which goods id a caller set. Each save method validates
 * the shared star and text state, sends the request on an IO thread and handles the reply on the
 * main thread. On success it clears the inputs, notifies the optional listener and closes the
 * dialog.
 */
package com.ralrovio.business.course.subject.aliyunplayer.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.calvovio.rating_bar.ScaleRatingBar;
import com.ralrovio.R;
import com.ralrovio.base.BaseEntry;
import com.ralrovio.base.BaseObserver;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.util.BigDecimalUtil;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CurriculumEvaluationDialog extends Dialog {

    /**
     * Both ids start at 0, meaning "not set"; a caller sets one of them through its setter before
     * the user submits.
     */
    private int stage_goods_id = 0;
    private int group_goods_id = 0;
    /**
     * -1 means no rating chosen yet; both save methods refuse to submit while it holds this value.
     */
    private int star = -1;
    private ScaleRatingBar scaleRatingBar;
    private EditText et;
    private OnSuccessListener onSuccessListener;

    /**
     * init() runs here, so every view and listener exists as soon as the constructor returns; the
     * ids and listener can be set any time before the user taps submit.
     */
    public CurriculumEvaluationDialog(Context context) {
        super(context, R.style.BottomDialogTheme);
        init();
    }

    public void setStage_goods_id(int stage_goods_id) {
        this.stage_goods_id = stage_goods_id;
    }
    public void setGroup_goods_id(int group_goods_id) {
        this.group_goods_id = group_goods_id;
    }

    public void setOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_curriculum_evaluation, null);
        setContentView(view);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        view.findViewById(R.id.iv_gb).setOnClickListener(view1 -> {
            dismiss();
        });
        scaleRatingBar = findViewById(R.id.scaleRatingBar);
        // The float rating is passed through BigDecimalUtil.mul with 2.0F and cast to int, so any
        // fraction left over is dropped; star then holds this integer, not the raw bar value.
        scaleRatingBar.setOnRatingChangeListener((ratingBar, rating) -> star = (int) BigDecimalUtil.mul(rating, 2.0F));
        et = findViewById(R.id.et);
        TextView tv_length = findViewById(R.id.tv_length);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter updates on every edit, and at 200 or more characters it turns red.
                // Example: 200 typed characters show "200/200" in red, and submit will refuse
                // them.
                tv_length.setText(editable.length() + "/200");
                if (editable.length() >= 200) {
                    tv_length.setTextColor(getContext().getResources().getColor(R.color.c_ff3232));
                } else {
                    tv_length.setTextColor(getContext().getResources().getColor(R.color.c_999999));
                }
            }
        });
        // stage_goods_id is checked first, so it wins if both ids are set; when both are 0 the tap
        // does nothing at all.
        view.findViewById(R.id.tv_tijiao).setOnClickListener(view1 -> {
            if (stage_goods_id != 0) {
                saveSgComment();
            } else if (group_goods_id != 0) {
                saveGgComment();
            }
        });
    }

    /**
     * 按 stage_goods_id 提交评价
     */
    private void saveSgComment() {
        // The text is trimmed first, so a comment made only of spaces counts as empty and leading
        // or trailing spaces don't count toward the limit.
        String str = et.getText().toString().trim();
        // Checks run in a fixed order (rating, then empty text, then length), and only the first
        // failing check shows its message.
        if (star == -1) {
            ToastUtils.showToast(getContext(), "请打分");
            return;
        }
        if (TextUtils.isEmpty(str)) {
            ToastUtils.showToast(getContext(), "评论不能为空");
            return;
        }
        if (!TextUtils.isEmpty(str)) {
            // Trimmed length must be 199 or less; exactly 200 is rejected, which matches the
            // counter turning red at 200.
            if (str.length() >= 200) {
                ToastUtils.showToast(getContext(), "评论超出字数限制");
                return;
            }
        }
        // The request runs on an IO thread and its callbacks come back on the main thread, so the
        // toasts and view resets in them are made on the UI thread.
        AppClient.getInstance().getHttpService().saveSgComment(stage_goods_id, star, str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onSuccess(BaseEntry baseEntry) {
                        ToastUtils.showToast(getContext(), baseEntry.getMsg());
                        // Inputs and star go back to their initial state so the same dialog
                        // instance starts clean if it is shown again.
                        scaleRatingBar.setRating(0);
                        et.setText("");
                        star = -1;
                        // The listener runs before dismiss(), while the dialog is still showing;
                        // it may be null, which is allowed.
                        if (onSuccessListener != null) {
                            onSuccessListener.onSuccess();
                        }
                        dismiss();
                    }

                    @Override
                    protected void onErrorException(int errorCode, String errorMsg) {
                        // On failure the dialog stays open with its input kept, so the user can
                        // retry.
                        ToastUtils.showToast(getContext(), errorMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * 按 group_goods_id 提交评价
     */
    private void saveGgComment() {
        // Same validation, request and reset steps as saveSgComment, but it sends group_goods_id
        // to the group comment endpoint.
        String str = et.getText().toString().trim();
        if (star == -1) {
            ToastUtils.showToast(getContext(), "请打分");
            return;
        }
        if (TextUtils.isEmpty(str)) {
            ToastUtils.showToast(getContext(), "评论不能为空");
            return;
        }
        if (!TextUtils.isEmpty(str)) {
            if (str.length() >= 200) {
                ToastUtils.showToast(getContext(), "评论超出字数限制");
                return;
            }
        }
        AppClient.getInstance().getHttpService().saveGgComment(group_goods_id, star, str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onSuccess(BaseEntry baseEntry) {
                        ToastUtils.showToast(getContext(), baseEntry.getMsg());
                        scaleRatingBar.setRating(0);
                        et.setText("");
                        star = -1;
                        if (onSuccessListener != null) {
                            onSuccessListener.onSuccess();
                        }
                        dismiss();
                    }

                    @Override
                    protected void onErrorException(int errorCode, String errorMsg) {
                        ToastUtils.showToast(getContext(), errorMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Lets the host react after a comment is saved; it gets no data about the result.
     */
    public interface OnSuccessListener {
        void onSuccess();
    }
}
