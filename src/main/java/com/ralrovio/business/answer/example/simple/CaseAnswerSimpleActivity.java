/*
 * Shows one case question for reading: its stem in a horizontal pager and its child questions in a
 * second pager inside a split pane. Creating the screen builds and attaches a presenter if none
 * exists, then sets up the views and adapters. It then asks for the question by the intent's
 * questionId plus the inherited j_dataType and j_examType fields. The presenter answers through
 * showGetQuestionsCaseBean, which fills both adapters and returns each pager to its first page.
 * initView must run before initData, because the response writes into the adapters that initView
 * creates.
 */
package com.ralrovio.business.answer.example.simple;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.answer.example.formal.adapter.CaseStuffAdapter;
import com.ralrovio.business.answer.example.simple.adapter.CaseSubjectSimpleAdapter;
import com.ralrovio.data.bean.ChildBean;
import com.ralrovio.data.bean.QuestionsCaseBean;
import com.ralrovio.recyclerview_viewpager.RecyclerViewPager;
import com.ralrovio.widgets.actionbar.NormalActionBar;
import com.ralrovio.widgets.splitview.SplitPaneLayout;

import java.util.ArrayList;
import java.util.List;

public class CaseAnswerSimpleActivity extends BaseActivity implements CaseAnswerSimpleView {
    @BindView(R.id.rvp1)
    RecyclerViewPager rvp1;
    @BindView(R.id.rvp2)
    RecyclerViewPager rvp2;
    @BindView(R.id.tv_chapter_title)
    TextView tv_chapter_title;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.iv_doubt)
    ImageView iv_doubt;
    @BindView(R.id.action_bar)
    NormalActionBar action_bar;
    @BindView(R.id.split_layout)
    SplitPaneLayout split_layout;
    private String chapter_piece_title = "";
    private String questionId;
    private List<ChildBean> childBeans;

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The presenter is created whenever none exists yet, including after a state restore, so
        // initData always loads.
        if (mPresenter == null) {
            // Injection supplies the schedulers and the repository the presenter loads from.
            mPresenter = new CaseAnswerSimplePresenterImpl<>(Injection.provideSchedulerProvider(),
                    Injection.provideCaseSubjectSimpleRepositiry());
            // Attached before initData requests anything, so the callbacks have a view to report
            // to.
            mPresenter.onAttach(this);
        }
        initStatus();
        initView();
        initData();
    }

    private void initData() {
        questionId = getIntent().getStringExtra("questionId");
        chapter_piece_title = getIntent().getStringExtra("chapter_piece_title");
        tv_chapter_title.setText("" + chapter_piece_title);
        if (mPresenter != null) {
            // j_dataType and j_examType are not set in this class; they come from BaseActivity.
            mPresenter.getQuestionsCaseBean(questionId, j_dataType, j_examType);
        }
    }

    private void initView() {
        // The order, total and doubt controls from the shared layout are hidden on this screen.
        tv_order.setVisibility(View.GONE);
        tv_total_num.setVisibility(View.GONE);
        iv_doubt.setVisibility(View.GONE);
        Drawable splitterDrawable;
        // The splitter handle icon follows night mode, as the two adapters do below.
        if (nightMode) {
            splitterDrawable = ContextCompat.getDrawable(mContext, R.drawable.icon_pull_n);
        } else {
            splitterDrawable = ContextCompat.getDrawable(mContext, R.drawable.icon_pull);
        }
        split_layout.setSplitterDrawable(splitterDrawable);
        mStuffAdapter = new CaseStuffAdapter(this);
        mStuffAdapter.setNightMode(nightMode);
        mSubjectAdapter = new CaseSubjectSimpleAdapter(this);
        mSubjectAdapter.setNightMode(nightMode);
        // Each pager needs its own LinearLayoutManager, because one manager can be attached to
        // only one RecyclerView.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvp1.setLayoutManager(layoutManager1);
        rvp1.setHasFixedSize(true);
        rvp1.setLongClickable(true);
        rvp1.setAdapter(mStuffAdapter);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvp2.setLayoutManager(layoutManager2);
        rvp2.setHasFixedSize(true);
        rvp2.setLongClickable(true);
        rvp2.setAdapter(mSubjectAdapter);
    }

    @Override
    public void showGetQuestionsCaseBean(QuestionsCaseBean questionsCaseBean) {
        dismissProgressBar();
        // The stem is wrapped in a one-item list, because the stuff adapter takes a list.
        List<String> stuffs = new ArrayList<>();
        stuffs.add(questionsCaseBean.getStem());
        mStuffAdapter.setData(stuffs);
        childBeans = questionsCaseBean.getChild();
        // Both expand flags on every child are reset to 0 before display, whatever the server
        // sent.
        for (int i = 0; i < childBeans.size(); i++) {
            ChildBean childBean = childBeans.get(i);
            childBean.setAnswerExpand(0);
            childBean.setResolveExpand(0);
        }
        mSubjectAdapter.setData(childBeans);
        // Returns both pagers to the first page, so a reload never stays on an old position.
        rvp1.scrollToPosition(0);
        rvp2.scrollToPosition(0);
    }

    CaseAnswerSimplePresenter mPresenter;

    @Override
    public void onConfigurationChanged(Configuration paramConfiguration) {
        super.onConfigurationChanged(paramConfiguration);
        // A configuration change can arrive before initView has created the adapters; both are
        // created together, so checking one covers both.
        if (mStuffAdapter == null) {
            return;
        }
        // Rebinds every item so the pages lay out again for the new configuration.
        mStuffAdapter.notifyDataSetChanged();
        mSubjectAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_case_answer_simple;
    }

    CaseStuffAdapter mStuffAdapter;
    CaseSubjectSimpleAdapter mSubjectAdapter;
}
