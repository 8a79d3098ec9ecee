/*
 * Drives the knock-passcode flow under Robolectric and checks stored preferences, started
 * activities and toasts at each step. Four knocks on PasscodeActivity carry the code to
 * PasswordConfirmActivity, and a match there leads on to BackupPinActivity. The knock helper turns
 * each digit '1' to '4' into a tap on a pad button. The lock-screen test seeds the preferences
 * before building LockscreenActivity, so the stored code decides what unlocks it.
 */
package dice.lab.lockscreen.knock.activity;

import static dice.lab.lockscreen.knock.TestSupport.clickNavigation;
import static dice.lab.lockscreen.knock.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import dice.lab.lockscreen.knock.R;
import dice.lab.lockscreen.knock.utils.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {
    /**
     * Index 0 is the button for digit 1, so knock maps '1'..'4' through c - '1' to indices 0..3; a
     * '0' or '5' gives -1 or 4 and throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] PAD = {R.id.knock_1, R.id.knock_2, R.id.knock_3, R.id.knock_4};
    private final Application app = RuntimeEnvironment.getApplication();

    private static void knock(Activity activity, String code) {
        for (char c : code.toCharArray()) {
            activity.findViewById(PAD[c - '1']).performClick();
        }
    }

    /**
     * The intent is handed in so the confirm screen receives the EXTRA_CODE it must match.
     */
    private PasswordConfirmActivity confirm(Intent intent) {
        return Robolectric.buildActivity(PasswordConfirmActivity.class, intent).setup().get();
    }

    /**
     * Types the pin and a fixed email, then taps done; the activity is returned so callers can
     * check whether done was accepted.
     */
    private BackupPinActivity backupPinWith(String pin) {
        BackupPinActivity backup = Robolectric.buildActivity(BackupPinActivity.class).setup().get();
        ((EditText) backup.findViewById(R.id.edt_backuppin)).setText(pin);
        ((EditText) backup.findViewById(R.id.edt_backupemail)).setText("me@example.com");
        backup.findViewById(R.id.btn_done_backuppin).performClick();
        return backup;
    }

    @Test
    public void knockTwiceThenBackupPinSetsThePasscode() {
        PasscodeActivity passcode = Robolectric.buildActivity(PasscodeActivity.class).setup().get();
        knock(passcode, "2314");
        // Four knocks are expected to start the confirm screen by themselves; that same intent
        // then builds it below.
        Intent toConfirm = nextStarted();
        assertEquals("2314", toConfirm.getStringExtra(PasscodeActivity.EXTRA_CODE));

        knock(confirm(toConfirm), "2314");
        assertEquals("2314", PrefUtils.getString("pref_passcode", null, app));
        assertEquals(BackupPinActivity.class.getName(), nextStarted().getComponent().getClassName());

        BackupPinActivity backup = backupPinWith("9876");
        assertEquals("9876", PrefUtils.getString("pref_backup_pin", null, app));
        assertEquals("me@example.com", PrefUtils.getString("pref_backup_email", null, app));
        assertTrue(PrefUtils.getBoolean("prf_set_pin", false, app));
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("Passcode Set Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(backup.isFinishing());

        // The first activity is still alive here, so its toolbar's navigation button is expected
        // to finish it.
        clickNavigation(passcode.toolbar);
        assertTrue(passcode.isFinishing());
    }

    @Test
    public void mismatchClearsThePadAndStoresNothing() {
        PasswordConfirmActivity confirm = confirm(new Intent().putExtra(PasscodeActivity.EXTRA_CODE, "1234"));
        knock(confirm, "4321");
        assertEquals("Passcode does not match, knock again", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertNull(PrefUtils.getString("pref_passcode", null, app));
        // Only four knocks are given here, so storing 1234 shows the wrong digits were wiped after
        // the mismatch rather than kept on the pad.
        knock(confirm, "1234");
        assertEquals("1234", PrefUtils.getString("pref_passcode", null, app));
        clickNavigation(confirm.toolbar);
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void backupPinOfOtherLengthIsRefused() {
        // Two digits, where the four-digit 9876 above was accepted: a toast, no finish and
        // prf_set_pin stays false.
        BackupPinActivity backup = backupPinWith("12");
        assertEquals("Please Enter Backup Pin", ShadowToast.getTextOfLatestToast());
        assertFalse(backup.isFinishing());
        assertFalse(PrefUtils.getBoolean("prf_set_pin", false, app));
    }

    @Test
    public void lockScreenUnlocksOnlyWithTheStoredCode() {
        PrefUtils.putBoolean("prf_set_pin", true, app);
        PrefUtils.putString("pref_passcode", "2413", app);
        LockscreenActivity lock = Robolectric.buildActivity(LockscreenActivity.class).setup().get();
        // One digit is not yet a full code, so nothing is judged; 234 then completes 1234, which
        // differs from the stored 2413 and is refused.
        knock(lock, "1");
        assertFalse(lock.isFinishing());
        knock(lock, "234");
        assertEquals("Wrong passcode", ShadowToast.getTextOfLatestToast());
        assertFalse(lock.isFinishing());
        // A fresh 2413 unlocks, so the wrong attempt left an empty pad.
        knock(lock, "2413");
        assertTrue(lock.isFinishing());
    }
}
