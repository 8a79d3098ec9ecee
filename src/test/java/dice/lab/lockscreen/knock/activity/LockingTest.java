/*
 * Robolectric tests of locking. The settings switch must turn screen-off locking on and off and
 * record that in both preference stores, and a restored switch must not fire its listener. The
 * lock screen must show over the keyguard and unlock on a knock, and a ringing phone must pause
 * locking until the call goes idle. Screen-off is simulated by broadcasting the action and reading
 * which activity was started.
 */
package dice.lab.lockscreen.knock.activity;

import static dice.lab.lockscreen.knock.TestSupport.clickNavigation;
import static dice.lab.lockscreen.knock.TestSupport.idle;
import static dice.lab.lockscreen.knock.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dice.lab.lockscreen.knock.R;
import dice.lab.lockscreen.knock.utils.AppPreferences;
import dice.lab.lockscreen.knock.utils.BannerAdController;
import dice.lab.lockscreen.knock.utils.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class LockingTest {
    /**
     * Robolectric builds a new Application for each test, so preferences written in one test are
     * not seen in the next.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private String screenOffStarts() {
        // The broadcast is delivered only once idle runs the main looper; the name of the started
        // activity, or null, shows whether locking is on.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        Intent started = nextStarted();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void settingsSwitchTurnsLockingOnAndOffAndOpensTheOtherScreens() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Settings", settings.getSupportActionBar().getTitle());
        SwitchCompat lockSwitch = settings.findViewById(R.id.switch_lock_settings);
        // Checking the switch runs its listener, which sets ISLOCK, writes lock_status as on and
        // starts screen-off locking.
        lockSwitch.setChecked(true);
        assertTrue(AppPreferences.getBoolean("ISLOCK"));
        assertEquals("on", PrefUtils.getString("lock_status", null, app));
        assertEquals("Enable Lock Screen", settings.serviceMsgText.getText().toString());
        assertEquals(LockscreenActivity.class.getName(), screenOffStarts());

        // Unchecking reverses all three, so a screen-off afterwards starts nothing.
        lockSwitch.setChecked(false);
        assertFalse(AppPreferences.getBoolean("ISLOCK"));
        assertEquals("off", PrefUtils.getString("lock_status", null, app));
        assertEquals("Disable Lock Screen", settings.serviceMsgText.getText().toString());
        assertNull(screenOffStarts());

        settings.findViewById(R.id.btn_setpasscode_settings).performClick();
        assertEquals(PasscodeActivity.class.getName(), nextStarted().getComponent().getClassName());
        settings.findViewById(R.id.btn_settheme_settings).performClick();
        assertEquals(SetThemeActivity.class.getName(), nextStarted().getComponent().getClassName());
        settings.findViewById(R.id.btn_disablelock_settings).performClick();
        // This button sends the system action for setting a new device password rather than
        // opening an app screen.
        assertEquals("android.app.action.SET_NEW_PASSWORD", nextStarted().getAction());
        // The toolbar's back arrow finishes the activity.
        clickNavigation(settings.toolbar);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void switchIsRestoredFromIsLockWithoutFiring() {
        // The test seeds ISLOCK itself, so it initialises AppPreferences first.
        AppPreferences.init(app);
        AppPreferences.setBoolean("ISLOCK", true);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((SwitchCompat) settings.findViewById(R.id.switch_lock_settings)).isChecked());
        // An empty message and no lock_status show that restoring the checked state did not run
        // the switch's listener.
        assertEquals("", settings.serviceMsgText.getText().toString());
        assertNull(PrefUtils.getString("lock_status", null, app));
    }

    @Test
    public void lockScreenShowsOverTheKeyguardIgnoresBackAndUnlocksOnAKnockWithoutPasscode() {
        LockscreenActivity lock = Robolectric.buildActivity(LockscreenActivity.class).setup().get();
        int flags = lock.getWindow().getAttributes().flags;
        // FLAG_SHOW_WHEN_LOCKED lets the window appear over the keyguard.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
        // Back is swallowed, so the lock screen cannot be closed that way.
        lock.onBackPressed();
        assertFalse(lock.isFinishing());
        // knock_3 finishes the activity at once because this test's fresh preferences hold no
        // passcode.
        lock.findViewById(R.id.knock_3).performClick();
        assertTrue(lock.isFinishing());
    }

    @Test
    public void ringingPausesLockingAndIdleResumesIt() {
        // Granted before the lock screen is built, since reading the call state needs it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Locking is switched on directly, without going through the settings screen.
        BannerAdController.getInstance(app).enable();
        LockscreenActivity lock = Robolectric.buildActivity(LockscreenActivity.class).setup().get();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

        // Ringing makes the lock screen send com.lock.call as the first broadcast, clear
        // isCallIdle and stop screen-off locking.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        idle();
        assertEquals("com.lock.call", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertFalse(lock.isCallIdle);
        assertNull(screenOffStarts());

        // When the call returns to idle, isCallIdle is set again and screen-off locking resumes.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        idle();
        assertTrue(lock.isCallIdle);
        assertEquals(LockscreenActivity.class.getName(), screenOffStarts());
    }
}
