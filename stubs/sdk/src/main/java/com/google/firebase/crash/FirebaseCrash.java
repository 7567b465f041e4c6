// Stand-in for Firebase Crash Reporting (a retired service): there is nowhere to send reports.
package com.google.firebase.crash;

public class FirebaseCrash {
    private FirebaseCrash() {
    }

    public static void setCrashCollectionEnabled(boolean enabled) {
    }
}
