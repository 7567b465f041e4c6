// Stand-in for the Amazon Mobile Ads AdProperties (what a loaded ad is like).
package com.amazon.device.ads;

public class AdProperties {
}
