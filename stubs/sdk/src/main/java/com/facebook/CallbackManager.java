// Stand-in for the Facebook SDK's CallbackManager: hands activity results on to the SDK. The
// stand-in login answers without an activity, so there is nothing to hand on.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
