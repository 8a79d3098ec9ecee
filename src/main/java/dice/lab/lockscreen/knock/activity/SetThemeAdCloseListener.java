/*
 * When an interstitial on the theme screen is closed, finishes SetThemeActivity and asks it to
 * load the next interstitial. It does nothing when an ad loads.
 */
package dice.lab.lockscreen.knock.activity;

import com.google.android.gms.ads.AdListener;

class SetThemeAdCloseListener extends AdListener {
    final SetThemeActivity activity;

    SetThemeAdCloseListener(SetThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // finish() only schedules the activity's destruction, so the activity can still run the
        // load call that follows.
        this.activity.finish();
        this.activity.loadInterstitialAd();
    }

    @Override
    public void onAdLoaded() {
    }
}
