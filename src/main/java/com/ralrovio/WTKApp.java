/*
 * Application subclass that sets up process-wide services at startup and holds the instance that
 * getAppContext hands out. onCreate first stores the instance, then restores consent flags and
 * saved player settings from shared preferences into static config fields. It then runs setup that
 * happens on every start (WebView process split, logging, push SDK init, skinning, update checks,
 * database). Crash reporting, WeChat, push registration, the chat UI kit and download setup run
 * only when privacy agreement is stored. Those consent-dependent initializers are public static
 * and use only the stored instance, so they can be called later.
 */
package com.ralrovio;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushInitConfig;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.aliyun.downloader.DownloaderConfig;
import com.aliyun.private_service.PrivateService;
import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;
import com.ralrovio.alivcplayer.constants.GlobalPlayerConfig;
import com.ralrovio.alivcplayer.util.database.DatabaseManager;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadManager;
import com.ralrovio.greendao.db.DbManager;
import com.ralrovio.polyvsdk.PolyvUserClient;
import com.ralrovio.update.UpdateUtils;
import com.ralrovio.util.Common;
import com.ralrovio.util.ConstantConfig;
import com.ralrovio.util.FileUtils;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.widgets.FilteredFilePrinter;
import com.ralrovio.widgets.skinview.SkinRecyclerViewInflater;
import com.ralrovio.widgets.skinview.SkinTabLayoutInflater;
import com.ralrovio.widgets.skinview.SkinViewPagerInflater;

import skin.support.SkinCompatManager;
import skin.support.app.SkinAppCompatViewInflater;
import skin.support.app.SkinCardViewInflater;
import skin.support.constraint.app.SkinConstraintViewInflater;
import skin.support.design.app.SkinMaterialViewInflater;

public class WTKApp extends Application {
    public final static String APP_ID = "YOUR_WECHAT_APP_ID";
    public final static String XCX_ID = "YOUR_MINI_PROGRAM_ID";
    public final static String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    /**
     * Null until initWX runs, so getIwxapi returns null on any start where consent was not yet
     * given.
     */
    private static IWXAPI iwxapi;
    /**
     * Assigned as the first step of onCreate; getAppContext and every static initializer below
     * read it, so none may run before that.
     */
    public static WTKApp instance;
    private boolean is_first_app;


public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
public static final  String umAppKey="YOUR_UMENG_APP_KEY";
public static final String BUGLY_APPID = "YOUR_BUGLY_APP_ID";
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate and before any class from a secondary
        // dex file is loaded; on releases with native multidex it does nothing.
        MultiDex.install(this);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance=this;
        // Two cases: a stored false forces 'not first open' and 'privacy agreed', persists both,
        // and writes true back so the next start reads the saved keys; otherwise, including a
        // fresh install where the default true is returned, the flags come from their own keys,
        // giving first open true and agreed false when nothing is stored.
        is_first_app = SharedPrefsUtils.getBooleanPreference(this, "is_first_app", true);
        if(!is_first_app) {
            ConstantConfig.isFirstOpenApp = false;
            ConstantConfig.agreePrivacy = true;
            SharedPrefsUtils.setBooleanPreference(this, "is_first_app", true);
            SharedPrefsUtils.setBooleanPreference(this, "isFirstOpenAppKey", ConstantConfig.isFirstOpenApp);
            SharedPrefsUtils.setBooleanPreference(this, "agreePrivacyKey", ConstantConfig.agreePrivacy);
        }else {//获取之前保存的值
            ConstantConfig.isFirstOpenApp = SharedPrefsUtils.getBooleanPreference(this, "isFirstOpenAppKey",true);
            //是否已经同意隐私政策
            ConstantConfig.agreePrivacy = SharedPrefsUtils.getBooleanPreference(this, "agreePrivacyKey",false);
        }
        // The play, download and offline settings saved by the settings screens apply from the next start.
        ConstantConfig.autoPip = SharedPrefsUtils.getBooleanPreference(this, "autoPip", ConstantConfig.autoPip);
        // Each saved setting uses the field's current value as its default, so a key never written
        // leaves the in-code default; e.g. with no 'decode' entry, mEnableHardDecodeType stays
        // true.
        ConstantConfig.isSaveAliFrameWorkLog = SharedPrefsUtils.getBooleanPreference(this, "isSaveAliFrameWorkLog", ConstantConfig.isSaveAliFrameWorkLog);
        ConstantConfig.savePaper = SharedPrefsUtils.getBooleanPreference(this, "paper", ConstantConfig.savePaper);
        ConstantConfig.NetworkDownload = SharedPrefsUtils.getBooleanPreference(this, "network", ConstantConfig.NetworkDownload);
        // Touching PlayConfig here triggers its static initialization, which fixes its buffer and
        // delay defaults from the play type and URL current at that moment.
        GlobalPlayerConfig.PlayConfig.mEnablePlayBackground = SharedPrefsUtils.getBooleanPreference(this, "playBackground", GlobalPlayerConfig.PlayConfig.mEnablePlayBackground);
        GlobalPlayerConfig.mEnableHardDecodeType = SharedPrefsUtils.getBooleanPreference(this, "decode", GlobalPlayerConfig.mEnableHardDecodeType);
        GlobalPlayerConfig.isHttpDns = SharedPrefsUtils.getBooleanPreference(this, "isHttpDns", GlobalPlayerConfig.isHttpDns);
        // Has to come before any WebView is created in this process, since the data directory
        // suffix cannot be set once WebView has been used.
        fixWebViewDataDirectoryBug();
        initLogger();
        initAliPush();
        initSkin();
        //初始化自动更新
        UpdateUtils.init(this);

