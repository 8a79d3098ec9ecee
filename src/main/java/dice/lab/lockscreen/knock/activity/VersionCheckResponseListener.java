/*
 * Handles the version-check reply. It parses the reply as JSON, stores its flag as
 * MainActivity.updateAvailable, and shows the update dialog when an update is available and either
 * remind-me-later is off or seven days have passed since date_first_launch. Malformed JSON or a
 * missing flag prints the exception and shows no dialog.
 */
package dice.lab.lockscreen.knock.activity;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import dice.lab.lockscreen.knock.utils.PrefsStore;

class VersionCheckResponseListener implements Response.Listener<String> {
    final MainActivity activity;

    VersionCheckResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String s) {
        Log.e("TAG", "onResponse: " + s);
        try {
            JSONObject response = new JSONObject(s);
            // If getBoolean throws, none of the fields below are assigned, so remindMeLater keeps
            // its previous value.
            this.activity.updateAvailable = response.getBoolean("flag");
            this.activity.remindMeLater = PrefsStore.getInstance().getBoolean("is_remind_me_later");
            // A missing date_first_launch reads as 0, so the seven-day test passes at any current
            // time.
            long firstLaunchTime = PrefsStore.getInstance().getLong("date_first_launch", 0);
            Log.e("TAG", "onCreate: " + this.activity.updateAvailable);
            if (this.activity.updateAvailable) {
                // Example: with remind-me-later set at time T, the dialog appears only once the
                // clock reaches T + 604,800,000 ms (7 × 24 × 3600 × 1000).
                if (!this.activity.remindMeLater) {
                    MainActivity.showUpdateDialog(this.activity.activity);
                } else if (System.currentTimeMillis() >= 604800000 + firstLaunchTime) {
                    // seven days have passed since the first launch
                    MainActivity.showUpdateDialog(this.activity.activity);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
