/*
 * Home screen that routes button taps to lock-screen setup, other activities, sharing, rating and
 * a privacy page, and shows promoted-app grids from AdsGridLoader. onCreate initialises mobile
 * ads, builds the loader, gets a base URL from LoadMakSekure and queues a version-check POST whose
 * listeners are given this activity. The start button runs the runtime-permission check, whose
 * phone-state grant opens SettingActivity, and then asks for the overlay permission. Back and the
 * exit button both open a custom dialog that lists exitAdsList when a connection is present.
 */
package dice.lab.lockscreen.knock.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.google.android.gms.ads.MobileAds;

import dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils.AdsGridAdapter;
import dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils.AdsGridLoader;
import dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils.AppController;
import dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils.ConnectivityReceiver;
import dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils.RequestParams;
import dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils.TrendingAppActivity;
import dice.lab.lockscreen.knock.MitUtils.AppLinkHelper;
import dice.lab.lockscreen.knock.MitUtils.LoadMakSekure;
import dice.lab.lockscreen.knock.MitUtils.UnderlineTextView;
import dice.lab.lockscreen.knock.R;
import dice.lab.lockscreen.knock.utils.AppData;

public class MainActivity extends RuntimePermissionsActivity implements View.OnClickListener, AdsGridLoader.AdsLoadListener {
    private static final int RETRY_LIMIT = 7;

    boolean updateAvailable;
    Activity activity;
    LinearLayout startButton, hotAppsButton, moreAppsButton, shareButton, rateButton, exitButton, privacyButton, adContainer;
    LinearLayout adsTextLayout;
    GridView adsGridView;
    AdsGridLoader adsManager;
    static long firstLaunchTime;
    Boolean remindMeLater;
    /**
     * Links the overlay settings screen to its result in onActivityResult.
     */
    public static final int OVERLAY_REQUEST_CODE = 500;
    private LoadMakSekure sekureLoader;
    /**
     * Set from LoadMakSekure in onCreate; checkVersion builds its URL from it, so it has to be set
     * before that call.
     */
    private String baseUrl = "";
    UnderlineTextView privacyText;
    /**
     * All seven buttons share this activity's onClick, which tells them apart by view id.
     */
    private void initViews() {
        adsTextLayout = findViewById(R.id.layout_adstext);
        adsGridView = findViewById(R.id.ads_gridview);
        startButton = findViewById(R.id.btn_start_main);
        hotAppsButton = findViewById(R.id.btn_hotapps_main);
        moreAppsButton = findViewById(R.id.btn_moreapps_main);
        rateButton = findViewById(R.id.btn_rate_main);
        shareButton = findViewById(R.id.btn_share_main);
        exitButton = findViewById(R.id.btn_exit_main);
        privacyButton = findViewById(R.id.btn_privacy);
        startButton.setOnClickListener(this);
        hotAppsButton.setOnClickListener(this);
        moreAppsButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        privacyButton.setOnClickListener(this);
    }

