/*
 * Adds a presenter to the data-binding fragment, reusing BaseActivity.createPresenter with
 * BaseFragment as the stop class. The presenter is created only once and survives view recreation,
 * but it receives context, view and an OkBus subscription on every initPresenter call. onDestroy
 * unsubscribes and detaches it, and hideSoftInput closes the keyboard from the focused view or the
 * fragment's root.
 */
package com.base;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.base.event.OkBus;

/**
 * Fragment with a presenter: mPresenter is made once from the P type argument (through
 * InstanceFactory), given this fragment as its view and mContext as context each time the view is
 * made, and registered with OkBus like the fragment; it is detached in onDestroy.
 */
public abstract class BaseFragment<P extends BasePresenter, B extends ViewDataBinding> extends DataBindingFragment<B> {

    public P mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = BaseActivity.createPresenter(getClass(), BaseFragment.class);
        }
        if (mPresenter != null) {
            mPresenter.setContext(mContext);
            mPresenter.setView(this);
            // Registering again on a later call is harmless, because OkBus.register ignores an
            // object it already holds.
            OkBus.getInstance().register(mPresenter);
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        if (getActivity() == null) return;
        View view = getActivity().getCurrentFocus();
        // With nothing focused the root view's window token is used; if both are null nothing
        // happens.
        if (view == null) view = rootView;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            OkBus.getInstance().unRegister(mPresenter);
            mPresenter.onDetached();
        }
        super.onDestroy();
    }
}
