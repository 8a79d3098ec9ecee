/*
 * Starts the whole app under Robolectric against a local AdService. It checks that the Application
 * is AppController, that MainActivity's main buttons inflate, and that the version check, answered
 * by the service with a higher version, ends with the update dialog. The printed line records the
 * service address that was used.
 */
package dice.lab.lockscreen.knock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils.AppController;
import dice.lab.lockscreen.knock.activity.MainActivity;
import stubs.adservice.AdService;

/** The app as Android starts it: AppController, then the launcher activity. Also the start command. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private AdService adService;

    @After
    public void stopAdService() {
        adService.stop();
    }

    @Test
    public void launcherComesUpAndVersionCheckShowsUpdateDialog() throws Exception {
        adService = TestSupport.startAdService();
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppController);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : new int[]{R.id.btn_start_main, R.id.btn_hotapps_main, R.id.btn_moreapps_main,
                R.id.btn_rate_main, R.id.btn_share_main, R.id.btn_exit_main, R.id.btn_privacy}) {
            assertNotNull(main.findViewById(id));
        }
        // The version check answers asynchronously, so the main looper is pumped until a dialog
        // appears or ten seconds pass.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button's label marks this dialog as the update prompt.
        assertEquals("Update", ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        System.out.println("Home screen up under " + main.getApplication().getClass().getSimpleName()
                + ", ad service at " + adService.baseUrl() + ", update dialog showing");
    }
}
