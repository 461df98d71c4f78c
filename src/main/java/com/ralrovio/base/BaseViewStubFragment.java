/*
 * Base fragment that shows a shared shell layout with progress, empty and connection-error panels,
 * and inflates the subclass layout into a ViewStub only once the fragment is both created and
 * visible to the user. onCreateView builds the shell and calls prepareFetchData(),
 * setUserVisibleHint calls it again, and whichever call finds every flag set inflates the stub and
 * passes the result to onCreateViewAfterViewStubInflated. onDestroyView resets the flags so a
 * recreated view inflates again. It also implements the BaseView callbacks, reads project keys
 * from arguments and saves them with instance state.
 */
package com.ralrovio.base;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralrovio.R;
import com.ralrovio.dialog_progress.KProgressHUD;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.dialog.DialogUpdate;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseViewStubFragment extends Fragment implements BaseView {

    public CompositeDisposable compositeDisposable;
    public KProgressHUD hud;
    /**
     * Set only when the host is a BaseActivity; the HUD, the update dialog and toasts use it and
     * get null otherwise.
     */
    private BaseActivity baseActivity;
    public TextView tv_base_activity_empty;
    public int page = 1;
    public int platform_id;
    public String j_dataType, j_examType;
    protected boolean isViewInitiated; // 标识fragment视图已经初始化完毕
    protected boolean isDataInitiated; // 标识fragment数据已经加载
    protected boolean isVisibleToUser; // 标识fragment当前状态是否可见
    public View view;
    public boolean isNeedUp = true;
    private ViewStub mViewStub;
    private LinearLayout ll_progressbar, ll_connect_error;
    private RelativeLayout rl_empty;
    private TextView tv_server_error;
    private boolean isInflated;
    /**
     * Saved state from the last onCreateView, handed to the subclass even when inflation happens
     * later from setUserVisibleHint.
     */
    private Bundle mSavedInstanceState;
    private DialogUpdate dialogUpdate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            this.baseActivity = (BaseActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh composite for each created view. onDestroyView() and onDestroy() clear it, but do
        // not dispose it.
        compositeDisposable = new CompositeDisposable();
        view = inflater.inflate(R.layout.fragment_viewstub, container, false);
        initBaseView();
        // The stub's layout must be set before any inflate(), which the prepareFetchData call
        // below may trigger.
        mViewStub.setLayoutResource(getViewStubLayoutResource());
        // Stored before prepareFetchData so an inflation during this call receives this call's
        // saved state.
        this.mSavedInstanceState = savedInstanceState;
        isViewInitiated = true;
        prepareFetchData();
        return view;
    }

    private void initBaseView() {
        mViewStub = view.findViewById(R.id.fragmentViewStub);
        ll_progressbar = view.findViewById(R.id.ll_progressbar);
        rl_empty = view.findViewById(R.id.rl_empty);
        ll_connect_error = view.findViewById(R.id.ll_connect_error);
        tv_server_error = view.findViewById(R.id.tv_server_error);
        tv_base_activity_empty = view.findViewById(R.id.tv_base_activity_empty);
        // A ViewStub can be inflated only once, so this flag guards prepareFetchData;
        // onDestroyView resets it.
        mViewStub.setOnInflateListener((inflatedView, inflate) -> isInflated = true);
        rl_empty.setBackgroundResource(R.color.background);
        SpannableString spannableString = new SpannableString("信号太差了，点击重试下");
        // Indices 6 to 10, end exclusive, colour and bold the four characters after the comma.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_01b2ad)), 6, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 6, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_server_error.setText(spannableString);
    }

    protected abstract int getViewStubLayoutResource();

    protected abstract void onCreateViewAfterViewStubInflated(View viewStubInflated, Bundle savedInstanceState);

    /**
     * Reads the platform id and project key from arguments; a missing or empty project becomes "",
     * and for the two fire-engineer projects the subject is forced to null. With no arguments
     * bundle the first call throws, the catch logs it and the fields keep their previous values.
     */
    public void initProject() {
        try {
            platform_id = getArguments().getInt("key_platform_id");
            j_dataType = getArguments().getString("key_project");
            if (TextUtils.isEmpty(j_dataType)) {
                j_dataType = "";
            }
            if (j_dataType.equals("FIRE_ENGINEER") || j_dataType.equals("SECOND_FIRE_ENGINEER")) {
                j_examType = null;
            } else {
                j_examType = getArguments().getString("key_subject");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the two project strings are saved; platform_id and page are not, and
        // onViewStateRestored puts the strings back.
        outState.putString("j_dataType", j_dataType);
        outState.putString("j_examType", j_examType);
    }

    @Override
    public void onViewStateRestored(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A null bundle, as on first creation, keeps whatever initProject set.
        if (savedInstanceState != null) {
            j_dataType = savedInstanceState.getString("j_dataType");
            j_examType = savedInstanceState.getString("j_examType");
        }
    }

    /**
     * 真正开始获取数据
     */
    private void prepareFetchData() {
        // Called from both onCreateView and setUserVisibleHint, so whichever comes last inflates.
        // isDataInitiated is cleared in onDestroyView, so the stub inflates at most once per view.
        if (view != null && mViewStub != null && isVisibleToUser && isViewInitiated && !isDataInitiated && !isInflated) {
            // inflate() returns the inflated layout, which replaces the stub in the shell
            // hierarchy.
            onCreateViewAfterViewStubInflated(mViewStub.inflate(), mSavedInstanceState);
            isDataInitiated = true;
        }
    }

    public boolean getNightMode() {
        return SharedPrefsUtils.getBooleanPreference(getActivity(), "isNightMode", false);
    }

    /**
     * Creation is wrapped so a failure leaves hud null; showProgressHud then shows nothing and
     * retries on its next call.
     */
    private void initHud() {
        try {
            hud = KProgressHUD.create(baseActivity)
                    .setCancellable(false)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Only becoming visible can trigger inflation; hiding never removes content already
        // inflated.
        if (isVisibleToUser) {
            prepareFetchData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Running subscriptions are disposed here so their callbacks do not touch the views being
        // released.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        // Resetting both flags lets the next onCreateView inflate a fresh stub into its new shell.
        isDataInitiated = false;
        isInflated = false;
        view = null;
    }

    /**
     * The connection-error and empty panels exclude each other: showing one hides the other.
     */
    public void showConnectError() {
        ll_connect_error.setVisibility(View.VISIBLE);
        dismissEmpty();
    }

    public void dismissConnectError() {
        ll_connect_error.setVisibility(View.GONE);
    }

    /**
     * tv_server_error exists only after onCreateView; a listener passed before that is dropped.
     */
    public void setErrorButtonClick(View.OnClickListener listener) {
        if (tv_server_error != null) {
            tv_server_error.setOnClickListener(listener);
        }
    }

    @Override
    public void showProgressBar() {
        ll_progressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissProgressBar() {
        ll_progressbar.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        rl_empty.setVisibility(View.VISIBLE);
        dismissConnectError();
    }

    @Override
    public void dismissEmpty() {
        rl_empty.setVisibility(View.GONE);
    }

    @Override
    public void dismissViewStub() {
        mViewStub.setVisibility(View.GONE);
    }

    @Override
    public void onConnectError() {
    }

    @Override
    public void showFailureToast(String err) {
        if (!TextUtils.isEmpty(err)) {
            // The server-upgrade message also opens one reused update dialog, shown again only
            // when not already visible; the toast below appears in every case, and a null err
            // prints as "null".
            if (err.equals("服务器升级")) {
                if (dialogUpdate == null) {
                    dialogUpdate = new DialogUpdate(baseActivity);
                    dialogUpdate.show();
                } else if (!dialogUpdate.isShowing()) {
                    dialogUpdate.show();
                }
            }
        }
        ToastUtils.showToast(baseActivity, "" + err);
    }

    @Override
    public void onFinish() {

    }

    /**
     * Creates the HUD lazily on first use and does not show it again while it is already visible.
     */
    public void showProgressHud() {
        if (hud == null) {
            initHud();
        }
        if (hud != null && !hud.isShowing()) {
            hud.show();
        }
    }

    @Override
    public void dismissProgressHud() {
        if (hud != null) {
            hud.dismiss();
        }
    }

    public void setEmpty(String moduleText) {
        tv_base_activity_empty.setText(moduleText);
    }

    @Override
    public void onDestroy() {
        // Also covers subscriptions added after onDestroyView, since the composite stays usable
        // after clear().
        super.onDestroy();
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

}
