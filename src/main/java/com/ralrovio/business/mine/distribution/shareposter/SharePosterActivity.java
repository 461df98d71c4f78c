/*
 * Builds a shareable poster and lets the user save it to the photo album or share it through
 * WXShareUtil. initView reads the flag, bean and score extras and the stored login user, then
 * fills the title and header texts. initData loads the background image by URL with Glide. It then
 * encodes the bean's URL as a QR code on an io thread. Back on the main thread it puts both images
 * into rl_bg and snapshots rl_bg into a bitmap. All three buttons act only on that snapshot, held
 * in softReference, so they do nothing until the snapshot exists.
 */
package com.ralrovio.business.mine.distribution.shareposter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.data.bean.DistributionShareBean;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.util.DateUtils;
import com.ralrovio.util.FileUtils;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.util.ViewToBitmapUtils;
import com.ralrovio.wxapi.WXShareUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.SoftReference;

public class SharePosterActivity extends BaseActivity {
    public final static String FLAG = "flag";
    public static final String BEAN = "bean";
    public static final String FEN = "fen";
    private DistributionShareBean bean;
    private String flag;//1:分销海报 2:分享海报 3:分享成绩单
    private String strFen;//分享分数


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_customizeBar)
    RelativeLayout rlCustomizeBar;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_ewm)
    ImageView iv_ewm;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @BindView(R.id.tv_nicheng)
    TextView tvNicheng;
    @BindView(R.id.tv_neirong)
    TextView tvNeirong;
    @BindView(R.id.tv_fen)
    TextView tvFen;
    /**
     * Poster snapshot taken after both images are set; it stays null until the QR step succeeds,
     * and the system may clear a SoftReference under memory pressure, so every reader checks both
     * the reference and get().
     */
    private SoftReference<Bitmap> softReference;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_share_poster;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        // Order matters: views must be bound before initView touches them, and initView must set
        // bean before initData reads it.
        ButterKnife.bind(this);
        initStatus();
        initView();
        initData();
    }

    private void initView() {
        dismissProgressBar();
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.ima_xiazai);

        // The logged-in user is stored as a JSON string in preferences and parsed here only for
        // the avatar and nickname.
        String userJson = SharedPrefsUtils.getStringPreference(WTKApp.getAppContext(), Constant.loginUser);
        Gson gson = new Gson();
        UserBean loginInfoBean = gson.fromJson(userJson, UserBean.class);
        flag = getIntent().getStringExtra(FLAG);
        bean = getIntent().getParcelableExtra(BEAN);
        strFen = getIntent().getStringExtra(FEN);
        // Without a share bean or a parsed user the screen closes; the return skips all view
        // setup, but initData still runs afterwards and checks bean itself.
        if (bean == null || loginInfoBean == null) {
            finish();
            return;
        }
        if (flag.equals("1")) {
            tvTitle.setText("分销海报");
        } else if (flag.equals("2")) {
            tvTitle.setText("分享海报");
        } else if (flag.equals("3")) {
            tvTitle.setText("分享成绩单");
            ivTouxiang.setVisibility(View.GONE);
            tvNicheng.setVisibility(View.GONE);
            tvNeirong.setVisibility(View.GONE);
            iv_ewm.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(strFen)) {
                tvFen.setText(strFen);
                if (strFen.length() >= 4) {
                    tvFen.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 56);
                }
            }
            return;
        }
        //头像
        Glide.with(mContext)
                .load(loginInfoBean.getAvatar())
                .apply(new RequestOptions().circleCrop())
                .into(ivTouxiang);
        //昵称
        tvNicheng.setText(loginInfoBean.getNickname() + "");
        //内容
        tvNeirong.setText(bean.getContent() + "");
    }

    private void initData() {
        // initData runs even after finish() in initView, so a missing bean must stop it here.
        if (bean == null) {
            return;
        }
        // The progress HUD stays up until the QR pipeline either emits or errors.
        showProgressHud();
        Glide.with(mContext)
                .asBitmap()
                .load(bean.getSharing_pictures())
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // QR encoding runs on the io thread: it encodes bean.getUrl() at size 280
                        // in black, with the launcher icon passed as the logo image.
                        Disposable subscribe = Observable.create((ObservableEmitter<Bitmap> emitter) -> {
                            Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                            emitter.onNext(QRCodeEncoder.syncEncodeQRCode(bean.getUrl(), 280, Color.BLACK, mBitmap));
                            emitter.onComplete();
                        })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(qrBitmap -> {
                                            // Both images are set before the snapshot so the
                                            // captured bitmap contains the background and the QR
                                            // code.
                                            dismissProgressHud();
                                            iv_ewm.setImageBitmap(qrBitmap);
                                            ivBg.setImageBitmap(bitmap);
                                            // Captures rl_bg as drawn at this moment; later
                                            // changes to its views are not reflected in the saved
                                            // or shared image.
                                            Bitmap view2Bitmap = ViewToBitmapUtils.getViewBitmap(rl_bg);
                                            softReference = new SoftReference<>(view2Bitmap);
                                        },
                                        throwable -> {
                                            // On error only the HUD is dismissed; softReference
                                            // stays null, so save and share clicks do nothing.
                                            dismissProgressHud();
                                        }
                                );
                        // Tracked in the compositeDisposable shared with BaseActivity rather than
                        // held locally.
                        compositeDisposable.add(subscribe);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.ll_wx, R.id.ll_pyq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_right:
                if (softReference != null && softReference.get() != null) {
                    // The timestamp pattern gives names like yyyyMMdd_HHmmss.png, so two saves
                    // within the same second get the same file name.
                    String fileName = DateUtils.getTodayDateTime("yyyyMMdd_HHmmss");//得到当前系统时间
                    boolean result = FileUtils.addPictureToAlbum(mContext, softReference.get(), fileName + ".png");
                    // Only success is reported; a failed save shows no message.
                    if (result) {
                        ToastUtils.showToast(mContext, "保存成功");
                    }
                }
                break;
            case R.id.ll_wx:
                if (softReference != null && softReference.get() != null) {
                    // The boolean is the only difference between the two share buttons: true here
                    // for ll_wx, false below for ll_pyq.
                    new WXShareUtil(mContext).WeXShareImg(true, softReference.get());
                }
                break;
            case R.id.ll_pyq:
                if (softReference != null && softReference.get() != null) {
                    new WXShareUtil(mContext).WeXShareImg(false, softReference.get());
                }
                break;
        }
    }


}
