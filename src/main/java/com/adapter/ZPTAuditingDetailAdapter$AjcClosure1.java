package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Lets the around advice call ZPTAuditingDetailAdapter.handleClick; state must be {adapter, view,
 * joinPoint}.
 */
public class ZPTAuditingDetailAdapter$AjcClosure1 extends AroundClosure {
        public ZPTAuditingDetailAdapter$AjcClosure1(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = (Object[]) this.state;
            ZPTAuditingDetailAdapter.handleClick((ZPTAuditingDetailAdapter) state[0],(View) state[1],(JoinPoint) state[2]);
            return null;
        }
    }
