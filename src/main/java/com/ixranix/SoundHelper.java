/*
 * A lazily created singleton that loads one order sound into a two-stream SoundPool and, when
 * asked, plays it and vibrates according to the logged-in user's settings. The constructor uses
 * the builder API on Lollipop and later and the older constructor before that, both on the system
 * stream.
 */
package com.ixranix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Vibrator;

import com.App;
import com.AppContext;
import com.cydador.judanbao.R;
import com.model.User;
import com.utils.DeviceUtil;

public class SoundHelper {
	private SoundPool soundPool;
	private int idPlay = 0 , idOrder , idSure , idCanel;
	private Vibrator mVibrator;
	private static SoundHelper helper;
	
	@SuppressLint("NewApi")
	public SoundHelper() {
		Context context = App.getAppContext();
		mVibrator = (Vibrator) App.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			SoundPool.Builder spbuilder = new SoundPool.Builder();
			spbuilder.setMaxStreams(2) ;
			AudioAttributes.Builder abuilder = new AudioAttributes.Builder() ;
			abuilder.setLegacyStreamType(AudioManager.STREAM_SYSTEM) ;
			spbuilder.setAudioAttributes(abuilder.build()) ;
			soundPool = spbuilder.build() ;
		}else {
			soundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 5);
		}

		idOrder = soundPool.load(context, R.raw.order, 1);
	}
	
	public static SoundHelper get() {
		if(helper == null)
			helper = new SoundHelper();
		return helper;
	}
	
	public void palyOrder() {
		// Alerts play only when the manufacturer string contains XIAOMI; on other devices this
		// method does nothing.
		if (DeviceUtil.getDeviceManufacturer().toUpperCase().contains("XIAOMI")) {//只针对小米手机有效
			User user = AppContext.getInstance().getUserInfo();
			if(user.getSetting()!=null) {
				if(user.getSetting().isSound()) {
					// Stopping the last stream first keeps repeated notifications from
					// overlapping; idPlay then holds the new stream id for the next call.
					soundPool.stop(idPlay);
					idPlay = soundPool.play(idOrder, 1, 1, 1, 0, 1);
				}
				if(user.getSetting().isShake()) {
					mVibrator.cancel();
					// The pattern waits 100 ms, vibrates 200, pauses 80, vibrates 200, and a
					// repeat index of -1 plays it once.
					mVibrator.vibrate(new long[]{100,200,80,200}, -1);
				}
			}
		}
	}
}
