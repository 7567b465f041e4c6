// Stand-in for the Twitter kit's TwitterApiClient: Twitter cannot be reached from here, so every call
// fails.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.AccountService;

import java.io.IOException;

public class TwitterApiClient {
    public AccountService getAccountService() {
        return (includeEntities, skipStatus, includeEmail) -> new FailedCall<>(new IOException("Twitter cannot be reached"));
    }
}
