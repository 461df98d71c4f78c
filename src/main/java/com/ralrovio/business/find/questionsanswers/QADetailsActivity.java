/*
 * Shows one question-and-answer entry. It reads a question id, plus an optional title and image
 * JSON, from the launching intent, then fetches the full entry from the server. From that response
 * it fills the question, up to two answers with their images, the related-question list, and the
 * like, collect and resolved/unresolved controls. The response is kept in questionBean; each later
 * click handler reads it and updates it locally once its own request succeeds, so counts and icons
 * change without a reload. Image rows are sized by setImageLayoutParams from a JSON list of
 * images, both on load and again after a configuration change.
 */
package com.ralrovio.business.find.questionsanswers;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.find.questionsanswers.adapter.QARelatedIssuesAdapter;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.data.bean.ImgsBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.QADetailsBean;
import com.ralrovio.data.bean.QAQuestionBean;
import com.ralrovio.data.event.QAQuestionEvent;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.LoginUtil;
import com.ralrovio.util.ScreenUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.GlideRoundTransform;
import com.ralrovio.widgets.dialog.DialogShareSheet;
import com.ralrovio.wxapi.WXShareUtil;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.GalleryWrapper;
import com.yanzhenjie.album.api.widget.Widget;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Relies on BaseActivity for mContext, the progress bar helpers, compositeDisposable and the
 * view-stub layout hook.
 */