        DbManager.getInstance(this);
        registerActivityLifecycleCallbacks(MyActivityLifecycle.getInstance());
        if(ConstantConfig.agreePrivacy) {//已经同意隐私政策
            initBugly();
            initWX();
            registerPush();
            initTUIKit();
            initDownloadInfo();
        }else {//没有同意隐私政策,引导页初始化
            // Without consent the chat kit only receives the app context and BackgroundTasks gets
            // its thread pool, while the full TUIKit.init waits.
            TUIKitImpl.initAppContext(WTKApp.getAppContext());
            //初始化线程池
            BackgroundTasks.initInstance();
        }
    }
    public static void initBugly(){
        // The reported model joins brand and model with a dash, e.g. brand 'acme' and model 'X1'
        // give 'acme-X1'.
        String model = Build.BRAND + "-" +Build.MODEL;
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(WTKApp.instance);
        userStrategy.setDeviceModel(model);
        CrashReport.initCrashReport(WTKApp.instance,BUGLY_APPID,false,userStrategy);
    }

    public static final int SDKAPPID = 1600068545; // 您申请的 SDKAppID
    public static void initTUIKit(){
        TUIKitConfigs configs = TUIKit.getConfigs();
        configs.setSdkConfig(new V2TIMSDKConfig());
        configs.setCustomFaceConfig(new CustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());
        // Default SDK, face and general configs are attached before init, which reads the context
        // through getAppContext and so needs instance set.
        TUIKit.init(getAppContext(), SDKAPPID, configs);
    }
    //适配android 9.0 crash
    private void fixWebViewDataDirectoryBug() {
        //适配android 9.0，添加 WebView.setDataDirectorySuffix() 方法实现多进程 WebView 处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final String processName = WTKApp.getProcessName();
            // The main process keeps the default directory; every other process gets its own name
            // as suffix, since from Android 9 several processes cannot share one WebView data
            // directory.
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }
    public static void initDownloadInfo(){
        PolyvUserClient.getInstance().setDefaultDownloadPath(getAppContext());
        DatabaseManager.getInstance().createDataBase(getAppContext());
        //初始化缓存管理器
        AliyunDownloadManager downloadManager = AliyunDownloadManager.getInstance(getAppContext());
        DownloaderConfig config = new DownloaderConfig();
        config.mConnectTimeoutS = 5;
        config.mNetworkTimeoutMs = 5 * 1000;
        downloadManager.setDownloaderConfig(config);
        //设置保存地址
        boolean downloadVideoFilePath=SharedPrefsUtils.getBooleanPreference(WTKApp.getAppContext(),"DownloadVideoFilePath",true);
        // The saved flag defaults to true. Only when it is false and an SD card path exists does
        // that path become the primary directory with the app data folder second; in every other
        // case, including an empty SD path, the data folder is primary and the SD path, possibly
        // empty, is second.
        if(!downloadVideoFilePath&&!TextUtils.isEmpty(PolyvUserClient.sdCardFilePath)) {
            downloadManager.setDownloadDir(PolyvUserClient.sdCardFilePath);//原先的下载路径变为sd卡路径，sd卡路径非空的话
            downloadManager.setDownloadDir2(PolyvUserClient.DEFAULT_DOWNLOAD_FILE);//Android data文件夹路径
        }else{
            downloadManager.setDownloadDir(PolyvUserClient.DEFAULT_DOWNLOAD_FILE);//原先的下载路径变为Android/data/路径
            downloadManager.setDownloadDir2(PolyvUserClient.sdCardFilePath);//sd卡路径
        }
        downloadManager.findDatasByDb(infos -> {
        });

        //阿里播放器SDK还需要初始化
        String encryptFilePath =FileUtils.getWTKFilesDir(GlobalPlayerConfig.ENCRYPT_DIR_PATH);
        // The player's private service is initialized only in the success callback, after the
        // 'encrypt' assets have been copied to encryptFilePath.
        Common.getInstance(getAppContext()).copyAssetsToSD("encrypt", encryptFilePath)
                .setFileOperateCallback(new Common.FileOperateCallback() {
                    @Override
                    public void onSuccess() {
                        // The file name is appended with no separator, so encryptFilePath must
                        // already end with one.
                        PrivateService.initService(getAppContext(), encryptFilePath + "encryptedApp.dat");
                    }

                    @Override
                    public void onFailed(String error) {
                        XLog.e("copy encrypt assets failed: " + error);
                    }
                });
    }

    //初始化阿里推送服务
    public void initAliPush(){
        // Runs on every start regardless of consent, ahead of registerPush, which fetches the
        // service from this factory.
        PushServiceFactory.init(new PushInitConfig.Builder().application(this)
                .appKey("YOUR_ALIYUN_PUSH_APP_KEY").appSecret("YOUR_ALIYUN_PUSH_APP_SECRET") .build());
    }

    //初始化阿里云推送
    public static void registerPush(){
        //注册推送服务，每次调用register方法都会回调该接口
        PushServiceFactory.getCloudPushService().register(WTKApp.getAppContext(), new CommonCallback() {
            @Override
            public void onSuccess(String response) {
            }
            @Override
            public void onFailed(String errorCode, String errorMsg) {
            }
        });

        // Channels exist from Android 8; creating a channel whose id already exists adds no
        // duplicate, so repeating this on each consented start is harmless.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) WTKApp.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // 通知渠道的id
            String id = "aliPush";
            // 用户可以看到的通知渠道的名字.
            CharSequence name = "哇题库通知服务";
            // 用户可以看到的通知渠道的描述
            String description = "哇题库通知服务";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            // 配置通知渠道的属性
            mChannel.setDescription(description);
            // 设置通知出现时的闪灯（如果 android 设备支持的话）
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            // 设置通知出现时的震动（如果 android 设备支持的话）
            mChannel.enableVibration(true);
            //最后在notificationmanager中创建该通知渠道
            manager.createNotificationChannel(mChannel);
        }
    }

    private void initSkin() {
        // One inflater per widget family lets their attributes be re-skinned, window backgrounds
        // are included, and loadSkin applies the stored skin; it reads instance, so it follows the
        // assignment in onCreate.
        SkinCompatManager.withoutActivity(instance)
                .addInflater(new SkinAppCompatViewInflater())           // 基础控件换肤初始化
                .addInflater(new SkinMaterialViewInflater())            // material design 控件换肤初始化[可选]
                .addInflater(new SkinConstraintViewInflater())          // ConstraintLayout 控件换肤初始化[可选]
                .addInflater(new SkinCardViewInflater())                // CardView v7 控件换肤初始化[可选]
                .addInflater(new SkinRecyclerViewInflater())
                .addInflater(new SkinTabLayoutInflater())
                .addInflater(new SkinViewPagerInflater())
                .setSkinWindowBackgroundEnable(true)                   // 打开windowBackground换肤
                .loadSkin();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static void initWX(){
        // Signature checking is off for this API object, and registerApp follows so the app id is
        // registered before the object is used.
        iwxapi = WXAPIFactory.createWXAPI(getAppContext(), APP_ID, false);
        iwxapi.registerApp(APP_ID);
    }
    public static IWXAPI getIwxapi(){
        return iwxapi;
    }
    public static Context getAppContext(){
        // Returns null if called before onCreate has stored the instance.
        return instance;
    }

    private void initLogger(){
        // Every log line gets the tag 'json==>' and a border, and goes both to logcat through
        // AndroidPrinter and to FilteredFilePrinter.
        LogConfiguration mConfig = new LogConfiguration.Builder()
                .tag("json==>").enableBorder()
                .build();
        Printer androidPrinter = new AndroidPrinter(true);             // 通过 android.util.Log 打印日志的打印器
        Printer filePrinter = new FilteredFilePrinter();
        XLog.init(mConfig, androidPrinter, filePrinter);
    }

}
