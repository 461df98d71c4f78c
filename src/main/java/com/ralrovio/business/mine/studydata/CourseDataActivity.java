/*
 * Shows paid course statistics as one tab per subject. After the view stub inflates, it binds
 * views from the window, hides the divider under the title bar and requests the subject list for
 * the inherited platform_id. Each returned subject becomes a tab title and an FrgCourseData page
 * built from platform_id and that subject's id. The pages and titles go into a MyViewPagerAdapter,
 * which is then attached to the tab layout. The progress bar shown before the request is dismissed
 * on both success and error.
 */
package com.ralrovio.business.mine.studydata;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.base.BaseEntry;
import com.ralrovio.base.BaseObserver;
import com.ralrovio.base.adapter.MyViewPagerAdapter;
import com.ralrovio.data.bean.StudyCourseDateBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.SlidingTabLayout2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//课程数据的activity
public class CourseDataActivity extends BaseActivity {
    TextView tvTitle;

    RelativeLayout rlCustomizeBar;
    View viewLine;

    SlidingTabLayout2 tablayout;
    ViewPager vp;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_study_course_data;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated( View contentView, Bundle savedInstanceState) {
        // Views are looked up from the decor view rather than contentView, so views anywhere in
        // the window are found, including the title bar outside the stub. Binding must come first
        // because initView and the request callbacks use these fields.
        bindView(getWindow().getDecorView());

        initStatus();
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("付费课程数据");
        //标题条下面细条
        viewLine.setVisibility(View.GONE);
    }

    private void initData() {
        studyCourseDetail();
    }

    private void studyCourseDetail(){
        showProgressBar();

        AppClient.getInstance().getHttpService().studyCourseDetail(platform_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StudyCourseDateBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to compositeDisposable so it can be disposed
                        // together with the other subscriptions held there.
                        compositeDisposable.add(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntry<StudyCourseDateBean> ret) {
                        dismissProgressBar();

                        List<Fragment> fgs = new ArrayList<>();
                        List<String> tabTitleStr = new ArrayList<>();

                        List<StudyCourseDateBean.SubjectListsBean> subject_lists = ret.getData().getSubject_lists();

                        // Titles and pages are added in the same loop, so index i of tabTitleStr
                        // labels index i of fgs. An empty subject list yields an adapter with no
                        // pages.
                        for (StudyCourseDateBean.SubjectListsBean subject_list : subject_lists) {
                            tabTitleStr.add(subject_list.getName());
                            FrgCourseData fragment = FrgCourseData.getInstance(platform_id,subject_list.getId());
                            fgs.add(fragment);
                        }

                        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager(),fgs,tabTitleStr);
                        vp.setAdapter(adapter);


                        // The pager is attached only after setAdapter, so the tab layout receives
                        // a pager that already holds its pages. The offscreen limit set next
                        // equals the page count: with 3 subjects, all 3 fragments stay alive once
                        // created, and each keeps its loaded data and expand state when swiped
                        // away.
                        tablayout.setViewPager(vp);

                        //Fragment分页预加载
                        vp.setOffscreenPageLimit(fgs.size());
                        tablayout.updateTabSelection(0);
                    }

                    @Override
                    protected void onErrorException(int code, String message) {
                        dismissProgressBar();
                        ToastUtils.showToast(mContext, message);
                    }
                });
    }

    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {//返回
            finish();
        }
    }

    private void bindView(View contentView) {
        tvTitle = contentView.findViewById(R.id.tv_title);
        rlCustomizeBar = contentView.findViewById(R.id.rl_customizeBar);
        viewLine = contentView.findViewById(R.id.view_line);
        tablayout = contentView.findViewById(R.id.tablayout);
        vp = contentView.findViewById(R.id.viewpager);

        contentView.findViewById(R.id.iv_back).setOnClickListener(v -> onClick(v));
    }
}
