package dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils;

import android.util.Log;

import com.android.volley.Response;

class AdsResponseListener implements Response.Listener<String> {
    private final AdsGridLoader loader;

    AdsResponseListener(AdsGridLoader loader) {
        this.loader = loader;
    }

    /**
     * Only stores and logs the raw response. Nothing here parses it or notifies anyone.
     */
    @Override
    public void onResponse(String response) {
        this.loader.response = response;
        Log.e("TAG", "Response :" + this.loader.response);
    }
}
