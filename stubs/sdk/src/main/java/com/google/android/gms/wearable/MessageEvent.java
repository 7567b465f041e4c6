// Stand-in for the Wearable Data Layer's MessageEvent: a message from a watch.
package com.google.android.gms.wearable;

public interface MessageEvent {
    int getRequestId();

    String getPath();

    byte[] getData();

    String getSourceNodeId();
}
