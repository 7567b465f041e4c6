/*
 * Holds standings-screen state: the league, its conference tabs, the chosen conference and a
 * native ad. Setting conferences builds activeConferences, adding tabs with negative ids for
 * wild-card and conference views, and for NCAA leagues it restores the saved tab from
 * LocalStorage. The setter reads league, so league has to be assigned first. getStandings maps the
 * selected conference's id to one StandingsRepository query, and saveSelectedConference writes the
 * chosen index back. Ads are fetched through Flurry and delivered through a LiveData that holds
 * null after an error.
 */
package dalvilin.sports.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.flurry.android.ads.FlurryAdErrorType
import com.flurry.android.ads.FlurryAdNative
import com.flurry.android.ads.FlurryAdNativeListener

import java.util.ArrayList

import dalvilin.sports.R
import dalvilin.sports.SportsApplication
import dalvilin.sports.repositories.GamesRepository
import dalvilin.sports.repositories.StandingsRepository
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.data.ConferencesStandingsItem
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.ConferencesService
import dalvilin.sportsdata.network.services.LeagueService

class StandingsPageViewModel(application: Application): AndroidViewModel(application) {

    private val localStorage: LocalStorage
    private val conferencesService: ConferencesService
    private val gamesRepository: GamesRepository
    private val standingsRepository: StandingsRepository
    private val flurryAdNative: MutableLiveData<FlurryAdNative>

    val selectedPosition: MutableLiveData<Int>

    var league: League? = null
    var conferences: List<Conference> = emptyList()
        set(value) {
            field = value

            // Server entries with id 0 or below are dropped, then -3 (wild card) and -1
            // (conference) are appended by league: league 1 gets -3, leagues 4 and 79 get -1, and
            // leagues 6 and 80 get both, in that order.
            var list = value.filter { it.ConferenceID > 0 }.toMutableList()
            val leagueId = league?.LeagueID

            when(leagueId) {
                1 -> list.add(Conference(-3, (getApplication() as SportsApplication).getString(R.string.standings_activity_wild_card), null))
                4, 79 -> list.add(Conference(-1, (getApplication() as SportsApplication).getString(R.string.standings_activity_conference), null))
                6, 80-> {
                    list.add(Conference(-3, (getApplication() as SportsApplication).getString(R.string.standings_activity_wild_card), null))
                    list.add(Conference(-1, (getApplication() as SportsApplication).getString(R.string.standings_activity_conference), null))
                }
            }

            activeConferences = list

            if (league?.isNCAALeague() == true) {
                // The saved index points into the unfiltered conferences list, the same list
                // saveSelectedConference searches. An out-of-range index, or a non-positive id at
                // that index, falls back to the first active tab.
                val index = localStorage.getDefaultConferenceIndexForLeague(league!!.LeagueID)
                selectedConference = if (index >= 0 && index < conferences.size) {
                    val conference = conferences[index]
                    if (conference.ConferenceID > 0) {
                        conference
                    } else {
                        null
                    }
                } else {
                    null
                }

                if (selectedConference == null) {
                    selectedConference = activeConferences.first()
                }
            }
        }

    var activeConferences: List<Conference> = emptyList()

    var selectedConference: Conference? = null

    /**
     * Page count is 2 for leagues 11, 18 and 76 (see showKnockout), and 1 for leagues without
     * conferences and for leagues 5, 10 and 3. Every other league gets one page per active
     * conference, and a null league also gives activeConferences.size.
     */
    val itemsCount: Int
        get() {
            val leagueId = league?.LeagueID
            return if (league?.hasConferences() == false && leagueId != 11 && leagueId != 18 && leagueId != 76) {
                1
            } else if (leagueId == 11 || leagueId == 18 || leagueId == 76) {
                2
            } else if (leagueId == 5 || leagueId == 10 || leagueId == 3) {
                1
            } else {
                activeConferences.size
            }
        }

    val showKnockout: Boolean
        get() {
            val leagueId = league?.LeagueID
            return leagueId == 11 || leagueId == 18 || leagueId == 76
        }

