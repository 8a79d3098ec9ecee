/*
 * Settings screen with a lock on/off switch and three buttons that open the passcode screen, the
 * theme screen, or the system's new-password screen. onCreate sets up a full-screen, untitled
 * window and binds the views. It loads a banner ad only when a network is connected, initializes
 * AppPreferences, styles the toolbar, and sets the switch from the stored ISLOCK value.
 */
package dice.lab.lockscreen.knock.activity;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import dice.lab.lockscreen.knock.R;
import dice.lab.lockscreen.knock.utils.AppPreferences;

/**
 * The activity itself is the click handler for the three buttons that initViews registers.
 */
public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
    Activity activity;
    AdView adView;
    Toolbar toolbar;
    TextView serviceMsgText;
    private SwitchCompat lockSwitch = null;
    LinearLayout setPasscodeButton, setThemeButton,disableLockButton;
    private LinearLayout settingsLayout;

    @Override
    public void onClick(View view) {
        // Dispatches by view id. Only the three registered buttons reach here, and any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.btn_disablelock_settings:
                // ACTION_SET_NEW_PASSWORD opens the system screen where the user picks the device
                // screen lock.
                startActivity(new Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD));
                break;
            case R.id.btn_setpasscode_settings:
                startActivity(new Intent(getApplicationContext(), PasscodeActivity.class));
                break;
            case R.id.btn_settheme_settings:
                startActivity(new Intent(getApplicationContext(), SetThemeActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FEATURE_NO_TITLE must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN, passed as both value and mask, hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_setting);
        // initViews must run after setContentView, because findViewById looks up views in the
        // layout that was just set.
        initViews();
        // Set before AppPreferences.init below, which receives this reference.
        activity = this;
        adView = findViewById(R.id.banner_adView);
        // create ad request
        if (isNetworkAvailable()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        // The listener is attached even when the network check skipped loadAd; in that case no
        // load callbacks are expected.
        adView.setAdListener(new SettingAdListener(SettingActivity.this));


        // Must run before AppPreferences.getBoolean reads ISLOCK further down.
        AppPreferences.init(activity);

        setSupportActionBar(toolbar);

        // The title, back icon and back handler are set only when an action bar is present after
        // setSupportActionBar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Settings");
            this.toolbar.setNavigationIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_back));
            toolbar.setNavigationOnClickListener(new SettingBackClickListener(SettingActivity.this));
        }

        // createFromAsset throws a RuntimeException if the font asset cannot be loaded.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "GOTHICB.TTF");
        ((TextView) toolbar.getChildAt(0)).setTypeface(typeface);
        ((TextView) this.toolbar.getChildAt(0)).setTextSize(22f);
        // These labels appear only where the switch is set to show its on and off text.
        lockSwitch.setTextOn("yes");
        lockSwitch.setTextOff("no");

        if (AppPreferences.getBoolean("ISLOCK")) {
            lockSwitch.setChecked(true);
        } else {
            lockSwitch.setChecked(false);
        }

        // The listener is attached after setChecked, so setting the starting state does not
        // trigger the toggle handler.
        lockSwitch.setOnCheckedChangeListener(new LockToggleListener(SettingActivity.this));
    }

    /**
     * Looks up the toolbar, the switch, the three buttons and the message text, and registers this
     * activity as the click handler for the buttons.
     */
    private void initViews() {
        toolbar = findViewById(R.id.settings_toolbar);
        lockSwitch = findViewById(R.id.switch_lock_settings);
        setPasscodeButton = findViewById(R.id.btn_setpasscode_settings);
        setThemeButton = findViewById(R.id.btn_settheme_settings);
        disableLockButton = findViewById(R.id.btn_disablelock_settings);
        setPasscodeButton.setOnClickListener(this);
        setThemeButton.setOnClickListener(this);
        disableLockButton.setOnClickListener(this);
        serviceMsgText = findViewById(R.id.txt_servie_msg_settings);
    }


    @Override
    public void onBackPressed() {
        // Finishes without calling super, so back always closes this screen.
        finish();
    }

    /**
     * Checked once in onCreate; if a network connects later, no ad load follows.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null
        // otherwise check if we are connected
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
}
