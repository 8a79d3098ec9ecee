/*
 * Dialog button handler that clears is_remind_me_later, opens the page for this app's own package
 * through AppLinkHelper, and dismisses the dialog.
 */
package dice.lab.lockscreen.knock.activity;

import android.app.Activity;
import android.content.DialogInterface;

import dice.lab.lockscreen.knock.MitUtils.AppLinkHelper;
import dice.lab.lockscreen.knock.utils.PrefsStore;

final class RemindLaterRateListener implements DialogInterface.OnClickListener {
    final Activity activity;

    RemindLaterRateListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With the flag false, VersionCheckResponseListener shows the update dialog without
        // waiting seven days.
        PrefsStore.getInstance().putBoolean("is_remind_me_later", false);
        AppLinkHelper.openAppPage(this.activity, this.activity.getPackageName());
        dialog.dismiss();
    }
}
