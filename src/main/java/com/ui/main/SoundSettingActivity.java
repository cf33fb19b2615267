/*
 * Lets the user switch notification sound and vibration on or off, and stores the choice in the
 * user's Setting, on the server, through setLocalUser and in the push library's default
 * notification builder. initView copies the current Setting into two switches, attaching an empty
 * Setting first when none exists. Each switch change writes one field in memory and calls setting,
 * which sends both values to the server. On success the push builder is rebuilt through setSeting
 * and the user is saved; on failure the changed field and its switch are flipped back. Every
 * request is added to one CompositeSubscription, which onDestroy ends.
 */
package com.ui.main;

import android.app.Activity;
import android.app.Notification;
import android.os.Bundle;

import ch.ielse.view.SwitchView;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.AppContext;
import com.lanlaza.ApiFactory;
import com.base.DataBindingActivity;
import com.base.observer.BaseObserver;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivitySoundSettingBinding;
import com.model.Setting;
import com.model.User;

import rx.subscriptions.CompositeSubscription;

public class SoundSettingActivity extends DataBindingActivity<ActivitySoundSettingBinding> {

    /**
     * Holds the pending settings requests so onDestroy can unsubscribe from all of them at once.
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    public int getLayoutId() {
        return R.layout.activity_sound_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The listeners below write into this user's Setting. setting reads the Setting from
        // getUserInfo again before sending it.
        final User user = AppContext.getInstance().getUserInfo();
        // With no Setting yet, the switches keep their layout state. An empty Setting is attached
        // so the listeners can write into it without a null check.
        if(user.getSetting() != null) {
            mViewBinding.svSoundSetting.setOpened(user.getSetting().isSound());
            mViewBinding.svShakeSetting.setOpened(user.getSetting().isShake());
        }else{
            user.setSetting(new Setting());
        }
        mViewBinding.svSoundSetting.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // The switch is moved to on before the request, so it shows the new value while
                // the request runs.
                mViewBinding.svSoundSetting.toggleSwitch(true);
                user.getSetting().sound = 1;
                // false marks a sound change, so a failed request rolls back sound rather than
                // shake.
                setting(false);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                mViewBinding.svSoundSetting.toggleSwitch(false);
                user.getSetting().sound = 0;
                setting(false);
            }
        });
        mViewBinding.svShakeSetting.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                mViewBinding.svShakeSetting.toggleSwitch(true);
                user.getSetting().shake = 1;
                // true marks a shake change for the rollback in onFailure.
                setting(true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                mViewBinding.svShakeSetting.toggleSwitch(false);
                user.getSetting().shake = 0;
                setting(true);
            }
        });

    }

    /**
     * isShake only chooses which field onFailure reverts. The request always carries both values
     * as strings; for example, shake 1 and sound 0 are sent as "1" and "0".
     */
    private void setting(final boolean isShake){
        // This wait dialog is closed in both onSuccess and onFailure.
        showWaitDialog(SoundSettingActivity.this, "加载", false);
        final User user = AppContext.getInstance().getUserInfo();
        mCompositeSubscription.add(ApiFactory.setting(user.getSetting().shake + "", user.getSetting().sound+"")
                .subscribe(new BaseObserver<Object>(this) {

                    @Override
                    public void onSuccess(Object result) {
                        stopWaitDialog();
                        // Rebuilds the push notification defaults from the values just accepted,
                        // then passes the user to setLocalUser.
                        setSeting(SoundSettingActivity.this);
                        AppContext.setLocalUser(AppContext.getInstance().getUserInfo());
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        super.onFailure(code, error);
                        stopWaitDialog();
                        // The rollback inverts the current flag. If sound was just set to 1 and
                        // the request fails, isSound is true, so the switch goes off and sound
                        // returns to 0.
                        if(isShake){
                            if(user.getSetting().isShake()){
                                mViewBinding.svShakeSetting.toggleSwitch(false);
                                user.getSetting().shake = 0;
                            } else {
                                mViewBinding.svShakeSetting.toggleSwitch(true);
                                user.getSetting().shake = 1;
                            }
                        }else{
                            if(user.getSetting().isSound()){
                                mViewBinding.svSoundSetting.toggleSwitch(false);
                                user.getSetting().sound = 0;
                            }else {
                                mViewBinding.svSoundSetting.toggleSwitch(true);
                                user.getSetting().sound = 1;
                            }
                        }
                    }
                })
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and drops the callbacks of any request still pending.
        mCompositeSubscription.unsubscribe();
    }

    /**
     * Maps the two flags onto notification defaults: shake only gives DEFAULT_VIBRATE, sound only
     * gives DEFAULT_SOUND, both give DEFAULT_ALL, and neither gives DEFAULT_LIGHTS. It is public
     * and static, so it needs only an Activity as context.
     */
    public static void setSeting(Activity activity){
        final BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(activity);
        builder.statusBarDrawable = R.mipmap.ic_arrow_down;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;  //设置为点击后自动消失
        User user = AppContext.getInstance().getUserInfo();
        // With no Setting, the builder is built but never registered, so the push library keeps
        // the default it already had.
        if(user.getSetting() != null){
            if(user.getSetting().isShake() && !user.getSetting().isSound()){
                //震动
                builder.notificationDefaults = Notification.DEFAULT_VIBRATE;
            }else if(user.getSetting().isSound() && !user.getSetting().isShake()){
                //声音
                builder.notificationDefaults = Notification.DEFAULT_SOUND;
            }else if(user.getSetting().isSound() && user.getSetting().isShake()){
                //铃声、震动、呼吸灯都要
                builder.notificationDefaults = Notification.DEFAULT_ALL;
            }else {
                //呼吸灯
                builder.notificationDefaults = Notification.DEFAULT_LIGHTS;
            }
            // The configured builder becomes the push library's default notification builder.
            JPushInterface.setDefaultPushNotificationBuilder(builder);
        }

    }
}
