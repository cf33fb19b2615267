package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click state into SingleClickAspect; run() executes the real click body when the
 * aspect proceeds.
 */
public class ZPTCashPrizeAdapter$1$AjcClosure1 extends AroundClosure {
	public ZPTCashPrizeAdapter$1$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// state holds {listener, view, join point} in the order built in
		// ZPTCashPrizeAdapter$1.onClick.
		ZPTCashPrizeAdapter$1.onClick_aroundBody0((ZPTCashPrizeAdapter$1)state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}
}
