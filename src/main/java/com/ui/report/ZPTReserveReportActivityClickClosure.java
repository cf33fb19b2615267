/*
 * Stores three objects in the inherited state array; when run is called, it casts them back by
 * index and passes them to onClickBody, returning nothing.
 */
package com.ui.report;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the aspect invokes to carry on to onClickBody with the stored target, view and join
 * point.
 */
public class ZPTReserveReportActivityClickClosure extends AroundClosure {
	public ZPTReserveReportActivityClickClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
        Object[] state = this.state;
        ZPTReserveReportActivity.onClickBody((ZPTReserveReportActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
	}
}
