package dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;

class AdsParseListener implements Response.Listener<String> {
    private final AdsGridLoader loader;

    AdsParseListener(AdsGridLoader loader) {
        this.loader = loader;
    }

    /**
     * Hands the raw response to the loader to parse.
     */
    @Override
    public void onResponse(String response) {
        this.loader.parseResponse(response);
    }
}
