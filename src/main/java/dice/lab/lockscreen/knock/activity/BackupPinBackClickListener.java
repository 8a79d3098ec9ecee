/*
 * Click handler that finishes the BackupPinActivity it holds, so the user returns to the previous
 * screen in the task.
 */
package dice.lab.lockscreen.knock.activity;

import android.view.View;

class BackupPinBackClickListener implements View.OnClickListener {
    final BackupPinActivity activity;

    BackupPinBackClickListener(BackupPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
