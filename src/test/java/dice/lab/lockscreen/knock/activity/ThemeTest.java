/*
 * Checks the theme screens under Robolectric and what LockscreenActivity then shows as its
 * background. BackgroundActivity fills its grid through AsyncTask loads into the static
 * AppData.backgroundBitmaps cache. Tapping a cell leads to SetBlurBackgroundActivity, whose seek
 * bar and done button save a radius. SetMyPhotoActivity takes a picked image instead. Each
 * activity writes preferences that a lock screen built afterwards reads. BlurBitmapBuilder and
 * BackgroundLoader are also called directly.
 */
package dice.lab.lockscreen.knock.activity;

import static dice.lab.lockscreen.knock.TestSupport.clickNavigation;
import static dice.lab.lockscreen.knock.TestSupport.idle;
import static dice.lab.lockscreen.knock.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import dice.lab.lockscreen.knock.MitUtils.images.BackgroundLoader;
import dice.lab.lockscreen.knock.R;
import dice.lab.lockscreen.knock.utils.AppData;
import dice.lab.lockscreen.knock.utils.BlurBitmapBuilder;
import dice.lab.lockscreen.knock.utils.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void emptyTheBackgroundCache() {
        // The cache is a static field shared by every activity, so bitmaps loaded in one test
        // would otherwise be found by the next.
        AppData.backgroundBitmaps.clear();
    }

    /**
     * Gives null when the ImageView has no drawable; a drawable that is not a BitmapDrawable would
     * throw ClassCastException.
     */
    private static Bitmap shown(Activity activity, int imageViewId) {
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) activity.findViewById(imageViewId)).getDrawable();
        return drawable == null ? null : drawable.getBitmap();
    }

    /**
     * A fresh lock screen is built on each call so it reads the preferences as they stand at that
     * moment.
     */
    private Bitmap lockScreenBackground() {
        return shown(Robolectric.buildActivity(LockscreenActivity.class).setup().get(), R.id.lock_background);
    }

    /**
     * setProgress alone reports onProgressChanged, not onStopTrackingTouch, so the release is
     * fired by hand through the listener the shadow keeps.
     */
    private static void release(SetBlurBackgroundActivity blur, int radius) {
        blur.blurSeekBar.setProgress(radius);
        shadowOf(blur.blurSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(blur.blurSeekBar);
    }

    @Test
    public void themeScreenOpensBackgroundsAndMyPhoto() {
        SetThemeActivity theme = Robolectric.buildActivity(SetThemeActivity.class).setup().get();
        theme.findViewById(R.id.btn_backgrounds_theme).performClick();
        assertEquals(BackgroundActivity.class.getName(), nextStarted().getComponent().getClassName());
        theme.findViewById(R.id.btn_myphoto_theme).performClick();
        assertEquals(SetMyPhotoActivity.class.getName(), nextStarted().getComponent().getClassName());
        clickNavigation(theme.toolbar);
        assertTrue(theme.isFinishing());
    }

    @Test
    public void chosenBackgroundIsBlurredOnTheLockScreen() throws Exception {
        assertNull(lockScreenBackground());
        // Holding AsyncTask work on a paused executor lets two grids open before any load runs;
        // runAll then runs both loads and idle delivers their results on the main looper.
        PausedExecutorService loads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(loads);
        BackgroundActivity grid = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        BackgroundActivity reopened = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        loads.runAll();
        idle();
        assertEquals(32, grid.gridView.getAdapter().getCount());
        assertEquals(32, reopened.gridView.getAdapter().getCount());
        // A third grid opened after the loads gets all 32 at once, and the two overlapping loads
        // left 32 cached bitmaps, not 64.
        BackgroundActivity again = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        assertEquals(32, again.gridView.getAdapter().getCount());
        assertEquals(32, AppData.backgroundBitmaps.size());

        // Tapping position 5 starts the blur screen, finishes the grid and switches the background
        // on before any radius is saved.
        grid.gridView.performItemClick(null, 5, 5);
        assertEquals(SetBlurBackgroundActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(grid.isFinishing());
        assertTrue(PrefUtils.getBoolean("pref_bg_enabled", false, app));
        assertEquals(90, lockScreenBackground().getWidth());

        SetBlurBackgroundActivity blur = Robolectric.buildActivity(SetBlurBackgroundActivity.class).setup().get();
        // Before any release the blur screen shows the very cached bitmap at index 5, not a copy.
        assertSame(AppData.backgroundBitmaps.get(5), shown(blur, R.id.blur_background));
        release(blur, 12);
        assertEquals(200, shown(blur, R.id.blur_background).getWidth());
        release(blur, 0);
        assertSame(blur.blurredBackground, shown(blur, R.id.blur_background));
        release(blur, 7);
        // Only done saves the radius, and it saves 7, the last released value, not 12 or 0.
        blur.findViewById(R.id.btn_done_blur).performClick();
        assertEquals(7, PrefUtils.getInt("pref_bg_blur_radius", 0, app));
        assertTrue(blur.isFinishing());

        // The lock screen rebuilds its background from the saved choice and radius, giving the
        // same width as the blur preview.
        Bitmap onLock = lockScreenBackground();
        assertEquals(200, onLock.getWidth());
        assertEquals(AppData.backgroundBitmaps.get(5).getPixel(0, 0), onLock.getPixel(100, 100));
    }

    @Test
    public void pickedPhotoIsSavedAndShownOnTheLockScreen() throws Exception {
        // Set to true first so the later assertion proves that picking a photo switches the
        // bundled background off.
        PrefUtils.putBoolean("pref_bg_enabled", true, app);
        File picked = new File(app.getCacheDir(), "picked.png");
        Bitmap photo = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SetMyPhotoActivity myPhoto = Robolectric.buildActivity(SetMyPhotoActivity.class).setup().get();
        myPhoto.findViewById(R.id.btn_pick_photo).performClick();
        // receiveResult finds the request code by this same intent, so the started intent itself
        // is passed back with the picked file's Uri.
        Intent pick = shadowOf(myPhoto).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(myPhoto).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        assertEquals(Color.MAGENTA, shown(myPhoto, R.id.my_photo).getPixel(0, 0));
        assertTrue(new File(app.getFilesDir(), SetMyPhotoActivity.PHOTO_FILE).exists());
        assertFalse(PrefUtils.getBoolean("pref_bg_enabled", true, app));
        assertEquals(Color.MAGENTA, lockScreenBackground().getPixel(10, 10));
        clickNavigation(myPhoto.toolbar);
        assertTrue(myPhoto.isFinishing());
    }

    @Test
    public void blurMixesNeighbouringPixels() {
        // A 20×10 image, black in columns 0–9 and white in 10–19; a radius-3 blur must mix colours
        // at column 10 on the border, while column 0, ten columns from any white, stays pure
        // black.
        Bitmap halves = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.BLACK);
        for (int y = 0; y < 10; y++) {
            for (int x = 10; x < 20; x++) {
                halves.setPixel(x, y, Color.WHITE);
            }
        }
        Bitmap blurred = BlurBitmapBuilder.with(app).size(20f).radius(3).blur(halves);
        // The source is left untouched, so blur returns its result in a separate bitmap.
        assertEquals(Color.WHITE, halves.getPixel(10, 5));
        int edge = blurred.getPixel(10, 5);
        assertNotEquals(Color.WHITE, edge);
        assertNotEquals(Color.BLACK, edge);
        assertEquals(Color.BLACK, blurred.getPixel(0, 5));
    }

    @Test(expected = IOException.class)
    public void backgroundLoaderThrowsPastTheLastBackground() throws Exception {
        // The grid holds 32 backgrounds, indices 0 to 31, so index 32 is past the last one.
        new BackgroundLoader(app).loadBackground(32);
    }
}
