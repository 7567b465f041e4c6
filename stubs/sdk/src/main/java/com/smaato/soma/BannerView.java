// Stand-in for Smaato SOMA's BannerView: there is no ad network here, so a load never fills; every
// added listener receives a banner with ErrorCode.NO_AD_AVAILABLE (on the main thread).
package com.smaato.soma;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.smaato.soma.exception.AdReceiveFailed;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends BaseView {
    private final List<AdListenerInterface> adListeners = new ArrayList<>();
    private AdSettings adSettings = new AdSettings();

    public BannerView(Context context) {
        super(context);
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public void setAdSettings(AdSettings adSettings) {
        this.adSettings = adSettings;
    }

    public void addAdListener(AdListenerInterface listener) {
        adListeners.add(listener);
    }

    public void setBannerStateListener(BannerStateListener listener) {
    }

    public void asyncLoadNewBanner() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ReceivedBannerInterface noAd = () -> ErrorCode.NO_AD_AVAILABLE;
            for (AdListenerInterface listener : new ArrayList<>(adListeners)) {
                try {
                    listener.onReceiveAd(new AdDownloaderInterface() { }, noAd);
                } catch (AdReceiveFailed ignored) {
                    // a listener that fails only loses its own ad
                }
            }
        });
    }
}
