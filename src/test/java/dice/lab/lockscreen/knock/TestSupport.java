/*
 * Static helpers shared by the app's Robolectric tests. They start the local AdService and publish
 * its base URL in a system property, take started-activity intents one at a time, click a
 * toolbar's back arrow, and pump the main looper once or until a condition holds.
 */
package dice.lab.lockscreen.knock;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageButton;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stubs.adservice.AdService;

/** Starts the ad-service stand-in for a test and points the native stand-in at it. */
public final class TestSupport {
    /** latestVersionCode 3 is above the app's 2, so the version check answers flag true. */
    public static AdService startAdService() throws IOException {
        // 3 is the latest version code the service reports. The path is relative, so it resolves
        // against the working directory of the test run.
        AdService service = new AdService(0, 3, Paths.get("stubs/adservice/ads.json"));
        // Set before the caller builds any activity, as every test here does.
        System.setProperty("maksekure.ads.url", service.baseUrl());
        return service;
    }

    /** The next activity that the app started, or null. */
    public static Intent nextStarted() {
        // Each call removes the intent it returns, so successive calls walk through the started
        // activities in order, and null means none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Clicks the toolbar's navigation (back arrow). */
    public static void clickNavigation(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Every ImageButton child is clicked; the toolbar's navigation button is one of them.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms make the ten-second limit. The loop ends early once done holds and
        // never fails on timeout, leaving that to the caller's assertions.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        // One final idle runs tasks posted during the last round, or queued when done was already
        // true.
        idle();
    }
}
