package com.ralrovio.util;

import android.content.Context;

public class ConstantConfig {
    public static boolean isBuyCrackQuestion = false;
    public static boolean autoPip = false;//是否启用PIP

    public static String dnsUrl = "";//DNS解析地址
    public static boolean NetworkDownload = false;//Whether the DNS is enabled or not
    public static boolean isSaveAliFrameWorkLog = false;//The long video page saves the log as default false


    public static boolean savePaper = false;//whether to save each project test paper
    public static final String isAutoJump = "isAutoJump";  // Auto jump
    public static final String isRemoveWrong = "isRemoveWrong";  // Whether the error question is removed from the wrong question

    public static final String isRecite = "isRecite";  // Whether in a reciting state
    public static boolean isFirstOpenApp = true;  // First open
    public static final String isFirstOpenAppKey = "isFirstOpenAppKey";  // First open

    public static boolean agreePrivacy = false;  // Whether the privacy policy has been agreed to
    public static final String agreePrivacyKey = "agreePrivacyKey";  // Agree to the privacy policy

    public static final String UpdataAPKDialogFlag = "UpdataAPKDialogFlag";  // Updata 弹窗的标识 -- 根据versionCode判断

    /**
     *
     * NetworkState   0为正常，1为切换dns
     * switchDirectoryName  切换对应的alidns directoryName
     */
    public static int NetworkState = 0;
    public static String switchDirectoryName = "";

    //Get the font
    public static float getFontScale(Context context) {
        float initedScale = 1.0f; //If no, the default is 1.0
        initedScale = SharedPrefsUtils.getFloatPreference(context, "fontSizeScale", initedScale);
        if (com.ralrovio.alivcplayer.util.DensityUtils.isPad(context)) {
            initedScale = initedScale * 1.3f;
        }
        if (initedScale < 0.5f) {
            initedScale = 1.0f;
        }
        return initedScale;
    }

    public static float getBankFontScale(Context context) {
        float initedScale = -1.0f; //If not set, the general font scale is used
        initedScale = SharedPrefsUtils.getFloatPreference(context, "bankFontSizeScale", initedScale);
        if (initedScale == -1.0f) {
            initedScale = getFontScale(context);
        }else {
            if (com.ralrovio.alivcplayer.util.DensityUtils.isPad(context)) {
                initedScale = initedScale * 1.3f;
            }
        }
        if (initedScale < 0.5f) {
            initedScale = 1.0f;
        }
        return initedScale;
    }

}
