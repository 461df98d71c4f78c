/*
 * Shows why a question could not be submitted and offers to ask again. When the layout is ready,
 * six intent extras supply the failure status, a description, an image, a title and two ids.
 * Status 1 shows the description and offers to ask the same question again. Status 2 shows a
 * rejection notice and offers a fresh question. Any other value leaves the layout's own texts. The
 * ask-again button opens QAReleaseActivity, carrying the original question's data only for status
 * 1, then finishes this screen. The same six values are saved and restored across recreation.
 */
package com.ralrovio.business.find.questionsanswers;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.util.JumpUtils;

public class QAQuestionFailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_customizeBar)
    RelativeLayout rlCustomizeBar;
    @BindView(R.id.tv_yuanyin)
    TextView tvYuanyin;
    @BindView(R.id.tv_miaoshu)
    TextView tvMiaoshu;
    @BindView(R.id.tv_tiwen)
    TextView tvTiwen;

    private int status;
    private String miaoshu;
    private int subject_id;
    private String title;
    private String img;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_qaquestion_fail;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle bundle) {
        ButterKnife.bind(this);

        initStatus();
        initView();
    }

    private void initView() {
        // Missing extras fall back to status 0 and ids of -1; missing string extras stay null.
        status = getIntent().getIntExtra("key_extra_1", 0);
        miaoshu = getIntent().getStringExtra("key_extra_2");
        img = getIntent().getStringExtra("key_extra_3");
        title = getIntent().getStringExtra("key_extra_4");
        platform_id = getIntent().getIntExtra("key_extra_5", -1);
        subject_id = getIntent().getIntExtra("key_extra_6", -1);

        dismissProgressBar();

        tvTitle.setText("提问失败");

        if (status == 1) {
            // The description view keeps its layout text when the extra is null or empty.
            if (!TextUtils.isEmpty(miaoshu))
                tvMiaoshu.setText(miaoshu);

            tvYuanyin.setText("提问失败的原因有以下几点");
            tvTiwen.setText("重新提问本题");
        } else if (status == 2) {
            tvYuanyin.setText("您的问题涉嫌违规已被驳回，请重新提问");
            tvTiwen.setText("重新提问");
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_tiwen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_tiwen:
                // For status 2 or any other status the bundle stays empty. For status 1, img and
                // title are added only when non-empty, while both ids are always added, even when
                // they are still -1.
                Bundle bundle = new Bundle();
                if (status == 1) {
                    if (!TextUtils.isEmpty(img)) {
                        bundle.putString("key_extra_3", img);
                    }
                    if (!TextUtils.isEmpty(title)) {
                        bundle.putString("key_extra_4", title);
                    }
                    bundle.putInt("key_extra_5", platform_id);
                    bundle.putInt("key_extra_6", subject_id);
                }

                JumpUtils.jumpActivity(mContext, QAReleaseActivity.class, bundle);
                // Finishing removes this screen, so pressing back from the new question page does
                // not return here.
                finish();
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("status", status);
        outState.putString("miaoshu", miaoshu);
        outState.putInt("platform_id", platform_id);
        outState.putInt("subject_id", subject_id);
        outState.putString("title", title);
        outState.putString("img", img);
    }

    /**
     * 恢复信息
     *
     * @param savedInstanceState
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreateViewAfterViewStubInflated, so these saved values replace the ones
        // read from the intent for later button clicks. The texts already set by initView are not
        // recomputed. A missing key reads as 0 or null.
        status = savedInstanceState.getInt("status");
        miaoshu = savedInstanceState.getString("miaoshu");
        platform_id = savedInstanceState.getInt("platform_id");
        subject_id = savedInstanceState.getInt("subject_id");
        title = savedInstanceState.getString("title");
        img = savedInstanceState.getString("img");
    }
}
