/*
 * Shows the detail page for the class whose id arrives in intent extra key_extra_1. The order of
 * setup steps is: bind views, register on EventBus, attach the collapsing-header listener and
 * build four fragments with their titles, then request the detail. Only a successful response
 * fills in price, buyer count and cover, attaches the pager adapter and opens the second tab. Buy
 * and share do nothing until that response has stored sgDetailBean. A PaySuccessEvent closes the
 * page, and onDestroy resets a global flag and unregisters from EventBus.
 */
package com.ralrovio.business.course.clazz;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.base.BaseEntry;
import com.ralrovio.base.BaseObserver;
import com.ralrovio.base.adapter.MyViewPagerAdapter;
import com.ralrovio.business.course.subject.aliyunplayer.FrgAppraise2;
import com.ralrovio.business.course.subject.aliyunplayer.FrgIntroduction2;
import com.ralrovio.business.course.subject.aliyunplayer.FrgTeacher2;
import com.ralrovio.data.bean.SGDetailBean;
import com.ralrovio.data.event.PaySuccessEvent;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.util.ConstantConfig;
import com.ralrovio.util.LoginUtil;
import com.ralrovio.util.StringUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.SlidingTabLayout2;
import com.ralrovio.widgets.dialog.DialogShareSheet;
import com.ralrovio.wxapi.WXShareUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程详情
 */
