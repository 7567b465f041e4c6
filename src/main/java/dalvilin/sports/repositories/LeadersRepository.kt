/*
 * Forwards leader requests straight to LeagueService and returns the Retrofit Call without running
 * it, so the caller decides when to execute or enqueue it.
 */
package dalvilin.sports.repositories

import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.network.services.LeagueService

import retrofit2.Call

class LeadersRepository constructor(private val leagueService: LeagueService)  {

    /**
     * Only this general endpoint takes statsSeason; the soccer and team-stat requests take just
     * the league and stat type.
     */
    fun fetchLeaders(leagueId: Int, statsSeason: String, statType: Int): Call<List<Player>> {
        return leagueService.getLeagueLeaders(leagueId, statsSeason, statType)
    }

    fun fetchSoccerLeaders(leagueId: Int, statType: Int): Call<List<Player>> {
        return leagueService.getSoccerLeagueLeaders(leagueId, statType)
    }

    fun fetchTeamStatLeaders(leagueId: Int, statType: Int): Call<List<Team>> {
        return leagueService.getLeagueTeamStatLeaders(leagueId, statType)
    }
}
