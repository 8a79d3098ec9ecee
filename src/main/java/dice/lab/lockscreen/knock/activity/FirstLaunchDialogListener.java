/*
 * Dialog button handler that works only while no first-launch time has been recorded. It then
 * saves the current time as date_first_launch and sets is_remind_me_later, the two values
 * VersionCheckResponseListener reads to delay the update dialog.
 */
package dice.lab.lockscreen.knock.activity;

import android.content.DialogInterface;

import dice.lab.lockscreen.knock.utils.PrefsStore;

final class FirstLaunchDialogListener implements DialogInterface.OnClickListener {
    FirstLaunchDialogListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Stores the first-launch time only while firstLaunchTime is still 0; later clicks only
        // dismiss.
        if (MainActivity.firstLaunchTime == 0) {
            // The static field is set as well, so a second click in the same process skips the
            // writes.
            MainActivity.firstLaunchTime = System.currentTimeMillis();
            PrefsStore.getInstance().putLong("date_first_launch", MainActivity.firstLaunchTime);
            PrefsStore.getInstance().putBoolean("is_remind_me_later", true);
        }
        dialog.dismiss();
    }
}
