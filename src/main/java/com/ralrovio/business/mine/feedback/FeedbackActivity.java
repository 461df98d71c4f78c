/*
 * Collects feedback text and up to three images, then submits them. Images are added from the
 * camera or the gallery into selectedPhotos. On submit they are uploaded one at a time: each
 * showUploadImg callback records the returned URL and starts the next upload, and after the last
 * one the text and the JSON list of uploaded images go to the presenter's feedback call. The
 * publishing flag blocks a second submit while one is running, and a failure clears the flag.
 * Going back with text typed in asks for confirmation first.
 */
package com.ralrovio.business.mine.feedback;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.rs.question_circle.bean.ImageInfo;
import com.rs.question_circle.widgets.imageview.PreviewImageView;
import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.profile.PermissionsDialog;
import com.ralrovio.data.bean.ImageBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.PhotoBean;
import com.ralrovio.dialog_ios.IOSDialog;
import com.ralrovio.dialog_ios.IOSDialogBuilder;
import com.ralrovio.dialog_ios.IOSDialogClickListener;
import com.ralrovio.util.GlideEngine;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.dialog.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题反馈
 */
public class FeedbackActivity extends BaseActivity implements FeedbackView {
    private static final String TAG = "FeedbackActivity";
    public static final String PUBLISH_MODE = "PUBLISH_MODE";
    /**
     * Set from the PUBLISH_MODE intent extra, and stays -1 when the extra is absent.
     */
    int mode = -1;

    private ImageView ivBack;
    private TextView tvRight;
    private EditText mInputContent; // 反馈编辑框
    private PreviewImageView<ImageInfo> mPreviewImageView; // 影像
    private FeedbackPresenter mPresenter;
    private RelativeLayout rl_top;
    private TextView tv_title;

    /**
     * Holds the local images picked so far, indexed in the same order that the upload chain walks.
     */
    private List<ImageInfo> selectedPhotos = new ArrayList<>(); // 添加的影像图片
    /**
     * Filled in upload order by showUploadImg, then serialized with Gson as the image array sent
     * with the feedback.
     */
    private List<PhotoBean> selectedPhotosUpload = new ArrayList<>(); // 上传到后台的影像 返回的bean 类
    /**
     * Set to true when a submit starts and back to false only in showFailureToast.
     */
    boolean publishing = false;

    @Override
    protected void onCreateViewAfterViewStubInflated(View inflatedRoot, Bundle savedInstanceState) {
        // The presenter is created and attached on every creation, including a restored instance;
        // presenter calls below stay null-guarded.
        if (mPresenter == null) {
            mPresenter = new FeedbackPresenterImpl<>(Injection.provideSchedulerProvider(), Injection.provideFeedbackRepository());
            mPresenter.onAttach(this);
        }

        bindView(getWindow().getDecorView());
        initStatus();

        initView();
    }

    private void initView() {
        dismissProgressBar();
        // Falls back to -1 when the intent has no PUBLISH_MODE extra.
        mode = getIntent().getIntExtra(PUBLISH_MODE, -1);
        initPreviewImageView();
        loadImage();
    }

    private void initPreviewImageView() {
        mPreviewImageView.setOnPhotoClickListener((position, info, view) -> {
        });
        // 添加图片
        mPreviewImageView.setOnAddPhotoClickListener(view -> {
            // With three images already added, the picker is not opened and a "three at most"
            // toast is shown.
            if (selectedPhotos.size() < 3) {
                showSelectPhotoPopup();
            } else {
                ToastUtils.showToast(this, "最多三张图片！");
            }
        });
    }

    private void loadImage() {
        // The whole selectedPhotos list is handed over again each time. Calling this after adding
        // an image is what makes the new image appear in the preview.
        mPreviewImageView.setDatas(selectedPhotos, new PreviewImageView.OnLoadPhotoListener<ImageInfo>() {
            @Override
            public void onPhotoLoading(int position, ImageInfo info, ImageView imageView) {
                Glide.with(mContext).load(info.getImagePath()).into(imageView);
            }
        });
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_publish;
    }

