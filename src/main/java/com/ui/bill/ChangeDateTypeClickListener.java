/*
 * Switches the bill time screen between month selection and day selection when the mode view is
 * clicked, with the click passed through SingleClickAspect's around advice. Each click wraps the
 * listener, the view and a fresh join point in a ChangeDateTypeClickClosure for the aspect, and
 * handleClick toggles the activity's isMonthType flag and swaps which picker is visible. The flag
 * it changes is the one the done button later sends in SelectTime.
 */
package com.ui.bill;

import android.view.View;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SuppressWarnings("all")
class ChangeDateTypeClickListener implements View.OnClickListener {
	/**
	 * Shared by all instances and set once in the static block before any click can happen.
	 */
	private static JoinPoint.StaticPart onClickJoinPoint = null;
	final ZPTBillTimeSelectActivity activity;

	static {
		initJoinPoints();
	}

	ChangeDateTypeClickListener(ZPTBillTimeSelectActivity activity) {
		this.activity = activity;
	}

	/**
	 * The body is not called directly; the aspect decides whether handleClick runs.
	 */
	@Override
	@SingleClick
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
			SingleClickAspect aspect = SingleClickAspect.aspectOf();
			Object[] args = new Object[] { this, view, joinPoint };
			aspect.aroundJoinPoint(new ChangeDateTypeClickClosure(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			// Throwables from the advice leave onClick unwrapped, including checked ones that
			// onClick cannot declare.
			throw rethrow(thrown);
		}
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("ZPTBillTimeSelectActivity.java", ChangeDateTypeClickListener.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ui.bill.ZPTBillTimeSelectActivity$5", "android.view.View", "v", "", "void"), 138);
	}

	static final void handleClick(ChangeDateTypeClickListener changeDateTypeClickListener, View view, JoinPoint joinPoint) {
		// The toggle is relative, so two quick handled clicks return the screen to its earlier
		// mode.
		changeDateTypeClickListener.activity.isMonthType = !changeDateTypeClickListener.activity.isMonthType;

		// The two branches are mirror images, so only one of the month and day rows and pickers is
		// visible at a time.
		if (changeDateTypeClickListener.activity.isMonthType) {
			changeDateTypeClickListener.activity.mViewBinding.rlMonth.setVisibility(View.VISIBLE);
			changeDateTypeClickListener.activity.mViewBinding.monthTimepicker.setVisibility(View.VISIBLE);

			changeDateTypeClickListener.activity.mViewBinding.llDay.setVisibility(View.GONE);
			changeDateTypeClickListener.activity.mViewBinding.dayTimepicker.setVisibility(View.GONE);

			// The label names the mode that is now active, not the mode the next click will switch
			// to.
			changeDateTypeClickListener.activity.mViewBinding.tvChangeDateType.setText("按月选择  ");

		} else {
			changeDateTypeClickListener.activity.mViewBinding.rlMonth.setVisibility(View.GONE);
			changeDateTypeClickListener.activity.mViewBinding.monthTimepicker.setVisibility(View.GONE);

			changeDateTypeClickListener.activity.mViewBinding.llDay.setVisibility(View.VISIBLE);
			changeDateTypeClickListener.activity.mViewBinding.dayTimepicker.setVisibility(View.VISIBLE);

			changeDateTypeClickListener.activity.mViewBinding.tvChangeDateType.setText("按日选择  ");
		}
	}

	// Rethrows a checked throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
