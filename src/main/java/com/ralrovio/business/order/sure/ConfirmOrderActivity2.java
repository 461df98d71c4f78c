/*
 * Shows an order confirmation screen. It reads a goods type, spec ids, an id and an exam-period
 * count from the launching intent, then fetches order details from one of two endpoints. It
 * renders the order's name, specs and prices, plus any gift items. When gifts exist it loads the
 * shipping address list and applies the default entry through addressChangeListener, which also
 * handles later AddressChangeEvent posts and recomputes postage and totals. Tapping pay checks the
 * address and forwards amounts, ids and the address to PayActivity2. The activity stays registered
 * on EventBus from creation to destruction, and a PaySuccessEvent closes it.
 */
package com.ralrovio.business.order.sure;

import android.os.Bundle;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.base.BaseEntry;
import com.ralrovio.base.BaseObserver;
import com.ralrovio.business.address.list.AddressListActivity;
import com.ralrovio.business.pay.list.PayActivity2;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.Region;
import com.ralrovio.data.bean.SGPayInfoBean;
import com.ralrovio.data.bean.SGPayInfoBean.ResourcesListsBean;
import com.ralrovio.data.bean.SGPayInfoBean.SpecsListsBean;
import com.ralrovio.data.bean.course.AddressBean;
import com.ralrovio.data.bean.course.AddressItemBean;
import com.ralrovio.data.event.AddressChangeEvent;
import com.ralrovio.data.event.PaySuccessEvent;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.util.BigDecimalUtil;
import com.ralrovio.util.Integer2Decimal;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.RegionUtil;
import com.ralrovio.util.StringUtils;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderActivity2 extends BaseActivity {
    TextView tvTitle;
    TextView tvTiShi;
    RelativeLayout rlNoAddress;
    TextView tvAddress;
    TextView tvUserName;
    RelativeLayout llHasAddress;
    TextView tvCourseName;
    TextView tvCoursePrice;
    TextView tvKeMu;
    TextView tvCourseTime;
    RelativeLayout llCourse;
    RelativeLayout viewZengPin;
    TextView tvShu;
    TextView tvKcje;
    TextView tvSendPrice;
    TextView tvTotalPrice;
    TextView tvSurePrice;
    TextView tvPay;
    /**
     * Null until an address is applied; when the order has gift resources, pay is refused while it
     * stays null.
     */
    private AddressBean address;
    /**
     * Null until a fetch succeeds; the address rows and the pay button do nothing before then, and
     * addressChangeListener only recalculates postage once it is set.
     */
    private SGPayInfoBean sgPayInfoBean;
    /**
     * 1 or 2 selects the endpoint in initData; any other value makes no request, so the screen
     * stays unfilled.
     */
    private int goods_type;
    private String specsIds;
    private int id_2;
    /**
     * Defaults to 1 when the extra is missing; it is sent to ggPayInfo, shown as the exam period
     * for goods type 2, and passed to payment as key_extra_4.
     */
    private int service_time;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_confirm_order2;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStub, Bundle savedInstanceState) {
        // bindView must run first because initView and every later callback write to the bound
        // views, and initView must run before initData because the requests read the extras it
        // stores.
        bindView(getWindow().getDecorView());
        EventBus.getDefault().register(this);
        initStatus();
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("确认订单");
        goods_type = getIntent().getIntExtra("key_extra_1", 0);
        specsIds = getIntent().getStringExtra("key_extra_2");
        id_2 = getIntent().getIntExtra("key_extra_3", 0);
        service_time = getIntent().getIntExtra("key_extra_4", 1);
    }

    private void initData() {
        // Type 2 uses ggPayInfo, which also sends service_time.
        if (goods_type == 1) {
            sgPayInfo();
        } else if (goods_type == 2) {
            ggPayInfo();
        }
    }

    /**
     * 获取确认订单数据（goods_type 为 1）
     */
    private void sgPayInfo() {
        // Both fetch observers add their subscription to compositeDisposable, render through
        // setData on success, and on error show the message as a toast and call showEmpty.
        AppClient.getInstance().getHttpService()
                .sgPayInfo(id_2, specsIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SGPayInfoBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntry<SGPayInfoBean> entry) {
                        setData(entry.getData());
                    }

                    @Override
                    protected void onErrorException(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                        showEmpty();
                    }
                });
    }

    /**
     * 获取确认订单数据（goods_type 为 2，带考期）
     */
    private void ggPayInfo() {
        AppClient.getInstance().getHttpService()
                .ggPayInfo(id_2, specsIds, service_time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SGPayInfoBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntry<SGPayInfoBean> entry) {
                        setData(entry.getData());
                    }

                    @Override
                    protected void onErrorException(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                        showEmpty();
                    }
                });
    }

    private void setData(SGPayInfoBean data) {
        // An empty spec list is replaced by one placeholder entry with id 0, whose discount price
        // is the total real pay, so the list later passed to payment as key_extra_3 is never
        // empty.
        if (data.getSpecs_lists().size() == 0) {
            List<SpecsListsBean> specs_lists = new ArrayList<>();
            SpecsListsBean specsListsBean = new SpecsListsBean();
            specsListsBean.setId(0);
            specsListsBean.setDiscount_price(data.getTotal_real_pay());
            specs_lists.add(specsListsBean);
            data.setSpecs_lists(specs_lists);
        }
        // Stored before ordersAddressList runs further down, so the address callback finds the
        // order data and can compute postage.
        sgPayInfoBean = data;
        tvCourseName.setText(data.getName());
        // The same string fills four views: a total of "99" gives "¥99", drawn at size 16 in three
        // views and at size 20 in the final confirm price.
        String price = "¥" + data.getTotal_real_pay();
        SpannableString ss1 = StringUtils.getSpannableStringPrice(price, 16, false);
        tvCoursePrice.setText(ss1);
        SpannableString ss2 = StringUtils.getSpannableStringPrice(price, 16, true);
        tvKcje.setText(ss2);
        SpannableString ss4 = StringUtils.getSpannableStringPrice(price, 16, true);
        tvTotalPrice.setText(ss4);
        SpannableString ss5 = StringUtils.getSpannableStringPrice(price, 20, true);
        tvSurePrice.setText(ss5);

        StringBuffer specs_name = new StringBuffer();
        // With specs, the names are joined by "、" and the trailing separator is removed. Names A
        // and B give "A、B", and for goods type 2 with service_time 3 the text becomes
        // "规格：A、B；考期：3考期".
        if (data.getIs_specs() == 1) {
            for (SpecsListsBean item : data.getSpecs_lists()) {
                specs_name.append(item.getSpecs_name()).append("、");
            }
            if (specs_name.length() > 0) {
                specs_name.deleteCharAt(specs_name.length() - 1);
            }
            if (goods_type == 2) {
                specs_name.append("；考期：" + service_time + "考期");
            }
            tvKeMu.setText("规格：" + specs_name.toString());
        } else {
            // Without specs only the exam period is shown, so for goods type 1 the text is empty
            // and the view is hidden.
            if (goods_type == 2) {
                specs_name.append("考期：" + service_time + "考期");
            }
            tvKeMu.setText(specs_name.toString());
            tvKeMu.setVisibility(specs_name.length() == 0 ? View.GONE : View.VISIBLE);
        }
        tvCourseTime.setText(data.getService_start_time() + "-" + data.getService_end_time());
        // Postage starts as free; addressChangeListener may replace it once an address is applied.
        tvSendPrice.setText("免费");

        // Gift resources drive the address flow. Their names are joined with "；", keeping the
        // trailing one, and the gift section and prompt are shown. The card background is switched
        // and the address list is loaded. With no gifts, no address is needed and none is fetched.
        if (data.getResources_lists() != null && data.getResources_lists().size() > 0) {
            StringBuffer resources_name = new StringBuffer();
            for (ResourcesListsBean item : data.getResources_lists()) {
                resources_name.append(item.getName()).append("；");
            }
            tvShu.setText(resources_name.toString());
            viewZengPin.setVisibility(View.VISIBLE);
            llCourse.setBackgroundResource(R.drawable.stroke_ffffff_top_15_n);
            tvTiShi.setVisibility(View.VISIBLE);
            ordersAddressList();
        } else {
            tvTiShi.setVisibility(View.GONE);
            viewZengPin.setVisibility(View.GONE);
            llCourse.setBackgroundResource(R.drawable.shape_ffffff_15);
        }
    }

    /**
     * 收货地址
     */
    private void ordersAddressList() {
        // Kept in compositeDisposable along with the order requests.
        Disposable disposable = AppClient.getInstance().getHttpService().ordersAddressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<List<AddressItemBean>>>() {

                    @Override
                    public void onNext(MsgBean<List<AddressItemBean>> data) {
                        // Picks the first entry whose defaultt is 1, or else the first entry, and
                        // applies it by calling addressChangeListener directly rather than posting
                        // on the bus.
                        if (data.getData() != null && data.getData().size() > 0) {
                            AddressItemBean defaultAddress = null;
                            for (AddressItemBean bean : data.getData()) {
                                if (bean.getDefaultt() == 1) {
                                    defaultAddress = bean;
                                    break;
                                }
                            }
                            defaultAddress = null == defaultAddress ? data.getData().get(0) : defaultAddress;
                            addressChangeListener(new AddressChangeEvent(defaultAddress));
                        } else {
                            // An empty or null list shows the add-address row and leaves address
                            // null, so pay is refused for this gift order.
                            rlNoAddress.setVisibility(View.VISIBLE);
                            llHasAddress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        showEmpty();
                        ToastUtils.showToast(mContext, e.getMessage());
                    }
                });
        compositeDisposable.add(disposable);
    }

    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.rl_no_address || id == R.id.ll_has_address) {
            // The address rows do nothing until order data is loaded; AddressListActivity is
            // opened with isConfirmOrder set to true.
            if (sgPayInfoBean == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("isConfirmOrder", true);
            JumpUtils.jumpActivity(this, AddressListActivity.class, bundle);
        } else if (id == R.id.tv_pay) {
            if (sgPayInfoBean == null) {
                return;
            }
            // A gift order needs an address to ship to.
            if (sgPayInfoBean.getResources_lists() != null && sgPayInfoBean.getResources_lists().size() > 0 && address == null) {
                ToastUtils.showToast(mContext, "请选择收货地址");
                return;
            }
            // Extras for PayActivity2: key_extra_1 is the goods type, 2 is id_2, 3 is the spec
            // list's toString, 4 is service_time, 6 is the amount due and 8 is the postage. Gift
            // orders also get 5, the resource ids, and 7, the address id.
            Bundle bundles = new Bundle();
            bundles.putInt("key_extra_1", goods_type);
            bundles.putInt("key_extra_2", id_2);
            bundles.putString("key_extra_3", sgPayInfoBean.getSpecs_lists().toString());
            bundles.putInt("key_extra_4", service_time);
            if (sgPayInfoBean.getResources_lists() != null && sgPayInfoBean.getResources_lists().size() > 0 && address != null) {
                // Resource ids are joined with "," and the last comma is removed: ids 7 and 9 give
                // "7,9".
                StringBuffer addId = new StringBuffer();
                for (ResourcesListsBean item : sgPayInfoBean.getResources_lists()) {
                    addId.append(item.getId()).append(",");
                }
                bundles.putString("key_extra_5", addId.deleteCharAt(addId.length() - 1).toString());
                bundles.putString("key_extra_7", "" + address.getId());
                // Postage is charged only when the address's province id is contained in the
                // postage province list. Then key_extra_6 is the total real pay plus postage
                // through BigDecimalUtil.add, e.g. 99 and 10 give the sum 109, and key_extra_8
                // carries the postage. Otherwise key_extra_6 is the total only and key_extra_8 is
                // "0".
                if (sgPayInfoBean.getPostage_info().getProvince_id().contains(address.getProvince_id())) {
                    bundles.putString("key_extra_6", "" + BigDecimalUtil.add(Float.valueOf(sgPayInfoBean.getTotal_real_pay()), Float.valueOf(sgPayInfoBean.getPostage_info().getPostage())));
                    bundles.putString("key_extra_8", sgPayInfoBean.getPostage_info().getPostage());
                } else {
                    bundles.putString("key_extra_6", sgPayInfoBean.getTotal_real_pay());
                    bundles.putString("key_extra_8", "0");
                }
            } else {
                bundles.putString("key_extra_6", sgPayInfoBean.getTotal_real_pay());
                bundles.putString("key_extra_8", "0");
            }
            JumpUtils.jumpActivityPlatform(this, PayActivity2.class, bundles, platform_id);
        }
    }

    /**
     * Runs on the main thread for bus posts and is also called directly by ordersAddressList; a
     * null item is ignored. It copies the fields into address, shows name and phone, and swaps the
     * address rows. It updates postage and totals if order data is loaded, then builds the display
     * address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressChangeListener(AddressChangeEvent addressChangeEvent) {
        AddressItemBean addressItemBean = addressChangeEvent.getAddressItemBean();
        if (addressItemBean != null) {
            address = new AddressBean();
            address.setCity_id(addressItemBean.getCity_id());
            address.setContent(addressItemBean.getContent());
            address.setDefaultX(addressItemBean.getDefaultt());
            address.setId(addressItemBean.getId());
            address.setName(addressItemBean.getName());
            address.setPhone(addressItemBean.getPhone());
            address.setProvince_id(addressItemBean.getProvince_id());
            address.setRegion_id(addressItemBean.getRegion_id());
            tvUserName.setText(address.getName() + " " + address.getPhone());
            rlNoAddress.setVisibility(View.GONE);
            llHasAddress.setVisibility(View.VISIBLE);
            if (sgPayInfoBean != null) {
                // Uses the same province rule as the pay button, so the shown total matches
                // key_extra_6. Total 99 with postage 10 in a listed province shows "¥10" as
                // postage, and a total built from the sum passed through
                // Integer2Decimal.subZeroAndDot.
                if (sgPayInfoBean.getPostage_info().getProvince_id().contains(address.getProvince_id())) {
                    SpannableString ss3 = StringUtils.getSpannableStringPrice("¥" + sgPayInfoBean.getPostage_info().getPostage(), 16, false);
                    tvSendPrice.setText(ss3);
                    // The postage amount is drawn at 10dip and "免费" at 14dip.
                    tvSendPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);

                    String price5 = "¥" + Integer2Decimal.subZeroAndDot("" + BigDecimalUtil.add(Float.valueOf(sgPayInfoBean.getTotal_real_pay()), Float.valueOf(sgPayInfoBean.getPostage_info().getPostage())));
                    SpannableString ss4 = StringUtils.getSpannableStringPrice(price5, 16, true);
                    tvTotalPrice.setText(ss4);
                    SpannableString ss5 = StringUtils.getSpannableStringPrice(price5, 20, true);
                    tvSurePrice.setText(ss5);
                } else {
                    // Restores free postage and the plain total, undoing any amounts shown for an
                    // earlier chargeable address.
                    tvSendPrice.setText("免费");
                    tvSendPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

                    String price5 = "¥" + sgPayInfoBean.getTotal_real_pay();
                    SpannableString ss4 = StringUtils.getSpannableStringPrice(price5, 16, true);
                    tvTotalPrice.setText(ss4);
                    SpannableString ss5 = StringUtils.getSpannableStringPrice(price5, 20, true);
                    tvSurePrice.setText(ss5);
                }
            }
            // Province, city and county names are looked up by id in three region files, each
            // scanned up to its first id match. A missing match adds an empty string, and the
            // street content is appended last. The files are read again on every address change.
            Region province = null;
            List<Region> regionProvince = RegionUtil.getRegionFromFileName(this, "sheng.json");
            for (Region item : regionProvince) {
                if (address.getProvince_id() == item.getId()) {
                    province = item;
                    break;
                }
            }
            Region city = null;
            List<Region> regionCity = RegionUtil.getRegionFromFileName(this, "shi.json");
            for (Region item : regionCity) {
                if (address.getCity_id() == item.getId()) {
                    city = item;
                    break;
                }
            }
            Region region = null;
            List<Region> regionRegion = RegionUtil.getRegionFromFileName(this, "xian.json");
            for (Region item : regionRegion) {
                if (address.getRegion_id() == item.getId()) {
                    region = item;
                    break;
                }
            }
            tvAddress.setText((province == null ? "" : province.getName())
                    + (city == null ? "" : city.getName())
                    + (region == null ? "" : region.getName())
                    + address.getContent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessEvent paySuccessEvent) {
        // Any PaySuccessEvent closes this screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Looks up every view by id and must run before any other method touches these fields. Back,
     * both address rows and pay are routed to onClick.
     */
    private void bindView(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTiShi = (TextView) view.findViewById(R.id.tv_ti_shi);
        rlNoAddress = (RelativeLayout) view.findViewById(R.id.rl_no_address);
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        tvUserName = (TextView) view.findViewById(R.id.tv_userName);
        llHasAddress = (RelativeLayout) view.findViewById(R.id.ll_has_address);
        tvCourseName = (TextView) view.findViewById(R.id.tv_courseName);
        tvCoursePrice = (TextView) view.findViewById(R.id.tv_coursePrice);
        tvKeMu = (TextView) view.findViewById(R.id.tv_ke_mu);
        tvCourseTime = (TextView) view.findViewById(R.id.tv_courseTime);
        llCourse = (RelativeLayout) view.findViewById(R.id.ll_course);
        viewZengPin = (RelativeLayout) view.findViewById(R.id.view_zeng_pin);
        tvShu = (TextView) view.findViewById(R.id.tv_shu);
        tvKcje = (TextView) view.findViewById(R.id.tv_kcje);
        tvSendPrice = (TextView) view.findViewById(R.id.tv_send_price);
        tvTotalPrice = (TextView) view.findViewById(R.id.tv_totalPrice);
        tvSurePrice = (TextView) view.findViewById(R.id.tv_surePrice);
        tvPay = (TextView) view.findViewById(R.id.tv_pay);

        view.findViewById(R.id.tv_back).setOnClickListener(this::onClick);
        view.findViewById(R.id.rl_no_address).setOnClickListener(this::onClick);
        view.findViewById(R.id.ll_has_address).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_pay).setOnClickListener(this::onClick);
    }
}
