// Stand-in for the betting-registration library's UserAdd (registers this install): answers "OK".
package com.lunoapps.main;

import android.content.Context;

public class UserAdd extends Task {
    public UserAdd(Context context, String appId, String language) {
    }

    @Override
    String answer() {
        return "OK";
    }
}
