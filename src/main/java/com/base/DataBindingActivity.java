/*
 * Base activity for data-binding screens. onCreate runs a fixed order: bind the layout, set up the
 * toolbar, run the presenter hook, register on OkBus, inject @Extra fields and finally call
 * initView, so initView can use all of them. It also keeps one wait dialog at a time, shows a call
 * confirmation dialog that checks CALL_PHONE, shares web pages to WeChat with a downloaded
 * thumbnail and opens the installer for a downloaded apk. onDestroy closes the dialog and
 * unsubscribes.
 */
package com.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.App;
import com.Constants;
import com.app.annotation.apt.Extra;
import com.base.event.OkBus;
import com.base.observer.CustomWaitDialog;
import com.base.util.BindingUtils;
import com.base.util.helper.RxSchedulers;
import com.cydador.judanbao.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.view.dialog.widget.NormalDialog;
import com.view.toast.Toasty;

import java.io.File;
import java.lang.reflect.Field;

import rx.Observable;

/**
 * Base screen: inflates getLayoutId() into mViewBinding, makes the layout's R.id.toolbar the
 * action bar with back navigation, registers the screen's @Bus methods with OkBus, fills its
 * @Extra fields, then calls initView. Also holds the wait dialog, the call-phone dialog and WeChat
 * sharing.
 */
public abstract class DataBindingActivity<B extends ViewDataBinding> extends AppCompatActivity {
    /**
     * At most one dialog is tracked; showWaitDialog replaces it, while stopWaitDialog and
     * onDestroy dismiss it.
     */
    public CustomWaitDialog waitDialog = null;

    public B mViewBinding;

    /**
     * This activity itself, set first in onCreate so the later steps can already use it.
     */
    public Context mContext;

    /**
     * The layout's R.id.toolbar, null when it has none.
     */
    protected Toolbar toolbar;

    /**
     * 布局文件id
     */
    public abstract int getLayoutId();

