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
import com.model.HomeIntentInfo;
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
class HomeAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final HomeAdapter adapter;
    final int position;

    static {
        // The static join-point part must exist before any onClick builds a join point from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeAdapter.java", HomeAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.adapter.HomeAdapter$1", "android.view.View", "v", "", "void"),
                84);
    }

    HomeAdapter$1(HomeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    static final void onClick_aroundBody2(HomeAdapter$1 listener, View view, JoinPoint point) {
        onClick_aroundBody1$advice(listener, view, point, CheckLoginAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    //点击前先检查是否登录
    private static final void onClick_aroundBody1$advice(HomeAdapter$1 listener, View v, JoinPoint thisJoinPoint,
            CheckLoginAspect aspectInstance, ProceedingJoinPoint joinPoint) {
        // Proceeds only when an access token exists and is not the "wechat_not_bind" marker;
        // otherwise the user is sent to login instead.
        if (!AbStrUtil.isEmpty(AppContext.getInstance().getUserInfo().access_token)
                && !"wechat_not_bind".equals(AppContext.getInstance().getUserInfo().access_token)) {
            onClick_aroundBody0(listener, v, joinPoint);
        } else {
            // Login is started from the current activity, not the adapter context; a null current
            // activity would throw here.
            Activity ac = App.getAppContext().getCurActivity();
            // showHome false asks the login screen not to route to the home page afterwards.
            ac.startActivity(new Intent(ac, LoginActivity.class).putExtra("showHome", false));
        }
    }

    private static final void onClick_aroundBody0(HomeAdapter$1 listener, View v, JoinPoint point) {
        // Reads the list at click time, so if the data changed since binding the position may
        // point to a different item or past the end.
        switch (((HomeIntentInfo) listener.adapter.getDataList().get(listener.position)).id) {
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
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            // Flag value passed to the closure is kept exactly as it is, since it selects how the
            // closure links to the join point.
            aspect.aroundJoinPoint(new HomeAdapter$1$AjcClosure3(args).linkClosureAndJoinPoint(69648));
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
