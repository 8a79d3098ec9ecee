/*
 * Click handler that passes the activity MainActivity holds to AppLinkHelper.openStoreLink. It
 * behaves the same as MainRateClickListener.
 */
package dice.lab.lockscreen.knock.activity;

import android.view.View;

import dice.lab.lockscreen.knock.MitUtils.AppLinkHelper;

class MainRateButtonListener implements View.OnClickListener {
    final MainActivity activity;

    MainRateButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppLinkHelper.openStoreLink(this.activity.activity);
    }
}
