/*
 * Requests the ad lists from the ad service when constructed and turns the reply into lists of
 * AdItem. The constructor queues a POST through AppController and hands this loader to the request
 * and to its success and error listeners. parseResponse reads both JSON arrays and only when both
 * parse does it swap in the new lists and call onAdsLoaded, and only if the context implements
 * AdsLoadListener. Until a parse succeeds, every list is empty.
 */
package dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import dice.lab.lockscreen.knock.MitUtils.LoadMakSekure;

/**
 * Fetches the ad list for this app and country from the ad service as soon as it is made. The
 * app list stands under adItems, mainAdsList and appList, the featured list under exitAdsList
 * and featuredAppList, so adapters and click listeners read one order.
 */
public class AdsGridLoader {
    public interface AdsLoadListener {
        void onAdsLoaded();
    }

    Context context;
    String country;
    String response;
    public ArrayList<AdItem> adItems = new ArrayList<>();
    /**
     * adItems, mainAdsList and appList all refer to one list here, and each parse assigns all
     * three to the same new list.
     */
    public ArrayList<AdItem> mainAdsList = adItems;
    public ArrayList<AdItem> appList = adItems;
    public ArrayList<AdItem> exitAdsList = new ArrayList<>();
    public ArrayList<AdItem> featuredAppList = exitAdsList;

    public AdsGridLoader(Context context) {
        this.context = context;
        this.country = context.getResources().getConfiguration().locale.getCountry();
        String url = new LoadMakSekure(context).MitAdsService() + RequestParams.DISPLAY_ADS;
        AppController.getInstance().addToRequestQueue(new CountryAdsRequest(this, Request.Method.POST, url,
                new AdsParseListener(this), new AdsErrorListener(this)));
    }

    /** Bad JSON is only logged; otherwise the lists are replaced and the context told. */
    void parseResponse(String response) {
        this.response = response;
        try {
            JSONObject json = new JSONObject(response);
            // Both arrays are read before any field changes, so a missing key or a bad item leaves
            // the old lists in place and skips the listener.
            ArrayList<AdItem> apps = readItems(json.getJSONArray("app_list"));
            ArrayList<AdItem> featured = readItems(json.getJSONArray("featured_app_list"));
            // Code that kept a reference to an old list keeps its old items; only reading the
            // field again gives the new ones.
            adItems = mainAdsList = appList = apps;
            exitAdsList = featuredAppList = featured;
        } catch (JSONException e) {
            Log.e("Error Grid Ads", "==>" + e.getMessage());
            return;
        }
        if (context instanceof AdsLoadListener) {
            ((AdsLoadListener) context).onAdsLoaded();
        }
    }

    private static ArrayList<AdItem> readItems(JSONArray array) throws JSONException {
        ArrayList<AdItem> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject app = array.getJSONObject(i);
            AdItem item = new AdItem();
            item.setAppName(app.getString("app_name"));
            item.setPackageName(app.getString("package_name"));
            item.setIconUrl(app.getString("icon_url"));
            items.add(item);
        }
        return items;
    }
}
