/*
 * Banner ad listener for the settings screen whose only effect is logging: a successful or a
 * failed load writes an error-level line under the tag "TAG", and the open, close and leave
 * callbacks do nothing.
 */
package dice.lab.lockscreen.knock.activity;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class SettingAdListener extends AdListener {
    private final SettingActivity settingActivity;

    SettingAdListener(SettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void onAdLoaded() {
        Log.e("TAG", "onAdLoaded: loaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("TAG", "onAdFailedToLoad: fail");
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdLeftApplication() {
    }
}