    /**
     * 选择图片的弹出框 选框
     */
    private void showSelectPhotoPopup() {
        new ActionSheetDialog(this)
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Green, (which) -> {
                    // Each option opens only after PermissionsDialog runs its callback for the
                    // permission it was built with.
                    new PermissionsDialog(mContext, PermissionsDialog.READ_WRITE, () -> goAlbum());
                })
                .addSheetItem("拍一张照片", ActionSheetDialog.SheetItemColor.Green, (which) -> {
                    new PermissionsDialog(mContext, PermissionsDialog.CAMERA, () -> takePhoto());
                })
                .builder()
                .show();
    }

    /**
     * 打开相机 --- 照片拍照只能拍一张
     */
    private void takePhoto() {
        PictureSelector.create(mContext)
                .openCamera(SelectMimeType.ofImage())
                .isCameraForegroundService(true)
                .setSandboxFileEngine((context, srcPath, mineType, call) -> {
                    // The picked file is copied into the app's sandbox, and the copied path is
                    // reported back to the picker.
                    if (call != null) {
                        call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result.size() > 0) {
                            String path = "";
                            // The first non-empty path is used, in this order: sandbox path, real
                            // path, plain path. If all three are empty, an ImageInfo with an empty
                            // path is still added.
                            if (!TextUtils.isEmpty(result.get(0).getSandboxPath())) { // 选择集合内容
                                path = result.get(0).getSandboxPath();
                            } else if (!TextUtils.isEmpty(result.get(0).getRealPath())) {
                                path = result.get(0).getRealPath();
                            } else if (!TextUtils.isEmpty(result.get(0).getPath())) {
                                path = result.get(0).getPath();
                            }
                            // The current time in milliseconds is used both as a string and as a
                            // number in the ImageInfo arguments.
                            ImageInfo imageInfo = new ImageInfo(path, path, System.currentTimeMillis() + "", System.currentTimeMillis(), 0, 0, 0);
                            selectedPhotos.add(imageInfo);
                            loadImage();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * 相册选照片
     */
    private void goAlbum() {
        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine()) // 图片加载引擎
                .isDisplayCamera(false) // 是否展示相机
                .setSelectionMode(SelectModeConfig.SINGLE) // 设置只能选一张图片
                .isDirectReturnSingle(true) // 启用单图直接返回结果
                .setSandboxFileEngine((context, srcPath, mineType, call) -> {
                    if (call != null) {
                        call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result.size() > 0) {
                            String path = "";
                            if (!TextUtils.isEmpty(result.get(0).getSandboxPath())) { // 选择集合内容
                                path = result.get(0).getSandboxPath();
                            } else if (!TextUtils.isEmpty(result.get(0).getRealPath())) {
                                path = result.get(0).getRealPath();
                            } else if (!TextUtils.isEmpty(result.get(0).getPath())) {
                                path = result.get(0).getPath();
                            }
                            ImageInfo imageInfo = new ImageInfo(path, path, System.currentTimeMillis() + "", System.currentTimeMillis(), 0, 0, 0);
                            selectedPhotos.add(imageInfo);
                            loadImage();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    @Override
    public void showFeedback(MsgBean entity) {
        // The screen closes 300 ms after the success toast. The publishing flag is not reset here
        // because the activity is finishing.
        dismissProgressHud();
        ToastUtils.showToast(this, "吐槽成功");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 300);
    }


    /**
     * Index of the image whose upload is in progress. tv_rightOnclick resets it to 0 before each
     * submit.
     */
    private int currentImg = 0;

    @Override
    public void showUploadImg(ImageBean entity) {
        // 上传图片回来后执行
        PhotoBean photoBean = new PhotoBean();
        photoBean.setImg(entity.getImg_url());
        // Width and height are taken from the local ImageInfo at the same index, so the uploaded
        // list lines up with selectedPhotos.
        photoBean.setHeight(selectedPhotos.get(currentImg).height);
        photoBean.setWidth(selectedPhotos.get(currentImg).width);
        selectedPhotosUpload.add(photoBean);
        currentImg++;
        // Example with two images: the first callback raises currentImg to 1, and 1 < 2 starts
        // upload 1. The second callback raises it to 2, and 2 < 2 fails, so the feedback is sent
        // with both entries.
        if (currentImg < selectedPhotos.size()) {
            if (mPresenter != null) mPresenter.upload_img(selectedPhotos.get(currentImg).imagePath);
        } else {
            // 图片上传完成
            String content = mInputContent.getText().toString();
            String json = new Gson().toJson(selectedPhotosUpload);
            if (mPresenter != null) mPresenter.feedback(content, json, j_dataType, j_examType);
        }
    }


    private void tv_rightOnclick(View v) {
        String content = mInputContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, "反馈内容不能为空!");
            return;
        }
        // The content check runs before this guard, so a tap during a running submit with empty
        // text still shows the empty-content toast.
        if (publishing) return;
        showProgressHud();
        publishing = true;
        currentImg = 0;
        selectedPhotosUpload.clear();
        if (selectedPhotos.size() > 0) {
            // The chain starts at index 0, with the uploads of an earlier failed submit dropped.
            if (mPresenter != null) mPresenter.upload_img(selectedPhotos.get(0).imagePath);
        } else {
            // With no images, selectedPhotosUpload was just cleared, so this sends the JSON of an
            // empty list.
            String json = new Gson().toJson(selectedPhotosUpload);
            if (mPresenter != null) mPresenter.feedback(content, json, j_dataType, j_examType);
        }
    }


    /**
     * A failed upload or feedback request ends the submit, so the next tap on submit starts over.
     */
    @Override
    public void showFailureToast(String msg) {
        super.showFailureToast(msg);
        publishing = false;
    }

    private void iv_backClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The text is checked untrimmed, so whitespace alone still triggers the confirmation
        // dialog.
        if (TextUtils.isEmpty(mInputContent.getText().toString())) {
            finish();
        } else {
            new IOSDialogBuilder(this)
                    .setTitle(getString(R.string.dialog_title))
                    .setSubtitle("确定退出吗？")
                    .setBoldPositiveLabel(true)
                    .setCancelable(false)
                    .setPositiveListener(getString(R.string.dialog_ok), new IOSDialogClickListener() {
                        @Override
                        public void onClick(IOSDialog dialog) {
                            // The activity finishes first and the dialog is dismissed right after,
                            // so leaving never waits on the dialog.
                            finish();
                            dialog.dismiss();
                        }
                    }).setNegativeListener(getString(R.string.dialog_dismiss), new IOSDialogClickListener() {
                @Override
                public void onClick(IOSDialog dialog) {
                    dialog.dismiss();
                }
            }).build().show();
        }
    }

    private void bindView(View view) {
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        tvRight = (TextView) view.findViewById(R.id.tv_right);
        mInputContent = (EditText) view.findViewById(R.id.publish_input);
        // The raw cast to PreviewImageView is assigned to the field typed for ImageInfo.
        mPreviewImageView = (PreviewImageView) view.findViewById(R.id.preview_image_content);
        rl_top = view.findViewById(R.id.rl_top);
        tv_title = view.findViewById(R.id.tv_title);
        // The views are wired to their click handlers here, after the fields above are bound.
        view.findViewById(R.id.tv_right).setOnClickListener(v -> tv_rightOnclick(v));
        view.findViewById(R.id.iv_back).setOnClickListener(v -> iv_backClick(v));
    }
}
