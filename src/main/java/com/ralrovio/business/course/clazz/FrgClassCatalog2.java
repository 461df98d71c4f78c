/*
 * Shows a class's subject catalog as two lists: a horizontal strip of subjects and a vertical list
 * of the selected subject's child items. Both lists are filled from the sgDetailBean held by the
 * host ClazzDetailActivity2. onAttach captures the host. Once the stub inflates, views are bound,
 * then adapters and click handlers are created, then data is loaded; each step relies on what the
 * previous one set up. subject_pos is shared by the loader and the subject click handler to track
 * the highlighted subject.
 */
package com.ralrovio.business.course.clazz;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.R;
import com.ralrovio.base.BaseViewStubFragment;
import com.ralrovio.business.course.clazz.adapter.ClassCatalogAdapter;
import com.ralrovio.business.course.subject.aliyunplayer.CourseDetailsActivity;
import com.ralrovio.business.course.subject.aliyunplayer.adapter.CourseSelectionProjectAdapter;
import com.ralrovio.data.bean.SGDetailBean;
import com.ralrovio.util.JumpUtils;

public class FrgClassCatalog2 extends BaseViewStubFragment {

    RecyclerView rvProject;
    RecyclerView rvMuLu;

    private CourseSelectionProjectAdapter selectAdapter;
    private ClassCatalogAdapter catalogAdapter;
    private ClazzDetailActivity2 mActivity;

    public static FrgClassCatalog2 newInstance() {
        return new FrgClassCatalog2();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is ClazzDetailActivity2, so this
        // fragment only works inside that activity.
        mActivity = (ClazzDetailActivity2)context;
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.frg_class_catalog2;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View rootView, Bundle savedInstanceState) {
        bindView(rootView);
        initView();
        setData();
    }

    /**
     * Index of the highlighted subject in the strip. It stays 0, the first subject, when no
     * subject matches the host's subject_id.
     */
    private int subject_pos = 0;

    /**
     * 初始化
     */
    private void initView() {
        // The host's platform id is copied here and passed along when a catalog item opens
        // CourseDetailsActivity.
        platform_id = mActivity.platform_id;
        selectAdapter = new CourseSelectionProjectAdapter(null);
        rvProject.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvProject.setAdapter(selectAdapter);
        // Re-tapping the current subject does nothing. Otherwise the old flag is cleared, the new
        // one is set and the catalog switches to the new subject's children. For example, with
        // subject 0 selected, tapping 2 deselects 0, selects 2 and sets subject_pos to 2. The
        // whole strip is then refreshed so both items redraw.
        selectAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == subject_pos) return;
            selectAdapter.getData().get(subject_pos).getSubject_info().setSelect(false);
            selectAdapter.getData().get(position).getSubject_info().setSelect(true);
            subject_pos = position;
            catalogAdapter.setNewData(selectAdapter.getData().get(subject_pos).getChild());
            selectAdapter.notifyDataSetChanged();
        });

        catalogAdapter = new ClassCatalogAdapter(null);
        rvMuLu.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMuLu.setAdapter(catalogAdapter);
        catalogAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The details screen receives the item's stage goods id as key_extra_1 and its own id
            // as key_extra_2.
            bundle.putInt("key_extra_1", catalogAdapter.getData().get(position).getStage_goods_id());
            bundle.putInt("key_extra_2", catalogAdapter.getData().get(position).getId());
            JumpUtils.jumpActivityPlatform(getActivity(), CourseDetailsActivity.class, bundle, platform_id);
        });

    }

    private void setData() {
        SGDetailBean sgDetailBean = mActivity.sgDetailBean;
        // A null bean or an empty list shows the empty state and leaves both lists without data.
        if (sgDetailBean == null || sgDetailBean.getLists().isEmpty()) {
            showEmpty();
            return;
        }

        // Finds the first subject whose id equals the host's subject_id. For example, ids [5, 8,
        // 9] with subject_id 8 give subject_pos 1.
        for (int i = 0; i < sgDetailBean.getLists().size(); i++) {
            if (sgDetailBean.getLists().get(i).getSubject_info().getId() == mActivity.subject_id){
                subject_pos = i;
                break;
            }
        }

        selectAdapter.setNewData(sgDetailBean.getLists());
        // Marks the preselected subject, so the strip highlights it and the click handler can
        // later clear it through subject_pos.
        sgDetailBean.getLists().get(subject_pos).getSubject_info().setSelect(true);
        // Scrolls the strip so the preselected subject is visible even when it lies beyond the
        // screen edge.
        rvProject.scrollToPosition(subject_pos);
        catalogAdapter.setNewData(sgDetailBean.getLists().get(subject_pos).getChild());
    }

    /**
     * 获取控件
     * @param rootView 根view
     */
    private void bindView(View rootView) {
        rvProject = (RecyclerView)rootView.findViewById(R.id.rv_project);
        rvMuLu = (RecyclerView)rootView.findViewById(R.id.rv_mu_lu);
    }
}
