/*
 * Closure handed to SingleClickAspect for ZPTFollowAdapter.onClick. When the advice proceeds, run
 * unpacks the stored state and calls handleClick.
 */
package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZPTFollowAdapterClickClosure extends AroundClosure {
    public ZPTFollowAdapterClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The index order (adapter, view, join point) must match the array built in onClick.
        Object[] state = this.state;
        ZPTFollowAdapter.handleClick((ZPTFollowAdapter)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
