/*
 * A bottom-anchored dialog that shows a live session's title, start time and HTML description,
 * with a buy button that opens the purchase list for that session. Setters only store values.
 * show() calls initData() after the dialog appears, so values set before each show() are the ones
 * displayed. The buy button is hidden when sign is 0 or purchase is 1.
 */
package com.ralrovio.business.welfare.live.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrovio.R;
import com.ralrovio.business.welfare.live.LivePlayPurchaseListActivity;
import com.ralrovio.business.welfare.live.adapter.LiveRelatedCoursesAdapter;
import com.ralrovio.business.welfare.live.adapter.SameCourseAdapter;
import com.ralrovio.data.bean.LiveBroadcastSourseBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.util.DateUtils;
import com.ralrovio.util.HtmlReplace;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ScreenUtils;

import java.util.List;

/**
 * Listens only for the buy button; other ids fall through to the default case.
 */
public class LiveDetailsDialog extends Dialog implements View.OnClickListener {

    private MsgBean<List<LiveBroadcastSourseBean>> liveBroadcastSourseBeanList;
    TextView tvMingcheng;
    TextView tvShijian;
    TextView tvGoumai;
    private int sign;
    private int live_id;
    private int purchase;
    private String title;
    private String content;
    /**
     * Start time in seconds; initData multiplies it by 1000, so 1,700,000,000 becomes
     * 1,700,000,000,000 ms before formatting.
     */
    private long startTime;
    private int platform_id;
    private LiveBroadcastSourseBean bean;
    private LiveRelatedCoursesAdapter hAdapter;
    private SameCourseAdapter listAdapter;
    TextView tvNeirong;

    /**
     * Each constructor calls init(), so the views exist before any setter or show().
     */
    public LiveDetailsDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public LiveDetailsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected LiveDetailsDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();

    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public void setPurchase(int purchase) {
        this.purchase = purchase;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setPlatform_id(int platform_id) {
        this.platform_id = platform_id;
    }

    public void setLiveBroadcastSourseBeanList(MsgBean<List<LiveBroadcastSourseBean>> liveBroadcastSourseBeanList) {
        this.liveBroadcastSourseBeanList = liveBroadcastSourseBeanList;
    }

    private void init() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.frg_live_details, null);
        tvMingcheng = mView.findViewById(R.id.tv_mingcheng);
        tvShijian = mView.findViewById(R.id.tv_shijian);
        tvGoumai = mView.findViewById(R.id.tv_goumai);
        tvNeirong = mView.findViewById(R.id.tv_neirong);
        mView.findViewById(R.id.iv_gb).setOnClickListener(v -> {
            dismiss();
        });
        tvGoumai.setOnClickListener(this);
        setContentView(mView);
        // Height is screen height minus status bar minus 200dp in pixels, anchored at the bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.getStatusHeight(getContext()) - ScreenUtils.dipTopx(getContext(), 200));
        getWindow().setGravity(Gravity.BOTTOM);

    }

    /**
     * Rebuilds the texts from the current fields; the time gets the "开始" suffix. When content is
     * empty, the description keeps its previous text.
     */
    private void initData() {
        tvMingcheng.setText(title + "");
        String stringDate = DateUtils.getDateToString(startTime * 1000, "yyyy-MM-dd HH:mm:ss") + "开始";
        tvShijian.setText(stringDate);
        if (!TextUtils.isEmpty(content)) {
            content = HtmlReplace.setHtmlReplace(content);
            tvNeirong.setText(Html.fromHtml(content));
        }
        // Buying is offered only when sign is non-zero and the session is not already bought.
        if (sign == 0 || purchase == 1) {
            tvGoumai.setVisibility(View.GONE);
        } else {
            tvGoumai.setVisibility(View.VISIBLE);
        }
    }

    /**
     * show() re-runs initData(), which can make the button visible again, so call this after
     * show().
     */
    public void setHideBuy() {
        tvGoumai.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), so setter changes made between shows are applied each time.
        initData();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_goumai:
                Bundle bundle = new Bundle();
                bundle.putInt("live_id", live_id);
                // The purchase screen receives live_id in a bundle under the key "live_id", with
                // platform_id passed separately.
                JumpUtils.jumpActivityPlatform(getContext(), LivePlayPurchaseListActivity.class, bundle, platform_id);
                break;
            default:
                break;
        }
    }

    public void initView() {

    }

}
