// Stand-in for the betting-registration library's email sign-up: the account is kept in memory;
// answers "OK|<message>", or an error text when the email already has an account.
package com.lunoapps.main;

import android.content.Context;

public class UserRegister extends Task {
    private final String key;
    private final String password;

    public UserRegister(Context context, String appId, String email, String password, String language) {
        this.key = accountKey(appId, email);
        this.password = password;
    }

    @Override
    String answer() {
        synchronized (ACCOUNTS) {
            if (ACCOUNTS.containsKey(key))
                return "This email already has an account.";
            ACCOUNTS.put(key, password);
        }
        return "OK|Your account has been created. Sign in with your email and password.";
    }
}
