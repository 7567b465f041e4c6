// Stand-in for Google Mobile Ads' MediationAdRequest (what a mediated request asks for).
package com.google.android.gms.ads.mediation;

public interface MediationAdRequest {
}
