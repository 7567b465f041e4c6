// Stand-in for the Amazon Mobile Ads AdLayout (a banner view): there is no ad network here, so a load
// never fills and the listener's onAdFailedToLoad is called (on the main thread).
package com.amazon.device.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdLayout extends FrameLayout implements Ad {
    private AdListener listener;

    public AdLayout(Context context, AdSize adSize) {
        super(context);
    }

    public void setTimeout(int timeoutMillis) {
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null)
                listener.onAdFailedToLoad(this, new AdError(AdError.ErrorCode.NO_FILL, "No ad available"));
        });
        return true;
    }
}
