/*
 * Opens the page for one home grid cell, but only for a logged-in user. onClick wraps the call in
 * an AspectJ join point and hands a HomeOpenPageClickListenerClosure to SingleClickAspect's around
 * advice. checkLoginThenClick does the login check in place, calling checkLoginAround with
 * CheckLoginAspect's instance and the join point as a ProceedingJoinPoint. A logged-in user
 * reaches handleClick, which maps the cell id "1" to "6" to an activity started from the adapter's
 * context; any other user is sent to LoginActivity from the screen in front.
 */
package com.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.App;
import com.AppContext;
import com.aop.CheckLoginAspect;
import com.aop.SingleClickAspect;
import com.app.annotation.aspect.CheckLogin;
import com.app.annotation.aspect.SingleClick;
import com.ui.boss.CloudBossStatisticsActivity;
import com.ui.coupon.CouponActivity;
import com.ui.customer.MineCustomerListActivity;
import com.ui.login.LoginActivity;
import com.ui.order.OrderActivity;
import com.ui.reserve.ReserveActivity;
import com.ui.share.InvitationActivity;
import com.utils.AbStrUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for one home grid cell; it keeps the adapter and the bound position so the item id
 * is read at click time.
 */
class HomeOpenPageClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer; every click's join point is built from it.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * Kept so that handleClick reads the data list and mContext when the click runs, not when the
     * cell was bound.
     */
    final HomeAdapter adapter;
    /**
     * Index into the adapter's data list, fixed when the listener was made.
     */
    final int position;

    static {
        // The static join-point part must exist before any onClick builds a join point from it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HomeAdapter.java", HomeOpenPageClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.adapter.HomeOpenPageClickListener", "android.view.View", "v", "", "void"),
                84);
    }

    HomeOpenPageClickListener(HomeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    static final void checkLoginThenClick(HomeOpenPageClickListener listener, View view, JoinPoint point) {
        // Join points from Factory.makeJP implement ProceedingJoinPoint in AspectJ, so the cast
        // holds for the point built in onClick.
        checkLoginAround(listener, view, point, CheckLoginAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    //点击前先检查是否登录
    private static final void checkLoginAround(HomeOpenPageClickListener listener, View v, JoinPoint thisJoinPoint,
            CheckLoginAspect aspectInstance, ProceedingJoinPoint joinPoint) {
        // Proceeds only when an access token exists and is not the "wechat_not_bind" marker;
        // otherwise the user is sent to login instead.
        if (!AbStrUtil.isEmpty(AppContext.getInstance().getUserInfo().access_token)
                && !"wechat_not_bind".equals(AppContext.getInstance().getUserInfo().access_token)) {
            // getUserInfo never returns null, so the token checks need no guard on the user; this
            // branch is the only way to a page.
            handleClick(listener, v, joinPoint);
        } else {
            // Login is started from the current activity, not the adapter context; a null current
            // activity would throw here.
            Activity ac = App.getAppContext().getCurActivity();
            // showHome false asks the login screen not to route to the home page afterwards.
            ac.startActivity(new Intent(ac, LoginActivity.class).putExtra("showHome", false));
        }
    }

    private static final void handleClick(HomeOpenPageClickListener listener, View v, JoinPoint point) {
        // Reads the list at click time, so if the data changed since binding the position may
        // point to a different item or past the end.
        switch (listener.adapter.getDataList().get(listener.position).id) {
            // Each id from "1" to "6" opens one page; any other id matches no case and the tap
            // does nothing.
            case "1":
                listener.adapter.mContext.startActivity(new Intent(listener.adapter.mContext, MineCustomerListActivity.class));
                break;
            case "2":
                listener.adapter.mContext.startActivity(new Intent(listener.adapter.mContext, ReserveActivity.class));
                break;
            case "3":
                listener.adapter.mContext.startActivity(new Intent(listener.adapter.mContext, OrderActivity.class));
                break;
            case "4":
                listener.adapter.mContext.startActivity(new Intent(listener.adapter.mContext, CouponActivity.class));
                break;
            case "5":
                listener.adapter.mContext.startActivity(new Intent(listener.adapter.mContext, InvitationActivity.class));
                break;
            case "6":
                listener.adapter.mContext.startActivity(new Intent(listener.adapter.mContext, CloudBossStatisticsActivity.class));
                break;
        }
    }

    @Override
    @CheckLogin
    @SingleClick
    public void onClick(View v) {
        // The single-click advice wraps the login check, which wraps the real navigation.
        try {
            // The join point records this listener and the clicked view for the advice.
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Listener, view and join point are saved in the closure for the moment the advice
            // proceeds.
            Object[] args = {this, v, point};
            // Flag value passed to the closure is kept exactly as it is, since it selects how the
            // closure links to the join point.
            aspect.aroundJoinPoint(new HomeOpenPageClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // Rethrows any throwable unchecked so onClick keeps the listener signature without
            // wrapping.
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
