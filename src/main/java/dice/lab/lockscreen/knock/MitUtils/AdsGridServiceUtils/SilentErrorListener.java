package dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SilentErrorListener implements Response.ErrorListener {
    private final AdsGridLoader loader;

    SilentErrorListener(AdsGridLoader loader) {
        this.loader = loader;
    }

    /**
     * Errors are dropped, with no log and no callback.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
