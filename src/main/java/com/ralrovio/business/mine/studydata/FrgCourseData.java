/*
 * Shows one subject's course completion as three headline totals above a list of per-course rows
 * that can be expanded or collapsed together. getInstance stores the platform id and subject id in
 * the arguments. When the view stub inflates, views are bound, the list gets its layout manager
 * and adapter, and the completion request runs with the inherited platform_id and the subject id
 * read back from the arguments. The response fills the totals as HTML text and replaces the
 * adapter data. A tap on the expand/collapse row flips one shared flag and applies it to every
 * loaded item.
 */
package com.ralrovio.business.mine.studydata;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrovio.R;
import com.ralrovio.base.BaseEntry;
import com.ralrovio.base.BaseObserver;
import com.ralrovio.base.BaseViewStubFragment;
import com.ralrovio.business.mine.studydata.adapter.CourseDescriptionAdapter;
import com.ralrovio.data.bean.StudyClassCompleteBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FrgCourseData extends BaseViewStubFragment {
    TextView tv_zong;
    TextView tv_yi_bo,tv_wan_bo_lv;
    TextView tv_zk_sq;
    ImageView iv_jian_tou;
    private CourseDescriptionAdapter mAdapter;
    RecyclerView rv;
    private int subject_id;

    /**
     * The platform id goes under key_platform_id and the subject id under key_extra_1. Only
     * key_extra_1 is read back in this class, in initData.
     */
    public static FrgCourseData getInstance(int platform_id, int subject_id) {
        Bundle bundle = new Bundle();

        bundle.putInt("key_platform_id", platform_id);
        bundle.putInt("key_extra_1", subject_id);

        FrgCourseData fragment = new FrgCourseData();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.frg_course_data;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View contentView, Bundle savedInstanceState) {
        bindView(contentView);
        initProject();

        // initView must run before initData because the success callback writes into mAdapter.
        initView();
        initData();
    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        mAdapter = new CourseDescriptionAdapter(null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rv.setAdapter(mAdapter);
    }

    private void initData() {
        subject_id = getArguments().getInt("key_extra_1");
        showProgressBar();

        AppClient.getInstance().getHttpService().studyClassComplete(platform_id,subject_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StudyClassCompleteBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntry<StudyClassCompleteBean> ret) {
                        dismissProgressBar();
                        // Each value is wrapped in a font tag so only the number is tinted. A
                        // total time of 12.5 renders as 视频总时长12.5h, with just 12.5 in the accent
                        // color.
                        tv_zong.setText(Html.fromHtml("视频总时长<font color=\"#28BE96\">"+ret.getData().getDetail().getFinal_total_time()+"</font>h"));
                        tv_yi_bo.setText(Html.fromHtml("已看<font color=\"#28BE96\">"+ret.getData().getDetail().getFinal_study_time()+"</font>h"));
                        tv_wan_bo_lv.setText(Html.fromHtml("总完播率<font color=\"#28BE96\">"+ret.getData().getDetail().getFinal_study_rate()+"</font>%"));


                        // Replaces the adapter's list with the server's rows, so a reload shows
                        // only the latest data.
                        mAdapter.setNewData(ret.getData().getDetail().getData());
                    }

                    @Override
                    protected void onErrorException(int code, String message) {
                        dismissProgressBar();
                        ToastUtils.showToast(getActivity(), message);
                    }
                });
    }
    /**
     * One flag shared by every row. It starts true, so the first tap sets it false and collapses
     * all loaded rows; the label then switches to 一键展开.
     */
    private boolean isExpanded=true;
    void onClick(View view) {
        if (view.getId() == R.id.ll_zk_sq) {
            isExpanded= !isExpanded;
            if(isExpanded){
                tv_zk_sq.setText("一键收起");
                iv_jian_tou.setImageResource(R.drawable.ima_frg_cd_t);
            }else {
                tv_zk_sq.setText("一键展开");
                iv_jian_tou.setImageResource(R.drawable.ima_frg_cd_b);
            }
            // The flag is written onto each loaded item, and notifyDataSetChanged redraws all
            // rows. Items that arrive later through setNewData keep their own expanded value until
            // the next tap.
            List<StudyClassCompleteBean.DetailBean.DataBean> data = mAdapter.getData();
            for (StudyClassCompleteBean.DetailBean.DataBean d :
                    data) {

                d.setExpanded(isExpanded);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    private void bindView(View contentView) {

        tv_zong = contentView.findViewById(R.id.tv_zong);
        tv_yi_bo = contentView.findViewById(R.id.tv_yi_bo);
        tv_wan_bo_lv = contentView.findViewById(R.id.tv_wan_bo_lv);
        tv_zk_sq = contentView.findViewById(R.id.tv_zk_sq);
        iv_jian_tou = contentView.findViewById(R.id.iv_jian_tou);
        rv = contentView.findViewById(R.id.rv);

        contentView.findViewById(R.id.ll_zk_sq).setOnClickListener(v -> onClick(v));//一键展开收起
    }
}
