/*
 * Shows a rating summary and a paged list of comments for a course, ten per request, inside the
 * course detail screens. onAttach records which host activity holds the fragment, and getData uses
 * that to pick one of two list requests. Both requests share page and isNeedUp and handle results
 * the same way. A header shows the average score, the number of raters and a star bar; an empty
 * view covers a blank first page; load-more fetches the next page while isNeedUp is true. Tapping
 * view_pl opens the evaluation dialog for buyers, and a successful evaluation reloads from page
 * one.
 */
package com.ralrovio.business.course.subject.aliyunplayer;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvovio.rating_bar.ScaleRatingBar;
import com.ralrovio.R;
import com.ralrovio.base.BaseEntry;
import com.ralrovio.base.BaseObserver;
import com.ralrovio.base.BaseViewStubFragment;
import com.ralrovio.business.course.clazz.ClazzDetailActivity2;
import com.ralrovio.business.course.subject.aliyunplayer.adapter.AppraiseListAdapter;
import com.ralrovio.business.course.subject.aliyunplayer.view.CurriculumEvaluationDialog;
import com.ralrovio.data.bean.SGCommentListsBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.util.BigDecimalUtil;
import com.ralrovio.util.ScreenUtils;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FrgAppraise2 extends BaseViewStubFragment {
    public static FrgAppraise2 newInstance() {
        return new FrgAppraise2();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // At most one host reference is set. If the context is neither activity, getData finds
        // both null and no list is ever requested.
        if (context instanceof CourseDetailsActivity){
            courseDetailsActivity = (CourseDetailsActivity) context;
        }
        else if (context instanceof ClazzDetailActivity2){
            clazzDetailActivity2 = (ClazzDetailActivity2)context;
        }
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.frg_appraise2;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View rootView, Bundle savedInstanceState) {
        bindView(rootView);
        initView();
        initData();
    }

    private void initView(){
        // In portrait, the margin is half the height left after a full-width 16:9 player. On a
        // 1080 x 1920 screen the player height is 607 (607.5 truncated) and the margin is (1920 -
        // 607) / 2 = 656. In landscape the margin is half the screen height, 540 on a 1920 x 1080
        // screen.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_pl.getLayoutParams();
        if (getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT) {
            int iPlayerViewHt = (int)(ScreenUtils.getScreenWidth(requireContext()) * 9.0f / 16);
            layoutParams.topMargin =(ScreenUtils.getScreenHeight(requireContext())-iPlayerViewHt)/2;
        } else {
            layoutParams.topMargin =ScreenUtils.getScreenHeight(requireContext())/2;
        }


        // The adapter starts with no data. setHeaderAndEmpty(true) keeps the summary header
        // visible while the empty view is shown.
        mAdapter = new AppraiseListAdapter(null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(mAdapter);

        /**
         * 头部
         */
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.item_appraise_header,null);
        mAdapter.setHeaderView(headView);
        mAdapter.setHeaderAndEmpty(true);

        /**
         * 无数据
         */
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_content,null);
        mAdapter.setEmptyView(emptyView);

        //上拉加载
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // isNeedUp turns false once a page comes back empty, so later scroll-to-end events
                // send no request.
                if (isNeedUp){
                    getData();
                }
            }
        },rv);

        // The header views are found here, before initData, because every success callback writes
        // into them.
        tv_fen = headView.findViewById(R.id.tv_fen);
        tv_ping_fen = headView.findViewById(R.id.tv_ping_fen);
        scaleRatingBar = headView.findViewById(R.id.scaleRatingBar);
    }

    private void initData(){
        // Resets paging so the next response replaces the list instead of appending to it. Used on
        // first show and again after a successful evaluation.
        page = 1;
        isNeedUp = true;
        getData();
    }

    private void getData(){
        if (courseDetailsActivity != null){
            sgCommentLists();
        }
        else if (clazzDetailActivity2 != null){
            ggCommentLists();
        }
    }

    private void sgCommentLists(){
        // Asks for the current page, 10 items per page, for the course host's stage_goods_id.
        AppClient.getInstance().getHttpService().sgCommentLists(courseDetailsActivity.stage_goods_id,page,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SGCommentListsBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    protected void onSuccess(BaseEntry<SGCommentListsBean> baseEntry) {
                        // is_buy is refreshed on every page, and onClick reads it to decide
                        // whether an evaluation may start.
                        is_buy = baseEntry.getData().getIs_buy();
                        tv_fen.setText(baseEntry.getData().getTotal_info().getAvg_num());
                        tv_ping_fen.setText("已有"+baseEntry.getData().getTotal_info().getTotal_num()+"人评分");
                        // avg_num is a string parsed by Float.valueOf, which throws
                        // NumberFormatException if it is not numeric. The result is then passed
                        // with 2.0f to BigDecimalUtil.div to get the star bar value.
                        float rating = BigDecimalUtil.div(Float.valueOf(baseEntry.getData().getTotal_info().getAvg_num()),2.0f,1);
                        scaleRatingBar.setRating(rating);
                        mAdapter.setIs_specs(baseEntry.getData().getIs_specs());

                        // A null or empty list ends paging. On the first page it clears the
                        // adapter and shows the empty view; on later pages it keeps the rows
                        // already loaded and only marks the end.
                        if (baseEntry.getData().getLists() == null || baseEntry.getData().getLists().size() == 0){
                            if (page == 1){
                                mAdapter.setNewData(null);
                                mAdapter.getEmptyView().setVisibility(View.VISIBLE);
                            }
                            isNeedUp = false;
                            mAdapter.loadMoreEnd();
                            return;
                        }
                        if (page == 1){
                            mAdapter.setNewData(baseEntry.getData().getLists());
                        }
                        else {
                            mAdapter.addData(baseEntry.getData().getLists());
                        }
                        // page advances only on a non-empty result, so after page 1 loads, the
                        // next load-more asks for page 2.
                        page += 1;
                        isNeedUp = true;
                        mAdapter.loadMoreComplete();
                        mAdapter.getEmptyView().setVisibility(View.GONE);
                    }

                    @Override
                    protected void onErrorException(int code,String msg) {
                        ToastUtils.showToast(getActivity(), msg);
                        // page is left unchanged on failure, so the retry offered through
                        // loadMoreFail requests the same page again.
                        if (page == 1){
                            mAdapter.setNewData(null);
                            mAdapter.getEmptyView().setVisibility(View.VISIBLE);
                        }
                        mAdapter.loadMoreFail();
                    }
                });
    }

    private void ggCommentLists(){
        // Without the detail bean there is no is_specs to send, so the call is skipped and the
        // list and load-more state stay as they were.
        if (clazzDetailActivity2.sgDetailBean == null){
            return;
        }
        // Uses the class host's id_2 and the detail's is_specs, with the same paging and header
        // handling as sgCommentLists.
        AppClient.getInstance().getHttpService().ggCommentLists(clazzDetailActivity2.id_2,clazzDetailActivity2.sgDetailBean.getDetail().getIs_specs(),page,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SGCommentListsBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    protected void onSuccess(BaseEntry<SGCommentListsBean> baseEntry) {
                        is_buy = baseEntry.getData().getIs_buy();
                        tv_fen.setText(baseEntry.getData().getTotal_info().getAvg_num());
                        tv_ping_fen.setText("已有"+baseEntry.getData().getTotal_info().getTotal_num()+"人评分");
                        float fen = BigDecimalUtil.div(Float.valueOf(baseEntry.getData().getTotal_info().getAvg_num()),2.0f,1);
                        scaleRatingBar.setRating(fen);
                        mAdapter.setIs_specs(baseEntry.getData().getIs_specs());

                        if (baseEntry.getData().getLists() == null || baseEntry.getData().getLists().size() == 0){
                            if (page == 1){
                                mAdapter.setNewData(null);
                                mAdapter.getEmptyView().setVisibility(View.VISIBLE);
                            }
                            isNeedUp = false;
                            mAdapter.loadMoreEnd();
                            return;
                        }
                        if (page == 1){
                            mAdapter.setNewData(baseEntry.getData().getLists());
                        }
                        else {
                            mAdapter.addData(baseEntry.getData().getLists());
                        }
                        page += 1;
                        isNeedUp = true;
                        mAdapter.loadMoreComplete();
                        mAdapter.getEmptyView().setVisibility(View.GONE);
                    }

                    @Override
                    protected void onErrorException(int code,String msg) {
                        ToastUtils.showToast(getActivity(), msg);
                        if (page == 1){
                            mAdapter.setNewData(null);
                            mAdapter.getEmptyView().setVisibility(View.VISIBLE);
                        }
                        mAdapter.loadMoreFail();
                    }
                });
    }

    void onClick(){
        // is_buy is 0 both before any list response arrives and when the server reports it as 0,
        // so evaluating is blocked in either case.
        if (is_buy == 0){
            ToastUtils.showToast(getContext(),"未购买此课程无法评论");
            return;
        }

        // Only the id for the attached host type is filled; the other stays 0. If both are 0 there
        // is nothing to evaluate, so the method returns.
        int stage_goods_id = 0;
        int group_goods_id = 0;
        if (courseDetailsActivity != null){
            stage_goods_id = courseDetailsActivity.stage_goods_id;
        }
        if (clazzDetailActivity2 != null){
            group_goods_id = clazzDetailActivity2.id_2;
        }

        if (stage_goods_id == 0 && group_goods_id == 0){
            return;
        }

        // The dialog is built once and reused, so its success listener, which reloads from page 1,
        // is attached only once. Both ids are set again before every show.
        if (dialog == null){
            dialog = new CurriculumEvaluationDialog(getContext());
            dialog.setOnSuccessListener(new CurriculumEvaluationDialog.OnSuccessListener() {
                @Override
                public void onSuccess() {
                    initData();
                }
            });
        }
        dialog.setStage_goods_id(stage_goods_id);
        dialog.setGroup_goods_id(group_goods_id);
        dialog.show();
    }

    RecyclerView rv;
    View view_pl;
    private AppraiseListAdapter mAdapter;
    private int is_buy;
    private CurriculumEvaluationDialog dialog;
    private CourseDetailsActivity courseDetailsActivity;
    private ClazzDetailActivity2 clazzDetailActivity2;
    private TextView tv_fen;
    private TextView tv_ping_fen;
    private ScaleRatingBar scaleRatingBar;

    private void bindView(View rootView) {
        rv = rootView.findViewById(R.id.rv);
        view_pl = rootView.findViewById(R.id.view_pl);
        // view_pl is the tap target for starting an evaluation; its top margin is set in initView
        // and onConfigurationChanged.
        rootView.findViewById(R.id.view_pl).setOnClickListener(v -> onClick());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // mAdapter is set only in initView, so a null adapter means view_pl has not been bound or
        // positioned yet.
        if (mAdapter == null){
            return;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_pl.getLayoutParams();
        // Reads the orientation from newConfig instead of the resources and applies the same
        // margin formula as initView.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            int iPlayerViewHt = (int)(ScreenUtils.getScreenWidth(requireContext()) * 9.0f / 16);
            layoutParams.topMargin =(ScreenUtils.getScreenHeight(requireContext())-iPlayerViewHt)/2;
        } else {
            layoutParams.topMargin =ScreenUtils.getScreenHeight(requireContext())/2;
        }
    }
}
