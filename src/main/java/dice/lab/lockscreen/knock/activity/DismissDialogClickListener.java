/*
 * Dialog button handler that only dismisses its dialog and leaves the activity open, unlike
 * DismissAndExitClickListener.
 */
package dice.lab.lockscreen.knock.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    DismissDialogClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
