/*
 * Callback passing a java.util.Date together with a View to the implementer.
 */
package com.rs.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * 时间选择后回调接口
 *
 */
public interface OnTimeSelectListener {
  void onTimeSelect(Date date, View v);
}
