/*
 * Sets up the toolbar screen and the banner through ScreenSetup and starts loading an
 * interstitial. Each set of four knocks then starts PasswordConfirmActivity with the code as an
 * extra, and this screen stays on the stack below it.
 */
package dice.lab.lockscreen.knock.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import dice.lab.lockscreen.knock.R;

/**
 * First step of setting a passcode: four knocks on the pad, then PasswordConfirmActivity asks for
 * them again.
 */
public class PasscodeActivity extends AppCompatActivity implements KnockPadListener.CodeListener {
    /**
     * The key under which PasswordConfirmActivity reads the first code.
     */
    static final String EXTRA_CODE = "knock_code";
    Toolbar toolbar;
    AdView adView;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = ScreenSetup.open(this, R.layout.activity_passcode, R.id.passcode_toolbar,
                "Knock Your Passcode", new PasscodeNextClickListener(this));
        adView = ScreenSetup.banner(this, new PasscodeAdErrorListener(this));
        new KnockPadListener(this, 4);
        loadInterstitialAd();
    }

    void loadInterstitialAd() {
        // Each call replaces interstitialAd with a new ad that starts loading.
        interstitialAd = ScreenSetup.interstitial(this, new PasscodeAdCloseListener(this));
    }

    @Override
    public void onCodeKnocked(String code) {
        // Every complete group of four knocks opens another confirm screen carrying that code.
        startActivity(new Intent(this, PasswordConfirmActivity.class).putExtra(EXTRA_CODE, code));
    }
}
