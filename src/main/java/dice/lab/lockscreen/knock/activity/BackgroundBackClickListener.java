/*
 * Click handler that finishes the BackgroundActivity it holds, so the user returns to the previous
 * screen in the task.
 */
package dice.lab.lockscreen.knock.activity;

import android.view.View;

class BackgroundBackClickListener implements View.OnClickListener {
    final BackgroundActivity activity;

    BackgroundBackClickListener(BackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
