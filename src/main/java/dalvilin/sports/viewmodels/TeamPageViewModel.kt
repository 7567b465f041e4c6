/*
 * Backs a single team's page. The constructor builds a TeamRepository from a Retrofit TeamsService
 * and LocalStorage, then starts the team-info load. The other data getters pass teamId, and
 * sometimes leagueId, to the repository and return its LiveData. Favorite, alert and default-tab
 * state comes straight from LocalStorage. getNewsItemUrl puts together a web page address from a
 * string resource, the ids, the device time zone, the premium flag and the current theme.
 */
package dalvilin.sports.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import java.net.URLEncoder
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import dalvilin.sports.R
import dalvilin.sports.SportsApplication
import dalvilin.sports.repositories.TeamRepository
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.TeamsService

class TeamPageViewModel (application: Application, public val leagueId: Int, public val teamId: Int, public val teamName: String) : AndroidViewModel(application) {

    private val repository: TeamRepository
    private val localStorage: LocalStorage

    val teamInfo: LiveData<Team>

    init {
        localStorage = LocalStorage.from(application)
        val teamsService: TeamsService = RestClient.getRetrofit(application).create(TeamsService::class.java)
        repository = TeamRepository(teamsService, localStorage)

        // This is assigned once in init, so every observer of teamInfo shares the one LiveData for
        // this teamId.
        teamInfo = repository.getTeamInfo(teamId)
    }

    public fun isFavorite(): Boolean {
        // The whole list is scanned without stopping early. A null or empty favorites list gives
        // false.
        var isFavorite = false
        val favs = localStorage.teamFavorites
        if (favs != null) {
            favs.forEach {
                if (it.teamID == teamId) {
                    isFavorite = true
                }
            }
        }
        return isFavorite
    }

    public fun toggleFavorite(): LiveData<Boolean> {
        val uid = localStorage.userUID
        // Whether to add or delete is decided from the local favorites as they read at this
        // moment. The returned LiveData reports the outcome of that single request.
        if (isFavorite()) return repository.deleteFavoriteTeam(uid, teamId)
        else return repository.addFavoriteTeam(uid, teamId)
    }

    public fun hasAlerts(): Boolean {
        val teamAlerts = localStorage.notificationsTeams
        teamAlerts?.let {
            // This is true only when the map has an entry for teamId holding at least one item. A
            // missing key or a null map gives false.
            return (it.get(teamId)?.size ?: 0) > 0
        }
        return false
    }

    public fun getDefaultTeamTab(): Int {
        return localStorage.defaultTeamTab;
    }

    public fun setDefaultTeamTab(defaultTeamTab: Int) {
        return localStorage.setDefaultTeamTab(defaultTeamTab);
    }

    public fun getInjuries(): LiveData<List<Player>?> {
        return repository.getInjuries(teamId)
    }

    public fun getPrevNextGames(): LiveData<List<Game>?> {
        return repository.getPrevNextGames(teamId)
    }

    public fun getRecentGames(): LiveData<List<Game>?> {
        return repository.getRecentGames(teamId, recentGamesCount)
    }

    public fun getInsideEdgeNotes(): LiveData<List<String>>? {
        // Only leagues 1 and 2 get notes. Every other league gets null rather than an empty
        // LiveData, so callers must check for null.
        if (leagueId == 1 || leagueId == 2) {
            return repository.getInsideEdgeNotes(teamId)
        }
        return null
    }

    public fun getNewsItems(count: Int): LiveData<List<NewsItem>?> {
        return repository.getNewsItems(leagueId, teamId, count)
    }

    public fun getNewsItemUrl(newsItem: NewsItem): String {

        val timeZone = TimeZone.getDefault()
        // getOffset returns milliseconds for the current instant, daylight time included. Integer
        // division truncates to whole hours toward zero: -18000000 becomes -5, and +19800000
        // (5h30) becomes 5.
        val timeZoneOffset = (timeZone.getOffset(Date().time) / 3600000).toInt()

        // Locale.US keeps the numbers in ASCII digits. The zone display name is URL-encoded
        // because it can contain spaces. displayAd is 0 for premium users and 1 otherwise.
        return String.format(Locale.US,
            "%s/TeamNewsItem.aspx?newsItemID=%d&leagueID=%d&teamID=%d&playerID=%d&platform=%s&timeZone=%s&timeZoneOffset=%d&displayAd=%d&theme=%s",
            (getApplication() as SportsApplication).getString(R.string.webBaseURL),
            newsItem.newsItemId,
            leagueId,
            teamId,
            newsItem.playerId,
            "Android",
            URLEncoder.encode(timeZone.displayName, "UTF-8"),
            timeZoneOffset,
            if (localStorage.isPremium) 0 else 1,
            if (SportsUIUtils.isMaterialDarkTheme(getApplication())) "dark" else "light"
        );
    }

    companion object {
        /**
         * This count of recent games is passed to repository.getRecentGames.
         */
        private val recentGamesCount = 5;
    }
}
