/*
 * Lists per-subject question practice data for the current platform. Once the view stub inflates,
 * views are found from the window's decor view, the title is set and the divider hidden. The
 * recycler then gets a StudySubjectListAdapter with an empty-content layout as its empty view. The
 * question-detail request for the inherited platform_id replaces the adapter data on success or
 * shows the server message as a toast on error; the progress bar is dismissed in both cases.
 */
package com.ralrovio.business.mine.studydata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.base.BaseEntry;
import com.ralrovio.base.BaseObserver;
import com.ralrovio.business.mine.studydata.adapter.StudySubjectListAdapter;
import com.ralrovio.data.bean.StudyProblemDateBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

//刷题数据的activity
public class ProblemDataActivity extends BaseActivity {
    TextView tvTitle;

    RelativeLayout rlCustomizeBar;
    View viewLine;

    RecyclerView rv;
    private StudySubjectListAdapter mAdapter;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_problem_data;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated( View contentView, Bundle savedInstanceState) {
        // bindView must fill the fields before initView sets the title and installs the adapter.
        bindView(getWindow().getDecorView());

        initStatus();
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("刷题数据");
        //标题条下面细条
        viewLine.setVisibility(View.GONE);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Created with null data, so the list holds no rows until the response arrives.
        mAdapter = new StudySubjectListAdapter(null);
        rv.setAdapter(mAdapter);

        // Inflated without a parent because the adapter hosts it. When question_data is empty, the
        // adapter shows this view in place of rows.
        View emptyview = LayoutInflater.from(mContext).inflate(R.layout.layout_no_content, null);
        mAdapter.setEmptyView(emptyview);
    }

    private void initData() {
        showProgressBar();

        AppClient.getInstance().getHttpService().studyQuestionDetail(platform_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StudyProblemDateBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in compositeDisposable with this screen's other subscriptions so
                        // the request can be disposed along with them.
                        compositeDisposable.add(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntry<StudyProblemDateBean> ret) {
                        dismissProgressBar();
                        mAdapter.setNewData(ret.getData().getQuestion_data());
                    }

                    @Override
                    protected void onErrorException(int code, String message) {
                        dismissProgressBar();
                        ToastUtils.showToast(mContext, message);
                    }
                });
    }

    void onClick(View view) {
        // Only the back arrow is wired to this handler, in bindView.
        if (view.getId() == R.id.iv_back) {//返回
            finish();
        }
    }

    private void bindView(View contentView) {
        tvTitle = contentView.findViewById(R.id.tv_title);
        rlCustomizeBar = contentView.findViewById(R.id.rl_customizeBar);
        viewLine = contentView.findViewById(R.id.view_line);

        rv = contentView.findViewById(R.id.rv);

        contentView.findViewById(R.id.iv_back).setOnClickListener(v -> onClick(v));
    }
}
