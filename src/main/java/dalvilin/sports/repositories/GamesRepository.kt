/*
 * Loads sports schedules, ads, conferences, tout pick counts and bye teams through Retrofit
 * services, and hands results to observers as LiveData. Most lookups return a fresh LiveData per
 * call, but loadEvents writes into the shared games and tennisMatches LiveData and cancels any
 * earlier request first, so a stale reply cannot overwrite a newer one. A successful game load
 * chains into a bye-team lookup that fills byeTeams. LocalStorage gates the work: premium users
 * skip ad requests, cached conferences are served without a request, and tout counts refresh at
 * most once per five minutes.
 */
package dalvilin.sports.repositories

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.util.Date
import java.util.Locale
import java.util.TimeZone

import dalvilin.sports.R
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.FootballUtils
import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.data.Parameter
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.GameHeaderAd
import dalvilin.sportsdata.model.GamezopGame
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.network.services.ConferencesService
import dalvilin.sportsdata.network.services.GamesService
import dalvilin.sportsdata.network.services.TeamsService
import dalvilin.sportsdata.network.services.ToutService
import dalvilin.sportsdata.utilities.DateUtils
import dalvilin.sportslib.utils.ApplicationUtils

import org.joda.time.DateTime

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every service is nullable and each call site uses a safe call, so a null service means the
 * request is never made and the returned LiveData never emits.
 */
class GamesRepository(private val application: Application, private val gamesService: GamesService?, private val gamesIPService: GamesService?, private val conferencesService: ConferencesService?, private val toutService: ToutService?, private val teamsService: TeamsService?, private val localStorage: LocalStorage) {

    /**
     * Held so the next loadEvents can cancel it; a cancelled call reports through onFailure with
     * isCanceled true, and that case is ignored.
     */
    private var requestGames: Call<List<Game>>? = null
    private var requestToutPicks: Call<List<Parameter>>? = null
    /**
     * Cancelled at the start of each bye-team lookup, so only the newest week's names reach
     * byeTeams.
     */
    private var requestByeTeams: Call<List<Team>>? = null
    private var requestTennisMatches: Call<List<TennisMatch>>? = null

    /**
     * A null value means an HTTP error or network failure; an EventsResponse with a null list
     * instead carries the text to show when there are no games.
     */
    val games = MutableLiveData<EventsResponse<Game>?>()
    val tennisMatches = MutableLiveData<EventsResponse<TennisMatch>?>()
    /**
     * A plain map rather than LiveData: it is cleared and refilled on each successful refresh, and
     * readers get no notification of the change.
     */
    val toutsPicksCounts = mutableMapOf<Int, Int>()
    val byeTeams = MutableLiveData<String?>()
    /**
     * Epoch millis of the last successful refresh; starting at 0 makes the first loadToutPickCount
     * always fetch.
     */
    var lastToutPickCountsUpdate : Long = 0

    /**
     * Emits only when the server ad's adID exceeds the stored gamesHeaderAdID (stored 4, server 5
     * emits; server 4 does not). Premium users and failed calls get a LiveData that never emits.
     */
    fun getGameHeaderAd(segmentId: Int): LiveData<GameHeaderAd?> {
        val data = MutableLiveData<GameHeaderAd?>()

        if (!localStorage.isPremium()) {
            gamesService?.getGameHeaderAd(segmentId)?.enqueue(object : Callback<GameHeaderAd> {
                override fun onResponse(call: Call<GameHeaderAd>, response: Response<GameHeaderAd>) {
                    if (response.isSuccessful && response.body() != null) {
                        val gameHeaderAd = response.body()!!

                        if (gameHeaderAd.adID > localStorage.gamesHeaderAdID) {
                            data.value = gameHeaderAd
                        }
                    }
                }

                override fun onFailure(call: Call<GameHeaderAd>, t: Throwable) {}
            })
        }

        return data
    }

    /**
     * Uses the separate gamesIPService and publishes any non-null body without checking
     * isSuccessful.
     */
    fun getRegionAdSegment(): LiveData<Int> {
        val data = MutableLiveData<Int>()

        if (!localStorage.isPremium()) {
            gamesIPService?.getRegionAdSegment()?.enqueue(object : Callback<Int> {
                override fun onResponse(call: Call<Int>, response: Response<Int>) {
                    val adSegmentId = response.body()

                    if (adSegmentId != null) {
                        data.value = adSegmentId
                    }
                }

                override fun onFailure(call: Call<Int>, t: Throwable) {}
            })
        }

        return data
    }

