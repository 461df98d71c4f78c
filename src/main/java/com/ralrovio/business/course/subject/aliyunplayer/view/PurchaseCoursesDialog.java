/*
 * Bottom sheet where the user picks one or more purchase specs of a course before buying. On open
 * it shows the cover, name and a starting price built from the course discount price. Each tap on
 * a spec chip flips its selection, then rebuilds the selected id and name strings, the summed
 * price, the subject list and the bonus resource list from all specs. The buy button needs at
 * least one selection and passes the course and the chosen specs to the agreement screen.
 */
package com.ralrovio.business.course.subject.aliyunplayer.view;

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
import android.view.WindowManager;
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
import com.ralrovio.business.course.clazz.StudentAgreementActivity;
import com.ralrovio.business.course.subject.aliyunplayer.adapter.PurchaseCoursesAdapter;
import com.ralrovio.data.bean.SGDetailBean;
import com.ralrovio.util.BigDecimalUtil;
import com.ralrovio.util.Integer2Decimal;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.StringUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.GlideRoundTransform;

public class PurchaseCoursesDialog extends Dialog {

    public SGDetailBean sgDetailBean;

    /**
     * Comma-joined ids and names of the selected specs, rebuilt on every chip tap and read by the
     * buy button; empty means nothing is selected.
     */
    private StringBuffer specs_id_str = new StringBuffer();
    private StringBuffer specs_name_str = new StringBuffer();
    /**
     * Passed on to the jump helper when buying; stays 0 unless setPlatform_id is called.
     */
    private int platform_id;

    public PurchaseCoursesDialog(Context context, SGDetailBean sgDetailBean) {
        super(context, R.style.BottomDialogTheme);
        this.sgDetailBean = sgDetailBean;
        initView();
    }

