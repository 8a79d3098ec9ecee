/*
 * Keeps the activity it was built with and finishes it on any click, returning to whatever screen
 * is below it.
 */
package dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils;

import android.view.View;

/**
 * Closes the owning TrendingAppActivity when clicked.
 */
class BackButtonListener implements View.OnClickListener {
    final TrendingAppActivity activity;

    BackButtonListener(TrendingAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
