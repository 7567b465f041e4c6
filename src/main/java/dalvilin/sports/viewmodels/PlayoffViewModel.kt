/*
 * Exposes a league's playoff series, its playoff settings and a display title for one season, all
 * keyed by the leagueId and season string given at construction. The data comes from a
 * LeagueRepository built on the application's shared LeagueService.
 */
package dalvilin.sports.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import java.util.Locale

import dalvilin.sports.SportsApplication
import dalvilin.sports.repositories.LeagueRepository
import dalvilin.sportsdata.model.PlayoffSerie
import dalvilin.sportsdata.model.PlayoffSettings
import dalvilin.sportsdata.network.services.LeagueService

class PlayoffViewModel(application: Application, val leagueId: Int, private val playoffSeason: String) : AndroidViewModel(application) {

    private val leagueService: LeagueService

    private val leagueRepository: LeagueRepository

    /**
     * The getter ignores the backing field; it is true only for leagues 5 and 10, the same two
     * leagues that get a tournament title.
     */
    var shouldLoadPlayoffSettings: Boolean = false
        get() {
            return leagueId == 5 || leagueId == 10
        }
        private set

    val seasonTitle: String
        get() {
            // A season that does not parse as an integer leaves year at 0.
            var year = 0

            try {
                year = playoffSeason.toInt()
            } catch (e: NumberFormatException) {
            }

            var title = playoffSeason

            // For season "2019", leagues 5 and 10 give "2020 <name> tournament", league 2 gives
            // "2019-20", leagues 4 and 6 give "2020", and any other league keeps "2019". The name
            // comes from SportsApplication.getLeague(), not from leagueId.
            when (leagueId) {
                5, 10 ->
                    return String.format(Locale.getDefault(), "%d %s tournament", year + 1, SportsApplication.getLeague().DisplayName)
                2 ->
                    title = year.toString() + "-" + (year + 1).toString().substring(2)
                4, 6 ->
                    title = (year + 1).toString()
            }

            return String.format(Locale.getDefault(), "%s %s Playoffs", title, SportsApplication.getLeague().DisplayName)
        }

    /**
     * Each read calls the repository again and returns whatever it gives; nothing is cached here.
     */
    val playoffSeries: LiveData<List<PlayoffSerie>>
        get() = leagueRepository.getPlayoffSeries(leagueId, playoffSeason)

    val playoffSettings: LiveData<PlayoffSettings>
        get() = leagueRepository.getPlayoffSettings(leagueId, playoffSeason)

    init {
        this.leagueService = (application as SportsApplication).leagueService
        this.leagueRepository = LeagueRepository(leagueService)
    }
}
