// Stand-in for the Twitter kit's TwitterLoginButton: there is no Twitter account on this device, so a
// click ends in the callback's failure (on the main thread).
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterLoginButton extends Button {
    private Callback<TwitterSession> callback;

    public TwitterLoginButton(Context context) {
        this(context, null);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnClickListener(v -> {
            final Callback<TwitterSession> target = callback;
            new Handler(Looper.getMainLooper()).post(() -> {
                // The kit throws when no callback is set; here the click is ignored.
                if (target != null)
                    target.failure(new TwitterException("No Twitter account on this device"));
            });
        });
    }

    public void setCallback(Callback<TwitterSession> callback) {
        this.callback = callback;
    }

    public Callback<TwitterSession> getCallback() {
        return callback;
    }

    /**
     * The kit forwards this to its login flow; here nothing happens.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
