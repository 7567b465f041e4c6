// Stand-in for the betting-registration library's password reminder: answers "OK|<message>" for an
// email signed up with UserRegister, else an error text (no mail is sent: the service is not here).
package com.lunoapps.main;

import android.content.Context;

public class UserForgotPassword extends Task {
    private final String key;

    public UserForgotPassword(Context context, String appId, String email, String language) {
        this.key = accountKey(appId, email);
    }

    @Override
    String answer() {
        synchronized (ACCOUNTS) {
            return ACCOUNTS.containsKey(key) ? "OK|We sent you an email to reset your password." : "No account has this email.";
        }
    }
}
