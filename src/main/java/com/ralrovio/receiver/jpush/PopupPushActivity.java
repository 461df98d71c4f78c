/*
 * Routes notification taps. The in-app path arrives as the extraMap extra set by
 * MyMessageReceiver, and the vendor-channel path arrives through onSysNoticeOpened as a map, which
 * is turned into JSON. Both paths pass a JSON string to openMessage and then finish.
 */
package com.ralrovio.receiver.jpush;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.LoginUtil;

import java.util.Map;

public class PopupPushActivity extends AndroidPopupActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The try block also catches Gson parse errors, so a malformed payload is only printed, and
    // the activity still finishes.
    try{
      String extraMap = getIntent().getStringExtra("extraMap");
      if (!TextUtils.isEmpty(extraMap)) {
        XLog.e("MyMessageReceiver==前台通知点击=="+extraMap);
        openMessage(1,extraMap);
      }
    }catch (Exception e){
      e.printStackTrace();
    }
    // finish runs whether or not parsing succeeded, so this activity does not remain in the back
    // stack.
    finish();
  }

  @Override
  protected void onSysNoticeOpened(String s, String s1, Map<String, String> map) {
    try{
      //处理消息
      if(null!= map && !map.isEmpty()){
        XLog.e("MyMessageReceiver==厂商通知点击===" +map.toString());
        String json = new Gson().toJson(map);
        openMessage(2,json);
      }
    }catch (Exception e){
      e.printStackTrace();
    }
    //结束Activity
    finish();
  }

  private void openMessage(int type, String s) {
    //type  1：点击 2 系统消息
    if (!LoginUtil.isLogin(this)) {
      JumpUtils.jumpActivity(this, LoginActivity.class);
      return;
    }
    JPushBean bean = new Gson().fromJson(s, JPushBean.class);

    bean.getMr_type();
  }
}
