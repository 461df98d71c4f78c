/*
 * Process-wide player settings kept in mutable static fields, grouped into top-level flags and
 * credentials, PlayConfig buffering and network values, and PlayCacheConfig cache limits. Callers
 * read and overwrite the fields directly; WTKApp, for one, replaces mEnableHardDecodeType,
 * isHttpDns and PlayConfig.mEnablePlayBackground with saved preferences at startup. The path
 * constants are fragments, such as ENCRYPT_DIR_PATH, which WTKApp passes to
 * FileUtils.getWTKFilesDir.
 */
package com.ralrovio.alivcplayer.constants;

import com.aliyun.player.IPlayer;

import java.io.File;

/**
 * 播放器默认一些配置
 *
 */
public class GlobalPlayerConfig {

    // 阿里播放器信息日志文件路径
    public static final String AliFrameWorkLogPath = "/AliFrameWorkLog";
    // snapshot路径
    public static final String SNAP_SHOT_PATH = "snapShot" + File.separator;
    // 配置路径
    public static final String CACHE_DIR_PATH = "/aliplayer/cache/";
    public static final String ENCRYPT_DIR_PATH = "/aliplayer/encrypt/";
    public final static String DOWNLOAD_DIR_PATH = "/aliplayer/download/";

    //如下可以改为用户自己设置的播放器配置
    // 镜像
    public static IPlayer.MirrorMode mMirrorMode = IPlayer.MirrorMode.MIRROR_MODE_NONE;
    // 硬解码
    public static boolean mEnableHardDecodeType = true;
    // 旋转
    public static IPlayer.RotateMode mRotateMode = IPlayer.RotateMode.ROTATE_0;
    // 重播vid
    public static String mVid = "";
    // 重播region
    public static String mRegion = "cn-shanghai";
    // 预览时长
    public static int mPreviewTime = -1;

    public static String mStsAccessKeyId = "";
    public static String mStsSecurityToken = "";
    public static String mStsAccessKeySecret = "";
    public static String mLiveStsAccessKeyId = "";
    public static String mLiveStsSecurityToken = "";
    public static String mLiveStsAccessKeySecret = "";
    public static String mLiveExpiration = "";
    public static String mLivePlayAuth = "";

    public static String mLiveStsDomain = "";
    public static String mLiveStsApp = "";
    public static String mLiveStsStream = "";

    public static String mPlayAuth = "";

    /**
     * Must stay non-null: PlayConfig's initializer calls startsWith on it when the play type is
     * URL.
     */
    public static String mUrlPath = "";
    public static String mLiveStsUrl = "";

    public static String mMpsRegion = "";
    public static String mMpsAuthInfo = "";
    public static String mMpsSecurityToken = "";
    public static String mMpsAccessKeyId = "";
    public static String mMpsAccessKeySecret = "";

    public static String mMpsHlsUriToken = "";

    /**
     * Read by PlayConfig's static initializer, so only its value at the moment PlayConfig is first
     * loaded affects the buffer defaults.
     */
    public static PLAYTYPE mCurrentPlayType = PLAYTYPE.DEFAULT;

    public static boolean IS_BARRAGE = false;       //是否开启弹幕
    public static boolean IS_WATERMARK = false;     //是否开启水印
    public static boolean IS_MARQUEE = true;        //是否开启跑马灯
    public static boolean isHttpDns = true;         //是否开启 httpDns

    public static boolean URL_TYPE_CHECKED = false;
    public static boolean STS_TYPE_CHECKED = false;
    public static boolean MPS_TYPE_CHECKED = false;
    public static boolean AUTH_TYPE_CHECKED = false;
    public static boolean LIVE_STS_TYPE_CHECKED = false;

    public enum PLAYTYPE {
        DEFAULT, URL, STS, MPS, AUTH, LIVE_STS
    }

