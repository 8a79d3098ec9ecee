/*
 * Volley error callback for the grid ads request. It logs the error message under the tag "Error
 * Grid Ads" and does nothing else.
 */
package dice.lab.lockscreen.knock.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MainAdErrorListener implements Response.ErrorListener {
    final MainActivity activity;

    MainAdErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("Error Grid Ads", "==>" + error.getMessage());
    }
}
