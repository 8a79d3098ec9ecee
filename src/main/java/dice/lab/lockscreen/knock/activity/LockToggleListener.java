/*
 * Copies the lock switch state into two stores and the screen. Checking it writes true to
 * AppPreferences "ISLOCK" and "on" to PrefUtils "lock_status", enables the BannerAdController and
 * sets the message text. Unchecking writes false and "off", disables the controller and changes
 * the text. Both branches write the same two keys, so the stores stay in step.
 */
package dice.lab.lockscreen.knock.activity;

import android.widget.CompoundButton;

import dice.lab.lockscreen.knock.utils.AppPreferences;
import dice.lab.lockscreen.knock.utils.BannerAdController;
import dice.lab.lockscreen.knock.utils.PrefUtils;

class LockToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final SettingActivity settingActivity;

    LockToggleListener(SettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean selected) {
        if (selected) {
            AppPreferences.setBoolean("ISLOCK", true);
            PrefUtils.putString("lock_status", "on", settingActivity.getApplicationContext());
            BannerAdController.getInstance(settingActivity.activity).enable();
            settingActivity.serviceMsgText.setText("Enable Lock Screen");
        } else {
            AppPreferences.setBoolean("ISLOCK", false);
            PrefUtils.putString("lock_status", "off", settingActivity.getApplicationContext());
            BannerAdController.getInstance(settingActivity.activity).disable();
            settingActivity.serviceMsgText.setText("Disable Lock Screen");
        }
    }
}
