/*
 * Lets the user write a question for teachers, with up to 500 characters of text, optional images,
 * and a required project and subject. initView wires the text counter, a three-column image grid
 * and two four-column selection grids, and applies any prefilled text, images and ids from the
 * intent. initData then loads the project list, where each project carries its own subjects. A new
 * image goes through camera or gallery selection, then Luban compression, then UCrop cropping, and
 * the cropped file comes back through onActivityResult by way of the currentFile field. On submit
 * the form is validated, then addPost compresses local images, uploads them as multipart parts
 * together with the text fields, and closes the screen on success.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.find.questionsanswers.adapter.QASubjectListAdapter;
import com.ralrovio.business.find.questionsanswers.adapter.SelectImageAdapter;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.business.profile.PermissionsDialog;
import com.ralrovio.data.bean.ImgsBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.QASubjectListBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.dialog_ios.IOSDialog;
import com.ralrovio.dialog_ios.IOSDialogBuilder;
import com.ralrovio.util.FileUtils;
import com.ralrovio.util.GlideEngine;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.LoginUtil;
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
 * 提问
 */
public class QAReleaseActivity extends BaseActivity {


    @BindView(R.id.rl_customizeBar)
    RelativeLayout rlCustomizeBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.rv_image_content)
    RecyclerView rv_image_content;
    @BindView(R.id.tv_length)
    TextView tv_length;
    @BindView(R.id.rv_xiangmu)
    RecyclerView rvXiangmu;
    @BindView(R.id.rv_kemu)
    RecyclerView rvKemu;

    /**
     * Scratch list reused by the image viewer; it is cleared and refilled with only the tapped
     * image's URL, so the viewer shows one picture at index 0.
     */
    private ArrayList<String> stringUrl = new ArrayList<>();
    private SelectImageAdapter selectImageAdapter;//当前配置图片的适配器

    private QASubjectListAdapter adapterXm; // 项目适配器
    private QASubjectListAdapter adapterKm; // 科目适配器
    /**
     * -1 means no project has been chosen yet; submission is refused while either id is still -1.
     */
    private int platform_id = -1; // 项目id
    /**
     * Set back to -1 whenever a project is tapped, because subject ids are taken from that
     * project's own subject list.
     */
    private int subject_id = -1; // 科目id

    /**
     * Private preferences named "putQuestions"; its isFirstPutQuestions flag decides whether a
     * successful post shows the success dialog or only a toast.
     */
    private SharedPreferences sp;
    private boolean isFirstPutQuestions;

    /**
     * JSON array of ImgsBean items from the intent, parsed near the end of initView into prefilled
     * images.
     */
    private String img;
    private String title;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_qarelease;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View inflatedView, Bundle savedInstanceState) {
        // Views must be bound before initView touches any of them, so binding comes first.
        ButterKnife.bind(this);

        initStatus();
        initView();
        initData();
    }

    private void initView() {
        dismissProgressBar();
        // Without a login the screen opens the login page and closes; the return stops the rest of
        // initView from setting up views on a closing activity.
        if (!LoginUtil.isLogin()) {
            JumpUtils.jumpActivity(mContext, LoginActivity.class);
            finish();
            return;
        }
        tvTitle.setText("提问老师");
        //预填的图片、内容及项目、科目
        img = getIntent().getStringExtra("key_extra_3");
        title = getIntent().getStringExtra("key_extra_4");
        // Missing extras fall back to -1, the same "nothing chosen" value the submit checks look
        // for.
        platform_id = getIntent().getIntExtra("key_extra_5", -1);
        subject_id = getIntent().getIntExtra("key_extra_6", -1);


        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter counts the raw text, spaces included, while the submit check
                // measures the trimmed text; for example "  hello  " shows 9/500 but is validated
                // as 5 characters.
                tv_length.setText(s.length() + "/500");
                if (s.length() > 500) {
                    tv_length.setTextColor(getResources().getColor(R.color.c_ff3232));
                } else {
                    tv_length.setTextColor(getResources().getColor(R.color.c_333333));
                }
            }
        });

        //初始化图片选择
        int width = ScreenUtils.getScreenWidth(mContext) * 110 / 375;
        selectImageAdapter = new SelectImageAdapter(null, width);
        selectImageAdapter.addEnd();

        rv_image_content.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_image_content.setAdapter(selectImageAdapter);
        rv_image_content.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Items outside the first column get a 16-pixel left gap; with three columns,
                // positions 0, 3 and 6 get none, while 1, 2, 4 and 5 do.
                if (parent.getChildLayoutPosition(view) % 3 != 0) {
                    outRect.left = 16;
                }
            }
        });
        selectImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_guanbi:
                    selectImageAdapter.removeData(selectImageAdapter.getData().get(position));
                    break;
                case R.id.iv_img:
                    // Entries whose tag flag is set open a full-screen viewer of that single image
                    // (prefilled images get the flag in initView). Any other entry starts the
                    // permission dialog, whose callback shows the album or camera choice.
                    if (selectImageAdapter.getData().get(position).isTag()) {
                        stringUrl.clear();
                        stringUrl.add(selectImageAdapter.getData().get(position).getImgurl() + "");
                        Album.gallery(mContext)
                                .widget(Widget.newDarkBuilder(mContext).title("查看图片").build())
                                .checkedList(stringUrl)
                                .checkable(false)
                                .currentPosition(0)
                                .start();
                    } else {
                        new PermissionsDialog(mContext, PermissionsDialog.CAMERA_READ_WRITE, this::showSelectPhotoPopup);
                    }
                    break;
            }

        });

        // 项目
        adapterXm = new QASubjectListAdapter(null);
        rvXiangmu.setNestedScrollingEnabled(false);
        rvXiangmu.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvXiangmu.setAdapter(adapterXm);
        rvXiangmu.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Same spacing rule for four columns: a 14-pixel left gap for columns two to four,
                // and a 32-pixel top gap from position 4 onward, which covers every row after the
                // first.
                if (parent.getChildLayoutPosition(view) % 4 != 0) {
                    outRect.left = 14;
                }
                if (parent.getChildLayoutPosition(view) > 3) {
                    outRect.top = 32;
                }
            }
        });
        adapterXm.setOnItemClickListener((adapter, view, position) -> {
            // Choosing a project clears the subject choice and swaps the subject grid to that
            // project's subjects, so a subject picked under another project is not carried over.
            adapterXm.setPosDataNotify(position);
            platform_id = adapterXm.getData().get(position).getId();
            subject_id = -1;
            adapterKm.initDataCheck(adapterXm.getData().get(position).getSubjects());
            adapterKm.setNewData(adapterXm.getData().get(position).getSubjects());
            adapterXm.notifyDataSetChanged();
        });

        // 科目
        adapterKm = new QASubjectListAdapter(null);
        rvKemu.setNestedScrollingEnabled(false);
        rvKemu.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvKemu.setAdapter(adapterKm);
        rvKemu.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildLayoutPosition(view) % 4 != 0) {
                    outRect.left = 14;
                }
                if (parent.getChildLayoutPosition(view) > 3) {
                    outRect.top = 32;
                }
            }
        });
        adapterKm.setOnItemClickListener((adapter, view, position) -> {
            adapterKm.setPosDataNotify(position);
            // The subject id comes from the list now shown, which belongs to the currently
            // selected project.
            subject_id = adapterKm.getData().get(position).getId();
            adapterKm.notifyDataSetChanged();
        });


        // Setting the prefilled text fires the watcher above, so the counter and its colour match
        // the text right away.
        if (!TextUtils.isEmpty(title)) {
            et.setText(title);
        }
        if (!TextUtils.isEmpty(img)) {
            // Every parsed image is flagged so that tapping it opens the viewer and addPost
            // includes it; addPost sends URLs containing "http" back as JSON and treats all other
            // URLs as local files to upload.
            List<ImgsBean> imgList = new Gson().fromJson(img, new TypeToken<List<ImgsBean>>() {
            }.getType());
            for (ImgsBean imgsBean : imgList) {
                imgsBean.setTag(true);
                selectImageAdapter.addImageData(imgsBean);
            }
        }


    }

    /**
     * 选择图片弹框
     */
    private void showSelectPhotoPopup() {
        // Two-item sheet: the album item calls goAlbum and the camera item calls takePhoto; both
        // paths end in goUCrop.
        new ActionSheetDialog(this)
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Green, view -> goAlbum())
                .addSheetItem("拍一张照片", ActionSheetDialog.SheetItemColor.Green, view ->
                        takePhoto()).builder().show();
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        PictureSelector.create(mContext)
                .openCamera(SelectMimeType.ofImage())// 单独拍照
                .isCameraForegroundService(true)
                .setSandboxFileEngine((context, srcPath, mineType, call) -> {
                    if (call != null) {
                        call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Path preference is sandbox, then real path, then plain path, and the
                        // first non-empty one is used; if all three are empty nothing happens and
                        // no crop starts.
                        if (result.size() > 0) {
                            String outPath = "";
                            if (!TextUtils.isEmpty(result.get(0).getSandboxPath())) {
                                outPath = result.get(0).getSandboxPath();
                            } else if (!TextUtils.isEmpty(result.get(0).getRealPath())) {
                                outPath = result.get(0).getRealPath();
                            } else if (!TextUtils.isEmpty(result.get(0).getPath())) {
                                outPath = result.get(0).getPath();
                            }
                            if (!TextUtils.isEmpty(outPath)) {
                                goUCrop(outPath);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 从相册选择
     */
    private void goAlbum() {
        // Single selection with direct return; the callback below uses only result.get(0), with
        // the same path preference as takePhoto.
        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .setSandboxFileEngine((context, srcPath, mineType, call) -> {
                    if (call != null) {
                        call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result.size() > 0) {
                            String outPath = "";
                            if (!TextUtils.isEmpty(result.get(0).getSandboxPath())) {
                                outPath = result.get(0).getSandboxPath();
                            } else if (!TextUtils.isEmpty(result.get(0).getRealPath())) {
                                outPath = result.get(0).getRealPath();
                            } else if (!TextUtils.isEmpty(result.get(0).getPath())) {
                                outPath = result.get(0).getPath();
                            }
                            if (!TextUtils.isEmpty(outPath)) {
                                goUCrop(outPath);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Destination of the pending crop; it is set just before UCrop starts, saved across
     * recreation, and cleared once its result is handled.
     */
    private File currentFile;

    /**
     * 统一裁剪部分
     *
     * @param url
     */
    private void goUCrop(String url) {
        // The progress bar covers only the compression step; it is dismissed before the crop
        // screen opens or when compression fails.
        showProgressBar();
        Luban.with(WTKApp.getAppContext())
                .load(new File(url))
                .ignoreBy(400)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        dismissProgressBar();
                        // A fresh image file becomes the crop output; it is kept in currentFile
                        // because onActivityResult wraps this file, not the returned URI, into the
                        // new image entry.
                        currentFile = FileUtils.createImageFile();
                        UCrop uCrop = UCrop.of(Uri.fromFile(file), Uri.fromFile(currentFile));
                        UCrop.Options options = new UCrop.Options();
                        options.setCompressionQuality(90);//设置裁剪生成的图片的压缩程度
                        options.setHideBottomControls(true);//隐藏底部控件
                        options.setFreeStyleCropEnabled(true);//设置裁剪框 可随意拖动
                        uCrop.withOptions(options);
                        // UCrop starts for a result with UCrop.REQUEST_CROP, the request code
                        // onActivityResult checks for.
                        uCrop.start((Activity) mContext);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressBar();
                        ToastUtils.showToast(mContext, "图片处理失败");
                    }
                }).launch();

    }

    private void initData() {
        showProgressHud();
        // The flag defaults to true, so until a post succeeds the first success shows the dialog.
        sp = getSharedPreferences("putQuestions", Context.MODE_PRIVATE);
        isFirstPutQuestions = sp.getBoolean("isFirstPutQuestions", true);
        // Loads the projects with their subjects on the IO thread and delivers them on the main
        // thread; the subscription is kept in compositeDisposable.
        Disposable subscribe = AppClient.getInstance().getHttpService().qa_subject_list()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<QASubjectListBean>>() {
                    @Override
                    protected void onFail(NetErrorException ex) {
                        // A failed load closes the screen, since no project could be picked
                        // without the list.
                        ToastUtils.showToast(mContext, ex.getMessage());
                        dismissProgressHud();
                        finish();
                    }

                    @Override
                    public void onNext(MsgBean<QASubjectListBean> bean) {
                        dismissProgressHud();
                        if (bean.getCode() == 200) {
                            // Preselection runs only when both ids are set. For example, platform
                            // 3 with subject 12 checks project 3, checks its subject 12, and shows
                            // project 3's subjects. If only the project is given, nothing is
                            // preselected, though platform_id keeps its value.
                            if (platform_id != -1 && subject_id != -1) {
                                for (QASubjectListBean.ListBean item : bean.getData().getList()) {
                                    if (item.getId() == platform_id) {
                                        item.setCheck(true);
                                        for (QASubjectListBean.ListBean subject : item.getSubjects()) {
                                            if (subject.getId() == subject_id) {
                                                subject.setCheck(true);
                                                break;
                                            }
                                        }
                                        adapterKm.setNewData(item.getSubjects());
                                        break;
                                    }
                                }
                            }
                            // The project list is set after the check flags are marked, so the
                            // matching project renders as selected.
                            adapterXm.setNewData(bean.getData().getList());
                        } else {
                            ToastUtils.showToast(mContext, bean.getMessage());
                            finish();
                        }
                    }
                });
        compositeDisposable.add(subscribe);
    }

    private void addPost() {
        showProgressHud();
        // imgs collects images that are already hosted, to be resent as JSON; fileList collects
        // local files that still need uploading.
        List<ImgsBean> imgs = new ArrayList<>();

        List<File> fileList = new ArrayList<>();
        for (ImgsBean item : selectImageAdapter.getData()) {
            // Untagged entries and entries with a null URL are skipped; the "http" substring is
            // the only test for remote versus local.
            if (item.isTag() && item.getImgurl() != null) {
                if (String.valueOf(item.getImgurl()).contains("http")) {
                    imgs.add(new ImgsBean(true, item.getImgurl(), item.getSize()));
                } else {
                    fileList.add(new File(item.getImgurl() + ""));
                }
            }

        }


        // Compression runs on the IO thread through Luban's blocking get(), and the compressed
        // list feeds the multipart step.
        Disposable subscribe = Flowable.just(fileList)
                .observeOn(Schedulers.io())
                .map(files -> Luban.with(WTKApp.getAppContext())
                        .load(files)
                        .ignoreBy(400)
                        .get())
                .flatMap(files -> {

                    // filePart stays null when there are no local files, so the request then
                    // carries no file parts.
                    List<MultipartBody.Part> filePart = null;
                    if (files.size() > 0) {
                        MultipartBody.Builder builder = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM);
                        for (File file : files) {
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            // Each file becomes its own "file[]" form part, named after the
                            // compressed file.
                            builder.addFormDataPart("file[]", file.getName(), requestBody);
                        }
                        MultipartBody multipartBody = builder.build();
                        filePart = multipartBody.parts();
                    }
                    // The imgs field is an empty string when there are no remote images; otherwise
                    // it is the JSON of the ImgsBean list.
                    String imgsJson = "";
                    if (imgs.size() > 0) {
                        imgsJson = new Gson().toJson(imgs);
                    }

                    Map<String, RequestBody> partMap = new HashMap<>();
                    // Text fields go as text/plain parts: the title is trimmed, and the ids are
                    // sent as decimal strings such as "3".
                    RequestBody titleBody = RequestBody.create(MediaType.parse("text/plain"), et.getText().toString().trim());
                    partMap.put("title", titleBody);
                    RequestBody platformIdBody = RequestBody.create(MediaType.parse("text/plain"), platform_id + "");
                    partMap.put("platform_id", platformIdBody);
                    RequestBody subjectIdBody = RequestBody.create(MediaType.parse("text/plain"), subject_id + "");
                    partMap.put("subject_id", subjectIdBody);
                    RequestBody imgsBody = RequestBody.create(MediaType.parse("text/plain"), imgsJson);
                    partMap.put("imgs", imgsBody);
                    return AppClient.getInstance().getHttpService()
                            .qa_question_add(partMap, filePart);

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean>() {
                    @Override
                    protected void onFail(NetErrorException ex) {
                        // On failure the screen stays open with the form intact, so the user can
                        // submit again.
                        dismissProgressHud();
                        ToastUtils.showToast(mContext, ex.getMessage());
                    }

                    @Override
                    public void onNext(MsgBean data) {
                        dismissProgressHud();
                        if (data.getCode() == 200) {
                            // The first success stores false, then shows the dialog and closes the
                            // screen when the dialog is dismissed; later successes only toast and
                            // close.
                            if (isFirstPutQuestions) {
                                sp.edit().putBoolean("isFirstPutQuestions", false).apply();
                                Dialog dialog = new SuccessDialog(mContext, R.style.BottomDialogTheme, "老师团队收到您的提问啦~", "点击“头像”-“我的提问”查看提问动态", R.drawable.ima_qa_tj_cg_2);
                                dialog.setOnDismissListener(dialog1 -> finish());
                                dialog.show();
                            } else {
                                ToastUtils.showToast(mContext, "提问成功");
                                finish();
                            }
                        } else {
                            // A non-200 reply shows the server message and leaves the screen open.
                            ToastUtils.showToast(mContext, data.getMessage());
                        }

                    }
                });
        compositeDisposable.add(subscribe);
    }

    @OnClick({R.id.iv_back, R.id.tv_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tijiao:
                // Checks run in order: empty text, trimmed length between 5 and 500, project, then
                // subject. The first failing check toasts and stops; for example, "abc" fails the
                // length check at 3 characters.
                String content = et.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(this, "发布内容不能为空!");
                    return;
                }
                if (content.length() < 5 || content.length() > 500) {
                    ToastUtils.showToast(this, "字数限制为5-500");
                    return;
                }
                if (platform_id == -1) {
                    ToastUtils.showToast(this, "您还未选择提问的项目");
                    return;
                }
                if (subject_id == -1) {
                    ToastUtils.showToast(this, "您还未选择提问的科目");
                    return;
                }
                addPost();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Only non-blank text triggers the confirmation; images or project and subject choices
        // alone exit directly.
        if (!TextUtils.isEmpty(et.getText().toString().trim())) {
            new IOSDialogBuilder(mContext)
                    .setSubtitle("\n您的问题尚未提交，是否退出?\n")
                    .setCancelable(false)
                    .setPositiveListener("退出", dialog -> {
                        dialog.dismiss();
                        // super here calls the activity's inherited back handling, skipping this
                        // override so the dialog does not appear again.
                        super.onBackPressed();
                    }).setNegativeListener("取消", IOSDialog::dismiss)
                    .build()
                    .show();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful crop results that carry data are handled; a cancelled crop leaves
        // currentFile set until the next goUCrop replaces it.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                // currentFile survives recreation through onSaveInstanceState. If it is null
                // here, the crop result is ignored.
                if (currentFile != null) {
                    // The cropped file is added as a new image, and currentFile is cleared so the
                    // same result is not added twice.
                    selectImageAdapter.addImageData(new ImgsBean(true, currentFile, null));
                    currentFile = null;
                }
            } else {
                currentFile = null;
                ToastUtils.showToast(this, "裁剪失败");
            }
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The chosen ids overwrite the intent values when restored; the crop target is kept for
        // onActivityResult.
        outState.putInt("platform_id", platform_id);
        outState.putInt("subject_id", subject_id);
        // Stores the absolute path, or null when no crop is pending, for onRestoreInstanceState to
        // rebuild.
        outState.putString("currentFile", currentFile != null ? currentFile.getAbsolutePath() : null);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Both keys are always written by onSaveInstanceState, so a -1 "nothing chosen" value
        // survives the round trip.
        platform_id = savedInstanceState.getInt("platform_id");
        subject_id = savedInstanceState.getInt("subject_id");
        String currentFilePath = savedInstanceState.getString("currentFile");
        // currentFile is rebuilt only when a path was saved; otherwise it keeps its current value.
        if (currentFilePath != null) {
            currentFile = new File(currentFilePath);
        }
    }
}
