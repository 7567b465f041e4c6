// Stand-in for the betting-registration library's UserLogin: answers "OK" for an account signed up
// with UserRegister and the same password, else an error text.
package com.lunoapps.main;

import android.content.Context;

public class UserLogin extends Task {
    private final String key;
    private final String password;

    public UserLogin(Context context, String appId, String email, String password, String language) {
        this.key = accountKey(appId, email);
        this.password = password;
    }

    @Override
    String answer() {
        synchronized (ACCOUNTS) {
            return password != null && password.equals(ACCOUNTS.get(key)) ? "OK" : "Wrong email or password.";
        }
    }
}
