/*
 * Dialog button handler that dismisses its dialog and then finishes the activity that MainActivity
 * holds, closing the screen behind the dialog.
 */
package dice.lab.lockscreen.knock.activity;

import android.app.Dialog;
import android.view.View;

class DismissAndExitClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    DismissAndExitClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, so its window is not left attached when the activity
        // finishes.
        this.dialog.dismiss();
        this.activity.activity.finish();
    }
}
