/*
 * Starts ad loads from two SDKs, Google's AdLoader and Flurry's native ad, and returns each result
 * through LiveData. Each method returns at once, before any ad arrives. The SDK callback later
 * sets the LiveData to the ad or ads, or to null on failure. Callers must observe the returned
 * LiveData to get anything.
 */
package dalvilin.sports.repositories

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.flurry.android.ads.FlurryAdErrorType
import com.flurry.android.ads.FlurryAdNative
import com.flurry.android.ads.FlurryAdNativeListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.UnifiedNativeAd

/**
 * Fetches various types of ads
 */
class AdRepository constructor(private val application: Application) {
    /**
     * Holds the most recently built loader; each call to getGoogleNativeAd
     * replaces it.
     */
    private var adLoader: AdLoader? = null

    fun getGoogleNativeAd(adUnitId: String, count: Int): LiveData<List<UnifiedNativeAd>> {
        val liveData = MutableLiveData<List<UnifiedNativeAd>>()
        val adsItems = mutableListOf<UnifiedNativeAd>()
        // The loader is declared before it is built so the per-ad callback below can check its
        // isLoading state.
        var loader: AdLoader? = null
        loader = AdLoader.Builder(application, adUnitId).forUnifiedNativeAd {
            adsItems.add(it)
            // Publish only once the loader has finished loading every requested ad
            if (loader?.isLoading == false) {
                // For example, with count 3, three ads are added one by one and the list is set
                // once the loader reports it has stopped loading.
                liveData.value = adsItems
            }
        }.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // A load error sets null instead of a list, so observers must handle a null value.
                liveData.value = null
            }
        }).build()
        // The field holds only the latest loader; a later call replaces it.
        adLoader = loader
        // count is how many native ads this single request asks for.
        loader?.loadAds(AdRequest.Builder().build(), count)
        return liveData
    }

    /**
     * Fetches one Flurry native ad for the ad space and returns LiveData that receives the fetched
     * ad, or null on error.
     */
    fun getFlurryAdNative(adSpace: String): LiveData<FlurryAdNative> {
        val data = MutableLiveData<FlurryAdNative>()
        val adNative = FlurryAdNative(application, adSpace)
        adNative.setListener(object : FlurryAdNativeListener {
            override fun onFetched(adNative: FlurryAdNative) {
                data.value = adNative
            }

            override fun onShowFullscreen(adNative: FlurryAdNative) {
            }

            override fun onClicked(adNative: FlurryAdNative) {
            }

            override fun onError(adNative: FlurryAdNative?, errorType: FlurryAdErrorType?, errorCode: Int) {
                // The error type and code are dropped; observers only see null.
                data.value = null
            }

            override fun onAppExit(adNative: FlurryAdNative) {
            }

            override fun onCollapsed(adNative: FlurryAdNative) {
            }

            override fun onImpressionLogged(adNative: FlurryAdNative) {
            }

            override fun onCloseFullscreen(adNative: FlurryAdNative) {
            }

            override fun onExpanded(adNative: FlurryAdNative) {
            }

        })
        // The listener is attached before this fetch, so the callback has a receiver when it
        // fires.
        adNative.fetchAd()
        return data
    }
}
