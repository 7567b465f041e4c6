// Stand-in for Smaato SOMA's AdDownloaderInterface (what fetched the banner).
package com.smaato.soma;

public interface AdDownloaderInterface {
}
