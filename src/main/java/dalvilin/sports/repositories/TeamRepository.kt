/*
 * Wraps TeamsService calls for one team into LiveData, most of them through toLiveData. Adding and
 * removing a favourite share updateFavorite, which changes the stored list only after the server
 * accepts the change.
 */
package dalvilin.sports.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.data.TeamFavorite
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.network.services.TeamsService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One team's data. Each call makes a new request and a new LiveData, which gets null when the
 * request fails. The favourite calls give whether the server took the change, and keep the stored
 * favourites in step with it.
 */
class TeamRepository(private val teamsService: TeamsService, private val localStorage: LocalStorage) {

    fun getTeamInfo(teamId: Int): LiveData<Team> = teamsService.getTeamInfo(teamId).toLiveData()

    fun getInjuries(teamId: Int): LiveData<List<Player>?> = teamsService.getTeamInjuries(teamId).toLiveData()

    /**
     * The team's current or last game, then its next one.
     */
    fun getPrevNextGames(teamId: Int): LiveData<List<Game>?> = teamsService.getTeamPrevNextGames(teamId).toLiveData()

    fun getRecentGames(teamId: Int, count: Int): LiveData<List<Game>?> = teamsService.getTeamRecentGames(teamId, count).toLiveData()

    fun getInsideEdgeNotes(teamId: Int): LiveData<List<String>> = teamsService.getTeamInsideEdgeNotes(teamId).toLiveData()

    fun getNewsItems(leagueId: Int, teamId: Int, count: Int): LiveData<List<NewsItem>?> =
        teamsService.getTeamNews(leagueId, teamId, count).toLiveData()

    fun addFavoriteTeam(uid: String, teamId: Int): LiveData<Boolean> =
        updateFavorite(teamsService.addFavoriteTeam(uid, teamId), teamId, true)

    fun deleteFavoriteTeam(uid: String, teamId: Int): LiveData<Boolean> =
        updateFavorite(teamsService.deleteFavoriteTeam(uid, teamId), teamId, false)

    /**
     * The LiveData gets true only for a successful response; a failed or rejected call gives false
     * and leaves the stored favourites as they were.
     */
    private fun updateFavorite(call: Call<Void>, teamId: Int, favorite: Boolean): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        call.enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (response.isSuccessful) {
                    // Every entry for this team is removed first, with a missing stored list
                    // counting as empty, and adding then puts back exactly one. With stored teams
                    // 3 and 7, adding 7 gives 3 and 7 again, and removing 7 leaves just 3.
                    val favorites = localStorage.teamFavorites?.filter { it.teamID != teamId }?.toMutableList() ?: mutableListOf()
                    if (favorite) {
                        favorites.add(TeamFavorite().apply { teamID = teamId })
                    }
                    localStorage.teamFavorites = favorites
                }
                // Set through value, which works here because Retrofit's Android callbacks run on
                // the main thread.
                data.value = response.isSuccessful
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                data.value = false
            }
        })
        return data
    }
}
