// Stand-in for Smaato SOMA's AdReceiveFailed exception.
package com.smaato.soma.exception;

public class AdReceiveFailed extends Exception {
    public AdReceiveFailed(Throwable cause) {
        super(cause);
    }
}
