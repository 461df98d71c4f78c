/*
 * Shows the detail screen for one order: once the layout is inflated it binds views, hides the
 * optional gift and shipping sections, then requests the order whose id comes from the intent
 * extra "key_extra_1". The request runs on an IO thread and its result is handled on the main
 * thread, where one course row is inflated per sub-list entry and one gift row per give-list
 * entry, the discount is derived from the price fields, and the shipping block appears only for
 * orders with material goods. The loaded bean is kept in a field so the trade-number tap can copy
 * it later; on error a toast and the empty state are shown instead.
 */
package com.ralrovio.business.mine.order.detail;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.base.BaseEntry;
import com.ralrovio.base.BaseObserver;
import com.ralrovio.data.bean.OrderDetailBean2;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.util.BigDecimalUtil;
import com.ralrovio.util.ClipUtil;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.StringUtils;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 订单详情
 */
public class OrderDetailActivity2 extends BaseActivity {
    /**
     * View references filled by bindView; they stay null until onCreateViewAfterViewStubInflated
     * has called it, so every method that touches them must run after that.
     */
    TextView tvTitle;
    TextView tvStatus;
    LinearLayout viewCourseAdd;
    TextView tvJiaGe;
    TextView tvKuaiDiFei;
    TextView tvYouHui;
    TextView tvZongJiaGe;
    TextView tvZongGong;
    TextView tvBiaoHao;
    TextView tvFkSj;
    TextView tvFkFs;
    TextView tvShouHuo;
    RelativeLayout viewShouHuo;
    TextView tvShouHuoRen;
    TextView tvSjh;
    TextView tvDiZhi;
    TextView tvSpecs;
    LinearLayout viewSpecsAdd;

