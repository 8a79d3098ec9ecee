/*
 * Handles a tap on a background list item. It records in preferences that a preset background, not
 * a photo, is in use and at which list position, then opens SetBlurBackgroundActivity and finishes
 * the current screen.
 */
package dice.lab.lockscreen.knock.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import dice.lab.lockscreen.knock.utils.PrefUtils;

class BackgroundItemClickListener implements AdapterView.OnItemClickListener {
    final BackgroundActivity activity;

    BackgroundItemClickListener(BackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Any exception is printed and swallowed, which can leave the preferences partly written
        // and the screen still open.
        try {
            PrefUtils.putBoolean("pref_bg_photo_enabled", false, this.activity.activity);
            PrefUtils.putBoolean("pref_bg_enabled", true, this.activity.activity);
            // The raw adapter position is stored, so whatever reads it must use the same list
            // order.
            PrefUtils.putInt("pref_bg_selected_position", position, this.activity.activity);
            Intent intent = new Intent(this.activity.activity,
                    SetBlurBackgroundActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