    /**
     * Cache first: on a hit the value is set synchronously before returning. A network result goes
     * through getUpdatedConferencesWithDefault, is stored per league, and is then published;
     * failures leave the LiveData empty.
     */
    fun getConferences(leagueId: Int): LiveData<List<Conference>> {
        val data = MutableLiveData<List<Conference>>()

        if (localStorage.getConferencesForLeague(leagueId) != null) {
            data.value = localStorage.getConferencesForLeague(leagueId)
            return data
        }

        conferencesService?.getConferences(leagueId)?.enqueue(object : Callback<List<Conference>> {
            override fun onResponse(call: Call<List<Conference>>, response: Response<List<Conference>>) {
                if (response.isSuccessful && response.body() != null) {
                    val conferences: List<Conference> = ApplicationUtils.getUpdatedConferencesWithDefault(leagueId, response.body())

                    localStorage.setConferencesForLeague(leagueId, conferences)

                    data.value = conferences
                }
            }

            override fun onFailure(call: Call<List<Conference>>, t: Throwable) {}
        })

        return data
    }

    /**
     * Picks one endpoint in this order: live filter, favorites, football by week, NCAA by date
     * with conference, tennis by date, then plain by date. Exactly one of requestGames or
     * requestTennisMatches is set; the other stays null, so its enqueue below is skipped.
     */
    fun loadEvents(date: DateTime, currentWeekPos: Int, league: League, isLiveFilter: Boolean) {
        // Both requests are cancelled, not just the one about to be reused, so a league switch
        // between tennis and other sports cannot leave an old call publishing.
        requestGames?.cancel()
        requestGames = null

        requestTennisMatches?.cancel()
        requestTennisMatches = null

        var isIncludeGameDetails = localStorage.isIncludeGameDetails()
        var gameSchedule = "games"

        // Only these league IDs can switch to the "gamesDetails" schedule, and only when the
        // stored setting is on; other leagues always use "games".
        if (league.LeagueID == 9 || league.LeagueID == 1 || league.LeagueID == 2 || league.LeagueID == 3 || league.LeagueID == 4 || league.LeagueID == 5 || league.LeagueID == 6 || league.LeagueID == 12 || league.LeagueID == 78) {
            if (isIncludeGameDetails) {
                gameSchedule = "gamesDetails"
            }
        }

        // The conference filter applies only to NCAA leagues; conferenceId falls back to 0 when
        // none is selected and is passed only in NCAA branches.
        val currentConference = if (league.isNCAALeague()) localStorage.getSelectedConferenceForLeague(league.LeagueID) else null
        val conferenceId = currentConference?.ConferenceID ?: 0

        if (isLiveFilter) {
            if (league.isTennis()) {
                // getOffset gives milliseconds for the current instant, DST included, so a UTC-5
                // zone gives -18000000 / 1000 / 60 = -300 minutes.
                val gmtOffset = TimeZone.getDefault().getOffset(Date().time) / 1000 / 60
                // The last argument is 1 here and 0 in the scheduled tennis branch; that is the
                // only difference between the two tennis requests.
                requestTennisMatches = gamesService?.getTennisMatchesWithDate(league.LeagueID, gmtOffset, DateUtils.getServerDateFormatter().print(date), 1, 1)
            } else {
                requestGames = gamesService?.getGames(gameSchedule, league.LeagueID, 1)
            }
        } else {
            // Favorites mode ignores the league and asks for the user's teams on that date,
            // sending the detail setting as 1 or 0.
            if (localStorage.isFavoriteGamesSelected()) {
                requestGames = gamesService?.getFavoriteTeamsGames(localStorage.getUserUID(), DateUtils.getServerDateFormatter().print(date), if (isIncludeGameDetails) 1 else 0)
            } else {
                if (league.isFootballLeague()) {
                    // Football is requested by week, derived from the pager position, rather than
                    // by date; NCAA football adds the conference id.
                    requestGames = if (league.isNCAALeague()) gamesService?.getGamesWithWeek(gameSchedule, league.LeagueID, FootballUtils.getWeekByPos(currentWeekPos), conferenceId) else gamesService?.getGamesWithWeek(gameSchedule, league.LeagueID, FootballUtils.getWeekByPos(currentWeekPos))
                } else {
                    if (league.isNCAALeague()) {
                        requestGames = gamesService?.getGamesWithDate(gameSchedule, league.LeagueID, DateUtils.getServerDateFormatter().print(date), conferenceId)
                    } else {
                        if (league.isTennis()) {
                            val gmtOffset = TimeZone.getDefault().getOffset(Date().time) / 1000 / 60
                            requestTennisMatches = gamesService?.getTennisMatchesWithDate(league.LeagueID, gmtOffset, DateUtils.getServerDateFormatter().print(date), 1, 0)
                        } else {
                            requestGames = gamesService?.getGamesWithDate(gameSchedule, league.LeagueID, DateUtils.getServerDateFormatter().print(date))
                        }
                    }
                }
            }
        }

        // A successful reply with a null or empty body publishes a message, taken from the
        // Display-Message header or generated as a fallback; an unsuccessful reply publishes null.
        requestGames?.enqueue(object : Callback<List<Game>> {
            override fun onResponse(call: Call<List<Game>>, response: Response<List<Game>>) {
                if (response.isSuccessful) {
                    val gamesList = response.body()

                    var noGamesMessage: String? = null

                    if (gamesList != null && gamesList.size > 0) {
                        games.value = EventsResponse(gamesList, noGamesMessage)
                    } else {
                        val message = response.headers().get("Display-Message")
                        noGamesMessage = generateNoContentMessage(message, league, isLiveFilter)

                        games.value = EventsResponse(null, noGamesMessage)
                    }

                    // Called after every successful reply, empty or not; getByeTeamsIfNeeded
                    // decides whether a request is made.
                    getByeTeamsIfNeeded(currentWeekPos, league, isLiveFilter)
                } else {
                    games.value = null
                }
            }

            override fun onFailure(call: Call<List<Game>>, t: Throwable) {
                // Cancellations from a later loadEvents land here, and skipping them keeps the
                // LiveData from flashing null while the new request runs.
                if (!call.isCanceled)
                    games.value = null
            }
        })

        // Mirrors the games callback but never triggers a bye-team lookup.
        requestTennisMatches?.enqueue(object : Callback<List<TennisMatch>> {
            override fun onResponse(call: Call<List<TennisMatch>>, response: Response<List<TennisMatch>>) {
                if (response.isSuccessful) {
                    val gamesList = response.body()

                    var noGamesMessage: String? = null

                    if (gamesList != null && gamesList.size > 0) {
                        tennisMatches.value = EventsResponse(gamesList, noGamesMessage)
                    } else {
                        val message = response.headers().get("Display-Message")
                        noGamesMessage = generateNoContentMessage(message, league, isLiveFilter)

                        tennisMatches.value = EventsResponse(null, noGamesMessage)
                    }
                } else {
                    tennisMatches.value = null
                }
            }

            override fun onFailure(call: Call<List<TennisMatch>>, t: Throwable) {
                if (!call.isCanceled)
                    tennisMatches.value = null
            }
        })
    }

