// Part of the Wearable Data Layer stand-in (no such class in the real library): plays the watch.
// message() builds a MessageEvent as a watch would send it, to hand to a WearableListenerService's
// onMessageReceived; SENT holds every message the phone sent back through Wearable.MessageApi.
package com.google.android.gms.wearable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WatchLink {

    /** A message the phone sent to a watch. */
    public static final class Sent {
        public final int requestId;
        public final String nodeId;
        public final String path;
        public final byte[] data;

        Sent(int requestId, String nodeId, String path, byte[] data) {
            this.requestId = requestId;
            this.nodeId = nodeId;
            this.path = path;
            this.data = data;
        }
    }

    public static final List<Sent> SENT = Collections.synchronizedList(new ArrayList<>());

    private WatchLink() {
    }

    static int record(String nodeId, String path, byte[] data) {
        synchronized (SENT) {
            int requestId = SENT.size() + 1;
            SENT.add(new Sent(requestId, nodeId, path, data));
            return requestId;
        }
    }

    public static MessageEvent message(final String sourceNodeId, final String path, final byte[] data) {
        return new MessageEvent() {
            @Override
            public int getRequestId() {
                return 0;
            }

            @Override
            public String getPath() {
                return path;
            }

            @Override
            public byte[] getData() {
                return data;
            }

            @Override
            public String getSourceNodeId() {
                return sourceNodeId;
            }
        };
    }
}
