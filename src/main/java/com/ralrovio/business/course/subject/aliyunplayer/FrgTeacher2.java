/*
 * Shows a course's lecturer list in a vertical RecyclerView, taking the data from the host
 * activity the fragment is attached to. onAttach keeps the host if it is a CourseDetailsActivity
 * or a ClazzDetailActivity2. Once the stub layout is inflated, the view is bound, the adapter is
 * created and setData reads sgDetailBean from that host.
 */
package com.ralrovio.business.course.subject.aliyunplayer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.R;
import com.ralrovio.base.BaseViewStubFragment;
import com.ralrovio.business.course.clazz.ClazzDetailActivity2;
import com.ralrovio.business.course.subject.aliyunplayer.adapter.TeacherAdapter;
import com.ralrovio.data.bean.SGDetailBean;

/**
 * @Description: 点播-讲者
 */
public class FrgTeacher2 extends BaseViewStubFragment {

    private RecyclerView rv;

    private TeacherAdapter mAdapter;
    /**
     * At most one of these two fields is set, in onAttach, depending on the host's type.
     */
    private CourseDetailsActivity courseDetailsActivity;
    private ClazzDetailActivity2 clazzDetailActivity2;
    public static FrgTeacher2 newInstance() {
        return new FrgTeacher2();
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.frg_teacher;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Under any other host both fields stay null, and setData then shows the empty state.
        if (context instanceof CourseDetailsActivity) {
            courseDetailsActivity = (CourseDetailsActivity) context;
        } else if (context instanceof ClazzDetailActivity2) {
            clazzDetailActivity2 = (ClazzDetailActivity2) context;
        }
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        bindView(view);
        initView();
        setData();
    }


    private void initView() {
        // The adapter starts with no items and setData fills it, so this must run before setData.
        mAdapter = new TeacherAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(mAdapter);
    }

    public void setData() {
        SGDetailBean sgDetailBean = null;
        if (null != courseDetailsActivity) {
            sgDetailBean = courseDetailsActivity.sgDetailBean;
        } else if (null != clazzDetailActivity2) {
            sgDetailBean = clazzDetailActivity2.sgDetailBean;
        }
        // A missing host or a null bean shows the empty state and leaves the adapter's current
        // items in place.
        if (null == sgDetailBean) {
            showEmpty();
            return;
        }
        mAdapter.setNewData(sgDetailBean.getDetail().getTeacher_info());
    }


    private void bindView(View view) {
        rv = view.findViewById(R.id.rv);
    }
}
