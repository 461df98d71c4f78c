/*
 * Shows one feedback entry, chosen by the "id" intent extra, with its time, text, reply state and
 * up to three pictures, and lets the user delete it. Creation binds the views, sets up the title
 * bar and then loads the entry through feedback_show. That request runs on an io thread and
 * renders on the main thread. The avatar and nickname come from the logged-in user stored in
 * shared preferences, not from the response. The right title-bar icon calls delete(feedbackId),
 * which closes the screen on success. Both requests add their subscriptions to the inherited
 * compositeDisposable.
 */
package com.ralrovio.business.mine.feedback.feedbackhistory;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.PhotoBean;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.bean.welfare.FeedbackBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ApiSubscriber;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FeedbackDetailsActivity extends BaseActivity {
    private TextView tvTitle;
    private ImageView ivRight;
    private RelativeLayout rlCustomizeBar;
    private ImageView ivAvatar;
    private TextView tvNickname;
    private TextView tvTime;
    private TextView tvDetail;
    private TextView tvHuifu;
    private TextView tvDengdaiHuifu;
    private LinearLayout llHuifu;
    /**
     * Three fixed picture slots; the length of this array caps how many pictures are shown.
     */
    private int[] imageViewID = {R.id.iv_1, R.id.iv_2, R.id.iv_3,};
    /**
     * Read in initData() and reused by the delete icon, so delete acts on the entry that is shown.
     */
    private String feedbackId;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_feedback_details;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStub, Bundle savedInstanceState) {
        // Must run before initView() and initData(), because both use the fields set here; the
        // decor view is searched because the layout is inflated into the window's view stub.
        bindView(getWindow().getDecorView());

        initStatus();
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("吐槽详情");
        ivRight.setVisibility(View.VISIBLE);
        // The right icon becomes a delete button; its clicks reach onViewClicked() through the
        // listener set in bindView().
        ivRight.setImageResource(R.drawable.nav_delete_n);

        // A large corner radius gives the tvDengdaiHuifu label rounded ends on a light grey fill.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(100);
        gradientDrawable.setColor(Color.parseColor("#EFEFEF"));
        tvDengdaiHuifu.setBackground(gradientDrawable);
    }

    private void initData() {
        feedbackId = getIntent().getStringExtra("id");
        // A missing or empty id shows a toast and closes the screen; the return stops the request
        // from being sent without an id.
        if (TextUtils.isEmpty(feedbackId)) {
            ToastUtils.showToast(mContext, "数据异常");
            finish();
            return;
        }

        Disposable disposable = AppClient.getInstance().getHttpService()
                .feedback_show(feedbackId, j_dataType, j_examType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiSubscriber<MsgBean<FeedbackBean>>() {
                    @Override
                    public void onNext(MsgBean<FeedbackBean> bean) {
                        dismissProgressBar();

                        // The stored user is JSON; Gson returns null for a null string, so the
                        // null check below covers a missing stored user.
                        String loginUserJson = SharedPrefsUtils.getStringPreference(mContext, Constant.loginUser);
                        UserBean loginUser = new Gson().fromJson(loginUserJson, UserBean.class);
                        if (loginUser != null) {
                            Glide.with(mContext)
                                    .load(loginUser.getAvatar())
                                    .apply(new RequestOptions().circleCrop())
                                    .into(ivAvatar);
                            // Concatenating with "" turns the value into display text.
                            tvNickname.setText("" + loginUser.getNickname());
                        }
                        tvTime.setText("" + bean.getData().getCreated_at());
                        tvDetail.setText("" + bean.getData().getContent());

                        // An empty reply hides the reply block and shows the tvDengdaiHuifu label
                        // instead; otherwise the reverse, with the reply text filled in.
                        if (TextUtils.isEmpty(bean.getData().getReply())){
                            llHuifu.setVisibility(View.GONE);
                            tvDengdaiHuifu.setVisibility(View.VISIBLE);
                        }else{
                            llHuifu.setVisibility(View.VISIBLE);
                            tvDengdaiHuifu.setVisibility(View.GONE);
                            tvHuifu.setText("" + bean.getData().getReply());
                        }

                        if (!TextUtils.isEmpty(bean.getData().getImage())) {
                            // The image field holds a JSON array of PhotoBean; the TypeToken keeps
                            // the generic List type for Gson.
                            List<PhotoBean> picList = new Gson().fromJson(bean.getData().getImage(), new TypeToken<List<PhotoBean>>() {
                            }.getType());

                            ArrayList<String> imgList = new ArrayList<>();

                            for (PhotoBean photoBean : picList) {
                                imgList.add(photoBean.getImg());
                            }

                            if (picList != null && picList.size() > 0) {
                                // Example: with five pictures, indices 0 to 2 fill the three
                                // slots, and at i = 3 the check 3 + 1 > 3 breaks the loop. Slots
                                // with no picture keep their layout visibility.
                                for (int i = 0; i < picList.size(); i++) {
                                    // only as many pictures as there are image views
                                    if (i + 1 > imageViewID.length) {
                                        break;
                                    }

                                    Glide.with(mContext).load(picList.get(i).getImg()).into((ImageView) findViewById(imageViewID[i]));

                                    findViewById(imageViewID[i]).setVisibility(View.VISIBLE);

                                    // A copy of the loop index that the click lambda can capture.
                                    int finalI = i;
                                    findViewById(imageViewID[i]).setOnClickListener(view -> {
                                            // Tapping a picture opens XPopup's full-screen viewer
                                            // for that picture's URL, loading it with
                                            // SmartGlideImageLoader.
                                            new XPopup.Builder(mContext)
                                                    .asImageViewer((ImageView) view, picList.get(finalI).getImg(), new SmartGlideImageLoader())
                                                    .show();

                                    });
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFail(NetErrorException exception) {
                        // On failure the message is shown and the loading bar hidden, leaving the
                        // screen on whatever was drawn before.
                        showFailureToast(exception.getMessage());
                        dismissProgressBar();
                    }

                    @Override
                    protected void onLogin(NetErrorException exception) {
                        // A login error ends this screen through onFinish().
                        onFinish();
                    }

                    @Override
                    protected void onConnectError(NetErrorException exception) {
                        // Qualified with the activity, because inside the subscriber an
                        // unqualified onConnectError() would resolve to this override.
                        FeedbackDetailsActivity.this.onConnectError();
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Deletes the given id under a progress HUD; on success it shows the server's message and
     * closes the screen.
     */
    private void delete(String ids) {
        showProgressHud();
        Disposable disposable = AppClient.getInstance().getHttpService()
                .feedback_delete(ids, j_dataType, j_examType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiSubscriber<MsgBean>() {
                    @Override
                    public void onNext(MsgBean bean) {
                        dismissProgressHud();

                        ToastUtils.showToast(mContext, "" + bean.getMessage());
                        finish();
                    }

                    @Override
                    protected void onFail(NetErrorException exception) {
                        showFailureToast(exception.getMessage());
                        dismissProgressHud();
                    }

                    @Override
                    protected void onLogin(NetErrorException exception) {

                    }

                    @Override
                    protected void onConnectError(NetErrorException exception) {
                        FeedbackDetailsActivity.this.onConnectError();
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Dispatches title-bar clicks by view id: back closes the screen and the right icon deletes
     * the shown entry.
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_right) {
            delete(feedbackId);
        }
    }

    private void bindView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        ivRight = view.findViewById(R.id.iv_right);
        rlCustomizeBar = view.findViewById(R.id.rl_customizeBar);
        ivAvatar = view.findViewById(R.id.iv_avatar);
        tvNickname = view.findViewById(R.id.tv_nickname);
        tvTime = view.findViewById(R.id.tv_time);
        tvDetail = view.findViewById(R.id.tv_detail);
        tvHuifu = view.findViewById(R.id.tv_huifu);
        tvDengdaiHuifu = view.findViewById(R.id.tv_dengdai_huifu);
        llHuifu = view.findViewById(R.id.ll_huifu);
        // Both title-bar buttons share one handler that tells them apart by id.
        view.findViewById(R.id.iv_back).setOnClickListener(view1 -> onViewClicked(view1));
        view.findViewById(R.id.iv_right).setOnClickListener(view1 -> onViewClicked(view1));
    }
}
