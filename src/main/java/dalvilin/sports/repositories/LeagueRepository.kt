package dalvilin.sports.repositories

import androidx.lifecycle.LiveData

import dalvilin.sportsdata.model.PlayoffSerie
import dalvilin.sportsdata.model.PlayoffSettings
import dalvilin.sportsdata.network.services.LeagueService

/**
 * Each call makes a new request and a new LiveData, which gets null when the request fails.
 */
class LeagueRepository(private val leagueService: LeagueService) {

    fun getPlayoffSeries(leagueId: Int, playoffSeason: String): LiveData<List<PlayoffSerie>> =
        leagueService.getPlayoffSeriesForLeague(leagueId, playoffSeason).toLiveData()

    fun getPlayoffSettings(leagueId: Int, playoffSeason: String): LiveData<PlayoffSettings> =
        leagueService.getPlayoffSettings(leagueId, playoffSeason).toLiveData()
}