    /**
     * Throttled to one fetch per kToutPicksCacheExpiration; the timestamp advances only on
     * success, so a failed refresh is retried on the next call.
     */
    fun loadToutPickCount() {
        if (System.currentTimeMillis() - lastToutPickCountsUpdate < kToutPicksCacheExpiration)
            return

        requestToutPicks?.cancel()
        requestToutPicks = toutService?.getToutsPicks(1)

        requestToutPicks?.enqueue(object : Callback<List<Parameter>> {
            override fun onResponse(call: Call<List<Parameter>>, response: Response<List<Parameter>>) {
                val parameters: List<Parameter>? = response.body()

                if (response.isSuccessful && parameters != null) {
                    toutsPicksCounts.clear()

                    for (parameter in parameters) {
                        // Keys and values arrive as strings and are parsed to ints; a repeated key
                        // keeps the last value.
                        toutsPicksCounts[Integer.parseInt(parameter.Key)] = Integer.parseInt(parameter.Value)
                    }

                    lastToutPickCountsUpdate = System.currentTimeMillis()
                }
            }

            override fun onFailure(call: Call<List<Parameter>>, t: Throwable) {}
        })
    }

    /**
     * Fetches details by League_2 and GameID, then copies the schedule fields listed below from
     * the passed game onto the result, so the detail view shows the same start time, line, records
     * and abbreviations as the list. Failures leave the LiveData empty.
     */
    fun getGameDetails(game: Game): LiveData<Game> {
        val data = MutableLiveData<Game>()

        gamesService?.getGameDetails(game.League_2, game.GameID, 1)?.enqueue(object : Callback<Game> {
            override fun onResponse(call: Call<Game>, response: Response<Game>) {
                if (response.isSuccessful && response.body() != null) {
                    val gameDetail = response.body()!!

                    gameDetail.StartTimeTBD = game.StartTimeTBD
                    gameDetail.startTime = game.startTime
                    gameDetail.AwayTeamID = game.AwayTeamID
                    gameDetail.HomeTeamID = game.HomeTeamID
                    gameDetail.Line = game.Line
                    gameDetail.Favorite = game.Favorite
                    gameDetail.AwayTeamAbbrev = game.AwayTeamAbbrev
                    gameDetail.HomeTeamAbbrev = game.HomeTeamAbbrev
                    gameDetail.HomeTeamWins = game.HomeTeamWins
                    gameDetail.HomeTeamLosses = game.HomeTeamLosses
                    gameDetail.AwayTeamWins = game.AwayTeamWins
                    gameDetail.AwayTeamLosses = game.AwayTeamLosses
                    gameDetail.HomeTeamTies = game.HomeTeamTies
                    gameDetail.AwayTeamTies = game.AwayTeamTies

                    data.value = gameDetail
                }
            }

            override fun onFailure(call: Call<Game>, t: Throwable) {}
        })

        return data
    }

