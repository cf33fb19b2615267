/*
 * Holds the adapter, view and join point from one click, so that the single-click advice can run
 * ReserveChooseAdapter.handleClick with them or drop the click.
 */
package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that runs ReserveChooseAdapter's click body when SingleClickAspect lets the click
 * through.
 */
public class ReserveChooseAdapterClickClosure extends AroundClosure {
  public ReserveChooseAdapterClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // State order is adapter, view, join point, matching the array built in onClick.
    ReserveChooseAdapter.handleClick((ReserveChooseAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
    // The click body is void, so the advice always receives null.
    return null;
  }
}
