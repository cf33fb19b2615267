/*
 * Unpacks the stored activity, view and join point and runs ZPTMessageListActivity.handleClick
 * when the aspect proceeds.
 */
package com.ui.msg;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-closure that calls the list click body with the captured activity, view and join
 * point.
 */
public class ZPTMessageListActivityClickClosure extends AroundClosure {
  public ZPTMessageListActivityClickClosure(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    ZPTMessageListActivity.handleClick((ZPTMessageListActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    // Click handling is void, so the closure's result is always null.
    return null;
  }
}
