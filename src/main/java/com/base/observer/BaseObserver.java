/*
 * Turns each server reply envelope into a success or failure callback and gives failures a
 * standard reaction. RxJava calls onNext with the parsed envelope, which is stored for getResponse
 * and then routed by its code string; onError maps the throwable to a short user-facing text and
 * routes it as code -1. Subclasses implement onSuccess and may override onFailure, calling super
 * to keep the toast and the re-login dialog. Both reactions depend on the context given at
 * construction: an Activity can host the dialog, and any non-null context allows the toast.
 */
package com.base.observer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.App;
import com.Constants;
import com.base.entity.HttpResponse;
import com.google.gson.JsonParseException;
import com.ui.login.LoginActivity;
import com.view.toast.Toasty;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Subscriber of the server's HttpResponse envelope. Code "0" goes to onSuccess(data); any other
 * code goes to onFailure(code, message); a network or parse error goes to onFailure(-1, text).
 * The default onFailure shows the message (when a context was given); the codes that mean the
 * login is gone (NOT_LOGIN, LOGIN_TIMEOUT, EDGE_OUT) show a dialog that leads to the login screen.
 */
public abstract class BaseObserver<T> extends Subscriber<HttpResponse<T>> {
    private static final String TAG = "BaseObserver";

    /**
     * May be null; onFailure then shows no toast, and showLoginDialog falls back to the current
     * activity that App reports.
     */
    private final Context mContext;
    private HttpResponse<T> mResponse;
    /**
     * Set to true when the re-login dialog is shown; nothing in this class sets it back to false.
     */
    private boolean showDialog = false;

    /**
     * @param context the screen the request belongs to; null for background requests, whose
     *                failures are not shown
     */
    public BaseObserver(Context context) {
        mContext = context;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // The stack trace goes to the log first, because the user-facing text below keeps only the
        // kind of failure.
        Log.w(TAG, "request failed", e);
        // Every transport or parse problem reaches onFailure as -1, with the text from errorText;
        // for example, a SocketTimeoutException gives the timeout message.
        onFailure(-1, errorText(e));
    }

    @Override
    public void onNext(HttpResponse<T> response) {
        // Stored before routing, so a subclass's onSuccess or onFailure can already read the
        // envelope through getResponse.
        mResponse = response;
        if (response == null) {
            onFailure(-1, "服务器返回异常");
        } else if (Constants.RESPONSE_CODE_OK.equals(response.getCode())) {
            onSuccess(response.getData());
        } else {
            // The code string is parsed for the int switch in onFailure: " 401 " gives 401, while
            // "abc" or a null code gives Constants.HTTPRESPONSE_CODE_FAILED.
            onFailure(parseCode(response.getCode()), response.getMessage());
        }
    }

    public abstract void onSuccess(T t);

    public void onFailure(int code, String message) {
        // An overriding subclass that does not call super loses both the re-login dialog and the
        // toast.
        switch (code) {
            case Constants.NOT_LOGIN:
            case Constants.LOGIN_TIMEOUT:
            case Constants.EDGE_OUT:
                showLoginDialog(message);
                break;
            default:
                // An empty message or a null context fails silently; the toast uses the
                // application context rather than the screen itself.
                if (mContext != null && !TextUtils.isEmpty(message)) {
                    Toasty.error(mContext.getApplicationContext(), message, Toast.LENGTH_SHORT, true).show();
                }
                break;
        }
    }

    /**
     * The last envelope received (also for failures, whose data some callers read); null after a
     * network error.
     */
    public HttpResponse<T> getResponse() {
        return mResponse;
    }

    /**
     * True when this observer showed its own dialog for the failure (the re-login dialog).
     */
    public boolean isShowDialog() {
        return showDialog;
    }

    /**
     * Tells the user the login is gone and offers the login screen, on the screen in front.
     * A screen that is closing, or the login screen itself, gets no dialog.
     */
    private void showLoginDialog(String message) {
        // Prefers the request's own screen; a context that is not an Activity, or one that is
        // finishing, falls back to App's current activity.
        Activity activity = mContext instanceof Activity ? (Activity) mContext : null;
        if (activity == null || activity.isFinishing()) {
            activity = App.getAppContext() == null ? null : App.getAppContext().getCurActivity();
        }
        // The dialog is not offered on top of LoginActivity itself; with no usable activity the
        // failure is dropped and showDialog stays unchanged.
        if (activity == null || activity.isFinishing() || activity instanceof LoginActivity) {
            return;
        }
        final Activity host = activity;
        showDialog = true;
        // The dialog cannot be cancelled, so the user must pick a button: the negative one only
        // closes it, and the positive one starts LoginActivity from the host with SHOW_HOME set to
        // false.
        new AlertDialog.Builder(host)
                .setMessage(TextUtils.isEmpty(message) ? "登录已失效，请重新登录" : message)
                .setCancelable(false)
                .setNegativeButton("取消", null)
                .setPositiveButton("重新登录", (dialog, which) ->
                        host.startActivity(new Intent(host, LoginActivity.class).putExtra(Constants.SHOW_HOME, false)))
                .show();
    }

    private static int parseCode(String code) {
        try {
            // trim tolerates surrounding spaces; any exception, including the NullPointerException
            // from a null code, lands in the catch.
            return Integer.parseInt(code.trim());
        } catch (Exception e) {
            return Constants.HTTPRESPONSE_CODE_FAILED;
        }
    }

    private static String errorText(Throwable e) {
        // Order matters: SocketTimeoutException, ConnectException and UnknownHostException are all
        // IOExceptions, so the generic IOException branch must come after them. An HTTP 500 gives
        // the server-error text with (500) in it.
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            return "服务器异常(" + ((HttpException) e).code() + ")，请稍后重试";
        } else if (e instanceof JsonParseException) {
            return "数据解析错误";
        } else if (e instanceof IOException) {
            return "网络异常，请稍后重试";
        }
        return "请求失败，请稍后重试";
    }
}
