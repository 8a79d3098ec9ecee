package dice.lab.lockscreen.knock.activity;

import android.content.DialogInterface;

import dice.lab.lockscreen.knock.utils.PrefsStore;

final class FirstLaunchDialogListener implements DialogInterface.OnClickListener {
    FirstLaunchDialogListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Stores the first-launch time only while lastClickTime is still 0; later clicks only
        // dismiss.
        if (MainActivity.lastClickTime == 0) {
            MainActivity.lastClickTime = System.currentTimeMillis();
            PrefsStore.getInstance().putLong("date_first_launch", MainActivity.lastClickTime);
            PrefsStore.getInstance().putBoolean("is_remind_me_later", true);
        }
        dialog.dismiss();
    }
}
