/*
 * Opens store pages by sending the market link in an ACTION_VIEW intent and, when no app handles
 * it, sending the matching web page instead. openAppPage builds both links from a package name.
 * rateApp and openStoreLink pass this app's own package. openMoreApps searches the store by the
 * developer name taken from resources.
 */
package dice.lab.lockscreen.knock.MitUtils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import dice.lab.lockscreen.knock.R;
import dice.lab.lockscreen.knock.utils.AppData;

/**
 * Store pages: the store app's market link, else the same page on the store's web site.
 */
public class AppLinkHelper {
    public static void openAppPage(Context context, String packageName) {
        open(context, "market://details?id=" + packageName, AppData.appLinkPrefix + packageName);
    }

    public static void rateApp(Activity activity) {
        openAppPage(activity, activity.getPackageName());
    }

    public static void openStoreLink(Context context) {
        openAppPage(context, context.getPackageName());
    }

    public static void openMoreApps(Activity activity) {
        // Uri.encode escapes the name for use in the query; for example, a space becomes %20.
        String query = "search?q=pub:" + Uri.encode(activity.getString(R.string.developer_name));
        open(activity, "market://" + query, "https://play.google.com/store/" + query);
    }

    private static void open(Context context, String marketLink, String webLink) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketLink)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webLink)));
        }
    }
}
