/*
 * Keeps the app-wide session values: the logged-in user, the server's common filter list and
 * several string settings, each stored through PreferHelper so they outlive the process. The user
 * and the filter list are read lazily from JSON with Gson and cached on the instance; their
 * setters replace the cache and write the JSON back inside one synchronized block. The other
 * values are read straight from the preferences on every call. getInstance ties the single
 * instance to the current App, so a new App object starts with an empty cache. Version lookups and
 * the device id come from the package manager and the system settings.
 */
package com;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.model.User;
import com.utils.PreferHelper;
import com.view.screenlay.model.ScreenItem;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 全局数据: the logged-in user, the login name, the role (item type), the common filter info and
 * the app version. Values are kept in the app's preferences so they survive a restart.
 */
public class AppContext {
    /**
     * Preference key for the locally made id used when ANDROID_ID is empty.
     */
    private static final String DEVICE_ID = "DEVICE_ID";

    private static AppContext instance;
    private static final Gson gson = new Gson();

    /**
     * The Application whose preferences this instance has read.
     */
    private final App owner;
    /**
     * Null until first read; after getUserInfo or setLocalUser it is never null.
     */
    private User mUser;
    /**
     * Same lazy cache rule as mUser: null until first read, never null afterwards.
     */
    private List<ScreenItem> mCommonInfo;

    private AppContext(App owner) {
        this.owner = owner;
    }

    /**
     * One instance per Application (a new process, or a new test, starts from the stored values).
     */
    public static synchronized AppContext getInstance() {
        // Compared by identity with App.getAppContext(); an instance made before App.onCreate
        // holds a null owner and is replaced once the App exists.
        if (instance == null || instance.owner != App.getAppContext()) {
            instance = new AppContext(App.getAppContext());
        }
        return instance;
    }

    /**
     * The stored user; an empty User (no token) when nobody is logged in. Never null.
     */
    public synchronized User getUserInfo() {
        if (mUser == null) {
            String json = (String) PreferHelper.getSharedParam(Constants.USER, "");
            try {
                // An empty string and unreadable JSON both end in an empty User below, so callers
                // never see null.
                mUser = TextUtils.isEmpty(json) ? null : gson.fromJson(json, User.class);
            } catch (Exception e) {
                mUser = null;
            }
            if (mUser == null) mUser = new User();
        }
        return mUser;
    }

    /**
     * Stores the user (as JSON under Constants.USER); null stores an empty User.
     */
    public static void setLocalUser(User user) {
        AppContext context = getInstance();
        // Locking the instance keeps the cache and the stored JSON in step with getUserInfo, which
        // synchronizes on the same object.
        synchronized (context) {
            context.mUser = user == null ? new User() : user;
            PreferHelper.setSharedParam(Constants.USER, gson.toJson(context.mUser));
        }
        // The stored user's role is the role the app runs in.
        if (user != null && !TextUtils.isEmpty(user.item_type)) {
            // Only a non-empty type replaces the stored role; a null user or an empty item_type
            // leaves the previous role in place.
            setItemType(user.item_type);
        }
    }

    /**
     * Logged in: the stored user has a token that is not the "WeChat not bound yet" marker.
     */
    public boolean isHasLogined() {
        String token = getUserInfo().access_token;
        // Example: token "abc" counts as logged in; "" or the WEIXINNOTBIND value does not.
        return !TextUtils.isEmpty(token) && !Constants.WEIXINNOTBIND.equals(token);
    }

    /**
     * The role of the logged-in account: "4" is the dealer (MainActivity), else the store owner.
     * Before any login the app runs as the dealer app.
     */
    public static String getItemType() {
        // The "4" default applies only when no role has been stored yet.
        return (String) PreferHelper.getSharedParam(Constants.ITEM_TYPE, "4");
    }

    public static void setItemType(String itemType) {
        // null is stored as "", so the value read back by the String cast in getItemType is always
        // a string.
        PreferHelper.setSharedParam(Constants.ITEM_TYPE, itemType == null ? "" : itemType);
    }

    /**
     * The phone number last logged in with, "" when none.
     */
    public static String getLoginName() {
        return (String) PreferHelper.getSharedParam(Constants.LOGIN_NAME, "");
    }

    public static void setLoginName(String loginName) {
        PreferHelper.setSharedParam(Constants.LOGIN_NAME, loginName == null ? "" : loginName);
    }

    /**
     * The filter items (tags, sources, …) the server sends once after login; an empty list
     * before that.
     */
    public synchronized List<ScreenItem> getCommonInfo() {
        if (mCommonInfo == null) {
            String json = (String) PreferHelper.getSharedParam(Constants.COMMON_INFO, "");
            try {
                // The TypeToken keeps the ScreenItem element type, which a plain List.class would
                // lose, leaving Gson to build maps instead of ScreenItem objects.
                mCommonInfo = TextUtils.isEmpty(json) ? null
                        : gson.fromJson(json, new TypeToken<List<ScreenItem>>() {}.getType());
            } catch (Exception e) {
                mCommonInfo = null;
            }
            if (mCommonInfo == null) mCommonInfo = new ArrayList<>();
        }
        return mCommonInfo;
    }

    public static void setCommonInfo(List<ScreenItem> commonInfo) {
        AppContext context = getInstance();
        synchronized (context) {
            // The list passed in becomes the cache itself, so later changes the caller makes to it
            // show in getCommonInfo without being written to the preferences.
            context.mCommonInfo = commonInfo == null ? new ArrayList<>() : commonInfo;
            PreferHelper.setSharedParam(Constants.COMMON_INFO, gson.toJson(context.mCommonInfo));
        }
    }

    /**
     * The installed version code, 0 when unknown.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * The installed version name, "" when unknown.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The version ("V" + name) the user chose to skip in the update dialog, "" when none.
     */
    public static String getIgnoreVison() {
        return (String) PreferHelper.getSharedParam(Constants.IGNORE_VERSION, "");
    }

    public static void setIgnoreVison(String version) {
        PreferHelper.setSharedParam(Constants.IGNORE_VERSION, version == null ? "" : version);
    }

    /**
     * The account's domain from the last password login, "" when none.
     */
    public static String getLocalDoman() {
        return (String) PreferHelper.getSharedParam(Constants.DOMAIN, "");
    }

    public static void setLocalDoman(String domain) {
        PreferHelper.setSharedParam(Constants.DOMAIN, domain == null ? "" : domain);
    }

    /**
     * This device's id: ANDROID_ID, or an id made once and kept when the system has none.
     */
    public static String getDeviceId(Context context) {
        // ANDROID_ID wins whenever it is present; the stored or new random id is used only when it
        // is empty.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) return id;
        id = (String) PreferHelper.getSharedParam(DEVICE_ID, "");
        if (TextUtils.isEmpty(id)) {
            // A random UUID with its dashes removed gives 32 hex characters; it is made once and
            // stored, so later calls return the same id.
            id = UUID.randomUUID().toString().replace("-", "");
            PreferHelper.setSharedParam(DEVICE_ID, id);
        }
        return id;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks only for the basic package info, which holds both the version code and
            // the version name.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
