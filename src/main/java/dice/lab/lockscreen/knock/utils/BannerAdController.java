/*
 * Registers itself at runtime as a receiver for the screen-off broadcast and starts
 * LockscreenActivity from the application context on each one. getInstance hands out one shared
 * instance. enable and disable only forward to start and stop, which check the registered flag so
 * that repeated calls never register or unregister twice.
 */
package dice.lab.lockscreen.knock.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import dice.lab.lockscreen.knock.activity.LockscreenActivity;

/**
 * Locking on and off: while started, every screen-off shows LockscreenActivity. One per app, on
 * the application context.
 */
public class BannerAdController extends BroadcastReceiver {
    private static BannerAdController instance;
    private final Context appContext;
    /**
     * True between a registerReceiver call and the matching unregisterReceiver; it prevents double
     * registration and stops unregistering a receiver that is not registered, which Android
     * rejects.
     */
    private boolean registered;

    private BannerAdController(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized BannerAdController getInstance(Context context) {
        // Rebuilds the instance when the caller's application context differs from the stored one,
        // for example after a fresh Application is created, so registration always uses the
        // current application.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new BannerAdController(context.getApplicationContext());
        }
        return instance;
    }

    public void enable() {
        start();
    }

    public void disable() {
        stop();
    }

    public void start() {
        if (!registered) {
            appContext.registerReceiver(this, new IntentFilter(Intent.ACTION_SCREEN_OFF));
            registered = true;
        }
    }

    public void stop() {
        if (registered) {
            appContext.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent lock = new Intent(appContext, LockscreenActivity.class);
        // NEW_TASK is required because the activity is started from a non-activity context.
        lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(lock);
    }
}
