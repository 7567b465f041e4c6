package dalvilin.sports.repositories

import androidx.lifecycle.LiveData

import dalvilin.sportsdata.data.ConferencesStandingsItem
import dalvilin.sportsdata.network.services.LeagueService

/**
 * Standings grouped by conference or division. Each call makes a new request and a new LiveData,
 * which gets null when the request fails.
 */
class StandingsRepository(private val leagueService: LeagueService) {

    fun getLeagueStandings(leagueId: Int): LiveData<List<ConferencesStandingsItem>> =
        leagueService.getLeagueStandings(leagueId).toLiveData()

    fun getLeagueWildCardStandings(leagueId: Int): LiveData<List<ConferencesStandingsItem>> =
        leagueService.getLeagueWildCardStandings(leagueId).toLiveData()

    fun getLeagueConferenceStandings(leagueId: Int): LiveData<List<ConferencesStandingsItem>> =
        leagueService.getLeagueConferenceStandings(leagueId).toLiveData()

    fun getLeagueRankings(leagueId: Int): LiveData<List<ConferencesStandingsItem>> =
        leagueService.getLeagueRankings(leagueId).toLiveData()

    fun getLeagueStandingsForConference(leagueId: Int, conferenceId: Int): LiveData<List<ConferencesStandingsItem>> =
        leagueService.getLeagueStandingsForConference(leagueId, conferenceId).toLiveData()
}
