// Stand-in for the app's customised TUIKit module: custom emoji settings (the stand-in chat has no emoji panel).
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
