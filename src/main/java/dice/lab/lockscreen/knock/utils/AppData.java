/*
 * Static state shared between screens: the cache of background bitmaps that
 * SetBlurBackgroundActivity reads, and the web link prefix that AppLinkHelper uses.
 */
package dice.lab.lockscreen.knock.utils;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class AppData {
    /** The bundled backgrounds, filled once by BackgroundActivity and reused after. */
    public static ArrayList<Bitmap> backgroundBitmaps = new ArrayList<>();
    /** The store's web page for an app, followed by its package name. */
    public static String appLinkPrefix = "https://play.google.com/store/apps/details?id=";
}
