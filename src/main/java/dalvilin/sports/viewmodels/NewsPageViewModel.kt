/*
 * Supplies the news list and per-item web page URLs for either a whole league or one team. The
 * constructor's teamId picks the mode: -1 fetches league news in pages of 20 through
 * LeagueService, and any other value fetches up to 100 items for that team in one call through
 * TeamsService. refreshNews, loadMoreNewsItems and resetNews all go through getNewsItems, which
 * cancels any request still in flight and writes the result into newsItems from the Retrofit
 * callback. Native ads come from AdRepository, which is asked for 5 ads on the news-page ad unit.
 */
package dalvilin.sports.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.ads.formats.UnifiedNativeAd

import java.net.URLEncoder
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import dalvilin.sports.R
import dalvilin.sports.SportsApplication
import dalvilin.sports.repositories.AdRepository
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.LeagueService
import dalvilin.sportsdata.network.services.TeamsService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsPageViewModel (application: Application, var league: League, val teamId : Int) : AndroidViewModel(application) {

    private val localStorage: LocalStorage
    private val leagueService: LeagueService
    private val teamsService: TeamsService
    private val adRepository: AdRepository

    var newsItems: MutableLiveData<ArrayList<NewsItem>>
    var googleNativeAds: LiveData<List<UnifiedNativeAd>>
    /**
     * Only the latest call is kept, so the next getNewsItems can cancel it before it starts
     * another.
     */
    private var requestNewsItems: Call<List<NewsItem>>? = null
    /**
     * Set only on the league path, and cleared in both league callbacks; it stops
     * loadMoreNewsItems from stacking page requests.
     */
    private var isLoading: Boolean = false

    init {
        localStorage = LocalStorage.from(application)
        leagueService = RestClient.getRetrofit(application).create(LeagueService::class.java)
        teamsService = RestClient.getRetrofit(application).create(TeamsService::class.java)

        adRepository = AdRepository(application)

        newsItems = MutableLiveData()

        googleNativeAds = adRepository.getGoogleNativeAd(application.getString(R.string.google_ad_unit_news_page), 5)
    }

    fun getNewsItemUrl(item: NewsItem) : String {
        val tz = TimeZone.getDefault()
        // The offset is taken in milliseconds at the current instant, so daylight saving is
        // included, and divided into whole hours truncated toward zero: UTC+5:30, which is
        // 19800000 ms, is sent as 5.
        val hours: Int = (tz.getOffset(Date().time) / 3600000).toInt()
        val theme: String = if (SportsUIUtils.isMaterialDarkTheme(getApplication())) {
            "dark"
        } else {
            "light"
        }
        // Locale.US keeps the %d values in ASCII digits whatever the device locale; the zone name
        // is URL-encoded because it can contain spaces, and displayAd is 1 only for non-premium
        // users.
        val url = String.format(Locale.US, "%s/TeamNewsItem.aspx?newsItemID=%d&leagueID=%d&teamID=%d&playerID=%d&platform=%s&timeZone=%s&timeZoneOffset=%d&displayAd=%d&theme=%s",
                (getApplication() as SportsApplication).getString(R.string.webBaseURL),
                item.newsItemId,
                league.LeagueID,
                teamId,
                item.playerId,
                "Android",
                URLEncoder.encode(tz.displayName, "UTF-8"),
                hours,
                if (!localStorage.isPremium) 1 else 0,
                theme)

        return url
    }

    /**
     * The first item's id goes in as afterItemId, so the response is inserted at the head; if the
     * list is empty or unset, both ids are null and the list is replaced.
     */
    fun refreshNews() {
        val items = newsItems.value
        val firstItem = items?.firstOrNull()
        getNewsItems(null, firstItem?.newsItemId)
    }

    /**
     * Called on scroll, this runs only in league mode with no league request pending and the last
     * row visible: 10 visible rows starting at index 15 of 25 gives 25 >= 25. Paging stops once
     * the list holds 200 items.
     */
    fun loadMoreNewsItems(visibleItemCount: Int, totalItemCount: Int, firstVisibleItem: Int) {
        if (!isLoading && teamId == -1 && (visibleItemCount + firstVisibleItem) >= totalItemCount) {
            if ((newsItems.value?.size ?: 0) < 200) {
                val items = newsItems.value
                val lastItem = items?.lastOrNull()
                // The last item's id becomes beforeItemId, so the new page is appended at the end.
                getNewsItems(lastItem?.newsItemId, null)
            }
        }
    }

    /**
     * With both ids null, the response replaces the whole list.
     */
    fun resetNews() {
        getNewsItems(null, null)
    }

    private fun getNewsItems(beforeItemId: Long?, afterItemId: Long?) {
        // A cancelled call ends in onFailure with isCanceled true, and both callbacks use that to
        // leave newsItems alone.
        requestNewsItems?.cancel()

        if (teamId == -1) {
            isLoading = true

            requestNewsItems = leagueService.getLeaguesNews(league.LeagueID.toString(), beforeItemId, afterItemId, 20)
            requestNewsItems?.enqueue(object: Callback<List<NewsItem>>{
                override fun onFailure(call: Call<List<NewsItem>>, t: Throwable) {
                    isLoading = false
                    if (!call.isCanceled) {
                        // Assigning the unchanged value still notifies observers, so the UI learns
                        // the request ended even though no items arrived.
                        newsItems.value = newsItems.value
                    }
                }

                override fun onResponse(call: Call<List<NewsItem>>, response: Response<List<NewsItem>>) {
                    isLoading = false
                    if (response.isSuccessful) {
                        response.body()?.let {
                            var items = newsItems.value
                            // The first page can arrive before newsItems has ever been set.
                            if (items == null) {
                                items = ArrayList()
                            }

                            // beforeItemId appends, afterItemId prepends, and neither replaces;
                            // the existing list is changed in place and then reassigned so
                            // observers fire.
                            if (beforeItemId != null) {
                                items!!.addAll(it)
                            } else if (afterItemId != null) {
                                items!!.addAll(0, it)
                            } else {
                                items = ArrayList(it)
                            }

                            newsItems.value = items
                        }
                    }
                }
            })
        } else {
            // Team news ignores both ids and always replaces the whole list with at most 100
            // items.
            requestNewsItems = teamsService.getTeamNews(league.LeagueID, teamId, 100)
            requestNewsItems?.enqueue(object : Callback<List<NewsItem>> {
                override fun onResponse(call: Call<List<NewsItem>>, response: Response<List<NewsItem>>) {
                    if (response.isSuccessful && response.body() != null) {
                        newsItems.value = ArrayList(response.body()!!)
                    }
                }

                override fun onFailure(call: Call<List<NewsItem>>, t: Throwable) {
                    if (!call.isCanceled) {
                        newsItems.value = newsItems.value
                    }
                }
            })
        }
    }
}