public class QADetailsActivity extends BaseActivity {

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rl_customizeBar)
    RelativeLayout rlCustomizeBar;
    /**
     * Row with the ask-again action; onNext shows it only when the server marks the question as
     * the current user's own.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_zaiwen)
    View llZaiwen;
    /**
     * Id read from the intent extra key_extra_2; -1 marks a missing extra and makes initView close
     * the screen. onRestoreInstanceState also overwrites it.
     */
    private int question_id;
    /**
     * Optional title passed by the caller so the text can appear before the request returns; when
     * set it is kept instead of the server title.
     */
    private String title;
    /**
     * Optional JSON array of question images, parsed by setImageLayoutParams; when present, the
     * server's question image JSON is not used on first load.
     */
    private String img;
    /**
     * Null until the first successful details response; each click handler that needs it returns
     * early while it is null.
     */
    private QAQuestionBean questionBean;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_laoshi)
    TextView tv_laoshi;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_xm)
    TextView tv_xm;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_wen_sj)
    TextView tvWenSj;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_wen)
    TextView tvWen;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_da_sj)
    TextView tvDaSj;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_da_1)
    TextView tvDa1;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_da_2)
    TextView tvDa2;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rv_xg_wt)
    RecyclerView rvXgWt;
    /**
     * Created with no data and later filled with the response's related questions.
     */
    private QARelatedIssuesAdapter relatedIssuesAdapter;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rb_dianzan)
    RadioButton rbDianzan;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rb_shoucang)
    RadioButton rbShoucang;
    /**
     * Second collect button whose icon mirrors rbShoucang; only rbShoucang shows the count.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rb_shoucang_2)
    RadioButton rbShoucang2;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.iv_jh)
    ImageView ivJh;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_xg_wt)
    View ll_xg_wt;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rl_zan)
    View rlZan;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_jiejue)
    LinearLayout llJiejue;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_wei_jiejue)
    LinearLayout llWeiJiejue;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_fankui)
    TextView tvFankui;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rb_fenxiang)
    RadioButton rbFenxiang;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rb_fenxiang_2)
    RadioButton rbFenxiang2;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rb_jiejue)
    RadioButton rb_jiejue;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rb_wei_jiejue)
    RadioButton rb_wei_jiejue;

    /**
     * Set after any successful like or unlike so onBackPressed knows to post the updated state;
     * nothing resets it to false.
     */
    private boolean isUp;
    /**
     * Same role as isUp, for collect and uncollect.
     */
    private boolean isCollection;

    /**
     * Binding must come first because initView and initData both touch bound views; initData then
     * starts the network load using the id that initView read.
     */
    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initStatus();
        initView();
        initData();
    }

    private void initView() {
        question_id = getIntent().getIntExtra("key_extra_2", -1);
        title = getIntent().getStringExtra("key_extra_3");
        img = getIntent().getStringExtra("key_extra_4");

        // The login check runs before the id check, so a logged-out user is sent to login even
        // when the id is missing.
        if (!LoginUtil.isLogin()) {
            JumpUtils.jumpActivity(mContext, LoginActivity.class);
            finish();
            return;
        }

        if (question_id == -1) {
            ToastUtils.showToast(mContext, "问题id有误");
            finish();
            return;
        }

        // Prefilling here lets the title show before the request finishes; onNext sets the server
        // title only when this one was empty.
        if (!TextUtils.isEmpty(title))
            tvWen.setText(title);

        if (!TextUtils.isEmpty(img))
            setImageLayoutParams(img, images0);

        relatedIssuesAdapter = new QARelatedIssuesAdapter(null);
        rvXgWt.setLayoutManager(new LinearLayoutManager(mContext));
        rvXgWt.setNestedScrollingEnabled(false);
        rvXgWt.setAdapter(relatedIssuesAdapter);
        // Tapping a related row opens a new instance of this same screen with only the id, so that
        // instance takes its title and images entirely from the server.
        relatedIssuesAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("key_extra_2", relatedIssuesAdapter.getData()
                    .get(position).getId());
            JumpUtils.jumpActivity(mContext, QADetailsActivity.class, bundle);
        });
    }

    /**
     * Shows the progress bar, requests the details and handles the reply on the main thread. It
     * fills the screen on success. On a network failure, a code other than 200 or a null data
     * body, it shows the message and closes the screen.
     */
    private void initData() {
        showProgressBar();
        Disposable disposable = AppClient.getInstance()
                .getHttpService()
                .qa_details(question_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<QADetailsBean>>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        dismissProgressBar();
                        ToastUtils.showToast(mContext, e.getMessage());
                        finish();
                    }

                    @Override
                    public void onNext(MsgBean<QADetailsBean> msg) {
                        dismissProgressBar();
                        if (msg.getCode() == 200 && msg.getData() != null) {
                            // Everything below reads this bean, and the click handlers keep
                            // changing it as the user acts.
                            questionBean = msg.getData().getQuestion();

                            // Owner view: uses the first title, hides the like row and shows the
                            // resolved, unresolved and ask-again rows. A non-owner gets the
                            // reverse.
                            if (questionBean.getIsself() == 1) {
                                tvTitle.setText("解答");
                                rlZan.setVisibility(View.GONE);
                                llJiejue.setVisibility(View.VISIBLE);
                                llWeiJiejue.setVisibility(View.VISIBLE);
                                llZaiwen.setVisibility(View.VISIBLE);
                            } else {
                                tvTitle.setText("问题详情");
                                rlZan.setVisibility(View.VISIBLE);
                                llJiejue.setVisibility(View.GONE);
                                llWeiJiejue.setVisibility(View.GONE);
                                llZaiwen.setVisibility(View.GONE);
                            }

                            tv_xm.setText(questionBean.getSubjectaliax() + "");

                            // The subject alias picks the tag's text color and background; an
                            // alias containing neither substring keeps the styling from the
                            // layout.
                            if (questionBean.getSubjectaliax().contains("一建")) {
                                tv_xm.setTextColor(Color.parseColor("#2791FE"));
                                tv_xm.setBackgroundResource(R.drawable.shape_wd_yj_bg_5);
                            } else if (questionBean.getSubjectaliax().contains("二建")) {
                                tv_xm.setTextColor(Color.parseColor("#FE9500"));
                                tv_xm.setBackgroundResource(R.drawable.shape_wd_ej_bg_5);
                            }

                            if (TextUtils.isEmpty(title))
                                tvWen.setText(questionBean.getTitle() + "");

                            tvWenSj.setText(questionBean.getTime() + "");
                            tvDaSj.setText(questionBean.getAnswer_at() + "");

                            rbDianzan.setText(questionBean.getUp() + "");
                            rbShoucang.setText(questionBean.getCollection() + "");

                            ivJh.setVisibility(questionBean.getSelected() == 1 ? View.VISIBLE : View.GONE);
                            // Icons follow the current user's flags: uped 1 shows the filled like
                            // icon, and collectioned 1 shows the filled collect icon on both
                            // collect buttons.
                            rbDianzan.setButtonDrawable(questionBean.getUped() == 1 ? R.drawable.ima_wd_dz_2 : R.drawable.ima_wd_dz);
                            rbShoucang.setButtonDrawable(questionBean.getCollectioned() == 1 ? R.drawable.ima_wd_sc_2 : R.drawable.ima_wd_sc);
                            rbShoucang2.setButtonDrawable(questionBean.getCollectioned() != 1 ? R.drawable.ima_wd_sc : R.drawable.ima_wd_sc_2);

                            // There are three evaluation states. If not evaluated, both choices
                            // are grey. If evaluated with is_solve 0, the resolved choice is
                            // highlighted; any other is_solve highlights the unresolved choice.
                            // qa_evaluate repeats the evaluated styling, so a change here must be
                            // made there too.
                            if (questionBean.getIs_evaluate() == 1) {
                                if (questionBean.getIs_solve() == 0) {
                                    llJiejue.setBackgroundResource(R.drawable.bg_wd_yjj);
                                    llWeiJiejue.setBackgroundResource(R.drawable.bg_wd_wjj);
                                    rb_jiejue.setButtonDrawable(R.drawable.ima_wd_jiejue);
                                    rb_wei_jiejue.setButtonDrawable(R.drawable.ima_wd_weijiejue_2);
                                    rb_jiejue.setTextColor(Color.parseColor("#FE9500"));
                                    rb_wei_jiejue.setTextColor(Color.parseColor("#999999"));
                                } else {
                                    llJiejue.setBackgroundResource(R.drawable.bg_wd_wjj);
                                    llWeiJiejue.setBackgroundResource(R.drawable.bg_wd_yjj);
                                    rb_jiejue.setButtonDrawable(R.drawable.ima_wd_jiejue_2);
                                    rb_wei_jiejue.setButtonDrawable(R.drawable.ima_wd_weijiejue);
                                    rb_jiejue.setTextColor(Color.parseColor("#999999"));
                                    rb_wei_jiejue.setTextColor(Color.parseColor("#FE9500"));
                                }
                            } else {
                                llJiejue.setBackgroundResource(R.drawable.bg_wd_wjj);
                                llWeiJiejue.setBackgroundResource(R.drawable.bg_wd_wjj);
                                rb_jiejue.setButtonDrawable(R.drawable.ima_wd_jiejue_2);
                                rb_wei_jiejue.setButtonDrawable(R.drawable.ima_wd_weijiejue_2);
                                rb_jiejue.setTextColor(Color.parseColor("#999999"));
                                rb_wei_jiejue.setTextColor(Color.parseColor("#999999"));
                            }


                            // Question images come from the intent when it supplied them, and
                            // otherwise from the bean.
                            if (TextUtils.isEmpty(img))
                                setImageLayoutParams(questionBean.getImg(), images0);


                            if (questionBean.getTeacher() != null) {
                                tv_laoshi.setText(questionBean.getTeacher().getUsername() + "");
                            }

                            // The first answer gets the colored label prefix only when a second
                            // answer exists; with a single answer its text is shown bare.
                            if (questionBean.getAnswer1() != null) {
                                setImageLayoutParams(questionBean.getAnswer1().getImgs(), images1);
                                if (questionBean.getAnswer2() != null) {
                                    String info = "解答一：" + questionBean.getAnswer1().getContent();
                                    SpannableString spannableString = new SpannableString(info);
                                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.c_28be96));
                                    // The span covers the four-character label prefix, so only the
                                    // label takes the color while the answer content keeps the
                                    // default.
                                    spannableString.setSpan(colorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    tvDa1.setText(spannableString);
                                } else {
                                    tvDa1.setText(questionBean.getAnswer1().getContent());
                                }
                            }

                            if (questionBean.getAnswer2() != null) {
                                setImageLayoutParams(questionBean.getAnswer2().getImgs(), images2);
                                // The second answer view is made visible only here; without a
                                // second answer it keeps the visibility set in the layout.
                                tvDa2.setVisibility(View.VISIBLE);
                                String info = "解答二：" + questionBean.getAnswer2().getContent();
                                SpannableString spannableString = new SpannableString(info);
                                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.c_28be96));
                                spannableString.setSpan(colorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvDa2.setText(spannableString);
                            }

                            // The related section and its list are hidden when the list is null or
                            // empty.
                            if (msg.getData().getRelevant() != null && msg.getData().getRelevant().size() > 0) {
                                ll_xg_wt.setVisibility(View.VISIBLE);
                                rvXgWt.setVisibility(View.VISIBLE);
                                relatedIssuesAdapter.setNewData(msg.getData().getRelevant());
                            } else {
                                ll_xg_wt.setVisibility(View.GONE);
                                rvXgWt.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.showToast(mContext, msg.getMessage());
                            finish();
                        }
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Three ImageView slots each for the question, the first answer and the second answer; images
     * beyond the third are never shown.
     */
    private static final int[] images0 = new int[]{R.id.iv_img1, R.id.iv_img2, R.id.iv_img3};
    private static final int[] images1 = new int[]{R.id.iv_da1_img1, R.id.iv_da1_img2, R.id.iv_da1_img3};
    private static final int[] images2 = new int[]{R.id.iv_da2_img1, R.id.iv_da2_img2, R.id.iv_da2_img3};

    /**
     * Parses a JSON array of image entries, then sizes, loads and wires the leading slots of
     * imgIds. Empty JSON or an empty parsed list returns without touching any view, so the slots
     * stay as the layout defines them.
     */
    private void setImageLayoutParams(String json, int[] imgIds) {
        if (TextUtils.isEmpty(json))
            return;

        List<ImgsBean> imgs = new Gson().fromJson(json, new TypeToken<List<ImgsBean>>() {
        }.getType());
        if (imgs == null || imgs.size() <= 0)
            return;


        // A single image keeps its rough aspect. A width-height gap above 20 gives 232 by 160 dp
        // when wide or 232 by 280 dp when tall; otherwise it gets a 180 dp square. For example,
        // 800 by 600 gets the wide box and 400 by 410 the square. A missing size also falls back
        // to the square.
        if (imgs.size() == 1) {
            if (imgs.get(0).getSize() != null) {
                int width = imgs.get(0).getSize().getWidth();
                int height = imgs.get(0).getSize().getHeight();
                if (Math.abs(width - height) > 20) {//宽高有差
                    if (width > height) {//宽大
                        int w = ScreenUtils.dipTopx(mContext, 232);
                        int h = ScreenUtils.dipTopx(mContext, 160);
                        findViewById(imgIds[0]).setLayoutParams(getLayoutParams(w, h, 0));
                    } else {//高大
                        int w = ScreenUtils.dipTopx(mContext, 232);
                        int h = ScreenUtils.dipTopx(mContext, 280);
                        findViewById(imgIds[0]).setLayoutParams(getLayoutParams(w, h, 0));
                    }
                } else {//等宽
                    int wh = ScreenUtils.dipTopx(mContext, 180);
                    findViewById(imgIds[0]).setLayoutParams(getLayoutParams(wh, wh, 0));
                }
            } else {//等宽
                int wh = ScreenUtils.dipTopx(mContext, 180);
                findViewById(imgIds[0]).setLayoutParams(getLayoutParams(wh, wh, 0));
            }
        } else if (imgs.size() == 2) {//等宽
            // Two squares share 312/375 of the screen width, with integer math running left to
            // right. A 1080 px screen gives 1080*312 = 336960, /375 = 898, /2 = 449 px each. The
            // second square is offset 18 px.
            int d = ScreenUtils.getScreenWidth(mContext) * 312 / 375 / 2;
            findViewById(imgIds[0]).setLayoutParams(getLayoutParams(d, d, 0));
            findViewById(imgIds[1]).setLayoutParams(getLayoutParams(d, d, 18));
        } else if (imgs.size() == 3) {//等宽
            // Three squares share 302/375 of the width. On 1080 px, 326160/375 = 869, /3 = 289 px
            // each, with the second and third offset 18 px.
            int d = ScreenUtils.getScreenWidth(mContext) * 302 / 375 / 3;
            findViewById(imgIds[0]).setLayoutParams(getLayoutParams(d, d, 0));
            findViewById(imgIds[1]).setLayoutParams(getLayoutParams(d, d, 18));
            findViewById(imgIds[2]).setLayoutParams(getLayoutParams(d, d, 18));
        }


        // Stops once the slots run out, so a list longer than imgIds loads only the first ones.
        // Each slot is made visible here, which is why unused slots keep their layout visibility.
        for (final int[] i = {0}; i[0] < imgs.size(); i[0]++) {
            if (i[0] + 1 > imgIds.length)
                return;

            Glide.with(mContext)
                    .load(imgs.get(i[0]).getImgurl())
                    .apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 5)))
                    .into(((ImageView) findViewById(imgIds[i[0]])));
            findViewById(imgIds[i[0]]).setVisibility(View.VISIBLE);
            // Copy of the index for the click lambda, so each slot opens the gallery at its own
            // image.
            int finalI = i[0];
            findViewById(imgIds[i[0]]).setOnClickListener(v -> {
                // The gallery gets every image URL in this list, not just the tapped one; a null
                // URL becomes the text "null" through the concatenation.
                ArrayList<String> imageUrls = new ArrayList<>();
                for (ImgsBean imgsBean : imgs) {
                    imageUrls.add(imgsBean.getImgurl() + "");
                }

                GalleryWrapper galleryWrapper = Album.gallery(mContext);
                galleryWrapper.widget(Widget.newDarkBuilder(mContext)
                        .title("查看图片")
                        .build());

                // Browsing only: checkable(false) turns off selection, and currentPosition opens
                // the gallery at the tapped image.
                galleryWrapper.checkedList(imageUrls)
                        .checkable(false)
                        .currentPosition(finalI)
                        .start();
            });
        }
    }

    /**
     * w and h are in pixels. leftMargin is in pixels, and the top margin is always 36
     * pixels. These are not converted from dp.
     */
    private LinearLayout.LayoutParams getLayoutParams(int w, int h, int leftMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
        params.setMargins(leftMargin, 36, 0, 0);
        return params;
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({
            R.id.iv_back,
            R.id.tv_zaiwen,
            R.id.rb_dianzan,
            R.id.rb_shoucang_2,
            R.id.rb_shoucang,
            R.id.rb_fenxiang,
            R.id.rb_fenxiang_2,
            R.id.tv_fankui,
            R.id.ll_jiejue,
            R.id.ll_wei_jiejue})
    public void onViewClicked(View view) {
        // Handles every bound button; handlers that need the loaded question return quietly until
        // questionBean is set.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // Opens the ask screen with no extras.
            case R.id.tv_zaiwen:
                JumpUtils.jumpActivity(mContext, QAReleaseActivity.class);
                break;
            case R.id.rb_dianzan:
                setQaUp();
                break;
            case R.id.rb_fenxiang:
            case R.id.rb_fenxiang_2:
                new DialogShareSheet(mContext)
                        .setShareClick(new DialogShareSheet.ABShareClick() {
                            @Override
                            public void wxOnclick() {
                                // The mini-program share links back to this question by its id;
                                // the moments share below sends a fixed image with no
                                // question-specific data.
                                String path = "pages/discuss/pages/askDetail/askDetail?id=" + question_id;
                                WXShareUtil wxShareUtil = new WXShareUtil(mContext);
                                wxShareUtil.WexMiniProgram(
                                        path,
                                        "【建造师问答系统】真人在线解答（所有助教已取得证书）",
                                        R.drawable.ima_wd_fx_xcx
                                );
                            }

                            @Override
                            public void pyqOnclick() {
                                WXShareUtil wxShareUtil = new WXShareUtil(mContext);
                                wxShareUtil.WeXShareImg(false, "https://img.questionbank.example/images/qa_system_share.png");
                            }
                        }).show();
                break;
            case R.id.rb_shoucang:
            case R.id.rb_shoucang_2:
                setQaCollection();
                break;
            case R.id.tv_fankui:
                if (questionBean == null)
                    return;
                Bundle bundle = new Bundle();
                bundle.putInt("question_id", questionBean.getId());
                JumpUtils.jumpActivity(mContext, QAFeedbackActivity.class, bundle);
                break;
            case R.id.ll_jiejue:
                if (questionBean == null)
                    return;

                // A second evaluation is blocked locally once is_evaluate is 1; otherwise the
                // resolved choice sends is_solve 0 with empty content at once.
                if (questionBean.getIs_evaluate() == 1) {
                    ToastUtils.showToast(mContext, "您已评价过");
                    return;
                }
                qa_evaluate(0, "");
                break;
            case R.id.ll_wei_jiejue:
                if (questionBean == null)
                    return;

                if (questionBean.getIs_evaluate() == 1) {
                    ToastUtils.showToast(mContext, "您已评价过");
                    return;
                }

                // The dialog is built once and reused on later taps; its callback passes the
                // chosen is_solve and the entered text to qa_evaluate.
                if (unresolvedDialog == null) {
                    unresolvedDialog = new UnresolvedDialog(mContext, (is_solve, content) -> qa_evaluate(is_solve, content));
                }
                unresolvedDialog.showDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Created on the first unresolved tap.
     */
    private UnresolvedDialog unresolvedDialog;

    /**
     * Toggles the like: a current uped of 1 sends the removal request, and anything else sends the
     * add request. The bean and the button change only after the reply arrives, not on the tap.
     */
    private void setQaUp() {
        if (questionBean == null)
            return;

        Disposable disposable;
        if (questionBean.getUped() == 1) {
            disposable = AppClient.getInstance().getHttpService().qa_up_del(question_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ABApiSubscriber<MsgBean>() {
                        @Override
                        protected void onFail(NetErrorException e) {
                            ToastUtils.showToast(mContext, e.getMessage());
                        }

                        @Override
                        public void onNext(MsgBean msg) {
                            // Code 404 is accepted along with 200 here, as 521 is in the add
                            // branch, so the local state is updated in those cases too.
                            if (msg.getCode() == 200 || msg.getCode() == 404) {
                                isUp = true;
                                rbDianzan.setButtonDrawable(R.drawable.ima_wd_dz);
                                questionBean.setUped(0);
                                // The count is floored at zero; for example, up 5 with uped 1
                                // becomes up 4 with uped 0.
                                if (questionBean.getUp() > 0)
                                    questionBean.setUp(questionBean.getUp() - 1);
                                rbDianzan.setText(questionBean.getUp() + "");
                            } else {
                                ToastUtils.showToast(mContext, msg.getMessage());
                            }
                        }
                    });
        } else {
            disposable = AppClient.getInstance().getHttpService().qa_up(question_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ABApiSubscriber<MsgBean>() {
                        @Override
                        protected void onFail(NetErrorException e) {
                            ToastUtils.showToast(mContext, e.getMessage());
                        }

                        @Override
                        public void onNext(MsgBean msg) {
                            if (msg.getCode() == 200 || msg.getCode() == 521) {
                                isUp = true;
                                rbDianzan.setButtonDrawable(R.drawable.ima_wd_dz_2);
                                questionBean.setUped(1);
                                // For example, up 4 with uped 0 becomes up 5 with uped 1.
                                questionBean.setUp(questionBean.getUp() + 1);
                                rbDianzan.setText(questionBean.getUp() + "");
                            } else {
                                ToastUtils.showToast(mContext, msg.getMessage());
                            }
                        }
                    });
        }
        compositeDisposable.add(disposable);
    }

    /**
     * Same toggle pattern as setQaUp, for collecting. It updates the icons on both collect buttons
     * and the count shown on rbShoucang.
     */
    private void setQaCollection() {
        if (questionBean == null)
            return;

        Disposable disposable;
        if (questionBean.getCollectioned() == 1) {
            disposable = AppClient.getInstance().getHttpService().qa_collection_del(question_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ABApiSubscriber<MsgBean>() {
                        @Override
                        protected void onFail(NetErrorException e) {
                            ToastUtils.showToast(mContext, e.getMessage());
                        }

                        @Override
                        public void onNext(MsgBean msg) {
                            if (msg.getCode() == 200 || msg.getCode() == 404) {
                                isCollection = true;
                                rbShoucang.setButtonDrawable(R.drawable.ima_wd_sc);
                                rbShoucang2.setButtonDrawable(R.drawable.ima_wd_sc);
                                questionBean.setCollectioned(0);
                                if (questionBean.getCollection() > 0)
                                    questionBean.setCollection(questionBean.getCollection() - 1);
                                rbShoucang.setText(questionBean.getCollection() + "");
                            } else {
                                ToastUtils.showToast(mContext, msg.getMessage());
                            }
                        }
                    });
        } else {
            disposable = AppClient.getInstance().getHttpService().qa_collection(question_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ABApiSubscriber<MsgBean>() {
                        @Override
                        protected void onFail(NetErrorException e) {
                            ToastUtils.showToast(mContext, e.getMessage());
                        }

                        @Override
                        public void onNext(MsgBean msg) {
                            if (msg.getCode() == 200 || msg.getCode() == 521) {
                                isCollection = true;
                                rbShoucang.setButtonDrawable(R.drawable.ima_wd_sc_2);
                                rbShoucang2.setButtonDrawable(R.drawable.ima_wd_sc_2);
                                questionBean.setCollectioned(1);
                                questionBean.setCollection(questionBean.getCollection() + 1);
                                rbShoucang.setText(questionBean.getCollection() + "");
                            } else {
                                ToastUtils.showToast(mContext, msg.getMessage());
                            }
                        }
                    });
        }
        compositeDisposable.add(disposable);
    }

    /**
     * Sends the evaluation. On code 200 it marks the bean evaluated with the given is_solve and
     * restyles the two choices to match onNext's evaluated branch. Any other code only shows the
     * server message, leaving both choices open for another try.
     */
    private void qa_evaluate(int is_solve, String content) {
        Disposable disposable = AppClient.getInstance()
                .getHttpService()
                .qa_evaluate(question_id, is_solve, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        ToastUtils.showToast(mContext, e.getMessage());
                    }

                    @Override
                    public void onNext(MsgBean msgBean) {
                        if (msgBean.getCode() == 200) {
                            ToastUtils.showToast(mContext, "提交成功");
                            questionBean.setIs_evaluate(1);
                            questionBean.setIs_solve(is_solve);
                            if (questionBean.getIs_solve() == 0) {
                                llJiejue.setBackgroundResource(R.drawable.bg_wd_yjj);
                                llWeiJiejue.setBackgroundResource(R.drawable.bg_wd_wjj);
                                rb_jiejue.setButtonDrawable(R.drawable.ima_wd_jiejue);
                                rb_wei_jiejue.setButtonDrawable(R.drawable.ima_wd_weijiejue_2);
                                rb_jiejue.setTextColor(Color.parseColor("#FE9500"));
                                rb_wei_jiejue.setTextColor(Color.parseColor("#999999"));
                            } else {
                                llJiejue.setBackgroundResource(R.drawable.bg_wd_wjj);
                                llWeiJiejue.setBackgroundResource(R.drawable.bg_wd_yjj);
                                rb_jiejue.setButtonDrawable(R.drawable.ima_wd_jiejue_2);
                                rb_wei_jiejue.setButtonDrawable(R.drawable.ima_wd_weijiejue);
                                rb_jiejue.setTextColor(Color.parseColor("#999999"));
                                rb_wei_jiejue.setTextColor(Color.parseColor("#FE9500"));
                            }
                        } else {
                            ToastUtils.showToast(mContext, msgBean.getMessage());
                        }
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts only when the question was loaded and at least one toggle succeeded. The event
        // carries 1, the id, and the final like and collect counts and flags.
        if (questionBean != null && (isUp || isCollection))
            EventBus.getDefault().post(new QAQuestionEvent(
                    1,
                    question_id,
                    questionBean.getUp(),
                    questionBean.getUped(),
                    questionBean.getCollection(),
                    questionBean.getCollectioned()));
        finishAfterTransition();
    }


    /**
     * Screen width feeds the two- and three-image sizes, so all three image rows are resized here;
     * this also reloads the images and replaces their click listeners. It uses the bean's question
     * images even when the intent supplied them first.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (questionBean == null)
            return;

        setImageLayoutParams(questionBean.getImg(), images0);
        if (questionBean.getAnswer1() != null)
            setImageLayoutParams(questionBean.getAnswer1().getImgs(), images1);
        if (questionBean.getAnswer2() != null)
            setImageLayoutParams(questionBean.getAnswer2().getImgs(), images2);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bean is stored as a Parcelable alongside the id.
        outState.putInt("question_id", question_id);
        outState.putParcelable("questionBean", questionBean);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Android calls this between onStart and onPostCreate, so the restored id and bean replace
        // the field values at that point.
        super.onRestoreInstanceState(savedInstanceState);
        question_id = savedInstanceState.getInt("question_id");
        questionBean = savedInstanceState.getParcelable("questionBean");
    }

    /**
     * Layout resource that this screen hands to BaseActivity.
     */
    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_qadetails;
    }
}
