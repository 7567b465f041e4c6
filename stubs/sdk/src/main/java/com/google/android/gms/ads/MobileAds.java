// Stand-in for Google Mobile Ads' MobileAds: nothing to initialise without an ad network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