    /**
     * Header text wins when present. Otherwise soccer and tennis use the matches substring and
     * other sports the games substring, inserted into the live or schedule template; a live tennis
     * query yields games_pager_no_live_games formatted with matches_substring.
     */
    private fun generateNoContentMessage(message: String?, league: League, isLiveFilter: Boolean): String {
        if (message != null) {
            return message
        } else {
            return if (league.SportID == League.SPORT_SOCCER || league.SportID == League.SPORT_TENNIS) {
                if (isLiveFilter) String.format(Locale.getDefault(), application.getString(R.string.games_pager_no_live_games), application.getString(R.string.matches_substring)) else String.format(Locale.getDefault(), application.getString(R.string.games_pager_no_games_schedule), application.getString(R.string.matches_substring))
            } else {
                if (isLiveFilter) String.format(Locale.getDefault(), application.getString(R.string.games_pager_no_live_games), application.getString(R.string.games_substring)) else String.format(Locale.getDefault(), application.getString(R.string.games_pager_no_games_schedule), application.getString(R.string.games_substring))
            }
        }
    }

    private fun getByeTeamsIfNeeded(currentWeekPos: Int, league: League, isLiveFilter: Boolean) {
        val week = FootballUtils.getWeekByPos(currentWeekPos)

        // Runs only for league 2, outside favorites and live modes, and for weeks 1 through 17
        // from the pager position.
        if (localStorage.isFavoriteGamesSelected() || isLiveFilter || league.LeagueID != 2 || week !in 1..17)
            return

        requestByeTeams?.cancel()
        requestByeTeams = teamsService?.teamsNotPlayingOnWeek(league.LeagueID, week)

        requestByeTeams?.enqueue(object : Callback<List<Team>> {
            override fun onResponse(call: Call<List<Team>>, response: Response<List<Team>>) {
                if (response.isSuccessful) {
                    var teamsInBye = ""
                    var teams = response.body()

                    if (teams != null) {
                        for (i in teams.indices) {
                            val team = teams[i]

                            // A separator goes before every name except the first, so ["A", "B",
                            // "C"] becomes "A, B, C"; a null or empty body publishes "".
                            if (teamsInBye.isNotEmpty()) teamsInBye += ", "

                            teamsInBye += team.TeamName
                        }
                    }

                    byeTeams.value = teamsInBye
                }
            }

            override fun onFailure(call: Call<List<Team>>, t: Throwable) {}
        })
    }

    /**
     * Returns the call without enqueueing it; the caller must run it, and gets null when
     * gamesService is null.
     */
    fun addTrackedGame(gameId: Int): Call<Void>? {
        return gamesService?.addTrackedGame(localStorage.getUserUID(), gameId)
    }

    fun removeTrackedGame(gameId: Int): Call<Void>? {
        return gamesService?.deleteTrackedGame(localStorage.getUserUID(), gameId)
    }

    /**
     * Like the tracking calls, this returns an unstarted call or null.
     */
    fun getGamezopGames(): Call<List<GamezopGame>>? {
        return gamesService?.gamezopGames
    }

    companion object {
        /**
         * 5 × 60 × 1000 = 300000 ms, five minutes, compared against a difference of
         * System.currentTimeMillis values.
         */
        private const val kToutPicksCacheExpiration: Int = 5 * 60 * 1000
    }
}
