/*
 * Builds the lock window, shows the stored background, wires up the knock pad and follows the call
 * state. onCreate reads the passcode flag to choose a four-knock or one-knock code. onCodeKnocked
 * reads the flag again, along with the stored passcode, to decide between finishing and showing a
 * toast. A LockscreenPhoneStateListener is registered for call-state changes here and unregistered
 * in onDestroy.
 */
package dice.lab.lockscreen.knock.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;

import dice.lab.lockscreen.knock.MitUtils.images.BackgroundLoader;
import dice.lab.lockscreen.knock.R;
import dice.lab.lockscreen.knock.utils.BlurBitmapBuilder;
import dice.lab.lockscreen.knock.utils.PrefUtils;

/**
 * The lock screen, shown over the keyguard at every screen-off while locking is on. With a
 * passcode set it unlocks on the stored four knocks; without one, on the first knock.
 */
public class LockscreenActivity extends AppCompatActivity implements KnockPadListener.CodeListener {
    /**
     * Set in onCreate to the newest instance; because it is static, every instance shares it.
     */
    static Context context;
    boolean isCallIdle = true;
    private TelephonyManager telephonyManager;
    private LockscreenPhoneStateListener phoneStateListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_SHOW_WHEN_LOCKED lets this window appear above the keyguard, and FLAG_FULLSCREEN
        // hides the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_lockscreen);
        showBackground(findViewById(R.id.lock_background));
        // Without a passcode the code is one knock long, so the very first knock reaches
        // onCodeKnocked, which finishes at once.
        new KnockPadListener(this, isPasscodeSet() ? 4 : 1);
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        phoneStateListener = new LockscreenPhoneStateListener(this);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    private boolean isPasscodeSet() {
        return PrefUtils.getBoolean("prf_set_pin", false, this);
    }

    /** The saved photo, else the chosen background blurred by the saved radius, else the plain colour. */
    private void showBackground(ImageView background) {
        // The photo flag is checked first, so it wins over pref_bg_enabled; decodeFile gives null
        // for a missing file, which leaves the view empty.
        if (PrefUtils.getBoolean("pref_bg_photo_enabled", false, this)) {
            background.setImageBitmap(BitmapFactory.decodeFile(
                    new File(getFilesDir(), SetMyPhotoActivity.PHOTO_FILE).getPath()));
        } else if (PrefUtils.getBoolean("pref_bg_enabled", false, this)) {
            int position = PrefUtils.getInt("pref_bg_selected_position", 0, this);
            int radius = PrefUtils.getInt("pref_bg_blur_radius", 0, this);
            try {
                Bitmap bitmap = new BackgroundLoader(this).loadBackground(position);
                // A radius of 0, which is both the default and the lowest setting on the blur
                // screen, shows the background unblurred.
                background.setImageBitmap(radius > 0
                        ? BlurBitmapBuilder.with(this).size(200.0f).radius(radius).blur(bitmap) : bitmap);
            } catch (IOException e) {
                Log.e("TAG", "no background " + position, e);
            }
        }
    }

    @Override
    public void onCodeKnocked(String code) {
        // code.equals(null) is false, so when the flag is set but no stored passcode comes back,
        // every code is treated as wrong.
        if (!isPasscodeSet() || code.equals(PrefUtils.getString("pref_passcode", null, this))) {
            finish();
        } else {
            Toast.makeText(this, "Wrong passcode", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Locked: back does nothing.
    }

    @Override
    protected void onDestroy() {
        // Stops call-state updates so the telephony service no longer calls into this destroyed
        // activity.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }
}
