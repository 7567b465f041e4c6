// Stand-in for Smaato SOMA's ClosingLandingPageFailed exception.
package com.smaato.soma.exception;

public class ClosingLandingPageFailed extends Exception {
    public ClosingLandingPageFailed(Throwable cause) {
        super(cause);
    }
}
