/*
 * Checks four knocks against the code that PasscodeActivity sent in the intent. A match is stored
 * and the flow moves on; a mismatch shows a toast, and the pad, already cleared, takes a fresh
 * try.
 */
package dice.lab.lockscreen.knock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import dice.lab.lockscreen.knock.R;
import dice.lab.lockscreen.knock.utils.PrefUtils;

/**
 * Second step of setting a passcode: the same four knocks again store it as pref_passcode and go
 * on to the backup PIN.
 */
public class PasswordConfirmActivity extends AppCompatActivity implements KnockPadListener.CodeListener {
    Toolbar toolbar;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = ScreenSetup.open(this, R.layout.activity_passcode, R.id.passcode_toolbar,
                "Confirm Your Passcode", new PasswordConfirmBackClickListener(this));
        adView = ScreenSetup.banner(this, new PasswordConfirmAdListener(this));
        new KnockPadListener(this, 4);
    }

    @Override
    public void onCodeKnocked(String code) {
        // A missing extra reads as null, which no code equals, so every try then fails.
        if (code.equals(getIntent().getStringExtra(PasscodeActivity.EXTRA_CODE))) {
            // Stored under the key that the lock screen compares knocks against.
            PrefUtils.putString("pref_passcode", code, getApplicationContext());
            // This screen stays on the stack below BackupPinActivity.
            startActivity(new Intent(this, BackupPinActivity.class));
        } else {
            Toast.makeText(this, "Passcode does not match, knock again", Toast.LENGTH_SHORT).show();
        }
    }
}
