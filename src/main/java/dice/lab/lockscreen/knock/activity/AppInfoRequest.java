/*
 * Builds a Volley string request whose form body carries this app's package name and build version
 * code. The package name is read through the MainActivity it holds, and the server's reply or
 * failure goes to the listener and error listener passed to the constructor.
 */
package dice.lab.lockscreen.knock.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.config.BuildConfig;
import dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils.RequestParams;

import java.util.HashMap;
import java.util.Map;

class AppInfoRequest extends StringRequest {
    /**
     * getParams reads the package name through this reference each time Volley asks for the body.
     */
    final MainActivity activity;

    AppInfoRequest(MainActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Volley sends these as the form body: the package name and this build's version code.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put(RequestParams.PACKAGE_NAME, this.activity.activity.getPackageName());
        params.put(RequestParams.VERSION_CODE, String.valueOf(BuildConfig.VERSION_CODE));
        return params;
    }

    @Override
    public String getBodyContentType() {
        // Replaces Volley's default body type with the constant kept beside the parameter keys, so
        // the Content-Type header matches how the body is meant to be read.
        return RequestParams.CONTENT_TYPE;
    }
}
