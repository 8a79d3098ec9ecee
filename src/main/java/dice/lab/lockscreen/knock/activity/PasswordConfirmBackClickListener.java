/*
 * Click handler that finishes the PasswordConfirmActivity it holds, so the user returns to the
 * previous screen in the task.
 */
package dice.lab.lockscreen.knock.activity;

import android.view.View;

class PasswordConfirmBackClickListener implements View.OnClickListener {
    final PasswordConfirmActivity activity;

    PasswordConfirmBackClickListener(PasswordConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
