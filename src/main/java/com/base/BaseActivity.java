/*
 * Adds a presenter to the data-binding screen. initPresenter runs from
 * DataBindingActivity.onCreate after toolbar setup and before the screen registers on OkBus. It
 * creates the presenter from the class's type argument, hands it this screen as context and view,
 * and subscribes it to events. onDestroy unsubscribes and detaches it before the base teardown.
 */
package com.base;

import android.databinding.ViewDataBinding;

import com.base.event.OkBus;
import com.lanlaza.InstanceFactory;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Screen with a presenter: mPresenter is made from the P type argument (through
 * InstanceFactory), given this screen as its view and context, and registered with OkBus like
 * the screen; it is detached in onDestroy.
 */
public abstract class BaseActivity<P extends BasePresenter, B extends ViewDataBinding> extends DataBindingActivity<B> {

    public P mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void initPresenter() {
        mPresenter = createPresenter(getClass(), BaseActivity.class);
        if (mPresenter != null) {
            mPresenter.setContext(this);
            mPresenter.setView(this);
            OkBus.getInstance().register(mPresenter);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            OkBus.getInstance().unRegister(mPresenter);
            mPresenter.onDetached();
        }
        super.onDestroy();
    }

    /**
     * Creates the presenter named by the first type argument given to base (BaseActivity or
     * BaseFragment) in clazz's superclass chain; null when there is none.
     */
    @SuppressWarnings("unchecked")
    static <P> P createPresenter(Class<?> clazz, Class<?> base) {
        // Walks up to the class whose direct superclass is base, since only that class's generic
        // superclass carries P; a subclass of a class declared as extending
        // BaseActivity<SomePresenter, SomeBinding> still gets SomePresenter.
        for (Class<?> c = clazz; c != null && c != base; c = c.getSuperclass()) {
            if (c.getSuperclass() != base) continue;
            Type type = c.getGenericSuperclass();
            // A raw superclass, or a type variable rather than a concrete class as the argument,
            // yields no presenter instead of an error.
            if (!(type instanceof ParameterizedType)) return null;
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (!(arg instanceof Class)) return null;
            try {
                return (P) InstanceFactory.create((Class<?>) arg);
            } catch (IllegalAccessException | InstantiationException e) {
                throw new RuntimeException("cannot create presenter " + arg, e);
            }
        }
        return null;
    }
}
