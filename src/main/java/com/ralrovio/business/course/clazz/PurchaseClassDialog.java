/*
 * A bottom dialog for buying a class. The user picks an exam period (service time), then specs
 * offered for that period; the dialog shows their combined price, subjects and bundled resources
 * before opening StudentAgreementActivity. Setup records each spec's service times and collects
 * the distinct, sorted times for the period list. Choosing a period resets all selection state,
 * reprices each spec for that period and filters the spec list. Choosing specs calls
 * specsListsClick, which rebuilds the id and name strings and the summary. service_time,
 * specs_id_str and listsBeans are shared by these handlers and the buy button. platform_id stays 0
 * unless setPlatform_id is called before buying.
 */
package com.ralrovio.business.course.clazz;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.ralrovio.R;
import com.ralrovio.business.course.clazz.adapter.SelectionPeriodAdapter;
import com.ralrovio.business.course.subject.aliyunplayer.adapter.PurchaseCoursesAdapter;
import com.ralrovio.data.bean.SGDetailBean;
import com.ralrovio.data.bean.ServiceTimeListsBean;
import com.ralrovio.util.BigDecimalUtil;
import com.ralrovio.util.Integer2Decimal;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.StringUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.GlideRoundTransform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 购买班别
 */
public class PurchaseClassDialog extends Dialog {

    /**
     * Specs offered for the chosen period. The list is rebuilt on each period choice and read by
     * specsListsClick.
     */
    private List<SGDetailBean.DetailBean.SpecsListsBean> listsBeans = new ArrayList<>();
    /**
     * Comma-joined ids of the selected specs, such as "3,7". While it is empty, the buy button
     * refuses to continue.
     */
    private StringBuffer specs_id_str = new StringBuffer();
    private StringBuffer specs_name_str = new StringBuffer();
    private TextView tv_jia_ge;
    private TextView tv_ke_mu;
    private TextView tv_zp;
    private View view_shu;
    private TextView tv_shu;
    private TextView tv_kqsm;
    /**
     * The chosen period value. 0 means no period has been chosen yet, and the buy button rejects
     * it.
     */
    private int service_time = 0;
    public SGDetailBean sgDetailBean;
    private int platform_id;

    public PurchaseClassDialog(Context context, SGDetailBean sgDetailBean) {
        super(context, R.style.BottomDialogTheme);
        this.sgDetailBean = sgDetailBean;
        initView();
    }

    public void setPlatform_id(int platform_id){
        this.platform_id = platform_id;
    }

