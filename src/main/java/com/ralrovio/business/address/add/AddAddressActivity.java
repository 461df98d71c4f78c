/*
 * Drives a form screen that either creates a delivery address or edits or deletes the one passed
 * in the intent extra "model". Regions of every level are read from all.json, indexed by id, and
 * regrouped into three parallel lists that feed a three-level picker. Save validates the form and
 * hands the chosen province, city and area ids to the presenter. The presenter answers through the
 * AddAddressView callbacks, which show the server message and close the screen. Back navigation
 * always goes through a confirmation dialog.
 */
package com.ralrovio.business.address.add;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rs.pickerview.builder.OptionsPickerBuilder;
import com.rs.pickerview.listener.OnOptionsSelectListener;
import com.rs.pickerview.view.OptionsPickerView;
import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.Region;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.bean.course.AddressItemBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.DefaultAddressMessage;
import com.ralrovio.dialog_ios.IOSDialog;
import com.ralrovio.dialog_ios.IOSDialogBuilder;
import com.ralrovio.dialog_ios.IOSDialogClickListener;
import com.ralrovio.util.RegionUtil;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddAddressActivity extends BaseActivity implements AddAddressView {

    private static final String TAG = "AddAddressActivity";
    RelativeLayout actionBar;
    TextView tv_title;
    EditText et_receiver;
    EditText et_phone;
    EditText et_detailAddress;
    TextView tv_addressWheel;
    CheckBox switchButton;
    TextView tv_saveAddress;
    ImageView tv_right;
    CheckBox cb;
    AddressItemBean model;
    /**
     * Parallel picker data: options1Items[i] is a province, options2Items[i] holds its cities, and
     * options3Items[i][j] holds the areas of city j in province i, so picker indices can be used
     * directly.
     */
    private List<Region> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<Region>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<List<Region>>> options3Items = new ArrayList<>();
    /**
     * Intermediate grouping filled by combinationData: cities keyed by province id and areas keyed
     * by city id.
     */
    private List<Region> mapOptions1Items = new ArrayList<>();
    private Map<Integer,ArrayList<Region>> mapOptions2Items = new HashMap<>();
    private Map<Integer,ArrayList<Region>> mapOptions3Items = new HashMap<>();
    /**
     * Maps an id to its Region for all three levels, so modifyData can resolve the ids saved on an
     * address.
     */
    private HashMap<Integer, Region> regionMap;

    /**
     * Current selection, set by modifyData or by the picker and read on save for the ids it sends;
     * each is null until one of those sets it.
     */
    Region province;
    Region city;
    Region area;

    AddAddressPresenter mPresenter;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_address_add;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        // The presenter is attached before the views are bound, so any click that reaches it
        // already has a view to report to.
        mPresenter = new AddAddressPresenterImpl<>(Injection.provideSchedulerProvider(), Injection.provideAddAddressRepository());
        mPresenter.onAttach(this);
        // bindView must run before initView and initData, because initData writes labels and text
        // into these views.
        bindView(getWindow().getDecorView());
        initStatus();
        initView();
        initData();
    }

    private void initView() {
        dismissProgressBar();
        // A null model means add mode and a non-null one means edit mode; initData branches on it.
        model = getIntent().getParcelableExtra("model");
    }

    private void initData() {
        // Flat list of regions; combinationData separates provinces, cities and areas by
        // getLevel().
        List<Region> list1 = RegionUtil.getRegionFromFileName(this, "all.json");
        regionMap = new HashMap<>();
        for (Region region :
                list1) {
            regionMap.put(region.getId(), region);
        }
        combinationData(list1);
        // Edit mode shows the delete icon and switches the button and title labels to their edit
        // wording.
        if (model != null) {
            modifyData();
            tv_right.setVisibility(View.VISIBLE);
            tv_saveAddress.setText("修改");
            tv_title.setText("修改地址");
        } else {
            tv_saveAddress.setText("保存");
            tv_title.setText("新增地址");
            tv_right.setVisibility(View.GONE);
            // Add mode prefills the phone from the stored login user JSON; with no stored user,
            // toTel stays "" and the field is left empty.
            String login_user = SharedPrefsUtils.getStringPreference(mContext, Constant.loginUser);
            UserBean userBean = new Gson().fromJson(login_user, UserBean.class);
            String toTel = "";
            if (userBean != null) {
                toTel = userBean.getPhone();
            }
            et_phone.setText("" + toTel);
        }


    }

    /**
     * Fills the form from the edited address. The region text is filled only when the province,
     * city and region ids all exist in all.json; otherwise a region has to be picked again.
     */
    private void modifyData() {
        et_receiver.setText(model.getName());
        et_phone.setText(model.getPhone());
        province = regionMap.get(model.getProvince_id());
        city = regionMap.get(model.getCity_id());
        area = regionMap.get(model.getRegion_id());
        if (province != null && city != null && area != null) {
            tv_addressWheel.setText(province.getName() + city.getName() + area.getName());
        }
        et_detailAddress.setText(model.getContent());
        // Only the value 1 marks the address as default; any other value leaves the switch
        // unchecked.
        boolean isDefault = model.getDefaultt() == 1 ? true : false;
        switchButton.setChecked(isDefault);
    }

    /**
     * Works in one pass, so each city must come after its province and each area after its city,
     * because a child is appended to a list created when its parent was seen. Example: province
     * 11, city 1101 with parent 11, area 110101 with parent 1101 give options1Items [11],
     * options2Items [[1101]], options3Items [[[110101]]]. Levels other than 1 to 3 are ignored,
     * and a null or empty list leaves every list empty.
     */
    private void combinationData(List<Region> list1) {
        if (list1 == null || list1.size() == 0) {
            return;
        }
        for (int i = 0; i < list1.size(); i++) {
            Region region = list1.get(i);
            if (region.getLevel() == 1) {
                mapOptions1Items.add(region);
                if (mapOptions2Items.get(region.getId()) == null) {
                    mapOptions2Items.put(region.getId(), new ArrayList<>());
                }
            } else if (region.getLevel() == 2) {
                mapOptions2Items.get(region.getParent_id()).add(region);
                if (mapOptions3Items.get(region.getId()) == null) {
                    mapOptions3Items.put(region.getId(), new ArrayList<>());
                }
            } else if (region.getLevel() == 3) {
                mapOptions3Items.get(region.getParent_id()).add(region);
            }
        }
        //先把省加进去
        options1Items.addAll(mapOptions1Items);

        // Appends in province order, so index i in all three outer lists refers to the same
        // province.
        for (Region parent1 :
                mapOptions1Items) {
            ArrayList<Region> data = mapOptions2Items.get(parent1.getId());
            options2Items.add(data);

            ArrayList<List<Region>> child2 = new ArrayList<>();
            for (Region region2 :
                    data) {
                child2.add(mapOptions3Items.get(region2.getId()));
            }
            options3Items.add(child2);

        }


    }

    private void bindView(View view) {
        actionBar = (RelativeLayout) view.findViewById(R.id.rl_customizeBar);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        et_receiver = (EditText) view.findViewById(R.id.et_receiver);
        et_phone = (EditText) view.findViewById(R.id.et_phone);
        et_detailAddress = (EditText) view.findViewById(R.id.et_detailAddress);
        tv_addressWheel = (TextView) view.findViewById(R.id.tv_addressWheel);
        switchButton = (CheckBox) view.findViewById(R.id.switchButton);
        tv_saveAddress = (TextView) view.findViewById(R.id.tv_saveAddress);
        tv_right = (ImageView) view.findViewById(R.id.tv_right);
        cb = (CheckBox) view.findViewById(R.id.cb);

        // The region row and the region icon both open the same picker, and the back arrow goes
        // through the same confirmation as the system back key.
        view.findViewById(R.id.tv_right).setOnClickListener(v -> tv_rightClick(v));
        view.findViewById(R.id.tv_saveAddress).setOnClickListener(v -> tv_saveAddressOnClick(v));
        view.findViewById(R.id.rl_region).setOnClickListener(v -> rl_region(v));
        view.findViewById(R.id.iv_region).setOnClickListener(v -> iv_regionClick(v));
        view.findViewById(R.id.iv_back).setOnClickListener(v -> iv_backClick(v));

    }

    void tv_rightClick(View v) {
        // The delete icon is visible only in edit mode, so model is set whenever the request is
        // sent; the presenter's callbacks hide the HUD afterwards.
        if (tv_right.getVisibility() == View.VISIBLE) {
            showProgressHud();
            if (mPresenter != null) {
                mPresenter.ordersDelAddress("" + model.getId());
            }
        }
    }

    /**
     * Runs the checks in order, and the first failing check shows a toast and stops. The phone
     * must be exactly 11 characters and start with "1", so "13800000000" passes and "23800000000"
     * fails. The region is checked through its label text, and the consent box cb must be ticked.
     */
    void tv_saveAddressOnClick(View v) {
        String name = et_receiver.getText().toString();
        String phone = et_phone.getText().toString();
        String detailAddress = et_detailAddress.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, "收货人不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "手机号码不能为空");
            return;
        }
        if (phone.length() != 11) {
            ToastUtils.showToast(this, "请输入正确手机号");
            return;
        }
        if (!phone.startsWith("1")) {
            ToastUtils.showToast(this, "请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(tv_addressWheel.getText().toString())) {
            ToastUtils.showToast(this, "所在地区不能为空");
            return;
        }
        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtils.showToast(this, "详细地址不能为空");
            return;

        }
        if(!cb.isChecked()){
            ToastUtils.showToast(this, "请同意并勾选'收集详细地址信息'");
            return;
        }
        showProgressHud();
        // The server receives the default flag as 1 or 0.
        int isDefault = switchButton.isChecked() ? 1 : 0;
        // Add sends no id; save passes the model's id as a string plus the same fields.
        if (model == null) {
            if (mPresenter != null) {
                mPresenter.ordersAddAddress(name, phone, province.getId(), city.getId(), area.getId(), detailAddress, isDefault);
            }
        } else {
            if (mPresenter != null) {
                mPresenter.ordersSaveAddress(name, "" + model.getId(), phone, province.getId(), city.getId(), area.getId(), detailAddress, isDefault);
            }
        }
    }

    /**
     * Hides the soft keyboard through the decor view's window token, and does nothing if the decor
     * view has not been created yet.
     */
    protected void hideInput(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    void rl_region(View v) {
        regionClick();
    }

    void iv_regionClick(View v) {
        regionClick();
    }

    private void regionClick() {
        hideInput(this);
        // 条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picker's three indices go straight into the parallel lists; the three fields
                // and the label text are replaced together.
                province = options1Items.get(options1);
                String province_name = province.getPickerViewText();
                city = options2Items.get(options1).get(options2);
                String city_name = city.getPickerViewText();
                area = options3Items.get(options1).get(options2).get(options3);
                String tx = province_name + city_name+area.getPickerViewText();
                tv_addressWheel.setText(tx);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        // Preselects the current region only in edit mode, and only when all three regions
        // resolved. Each index falls back to 0 if its id is not found.
        if (model != null && province != null && city != null && area != null) {
            int id = 0;
            for (int i = 0; i < options1Items.size(); i++) {
                if (options1Items.get(i).getId() == province.getId()) {
                    id = i;
                    break;
                }

            }
            int id2 = 0;
            // id2 ends up as the city's position inside its own province's city list, since city
            // ids are looked up across every province.
            for (int i = 0; i < options2Items.size(); i++) {
                ArrayList<Region> regions = options2Items.get(i);
                for (int j = 0; j < regions.size(); j++) {
                    Region region2 = regions.get(j);
                    if (region2.getId() == city.getId()) {
                        id2 = j;
                        break;
                    }
                }

            }
            int id3 = 0;
            // id3 likewise ends up as the area's position inside its own city's area list.
            for (int i = 0; i < options3Items.size(); i++) {
                ArrayList<List<Region>> list1 = options3Items.get(i);
                for (int j = 0; j < list1.size(); j++) {
                    List<Region> list2 = list1.get(j);
                    for (int k = 0; k < list2.size(); k++) {
                        if (list2.get(k).getId() == area.getId()) {
                            id3 = k;
                            break;
                        }
                    }

                }

            }
            pvOptions.setSelectOptions(id, id2, id3);
        }
        pvOptions.show();
    }

    @Override
    public void showOrdersAddAddress(MsgBean msgBean) {
        dismissProgressHud();
        // Posts a DefaultAddressMessage on the default EventBus so subscribers can react to the
        // change, then shows the server message.
        EventBus.getDefault().post(new DefaultAddressMessage());
        ToastUtils.showToast(this, msgBean.getMessage());
        // The Handler is created on the main thread, so finish runs there 300 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 300);
    }

    @Override
    public void showOrdersSaveAddress(MsgBean msgBean) {
        dismissProgressHud();
        EventBus.getDefault().post(new DefaultAddressMessage());
        ToastUtils.showToast(this, msgBean.getMessage());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 300);
    }

    @Override
    public void showOrdersDelAddress(MsgBean msgBean) {
        // The presenter has already hidden the HUD before calling this. Unlike add and save,
        // delete posts no DefaultAddressMessage.
        dismissProgressHud();
        ToastUtils.showToast(this, msgBean.getMessage());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 300);

    }

    void iv_backClick(View v) {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        // The dialog cannot be cancelled from outside it. Only the positive button finishes the
        // screen, and the negative button just closes the dialog; the base back behaviour is never
        // called.
        new IOSDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title))
                .setSubtitle("确定退出嘛？")
                .setBoldPositiveLabel(true)
                .setCancelable(false)
                .setPositiveListener(getString(R.string.dialog_ok), new IOSDialogClickListener() {
                    @Override
                    public void onClick(IOSDialog dialog) {
                        finish();
                    }
                })
                .setNegativeListener(getString(R.string.dialog_dismiss), new IOSDialogClickListener() {
                    @Override
                    public void onClick(IOSDialog dialog) {
                        dialog.dismiss();
                    }
                }).build().show();
    }

}