    public void setPlatform_id(int platform_id) {
        this.platform_id = platform_id;
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_purchase_courses, null);
        setContentView(view);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        view.findViewById(R.id.iv_gb).setOnClickListener(view1 -> {
            dismiss();
        });
        ImageView iv = findViewById(R.id.iv);
        TextView tv_jia_ge = findViewById(R.id.tv_jia_ge);
        TextView tv_mc = findViewById(R.id.tv_mc);
        TextView tv_ke_mu = findViewById(R.id.tv_ke_mu);
        TextView tv_zp = findViewById(R.id.tv_zp);
        View view_shu = findViewById(R.id.view_shu);
        TextView tv_shu = findViewById(R.id.tv_shu);
        RecyclerView rv = view.findViewById(R.id.rv);
        view.findViewById(R.id.tv_buy).setOnClickListener(v -> {
            // Empty until the first chip is selected, and empty again once every chip is
            // deselected.
            if (specs_id_str.length() == 0) {
                ToastUtils.showToast(getContext(), "请选择项目");
                return;
            }
            Bundle bundle = new Bundle();
            // key_extra_1 is always 1 here; the course name and id follow, then the joined spec
            // ids and names, for example "3,5" and matching names.
            bundle.putInt("key_extra_1", 1);
            bundle.putString("key_extra_2", sgDetailBean.getDetail().getName());
            bundle.putInt("key_extra_3", sgDetailBean.getDetail().getId());
            bundle.putString("key_extra_4", specs_id_str.toString());
            bundle.putString("key_extra_5", specs_name_str.toString());
            JumpUtils.jumpActivityPlatform(getContext(), StudentAgreementActivity.class, bundle, platform_id);
            dismiss();
        });
        Glide.with(getContext()).load(sgDetailBean.getDetail().getCover_img()).apply(new RequestOptions().transform(new GlideRoundTransform(getContext(), 8))).into(iv);
        tv_mc.setText(sgDetailBean.getDetail().getName());
        // Builds text such as "¥99起"; the sizing and bold spans below cover index 1 up to the "起",
        // so only the number is styled, not the currency sign or suffix.
        String s = "¥" + Integer2Decimal.subZeroAndDot(sgDetailBean.getDetail().getPrice_info().getDiscount_price() + "") + "起";
        SpannableString ss = new SpannableString(s);
        ss.setSpan(new AbsoluteSizeSpan(20, true), 1, s.indexOf("起"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 1, s.indexOf("起"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_jia_ge.setText(ss);
        // The adapter shows the course's spec list, and the click handler below reads each spec's
        // select flag from that same list on sgDetailBean.
        PurchaseCoursesAdapter adapter = new PurchaseCoursesAdapter(sgDetailBean.getDetail().getSpecs_lists());
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//设置是否换行
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//设置对齐方式
        rv.setLayoutManager(flexboxLayoutManager);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            // Flips the tapped spec's flag; the totals below are then rebuilt from scratch over
            // all specs, not adjusted by the one changed item.
            adapter.getData().get(position).setSelect(!adapter.getData().get(position).isSelect());
            specs_id_str = new StringBuffer();
            specs_name_str = new StringBuffer();
            StringBuffer subject_lists_str = new StringBuffer();
            StringBuffer resources_lists_str = new StringBuffer();
            // Running total of selected discount prices; each price is parsed from the bean with
            // Float.valueOf and added through BigDecimalUtil.add.
            float a = 0;
            for (SGDetailBean.DetailBean.SpecsListsBean specsListsBean : sgDetailBean.getDetail().getSpecs_lists()) {
                if (specsListsBean.isSelect()) {
                    specs_id_str.append(specsListsBean.getSpecs_id());
                    specs_id_str.append(",");
                    specs_name_str.append(specsListsBean.getSpecs_name());
                    specs_name_str.append(",");
                    a = BigDecimalUtil.add(a, Float.valueOf(specsListsBean.getDiscount_price()));
                    if (specsListsBean.getSubject_lists() != null) {
                        for (String subject_lists : specsListsBean.getSubject_lists()) {
                            // Subjects are deduplicated by wrapping both sides in "；". Example:
                            // after "A；B；", checking "A" looks for "；A；" in "；A；B；" and finds it,
                            // so A is not added twice; the leading "；" lets the first entry match
                            // too.
                            if (!("；" + subject_lists_str).contains("；" + subject_lists + "；")) {
                                subject_lists_str.append(subject_lists + "；");
                            }
                        }
                    }
                    if (specsListsBean.getResources_lists() != null) {
                        for (SGDetailBean.DetailBean.SpecsListsBean.ResourcesListsBean resources_lists : specsListsBean.getResources_lists()) {
                            // Resource names are appended for each selected spec without
                            // deduplication, so a name shared by two specs appears twice.
                            resources_lists_str.append(resources_lists.getName() + "；");
                        }
                    }
                }
            }
            // Removes the trailing comma left by the loop, turning "3,5," into "3,5"; the length
            // check guards the case with no selection.
            if (specs_id_str.length() > 0) {
                specs_id_str.deleteCharAt(specs_id_str.length() - 1);
            }
            if (specs_name_str.length() > 0) {
                specs_name_str.deleteCharAt(specs_name_str.length() - 1);
            }
            tv_ke_mu.setText("包含科目：" + subject_lists_str);
            // Once a chip is tapped, the "起" starting price is replaced by the exact sum of the
            // selected specs.
            tv_jia_ge.setText(StringUtils.getSpannableStringPrice("¥" + Integer2Decimal.subZeroAndDot(a + ""), 20, true));
            if (resources_lists_str.length() > 0) {
                tv_shu.setText(resources_lists_str);
                tv_zp.setVisibility(View.VISIBLE);
                view_shu.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the gift label and divider taking up space, so
                // the layout does not jump when resources come and go.
                tv_zp.setVisibility(View.INVISIBLE);
                view_shu.setVisibility(View.INVISIBLE);
            }
            // Only the tapped chip is redrawn, since it is the only selection flag that changed.
            adapter.notifyItemChanged(position);
        });
    }
}
