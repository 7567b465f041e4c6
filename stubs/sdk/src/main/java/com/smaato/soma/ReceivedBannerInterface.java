// Stand-in for Smaato SOMA's ReceivedBannerInterface: the outcome of a banner request.
package com.smaato.soma;

public interface ReceivedBannerInterface {
    ErrorCode getErrorCode();
}
