/*
 * Handles a back tap on the theme screen: if an interstitial ad is loaded it is shown instead of
 * closing, otherwise the activity finishes at once.
 */
package dice.lab.lockscreen.knock.activity;

import android.view.View;

class SetThemeBackClickListener implements View.OnClickListener {
    private final SetThemeActivity themeActivity;

    SetThemeBackClickListener(SetThemeActivity activity) {
        this.themeActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (themeActivity.interstitialAd.isLoaded()) {
            themeActivity.interstitialAd.show();
        } else {
            themeActivity.finish();
        }
    }
}
