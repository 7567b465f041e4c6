// Stand-in for the betting-registration library's AsyncResponse: receives a request's answer.
package com.lunoapps.main;

public interface AsyncResponse {
    String processFinish(String response);
}
