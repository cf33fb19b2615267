package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that runs ReserveChooseAdapter's click body when SingleClickAspect lets the click
 * through.
 */
public class ReserveChooseAdapter$AjcClosure1 extends AroundClosure {
  public ReserveChooseAdapter$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // State order is adapter, view, join point, matching the array built in onClick.
    ReserveChooseAdapter.onClick_aroundBody0((ReserveChooseAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
