/*
 * Eagerly created singleton over the private prefs_store file. init fills the preferences field,
 * and every later get and put goes through that same reference.
 */
package dice.lab.lockscreen.knock.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide store for the update reminder. init must run (AppController does) before any get or
 * put.
 */
public class PrefsStore {
    private static final PrefsStore instance = new PrefsStore();
    /**
     * Null until init runs, so any accessor called earlier throws NullPointerException.
     */
    private SharedPreferences preferences;

    public static PrefsStore getInstance() {
        return instance;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("prefs_store", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * A missing key reads as false, while getLong falls back to the caller's default.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }
}