    /**
     * 初始化view
     */
    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Must come before initToolBar, which looks the toolbar up in the inflated layout.
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutId());
        initToolBar();
        // The presenter hook runs before register(this), and injectExtras runs after both, so
        // @Extra fields are still unset while the presenter is created and attached.
        initPresenter();
        OkBus.getInstance().register(this);
        injectExtras();
        initView(savedInstanceState);
    }

    /** Fills the fields marked @Extra with the intent's extras of those names; absent ones keep their values. */
    private void injectExtras() {
        Bundle extras = getIntent().getExtras();
        // Walks from the concrete class up to, but not including, DataBindingActivity, so @Extra
        // fields in intermediate base classes are filled too; an intent without extras skips the
        // loop.
        for (Class<?> c = getClass(); extras != null && c != DataBindingActivity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Extra extra = field.getAnnotation(Extra.class);
                if (extra == null || !extras.containsKey(extra.value())) continue;
                field.setAccessible(true);
                try {
                    // The bundle value is assigned as is; a value whose type does not fit the
                    // field makes Field.set throw IllegalArgumentException, which is not caught
                    // here.
                    field.set(this, extras.get(extra.value()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * Empty by default; BaseActivity overrides it to create and attach the presenter.
     */
    protected void initPresenter() {
    }

    /**
     * The toolbar becomes the action bar with the back arrow. When it holds its own title view
     * (R.id.tv_title), that view shows the title: an empty one gets the activity's own label.
     */
    protected void initToolBar() {
        View view = findViewById(R.id.toolbar);
        // A layout without R.id.toolbar, or where that id is not a Toolbar, leaves toolbar null
        // and skips the action bar setup.
        if (!(view instanceof Toolbar)) return;
        toolbar = (Toolbar) view;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        View title = toolbar.findViewById(R.id.tv_title);
        if (title instanceof TextView) {
            // The built-in title is hidden so that only the custom tv_title text shows.
            if (actionBar != null) actionBar.setDisplayShowTitleEnabled(false);
            TextView tvTitle = (TextView) title;
            CharSequence label = ownLabel();
            // A title already set in the layout wins; the manifest label is only a fallback for an
            // empty view.
            if (TextUtils.isEmpty(tvTitle.getText()) && label != null) {
                tvTitle.setText(label);
            }
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * The android:label the manifest gives this activity itself, null when it has none.
     */
    private CharSequence ownLabel() {
        try {
            ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), 0);
            // With neither a label resource nor a literal label, loadLabel would fall back to the
            // application's label, so null is returned to leave the title untouched.
            if (info.labelRes != 0 || info.nonLocalizedLabel != null) {
                return info.loadLabel(getPackageManager());
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }

    public void showWaitDialog(Context context, String message, boolean canceledOnTouchOutside) {
        // Only one wait dialog is kept; a visible one is dismissed before it is replaced.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog = new CustomWaitDialog(context, R.style.CustomHttpWaitDialog, message);
        waitDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    public void stopWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        View view = getCurrentFocus();
        // With nothing focused, the decor view's window token still lets the keyboard be hidden.
        if (view == null) view = getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showCallPhoneDialog(String phone) {
        NormalDialog dialog = new NormalDialog(mContext);
        dialog.isTitleShow(false)
                .bgColor(getResources().getColor(R.color.colorWhite))
                .cornerRadius(5)
                .content("拨打：" + phone)
                .contentGravity(Gravity.CENTER)
                .contentTextColor(getResources().getColor(R.color.colorPrimary))
                .dividerColor(getResources().getColor(R.color.theme_black_7f))
                .btnTextSize(15.5f, 15.5f)
                .btnTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.colorPrimary))
                .btnPressColor(getResources().getColor(R.color.alpha60_white))
                .btnText("取消", "拨打")
                .widthScale(0.85f)
                .show();
        // Left closes the dialog; right dials (asking for the permission first when needed).
        dialog.setOnBtnClickL(
                dialog::dismiss,
                () -> {
                    requestCallPermission(phone);
                    dialog.dismiss();
                });
    }

    private void requestCallPermission(String phone) {
        // Below Android 6 permissions are granted at install time, so the call is placed at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // The call is not placed on this path; the user taps again once it is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, Constants.REQUEST_CODE_ASK_CALL_PHONE);
        } else {
            // ACTION_CALL dials directly without the dialer's confirmation step, which is why
            // CALL_PHONE is needed.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        }
    }

    /**
     * Shares a web page to WeChat (friends, or moments when isFriendGroup); the thumbnail is
     * downloaded from iconUrl first (the page is shared without one if that fails).
     */
    public void share(boolean isFriendGroup, String url, String title, String content, String iconUrl) {
        // An empty iconUrl yields null and so a share without a thumbnail, as does any download
        // error; the (byte[]) cast picks this overload, since a bare null would also match the
        // String one.
        Observable.fromCallable(() -> TextUtils.isEmpty(iconUrl) ? null : BindingUtils.getBitmapByte(this, iconUrl))
                .compose(RxSchedulers.<byte[]>io_main())
                .subscribe(thumb -> share(isFriendGroup, url, title, content, thumb),
                        e -> share(isFriendGroup, url, title, content, (byte[]) null));
    }

    /**
     * Shares a web page to WeChat with the given thumbnail bytes (may be null).
     */
    public void share(boolean isFriendGroup, String url, String title, String content, byte[] thumb) {
        // Without a WeChat API object or installed client, the user gets an error toast and
        // nothing is sent.
        if (App.mWxApi == null || !App.mWxApi.isWXAppInstalled()) {
            Toasty.error(App.getAppContext(), "您还未安装微信客户端").show();
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        if (thumb != null) msg.thumbData = thumb;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string only has to differ between requests; the current time keeps
        // successive shares apart.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneTimeline posts to moments; WXSceneSession sends to a chat.
        req.scene = isFriendGroup ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        App.mWxApi.sendReq(req);
    }

    /**
     * Opens the system installer for the downloaded apk (externalFilesDir/apkName); from
     * Android 7 the file goes out through the app's FileProvider.
     */
    public void installApk(Context context, String apkName) {
        File apk = new File(context.getExternalFilesDir(null), apkName);
        if (!apk.exists()) {
            Toasty.error(App.getAppContext(), "安装包不存在，请重新下载").show();
            return;
        }
        Uri uri;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets this start the installer even when context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The dialog would outlive its window otherwise.
        stopWaitDialog();
        // After this, events already queued for this screen are dropped by OkBus.deliver instead
        // of reaching a destroyed activity.
        OkBus.getInstance().unRegister(this);
        super.onDestroy();
    }
}
