/*
 * Shows a notice that must be acknowledged before changing the phone number or cancelling the
 * account. The int extra under key_TYPE picks the text: 1 for a phone change and 2 for
 * cancellation. Any other value, including the default 0, leaves the headline and body empty. The
 * confirm button proceeds only when the checkbox is ticked; it then opens ModifyPhoneActivity or
 * CancelAccountActivity according to type and leaves this screen.
 */
package com.ralrovio.business.mine.set;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ToastUtils;

/**
 * 注意事项页面
 */
public class MattersNeedingAttentionActivity extends BaseActivity {
    private TextView tvTitle;
    private RelativeLayout rlCustomizeBar;
    private TextView tv1;
    private TextView tvNeirong;
    private CheckBox cb;
    private TextView tvZhuxiao;
    /**
     * Extra key that matches the literal "type" AccountSettingsActivity puts in its bundle.
     */
    public static final String key_TYPE = "type";
    private int type;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_matters_needing_attention;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStub, Bundle savedInstanceState) {
        bindView(getWindow().getDecorView());
        initStatus();
        initView();
    }

    private void initView() {
        dismissProgressBar();
        tvTitle.setText("注意事项");
        // Stored in a field because onViewClicked uses type again to choose the next screen.
        type = getIntent().getIntExtra(key_TYPE, 0);
        String tvStr1 = "";
        String tvNeirongStr = "";
        if (type == 1) {
            //更换手机号
            tvZhuxiao.setText("确认修改");
            cb.setText("阅读以上注意事项，确认修改请勾选按钮");
            tvStr1 = "更换新手机号，需要注意以下事项";
            tvNeirongStr = "1. 课程、题库、早晚听提问记录将被清空\n\n2. 红包、卡券将被清空";
        } else if (type == 2) {
            //注销账号
            tvZhuxiao.setText("确认注销");
            cb.setText("申请注销表示你自愿放弃账号内全部数据、资产和权益。");
            tvStr1 = "注销账号不可逆，且将放弃以下权益和资产";
            tvNeirongStr = "1. 已购买课程、会员等内容无法查看和使用；\n\n" +
                    "2. 练习、听课、提问缓存数据将被清空；\n\n" +
                    "3. 放弃哇币、优惠券等权益；\n\n" +
                    "4. 放弃赚现金积分，上下级收益；\n\n" +
                    "5. 放弃涉及退费等内容；";
        }
        tv1.setText(tvStr1);
        tvNeirong.setText(tvNeirongStr);
        // Ticking the box only restyles the confirm button; the actual gate is the cb.isChecked
        // check in onViewClicked.
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvZhuxiao.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvZhuxiao.setBackgroundResource(R.drawable.stroke_28be96_100);
            } else {
                tvZhuxiao.setTextColor(ContextCompat.getColor(mContext, R.color.c_999999));
                tvZhuxiao.setBackgroundResource(R.drawable.shape_efefef_100);
            }
        });
    }


    private void onViewClicked(View view) {
        int viewId = view.getId();
        if(viewId == R.id.iv_back){
            onBackPressed();
        }else if(viewId == R.id.tv_zhuxiao){
            // Tapping confirm while unchecked shows a toast and stays on this screen.
            if (cb.isChecked()) {
                //同意注意事项
                if (type == 1) {
                    JumpUtils.jumpActivity(getContext(), ModifyPhoneActivity.class);
                } else if (type == 2) {
                    JumpUtils.jumpActivity(getContext(), CancelAccountActivity.class);
                }
                // This notice is left via onBackPressed right after the jump. With a type other
                // than 1 or 2, nothing opens and the screen simply closes.
                onBackPressed();
            } else {
                ToastUtils.showToast(mContext, "未勾选同意注意事项");
            }
        }
    }


    private void bindView(View decorView) {
        tvTitle = (TextView) decorView.findViewById(R.id.tv_title);
        rlCustomizeBar =  decorView.findViewById(R.id.rl_customizeBar);
        tv1 =  decorView.findViewById(R.id.tv1);
        tvNeirong =  decorView.findViewById(R.id.tv_neirong);
        cb =  decorView.findViewById(R.id.cb);
        tvZhuxiao = (TextView) decorView.findViewById(R.id.tv_zhuxiao);
        decorView.findViewById(R.id.iv_back).setOnClickListener(v -> onViewClicked(v));
        decorView.findViewById(R.id.tv_zhuxiao).setOnClickListener(v -> onViewClicked(v));
    }

}
