/*
 * Watches the telephony call state for LockscreenActivity and uses its isCallIdle flag to act only
 * on changes. Ringing sends the com.lock.call broadcast and stops the banner ad controller, and a
 * return to idle starts the controller again. Other states, such as off-hook, change nothing.
 */
package dice.lab.lockscreen.knock.activity;

import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import dice.lab.lockscreen.knock.utils.BannerAdController;

/**
 * Pauses locking while a call rings and resumes it once the call state returns to idle.
 */
class LockscreenPhoneStateListener extends PhoneStateListener {
    final LockscreenActivity activity;

    LockscreenPhoneStateListener(LockscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                // Only a change from not-idle to idle restarts the controller. Repeated idle
                // callbacks just set the flag again.
                if (!this.activity.isCallIdle) {
                    BannerAdController.getInstance(LockscreenActivity.context).start();
                }
                this.activity.isCallIdle = true;
                return;
            case TelephonyManager.CALL_STATE_RINGING:
                // Sent on every ringing callback; locking is paused only once.
                this.activity.sendBroadcast(new Intent("com.lock.call"));
                // Example: ring, ring, off-hook, idle sends the broadcast twice, stops the
                // controller once and starts it once.
                if (this.activity.isCallIdle) {
                    BannerAdController.getInstance(LockscreenActivity.context).stop();
                    this.activity.isCallIdle = false;
                    return;
                }
                return;
            default:
                return;
        }
    }
}
