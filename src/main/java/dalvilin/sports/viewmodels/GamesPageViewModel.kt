/*
 * Backs one page of games for a league and day offset that are both fixed at construction.
 * loadEvents asks the repository to load events and tout pick counts. The games, tennisMatches and
 * byeTeams fields expose the repository's own LiveData cast to specific types. Tracking a game is
 * toggled on the server first and copied into local storage only after a successful response.
 */
package dalvilin.sports.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalvilin.sports.repositories.EventsResponse
import dalvilin.sports.repositories.GamesRepository
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.network.APIIPLocationClient
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.ConferencesService
import dalvilin.sportsdata.network.services.GamesService
import dalvilin.sportsdata.network.services.TeamsService
import dalvilin.sportsdata.network.services.ToutService
import org.joda.time.DateTime

class GamesPageViewModel(application: Application, private val offset: Int, private val league: League) : AndroidViewModel(application) {

    private val localStorage: LocalStorage = LocalStorage.from(application)
    private val gamesRepository : GamesRepository = GamesRepository(
            application,
            RestClient.getRetrofit(application).create(GamesService::class.java),
            APIIPLocationClient.getRetrofit(application).create(GamesService::class.java),
            RestClient.getRetrofit(application).create(ConferencesService::class.java),
            RestClient.getRetrofit(application).create(ToutService::class.java),
            RestClient.getRetrofit(application).create(TeamsService::class.java),
            localStorage)

    /**
     * These are the repository's LiveData objects rather than copies, so the casts rely on the
     * repository holding these element types.
     */
    val games: LiveData<EventsResponse<Game>> = gamesRepository.games as LiveData<EventsResponse<Game>>
    val tennisMatches: LiveData<EventsResponse<TennisMatch>> = gamesRepository.tennisMatches as LiveData<EventsResponse<TennisMatch>>
    val byeTeams: LiveData<String> = gamesRepository.byeTeams as LiveData<String>

    /**
     * Stays -1 until the owning screen stores a scroll position.
     */
    var lastScrollPosition: Int = -1

    fun loadEvents(date: DateTime, showLiveGames: Boolean) {
        // The league and offset passed here are the ones fixed at construction; only the date and
        // the live flag change from call to call.
        gamesRepository.loadEvents(date, offset, league, showLiveGames)
        gamesRepository.loadToutPickCount()
    }

    fun shouldDisplayAddFavoriteTeams(): Boolean {
        val favoriteTeams = localStorage.teamFavorites
        // True only when favorite-games mode is on and no favorite teams exist, whether the stored
        // list is null or empty.
        return localStorage.isFavoriteGamesSelected && (favoriteTeams == null || favoriteTeams.isEmpty())
    }

    fun getToutPickCountFor(game: Game): Int {
        // A game with no entry in the repository's count map yields 0.
        return gamesRepository.toutsPicksCounts[game.GameID] ?: 0
    }

    fun addRemoveTrackedGame(game: Game): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val trackedGames = localStorage.teamTrackedGames
                // The tracked state is read once, before the request, and it decides whether to
                // add or remove.
                val isCurrentlyTracked = trackedGames != null && trackedGames.contains(game.GameID)
                val response = if (isCurrentlyTracked) {
                    gamesRepository.removeTrackedGame(game.GameID)?.execute()
                }
                else {
                    gamesRepository.addTrackedGame(game.GameID)?.execute()
                }
                // The result is true after a successful call and local update, false for a null or
                // unsuccessful response with storage left untouched, and null below when anything
                // throws.
                if (response != null && response.isSuccessful) {
                    // The list is read again after the request and written back whole; for
                    // example, with tracked games [5, 9] and game 9, the removal succeeds and [5]
                    // is saved.
                    val newTrackedGamesList = localStorage.teamTrackedGames ?: ArrayList()
                    if (isCurrentlyTracked) {
                        newTrackedGamesList.remove(game.GameID)
                    }
                    else {
                        newTrackedGamesList.add(game.GameID)
                    }
                    localStorage.setTeamTrackedGames(newTrackedGamesList)
                    result.postValue(true)
                }
                else {
                    result.postValue(false)
                }
            }
            catch (e: Exception) {
                result.postValue(null)
            }
        }
        return result
    }
}
