/*
 * Builds a share card for a note from the current user's nickname, a cover image, the note text,
 * course and video names and an image loaded from ewm. Three buttons render the card view into one
 * bitmap and then either share it to one of two targets or save it to the album. The bitmap is
 * rendered once, cached in a field and cleared on dismiss. Rendering and saving run on an IO
 * thread, and the results are handled on the main thread.
 */
package com.ralrovio.business.course.subject.aliyunplayer.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ralrovio.R;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.util.DateUtils;
import com.ralrovio.util.FileUtils;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.util.ViewToBitmapUtils;
import com.ralrovio.widgets.GlideRoundTransform;
import com.ralrovio.wxapi.WXShareUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShareNotesDialog extends Dialog {

    private String img;
    private String biJi;
    private String kcmc;
    private String spmc;
    private String ewm;

    private TextView tv_ni_cheng;
    private ImageView iv_bg;
    private TextView tv_bi_ji;
    private TextView tv_kc_mc;
    private TextView tv_sp_mc;
    private ImageView iv_ewm;

    /**
     * Rendered card cached between button taps so repeated shares reuse one render; dismiss()
     * clears it so a later show renders again.
     */
    private Bitmap bitmap;
    /**
     * Result of the last album save, written on the IO thread before the bitmap is emitted and
     * read afterwards in onNext.
     */
    private boolean isSuccess;

    /**
     * Fields are assigned before initView() because initView reads them to fill the card.
     */
    public ShareNotesDialog(Context context, String img, String biJi, String kcmc, String spmc, String ewm) {
        super(context, R.style.BottomDialogTheme);
        this.img = img;
        this.biJi = biJi;
        this.kcmc = kcmc;
        this.spmc = spmc;
        this.ewm = ewm;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share_notes, null);
        setContentView(view);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM);
        view.findViewById(R.id.tv_quxiao).setOnClickListener(v -> dismiss());
        tv_ni_cheng = findViewById(R.id.tv_ni_cheng);
        iv_bg = findViewById(R.id.iv_bg);
        tv_bi_ji = findViewById(R.id.tv_bi_ji);
        tv_kc_mc = findViewById(R.id.tv_kc_mc);
        tv_sp_mc = findViewById(R.id.tv_sp_mc);
        iv_ewm = findViewById(R.id.iv_ewm);

        // Expects the logged-in user to be stored as JSON under Constant.loginUser; only the
        // nickname is used.
        String stringPreference = SharedPrefsUtils.getStringPreference(getContext(), Constant.loginUser);
        UserBean userBean = new Gson().fromJson(stringPreference, UserBean.class);
        tv_ni_cheng.setText(userBean.getNickname());
        Glide.with(getContext()).load(img).apply(new RequestOptions().transform(new GlideRoundTransform(getContext(), 10).setIsTop())).into(iv_bg);
        // An empty note hides its text view completely (GONE), so the card shrinks rather than
        // showing a blank block.
        if (TextUtils.isEmpty(biJi)) {
            tv_bi_ji.setVisibility(View.GONE);
        } else {
            tv_bi_ji.setVisibility(View.VISIBLE);
            tv_bi_ji.setText(biJi);
        }
        tv_kc_mc.setText("课程名称：" + kcmc);
        tv_sp_mc.setText("视频名称：" + spmc);
        Glide.with(getContext()).load(ewm).into(iv_ewm);

        // Only this sub-view is rendered into the bitmap, so the cancel and share buttons never
        // appear in the shared image.
        View view_share_image = view.findViewById(R.id.view_share_image);
        view.findViewById(R.id.tv_wx).setOnClickListener(v -> {
            //微信分享
            share(view_share_image, 1);
        });
        view.findViewById(R.id.tv_pyq).setOnClickListener(v -> {
            //朋友圈分享
            share(view_share_image, 2);
        });
        view.findViewById(R.id.tv_bc).setOnClickListener(v -> {
            //保存相册
            share(view_share_image, 3);
        });
    }

    /**
     * flag selects the action: 1 and 2 are the two share targets, and 3 saves to the album.
     */
    private void share(View view, int flag) {
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            // Rendering runs on the IO thread through subscribeOn; the cache means only the first
            // tap after the dialog opens pays for it.
            if (bitmap == null) {
                bitmap = ViewToBitmapUtils.getViewBitmap(view);
            }
            // File names follow yyyyMMdd_HHmmss plus ".png", so two saves in the same second
            // produce the same name.
            if (flag == 3) {
                String format = "yyyyMMdd_HHmmss";
                String dateTime = DateUtils.getTodayDateTime(format);
                //长时间操作，在 io 线程执行
                isSuccess = FileUtils.addPictureToAlbum(getContext(), bitmap, dateTime + ".png");
            }
            // The bitmap is emitted after the save finishes, so onNext for flag 3 already sees
            // this run's isSuccess.
            emitter.onNext(bitmap);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // Any exception thrown while rendering or saving inside create goes to
                        // onError instead, which shows the same failure toast.
                        if (bitmap == null) {
                            ToastUtils.showToast(getContext(), "失败");
                            return;
                        }
                        // Both share targets use the same helper and differ only in the boolean
                        // passed to it.
                        if (flag == 1) {
                            WXShareUtil.shareImg(getContext(), true, bitmap);
                        } else if (flag == 2) {
                            WXShareUtil.shareImg(getContext(), false, bitmap);
                        } else if (flag == 3) {
                            // A failed save shows no message here; only success is reported.
                            if (isSuccess) {
                                ToastUtils.showToast(getContext(), "保存成功");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(getContext(), "失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Clears the cached render before closing, so content changed while the dialog was hidden is
     * rendered fresh next time.
     */
    @Override
    public void dismiss() {
        bitmap = null;
        super.dismiss();
    }
}