public class ClazzDetailActivity2 extends BaseActivity {
    RelativeLayout viewBg;
    AppBarLayout appBarLayout;
    View rlTop;
    SlidingTabLayout2 tl;
    ViewPager vp;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mFragmentsTitles = new ArrayList<>();
    private FrgIntroduction2 frgIntroduction;
    private FrgClassCatalog2 frgClassCatalog2;
    private FrgTeacher2 frgTeacher;
    private FrgAppraise2 frgAppraise;
    /**
     * Stays null until sgDetail succeeds. The buy and share actions return early while it is null.
     */
    public SGDetailBean sgDetailBean;
    /**
     * id_2 is sent to ggDetail. Both ids default to 0 when their extra is missing.
     */
    public int id_2, subject_id;
    ImageView ivTop;
    TextView tvTotalPrice, tvLearnersNumber, tvBuy;
    private PurchaseClassDialog purchaseClassDialog;
    private CustomerServiceDialog customerServiceDialog;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_clazz_detail2;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStubView, Bundle savedInstanceState) {
        bindView(getWindow().getDecorView());
        // This registration is paired with unregister in onDestroy, so paySuccess receives events
        // only while the page exists.
        EventBus.getDefault().register(this);
        initStatus();
        initView();
        // Runs last, because it reads id_2 and the fragment lists that initView prepares.
        sgDetail();
    }

    private void initView() {
        id_2 = getIntent().getIntExtra("key_extra_1", 0);
        subject_id = getIntent().getIntExtra("key_extra_2", 0);
        // The listener shows the compact top bar once the header is fully collapsed and hides it
        // only when fully expanded. In between, the bar keeps its last state. Example: with
        // totalScrollRange 300, an offset of -300 shows it, -150 changes nothing, and 0 hides it.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            //verticalOffset最大为0,最小为高度*-1
            if (Math.abs(verticalOffset) >= totalScrollRange) {
                rlTop.setVisibility(View.VISIBLE);
            }
            if (verticalOffset == 0) {
                rlTop.setVisibility(View.GONE);
            }
        });

        // The fragment order must match the title order below, because MyViewPagerAdapter pairs
        // them by index.
        mFragments.add(frgIntroduction = FrgIntroduction2.newInstance());
        mFragments.add(frgClassCatalog2 = FrgClassCatalog2.newInstance());
        mFragments.add(frgTeacher = FrgTeacher2.newInstance());
        mFragments.add(frgAppraise = FrgAppraise2.newInstance());

        mFragmentsTitles.add("商品介绍");
        mFragmentsTitles.add("包含课程");
        mFragmentsTitles.add("授课老师");
        mFragmentsTitles.add("学员评价");
    }

    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.tv_share) {
            shareWx();
        } else if (id == R.id.tv_buy) {
            // Purchasing needs the loaded detail, so a tap before the response arrives is ignored.
            if (sgDetailBean == null) {
                return;
            }
            // The dialog is built once and reused, so it keeps the bean it was first created with.
            if (purchaseClassDialog == null) {
                purchaseClassDialog = new PurchaseClassDialog(mContext, sgDetailBean);
                purchaseClassDialog.setPlatform_id(platform_id);
            }
            purchaseClassDialog.show();
        } else if (id == R.id.tv_kf) {
            // Returns without opening when LoginUtil reports no login.
            if (!LoginUtil.isLogin()) {
                return;
            }
            if (customerServiceDialog == null) {
                customerServiceDialog = new CustomerServiceDialog(mContext);
            }
            customerServiceDialog.show();
        }
    }

    /**
     * 获取详情
     */
    public void sgDetail() {
        // The request runs on the io scheduler and is observed on the main thread. Its Disposable
        // is kept in the activity's compositeDisposable.
        AppClient.getInstance().getHttpService()
                .ggDetail(id_2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SGDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntry<SGDetailBean> o) {
                        // A response with null data shows the empty state, and the pager is never
                        // given an adapter.
                        if (o.getData() == null) {
                            showEmpty();
                        } else {
                            dismissEmpty();
                            sgDetailBean = o.getData();
                            // The price text is the discount price between a currency sign and a
                            // suffix. For example, discount_price 99 gives "¥99起", which is then
                            // styled by StringUtils.
                            SpannableString spannableStringPrice = StringUtils.getSpannableStringPrice("¥" + sgDetailBean.getDetail().getPrice_info().getDiscount_price() + "起", 24, true);
                            tvTotalPrice.setText(spannableStringPrice);
                            tvLearnersNumber.setText(sgDetailBean.getDetail().getTotal_buy_num() + "人已购买");
                            Glide.with(mContext).load(sgDetailBean.getDetail().getCover_img()).into(ivTop);
                            // The adapter is attached only on success, so the tabs appear only
                            // once the detail exists.
                            vp.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), mFragments, mFragmentsTitles));
                            tl.setViewPager(vp);
                            // With a limit of 4 and four pages, every page is kept alive after
                            // first creation.
                            vp.setOffscreenPageLimit(mFragments.size());
                            // Opens on index 1, which is the second title, rather than the first
                            // tab.
                            vp.setCurrentItem(1);
                        }
                    }

                    @Override
                    protected void onErrorException(int code, String msg) {
                        // On failure the server message is shown as a toast and the empty state is
                        // displayed.
                        ToastUtils.showToast(mContext, msg);
                        showEmpty();
                    }
                });
    }

    /**
     * 分享微信
     */
    private void shareWx() {
        // The share content needs the name and tags of the loaded detail.
        if (sgDetailBean == null) {
            return;
        }
        DialogShareSheet dialogShareSheet = new DialogShareSheet(mContext);
        dialogShareSheet
                .setItemVisibility(true, true, false, false)
                .setShareClick(new DialogShareSheet.ABShareClick() {
                    @Override
                    public void wxOnclick() {
                        // The two callbacks differ only in the boolean passed to shareUrl: true
                        // here, false for the moments option.
                        WXShareUtil.shareUrl(mContext, true, "http://app.quizhub.example/welcome", sgDetailBean.getDetail().getName(), getShareContent(), null);
                    }

                    @Override
                    public void pyqOnclick() {
                        WXShareUtil.shareUrl(mContext, false, "http://app.quizhub.example/welcome", sgDetailBean.getDetail().getName(), getShareContent(), null);
                    }
                })
                .show();
    }

    /**
     * 获取分享的内容
     */
    private String getShareContent() {
        // Each tag name is followed by two spaces, trailing ones included. For example, tags A and
        // B give "A  B  ". A null bean or tag list gives an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        if (sgDetailBean == null || sgDetailBean.getDetail().getTag_lists() == null) {
            return stringBuffer.toString();
        }
        for (SGDetailBean.DetailBean.TagListsBean tagListsBean : sgDetailBean.getDetail().getTag_lists()) {
            stringBuffer.append(tagListsBean.getName() + "  ");
        }
        return stringBuffer.toString();
    }

    /**
     * 支付成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessEvent paySuccessEvent) {
        // Any PaySuccessEvent closes this page, and it is delivered on the main thread.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is reset every time this page is destroyed, whatever happened on it.
        ConstantConfig.isBuyCrackQuestion = false;
        EventBus.getDefault().unregister(this);
    }

    private void bindView(View view) {
        viewBg = view.findViewById(R.id.view_bg);
        ivTop = view.findViewById(R.id.iv_top);
        rlTop = view.findViewById(R.id.rl_top);
        appBarLayout = view.findViewById(R.id.appBarLayout);
        tl = view.findViewById(R.id.tl);
        vp = view.findViewById(R.id.vp);
        tvTotalPrice = view.findViewById(R.id.tv_totalPrice);
        tvLearnersNumber = view.findViewById(R.id.tv_learners_number);
        tvBuy = view.findViewById(R.id.tv_buy);
        // All four click targets share onClick, which branches on the view id.
        view.findViewById(R.id.tv_back).setOnClickListener(v -> onClick(v));
        view.findViewById(R.id.tv_share).setOnClickListener(v -> onClick(v));
        view.findViewById(R.id.tv_buy).setOnClickListener(v -> onClick(v));
        view.findViewById(R.id.tv_kf).setOnClickListener(v -> onClick(v));
    }
}
