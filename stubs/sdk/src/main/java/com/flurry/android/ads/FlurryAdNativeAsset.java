// Stand-in for one asset (text or image) of a Flurry native ad; the stand-in ad has none.
package com.flurry.android.ads;

import android.view.View;

public class FlurryAdNativeAsset {
    public void loadAssetIntoView(View view) {
    }
}
