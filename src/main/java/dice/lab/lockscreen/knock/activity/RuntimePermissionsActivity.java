/*
 * Base for screens that need READ_PHONE_STATE. checkRuntimePermissions either reports an existing
 * grant at once or asks the system, and the system's answer comes back through
 * onRequestPermissionsResult to the same two abstract callbacks.
 */
package dice.lab.lockscreen.knock.activity;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for the phone-state permission that the lock screen needs to follow calls, and hands the
 * answer to the subclass.
 */
public abstract class RuntimePermissionsActivity extends AppCompatActivity {
    /**
     * Sent with the request and echoed back with the result; the result handler forwards any
     * request code without checking it, so subclasses compare it themselves.
     */
    static final int PHONE_STATE_REQUEST_CODE = 200;

    public abstract void onPermissionGranted(int requestCode);

    public abstract void onPermissionDenied(int requestCode);

    /** Already granted: onPermissionGranted(200) at once; else the system asks the user. */
    public void checkRuntimePermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(PHONE_STATE_REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, PHONE_STATE_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as happens when the request is interrupted, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(requestCode);
        } else {
            onPermissionDenied(requestCode);
        }
    }
}
