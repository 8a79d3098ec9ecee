/*
 * Typed static get and put wrappers over the app's default SharedPreferences. Every call looks the
 * preferences up from the context it is given, so these methods need no init step first.
 */
package dice.lab.lockscreen.knock.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The passcode, lock status and theme choices, in the app's default preferences.
 */
public class PrefUtils {
    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Writes use apply, so the new value is readable from memory at once and reaches disk later.
     */
    public static void putBoolean(String key, boolean value, Context context) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value, Context context) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value, Context context) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue, Context context) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue, Context context) {
        return preferences(context).getInt(key, defaultValue);
    }

    /**
     * Returns defaultValue, which may be null, when the key was never written; LockingTest reads
     * lock_status this way.
     */
    public static String getString(String key, String defaultValue, Context context) {
        return preferences(context).getString(key, defaultValue);
    }
}
