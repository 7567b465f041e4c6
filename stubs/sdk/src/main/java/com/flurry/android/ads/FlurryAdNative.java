// Stand-in for Flurry's native ad: there is no ad network here, so a fetch never fills and the
// listener's onError is called (on the main thread).
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class FlurryAdNative {
    private FlurryAdNativeListener listener;

    public FlurryAdNative(Context context, String adSpaceName) {
    }

    public void setListener(FlurryAdNativeListener listener) {
        this.listener = listener;
    }

    /** The answer comes after a network's round trip, not at once: callers that fetch again on an error would spin. */
    public void fetchAd() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null)
                listener.onError(this, FlurryAdErrorType.FETCH, 20);
        }, 1000);
    }

    public void setTrackingView(View view) {
    }

    public void removeTrackingView() {
    }

    /** No ad, no assets. */
    public FlurryAdNativeAsset getAsset(String assetName) {
        return null;
    }
}
