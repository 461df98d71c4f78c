/*
 * Callback whose single method receives a java.util.Date and, unlike OnTimeSelectListener, no
 * View.
 */
package com.rs.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
  void onTimeSelectChanged(Date date);
}
