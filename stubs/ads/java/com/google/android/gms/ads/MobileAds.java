/*
 * Stand-in for the Google Mobile Ads SDK's MobileAds (the SDK is not served): there is nothing
 * to initialize.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing here; the SDK's call initializes it.
     */
    public static void initialize(Context context, String appId) {
    }
}
