/*
 * Adds a Handler to the base rating bar so subclasses can schedule runnables at a delay. Every
 * runnable is posted with this instance's random token, so its pending runnables can be cancelled
 * together by that token. All three constructors create the handler.
 */
package com.calvovio.rating_bar;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;

import java.util.UUID;

/**
 * Extension of {@link BaseRatingBar} to support animation.
 */
public class AnimationRatingBar extends BaseRatingBar {
  // 未完成动画的 停止token
  protected String mRunnableToken = UUID.randomUUID().toString();
  // handler
  protected Handler mHandler;
  // 动画
  protected Runnable mRunnable;

  protected AnimationRatingBar(Context context) {
    super(context);
    init();
  }

  protected AnimationRatingBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  protected AnimationRatingBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  /**
   * 初始化
   */
  private void init() {
    // The no-argument Handler binds to the Looper of the thread running the constructor.
    mHandler = new Handler();
  }


  /**
   * 发送 动画
   */
  protected void postRunnable(Runnable runnable, long delayMillis) {
    if (mHandler == null) {
      mHandler = new Handler();
    }
    // postAtTime takes an absolute uptime, e.g. an uptime of 10000 ms and a delay of 200 give
    // 10200.
    long uptimeMillis = SystemClock.uptimeMillis() + delayMillis;
    mHandler.postAtTime(runnable, mRunnableToken, uptimeMillis);
  }
}
