/*
 * Screen for sending feedback text plus optional images about the question whose id arrives in the
 * intent extra "question_id". An image is picked from the gallery or taken with the camera through
 * PictureSelector, shrunk with Luban, then cropped with UCrop. The cropped file lands in the
 * adapter from onActivityResult. currentFile carries the crop target from goUCrop to that callback
 * and is saved across recreation. On submit the text is checked, the images are compressed again
 * off the main thread, and a multipart request goes out. A SharedPreferences flag picks a one-time
 * thank-you dialog over a plain toast.
 */
package com.ralrovio.business.find.questionsanswers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.find.questionsanswers.adapter.SelectImageAdapter;
import com.ralrovio.business.profile.PermissionsDialog;
import com.ralrovio.data.bean.ImgsBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.dialog_ios.IOSDialogBuilder;
import com.ralrovio.util.FileUtils;
import com.ralrovio.util.GlideEngine;
import com.ralrovio.util.ScreenUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.dialog.ActionSheetDialog;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 问答提交答案
 */
public class QAFeedbackActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_customizeBar)
    RelativeLayout rlCustomizeBar;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.rv_image_content)
    RecyclerView rv_image_content;
    @BindView(R.id.tv_length)
    TextView tv_length;

    /**
     * Set from the intent in initView; -1 is the missing-extra marker that makes the screen close
     * at once.
     */
    private int question_id;
    private SelectImageAdapter selectImageAdapter;//图片适配器
    /**
     * Created in goUCrop as the crop destination before UCrop starts, then read and cleared in
     * onActivityResult, so it must survive until the crop result arrives.
     */
    private File currentFile;//截图的File

    private SharedPreferences sp;
    /**
     * Read once in initData, defaulting to true, and switched to false in SharedPreferences after
     * the first successful submit.
     */
    private boolean isFirstFeedback;
    /**
     * Reused as a one-element list each time a chosen image is previewed.
     */
    private ArrayList<String> stringUrl = new ArrayList<>();

    @Override
    protected void onCreateViewAfterViewStubInflated(View inflatedView, @Nullable Bundle savedInstanceState) {
        // Binding must come first because initView touches the bound views.
        ButterKnife.bind(this);
        initStatus();
        // initView may finish() and return early, but initData below still runs.
        initView();
        initData();
    }

    private void initData() {
        sp = getSharedPreferences("putQuestions", Context.MODE_PRIVATE);
        isFirstFeedback = sp.getBoolean("isFirstFeedback", true);
    }

    private void initView() {
        dismissProgressBar();
        // -1 is the default, so a missing extra and an explicit -1 are treated alike.
        question_id = getIntent().getIntExtra("question_id", -1);
        if (question_id == -1) {
            ToastUtils.showToast(mContext, "问题id有误");
            finish();
            return;
        }
        tvTitle.setText("反馈");

        //编辑框监听
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the untrimmed length over 500 on every change, e.g. "512/500" in red; the
                // text is not cut, and the submit check enforces the limit.
                tv_length.setText(s.length() + "/500");
                if (s.length() > 500) {
                    tv_length.setTextColor(getResources().getColor(R.color.c_ff3232));
                } else {
                    tv_length.setTextColor(getResources().getColor(R.color.c_333333));
                }
            }
        });

        //图片
        selectImageAdapter = new SelectImageAdapter(null, ScreenUtils.getScreenWidth(mContext) * 110 / 375);
        selectImageAdapter.addEnd();
        rv_image_content.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_image_content.setAdapter(selectImageAdapter);
        rv_image_content.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Positions not divisible by 3 are the second and third grid columns, e.g.
                // position 4 gives 4 % 3 = 1 and gets a 16 px left gap, while the first column
                // gets none.
                if (parent.getChildLayoutPosition(view) % 3 != 0) {
                    outRect.left = 16;
                }
            }
        });
        selectImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_img:
                    // isTag true marks a chosen image (onActivityResult builds them with true);
                    // tapping one opens a preview of only that image.
                    if (selectImageAdapter.getData().get(position).isTag()) {
                        stringUrl.clear();
                        stringUrl.add(selectImageAdapter.getData().get(position).getImgurl() + "");
                        Album.gallery(mContext)
                                .widget(
                                        Widget.newDarkBuilder(mContext)
                                                .title("查看图片")
                                                .build()
                                ).checkedList(stringUrl)
                                .checkable(false)
                                .currentPosition(0)
                                .start();
                    } else {
                        // Any entry with isTag false acts as the picker slot and opens the
                        // permission dialog with showSelectPhotoPopup as its callback.
                        new PermissionsDialog(mContext, PermissionsDialog.CAMERA_READ_WRITE, this::showSelectPhotoPopup);
                    }
                    break;
                case R.id.iv_guanbi:
                    selectImageAdapter.removeData(selectImageAdapter.getData().get(position));
                    break;
            }
        });
    }

    /**
     * 展示选择图片方式的弹窗
     */
    private void showSelectPhotoPopup() {
        new ActionSheetDialog(this)
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Green, which -> goAlbum())
                .addSheetItem("拍一张照片", ActionSheetDialog.SheetItemColor.Green, which -> takePhoto())
                .builder()
                .show();
    }

    /**
     * 调起相机
     */
    private void takePhoto() {

        // The sandbox engine copies the captured file into the app sandbox and reports both the
        // source and the copied path back to PictureSelector.
        PictureSelector.create(mContext)
                .openCamera(SelectMimeType.ofImage())
                .isCameraForegroundService(true)//前台服务
                .setSandboxFileEngine((context, srcPath, mineType, call) -> {
                    if (call != null) {
                        String url = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType);
                        call.onCallback(srcPath, url);
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first result is used, and its path is taken from the sandbox
                        // path, then the real path, then the plain path; if all are empty nothing
                        // is cropped.
                        if (result.size() > 0) {
                            String path;
                            if (!TextUtils.isEmpty(result.get(0).getSandboxPath())) {
                                path = result.get(0).getSandboxPath();
                            } else {
                                if (!TextUtils.isEmpty(result.get(0).getRealPath())) {
                                    path = result.get(0).getRealPath();
                                } else {
                                    if (!TextUtils.isEmpty(result.get(0).getPath())) {
                                        path = result.get(0).getPath();
                                    } else {
                                        path = "";
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(path)) {
                                goUCrop(path);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 打开相册
     */
    private void goAlbum() {
        // Single selection that returns on the first pick with no camera tile; the result path is
        // chosen the same way as in takePhoto.
        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setSelectionMode(SelectModeConfig.SINGLE) //设置相册单选模式
                .isDirectReturnSingle(true)//单选返回
                .setSandboxFileEngine((context, srcPath, mineType, call) -> {
                    if (call != null) {
                        String url = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType);
                        call.onCallback(srcPath, url);
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result.size() > 0) {
                            String path;
                            if (!TextUtils.isEmpty(result.get(0).getSandboxPath())) {
                                path = result.get(0).getSandboxPath();
                            } else {
                                if (!TextUtils.isEmpty(result.get(0).getRealPath())) {
                                    path = result.get(0).getRealPath();
                                } else {
                                    if (!TextUtils.isEmpty(result.get(0).getPath())) {
                                        path = result.get(0).getPath();
                                    } else {
                                        path = "";
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(path)) {
                                goUCrop(path);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 压缩后跳转截图
     */
    private void goUCrop(String filePath) {
        // The progress bar stays up until compression ends, whether it succeeds or fails; Luban
        // leaves files under 400 KB uncompressed.
        showProgressBar();
        Luban.with(WTKApp.getAppContext())
                .load(new File(filePath))
                .ignoreBy(400)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，file 为压缩后的图片文件
                        dismissProgressBar();
                        // A fresh destination is created for every crop, replacing any earlier
                        // value.
                        currentFile = FileUtils.createImageFile();
                        UCrop uCrop = UCrop.of(Uri.fromFile(file), Uri.fromFile(currentFile));
                        UCrop.Options options = new UCrop.Options();
                        options.setCompressionQuality(90);
                        options.setHideBottomControls(true);
                        options.setFreeStyleCropEnabled(true);
                        uCrop.withOptions(options);
                        // Started from this activity, so the result comes back to onActivityResult
                        // with UCrop.REQUEST_CROP.
                        uCrop.start((Activity) mContext);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        dismissProgressBar();
                        ToastUtils.showToast(mContext, "图片处理失败");
                    }
                }).launch();
    }

    /**
     * 提交反馈
     */
    private void addPost() {
        showProgressHud();
        // Only chosen images with a non-null imgurl are sent, which skips the picker slot; the
        // value is turned into a file path string.
        List<File> files = new ArrayList<>();
        for (ImgsBean bean : selectImageAdapter.getData()) {
            if (bean.isTag() && bean.getImgurl() != null) {
                files.add(new File(bean.getImgurl() + ""));
            }
        }
        // Compression and request building run on the io scheduler, where Luban's get() compresses
        // the whole list before the request is built; results come back on the main thread.
        Disposable disposable = Flowable.just(files)
                .observeOn(Schedulers.io())
                .map(imgFiles -> Luban.with(WTKApp.getAppContext())
                        .load(imgFiles)
                        .ignoreBy(400)
                        .get())
                .flatMap(imgFiles -> {
                    List<MultipartBody.Part> fileparts;
                    // With no images the file part list is null rather than empty.
                    if (imgFiles.size() > 0) {
                        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        for (File file : imgFiles) {
                            // Every file goes in as a "file[]" form part named after its
                            // compressed file.
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            builder.addFormDataPart("file[]", file.getName(), requestBody);
                        }
                        fileparts = builder.build().parts();
                    } else {
                        fileparts = null;
                    }
                    Map<String, RequestBody> map = new HashMap<>();
                    // The answer is the trimmed EditText text read when this step runs, not when
                    // submit was tapped.
                    map.put("answer", RequestBody.create(MediaType.parse("text/plain"), et.getText().toString().trim()));
                    map.put("question_id", RequestBody.create(MediaType.parse("text/plain"), question_id + ""));
                    return AppClient.getInstance().getHttpService().qa_corrent_answer(map, fileparts);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean>() {
                    @Override
                    protected void onFail(NetErrorException ex) {
                        dismissProgressHud();
                        ToastUtils.showToast(mContext, ex.getMessage());
                    }

                    @Override
                    public void onNext(MsgBean msgBean) {
                        dismissProgressHud();
                        // Only code 200 counts as success; any other code shows the server message
                        // and keeps the screen open for another try.
                        if (msgBean.getCode() == 200) {
                            if (isFirstFeedback) {
                                // Clearing the flag before showing the dialog means later
                                // successes take the toast branch.
                                sp.edit().putBoolean("isFirstFeedback", false).apply();
                                Dialog dialog = new SuccessDialog(mContext, R.style.BottomDialogTheme, "感谢您宝贵的意见~老师团队已经收到啦~", "", R.drawable.ima_qa_tj_cg);
                                // Closing the thank-you dialog in any way finishes the screen.
                                dialog.setOnDismissListener(dialog1 -> finish());
                                dialog.show();
                            } else {
                                ToastUtils.showToast(mContext, "反馈成功");
                                finish();
                            }
                        } else {
                            ToastUtils.showToast(mContext, msgBean.getMessage());
                        }
                    }
                });
        // Registered with the inherited compositeDisposable alongside the screen's other
        // subscriptions.
        compositeDisposable.add(disposable);
    }


    @OnClick({R.id.iv_back, R.id.tv_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_tijiao:
                // Checked after trimming, so the limit counts trimmed text while the counter shows
                // untrimmed length.
                String content = et.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(this, "反馈内容不能为空!");
                    return;
                }
                // Inclusive range: 4 characters are rejected, 5 and 500 pass, 501 is rejected.
                if (content.length() < 5 || content.length() > 500) {
                    ToastUtils.showToast(this, "字数限制为5-500");
                    return;
                }
                addPost();
                break;
            default:
        }
    }

    //图片裁剪回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled crop leaves currentFile set until the next
        // goUCrop replaces it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UCrop.REQUEST_CROP://截图完成,拿到截图后的file加载图片
                    if (data != null) {
                        Uri realUri = UCrop.getOutput(data);
                        if (realUri != null) {
                            // The returned Uri is only checked for null; the file actually added
                            // is currentFile, so nothing is added if it was lost.
                            if (currentFile != null) {
                                ImgsBean bean = new ImgsBean(true, currentFile, null);
                                selectImageAdapter.addImageData(bean);
                                currentFile = null;
                            }
                        } else {
                            // A null output Uri discards the pending file and reports the failure.
                            currentFile = null;
                            ToastUtils.showToast(this, "裁剪失败");
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Only non-blank text triggers the confirmation; chosen images alone do not.
        if (!TextUtils.isEmpty(et.getText().toString().trim())) {
            IOSDialogBuilder iosDialogBuilder = new IOSDialogBuilder(mContext);
            iosDialogBuilder.setSubtitle("\n您的问题尚未提交，是否退出?\n")
                    .setCancelable(false)
                    .setPositiveListener("退出", (dialog) -> {
                        dialog.dismiss();
                        // super is called here so this override is not re-entered, which would
                        // show the dialog again.
                        super.onBackPressed();
                    })
                    .setNegativeListener("取消", (dialog) -> {
                        dialog.dismiss();
                    })
                    .build()
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("question_id", question_id);
        // Stored as an absolute path, or null when no crop is pending, so a crop result can still
        // be matched after recreation.
        outState.putString("currentFile", currentFile != null ? currentFile.getAbsolutePath() : null);
    }

    @Override
    protected void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The bundle is used without a null check, and a missing key reads as 0.
        question_id = savedInstanceState.getInt("question_id");
        String currentFilePath = savedInstanceState.getString("currentFile");
        if (currentFilePath != null) {
            currentFile = new File(currentFilePath);
        }
    }

    @Override
    protected int getViewStubLayoutResource() {
        // Layout inflated into the base activity's view stub before
        // onCreateViewAfterViewStubInflated runs.
        return R.layout.activity_qafeedback;
    }
}
