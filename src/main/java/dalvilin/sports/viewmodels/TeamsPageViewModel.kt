/*
 * Holds the state of the teams page: the league set by the caller and the conference list assigned
 * from loadConferences results. The conferences setter derives activeConferences and, for NCAA
 * leagues, restores the selected conference from an index saved per league; saveSelectedConference
 * writes that index back. league must be set before conferences is assigned, or the setter skips
 * selection. saveSelectedConference also requires a non-null league.
 */
package dalvilin.sports.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import dalvilin.sports.repositories.GamesRepository
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.ConferencesService

class TeamsPageViewModel (application: Application) : AndroidViewModel(application) {

    private val conferencesService: ConferencesService
    private val gamesRepository: GamesRepository
    private val localStorage: LocalStorage

    public var league: League?  = null

    var conferences: List<Conference> = ArrayList()
        set(value) {
            field = value
            // Only conferences with a positive ConferenceID count as active.
            activeConferences = value.filter { it.ConferenceID > 0 }

            league?.let { league ->
                if (league.isNCAALeague()) {
                    val defaultConferenceIndex = localStorage.getDefaultConferenceIndexForLeague(league.LeagueID)
                    // The saved index points into the full conferences list, not into
                    // activeConferences. An index out of range, or one landing on an entry with an
                    // ID of zero or below, falls through to the first active conference. That
                    // fallback needs at least one active entry.
                    if (defaultConferenceIndex in 0..(conferences.size - 1)) {
                        val defaultConference =  conferences[defaultConferenceIndex]
                        selectedConference = if (defaultConference.ConferenceID > 0) defaultConference else null
                    } else {
                        selectedConference = null
                    }

                    if (selectedConference == null) selectedConference = activeConferences.first()
                }
            }
        }

    var selectedConference: Conference? = null

    var activeConferences: List<Conference> = ArrayList()

    /**
     * This starts with no value and is not set anywhere in this class.
     */
    val selectedPosition: MutableLiveData<Int>

    init {
        localStorage = LocalStorage.from(application)
        conferencesService = RestClient.getRetrofit(application).create(ConferencesService::class.java)
        gamesRepository = GamesRepository(application, null, null, conferencesService, null, null, localStorage)

        selectedPosition = MutableLiveData()
    }

    public fun isFavoriteTeamsSelected(): Boolean {
        return localStorage.isFavoriteTeamsSelected
    }

    public fun loadConferences(): LiveData<List<Conference>> {
        // A null league, or a soccer league without MLS, gets a LiveData already holding an empty
        // list, and no request is made.
        if (league != null) {
            if (league!!.isSoccerLeagueWithoutMLS()) {
                return MutableLiveData<List<Conference>>(ArrayList())
            } else {
                return gamesRepository.getConferences(league!!.LeagueID)
            }
        } else {
            return MutableLiveData<List<Conference>>(ArrayList())
        }
    }

    /**
     * Otherwise there is one page per active conference plus one more. For example, 4 active
     * conferences give 5 pages.
     */
    public fun pagerItemsCount(): Int {
        // if selected favorite teams, or Soccer or NCAA, there will only be one group of all teams
        return if (isFavoriteTeamsSelected() || league?.isNCAALeague() ?: false || league?.isSoccerLeagueWithoutMLS() ?: false) 1 else activeConferences.size + 1
    }

    public fun saveSelectedConference() {
        // The index is looked up in the full conferences list, the same list the setter reads.
        // With nothing selected the index is -1 and nothing is saved.
        val index = conferences.indexOfFirst { selectedConference != null && it.ConferenceID == selectedConference?.ConferenceID }

        if (index != -1) {
            localStorage.setDefaultConferenceIndexForLeague(league!!.LeagueID, index)
        }
    }

}
