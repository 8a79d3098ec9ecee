/*
 * Hands the activity it was built with to AppLinkHelper.openStoreLink, so a click opens this app's
 * own store page, trying the market link first.
 */
package dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils;

import android.view.View;

import dice.lab.lockscreen.knock.MitUtils.AppLinkHelper;

/**
 * Opens the app's store link when clicked.
 */
class PrivacyClickListener implements View.OnClickListener {
    final TrendingAppActivity activity;

    PrivacyClickListener(TrendingAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppLinkHelper.openStoreLink(this.activity);
    }
}
