// Stand-in for the Facebook SDK's GraphResponse: the raw answer of a Graph request (null when it
// failed).
package com.facebook;

public class GraphResponse {
    private final String rawResponse;

    GraphResponse(String rawResponse) {
        this.rawResponse = rawResponse;
    }

    public String getRawResponse() {
        return rawResponse;
    }
}