    /**
     * 初始化
     */
    private void initView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_purchase_class, null);
        this.setContentView(root);

        Window window = getWindow();
        // Full width, content height and bottom gravity anchor the dialog to the bottom of the
        // screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        root.findViewById(R.id.iv_gb).setOnClickListener(v -> dismiss());
        ImageView iv = findViewById(R.id.iv);
        tv_jia_ge = findViewById(R.id.tv_jia_ge);
        TextView tv_mc = findViewById(R.id.tv_mc);
        tv_ke_mu = findViewById(R.id.tv_ke_mu);
        tv_zp = findViewById(R.id.tv_zp);
        view_shu = findViewById(R.id.view_shu);
        tv_shu = findViewById(R.id.tv_shu);
        tv_kqsm = findViewById(R.id.tv_kqsm);
        TextView tv_xzkm = findViewById(R.id.tv_xzkm);
        RecyclerView rv = root.findViewById(R.id.rv);
        RecyclerView rv_nian_xian = findViewById(R.id.rv_nian_xian);

        SelectionPeriodAdapter selectionPeriodAdapter = new SelectionPeriodAdapter(null);
        // Row direction with wrapping makes the period chips flow onto new lines, left-aligned;
        // the spec list below uses the same setup.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rv_nian_xian.setLayoutManager(layoutManager);
        rv_nian_xian.setAdapter(selectionPeriodAdapter);

        PurchaseCoursesAdapter purchaseCoursesAdapter = new PurchaseCoursesAdapter(null);
        FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(getContext());
        layoutManager1.setFlexDirection(FlexDirection.ROW);
        layoutManager1.setFlexWrap(FlexWrap.WRAP);
        layoutManager1.setJustifyContent(JustifyContent.FLEX_START);
        rv.setLayoutManager(layoutManager1);
        rv.setAdapter(purchaseCoursesAdapter);

        root.findViewById(R.id.tv_buy).setOnClickListener(v -> {
            //购买
            if (service_time == 0) {
                ToastUtils.showToast(getContext(), "请选择考期");
                return;
            }

            if (specs_id_str.length() == 0) {
                ToastUtils.showToast(getContext(), "请选择项目");
                return;
            }

            Bundle bundle = new Bundle();
            // The agreement screen receives: key_extra_1 the constant 2, key_extra_2 the class
            // name, key_extra_3 the class id, key_extra_4 the spec ids, key_extra_5 the spec
            // names, key_extra_6 the service time.
            bundle.putInt("key_extra_1", 2);
            bundle.putString("key_extra_2", sgDetailBean.getDetail().getName());
            bundle.putInt("key_extra_3", sgDetailBean.getDetail().getId());
            bundle.putString("key_extra_4", specs_id_str.toString());
            bundle.putString("key_extra_5", specs_name_str.toString());
            bundle.putInt("key_extra_6", service_time);
            JumpUtils.jumpActivityPlatform(getContext(), StudentAgreementActivity.class, bundle, platform_id);
            dismiss();
        });

        Glide.with(getContext())
                .load(sgDetailBean.getDetail().getCover_img())
                .apply(new RequestOptions().transform(new GlideRoundTransform(getContext(), 8)))
                .into(iv);
        tv_mc.setText(sgDetailBean.getDetail().getName());

        // A discount price of 199 gives "¥199起". Both spans run from index 1 to the index of 起, so
        // only the number is enlarged to 20dp and bolded, while ¥ and 起 keep the default style.
        String price = "¥" + Integer2Decimal.subZeroAndDot(sgDetailBean.getDetail().getPrice_info().getDiscount_price() + "") + "起";
        SpannableString spannableString = new SpannableString(price);
        spannableString.setSpan(new AbsoluteSizeSpan(20,true), 1, price.indexOf("起"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, price.indexOf("起"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_jia_ge.setText(spannableString);

        // When is_specs is 1, the user picks specs. Otherwise the spec picker is hidden and the
        // period handler selects the first matching spec automatically.
        if (sgDetailBean.getDetail().getIs_specs() == 1) {
            tv_xzkm.setVisibility(View.VISIBLE);
            rv.setVisibility(View.VISIBLE);
        } else {
            tv_xzkm.setVisibility(View.GONE);
            rv.setVisibility(View.GONE);
        }

        List<ServiceTimeListsBean> serviceTimeListsBeans = new ArrayList<>();
        // For a spec whose service entries have times 1 and 2, the stored string becomes "1,2,".
        // Period filtering later reads it. Each time joins serviceTimeListsBeans only if an equal
        // ServiceTimeListsBean is not already in it.
        for (SGDetailBean.DetailBean.SpecsListsBean specsListsBean : sgDetailBean.getDetail().getSpecs_lists()) {
            StringBuffer stringBuffer = new StringBuffer();
            for(SGDetailBean.DetailBean.SpecsListsBean.ServiceListsBean serviceListsBean : specsListsBean.getService_lists()){
                stringBuffer.append(serviceListsBean.getService_time() + ",");

                //记录时间
                ServiceTimeListsBean serviceTimeListsBean = new ServiceTimeListsBean(serviceListsBean.getService_time());
                if(serviceTimeListsBeans.indexOf(serviceTimeListsBean) == -1) serviceTimeListsBeans.add(serviceTimeListsBean);
            }
            //记录考期
            specsListsBean.setService_times(stringBuffer.toString());
        }

        // Sorted by ServiceTimeListsBean's natural ordering, so chips appear in that order.
        Collections.sort(serviceTimeListsBeans);

        selectionPeriodAdapter.setNewData(serviceTimeListsBeans);
        selectionPeriodAdapter.setOnItemClickListener((adapter, view, position) -> {
            //考期选择
            if(serviceTimeListsBeans.get(position).isSelect()) return;
            for(ServiceTimeListsBean serviceTimeListsBean: serviceTimeListsBeans) {
                serviceTimeListsBean.setSelect(false);
            }
            serviceTimeListsBeans.get(position).setSelect(true);
            adapter.notifyDataSetChanged();

            service_time = selectionPeriodAdapter.getData().get(position).getService_time();

            //考期说明
            if (service_time == 1) {
                tv_kqsm.setText("考期说明：购课日期-当前考期结束日期");
            } else if (service_time == 2) {
                tv_kqsm.setText("考期说明：购课日期-下个考期结束日期");
            }

            // Clears the subjects text, sets the price to ¥0, hides the gift views and empties the
            // spec strings. A choice made under the previous period therefore cannot be bought at
            // the new period's prices.
            tv_ke_mu.setText("");
            tv_jia_ge.setText(StringUtils.getSpannableStringPrice("¥0", 20, true));
            tv_zp.setVisibility(View.INVISIBLE);
            view_shu.setVisibility(View.INVISIBLE);
            specs_id_str = new StringBuffer();
            specs_name_str = new StringBuffer();
            listsBeans.clear();
            for (SGDetailBean.DetailBean.SpecsListsBean specsListsBean : sgDetailBean.getDetail().getSpecs_lists()) {
                specsListsBean.setSelect(false);
                for(SGDetailBean.DetailBean.SpecsListsBean.ServiceListsBean serviceListsBean : specsListsBean.getService_lists()){
                    // Each spec's discount price becomes the price of its service entry for the
                    // chosen period. A spec with no such entry keeps its earlier price.
                    if(serviceListsBean.getService_time() == service_time) specsListsBean.setDiscount_price(serviceListsBean.getDiscount_price());
                }
                // Keeps only specs whose recorded times string contains the chosen period.
                if(specsListsBean.getService_times().contains(service_time + "")) listsBeans.add(specsListsBean);
            }

            purchaseCoursesAdapter.setNewData(listsBeans);

            // When specs are not user-selectable, the first listed spec is selected and the
            // summary is computed right away.
            if (sgDetailBean.getDetail().getIs_specs() != 1) {
                listsBeans.get(0).setSelect(true);
                specsListsClick();
            }
        });

        purchaseCoursesAdapter.setOnItemClickListener((adapter, view, position) -> {
            //选择项目
            purchaseCoursesAdapter.getData().get(position).setSelect(!purchaseCoursesAdapter.getData().get(position).isSelect());
            purchaseCoursesAdapter.notifyItemChanged(position);
            specsListsClick();
        });
    }

    /**
     * Rebuilds the summary from every selected spec in listsBeans: ids and names are comma-joined,
     * prices are summed with BigDecimalUtil.add, subjects are de-duplicated and resource names are
     * listed. For example, selected specs priced 100 and 50, with subjects [A, B] and [B, C], give
     * a price of 150 and subjects "A；B；C；".
     */
    private void specsListsClick() {
        specs_id_str = new StringBuffer();
        specs_name_str = new StringBuffer();
        StringBuffer ke_mu_str = new StringBuffer();
        StringBuffer shu_str = new StringBuffer();
        float price = 0;
        //选择项目点击
        for (SGDetailBean.DetailBean.SpecsListsBean specsListsBean : listsBeans) {
            if (specsListsBean.isSelect()) {
                specs_id_str.append(specsListsBean.getSpecs_id()).append(",");
                specs_name_str.append(specsListsBean.getSpecs_name()).append(",");
                price = BigDecimalUtil.add(price, Float.valueOf(specsListsBean.getDiscount_price()));

                if (specsListsBean.getSubject_lists() != null) {
                    for (String subject_lists : specsListsBean.getSubject_lists()) {
                        // Prefixing "；" puts a "；" on both sides of every stored subject, so the
                        // search matches whole entries only. For example, "；A；B；" contains "；B；",
                        // so B is not added again.
                        if (!("；" + ke_mu_str).contains("；" + subject_lists + "；")) ke_mu_str.append(subject_lists).append("；");
                    }
                }

                if (specsListsBean.getResources_lists() != null) {
                    for (SGDetailBean.DetailBean.SpecsListsBean.ResourcesListsBean resourcesListsBean : specsListsBean.getResources_lists()) {
                        // Resource names are appended in order without de-duplication.
                        shu_str.append(resourcesListsBean.getName()).append("；");
                    }
                }
            }
        }

        // Drops the trailing comma left by the loop, turning "3,7," into "3,7". The length check
        // skips this when nothing was selected.
        if (specs_id_str.length() > 0) specs_id_str.deleteCharAt(specs_id_str.length() - 1);
        if (specs_name_str.length() > 0) specs_name_str.deleteCharAt(specs_name_str.length() - 1);

        tv_ke_mu.setText("包含科目：" + ke_mu_str);

        SpannableString spannableString = StringUtils.getSpannableStringPrice("¥" + Integer2Decimal.subZeroAndDot(price + ""), 20, true);
        tv_jia_ge.setText(spannableString);

        // The gift label and divider appear only when a selected spec has resources. INVISIBLE
        // keeps their layout space.
        if (shu_str.length() > 0) {
            tv_shu.setText(shu_str);
            tv_zp.setVisibility(View.VISIBLE);
            view_shu.setVisibility(View.VISIBLE);
        } else {
            tv_zp.setVisibility(View.INVISIBLE);
            view_shu.setVisibility(View.INVISIBLE);
        }
    }
}
