/*
 * Unpacks the stored activity, view and join point and runs ZPTMessageDetailActivity.handleClick
 * when the aspect proceeds.
 */
package com.ui.msg;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-closure that calls the real click body with the captured activity, view and join
 * point.
 */
public class ZPTMessageDetailActivityClickClosure extends AroundClosure {
  public ZPTMessageDetailActivityClickClosure(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    ZPTMessageDetailActivity.handleClick((ZPTMessageDetailActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    // Click handling is void, so the closure's result is always null.
    return null;
  }
}
