// Stand-in for Google Mobile Ads' AdListener (19.x line, with both failure callbacks).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    @Deprecated
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }

    /** Tells the listener that a request found no ad: both failure callbacks, as the SDK does. */
    static void noFill(AdListener listener) {
        if (listener != null) {
            listener.onAdFailedToLoad(LoadAdError.ERROR_CODE_NO_FILL);
            listener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
        }
    }
}
