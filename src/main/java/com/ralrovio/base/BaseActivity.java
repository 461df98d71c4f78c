/*
 * Base screen for the app's activities: onCreate sets orientation and edge-to-edge, then either
 * restarts at the welcome screen after a forced kill or inflates a shared shell layout whose
 * ViewStub receives the subclass layout. The shell also holds a progress bar, an empty view and a
 * connection-error view that subclasses toggle through the BaseView methods, while a lazily
 * created HUD covers blocking work. Intent extras for platform, project and subject are read into
 * public fields at creation and again on each new intent. Night mode, system bar styling and font
 * scale are handled here, several of them keyed on the subclass's simple class name.
 */
package com.ralrovio.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.elvishew.xlog.XLog;
import com.ralrovio.AppStatusConstant;
import com.ralrovio.MyActivityLifecycle;
import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.alivcplayer.util.DensityUtils;
import com.ralrovio.business.wel.WelcomeActivity;
import com.ralrovio.data.event.ChangeNightModeEvent;
import com.ralrovio.dialog_progress.KProgressHUD;
import com.ralrovio.util.ConstantConfig;
import com.ralrovio.util.ScreenUtils;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.dialog.DialogUpdate;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

import skin.support.SkinCompatManager;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    private static final String TAG = "BaseActivity";
    protected FrameLayout fl_main;
    public Context mContext;
    public int page = 1;
    public KProgressHUD hud;
    public String j_dataType, j_examType;
    public int platform_id;
    /**
     * Created only on the normal start path; it stays null when the activity is sent to the
     * welcome screen, which is why onDestroy checks it before clearing.
     */
    public CompositeDisposable compositeDisposable;
    public boolean isNeedUp = true;
    public RelativeLayout rl_empty;
    public TextView tv_base_activity_empty;
    public ViewStub mViewStub;
    /**
     * Loaded from the isNightMode preference before the subclass layout is inflated, and flipped
     * by setNightSkin.
     */
    public boolean nightMode = false;
    private LinearLayout ll_connect_error, ll_progressbar;
    private TextView tv_server_error;
    private DialogUpdate dialogUpdate;

    /**
     * Called once the subclass layout has replaced the stub; the base views, intent fields and
     * nightMode are already set by then.
     */
    protected abstract void onCreateViewAfterViewStubInflated(View viewStubInflated, Bundle savedInstanceState);

    /**
     * Layout that replaces the ViewStub; read once during creation.
     */
    protected abstract int getViewStubLayoutResource();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        setRequestedOrientation(requestedOrientation());
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        mContext = this;
        // Runs after mContext is assigned because it inflates the shell through mContext.
        validateAppStatus(savedInstanceState);
    }

    /**
     * Pads default to unspecified and phones to portrait, then three subclasses override by simple
     * name: EditNoteActivity gets sensor landscape, MyNoteDetailsActivity unspecified even on
     * phones, and AliyunLiveActivity portrait even on pads.
     */
    public int requestedOrientation() {
        int orientation = DensityUtils.isPad(this) ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        switch (getClass().getSimpleName()) {
            case "EditNoteActivity":
                orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                break;
            case "MyNoteDetailsActivity":
                orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                break;
            case "AliyunLiveActivity":
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                break;
        }
        return orientation;
    }

    private void validateAppStatus(Bundle savedInstanceState) {
        // Only X5WebViewActivity is exempt; the status is reset to normal before restarting, and
        // the early return leaves compositeDisposable and every base view unset.
        if (MyActivityLifecycle.getInstance().getAppStatus() == AppStatusConstant.STATUS_FORCE_KILLED
                && !("X5WebViewActivity".equals(getClass().getSimpleName()))) {
            //应用状态异常时回到欢迎页重新启动
            MyActivityLifecycle.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
            Intent intentMain = new Intent(this, WelcomeActivity.class);
            // NEW_TASK together with CLEAR_TASK removes the activities already in the task, so the
            // welcome screen starts alone.
            intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentMain);
            finish();
            return;
        }
        compositeDisposable = new CompositeDisposable();
        // The shell is inflated without a parent and set as content; initBaseView has to follow
        // because it looks up the shell's views.
        View baseView = LayoutInflater.from(mContext).inflate(R.layout.activity_viewstub, null);
        setContentView(baseView);
        initBaseView();
        // Intent fields are read before the subclass layout is inflated, so the subclass callback
        // already sees them.
        initProject();
        nightMode = SharedPrefsUtils.getBooleanPreference(this, "isNightMode", false);
        mViewStub.setLayoutResource(getViewStubLayoutResource());
        // The stub can be inflated only once, since inflating removes it from its parent; a second
        // call would throw.
        View viewStubInflated = mViewStub.inflate();
        onCreateViewAfterViewStubInflated(viewStubInflated, savedInstanceState);
        //customize state bar
        if (findViewById(R.id.rl_customizeBar) != null) {
            // When the subclass layout has its own bar, the empty view is pushed down by 50dp
            // converted to pixels so it starts below that bar.
            FrameLayout.LayoutParams empty_params = (FrameLayout.LayoutParams) rl_empty.getLayoutParams();
            empty_params.topMargin = ScreenUtils.dipTopx(mContext, 50);
            rl_empty.setLayoutParams(empty_params);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so initProject re-reads platform,
        // project and subject from it.
        setIntent(intent);
        initProject();
    }

    /**
     * Each looked-up view must exist in activity_viewstub, because rl_empty and tv_server_error
     * are used right away.
     */
    private void initBaseView() {
        fl_main = (FrameLayout) findViewById(R.id.fl_main);
        mViewStub = (ViewStub) findViewById(R.id.activityViewStub);
        ll_progressbar = (LinearLayout) findViewById(R.id.ll_progressbar);
        rl_empty = (RelativeLayout) findViewById(R.id.rl_empty);
        ll_connect_error = findViewById(R.id.ll_connect_error);
        tv_server_error = findViewById(R.id.tv_server_error);
        tv_base_activity_empty = findViewById(R.id.tv_base_activity_empty);
        rl_empty.setBackgroundResource(R.color.background);
        // 信号太差了，点击重试下
        SpannableString spannableString = new SpannableString("信号太差了，点击重试下");
        // Indexes 6 to 10 cover the four characters 点击重试 (tap to retry), which are coloured and
        // bolded; changing the text means moving these indexes.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_01b2ad)), 6, 10,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 6, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_server_error.setText(spannableString);
    }

    /**
     * A missing platform extra yields 0 and a missing project yields an empty string, so the
     * equals checks never see null; for the two fire engineer projects the subject is forced to
     * null. Any exception is printed and the log line still runs.
     */
    private void initProject() {
        try {
            platform_id = getIntent().getIntExtra("key_platform_id", 0);
            j_dataType = getIntent().getStringExtra("key_project");
            if (TextUtils.isEmpty(j_dataType)) j_dataType = "";
            if (j_dataType.equals("FIRE_ENGINEER") || j_dataType.equals("SECOND_FIRE_ENGINEER")) {
                j_examType = null;
            } else {
                j_examType = getIntent().getStringExtra("key_subject");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        XLog.e(TAG + ": " + getClass().getSimpleName() + "===" + platform_id + "===" + j_dataType + "====" + j_examType);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the two type strings are saved; platform_id comes from the intent again on
        // recreation.
        outState.putString("j_dataType", j_dataType);
        outState.putString("j_examType", j_examType);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // This runs after onCreate, so the saved strings overwrite the ones initProject has just
        // read from the intent.
        super.onRestoreInstanceState(savedInstanceState);
        j_dataType = savedInstanceState.getString("j_dataType");
        j_examType = savedInstanceState.getString("j_examType");
    }

    @Override
    public AppCompatDelegate getDelegate() {
        // AliyunLiveActivity keeps the stock delegate; every other subclass gets the skin
        // library's delegate so its views can take the loaded skin.
        return "AliyunLiveActivity".equals(getClass().getSimpleName()) ? super.getDelegate()
                : SkinAppCompatDelegateImpl.get(this, this);
    }

    /**
     * Toggles nightMode, loads the built-in night skin or restores the default, matches the bar
     * icon colours, persists the choice and posts a ChangeNightModeEvent with the new value; an
     * exception stops the remaining steps and is only printed.
     */
    public void setNightSkin() {
        try {
            String skinName = "night";
            nightMode = !nightMode;
            if (nightMode) {
                SkinCompatManager.getInstance().loadSkin(skinName, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
            } else {
                SkinCompatManager.getInstance().restoreDefaultTheme();
            }
            // 设置状态栏图标样式
            WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
            windowInsetsController.setAppearanceLightStatusBars(!nightMode); // 日间模式下状态栏图标为暗色调
            windowInsetsController.setAppearanceLightNavigationBars(!nightMode); // 日间模式下导航栏图标为暗色调

            SharedPrefsUtils.setBooleanPreference(mContext, "isNightMode", nightMode);
            EventBus.getDefault().post(new ChangeNightModeEvent(nightMode));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置系统栏样式及内边距
     */
    protected void initStatus() {
        // 设置状态栏图标样式
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(!nightMode); // 日间模式下状态栏图标为暗色调
        windowInsetsController.setAppearanceLightNavigationBars(!nightMode); // 日间模式下导航栏图标为暗色调
        // Bars that a subclass hides come back temporarily when the user swipes from the edge.
        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        // fl_main must already be set, so this has to run after onCreate's layout setup; the class
        // name is captured once for the listener.
        String classname = getClass().getSimpleName();
        ViewCompat.setOnApplyWindowInsetsListener(fl_main, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                Insets navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                // Four screens take navigation bar insets on every side, the rest take system bar
                // insets except at the bottom. With system bars at top 24 and navigation bars at
                // top 0 and bottom 48, MainActivity gets top padding 0 and bottom 48, while other
                // screens get 24 and 48.
                if (TextUtils.equals("MainActivity", classname)
                        || TextUtils.equals("PaySuccessActivity2", classname)
                        || TextUtils.equals("AnswerReportActivity", classname)
                        || TextUtils.equals("QuestionBankReportActivity", classname)) {
                    v.setPadding(navigationBars.left, navigationBars.top, navigationBars.right, navigationBars.bottom);
                } else {
                    v.setPadding(bars.left, bars.top, bars.right, navigationBars.bottom);
                }
                // 返回 CONSUMED 表示已经处理完毕，系统不需要继续处理
                return WindowInsetsCompat.CONSUMED;
            }
        });
    }

    private void inithud() {
        // The spinner cannot be cancelled by the user, so it stays until dismissProgressHud is
        // called.
        hud = KProgressHUD.create(this).setCancellable(false).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
    }

    @Override
    public void onConnectError() {
    }

    public void showConnectError() {
        // The connection-error and empty views exclude each other: showing either one hides the
        // other.
        ll_connect_error.setVisibility(View.VISIBLE);
        dismissEmpty();
    }

    public void dismissConnectError() {
        ll_connect_error.setVisibility(View.GONE);
    }

    public void setErrorButtonClick(View.OnClickListener callback) {
        // Before initBaseView has run the text view is null and the call does nothing.
        if (tv_server_error != null) {
            tv_server_error.setOnClickListener(view -> callback.onClick(view));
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
    public void onFinish() {
        // The HUD is closed before finish, because dismissProgressHud skips dismissal once
        // isFinishing turns true.
        dismissProgressHud();
        finish();
    }

    public void showProgressHud() {
        // Creates the HUD on first use and shows it only when hidden, so repeated calls leave a
        // single spinner.
        if (hud == null) {
            inithud();
        }
        if (hud != null && !hud.isShowing()) {
            hud.show();
        }
    }

    @Override
    public void dismissProgressHud() {
        // Skipped once the activity is finishing, so a HUD still open at that point is not
        // dismissed here.
        if (hud != null && !isFinishing() && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void showFailureToast(String msg) {
        // Null or empty messages are ignored. The server-upgrade text also shows a single
        // DialogUpdate, created on first use and re-shown only when hidden, and the toast still
        // follows for it.
        if (TextUtils.isEmpty(msg)) return;
        if (msg.equals("服务器升级")) {
            if (dialogUpdate == null) {
                dialogUpdate = new DialogUpdate(this);
                dialogUpdate.show();
            } else {
                if (!dialogUpdate.isShowing()) {
                    dialogUpdate.show();
                }
            }
        }
        ToastUtils.showToast(this, "" + msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    public void setEmpty(String msg) {
        tv_base_activity_empty.setText(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when creation took the restart path; clear disposes every subscription added to it.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }
    //适配android7.0
    @Override
    public Resources getResources() {
        // On API 24 and below the font scale is written into the configuration on every call;
        // ChapterAnswerActivity is fixed at 1, and the other screens use the scale stored for the
        // app.
        Resources resources = super.getResources();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = getClass().getSimpleName().equals("ChapterAnswerActivity") ? 1 : ConstantConfig.getFontScale(WTKApp.instance);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Above API 24 the scale goes in through a configuration context instead, so together with
        // getResources every API level gets the same font scale.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            Configuration configuration = newBase.getResources().getConfiguration();
            configuration.fontScale = getClass().getSimpleName().equals("ChapterAnswerActivity") ? 1 : ConstantConfig.getFontScale(WTKApp.instance);
            Context updatedContext = newBase.createConfigurationContext(configuration);
            super.attachBaseContext(updatedContext);
        } else {
            super.attachBaseContext(newBase);
        }
    }
}
