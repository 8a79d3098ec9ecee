package dice.lab.lockscreen.knock.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AppInfoRequest extends StringRequest {
    final MainActivity activity;

    AppInfoRequest(MainActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Volley sends these as the form body: the package name and a fixed version code of 2.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("package_name", this.activity.activity.getPackageName());
        params.put("version_code", String.valueOf(2));
        return params;
    }

    /**
     * Must stay form-encoded to match the map that getParams returns.
     */
    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }
}
