/*
 * Helpers that the passcode, theme and photo screens call from onCreate. open sets the window, the
 * layout and the toolbar, and it must run before banner, because banner looks up a view in the
 * layout that open sets. banner loads the layout's banner only when ConnectivityReceiver reports a
 * network; interstitial builds a new full-screen ad and starts loading it.
 */
package dice.lab.lockscreen.knock.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils.ConnectivityReceiver;
import dice.lab.lockscreen.knock.R;

/**
 * The full-screen window, toolbar and ads that the passcode, theme and photo screens share.
 */
final class ScreenSetup {
    /** Shows the layout full screen under a toolbar with a back arrow, title and navigation. */
    static Toolbar open(AppCompatActivity activity, int layoutId, int toolbarId, String title,
                        View.OnClickListener navigation) {
        // Both window calls come before setContentView, because Android requires title features to
        // be requested before the content is set.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setContentView(layoutId);
        Toolbar toolbar = activity.findViewById(toolbarId);
        activity.setSupportActionBar(toolbar);
        // These calls depend on setSupportActionBar having run first; without it,
        // getSupportActionBar can return null.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setTitle(title);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(activity, R.drawable.ic_back));
        toolbar.setNavigationOnClickListener(navigation);
        // The cast assumes the toolbar's first child is its title TextView; any other kind of
        // first child throws ClassCastException.
        TextView titleView = (TextView) toolbar.getChildAt(0);
        titleView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "GOTHICB.TTF"));
        // The single-argument setTextSize uses scaled pixels, so 22 follows the user's font-size
        // setting.
        titleView.setTextSize(22);
        return toolbar;
    }

    /** The layout's banner, loaded when online, with its listener. */
    static AdView banner(Activity activity, AdListener listener) {
        AdView adView = activity.findViewById(R.id.banner_adView);
        // When offline, no request is made and the banner stays empty, but the listener is still
        // attached.
        if (ConnectivityReceiver.isConnected()) {
            adView.loadAd(new AdRequest.Builder().build());
        }
        adView.setAdListener(listener);
        return adView;
    }

    /** A new interstitial, loading, with its listener. */
    static InterstitialAd interstitial(Activity activity, AdListener listener) {
        InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(listener);
        // The listener is set before loadAd so it hears the load result; unlike banner, this makes
        // no connectivity check.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        return interstitialAd;
    }
}
