// Stand-in for Flurry's native ad: there is no ad network here, so a fetch never fills: the listener
// hears nothing back. (A no-fill error would not do: the standings pages ask again on each error, every
// page for every error, so the requests would multiply without end.)
package com.flurry.android.ads;

import android.content.Context;
import android.view.View;

public class FlurryAdNative {
    private FlurryAdNativeListener listener;

    public FlurryAdNative(Context context, String adSpaceName) {
    }

    public void setListener(FlurryAdNativeListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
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
