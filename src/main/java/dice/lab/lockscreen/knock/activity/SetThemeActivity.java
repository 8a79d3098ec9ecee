/*
 * Sets up the toolbar screen, the banner and an interstitial through ScreenSetup. Its two buttons
 * then open either the background list or the photo screen.
 */
package dice.lab.lockscreen.knock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import dice.lab.lockscreen.knock.R;

/**
 * Chooses what the lock screen shows: a built-in background or the user's own photo.
 */
public class SetThemeActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    AdView adView;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = ScreenSetup.open(this, R.layout.activity_set_theme, R.id.theme_toolbar,
                "Set Theme", new SetThemeBackClickListener(this));
        adView = ScreenSetup.banner(this, new SetThemeAdListener(this));
        findViewById(R.id.btn_backgrounds_theme).setOnClickListener(this);
        findViewById(R.id.btn_myphoto_theme).setOnClickListener(this);
        loadInterstitialAd();
    }

    void loadInterstitialAd() {
        // Each call replaces interstitialAd with a new ad that starts loading.
        interstitialAd = ScreenSetup.interstitial(this, new SetThemeAdCloseListener(this));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_backgrounds_theme) {
            startActivity(new Intent(this, BackgroundActivity.class));
        } else {
            startActivity(new Intent(this, SetMyPhotoActivity.class));
        }
    }
}