    /**
     * 播放相关配置。
     */
    public static class PlayConfig {
        /**
         * Both flags are computed once, when PlayConfig is first loaded, from the play type and
         * URL prefix; later changes to either field affect neither them nor the defaults derived
         * from them. An artc URL also shrinks the start and high buffers to 10 and the max to 150.
         */
        private static final boolean IS_ARTC_URL = GlobalPlayerConfig.mCurrentPlayType == PLAYTYPE.URL
                && GlobalPlayerConfig.mUrlPath.startsWith("artc");
        private static final boolean IS_ARTP_URL = GlobalPlayerConfig.mCurrentPlayType == PLAYTYPE.URL
                && GlobalPlayerConfig.mUrlPath.startsWith("artp");
        /**
         * Nested choice: an artc URL gives 0, otherwise an artp URL gives 100, otherwise 5000;
         * e.g. a DEFAULT play type makes both flags false, so the result is 5000.
         */
        private static int MAX_DELAY_TIME_RESULT = IS_ARTC_URL ? 0 : IS_ARTP_URL? 100: 5000;

        //设置起播缓冲区时长
        public static final int DEFAULT_START_BUFFER_DURATION = IS_ARTC_URL ? 10 : 1000;

        //设置高缓冲区时长
        public static final int DEFAULT_HIGH_BUFFER_DURATION = IS_ARTC_URL ? 10 : 5000;

        //设置最大缓冲区时长
        public static final int DEFAULT_MAX_BUFFER_DURATION = IS_ARTC_URL ? 150 : 120000;

        //设置最大延迟时间
        public static final int DEFAULT_MAX_DELAY_TIME = MAX_DELAY_TIME_RESULT;

        public static String mQuality = "SD";  //默认普清

        /**
         * The m* values start from the DEFAULT_* constants and can be overwritten at runtime,
         * while the constants keep the initial figures; e.g. with a DEFAULT play type they start
         * at 1000, 5000, 120000 and 5000.
         */
        public static int mStartBufferDuration = DEFAULT_START_BUFFER_DURATION;
        public static int mHighBufferDuration = DEFAULT_HIGH_BUFFER_DURATION;
        public static int mMaxBufferDuration = DEFAULT_MAX_BUFFER_DURATION;
        public static int mMaxDelayTime = DEFAULT_MAX_DELAY_TIME;
        //探测的流长度
        public static final int DEFAULT_PROBE_SIZE = -1;
        public static int mMaxProbeSize = DEFAULT_PROBE_SIZE;
        //设置网络超时时间
        public static final int DEFAULT_NETWORK_TIMEOUT = 15000;
        public static int mNetworkTimeout = DEFAULT_NETWORK_TIMEOUT;
        // 设置网络超时重试次数
        public static final int DEFAULT_NETWORK_RETRY_COUNT = 2;
        public static int mNetworkRetryCount = DEFAULT_NETWORK_RETRY_COUNT;
        // referrer
        public static String mReferrer;
        // http代理
        public static String mHttpProxy;
        // sei
        public static final boolean DEFAULT_ENABLE_SEI = false;
        /**
         * Unlike the others, this and mEnableClearWhenStop start from a literal false rather than
         * their DEFAULT_ constant, so changing the constant alone leaves them unchanged.
         */
        public static boolean mEnableSei = false;
        // 设置停止或退出时是否清除播放器上一帧画面，默认false。
        public static final boolean DEFAULT_ENABLE_CLEAR_WHEN_STOP = false;
        public static boolean mEnableClearWhenStop = false;

        //是否开启自动切换
        public static boolean mAutoSwitchOpen = false;

        //是否开启启用精准Seek
        public static boolean mEnableAccurateSeekModule = true;

        //是否开启开启后台播放
        public static boolean mEnablePlayBackground = false;

    }

    /**
     * 播放缓存配置。
     */
    public static class PlayCacheConfig {
        // 是否保存缓存文件
        public static final boolean DEFAULT_ENABLE_CACHE = true;
        public static boolean mEnableCache = DEFAULT_ENABLE_CACHE;
        public static final int DEFAULT_MAX_DURATION_S = 600; // 缓存的总时长上限,单位秒
        public static int mMaxDurationS = DEFAULT_MAX_DURATION_S;
        // 缓存的总空间上限,单位Mb
        public static final int DEFAULT_MAX_SIZE_MB = 500;
        public static int mMaxSizeMB = DEFAULT_MAX_SIZE_MB;
        // 缓存文件的文件夹路径
        public static String mDir = "";
    }
}
