// Stand-in for Amazon Device Messaging: this is no Amazon device, so registration never answers.
package com.amazon.device.messaging;

import android.content.Context;

public class ADM {
    public ADM(Context context) {
    }

    public void startRegister() {
    }
}
