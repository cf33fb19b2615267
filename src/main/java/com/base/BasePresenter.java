/*
 * Generic presenter base that holds a view, a context and one CompositeSubscription. setView
 * stores the view and then calls the subclass's onAttached, so the view is already set inside that
 * hook. onDetached unsubscribes everything collected in the composite.
 */
package com.base;

import android.content.Context;

import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<V> {

    protected V mView;
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    protected Context mContext;


    public void setView(V view) {
        mView = view;
        onAttached();
    }

    public void setContext(Context context) {
        mContext = context;
    }

    abstract public void onAttached();

    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }

    public void onDetached(){
        // An unsubscribed CompositeSubscription unsubscribes anything added to it later right
        // away, so new subscriptions on this same presenter stop working after this call.
        mCompositeSubscription.unsubscribe();
    }

}
