// Stand-in for Tencent IM V2TIMSDKConfig: SDK settings (the local transport needs none).
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
