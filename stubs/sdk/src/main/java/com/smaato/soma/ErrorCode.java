// Stand-in for Smaato SOMA's ErrorCode.
package com.smaato.soma;

public enum ErrorCode {
    NO_ERROR, NO_AD_AVAILABLE, NO_CONNECTION_ERROR, UNKNOWN_ERROR
}
