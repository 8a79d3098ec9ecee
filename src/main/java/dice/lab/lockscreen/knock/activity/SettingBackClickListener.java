/*
 * Finishes the held SettingActivity on any click of the view it is attached to.
 */
package dice.lab.lockscreen.knock.activity;

import android.view.View;

class SettingBackClickListener implements View.OnClickListener {
    private final SettingActivity settingActivity;

    SettingBackClickListener(SettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void onClick(View view) {
        settingActivity.finish();
    }
}
