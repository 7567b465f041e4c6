// Stand-in for the betting-registration library's Settings: the signed-in flag, kept in the
// library's preferences. There are no promotions to hand on.
package com.lunoapps.settings;

import android.content.Context;

public final class Settings {
    private static final String PREFS = "lunoapps_settings";

    private Settings() {
    }

    public static void setLoggedIn(Context context, boolean loggedIn) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("loggedIn", loggedIn).apply();
    }

    public static boolean isLoggedIn(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("loggedIn", false);
    }

    public static String getNotifications(Context context) {
        return null;
    }
}
