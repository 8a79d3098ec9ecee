package dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class CountryAdsRequest extends StringRequest {
    private final AdsGridLoader loader;

    CountryAdsRequest(AdsGridLoader loader, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.loader = loader;
    }

    /**
     * Form fields are this app's package name and the loader's country, read each time this method
     * runs.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put(RequestParams.PACKAGE_NAME, this.loader.context.getPackageName());
        params.put(RequestParams.COUNTRY, this.loader.country);
        return params;
    }

    @Override
    public String getBodyContentType() {
        return RequestParams.CONTENT_TYPE;
    }
}