    /**
     * Assigned only in the success handler, so it is null while loading and after a failed
     * request, which is why onClick checks it before copying.
     */
    private OrderDetailBean2 orderDetailBean2;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_order_detail2;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View inflated, Bundle savedInstanceState) {
        bindView(getWindow().getDecorView());
        initStatus();
        initView();
        initData();
    }

    /**
     * The gift and shipping sections start hidden and are reopened only by the success handler
     * when the response has data for them.
     */
    private void initView() {
        tvTitle.setText("订单详情");
        tvSpecs.setVisibility(View.GONE);
        viewSpecsAdd.setVisibility(View.GONE);
        tvShouHuo.setVisibility(View.GONE);
        viewShouHuo.setVisibility(View.GONE);
    }

    private void initData() {
        showProgressBar();
        // A missing extra gives 0, which is still sent to the server as the order id.
        int order_id = getIntent().getIntExtra("key_extra_1", 0);
        // Network work is subscribed on the IO scheduler and observed on the main thread, so the
        // callbacks below may update views directly.
        AppClient.getInstance().getHttpService()
                .orderDetail2(order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDetailBean2>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntry<OrderDetailBean2> entry) {
                        dismissEmpty();
                        dismissProgressBar();
                        orderDetailBean2 = entry.getData();
                        // One course row per sub-list entry is appended to viewCourseAdd; the
                        // lambda below captures this entry and order_id.
                        for (OrderDetailBean2.InfoBean.SubListsBean bean : entry.getData().getInfo().getSub_lists()) {
                            View view = LayoutInflater.from(mContext).inflate(R.layout.view_order_detail_course, null);
                            TextView tv_mc = view.findViewById(R.id.tv_mc);
                            TextView tv_gui_ge = view.findViewById(R.id.tv_gui_ge);
                            TextView tv_yxq = view.findViewById(R.id.tv_yxq);
                            TextView tv_xie_yi = view.findViewById(R.id.tv_xie_yi);
                            tv_mc.setText(bean.getGoods_name());
                            StringBuffer stringBuffer = new StringBuffer();
                            // Spec names are joined with "、", but the loop stops at the first
                            // empty name, so names after it are dropped: ["A", "", "B"] yields
                            // "A、".
                            for (OrderDetailBean2.InfoBean.SubListsBean.ListsBean bean1 : bean.getLists()) {
                                if (TextUtils.isEmpty(bean1.getSpecs_info_name())) {
                                    break;
                                } else {
                                    stringBuffer.append(bean1.getSpecs_info_name()).append("、");
                                }
                            }
                            // An empty buffer (no specs, or the first name empty) hides the spec
                            // line; otherwise the trailing separator is cut, turning "A、B、" into
                            // "A、B".
                            if (TextUtils.isEmpty(stringBuffer)) {
                                tv_gui_ge.setVisibility(View.GONE);
                            } else {
                                tv_gui_ge.setVisibility(View.VISIBLE);
                                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                                tv_gui_ge.setText("规格：" + stringBuffer);
                            }
                            tv_yxq.setText("有效期：" + bean.getService_start_time() + "-" + bean.getService_end_time());
                            // Opens the agreement screen for this row, passing the order id and
                            // this entry's goods id, type and name as extras 1 to 4, together with
                            // the base class's platform_id.
                            tv_xie_yi.setOnClickListener(v -> {
                                Bundle bundle = new Bundle();
                                bundle.putInt("key_extra_1", order_id);
                                bundle.putInt("key_extra_2", bean.getGoods_id());
                                bundle.putInt("key_extra_3", bean.getGoods_type());
                                bundle.putString("key_extra_4", bean.getGoods_name());
                                JumpUtils.jumpActivityPlatform(mContext, OrderAgreementDetailsActivity.class, bundle, platform_id);
                            });
                            viewCourseAdd.addView(view);
                        }
                        tvZongGong.setText("共" + entry.getData().getInfo().getTotal_product() + "个产品，总支付：");
                        tvJiaGe.setText("¥" + entry.getData().getInfo().getGoods_discount_price());
                        tvKuaiDiFei.setText("¥" + entry.getData().getInfo().getPost_fee());
                        // Discount shown = goods_discount_price − (real_pay_money − post_fee):
                        // prices 100, paid 85, postage 5 give 100 − 80 = 20, shown as "-¥" plus
                        // the result. A value that is not a decimal number makes Float.valueOf
                        // throw here.
                        float goods_price = Float.valueOf(entry.getData().getInfo().getGoods_discount_price());
                        float real_pay_money = Float.valueOf(entry.getData().getInfo().getReal_pay_money());
                        float post_fee = Float.valueOf(entry.getData().getInfo().getPost_fee());
                        tvYouHui.setText("-¥" + BigDecimalUtil.sub(goods_price, BigDecimalUtil.sub(real_pay_money, post_fee)));
                        SpannableString str = StringUtils.getSpannableStringPrice("¥" + entry.getData().getInfo().getReal_pay_money(), 14, true);
                        tvZongJiaGe.setText(str);
                        // Concatenating with "" turns each value into text; a null value is
                        // displayed as the word "null".
                        tvBiaoHao.setText("" + entry.getData().getInfo().getTrade_no());
                        tvFkSj.setText("" + entry.getData().getInfo().getPay_time());
                        tvFkFs.setText("" + entry.getData().getInfo().getPay_way());
                        // The shipping block appears only when the flag equals 1; any other value
                        // hides it. The address parts are joined with no separator.
                        if (entry.getData().getInfo().getIs_have_material() == 1) {
                            tvShouHuo.setVisibility(View.VISIBLE);
                            viewShouHuo.setVisibility(View.VISIBLE);
                            tvShouHuoRen.setText(entry.getData().getInfo().getReceiver());
                            tvSjh.setText(entry.getData().getInfo().getReceiver_phone());
                            tvDiZhi.setText(entry.getData().getInfo().getProvince_name() + entry.getData().getInfo().getCity_name() + entry.getData().getInfo().getRegion_name() + entry.getData().getInfo().getAddress());
                        } else {
                            tvShouHuo.setVisibility(View.GONE);
                            viewShouHuo.setVisibility(View.GONE);
                        }
                        // A null or empty gift list keeps the gift section hidden.
                        if (entry.getData().getInfo().getGive_lists() == null || entry.getData().getInfo().getGive_lists().size() <= 0) {
                            tvSpecs.setVisibility(View.GONE);
                            viewSpecsAdd.setVisibility(View.GONE);
                        } else {
                            tvSpecs.setVisibility(View.VISIBLE);
                            viewSpecsAdd.setVisibility(View.VISIBLE);
                            for (int i = 0; i < entry.getData().getInfo().getGive_lists().size(); i++) {
                                OrderDetailBean2.InfoBean.GiveListsBean bean = entry.getData().getInfo().getGive_lists().get(i);
                                View view = LayoutInflater.from(mContext).inflate(R.layout.view_order_detail_specs, null);
                                TextView tv_tag = view.findViewById(R.id.tv_tag);
                                TextView tv_mc = view.findViewById(R.id.tv_mc);
                                View view_line = view.findViewById(R.id.view_line);
                                StringBuffer stringBuffer = new StringBuffer();
                                // Resource names are joined with "；" and the trailing separator is
                                // cut only when something was appended; unlike the spec loop there
                                // is no early stop, so empty names are kept.
                                for (OrderDetailBean2.InfoBean.GiveListsBean.ListsBean bean1 : bean.getLists()) {
                                    stringBuffer.append(bean1.getResource_name()).append("；");
                                }
                                if (stringBuffer.length() > 0)
                                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                                tv_mc.setText(stringBuffer);
                                tv_tag.setText(bean.getType());
                                // The divider is hidden under the last gift row: with three gifts,
                                // i = 2 gives 3 == 3, so that row's line is GONE.
                                view_line.setVisibility((i + 1) == entry.getData().getInfo().getGive_lists().size() ? View.GONE : View.VISIBLE);
                                viewSpecsAdd.addView(view);
                            }
                        }
                    }

                    @Override
                    protected void onErrorException(int code, String msg) {
                        // On failure the message is toasted and the empty placeholder replaces the
                        // progress bar; orderDetailBean2 stays null, so the copy tap does nothing.
                        ToastUtils.showToast(mContext, msg);
                        dismissProgressBar();
                        showEmpty();
                    }
                });
    }


    /**
     * Handles the two click listeners set in bindView: back closes the screen, and the
     * trade-number view copies the number.
     */
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.tv_biao_hao) {
            // Taps before the detail has loaded are ignored, since there is no trade number to
            // copy yet.
            if (orderDetailBean2 == null) {
                return;
            }
            ClipUtil.copy(mContext, orderDetailBean2.getInfo().getTrade_no());
            ToastUtils.showToast(mContext, "复制成功");
        }
    }


    /**
     * Looks up every view field by id and attaches the back and trade-number click listeners,
     * which both route to onClick.
     */
    private void bindView(View rootView) {
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvStatus = rootView.findViewById(R.id.tv_status);
        viewCourseAdd = rootView.findViewById(R.id.view_course_add);
        tvJiaGe = rootView.findViewById(R.id.tv_jia_ge);
        tvKuaiDiFei = rootView.findViewById(R.id.tv_kuai_di_fei);
        tvYouHui = rootView.findViewById(R.id.tv_you_hui);
        tvZongJiaGe = rootView.findViewById(R.id.tv_zong_jia_ge);
        tvZongGong = rootView.findViewById(R.id.tv_zong_gong);
        tvBiaoHao = rootView.findViewById(R.id.tv_biao_hao);
        tvFkSj = rootView.findViewById(R.id.tv_fk_sj);
        tvFkFs = rootView.findViewById(R.id.tv_fk_fs);
        tvShouHuo = rootView.findViewById(R.id.tv_shou_huo);
        viewShouHuo = rootView.findViewById(R.id.view_shou_huo);
        tvShouHuoRen = rootView.findViewById(R.id.tv_shou_huo_ren);
        tvSjh = rootView.findViewById(R.id.tv_sjh);
        tvDiZhi = rootView.findViewById(R.id.tv_di_zhi);
        tvSpecs = rootView.findViewById(R.id.tv_specs);
        viewSpecsAdd = rootView.findViewById(R.id.view_specs_add);
        rootView.findViewById(R.id.tv_back).setOnClickListener(v -> onClick(v));
        rootView.findViewById(R.id.tv_biao_hao).setOnClickListener(v -> onClick(v));
    }
}
