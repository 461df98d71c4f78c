/*
 * Shows the exam list for one category, either the simulation or the real set, chosen by an intent
 * value. A locked exam is unlocked by going through an ad dialog and then sharing a web page. Data
 * comes from ExamPresenter through the ExamContact.View callbacks: showExamination fills the
 * adapter, and showDeblocking reloads the list. The unlock runs in steps: the adapter reports the
 * exam, the ad dialog's callback opens the share sheet, and a share request is sent. A
 * ShareSuccessMessage on the EventBus then triggers the unlock call for the stored exam.
 */
package com.ralrovio.business.exam;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.data.bean.Exam2Bean;
import com.ralrovio.data.bean.ExamListBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.event.ExamListMessage;
import com.ralrovio.data.event.LoginMessage;
import com.ralrovio.data.event.ShareSuccessMessage;
import com.ralrovio.refresh_layout.SmartRefreshLayout;
import com.ralrovio.status_bar.StatusBarUtil;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.actionbar.NormalActionBar;
import com.ralrovio.widgets.dialog.DialogAd;
import com.ralrovio.widgets.dialog.DialogShareSheet;
import com.ralrovio.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamActivity extends BaseActivity implements
        ExamContact.View,
        ExamAdapter.Deblocking,
        DialogAd.Deblocking,
        DialogShareSheet.ShareClick {

    @BindView(R.id.action_bar)
    NormalActionBar actionBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    ExamAdapter mAdapter;

    ExamContact.Presenter mPresenter;

    DialogAd mDialogAd;
    DialogShareSheet mShareSheet;

    Exam2Bean mExam2Bean;

    /**
     * initView overwrites categoryId and examType from the intent, and the adapter and every list
     * request use those values.
     */
    private String categoryId = "";
    private String mark;
    private int examType;

    public String getCategoryId() {
        return categoryId;
    }

    public int getExamType() {
        return examType;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, @Nullable Bundle savedInstanceState) {
        // Registering before initData means the subscriber methods are live before the first list
        // request is made; the matching unregister happens in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initData() {
        // Reads examType and categoryId, so initView must run first; initView also creates
        // mPresenter, which this method uses at its end.
        mAdapter = new ExamAdapter(this, examType, categoryId);
        mAdapter.setDeblocking(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        // Pull-to-refresh and load-more are both off, so the list changes only through the
        // presenter calls in this class.
        srl.setEnableLoadmore(false);
        srl.setEnableRefresh(false);
        mark = "";
        // examType 0 requests "simulation", and any other value, such as 1, requests "real". mark
        // is kept for the reloads after login or unlock.
        if (examType == 0) {
            mark = "simulation";
        } else {
            mark = "real";
        }
        mPresenter.getExamination(mark, categoryId);
    }

    private void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.c_ffffff), 0);
        StatusBarUtil.setLightMode(this);

        // A missing int extra leaves examType at 0, so the title and the request both default to
        // the first exam kind. A missing string extra makes categoryId null.
        categoryId = getIntent().getStringExtra("key_extra_1");
        examType = getIntent().getIntExtra("key_extra_2", 0);
        if (examType == 0) {
            actionBar.setTitle("模考比赛");
        } else {
            actionBar.setTitle("历年真题");
        }

        // The presenter gets this activity as its view, so results come back through the
        // ExamContact.View methods below.
        mPresenter = new ExamPresenter(Injection.provideExamRepository(), this, Injection.provideSchedulerProvider());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void examListEvent(ExamListMessage message) {

    }

    /**
     * Runs when a share completes and unlocks the exam stored by the last
     * onClickDeblocking(Exam2Bean) call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShareSuccessEvent(ShareSuccessMessage message) {
        Deblocking();
    }

    /**
     * After a login, the same list is requested again with the saved mark and category.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginMessage message) {
        mPresenter.getExamination(mark, categoryId);
    }

    @Override
    public void showFailure(String msg) {

    }

    @Override
    public void showFailureToast(String msg) {

    }

    @Override
    public void setPresenter(ExamContact.Presenter presenter) {

    }

    @Override
    public void showDeblocking(MsgBean bean) {
        ToastUtils.showToast(this, bean.getMessage());
        mPresenter.getExamination(mark, categoryId);
    }

    @Override
    public void showExamination(ExamListBean bean) {
        dismissProgressBar();
        // A null bean, a null exam list or an empty list all show the empty state and return
        // early, leaving the adapter's current rows in place.
        if (bean == null
                || bean.getExam() == null
                || bean.getExam().size() <= 0) {
            showEmpty();
            return;
        }

        mAdapter.refresh(bean.getExam());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses the id of the exam saved in mExam2Bean, so onClickDeblocking(Exam2Bean) must have run
     * first.
     */
    private void Deblocking() {
        mPresenter.deblocking(mExam2Bean.getId());
    }

    /**
     * Called from the adapter. The exam is saved for the later unlock, and the ad dialog is built
     * once and reused for every locked exam.
     */
    @Override
    public void onClickDeblocking(Exam2Bean bean) {
        mExam2Bean = bean;
        if (mDialogAd == null) {
            mDialogAd = new DialogAd(this);
            mDialogAd.setDeblocking(this);
        }
        mDialogAd.show();
    }

    /**
     * Called back by the ad dialog: it closes that dialog and opens the share sheet, which is
     * built on first use. It relies on mDialogAd existing, and that holds when the call comes from
     * that dialog.
     */
    @Override
    public void onClickDeblocking() {
        mDialogAd.dismiss();
        if (mShareSheet == null) {
            mShareSheet = new DialogShareSheet(this);
            mShareSheet.setShareClick(this);
        }
        mShareSheet.show();
    }

    @Override
    public void kjOnclick() {

    }

    @Override
    public void qqOnclick() {

    }

    @Override
    public void wxOnclick() {
        // If the client app is not installed, a toast is shown and no request is built.
        if (!WTKApp.getIwxapi().isWXAppInstalled()) {
            ToastUtils.showToast(this, "您尚未安装微信客户端");
            return;
        }
        String url = "http://www.quizapp.example/";
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = "哇题库";
        msg.description = "免费海量好题好卷";

        // The launcher icon is decoded and converted to bytes for the message thumbnail.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        msg.thumbData = WXEntryActivity.bmpToByteArray(thumb, true);

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WXEntryActivity.buildTransaction("Req");
        req.message = msg;
        // The two share methods build the same message and differ only in this scene value: 0 here
        // and 1 in pyqOnclick.
        req.scene = 0;
        WTKApp.getIwxapi().sendReq(req);
    }

    @Override
    public void pyqOnclick() {
        if (!WTKApp.getIwxapi().isWXAppInstalled()) {
            ToastUtils.showToast(this, "您尚未安装微信客户端");
            return;
        }
        String url = "http://www.quizapp.example/";
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = "哇题库";
        msg.description = "免费海量好题好卷";

        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        msg.thumbData = WXEntryActivity.bmpToByteArray(thumb, true);

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WXEntryActivity.buildTransaction("Req");
        req.message = msg;
        req.scene = 1;
        WTKApp.getIwxapi().sendReq(req);
    }

    @Override
    public void toLogin() {
        JumpUtils.jumpActivity(this, LoginActivity.class);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_exam;
    }
}
