/*
 * Profile screen that shows the logged-in user's nickname, formatted phone number and avatar, and
 * lets the user change the nickname or the avatar. The user record is a Gson-serialized UserBean
 * stored in shared preferences under Constant.loginUser. After each change, setUserInfo writes the
 * record back and redraws the views, and a ProfileMessage event is posted. An avatar passes
 * through a chain: permission dialog, picker or camera, Luban compression, square UCrop, then
 * ProfilePresenter.portrait, whose result returns through showPortrait. Nickname edits go to
 * ModifyTextActivity and return through onActivityResult with request code 1001.
 */
package com.ralrovio.business.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.address.list.AddressListActivity;
import com.ralrovio.business.modify.ModifyTextActivity;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.PortraitBean;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.ProfileMessage;
import com.ralrovio.util.FileUtils;
import com.ralrovio.util.GlideEngine;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.PhoneUtil;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.dialog.ActionSheetDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ProfileActivity extends BaseActivity implements ProfileView {

    private static final String TAG = "ProfileActivity";
    ProfilePresenter mPresenter;
    LinearLayout llAvatar;
    ImageView ivAvatar;
    TextView tv_phone;
    TextView tv_nickname;
    RelativeLayout action_bar;
    /**
     * Read from preferences in initView; null when nothing is stored, in which case setUserInfo
     * draws nothing.
     */
    private UserBean mUserBean;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_profile;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {

        bindView(getWindow().getDecorView());

        // The presenter is created on every start, including when restoring from saved state.
        if (mPresenter == null) {
            mPresenter = new ProfilePresenterImpl<>(Injection.provideProfileRepository(), Injection.provideSchedulerProvider());
            mPresenter.onAttach(this);
        }
        initStatus();

        // initView reads preferences and draws the user into the views, so bindView must already
        // have run.
        initView();
        initData();
    }


    private void initView() {
        dismissProgressBar();
        // Gson returns null for a missing or empty stored string.
        String str = SharedPrefsUtils.getStringPreference(this, Constant.loginUser);
        mUserBean = new Gson().fromJson(str, UserBean.class);
        setUserInfo();
    }

    void ll_nicknameOnclick(View view) {
        Intent intent = new Intent(this, ModifyTextActivity.class);
        // Request code 1001 marks this round trip in onActivityResult; the current nickname goes
        // out as "key_extra_1", and the new one is read back under the same key.
        intent.putExtra("key_extra_1", mUserBean.getNickname());
        startActivityForResult(intent, 1001);
    }

    void rl_addressOnclick(View view) {
        JumpUtils.jumpActivity(this, AddressListActivity.class);
    }

    void ll_avatarOnclick(View view) {
        showSelectPhotoPopup();
    }

    private void showSelectPhotoPopup() {
        new ActionSheetDialog(this)
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Green, which -> new PermissionsDialog(mContext, PermissionsDialog.READ_WRITE, () -> goAlbum()))
                .addSheetItem("拍一张照片", ActionSheetDialog.SheetItemColor.Green, which -> new PermissionsDialog(mContext, PermissionsDialog.CAMERA, () -> takePhoto()))
                .builder()
                .show();
    }

    private void takePhoto() {
        PictureSelector.create(mContext)
                .openCamera(SelectMimeType.ofImage())
                .isCameraForegroundService(true)
                .setSandboxFileEngine((context, srcPath, mineType, call) -> {
                    if (call != null) {
                        call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first item is used; paths are tried in the order sandbox, real,
                        // then plain, and if all three are empty, cropping is skipped.
                        if (result.size() > 0) {

                            String avatorPath = "";
                            if (!TextUtils.isEmpty(result.get(0).getSandboxPath())) {
                                avatorPath = result.get(0).getSandboxPath();
                            } else if (!TextUtils.isEmpty(result.get(0).getRealPath())) {
                                avatorPath = result.get(0).getRealPath();
                            } else if (!TextUtils.isEmpty(result.get(0).getPath())) {
                                avatorPath = result.get(0).getPath();
                            }
                            if (!TextUtils.isEmpty(avatorPath)) {
                                goUCrop(avatorPath);
                            }


                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void goAlbum() {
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
                        // Same path fallback as in takePhoto: sandbox, then real, then plain path.
                        if (result.size() > 0) {
                            String avatorPath = "";
                            if (!TextUtils.isEmpty(result.get(0).getSandboxPath())) {
                                avatorPath = result.get(0).getSandboxPath();
                            } else if (!TextUtils.isEmpty(result.get(0).getRealPath())) {
                                avatorPath = result.get(0).getRealPath();
                            } else if (!TextUtils.isEmpty(result.get(0).getPath())) {
                                avatorPath = result.get(0).getPath();
                            }
                            if (!TextUtils.isEmpty(avatorPath)) {
                                goUCrop(avatorPath);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void goUCrop(String avatorPath) {
        // The progress bar stays up until compression succeeds or fails.
        showProgressBar();
        // ignoreBy is in kilobytes, so files of 400 KB or less are passed on uncompressed; the
        // resulting file reaches onSuccess.
        Luban.with(WTKApp.getAppContext()).load(new File(avatorPath)).ignoreBy(400).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {

                dismissProgressBar();
                // Destination file for the cropped image; UCrop writes its output here.
                File imageFile = FileUtils.createImageFile();

                UCrop uCrop = UCrop.of(Uri.fromFile(file), Uri.fromFile(imageFile));
                // A fixed 1:1 ratio with free-style cropping off always gives a square avatar;
                // quality 90 applies to the saved crop.
                uCrop.withAspectRatio(1, 1);
                UCrop.Options options = new UCrop.Options();
                options.setCompressionQuality(90);
                options.setHideBottomControls(true);
                options.setFreeStyleCropEnabled(false);
                uCrop.withOptions(options);
                // The crop result returns to this activity's onActivityResult under
                // UCrop.REQUEST_CROP.
                uCrop.start((Activity) mContext);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressBar();
                ToastUtils.showToast(ProfileActivity.this, "失败");
            }
        }).launch();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Null data skips the crop branch entirely; data with no output Uri shows the failure
        // toast.
        if (requestCode == UCrop.REQUEST_CROP && data != null) {
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                // The hud is dismissed in showPortrait; the presenter receives the cropped file's
                // local path.
                showProgressHud();
                // Skipped when the presenter has not been created.
                if (mPresenter != null) {
                    mPresenter.portrait(resultUri.getPath());
                }
            } else {
                ToastUtils.showToast(this, "失败");
            }
        } else if (requestCode == 1001) {
            // Only RESULT_OK with data updates the nickname; a cancelled edit leaves the stored
            // user unchanged.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String nickname = data.getStringExtra("key_extra_1");
                    // The new nickname is applied locally and saved by setUserInfo; no presenter
                    // call is made here.
                    mUserBean.setNickname(nickname);
                    setUserInfo();
                    EventBus.getDefault().post(new ProfileMessage());
                }
            }
        }


    }

    private void initData() {

    }

    @Override
    public void showNickname(MsgBean messageBean, String nickname) {

    }

    @Override
    public void showPortrait(PortraitBean portraitBean) {
        dismissProgressHud();
        // Stores the image URL from the response as the avatar, then saves and redraws through
        // setUserInfo before posting the event.
        mUserBean.setAvatar(portraitBean.getImg().getImgurl());
        setUserInfo();
        EventBus.getDefault().post(new ProfileMessage());
        ToastUtils.showToast(this, getString(R.string.toast_avatar_success));

    }

    public void setUserInfo() {
        if (mUserBean != null) {
            // Both edit paths end in this method, so saving here keeps the stored login record in
            // step with every change shown on screen.
            SharedPrefsUtils.setStringPreference(this, Constant.loginUser, new Gson().toJson(mUserBean));

            tv_nickname.setText(mUserBean.getNickname());
            tv_phone.setText(PhoneUtil.setPhone(mUserBean.getPhone()));
            // circleCrop draws the avatar round; the default avatar shows as the placeholder while
            // the image loads.
            Glide.with(this).load(mUserBean.getAvatar())
                    .apply(new RequestOptions().circleCrop().placeholder(R.mipmap.default_avatar))
                    .into(ivAvatar);
        }
    }

    private void bindView(View view) {
        llAvatar = view.findViewById(R.id.ll_avatar);
        ivAvatar = view.findViewById(R.id.iv_avatar);
        tv_phone = view.findViewById(R.id.tv_phone);
        tv_nickname = view.findViewById(R.id.tv_nickname);
        action_bar = view.findViewById(R.id.action_bar);

        // Click listeners are attached only to the nickname, address and avatar rows, which are
        // found through the window's decor view.
        view.findViewById(R.id.ll_nickname).setOnClickListener(view1 -> ll_nicknameOnclick(view1));
        view.findViewById(R.id.rl_address).setOnClickListener(view1 -> rl_addressOnclick(view1));
        view.findViewById(R.id.ll_avatar).setOnClickListener(view1 -> ll_avatarOnclick(view1));
    }
}
