/*
 * Click handler that finishes the SetMyPhotoActivity it holds, so the user returns to the previous
 * screen in the task.
 */
package dice.lab.lockscreen.knock.activity;

import android.view.View;

class SetMyPhotoBackClickListener implements View.OnClickListener {
    final SetMyPhotoActivity activity;

    SetMyPhotoBackClickListener(SetMyPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
