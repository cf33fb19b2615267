/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), written from the app's callers; it is not the SDK's code.
 * The served SDK needs a native library that never loads on the JVM. This one keeps the logged-in user,
 * conversations and messages in memory.
 */
package com.tencent.imsdk;

import android.net.Uri;

/**
 * Offline push settings of the logged-in user; a null sound means the system default.
 */
public class TIMOfflinePushSettings {
    /**
     * TIMManager only stores these per user; nothing here sends an offline push, so they never
     * take effect.
     */
    private boolean enabled = true;
    private Uri c2cMsgRemindSound;
    private Uri groupMsgRemindSound;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setC2cMsgRemindSound(Uri sound) {
        this.c2cMsgRemindSound = sound;
    }

    public Uri getC2cMsgRemindSound() {
        return c2cMsgRemindSound;
    }

    public void setGroupMsgRemindSound(Uri sound) {
        this.groupMsgRemindSound = sound;
    }

    public Uri getGroupMsgRemindSound() {
        return groupMsgRemindSound;
    }

    TIMOfflinePushSettings copy() {
        TIMOfflinePushSettings s = new TIMOfflinePushSettings();
        s.enabled = enabled;
        s.c2cMsgRemindSound = c2cMsgRemindSound;
        s.groupMsgRemindSound = groupMsgRemindSound;
        return s;
    }
}
