/*
 * Checks network state statically through the application context from AppController, so it works
 * without an activity at hand.
 */
package dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityReceiver {
    /** True when the app's active network is connected or connecting. */
    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) AppController.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no default network, and that counts as
        // offline.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
