/*
 * Fills a course introduction page from a copy of the detail bean held by the host activity, which
 * may be either of two activity types. It shows the course name, a price line, an audition badge,
 * tags, the validity period and the description. When the copied bean is null the page shows the
 * empty state.
 */
package com.ralrovio.business.course.subject.aliyunplayer;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrovio.R;
import com.ralrovio.base.BaseViewStubFragment;
import com.ralrovio.business.course.clazz.ClazzDetailActivity2;
import com.ralrovio.data.bean.SGDetailBean;
import com.ralrovio.util.StringUtils;

public class FrgIntroduction2 extends BaseViewStubFragment {

    /**
     * onAttach sets at most one of these two host references, depending on the activity type.
     */
    private CourseDetailsActivity courseDetailsActivity;
    private ClazzDetailActivity2 clazzDetailActivity2;
    private SGDetailBean sgDetailBean;

    private TextView tvMc;
    private TextView tvJiaGe;
    private TextView tvShiTing;
    private TextView tvTag;
    private TextView tvYouXiaoQi;
    private TextView tvJianJie;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CourseDetailsActivity) {
            courseDetailsActivity = (CourseDetailsActivity) context;
        } else if (context instanceof ClazzDetailActivity2) {
            clazzDetailActivity2 = (ClazzDetailActivity2) context;
        }
    }

    public static FrgIntroduction2 newInstance() {
        return new FrgIntroduction2();
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.frg_introduction2;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View inflatedView, Bundle savedInstanceState) {
        bindView(inflatedView);
        setData();
    }

    private void setData() {
        String jsonString = "";
        if (courseDetailsActivity != null) {
            // The Gson round trip gives this fragment its own copy of the host's bean.
            jsonString = new Gson().toJson(courseDetailsActivity.sgDetailBean);
        } else if (clazzDetailActivity2 != null) {
            jsonString = new Gson().toJson(clazzDetailActivity2.sgDetailBean);
        }
        sgDetailBean = new Gson().fromJson(jsonString, SGDetailBean.class);
        if (sgDetailBean == null) {
            showEmpty();
            return;
        }
        SGDetailBean.DetailBean detailBean = sgDetailBean.getDetail();
        tvMc.setText(detailBean.getName());

        // Price text is "¥", the discount price and "起"; for example 99 gives "¥99起", passed on
        // with 20 and true.
        SpannableString spannableStringPrice = StringUtils
                .getSpannableStringPrice("¥" + detailBean.getPrice_info().getDiscount_price() + "起",
                        20, true);
        tvJiaGe.setText(spannableStringPrice);

        // The audition badge is shown only when is_audition is 1.
        tvShiTing.setVisibility(detailBean.getIs_audition() == 1 ? View.VISIBLE : View.GONE);

        if (null != detailBean.getTag_lists()) {
            StringBuffer sb = new StringBuffer();
            // Each tag name is followed by two spaces, so tags "A" and "B" give "A  B  "; a null
            // tag list leaves the view untouched.
            for (SGDetailBean.DetailBean.TagListsBean tagListsBean : detailBean.getTag_lists()) {
                sb.append(tagListsBean.getName()+"  ");
            }
            tvTag.setText(sb);
        }

        // Shows the validity period as start time and end time joined by a hyphen after the
        // "活动时间：" label.
        tvYouXiaoQi.setText("活动时间："+detailBean.getValid_start_time()+"-"+detailBean.getValid_end_time());
        tvJianJie.setText(detailBean.getDescription());
    }

    private void bindView(View inflatedView) {
        tvMc = inflatedView.findViewById(R.id.tv_mc);
        tvJiaGe = inflatedView.findViewById(R.id.tv_jia_ge);
        tvShiTing = inflatedView.findViewById(R.id.tv_shi_ting);
        tvTag = inflatedView.findViewById(R.id.tv_tag);
        tvYouXiaoQi = inflatedView.findViewById(R.id.tv_you_xiao_qi);
        tvJianJie = inflatedView.findViewById(R.id.tv_jian_jie);
    }
}
