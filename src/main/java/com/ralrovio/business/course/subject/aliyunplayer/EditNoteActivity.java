/*
 * Lets the user write a text note tied to a video position and posts it to the server. The note's
 * context arrives as JSON in the "key_extra_1" intent extra and is parsed into addNoteBean.
 * initData then either closes the screen when nothing was parsed, or loads the bean's image into
 * ivPic. Tapping save checks the EditText and sends the text with the bean's id, subset id, image,
 * video time and stage goods id. Back, or a successful save, closes the activity.
 */
package com.ralrovio.business.course.subject.aliyunplayer;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.base.BaseEntry;
import com.ralrovio.base.BaseObserver;
import com.ralrovio.data.bean.AddNoteBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EditNoteActivity extends BaseActivity {
    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_edit_note;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The fullscreen flag is set before super.onCreate, so the window already has it when the
        // base class runs its own creation steps.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View rootView, Bundle savedInstanceState) {
        // Views are looked up from the decor view, so the ids are searched across the whole
        // window. Binding must come before initData because initData writes the image into ivPic.
        bindView(getWindow().getDecorView());
        initVtew();
        initData();
    }

    private void initVtew() {
        String noteJson = getIntent().getStringExtra("key_extra_1");
        // Gson returns null for a null string, so a missing extra leaves addNoteBean null, which
        // initData treats as an error.
        addNoteBean = new Gson().fromJson(noteJson, AddNoteBean.class);
    }

    private void initData() {
        // Without a bean there is no id or image to post, so the screen closes instead of showing
        // an editor that could never save.
        if (addNoteBean == null) {
            ToastUtils.showToast(mContext, "数据出错");
            finish();
            return;
        }

        Glide.with(mContext).load(addNoteBean.getInfo().getImg()).into(ivPic);
    }

    private void addNote() {
        // Empty input is rejected before any request is made. Length is counted in UTF-16 chars,
        // so exactly 100 passes and 101 is refused by the next check.
        if (et.getText().toString().length() == 0){
            ToastUtils.showToast(mContext, "请输入内容");
            return;
        }

        if (et.getText().toString().length() > 100){
            ToastUtils.showToast(mContext, "字数超过了100字");
            return;
        }

        // The request runs on the io scheduler and reports back on the main thread, so the toast
        // and finish happen on the UI thread. Its disposable is added to compositeDisposable.
        AppClient.getInstance().getHttpService().addNote(addNoteBean.getInfo().getId(), addNoteBean.getInfo().getClass_subset_id(),
                addNoteBean.getInfo().getImg(), et.getText().toString(), addNoteBean.getInfo().getCurrent_video_time(),
                addNoteBean.getInfo().getStage_goods_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    protected void onSuccess(BaseEntry baseEntry) {
                        ToastUtils.showToast(mContext, baseEntry.getMsg());
                        finish();
                    }

                    @Override
                    protected void onErrorException(int code,String msg) {
                        // On failure the activity stays open with the typed text intact, so the
                        // user can tap save again.
                        ToastUtils.showToast(mContext, msg);
                    }
                });
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://点击返回
                finish();
                break;
            case R.id.tv_save://点击保存
                addNote();
                break;
        }
    }

    TextView tvSave;
    ImageView ivPic;
    EditText et;

    private void bindView(View rootView) {
        tvSave = rootView.findViewById(R.id.tv_save);
        ivPic = rootView.findViewById(R.id.iv_pic);
        et = rootView.findViewById(R.id.et);
        rootView.findViewById(R.id.iv_back).setOnClickListener(this::onClick);
        rootView.findViewById(R.id.tv_save).setOnClickListener(this::onClick);
    }

    private AddNoteBean addNoteBean;
}
