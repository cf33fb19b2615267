/*
 * Handles broadcasts from the push SDK by switching on the intent action. Registration,
 * custom-message, rich-push and connection events are only logged. A received notification plays
 * the order alert through SoundHelper. An opened notification shows its message detail:
 * getAppSatus checks the running tasks, and if the app is alive the extra JSON is parsed into a
 * NotifyDetail and opened from the current activity; otherwise the app is launched with that
 * detail passed as an extra. printBundle turns every extra into text for the debug log before any
 * branch runs.
 */
package com.ixranix;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.App;
import com.base.util.LogUtils;
import com.model.msg.NotifyDetail;
import com.utils.IntentUtils;
import com.utils.JsonUtil;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "judanbao";

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			Bundle bundle = intent.getExtras();
			LogUtils.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
				LogUtils.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
				LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的通知");
				int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
				LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
				// Every delivered notification asks SoundHelper to play the alert, and SoundHelper
				// decides from the device and the user's settings whether anything sounds or
				// vibrates.
				SoundHelper.get().palyOrder();

			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				// Status 1 (foreground) or 2 (background) means a task of the app exists, so the
				// detail opens from the current activity; 3 means the app has to be launched
				// first.
				if (getAppSatus(context, "com.cydador.judanbao") < 3) {
					LogUtils.d(TAG, "[MyReceiver] 用户点击打开了通知" + bundle.getString("cn.jpush.android.EXTRA"));
					try {
						Activity ac = App.getAppContext().getCurActivity();
						NotifyDetail notifyDetail = JsonUtil.jsonToObj(NotifyDetail.class, bundle.getString("cn.jpush.android.EXTRA"));
                        // Navigation happens only when the extra parsed and carries a detail;
                        // otherwise the tap has no effect.
                        if (notifyDetail != null && notifyDetail.detail != null) {
                            IntentUtils.gotoMessageDetail(ac, notifyDetail.detail);
                        }
					} catch (Exception e) {
						e.printStackTrace();

					}
				} else {
					try {
						NotifyDetail notifyDetail = JsonUtil.jsonToObj(NotifyDetail.class, bundle.getString("cn.jpush.android.EXTRA"));
						Intent lauchIntent;
						lauchIntent = context.getPackageManager().getLaunchIntentForPackage("com.cydador.judanbao");
						// NEW_TASK is required because a receiver's context is not an activity and
						// cannot start one into an existing task.
						lauchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						// The detail is serialized again so the launched activity can rebuild it
						// from the "message" string extra.
						lauchIntent.putExtra("message", JsonUtil.objToJson(notifyDetail.detail));
						context.startActivity(lauchIntent);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
				LogUtils.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

			} else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
				boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
				LogUtils.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
			} else {
				LogUtils.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
			}
		} catch (Exception e) {

		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			// Typed keys use their own getter so int and boolean values print as numbers and
			// booleans rather than through getString.
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					LogUtils.i(TAG, "This message has no Extra data");
					// An empty extra is logged and skipped and adds no line to the output.
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next();
						// Each JSON field becomes its own line, e.g. {"a":"1"} gives
						// "key:cn.jpush.android.EXTRA, value: [a - 1]".
						sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// Text that is not valid JSON is logged and adds nothing, because the
					// constructor fails before any line is appended.
					LogUtils.e(TAG, "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	// 判断应用是否已经启动：1 前台，2 后台，3 未运行
	public int getAppSatus(Context context, String pageName) {

		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
		// The task at index 0 is treated as the foreground one and returns 1; the loop then finds
		// any other task whose top activity is in the package (2); if none of the first 100 tasks
		// matches, the result is 3.
		if (list.get(0).topActivity.getPackageName().equals(pageName)) {
			return 1;
		} else {
			for (ActivityManager.RunningTaskInfo info : list) {
				if (info.topActivity.getPackageName().equals(pageName)) {
					return 2;
				}
			}
			return 3;
		}
	}
}
