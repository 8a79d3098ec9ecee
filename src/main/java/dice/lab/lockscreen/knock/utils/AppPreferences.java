/*
 * Keeps boolean flags in a private preferences file named app_preferences behind static methods,
 * so every caller shares the one SharedPreferences reference that init sets.
 */
package dice.lab.lockscreen.knock.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the ISLOCK flag. init must run before getBoolean or setBoolean.
 */
public class AppPreferences {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        // A key that was never written reads as false.
        return preferences.getBoolean(key, false);
    }

    public static void setBoolean(String key, boolean value) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // read right after sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }
}
