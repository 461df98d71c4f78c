// Stand-in for the app's customised TUIKit module: general settings (the app sets none).
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
}
