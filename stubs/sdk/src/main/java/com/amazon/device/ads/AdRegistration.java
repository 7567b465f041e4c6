// Stand-in for the Amazon Mobile Ads AdRegistration: nothing to register with.
package com.amazon.device.ads;

public final class AdRegistration {
    private AdRegistration() {
    }

    public static void setAppKey(String appKey) {
    }

    public static void enableLogging(boolean enable) {
    }
}
