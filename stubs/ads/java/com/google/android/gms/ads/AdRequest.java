/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest (the SDK is not served): an empty request.
 */
package com.google.android.gms.ads;

public class AdRequest {
    /** The code every stand-in ad reports: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
