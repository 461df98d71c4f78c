package com.ralrovio.widgets.time;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ShowTimeTextView extends TextView implements Runnable
{

	private int time; // 所要显示的时间，由外面传入
	private TimeStopListener listener; // 结束监听器
	private boolean run = false; // 是否在运行

	/**
	 * 构造方法
	 * 
	 * @param context
	 */
	public ShowTimeTextView(Context context)
	{
		super(context);
	}

	public ShowTimeTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * 设置时间
	 * 
	 * @param time
	 */
	public void setTime(int time)
	{
		this.time = time;
	}

	/**
	 * 是否在运行
	 * 
	 * @return
	 */
	public boolean isRun()
	{
		return this.run;
	}

	/**
	 * 开始计时
	 */
	public void beginRun()
	{
		this.run = true;
		this.removeCallbacks(this);
		// The first tick runs at once, so time minus one appears without a one-second wait.
		this.run();
	}

	/**
	 * 停止计时
	 */
	public void stopRun()
	{
		this.run = false;
		// 回调监听器
		if (listener != null)
		{
			listener.timeStop();
		}
	}

	/**
	 * 设置监听器
	 * 
	 * @param listener
	 */
	public void setTimeStop(TimeStopListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void run()
	{
		if (this.run)
		{
			ComputeTime();
			// 设置到控件上去
			this.setText(getTimeString(time));
			// Reposts itself every second. After stopRun the next call takes the else branch and
			// ends the chain, so the final zero is still shown.
			this.postDelayed(this, 1000);
		} else
		{
			this.removeCallbacks(this);
		}
	}

	/**
	 * 计算时间
	 */
	private void ComputeTime()
	{
		time--;
		// Only exactly zero stops the count, so time must be at least 1 when started.
		if (time == 0)
		{
			stopRun();
		}
	}

	/**
	 * 传入一个秒数，输出 格式： hh:mm:ss
	 * 
	 * @param seconds
	 * @return
	 */
	public static String getTimeString(int seconds)
	{
		int h = 0;
		int m = 0;
		int s = 0;
		// For example, 3725 gives 01:02:05.
		s = seconds % 60;
		m = seconds / 60;
		if (m >= 60)
		{
			h = m / 60;
			m = m % 60;
		}
		String nowSec = s < 10 ? "0" + s : "" + s;
		String nowMin = m < 10 ? "0" + m : "" + m;
		String nowHou = h < 10 ? "0" + h : "" + h;
		if (h == 0)
		{
			return "00:" + nowMin + ":" + nowSec;
		} else
		{
			return nowHou + ":" + nowMin + ":" + nowSec;
		}
	}

	public interface TimeStopListener
	{
		/**
		 * 结束事件
		 */
		public void timeStop();
	}
}
