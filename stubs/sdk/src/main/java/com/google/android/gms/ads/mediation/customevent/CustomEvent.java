// Stand-in for Google Mobile Ads' mediation CustomEvent: the life-cycle calls of a custom event.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEvent {
    void onDestroy();

    void onPause();

    void onResume();
}