    init {
        localStorage = LocalStorage.from(application)
        conferencesService = RestClient.getRetrofit(application).create(ConferencesService::class.java)
        // Only the conferences service and local storage are passed in, with the rest null; here
        // the repository serves only loadConferences.
        gamesRepository = GamesRepository(application, null, null, conferencesService, null, null, localStorage)
        selectedPosition = MutableLiveData()
        standingsRepository = StandingsRepository(RestClient.getRetrofit(application).create(LeagueService::class.java))
        flurryAdNative = MutableLiveData()
    }

    fun loadConferences(): LiveData<List<Conference>> {
        // Soccer leagues other than MLS, and a missing league, get an empty list with no network
        // call.
        if (league?.isSoccerLeagueWithoutMLS() == true) {
            return MutableLiveData(ArrayList())
        }

        return if (league != null) {
            gamesRepository.getConferences(league!!.LeagueID)
        } else {
            MutableLiveData(ArrayList())
        }
    }

    fun saveSelectedConference() {
        // The match is by id against conferences. If no entry there has that id, for example a tab
        // added only to activeConferences, nothing is stored.
        val position = conferences.indexOfFirst { it.ConferenceID == selectedConference?.ConferenceID }

        if (position != -1) {
            localStorage.setDefaultConferenceIndexForLeague(league!!.LeagueID, position)
        }
    }

    fun getStandings(): LiveData<List<ConferencesStandingsItem>>? {
        // The league is read from SportsApplication, not from the league property.
        val league = SportsApplication.getLeague()

        // Soccer leagues and league 6 ignore the selection and load whole-league standings.
        // Otherwise -3 loads wild card, -1 loads conference standings, 0 loads rankings, and a
        // positive id loads that conference. With no selection the result is null instead of a
        // LiveData.
        return if (league.isSoccerLeague() || league.LeagueID == 6) {
            standingsRepository.getLeagueStandings(league.LeagueID)
        } else {
            if (selectedConference != null) {
                when(selectedConference!!.ConferenceID) {
                    -3 -> standingsRepository.getLeagueWildCardStandings(league.LeagueID)
                    -1 -> standingsRepository.getLeagueConferenceStandings(league.LeagueID)
                    0 -> standingsRepository.getLeagueRankings(league.LeagueID)
                    else -> standingsRepository.getLeagueStandingsForConference(league.LeagueID, selectedConference!!.ConferenceID)
                }
            } else {
                null
            }
        }
    }

    fun getFlurryAdNative(): LiveData<FlurryAdNative> {
        return flurryAdNative
    }

    /**
     * Premium users make no request, so the LiveData keeps its last value. Otherwise a native ad
     * for the "Standings" space is fetched and the result is posted through flurryAdNative.
     */
    fun requestFlurryAd() {
        val storage = LocalStorage.from(getApplication())
        if (storage.isPremium) {
            return
        }

        val adNative = FlurryAdNative(getApplication(), "Standings")
        adNative.setListener(object: FlurryAdNativeListener {
            override fun onImpressionLogged(adNative: FlurryAdNative?) {
            }
            override fun onShowFullscreen(adNative: FlurryAdNative?) {
            }
            override fun onExpanded(adNative: FlurryAdNative?) {
            }
            override fun onCollapsed(adNative: FlurryAdNative?) {
            }
            override fun onAppExit(adNative: FlurryAdNative?) {
            }
            override fun onCloseFullscreen(adNative: FlurryAdNative?) {
            }
            override fun onClicked(adNative: FlurryAdNative?) {
            }

            override fun onError(adNative: FlurryAdNative?, error: FlurryAdErrorType?, errorCode: Int) {
                // Posting null on error replaces any ad delivered earlier, so observers see that
                // none is available.
                flurryAdNative.value = null
            }

            override fun onFetched(adNative: FlurryAdNative) {
                flurryAdNative.value = adNative
            }
        })
        adNative.fetchAd()
    }
}
