/*
 * Shows a course's catalogue inside CourseDetailsActivity: a horizontal strip of subjects, a list
 * of chapters and lessons, a switcher for top-level groups, and a tool panel for caching, notes
 * and question practice. setData copies the activity's detail bean, picks a subject and calls
 * goodsSubset, which asks the activity to load that subject's levels. The activity replies through
 * goodsSubsetCallback, which fills the list and restores the last-watched position. The public
 * lv1_pos, lv2_pos, lv3_pos, subject_pos and class_id fields hold the current selection, and
 * lesson taps update them before the activity is asked to start a video.
 */
package com.ralrovio.business.course.subject.aliyunplayer;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ralrovio.R;
import com.ralrovio.base.BaseViewStubFragment;
import com.ralrovio.business.course.subject.aliyunplayer.adapter.CourseCatalogueAdapter;
import com.ralrovio.business.course.subject.aliyunplayer.adapter.CourseSelectionProjectAdapter;
import com.ralrovio.business.down.select.CacheVideoActivity;
import com.ralrovio.business.main.MainActivity;
import com.ralrovio.business.profile.PermissionsDialog;
import com.ralrovio.data.bean.GoodsSubsetBean;
import com.ralrovio.data.bean.SGDetailBean;
import com.ralrovio.data.event.ToQuestionBankPageEvent;
import com.ralrovio.util.ConstantConfig;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ScreenUtils;
import com.ralrovio.widgets.SwitchDirectoryView2;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FrgCatalog2 extends BaseViewStubFragment {

    public static FrgCatalog2 newInstance() {
        return new FrgCatalog2();
    }

    private CourseDetailsActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other host, so it
        // can only live in CourseDetailsActivity.
        mActivity = (CourseDetailsActivity) context;
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.frg_catalog2;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View itemView, Bundle savedInstanceState) {
        // Order matters: bindView fills the view fields, initView creates the adapters on them,
        // and setData then fills those adapters.
        bindView(itemView);
        initView();
        setData();
    }


    private RecyclerView rvProject;
    private RecyclerView rvMuLu;
    private TextView tvHuanCun;
    private TextView tvBiJi;
    private TextView tvShuaTi;
    private View viewGongJuKai;
    private ImageView ivGongJu;
    private TextView tvGongJu;
    private LinearLayout viewGongJu;
    private SwitchDirectoryView2 switch_directory_view;


    /**
     * True while the tool panel is expanded; goodsSubset resets it from the purchase state, the
     * tool button toggles it, and it is saved across recreation.
     */
    private boolean isExpansionTool = true;

    /**
     * lv1_pos indexes the top-level groups, lv2_pos a chapter within the group shown by
     * courseAdapter, and lv3_pos a lesson within that chapter.
     */
    public int lv1_pos = 0;
    public int lv2_pos = 0;
    public int lv3_pos = 0;
    public int subject_pos = 0;
    /**
     * Passed to the activity's goodsSubset; setData only searches for the last-studied subject
     * when this is -1.
     */
    public int class_id = 0;

    private void initView() {
        platform_id = mActivity.platform_id;

        // Portrait example: a 1080x1920 screen gives a 16:9 video height of 607, so topMargin =
        // (1920 - 607) * 3 / 5 = 787 with integer division. Landscape uses half the screen height.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewGongJu.getLayoutParams();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏
            int width = ScreenUtils.getScreenWidth(requireContext());
            int height = (int) (width * 9f / 16);
            layoutParams.topMargin = (ScreenUtils.getScreenHeight(requireContext()) - height) * 3 / 5;
        } else {
            layoutParams.topMargin = (ScreenUtils.getScreenHeight(requireContext()) / 2);
        }

        // Picking another top-level group resets chapter and lesson to 0 and shows that group's
        // children. Tapping the current group does nothing.
        switch_directory_view.setOnBtnClickListener((onBtnPosition, list) -> {
            if (lv1_pos == onBtnPosition) return;
            lv1_pos = onBtnPosition;
            lv2_pos = 0;
            lv3_pos = 0;
            switch_directory_view.setLv1_pos(lv1_pos);
            switch_directory_view.setTitle(list.get(lv1_pos).getName());
            courseAdapter.setNewData(list.get(lv1_pos).getChildren());
        });

        selectAdapter = new CourseSelectionProjectAdapter(null);
        selectAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvProject.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvProject.setAdapter(selectAdapter);
        // A subject tap moves the selection flag from the old item to the new one. It then takes
        // class_id from the subject's first child; with no children the previous class_id is kept.
        // Finally it reloads the catalogue.
        selectAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == subject_pos) return;
            selectAdapter.getData().get(subject_pos).getSubject_info().setSelect(false);
            selectAdapter.getData().get(position).getSubject_info().setSelect(true);
            subject_pos = position;
            selectAdapter.notifyDataSetChanged();

            if (selectAdapter.getData().get(subject_pos).getChild() != null && selectAdapter.getData().get(subject_pos).getChild().size() > 0) {
                class_id = selectAdapter.getData().get(subject_pos).getChild().get(0).getId();
            }
            goodsSubset();
        });

        courseAdapter = new CourseCatalogueAdapter(null);
        courseAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvMuLu.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMuLu.setAdapter(courseAdapter);

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_content, null);
        TextView tv_base_activity_empty = v.findViewById(R.id.tv_base_activity_empty);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) tv_base_activity_empty.getLayoutParams();
        // The 100dp bottom margin lifts the empty message higher in the list area.
        layoutParams1.setMargins(0, 0, 0, ScreenUtils.dipTopx(getActivity(), 100));
        courseAdapter.setEmptyView(v);
        courseAdapter.setOnItemClickListener2((view, adapter, position, childPosition) -> {

            // Playback status and progress are saved before lv2_pos and lv3_pos move to the tapped
            // lesson, so this work happens while the old lesson is still selected.
            mActivity.updatePlaybackStatus(false);
            //保存视频播放进度
            mActivity.saveWatchRecord();

            lv2_pos = position;
            lv3_pos = childPosition;
            mActivity.startVideo(null);
        });
    }

    public CourseCatalogueAdapter courseAdapter;
    public CourseSelectionProjectAdapter selectAdapter;

    private SGDetailBean sgDetailBean;

    private void setData() {
        // The Gson round trip makes an independent copy, so the setSelect calls below do not touch
        // the activity's bean. A null bean serialises to "null", which parses back to null and
        // leads to showEmpty.
        String toJson = new Gson().toJson(mActivity.sgDetailBean);
        sgDetailBean = new Gson().fromJson(toJson, SGDetailBean.class);
        if (sgDetailBean == null) {
            showEmpty();
            return;

        }
        switch_directory_view.setButtonText(ConstantConfig.switchDirectoryName);

        selectAdapter.setNewData(sgDetailBean.getLists());
        // Example: is_last values [0, 1, 1] give subject_pos 1, the first match. With no match,
        // subject_pos keeps its current value.
        if (class_id == -1) {
            for (int i = 0; i < sgDetailBean.getLists().size(); i++) {
                if (sgDetailBean.getLists().get(i).getSubject_info().getIs_last() == 1) {
                    subject_pos = i;
                    break;

                }
            }
            if (sgDetailBean.getLists().get(subject_pos).getChild() != null && !sgDetailBean.getLists().get(subject_pos).getChild().isEmpty()) {
                class_id = sgDetailBean.getLists().get(subject_pos).getChild().get(0).getId();
            }
        }


        // Assumes getLists() is non-empty and subject_pos is in range; otherwise the get throws.
        sgDetailBean.getLists().get(subject_pos).getSubject_info().setSelect(true);
        rvProject.scrollToPosition(subject_pos);

        goodsSubset();
    }


    private void goodsSubset() {

        // Every subject load starts from group, chapter and lesson 0, with the switcher reset and
        // the list cleared until the callback arrives.
        lv1_pos = 0;
        lv2_pos = 0;
        lv3_pos = 0;
        switch_directory_view.reset();
        courseAdapter.setNewData(null);
        courseAdapter.setBuy(sgDetailBean.getLists().get(subject_pos).getSubject_info().getIs_buy() == 1);
        // A bought subject (is_buy == 1) shows the expanded tool panel and hides the activity's
        // bottom bar; any other value does the reverse.
        if (courseAdapter.isBuy()) {
            isExpansionTool = true;
            mActivity.view_bottom.setVisibility(View.GONE);
            viewGongJu.setVisibility(View.VISIBLE);
            viewGongJuKai.setVisibility(View.VISIBLE);
        } else {
            isExpansionTool = false;
            mActivity.view_bottom.setVisibility(View.VISIBLE);
            viewGongJu.setVisibility(View.GONE);
            viewGongJuKai.setVisibility(View.GONE);
        }
        mActivity.goodsSubset(class_id);
    }

    private List<GoodsSubsetBean.ChildrenBean> levelList1;

    public void goodsSubsetCallback(List<GoodsSubsetBean.ChildrenBean> levelList, Map<String, Object> map) {
        // Kept so the notes button can send the current group's id.
        this.levelList1 = levelList;
        if (levelList == null || levelList.size() == 0) {
            courseAdapter.setNewData(null);
            return;
        }

        // The map must hold all four keys with Boolean and Integer values; a missing key fails on
        // unboxing.
        boolean isHaveLast = (boolean) map.get("isHaveLast");
        lv1_pos = (int) map.get("lv1_pos");
        lv2_pos = (int) map.get("lv2_pos");
        lv3_pos = (int) map.get("lv3_pos");

        courseAdapter.setNewData(levelList.get(lv1_pos).getChildren());
        // With a last-watched record, its chapter is expanded and the list scrolls to that lesson.
        if (isHaveLast) {
            levelList.get(lv1_pos).getChildren().get(lv2_pos).setExpanded(true);
            courseAdapter.setScrollToPosition(rvMuLu, lv2_pos, lv3_pos);

        }
        switch_directory_view.setLv1_pos(lv1_pos);
        switch_directory_view.setTitle(levelList.get(lv1_pos).getName());
        switch_directory_view.setList(levelList);
        // The switcher is shown only when the first group has a non-empty name.
        switch_directory_view.setVisibility(levelList.size() > 0 && !TextUtils.isEmpty(levelList.get(0).getName()) ? View.VISIBLE : View.GONE);

        // With no record and more than one group, the group picker opens so the user can choose
        // where to start.
        if (!isHaveLast && levelList.size() > 1) {
            switch_directory_view.showDialog();
        }

        // A non-zero subset_id in the activity starts its video once, then is cleared so later
        // callbacks do not start it again.
        if (mActivity.subset_id != 0) {
            mActivity.startVideo(null);
            mActivity.subset_id = 0;
        }
    }


    //数据未加载时返回2
    public int getSubjectPosIsBuy() {
        if (mActivity == null || sgDetailBean == null) {
            return 2;
        }
        // Otherwise returns the selected subject's is_buy value, which goodsSubset treats as
        // bought when it is 1.
        return sgDetailBean.getLists().get(subject_pos).getSubject_info().getIs_buy();
    }

    private Bundle bundle;

    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_huan_cun) {
            // Caching opens only through the permission dialog's callback. It passes the stage
            // goods id and the current class_id.
            new PermissionsDialog(getActivity(), PermissionsDialog.READ_WRITE, () -> {
                bundle = new Bundle();
                bundle.putInt("key_extra_1", mActivity.stage_goods_id);
                bundle.putInt("key_extra_2", class_id);
                JumpUtils.jumpActivityPlatform(getContext(), CacheVideoActivity.class, bundle, platform_id);
            });

        } else if (id == R.id.tv_bi_ji) {
            // Notes need loaded data. The current group's id is added only when the level list is
            // non-empty.
            if (sgDetailBean == null) return;
            bundle = new Bundle();
            bundle.putInt("key_extra_1", class_id);
            bundle.putInt("key_extra_2", mActivity.stage_goods_id);
            if (levelList1 != null && levelList1.size() > 0) {
                bundle.putInt("key_extra_3", levelList1.get(lv1_pos).getId());
            }
            JumpUtils.jumpActivityPlatform(getActivity(), MyCourseNotesListActivity.class, bundle, platform_id);


        } else if (id == R.id.tv_shua_ti) {
            // Opens the main screen, posts an event asking it to show the question bank for this
            // platform, then closes the course page.
            JumpUtils.jumpActivity(getActivity(), MainActivity.class);
            EventBus.getDefault().post(new ToQuestionBankPageEvent(0, platform_id));
            mActivity.finish();

        } else if (id == R.id.view_gong_ju) {
            // Toggles the panel, which slides in from 100px below or slides 100px down as it
            // hides. The label and icon switch to match.
            isExpansionTool = !isExpansionTool;


            if (isExpansionTool) {
                viewGongJuKai.setVisibility(View.VISIBLE);
                TranslateAnimation animation = new TranslateAnimation(0, 0, 100, 0);
                viewGongJuKai.setAnimation(animation);
                tvGongJu.setText("收起");
                ivGongJu.setImageResource(R.drawable.ima_bf_sq);
            } else {
                viewGongJuKai.setVisibility(View.GONE);
                TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 100);
                viewGongJuKai.setAnimation(animation);
                tvGongJu.setText("工具");
                ivGongJu.setImageResource(R.drawable.ima_bf_gj);
            }
        }

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A null adapter means initView has not run yet, so the views are not bound.
        if (courseAdapter == null) return;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewGongJu.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏
            // In portrait the list scrolls back to the current lesson, and the tool panel margin
            // is recomputed as in initView.
            courseAdapter.setScrollToPosition(rvMuLu, lv2_pos, lv3_pos);

            int width = ScreenUtils.getScreenWidth(requireContext());
            int height = (int) (width * 9f / 16);
            layoutParams.topMargin = (ScreenUtils.getScreenHeight(requireContext()) - height) * 3 / 5;
        } else {
            layoutParams.topMargin = (ScreenUtils.getScreenHeight(requireContext()) / 2);
        }

    }

    @Override
    public void onDestroy() {
        // The view may not have been inflated, so the switcher can still be null here.
        if (switch_directory_view != null) {
            switch_directory_view.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("class_id", class_id);
        outState.putInt("subject_pos", subject_pos);
        outState.putInt("lv1_pos", lv1_pos);
        outState.putInt("lv2_pos", lv2_pos);
        outState.putInt("lv3_pos", lv3_pos);
        outState.putBoolean("isExpansionTool", isExpansionTool);

        // The selection indices, panel state and a JSON copy of the detail bean are saved so they
        // survive recreation.
        if (sgDetailBean != null) {
            outState.putString("sgDetailBean", new Gson().toJson(sgDetailBean));
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            class_id = savedInstanceState.getInt("class_id");
            subject_pos = savedInstanceState.getInt("subject_pos");
            lv1_pos = savedInstanceState.getInt("lv1_pos");
            lv2_pos = savedInstanceState.getInt("lv2_pos");
            lv3_pos = savedInstanceState.getInt("lv3_pos");
            isExpansionTool = savedInstanceState.getBoolean("isExpansionTool");

            // A missing or unparsable bean leaves the current sgDetailBean in place.
            String json = savedInstanceState.getString("sgDetailBean");
            if (!TextUtils.isEmpty(json)) {
                SGDetailBean bean = new Gson().fromJson(json, SGDetailBean.class);
                if (bean != null) {
                    this.sgDetailBean = bean;
                }

            }
        }
    }


    private void bindView(View v) {
        rvProject = v.findViewById(R.id.rv_project);
        rvMuLu = v.findViewById(R.id.rv_mu_lu);
        tvHuanCun = v.findViewById(R.id.tv_huan_cun);
        tvBiJi = v.findViewById(R.id.tv_bi_ji);
        tvShuaTi = v.findViewById(R.id.tv_shua_ti);
        viewGongJuKai = v.findViewById(R.id.view_gong_ju_kai);
        ivGongJu = v.findViewById(R.id.iv_gong_ju);
        tvGongJu = v.findViewById(R.id.tv_gong_ju);
        viewGongJu = v.findViewById(R.id.view_gong_ju);
        switch_directory_view = v.findViewById(R.id.switch_directory_view);

        // All four clickable views go through onClick, which dispatches on the view id.
        v.findViewById(R.id.tv_huan_cun).setOnClickListener(view -> onClick(view));
        v.findViewById(R.id.tv_bi_ji).setOnClickListener(view -> onClick(view));
        v.findViewById(R.id.tv_shua_ti).setOnClickListener(view -> onClick(view));
        v.findViewById(R.id.view_gong_ju).setOnClickListener(view -> onClick(view));

    }

}
