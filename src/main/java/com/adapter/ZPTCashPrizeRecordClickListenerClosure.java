/*
 * Bridges SingleClickAspect back to ZPTCashPrizeRecordClickListener: the aspect receives this
 * closure linked to a join point, and proceeding through it makes run call the listener's static
 * handleClick with the stored arguments.
 */
package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click state into SingleClickAspect; run() executes the real click body when the
 * aspect proceeds.
 */
public class ZPTCashPrizeRecordClickListenerClosure extends AroundClosure {
	/**
	 * args becomes the inherited state array, which run reads by fixed index, so it needs at least
	 * three entries of the cast types or run throws.
	 */
	public ZPTCashPrizeRecordClickListenerClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// state holds {listener, view, join point} in the order built in
		// ZPTCashPrizeRecordClickListener.onClick.
		ZPTCashPrizeRecordClickListener.handleClick((ZPTCashPrizeRecordClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
		// The args given to run are ignored in favour of the stored state, and null is returned
		// because the click body produces no value.
		return null;
	}
}
