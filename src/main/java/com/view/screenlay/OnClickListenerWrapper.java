/*
 * Drops any click that comes within 800 ms of the previous one and passes the rest to
 * onSingleClick.
 */
package com.view.screenlay;

import android.view.View;

/**
 * 封装点击事件的监听
 */
public abstract class OnClickListenerWrapper implements View.OnClickListener {

	/**
	 * Static, so one timing window covers every instance and every view using one.
	 */
	private static long lastClickTime;

	public void onClick(View v){
		if (!isFastDuplicateClick()) {
			onSingleClick(v);
		}
	}

	/**
	 * 判断是否快速重复点击
	 * @return
	 */
	protected boolean isFastDuplicateClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		// A gap of zero or less, as after the clock is set back, counts as a new click;
		// lastClickTime also moves on dropped clicks, so taps 500 ms apart pass only the first.
		if ( 0 < timeD && timeD < 800) {
			lastClickTime = time;
			return true;
		}
		lastClickTime = time;
		return false;
	}
	/**
	 * 触发一次点击事件
	 * @param v
	 */
	protected  abstract void onSingleClick(View v);
}
