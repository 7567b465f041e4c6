/*
 * Loads one native ad for the game details screen and passes game-detail requests through to the
 * repository. At construction a Google native ad is requested unless the user is premium, and a
 * loaded ad lands in googleNativeAd. If that request fails, a Flurry native ad is requested
 * instead, and flurryAdNative ends up holding either the ad or null after an error. The screen
 * observes both LiveData fields to decide which ad to show.
 */
package dalvilin.sports.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.flurry.android.ads.FlurryAdErrorType
import com.flurry.android.ads.FlurryAdNative
import com.flurry.android.ads.FlurryAdNativeListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import dalvilin.sports.repositories.GamesRepository
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.network.APIIPLocationClient
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.ConferencesService
import dalvilin.sportsdata.network.services.GamesService
import dalvilin.sportsdata.network.services.TeamsService
import dalvilin.sportsdata.network.services.ToutService
import dalvilin.sportsdata.utilities.Functions

class GameDetailsPageViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set only when the Google request succeeds.
     */
    val googleNativeAd = MutableLiveData<UnifiedNativeAd>()
    /**
     * Set by the Flurry fallback: it holds the fetched ad, or null after a Flurry error.
     */
    val flurryAdNative = MutableLiveData<FlurryAdNative>()

    private val localStorage: LocalStorage = LocalStorage.from(application)
    private val gamesRepository : GamesRepository = GamesRepository(
            application,
            RestClient.getRetrofit(application).create(GamesService::class.java),
            APIIPLocationClient.getRetrofit(application).create(GamesService::class.java),
            RestClient.getRetrofit(application).create(ConferencesService::class.java),
            RestClient.getRetrofit(application).create(ToutService::class.java),
            RestClient.getRetrofit(application).create(TeamsService::class.java),
            localStorage)

    init {
        // The ad unit ID is read from a named meta value through Functions.getMetaStringValue
        // rather than written in code.
        val adUnitId = Functions.getMetaStringValue(application, "gameDetailsGoogleAdID")
        val unifiedAdBuilder = AdLoader.Builder(application, adUnitId)
        unifiedAdBuilder.forUnifiedNativeAd(object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                    override fun onUnifiedNativeAdLoaded(nativeAd: UnifiedNativeAd) {
                        googleNativeAd.value = nativeAd
                    }
                })
                .withAdListener(object : AdListener() {
                    // Any Google load failure falls through to the Flurry request, which makes its
                    // own premium check.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        requestFlurryAd()
                    }
                })

        val adOptions = NativeAdOptions.Builder()
                .build()
        unifiedAdBuilder.withNativeAdOptions(adOptions)

        val adLoader = unifiedAdBuilder.build()
        // The loader is always built, but premium users never send the Google request, so neither
        // ad field changes for them.
        if (!localStorage.isPremium) {
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Delegates to the repository, and the returned LiveData comes from there, so this view model
     * keeps no copy of the game.
     */
    fun getGameDetails(game: Game) : LiveData<Game> {
        return gamesRepository.getGameDetails(game)
    }

    private fun requestFlurryAd() {
        // Premium status is read again here because this runs later, from the Google failure
        // callback, so it reflects the status at the moment of failure.
        val localStorage = LocalStorage.from(getApplication())
        if (localStorage.isPremium) {
            return
        }
        val fAdNative = FlurryAdNative(getApplication(), "Pre_Game")
        fAdNative.setListener(object: FlurryAdNativeListener {
            override fun onFetched(adNative: FlurryAdNative) {
                flurryAdNative.value = adNative
            }

            override fun onAppExit(adNative: FlurryAdNative) { }

            override fun onShowFullscreen(adNative: FlurryAdNative) { }

            override fun onExpanded(adNative: FlurryAdNative) { }

            override fun onCollapsed(adNative: FlurryAdNative) { }

            override fun onImpressionLogged(adNative: FlurryAdNative) { }

            override fun onCloseFullscreen(adNative: FlurryAdNative) { }

            override fun onClicked(adNative: FlurryAdNative) { }

            override fun onError(adNative: FlurryAdNative, adErrorType: FlurryAdErrorType, errorCode: Int) {
                // Publishing null tells observers that the fallback ended without an ad.
                flurryAdNative.value = null
            }

        });
        // Starts the fetch; the result arrives only through the listener above.
        fAdNative.fetchAd()
    }
}
