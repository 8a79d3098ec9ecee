package dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AdsErrorListener implements Response.ErrorListener {
    private final AdsGridLoader loader;

    AdsErrorListener(AdsGridLoader loader) {
        this.loader = loader;
    }

    /**
     * Only logs the message. The loader is not told about the failure.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("Error Grid Ads", "==>" + error.getMessage());
    }
}
