/*
 * Holds the one application object, a weak pointer to the activity in front, the WeChat api and
 * the push setup, all created in onCreate. onCreate must run before getAppContext or mWxApi are
 * used, since both static fields are only filled there. The ActivityTracker inner class sets
 * curActivity on each resume and clears it on destroy, so getCurActivity gives the foreground
 * screen without keeping a finished one alive. setTag and setEmptyTag bind push to the user read
 * through AppContext, or remove that binding.
 */
package com;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.model.User;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * The Application: keeps the screen in front, the WeChat api and the push alias/tags.
 */
public class App extends Application {
    /**
     * The app's WeChat id. A stand-in value: the real id is not part of this repository.
     */
    public static final String WX_APP_ID = "wx0000000000000000";

    /**
     * Sequence number passed with the push alias/tag calls.
     */
    private static final int PUSH_SEQUENCE = 1;

    /**
     * Set in onCreate; it is null until then, so a static caller that runs earlier gets null.
     */
    private static App mApp;

    /**
     * Public and static, so other code reaches the api directly once onCreate has created and
     * registered it.
     */
    public static IWXAPI mWxApi;

    /**
     * Set when the IM account was pushed off line, so the IM login is not retried.
     */
    public boolean isOutOfLine = false;

    /**
     * Weak so that a finished activity can still be collected; the tracker also drops it when that
     * activity is destroyed.
     */
    private WeakReference<Activity> curActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        // Registered in onCreate, before any activity resumes, so the tracker sees the first
        // screen's resume.
        registerActivityLifecycleCallbacks(new ActivityTracker());

        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        mWxApi.registerApp(WX_APP_ID);

        JPushInterface.setDebugMode(Constants.ISDEBUG);
        JPushInterface.init(this);
    }

    public static App getAppContext() {
        return mApp;
    }

    /**
     * The activity last resumed and not yet destroyed (the one in front), or null.
     */
    public Activity getCurActivity() {
        // The collector can clear the weak reference, so a non-null field can still yield null
        // here.
        return curActivity == null ? null : curActivity.get();
    }

    /**
     * Binds push to the logged-in user: the user's id as alias, the item type as tag.
     */
    public void setTag() {
        // getUserInfo never returns null, so only the nested user info needs a check; with no id
        // no alias is set, but the tags call below still runs, even with an empty set.
        User user = AppContext.getInstance().getUserInfo();
        if (user.getUser_info() != null && !TextUtils.isEmpty(user.getUser_info().id)) {
            JPushInterface.setAlias(this, PUSH_SEQUENCE, user.getUser_info().id);
        }
        Set<String> tags = new HashSet<>();
        if (!TextUtils.isEmpty(user.item_type)) {
            tags.add(user.item_type);
        }
        JPushInterface.setTags(this, PUSH_SEQUENCE, tags);
    }

    /**
     * Unbinds push from the user (alias and tags removed), e.g. when pushed off line.
     */
    public void setEmptyTag() {
        JPushInterface.deleteAlias(this, PUSH_SEQUENCE);
        JPushInterface.cleanTags(this, PUSH_SEQUENCE);
    }

    private class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Each resume replaces the reference, so the last resumed activity wins.
            curActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Cleared only when the destroyed activity is the one in front; destroying an older
            // activity behind it leaves the reference alone.
            if (getCurActivity() == activity) {
                curActivity = null;
            }
        }
    }
}