    @Override
    public void onAdsLoaded() {
        // Only a non-empty mainAdsList makes the grid and its heading visible and binds an
        // adapter; otherwise they keep the visibility the layout gives them.
        if (adsManager.mainAdsList.size() != 0) {
            adsGridView.setVisibility(View.VISIBLE);
            adsTextLayout.setVisibility(View.VISIBLE);
            AdsGridAdapter gridFullAdapter = new AdsGridAdapter(activity, R.layout.ads_griditem, adsManager.mainAdsList);
            adsGridView.setAdapter(gridFullAdapter);
            adsGridView.setOnItemClickListener(new MainListItemClickListener(this));
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Only the phone-state request opens settings; other granted requests are ignored.
        if (requestCode == PHONE_STATE_REQUEST_CODE) {
            startActivity(new Intent(getApplicationContext(), SettingActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == OVERLAY_REQUEST_CODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(MainActivity.this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly; the exit dialog decides.
        showExitDialog();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_exit_main:
                showExitDialog();
                break;
            case R.id.btn_hotapps_main:
                startActivity(new Intent(getApplicationContext(), TrendingAppActivity.class));
                break;
            case R.id.btn_moreapps_main:
                AppLinkHelper.openMoreApps(activity);
                break;
            case R.id.btn_privacy:
                // With no connection, tapping privacy does nothing.
                if (ConnectivityReceiver.isConnected()) {
                    String url = getString(R.string.privacy_url);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
                break;
            case R.id.btn_rate_main:
                AppLinkHelper.rateApp(activity);
                break;
            case R.id.btn_share_main:
                // The text is the app name in quotes, then AppData.appLinkPrefix joined directly
                // to the package name.
                String shareBody = "Check out \"" + getResources().getString(R.string.app_name) + "\" - " + AppData.appLinkPrefix + activity.getPackageName();
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sharingIntent.setType("text/plain");
                startActivity(sharingIntent);
                break;
            case R.id.btn_start_main:
                // Both checks start at once: the overlay request does not wait for the
                // runtime-permission result, and SettingActivity opens only from
                // onPermissionGranted.
                checkRuntimePermissions();
                checkOverlayPermission();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Mobile ads are initialised before the rest of the screen is set up.
        MobileAds.initialize(this, getString(R.string.APP_ID));
        initViews();
        // Must be set before AdsGridLoader and LoadMakSekure are built, since both receive it.
        activity = this;
        adsManager = new AdsGridLoader(activity);
        privacyText=findViewById(R.id.text_privacy);
        privacyText.setOnClickListener(new MainRateClickListener(this));
        sekureLoader = new LoadMakSekure(activity);
        baseUrl = sekureLoader.MitAdsService();
        // Runs last, once baseUrl has been filled in.
        checkVersion();
    }

    public void checkOverlayPermission() {
        // The overlay permission is checked only on M and later; below M nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(getApplicationContext())) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, OVERLAY_REQUEST_CODE);
            }
        }
    }

    public void checkVersion() {
        // Any exception while building or queuing the request is printed, and the screen carries
        // on without a version check.
        try {
            String url = baseUrl + RequestParams.CHECK_VERSION_CODE;
            // POST to baseUrl plus CHECK_VERSION_CODE; replies go to VersionCheckResponseListener
            // and errors to MainAdErrorListener, and both are given this activity.
            AppInfoRequest request = new AppInfoRequest(this, Request.Method.POST, url, new VersionCheckResponseListener(this), new MainAdErrorListener(this));
            AppController.getInstance().addToRequestQueue(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so it needs only the passed activity. The dialog is not kept, so it does not
     * outlive that activity.
     */
    public static void showUpdateDialog(Activity activity) {
        AlertDialog updateDialog = new AlertDialog
                .Builder(activity, R.style.MyAlertDialogStyle)
                .setTitle("New update available!")
                .setMessage("New Update Availble to download. \nPlease Update This app to enjoy latest features.We have removed some minor bugs for you. \nThanks you.")
                .setPositiveButton("Update", new RemindLaterRateListener(activity))
                .setNegativeButton("Remind Me Later", new FirstLaunchDialogListener())
                .create();
        // Cancelable, so back or an outside touch closes it without choosing either button.
        updateDialog.setCancelable(true);
        updateDialog.show();
    }

    /**
     * Builds and shows a new dialog on every call.
     */
    public void showExitDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View layout = LayoutInflater.from(activity).inflate(R.layout.layout_onbackdialog, null);
        ImageView noButton = layout.findViewById(R.id.btn_no_backadsdialog);
        ImageView yesButton = layout.findViewById(R.id.btn_yes_backadsdialog);
        LinearLayout bdAdsTextLayout = layout.findViewById(R.id.layout_bdadstext);
        GridView dialogAdsGrid = layout.findViewById(R.id.ads_gridview);
        UnderlineTextView privacyText=layout.findViewById(R.id.privacy);
        privacyText.setOnClickListener(new MainRateButtonListener(this));
        dialog.setContentView(layout);
        // Not cancelable, so only its two buttons can close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // After show(), the window's attributes are copied and widened so the dialog spans the
        // screen width, with its height fitting its content.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // The ad grid and its heading appear only with a connection and a non-empty exitAdsList.
        if (ConnectivityReceiver.isConnected()) {
            if (adsManager.exitAdsList.size() != 0) {
                dialogAdsGrid.setVisibility(View.VISIBLE);
                bdAdsTextLayout.setVisibility(View.VISIBLE);
                AdsGridAdapter gridFullAdapter = new AdsGridAdapter(activity, R.layout.ads_griditem, adsManager.exitAdsList);
                dialogAdsGrid.setAdapter(gridFullAdapter);
                dialogAdsGrid.setOnItemClickListener(new MainFeaturedItemClickListener(this));
            }
        }
        // Both listeners receive the dialog so they can dismiss it; the yes listener also gets
        // this activity to exit.
        noButton.setOnClickListener(new DismissDialogClickListener(this, dialog));
        yesButton.setOnClickListener(new DismissAndExitClickListener(this, dialog));
    }

    @Override
    public void onPermissionDenied(int requestCode) {
    }
}
