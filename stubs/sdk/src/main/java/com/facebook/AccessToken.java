// Stand-in for the Facebook SDK's AccessToken: nobody is signed in to Facebook here, so there is no
// current token.
package com.facebook;

public final class AccessToken {
    private static AccessToken currentAccessToken;

    private final long expires;

    public AccessToken(long expiresAtMillis) {
        this.expires = expiresAtMillis;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expires;
    }
}
