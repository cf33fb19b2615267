/*
 * Holds the adapter, view and join point from one click, so that the single-click advice can run
 * ReserveAdapter.handleClick with them or skip it.
 */
package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that lets SingleClickAspect run ReserveAdapter's click body once the click passes
 * its check.
 */
public class ReserveAdapterClickClosure extends AroundClosure {
  public ReserveAdapterClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The state must hold the adapter, view and join point in that order, as onClick builds it.
    ReserveAdapter.handleClick((ReserveAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
    // The click body is void, so null is always returned to the advice.
    return null;
  }
}
