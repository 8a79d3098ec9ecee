package dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class PackageAdsRequest extends StringRequest {
    private final AdsGridLoader loader;

    PackageAdsRequest(AdsGridLoader loader, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.loader = loader;
    }

    /**
     * Only the package name is sent. Unlike CountryAdsRequest, there is no country field.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put(RequestParams.PACKAGE_NAME, this.loader.context.getPackageName());
        return params;
    }

    @Override
    public String getBodyContentType() {
        return RequestParams.CONTENT_TYPE;
    }
}
