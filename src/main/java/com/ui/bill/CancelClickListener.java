/*
 * Closes the bill time selection screen when the cancel view is clicked, with the click passed
 * through SingleClickAspect's around advice. The static block builds one shared join point
 * descriptor before any listener exists. Each click wraps the listener, the view and a fresh join
 * point in a CancelClickClosure for the aspect, and handleClick holds the actual work.
 */
package com.ui.bill;

import android.view.View;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SuppressWarnings("all")
class CancelClickListener implements View.OnClickListener {
	/**
	 * Built once in the static block and reused by every click, so it is never null when onClick
	 * runs.
	 */
	private static JoinPoint.StaticPart onClickJoinPoint = null;
	final ZPTBillTimeSelectActivity activity;

	static {
		initJoinPoints();
	}

	CancelClickListener(ZPTBillTimeSelectActivity activity) {
		this.activity = activity;
	}

	/**
	 * The aspect decides whether handleClick runs.
	 */
	@Override
	@SingleClick
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
			SingleClickAspect aspect = SingleClickAspect.aspectOf();
			Object[] args = new Object[] { this, view, joinPoint };
			aspect.aroundJoinPoint(new CancelClickClosure(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			// Throwables from the advice leave onClick unwrapped, including checked ones that
			// onClick cannot declare.
			throw rethrow(thrown);
		}
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("ZPTBillTimeSelectActivity.java", CancelClickListener.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ui.bill.ZPTBillTimeSelectActivity$6", "android.view.View", "v", "", "void"), 159);
	}

	static final void handleClick(CancelClickListener cancelClickListener, View view, JoinPoint joinPoint) {
		// Ends the screen without posting any selection event, unlike the done button.
		cancelClickListener.activity.finish();
	}

	// Rethrows a checked throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
