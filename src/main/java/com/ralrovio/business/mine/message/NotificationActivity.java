/*
 * Shows a screen of five message categories, each with its own dot view. Tapping a category hides
 * its dot and opens NoticeClassActivity with a per-category integer under key_extra_1, plus
 * j_dataType and j_examType. A flag set by any category tap or the right icon makes onBackPressed
 * return RESULT_OK with the launching intent. Otherwise the activity's default result is left in
 * place.
 */
package com.ralrovio.business.mine.message;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.util.JumpUtils;

/**
 * @des 消息通知
 */
public class NotificationActivity extends BaseActivity {

    private TextView tvTitle;
    private ImageView ivRight;

    private TextView tvDotZh;
    private TextView tvDotZb;
    private TextView tvDotKc;
    private TextView tvDotDd;
    private TextView tvDotXt;

    /**
     * Set to true by every tap except back and never reset in this class, so once it is set, every
     * later back press reports RESULT_OK.
     */
    private boolean isClearData = false;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_notifycation;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        // Views are looked up from the window's decor view rather than the passed stub view. This
        // must run before initView, which dereferences the bound fields.
        bindView(getWindow().getDecorView());
        initStatus();
        initView();
    }

    private void initView() {
        tvTitle.setText("消息通知");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.ima_xxtz_qc);
    }

    /**
     * Dispatches every click registered in bindView by view id. Each category branch does the same
     * steps in the same order: set the flag, hide the dot, build a bundle, then launch.
     */
    private void onClick(View v) {
        int id = v.getId();

        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_right) {
            isClearData = true;
        } else if (id == R.id.view_zh) {
            isClearData = true;

            // The dot is hidden before the launch and nothing here shows it again, so it stays
            // gone for the life of this screen.
            tvDotZh.setVisibility(View.GONE);

            Bundle bundle = new Bundle();
            // Each branch puts its own constant under key_extra_1, and that value is the only
            // thing that differs between the five launches.
            bundle.putInt("key_extra_1", 5);
            JumpUtils.jumpActivityProject(mContext, NoticeClassActivity.class, bundle, j_dataType, j_examType);
        } else if (id == R.id.view_zb) {
            isClearData = true;

            tvDotZb.setVisibility(View.GONE);

            Bundle bundle = new Bundle();
            bundle.putInt("key_extra_1", 3);
            JumpUtils.jumpActivityProject(mContext, NoticeClassActivity.class, bundle, j_dataType, j_examType);
        } else if (id == R.id.view_kc) {
            isClearData = true;

            tvDotKc.setVisibility(View.GONE);

            Bundle bundle = new Bundle();
            bundle.putInt("key_extra_1", 11);
            JumpUtils.jumpActivityProject(mContext, NoticeClassActivity.class, bundle, j_dataType, j_examType);
        } else if (id == R.id.view_dd) {
            isClearData = true;

            tvDotDd.setVisibility(View.GONE);

            Bundle bundle = new Bundle();
            bundle.putInt("key_extra_1", 4);
            JumpUtils.jumpActivityProject(mContext, NoticeClassActivity.class, bundle, j_dataType, j_examType);
        } else if (id == R.id.view_xt) {
            isClearData = true;

            tvDotXt.setVisibility(View.GONE);

            Bundle bundle = new Bundle();
            bundle.putInt("key_extra_1", 8);
            JumpUtils.jumpActivityProject(mContext, NoticeClassActivity.class, bundle, j_dataType, j_examType);
        }
    }

    @Override
    public void onBackPressed() {

        // setResult has to come before super.onBackPressed, which finishes the activity and
        // delivers whatever result is set at that moment.
        if (isClearData) {
            setResult(Activity.RESULT_OK, getIntent());
        }

        super.onBackPressed();
    }

    private void bindView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        ivRight = view.findViewById(R.id.iv_right);
        tvDotZh = view.findViewById(R.id.tv_dot_zh);
        tvDotZb = view.findViewById(R.id.tv_dot_zb);
        tvDotKc = view.findViewById(R.id.tv_dot_kc);
        tvDotDd = view.findViewById(R.id.tv_dot_dd);
        tvDotXt = view.findViewById(R.id.tv_dot_xt);

        // Every clickable id here shares the single onClick method reference, so a new clickable
        // view needs both a registration here and a branch there.
        view.findViewById(R.id.iv_back).setOnClickListener(this::onClick);
        view.findViewById(R.id.iv_right).setOnClickListener(this::onClick);
        view.findViewById(R.id.view_zh).setOnClickListener(this::onClick);
        view.findViewById(R.id.view_zb).setOnClickListener(this::onClick);
        view.findViewById(R.id.view_kc).setOnClickListener(this::onClick);
        view.findViewById(R.id.view_dd).setOnClickListener(this::onClick);
        view.findViewById(R.id.view_xt).setOnClickListener(this::onClick);
    }

}
