/*
 * Carries the adapter, view and join point of one click, so that the single-click advice can pass
 * them back to ZPTAuditingDetailAdapter.handleClick.
 */
package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Lets the around advice call ZPTAuditingDetailAdapter.handleClick; state must be {adapter, view,
 * joinPoint}.
 */
public class ZPTAuditingDetailAdapterClickClosure extends AroundClosure {
        public ZPTAuditingDetailAdapterClickClosure(Object[] state) {
            // The state array is stored as given, and run reads it by fixed indexes.
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            // The casts depend on that order; any other order fails with a ClassCastException.
            ZPTAuditingDetailAdapter.handleClick((ZPTAuditingDetailAdapter) state[0],(View) state[1],(JoinPoint) state[2]);
            // The click body is void, so the advice always gets null.
            return null;
        }
    }
