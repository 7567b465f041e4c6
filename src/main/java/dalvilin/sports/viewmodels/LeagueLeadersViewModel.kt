/*
 * Loads player and team leader lists for the current league through LeadersRepository and
 * publishes them as LiveData. The league is read from the application once, at construction.
 * setupDefaultStatTypes restores the saved stat type choices from LocalStorage, and setStatTypeID
 * changes and persists them. The fetch methods read the current selections when they run. Both
 * fetches share one job slot, and any failure posts null instead of throwing.
 */
package dalvilin.sports.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import dalvilin.sports.SportsApplication
import dalvilin.sports.repositories.LeadersRepository
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.SoccerStatType
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.LeagueService

class LeagueLeadersViewModel(application: Application) : AndroidViewModel(application) {
    private var leagueService: LeagueService
    private var repository: LeadersRepository
    private var localStorage: LocalStorage

    var league: League
    var selectedPlayerStatTypeID = 0
    var selectedTeamStatTypeID = 0

    private var _players = MutableLiveData<List<Player>>()
    val players: LiveData<List<Player>> = _players

    private var _teams = MutableLiveData<List<Team>>()
    val teams: LiveData<List<Team>> = _teams

    init {
        leagueService = RestClient.getRetrofit(application).create(LeagueService::class.java)
        repository = LeadersRepository(leagueService)
        localStorage = LocalStorage.from(application)
        // Throws at construction if the application has no league set.
        league = SportsApplication.getLeague()!!
    }

    /**
     * Only soccer leagues with no stored player stat type fall back to goals, and that choice is
     * saved. Other sports, and a missing team stat type, leave the field as it was (0 at first).
     */
    fun setupDefaultStatTypes() {
        localStorage.getDefaultLeadersStatType(league.LeagueID)?.let {
            selectedPlayerStatTypeID = it
        } ?: run {
            if (league.SportID == League.SPORT_SOCCER) {
                selectedPlayerStatTypeID = SoccerStatType.SOCCER_STAT_GOALS.id
                localStorage.setDefaultLeadersStatType(league.LeagueID, selectedPlayerStatTypeID)
            }
        }
        localStorage.getDefaultTeamsLeadersStatType(league.LeagueID)?.let {
            selectedTeamStatTypeID = it
        }
    }

    /**
     * fetchLeaders and fetchTeams share this job, so starting either cancels the other if it is
     * still running.
     */
    private var fetchLeadersJob: Job? = null
    fun fetchLeaders() {
        fetchLeadersJob?.cancel()
        // The blocking execute call runs on the IO dispatcher, so results are sent with postValue
        // rather than set directly.
        fetchLeadersJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val call = if (league.SportID == League.SPORT_SOCCER) {
                    repository.fetchSoccerLeaders(league.LeagueID, selectedPlayerStatTypeID)
                } else {
                    val season: String? = league.StatsSeason
                    // A null StatsSeason throws here, and the catch below turns it into a null
                    // post.
                    repository.fetchLeaders(league.LeagueID, season!!, selectedPlayerStatTypeID)
                }
                val response = call.execute()
                if (response.isSuccessful && (response.body() != null)) {
                    _players.postValue(response.body())
                }
                else {
                    _players.postValue(null)
                }
            }
            catch (_: Exception) {
                _players.postValue(null)
            }
        }
    }

    fun fetchTeams() {
        fetchLeadersJob?.cancel()
        fetchLeadersJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val call = repository.fetchTeamStatLeaders(league.LeagueID, selectedTeamStatTypeID)
                val response = call.execute()
                if (response.isSuccessful && (response.body() != null)) {
                    _teams.postValue(response.body())
                }
                else {
                    _teams.postValue(null)
                }
            }
            catch (_: Exception) {
                _teams.postValue(null)
            }
        }
    }

    /**
     * Only updates and persists the selection for this league; the caller must start a fetch to
     * load new data.
     */
    fun setStatTypeID(statTypeID: Int, isTeam: Boolean) {
        if (isTeam) {
            selectedTeamStatTypeID = statTypeID
            localStorage.setDefaultTeamsLeadersStatType(league.LeagueID,  statTypeID)
        } else  {
            selectedPlayerStatTypeID = statTypeID
            localStorage.setDefaultLeadersStatType(league.LeagueID,  statTypeID)
        }
    }
}
