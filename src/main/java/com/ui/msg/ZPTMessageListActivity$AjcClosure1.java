package com.ui.msg;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-closure that calls the list click body with the captured activity, view and join
 * point.
 */
public class ZPTMessageListActivity$AjcClosure1 extends AroundClosure {
  public ZPTMessageListActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    ZPTMessageListActivity.onClick_aroundBody0((ZPTMessageListActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
