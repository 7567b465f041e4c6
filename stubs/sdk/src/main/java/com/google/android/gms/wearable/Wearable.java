// Stand-in for the Wearable Data Layer's Wearable entry point. MessageApi records every message sent
// through a connected client in WatchLink.SENT (the watch side of this stand-in).
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class Wearable {
    public static final Api API = new Api("Wearable.API");

    public static final MessageApi MessageApi = (client, nodeId, path, data) -> {
        final int requestId;
        final Status status;
        if (client != null && client.isConnected()) {
            requestId = WatchLink.record(nodeId, path, data);
            status = new Status(Status.SUCCESS);
        } else {
            requestId = -1;
            status = new Status(Status.API_NOT_CONNECTED);
        }
        return new PendingResult<>(new MessageApi.SendMessageResult() {
            @Override
            public int getRequestId() {
                return requestId;
            }

            @Override
            public Status getStatus() {
                return status;
            }
        });
    };

    private Wearable() {
    }
}
