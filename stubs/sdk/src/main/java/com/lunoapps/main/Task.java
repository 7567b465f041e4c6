// Part of the betting-registration library stand-in: a request whose answer reaches the delegate on
// the main thread, as the library's AsyncTasks do. Accounts live in memory: the registration service
// is not here.
package com.lunoapps.main;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

abstract class Task {
    /** app id + email -> password of every account signed up since the process started */
    static final Map<String, String> ACCOUNTS = new HashMap<>();

    public AsyncResponse delegate;

    static String accountKey(String appId, String email) {
        return appId + "/" + email.trim().toLowerCase(Locale.US);
    }

    abstract String answer();

    public void execute() {
        new Handler(Looper.getMainLooper()).post(() -> {
            String response = answer();
            if (delegate != null)
                delegate.processFinish(response);
        });
    }
}
