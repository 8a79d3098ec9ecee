/*
 * Robolectric tests of MainActivity against a local AdService. They cover the update dialog's
 * remind-later and update buttons and its seven-day wait, the ad grid, the exit dialog with
 * featured apps, the permission and overlay steps behind start, and the intents the other buttons
 * send. Before each test, the static first-launch time is reset, the service is started and a
 * fresh activity is set up. A missing network is simulated by clearing the active network.
 */
package dice.lab.lockscreen.knock.activity;

import static dice.lab.lockscreen.knock.TestSupport.idle;
import static dice.lab.lockscreen.knock.TestSupport.idleUntil;
import static dice.lab.lockscreen.knock.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils.TrendingAppActivity;
import dice.lab.lockscreen.knock.R;
import dice.lab.lockscreen.knock.TestSupport;
import dice.lab.lockscreen.knock.utils.PrefsStore;
import stubs.adservice.AdService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Prefix of every market link asserted below; a package name follows it.
     */
    private static final String MARKET = "market://details?id=";
    private AdService adService;
    private MainActivity main;

    @Before
    public void launch() throws Exception {
        // firstLaunchTime is static, so it is zeroed before setup to keep one test's value from
        // reaching the next.
        MainActivity.firstLaunchTime = 0;
        adService = TestSupport.startAdService();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopAdService() {
        adService.stop();
    }

    private AlertDialog awaitUpdateDialog() throws Exception {
        // The version check answers asynchronously, so the test waits up to ten seconds for the
        // dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void goOffline() {
        // A null active network is how these tests make the activity see no connection.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void updateDialogRemindsLaterThenUpdates() throws Exception {
        AlertDialog dialog = awaitUpdateDialog();
        // The negative button is remind-later: it dismisses the dialog and stores the reminder
        // flag together with the launch time.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(PrefsStore.getInstance().getBoolean("is_remind_me_later"));
        // date_first_launch receives the same value as the static firstLaunchTime.
        assertEquals(MainActivity.firstLaunchTime, PrefsStore.getInstance().getLong("date_first_launch", 0));

        // Calling showUpdateDialog directly shows the prompt again.
        MainActivity.showUpdateDialog(main);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // Updating clears the reminder flag and opens this app's market page.
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(PrefsStore.getInstance().getBoolean("is_remind_me_later"));
        assertEquals(MARKET + main.getPackageName(), nextStarted().getDataString());
    }

    @Test
    public void updateDialogWaitsSevenDaysWhileRemindIsOnAndNeedsTheFlag() throws Exception {
        Dialog first = awaitUpdateDialog();
        VersionCheckResponseListener listener = new VersionCheckResponseListener(main);
        // Six days after the stored launch time, with remind-later on, is inside the seven-day
        // wait; 86400000 ms is one day.
        PrefsStore.getInstance().putBoolean("is_remind_me_later", true);
        PrefsStore.getInstance().putLong("date_first_launch", System.currentTimeMillis() - 6 * 86400000L);
        // Neither a true flag inside the wait nor a body that is not JSON shows a new dialog, so
        // the latest dialog is still the first one.
        listener.onResponse("{\"flag\": true}");
        listener.onResponse("not json");
        assertSame(first, ShadowDialog.getLatestDialog());

        // At eight days the wait is over and only the flag decides: false shows nothing, while
        // true shows a new dialog.
        PrefsStore.getInstance().putLong("date_first_launch", System.currentTimeMillis() - 8 * 86400000L);
        listener.onResponse("{\"flag\": false}");
        assertSame(first, ShadowDialog.getLatestDialog());
        listener.onResponse("{\"flag\": true}");
        assertNotSame(first, ShadowDialog.getLatestDialog());
    }

    @Test
    public void adsGridShowsTheAppsAndOpensTheTappedOne() throws Exception {
        // The grid turns visible once the ads arrive.
        idleUntil(() -> main.adsGridView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.adsTextLayout.getVisibility());
        GridView grid = main.adsGridView;
        // The service's app list gives two grid items here.
        assertEquals(2, grid.getAdapter().getCount());
        // getView builds the row so that its name label can be read; position 1 is the second app.
        View item = grid.getAdapter().getView(1, null, grid);
        assertEquals("Knock Notes", ((TextView) item.findViewById(R.id.txt_grid_appname)).getText().toString());
        // Tapping opens that app's market page with this app's package as referrer.
        grid.performItemClick(item, 1, 1);
        assertEquals(MARKET + "dice.lab.sample.notes&&referrer=dice.lab.lockscreen.knock", nextStarted().getDataString());
    }

    @Test
    public void exitDialogShowsFeaturedAppsAndAsksBeforeFinishing() throws Exception {
        // The exit dialog's grid is only tested once the exit list has been filled from the
        // service.
        idleUntil(() -> main.adsManager.exitAdsList.size() > 0);
        // Back opens the exit dialog instead of finishing the activity.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.ads_gridview);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // The grid's first item is the first entry of featuredAppList.
        assertEquals(main.adsManager.featuredAppList.get(0), grid.getAdapter().getItem(0));
        grid.performItemClick(null, 0, 0);
        assertEquals(MARKET + "dice.lab.sample.weather&&referrer=dice.lab.lockscreen.knock", nextStarted().getDataString());
        dialog.findViewById(R.id.privacy).performClick();
        assertEquals(MARKET + main.getPackageName(), nextStarted().getDataString());

        // No closes the dialog and keeps the activity running.
        dialog.findViewById(R.id.btn_no_backadsdialog).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // Offline, the exit button opens the same dialog with its grid hidden.
        goOffline();
        main.findViewById(R.id.btn_exit_main).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.ads_gridview).getVisibility());
        // Yes closes the dialog and finishes the activity.
        dialog.findViewById(R.id.btn_yes_backadsdialog).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void startAsksForThePhonePermissionAndTheOverlayScreen() {
        main.findViewById(R.id.btn_start_main).performClick();
        // Start requests the phone-state permission with request code 200 and opens the overlay
        // permission settings screen.
        assertEquals(200, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted().getAction());
        shadowOf(main.getApplication()).clearNextStartedActivities();
        String[] permissions = {Manifest.permission.READ_PHONE_STATE};
        // A denied result starts nothing, while a granted result for code 200 moves on to
        // SettingActivity.
        main.onRequestPermissionsResult(200, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(nextStarted());
        main.onRequestPermissionsResult(200, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());

        // With the permission already granted and overlays allowed, start goes straight to
        // SettingActivity and starts nothing else.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
        main.findViewById(R.id.btn_start_main).performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }

    @Test
    public void otherButtonsSendTheirIntents() {
        main.findViewById(R.id.btn_hotapps_main).performClick();
        assertEquals(TrendingAppActivity.class.getName(), nextStarted().getComponent().getClassName());
        main.findViewById(R.id.btn_moreapps_main).performClick();
        // The more-apps button opens a market search for the publisher.
        assertEquals("market://search?q=pub:Dice%20Lab", nextStarted().getDataString());
        main.findViewById(R.id.btn_rate_main).performClick();
        assertEquals(MARKET + main.getPackageName(), nextStarted().getDataString());
        // text_privacy opens the app's market page, while btn_privacy below opens the privacy_url
        // string.
        main.findViewById(R.id.text_privacy).performClick();
        assertEquals(MARKET + main.getPackageName(), nextStarted().getDataString());
        main.findViewById(R.id.btn_share_main).performClick();
        // Share sends ACTION_SEND whose text names the app and gives its store link.
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Check out \"Knock Lock Screen\" - https://play.google.com/store/apps/details?id=dice.lab.lockscreen.knock",
                share.getStringExtra(Intent.EXTRA_TEXT));
        main.findViewById(R.id.btn_privacy).performClick();
        assertEquals(main.getString(R.string.privacy_url), nextStarted().getDataString());
        // Offline, btn_privacy starts nothing.
        goOffline();
        main.findViewById(R.id.btn_privacy).performClick();
        assertNull(nextStarted());
    }
}
