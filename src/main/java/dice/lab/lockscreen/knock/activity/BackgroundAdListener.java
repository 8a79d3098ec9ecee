/*
 * Ad callback for the background screen that logs load success and failure under the tag "TAG". It
 * takes no action on open, close or leaving the app.
 */
package dice.lab.lockscreen.knock.activity;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class BackgroundAdListener extends AdListener {
    final BackgroundActivity activity;

    BackgroundAdListener(BackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        Log.e("TAG", "onAdLoaded: loaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code is not logged, so the log shows only that a load failed.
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
