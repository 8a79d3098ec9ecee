/*
 * On the next button, shows the passcode screen's interstitial if one is loaded, otherwise
 * finishes the activity at once.
 */
package dice.lab.lockscreen.knock.activity;

import android.view.View;

class PasscodeNextClickListener implements View.OnClickListener {
    final PasscodeActivity activity;

    PasscodeNextClickListener(PasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.interstitialAd.isLoaded()) {
            // The activity is not finished on this path, so closing the screen depends on the ad's
            // close callback.
            this.activity.interstitialAd.show();
        } else {
            this.activity.finish();
        }
    }
}
